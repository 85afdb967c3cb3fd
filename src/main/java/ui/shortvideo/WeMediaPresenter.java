/*
 * Drives a paged feed of "wemedia" contents and their playback through a PlayCallback view. Each
 * method runs one blocking request inside an Observable handed to the inherited apiRequest,
 * registers the Disposable with addDisposable, and maps the answer onto a callback.
 * loadCategoryContents and requestPlayAuth forward thrown exceptions as Observable errors, which
 * become onEmpty and onPlayFailed respectively. thumbUp ignores both outcomes.
 */
package ui.shortvideo;

import android.content.Context;

import com.tellato.xmedia.acpi.APIXMediaPlay;
import com.tellato.xmedia.acpi.wemedia.APIXMediaWM;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.tellato.xmedia.elements.wemedia.ReturnWMElement;
import com.tellato.xmedia.requester.XMediaShortVideoImp;
import com.tellato.xmedia.requester.wemedia.XMediaWMImp;

import ui.base.BasePresenter;
import api.ApiCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public class WeMediaPresenter extends BasePresenter<PlayCallback> {
    public Context context;

    public XMediaShortVideoImp shortVideoRequester;

    public APIXMediaPlay playApi;

    public XMediaWMImp weMediaRequester;
    public APIXMediaWM weMediaApi;

    public WeMediaPresenter(Context context) {
        this.context = context;
        shortVideoRequester = new XMediaShortVideoImp();
        playApi = new APIXMediaPlay();

        weMediaRequester = new XMediaWMImp();
        weMediaApi = new APIXMediaWM();
    }

    /**
     * Reports a vote on wmid with an empty second argument, the "wemedia" type string, "up" or
     * "unup", and _vodid last. Exceptions are caught inside and both callbacks are empty, so
     * nothing reaches the view.
     */
    public void thumbUp(String wmid, boolean up,String _vodid) {
        apiRequest.request(Observable.create(new ObservableOnSubscribe<ReturnWMElement>() {
            @Override
            public void subscribe(ObservableEmitter<ReturnWMElement> emitter) {
                try {
                    ReturnWMElement result = weMediaApi.reportThumbup(wmid, "", "wemedia",
                            up?"up":"unup", _vodid);

                    emitter.onNext(result);
                } catch (Exception e) {
                }
            }
        })).execute(context, new ApiCallback<ReturnWMElement>(context, false) {
            @Override
            public void onError(String error) {
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ReturnWMElement result) {
            }
        });
    }

    public void loadCategoryContents(String cateid, int page, int pageSize) {
        apiRequest.request(Observable.create(new ObservableOnSubscribe<ReturnWMElement>() {
            @Override
            public void subscribe(ObservableEmitter<ReturnWMElement> emitter) {
                try {
                    ReturnWMElement result = weMediaRequester.getCategoryContents(cateid, page, pageSize);

                    emitter.onNext(result);
                } catch (Exception e) {
                    // Skipping onError after disposal keeps RxJava from passing the error to its
                    // global handler once nothing is subscribed.
                    if (!emitter.isDisposed()) emitter.onError(e);
                }
            }
        })).execute(context, new ApiCallback<ReturnWMElement>(context, false) {
            @Override
            public void onError(String error) {
                // A failed request is shown the same way as an empty page.
                getView().onEmpty();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ReturnWMElement result) {
                // Example: a result with code 0 but an empty contents list still yields onEmpty.
                // Only code 0 with a non-empty list reaches onContentsLoaded, together with
                // pageCount.
                if (result ==null ||result.resultCode!=0 || result.contents.isEmpty()) {
                    getView().onEmpty();
                    return;
                }

                getView().onContentsLoaded(result.contents,result.pageCount);
            }
        });
    }

    /**
     * currPos is captured by the callback and passed back unchanged in onPlayAuthReady.
     */
    public void requestPlayAuth(String vid, int currPos) {
        apiRequest.request(Observable.create(new ObservableOnSubscribe<ReturnDefaultElement>() {
            @Override
            public void subscribe(ObservableEmitter<ReturnDefaultElement> emitter) {
                try {
                    // Requests authorization for vid with the "wemedia" type and an empty third
                    // argument.
                    ReturnDefaultElement result = playApi.playAuth(vid,"wemedia","");

                    emitter.onNext(result);
                } catch (Exception e) {
                    if (!emitter.isDisposed()) emitter.onError(e);
                }
            }
        })).execute(context, new ApiCallback<ReturnDefaultElement>(context, false) {
            @Override
            public void onError(String error) {
                getView().onPlayFailed();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ReturnDefaultElement result) {
                if (result == null) {
                    getView().onPlayFailed();
                    return;
                }

                // Here code 1009 maps to onNetworkError, while ShortVideoPresenter maps the same
                // code to EROOR_NO_LOGIN. Codes 1059, -1 and 3000 give onPlayFailed, 2000 gives
                // onLoginRequired, and any other code calls nothing.
                switch (result.resultCode) {
                    case 0:
                        getView().onPlayAuthReady(result, currPos);
                        break;
                    case 1009:
                        getView().onNetworkError();
                        break;
                    case 1059:
                    case -1:
                    case 3000:
                        getView().onPlayFailed();
                        break;
                    case 2000:
                        getView().onLoginRequired();
                        break;
                }
            }
        });
    }
}
