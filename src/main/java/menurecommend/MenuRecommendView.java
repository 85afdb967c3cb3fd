/*
 * Callbacks a MenuRecommendPresenter uses to hand loaded recommendation content, the
 * recommendation list, or a load failure to the screen.
 */
package menurecommend;

import com.tellato.xmedia.elements.ElementMenuInfo;

import java.util.ArrayList;

public interface MenuRecommendView {


    void onContentsLoaded(ArrayList<ElementMenuInfo.MenuRecommendContentInfo> contentInfos);

    void onRecommendsLoaded(ArrayList<ElementMenuInfo.MenuRecommendInfo> recommendInfos);

    void onLoadFailed();
}
