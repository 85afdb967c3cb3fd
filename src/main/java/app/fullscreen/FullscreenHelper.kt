package app.fullscreen

import android.view.View
import android.view.ViewGroup
import app.listener.Transition

/**
 * Class helping to enter and exit fullscreen.
 */
internal class FullscreenHelper(
    /**
     * The view that will handle the fullscreen.
     */
    val targetView: View) {
    /**
     * A set containing all the [Transition] listeners added to this class.
     */
    val fullScreenListeners = HashSet<Transition>()
    /**
     * Is the video fullscreen.
     */
    var fullScreen = false
        private set

    /**
     * Enter fullscreen.
     */
    fun enterFullScreen() {
        // Repeated calls do nothing, so listeners are notified once per actual change.
        if (fullScreen) {
            return
        }
        fullScreen = true

        // The params are assigned back, not just mutated, so the view requests a new layout.
        val layoutParams = targetView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        targetView.layoutParams = layoutParams

        for (listener in fullScreenListeners) {
            // The flag is already true here, so listeners reading fullScreen see the new state.
            listener.release()
        }
    }

    /**
     * Exit fullscreen.
     */
    fun exitFullScreen() {
        if (!fullScreen) {
            return
        }
        fullScreen = false

        val layoutParams = targetView.layoutParams
        // Height returns to content size while width stays matched to the parent; the sizes from
        // before fullscreen are not saved.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        targetView.layoutParams = layoutParams

        for (listener in fullScreenListeners) {
            listener.prepare()
        }
    }

    /**
     * Toggle fullscreen.
     */
    fun toggleFullScreen() {
        if (fullScreen) exitFullScreen()
        else enterFullScreen()
    }

    /**
     * Add [fullScreenListener] to the list of listeners.
     */
    fun addFullScreenListener(fullScreenListener: Transition): Boolean {
        // Backed by a HashSet, so adding the same listener twice returns false and it is still
        // notified once.
        return fullScreenListeners.add(fullScreenListener)
    }

    /**
     * Remove [fullScreenListener] from the list of listeners.
     */
    fun removeFullScreenListener(fullScreenListener: Transition): Boolean {
        return fullScreenListeners.remove(fullScreenListener)
    }
}
