package app.youtube

/**
 * Playback rate the player reports.
 */
enum class Shape
