/*
 * Fetches VOD recommendation data through APIXMediaVod and delivers it to a VodRecommendView. Each
 * load wraps a blocking SDK query in Observable.fromCallable, so the query runs only when the base
 * presenter's apiRequest subscribes to it, and the answer comes back through an ApiCallback.
 * loadBundleInfos searches the returned menus for the requested id and shows the contents of that
 * menu's first recommendation as the banner before handing over the whole recommendation list.
 * loadCategories passes the returned category list to the view unchanged.
 */
package z8;

import android.content.Context;

import com.tellato.xmedia.acpi.APIXMediaVod;
import com.tellato.xmedia.elements.ElementMenuInfo;
import com.tellato.xmedia.elements.ReturnDefaultElement;

import api.ApiCallback;
import io.reactivex.Observable;
import ui.base.BasePresenter;

/**
 * Loads the recommendations of one menu (the first row is the banner) and the categories under a
 * category id, for the VOD recommendation tab.
 */
public class VodRecommendPresenter extends BasePresenter<VodRecommendView> {

    public Context context;
    public final APIXMediaVod api;

    /**
     * A new APIXMediaVod is created for each presenter, and both loads go through it.
     */
    public VodRecommendPresenter(Context context) {
        this.context = context;
        api = new APIXMediaVod();
    }

    public void loadBundleInfos(int menuId) {
        apiRequest.request(Observable.fromCallable(() -> api.queryMenuRecommends(menuId)))
                .subscribe(context, new ApiCallback<ReturnDefaultElement>(context, false) {
                    @Override
                    public void onFailure(String message) {
                        getView().hideRefreshing();
                    }

                    @Override
                    public void onSuccess(ReturnDefaultElement returnDefault) {
                        // Three cases fall through to hideRefreshing alone: a null answer or menu
                        // list, no menu matching menuId, or a match whose recommend list is null
                        // or empty. A match returns early without calling hideRefreshing.
                        if (returnDefault != null && returnDefault.menus != null) {
                            for (ElementMenuInfo menu : returnDefault.menus) {
                                if (menu.menuId == menuId && menu.recommend != null
                                        && !menu.recommend.isEmpty()) {
                                    // For example, a matching menu with recommendations [r0, r1]
                                    // shows r0.rContent as the banner and then lists both r0 and
                                    // r1.
                                    getView().showBannerContents(menu.recommend.get(0).rContent);
                                    getView().showRecommendInfos(menu.recommend);
                                    return;
                                }
                            }
                        }
                        getView().hideRefreshing();
                    }
                });
    }

    public void loadCategories(String categoryId) {
        // The content type is the literal "vod". A null answer or null categorys leaves the view
        // untouched, and this callback never calls hideRefreshing.
        apiRequest.request(Observable.fromCallable(() -> api.queryCategoryListByID("vod", categoryId)))
                .subscribe(context, new ApiCallback<ReturnDefaultElement>(context, false) {
                    @Override
                    public void onSuccess(ReturnDefaultElement returnDefault) {
                        if (returnDefault != null && returnDefault.categorys != null) {
                            getView().showCategories(returnDefault.categorys);
                        }
                    }
                });
    }
}
