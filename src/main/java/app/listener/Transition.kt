/*
 * Declares two no-argument hooks, prepare and release, returning nothing.
 */
package app.listener

interface Transition {
    fun prepare()
    fun release()
}
