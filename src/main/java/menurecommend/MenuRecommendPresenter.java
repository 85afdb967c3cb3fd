/*
 * Loads the recommendations for one menu and reports them to a MenuRecommendView.
 * loadMenuRecommends wraps the blocking API query in an Observable, runs it through apiRequest,
 * and in the success callback scans the returned menus for the requested menuId. Only the first
 * matching menu is used: the content of its first recommendation goes to the view, then the whole
 * recommendation list.
 */
package menurecommend;

import android.content.Context;

import com.tellato.xmedia.acpi.APIXMediaVod;
import com.tellato.xmedia.elements.ElementMenuInfo;
import com.tellato.xmedia.elements.ReturnDefaultElement;

import ui.base.BasePresenter;

import api.ApiCallback;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

public class MenuRecommendPresenter extends BasePresenter<MenuRecommendView> {

    public Context context;
    public final APIXMediaVod api;

    public MenuRecommendPresenter(Context context) {
        this.context = context;
        api = new APIXMediaVod();
    }

    private void fetchMenuRecommends(int menuId, ObservableEmitter<ReturnDefaultElement> emitter) throws Exception {
        // Emits exactly one result and never calls onComplete; an exception from the query is
        // routed by Observable.create to the error path.
        emitter.onNext(api.queryMenuRecommends(menuId));
    }

    public void loadMenuRecommends(int menuId) {

        apiRequest.request(Observable.<ReturnDefaultElement>create(emitter ->
                        MenuRecommendPresenter.this.fetchMenuRecommends(menuId, emitter)))
                .subscribe(context, new ApiCallback<ReturnDefaultElement>(context, false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onFailure(String throwable) {
                        MenuRecommendPresenter.this.getView().onLoadFailed();
                    }

                    @Override
                    public void onSuccess(ReturnDefaultElement returnDefault) {
                        // A null response, no menus, no matching menuId or an empty recommend list
                        // all end without calling the view.
                        if (returnDefault != null && returnDefault.menus != null) {
                            for (ElementMenuInfo menu : returnDefault.menus) {
                                if (menu.menuId == menuId) {
                                    if (menu.recommend != null && !menu.recommend.isEmpty()) {
                                        // The first recommendation's content is delivered before
                                        // the full list.
                                        MenuRecommendPresenter.this.getView()
                                                .onContentsLoaded(menu.recommend.get(0).rContent);
                                        MenuRecommendPresenter.this.getView()
                                                .onRecommendsLoaded(menu.recommend);
                                    }
                                    // Stops at the first menu with this id, even when its
                                    // recommend list was empty.
                                    return;
                                }
                            }
                        }
                    }
                });

    }
}
