package app.listener

import app.youtube.Node

/**
 * Receives one node per call; the interface adds no other contract.
 */
interface Listener {
    fun handle(node: Node)
}
