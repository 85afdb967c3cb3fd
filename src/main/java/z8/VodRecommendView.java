/*
 * Callbacks through which VodRecommendPresenter delivers a menu's banner contents, its
 * recommendation list and a category list, and tells the screen to stop refreshing.
 */
package z8;

import com.tellato.xmedia.elements.ElementCategoryInfo;
import com.tellato.xmedia.elements.ElementMenuInfo;

import java.util.ArrayList;

/**
 * What VodRecommendPresenter hands to the VOD recommendation tab.
 */
public interface VodRecommendView {

    void showCategories(ArrayList<ElementCategoryInfo> categories);

    void showRecommendInfos(ArrayList<ElementMenuInfo.MenuRecommendInfo> recommendInfos);

    void showBannerContents(ArrayList<ElementMenuInfo.MenuRecommendContentInfo> contentInfos);

    void hideRefreshing();
}
