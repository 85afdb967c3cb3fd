/*
 * Fetches category content lists and live play authorization for a ContentListListener view. Both
 * loaders follow the same pattern: an Observable wraps one blocking API call and goes to
 * apiRequest.request, and an ApiCallback turns the reply into a view call. The API objects are
 * built once per presenter and shared by both loaders. Each subscription's Disposable is handed to
 * addDisposable so the base presenter can track it. Failures reach empty onFailure handlers, so
 * the view hears nothing then.
 */
package app.presenter;

import android.content.Context;

import app.element.listener.ContentListListener;
import com.tellato.xmedia.acpi.APIXMediaPlay;
import com.tellato.xmedia.acpi.APIXMediaVod;
import com.tellato.xmedia.acpi.live.APIXMediaLive;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import ui.base.BasePresenter;
import api.ApiCallback;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class MediaPresenter extends BasePresenter<ContentListListener> {
    public Context context;
    public APIXMediaVod vod;
    public APIXMediaLive live;
    public APIXMediaPlay play;

    public MediaPresenter(Context context) {
        this.context = context;
        vod = new APIXMediaVod();
        play = new APIXMediaPlay();
        live = new APIXMediaLive();
    }

    /**
     * page, sortFilterid and timeFilterId go unchanged to queryCategoryContentList, and nothing
     * here checks their ranges.
     */
    public void loadCategoryContents(int categoryId, int page, String sortFilterid, String timeFilterId) {
        apiRequest.request(Observable.create(new ObservableOnSubscribe<ReturnDefaultElement>() {
            @Override
            public void subscribe(ObservableEmitter<ReturnDefaultElement> emitter) {
                // Emits the single reply, which may be null, and sends no completion signal.
                emitter.onNext(vod.queryCategoryContentList(categoryId, page, sortFilterid, timeFilterId));
            }
        })).subscribe(context, new ApiCallback<ReturnDefaultElement>(context, false) {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onSuccess(ReturnDefaultElement response) {
                // A missing reply, or a reply without a contents list, asks the view to retry
                // instead of showing an empty page.
                if (response == null || response.contents == null) {
                    getView().onRetry();
                    return;
                }
                getView().onContentLoaded(response.contents);
            }
        });
    }


    public void loadLiveAuth(final String liveId) {
        apiRequest.request(Observable.create(new ObservableOnSubscribe<ReturnDefaultElement>() {
            @Override
            public void subscribe(ObservableEmitter<ReturnDefaultElement> emitter) {
                // Requests authorization for the live id with type "live" and an empty third
                // argument.
                emitter.onNext(play.playAuth(liveId, "live", ""));
            }
        })).subscribe(context, new ApiCallback<ReturnDefaultElement>(context, false) {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onSuccess(ReturnDefaultElement response) {
                // A null reply is handled like a rejected authorization and cancels.
                if (response == null) {
                    getView().onCancel();
                    return;
                }
                int code = response.resultCode;
                // The result code picks the view callback: 0 passes the whole element on, -1, 1059
                // and 3000 cancel, 1009 reports an empty list, 2000 refreshes and 1051 starts. For
                // example, code 1059 calls onCancel, and any unlisted code leaves the view
                // untouched.
                switch (code) {
                    case 0:
                        getView().onElementReturned(response);
                        break;
                    case -1:
                    case 1059:
                    case 3000:
                        getView().onCancel();
                        break;
                    case 1009:
                        getView().onListEmpty();
                        break;
                    case 2000:
                        getView().onRefresh();
                        break;
                    case 1051:
                        getView().onStart();
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
