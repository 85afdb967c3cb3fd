package viewstate;

/**
 * Listener for a player view leaving its window.
 */
public interface DetachedListener {
}
