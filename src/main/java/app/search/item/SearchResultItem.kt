/*
 * Wraps one search result so a multi-type list can choose its layout from itemType, which defaults
 * to 0.
 */
package app.search.item

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tellato.xmedia.elements.search.ElementSearchContent

class SearchResultItem: MultiItemEntity {
    override var itemType: Int = 0

    var content: ElementSearchContent? = null

    companion object
}
