package window;

/**
 * Where the list player is shown: in its row, in the tiny floating window, or full screen.
 */
public enum WindowType {
    NORMAL,
    LIST,
    /**
     * TINY is the floating window.
     */
    TINY,
    FULLSCREEN
}
