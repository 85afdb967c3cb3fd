package app.listener

import f5.e_2

/**
 * Receives one e_2 node per call; the interface adds no other contract.
 */
interface Listener {
    fun handle(node: e_2)
}
