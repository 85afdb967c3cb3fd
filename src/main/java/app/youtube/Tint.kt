package app.youtube

/**
 * Playback quality the player reports.
 */
enum class Tint
