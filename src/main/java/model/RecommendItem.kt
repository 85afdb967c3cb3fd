package model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalsaro.network.bean.HomeMenuRecommend

/**
 * One row of the tablet VOD home: a recommendation and the row layout it takes (0 ad, 1
 * horizontal, 2 vertical, 3 Google ad).
 */
class RecommendItem : MultiItemEntity {
    var recommend: HomeMenuRecommend.Menu.Recommend? = null
    /**
     * Defaults to 0, the ad layout, until the row type is set.
     */
    override var itemType: Int = 0
}
