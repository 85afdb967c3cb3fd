/*
 * List entry pairing a graphic element with a view-type code, so a multi-type adapter can pick a
 * layout for each row through getItemType.
 */
package app.detail;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tellato.xmedia.elements.ElementGraphicInfo;

public class LiveGraphicItem implements MultiItemEntity {

    /** 各种类型 */
    public int itemType;
    public ElementGraphicInfo graphicInfo;



    public ElementGraphicInfo getGraphicInfo() {
        return graphicInfo;
    }

    public void setGraphicInfo(ElementGraphicInfo elementGraphicInfo) {
        this.graphicInfo = elementGraphicInfo;
    }


    /**
     * Returns the last value passed to setItemType, or 0 if it was never set.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
