package app.episode

/**
 * One episode as the episode lists hold it: numbers that are only shown (sort, duration, hit
 * count, play progress) are kept as strings; the title and end markers stay in milliseconds.
 */
class Episode {
    var contentId: String? = null
    var assetId: String? = null
    var name: String? = null
    /**
     * Held as text, so it must be parsed before any numeric sort or comparison.
     */
    var sort: String? = null
    var duration: String? = null
    var description: String? = null
    var actor: String? = null
    var score: String? = null
    var hitCount: String? = null
    var fee: String? = null
    var markUrl: String? = null
    var poster: String? = null
    var hPosterTV: String? = null
    var productId: String? = null
    /**
     * Both default to 0 rather than null, so an unset marker reads like one at the start.
     */
    var titleDuration: Long = 0
    var endDuration: Long = 0
    var playProgress: String? = null
    var quality: String? = null
}
