package model

import com.tellato.xmedia.elements.ElementEpisodeInfo

/** An episode of a season strip, with its index in the season. */
class SeasonEpisodeItem(val index: Int, val episodeInfo: ElementEpisodeInfo)
