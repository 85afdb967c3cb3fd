/*
 * List entry that pairs one menu recommendation with a view type for a multi-type adapter, which
 * reads the type through getItemType.
 */
package menurecommend;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tellato.xmedia.elements.ElementMenuInfo;

public class MenuRecommendItem implements MultiItemEntity {

    /**
     * Stays -1 until setItemType assigns a real type.
     */
    public int itemType = -1;

    public ElementMenuInfo.MenuRecommendInfo recommendInfo;

    public ElementMenuInfo.MenuRecommendInfo getRecommendInfo() {
        return recommendInfo;
    }

    public void setRecommendInfo(ElementMenuInfo.MenuRecommendInfo recommendInfo) {
        this.recommendInfo = recommendInfo;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
