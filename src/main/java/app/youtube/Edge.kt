package app.youtube

/**
 * Error the player reports.
 */
enum class Edge {
    /**
     * This is the only value, so callers cannot tell one kind of error from another.
     */
    HTML_5_PLAYER
}
