/*
 * Converts network EpisodeInfo records into Episode objects field by field, turning numeric fields
 * such as sort, duration, hit count and play progress into strings with toString.
 */
package app.vod

import app.episode.Episode
import com.zalsaro.network.bean.EpisodeInfo

class EpisodeMapper {
    companion object
    {
        fun toEpisodeList(episodes: MutableList<EpisodeInfo>?): MutableList<Episode>? {
            // Returns null, not an empty list, for both a null and an empty input; otherwise one
            // Episode per EpisodeInfo, in the same order.
            if (episodes!= null && !episodes.isEmpty()) {
                val list = mutableListOf<Episode>()
                episodes.forEach {
                    // apply makes the EpisodeInfo the receiver, so names such as contentId on the
                    // right-hand side read from it while episode's fields are assigned.
                    it.apply {
                        val episode = Episode()
                        episode.contentId = contentId
                        episode.assetId = assetId
                        episode.name = name
                        episode.sort = sort.toString()
                        episode.duration = duration.toString()
                        episode.description = description
                        episode.actor = actor
                        episode.score = score
                        episode.hitCount = hitCount.toString()
                        episode.fee = fee
                        episode.markUrl = markUrl
                        episode.poster = poster
                        episode.hPosterTV = hPosterTV
                        episode.productId = productId
                        episode.titleDuration = titleDuration
                        episode.endDuration = endDuration
                        episode.playProgress = playProgress.toString()
                        episode.quality = quality
                        list.add(episode)
                    }
                }
                return list
            }
            return null
        }
    }
}
