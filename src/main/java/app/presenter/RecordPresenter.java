/*
 * Loads a paged list of favorites and cancels single favorites for a RecordListListener view. Both
 * requests run a blocking record API call inside an Observable prepared by apiRequest and report
 * only while a view is attached. The list load turns a missing contents list into an empty one and
 * forwards the page count. A successful cancel asks the view to refresh through onRefresh2.
 */
package app.presenter;

import android.content.Context;

import com.tellato.xmedia.acpi.APIXMediaRecord;
import com.tellato.xmedia.elements.ReturnRecordElement;

import java.util.ArrayList;

import ui.base.BasePresenter;
import app.element.listener.RecordListListener;
import api.ApiCallback;
import api.ApiRequest;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public class RecordPresenter extends BasePresenter<RecordListListener> {
    /**
     * Two separate record API instances: favorites are read through recordApi and cancelled
     * through favoriteApi.
     */
    public APIXMediaRecord favoriteApi;
    public APIXMediaRecord recordApi;
    public Context context;

    public RecordPresenter(Context context) {
        this.context = context;
        this.recordApi = new APIXMediaRecord();
        this.favoriteApi = new APIXMediaRecord();
    }

    public void loadFavorites(final String category, final int page, final int pageSize) {
        ApiRequest.RequestTask bResponse =
                this.apiRequest.prepare(Observable.create(new ObservableOnSubscribe<ReturnRecordElement>() {
                    @Override
                    public void subscribe(ObservableEmitter<ReturnRecordElement> emitter) {
                        // The category is lowercased before the request, so "VOD" is sent as
                        // "vod"; a null category throws inside subscribe.
                        emitter.onNext(getRecordApi().getFavorites(category.toLowerCase(), page, pageSize));
                    }
                }));
        bResponse.execute(context, new ApiCallback<ReturnRecordElement>(context, false) {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(ReturnRecordElement element) {
                if (element != null) {
                    if (RecordPresenter.this.isViewAttached()) {
                        // Any non-zero code is shown as an empty list; a null element or a
                        // detached view sends nothing.
                        if (element.resultCode != 0) {
                            getEmptyView().onEmpty();
                        } else {
                            // A null contents list is replaced with an empty one, so the view
                            // always receives a list together with the page count.
                            if (element.contents == null)
                                element.contents = new ArrayList<>();
                            getListView().onRecordsLoaded(element.contents, element.pageCount);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    public void cancelFavorite(final String contentId) {
        ApiRequest.RequestTask bResponse =
                apiRequest.prepare(Observable.create(new ObservableOnSubscribe<ReturnRecordElement>() {
                    @Override
                    public void subscribe(ObservableEmitter<ReturnRecordElement> emitter) {
                        // Cancellation always uses content type "vod".
                        ReturnRecordElement cancelElement = getFavoriteApi().cancelFavorites(contentId, "vod");
                        emitter.onNext(cancelElement);
                    }
                }));
        bResponse.execute(context, new ApiCallback<ReturnRecordElement>(context, false) {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(ReturnRecordElement returnCollection) {
                // Refresh is requested only for a non-null response, an attached view and result
                // code 0.
                if (returnCollection != null &&
                        RecordPresenter.this.isViewAttached() &&
                        returnCollection.resultCode == 0) {
                    // Only a refresh signal is sent; this presenter does not reload the list
                    // itself.
                    getCancelView().onRefresh2();
                }
            }

            @Override
            public void onFailure(String msg) {}
        });
    }

    private RecordListListener getCancelView() {
        return (RecordListListener)this.getView();
    }

    private RecordListListener getEmptyView() {
        return (RecordListListener)this.getView();
    }

    private APIXMediaRecord getRecordApi() {
        return recordApi;
    }

    private RecordListListener getListView() {
        return (RecordListListener)this.getView();
    }

    private APIXMediaRecord getFavoriteApi() {
        return favoriteApi;
    }
}
