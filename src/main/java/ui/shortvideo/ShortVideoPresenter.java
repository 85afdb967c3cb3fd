/*
 * Loads short-video data for a ShortVideoView. Each method wraps one blocking shortVideoRequester
 * call in an Observable, hands it to the inherited apiRequest, and routes the result or error to
 * the view through getView(). Every subscription's Disposable is passed to addDisposable. Only
 * loadPlayUrl also keeps its Disposable in the disposable field, which lets a new play-URL request
 * cancel the previous one. thumbUpVideo sends a vote and reports nothing back.
 */
package ui.shortvideo;

import android.content.Context;

import com.tellato.xmedia.acpi.APIXMediaVod;
import com.tellato.xmedia.elements.ReturnShortVideoElement;
import com.tellato.xmedia.requester.XMediaShortVideoImp;

import ui.base.BasePresenter;
import api.ApiCallback;

import player.model.PlayErrorType;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public class ShortVideoPresenter extends BasePresenter<ShortVideoView> {
    public Context context;

    public APIXMediaVod vodApi;
    public XMediaShortVideoImp shortVideoRequester;

    /**
     * Holds the latest loadPlayUrl subscription; it stays null until the first call.
     */
    public Disposable disposable;

    public ShortVideoPresenter(Context context) {
        this.context = context;
        vodApi = new APIXMediaVod();
        shortVideoRequester = new XMediaShortVideoImp();
    }

    /**
     * Sends "up" when up is true and "unup" otherwise; both callbacks are empty, so the view never
     * hears the outcome.
     */
    public void thumbUpVideo(String videoid, boolean up) {
        apiRequest.request(Observable.create(new ObservableOnSubscribe<ReturnShortVideoElement>() {
            @Override
            public void subscribe(ObservableEmitter<ReturnShortVideoElement> emitter) {
                try {
                    ReturnShortVideoElement result = shortVideoRequester.thumbupVideo(videoid, up ? "up" : "unup");

                    emitter.onNext(result);
                } catch (Exception e) {
                }
            }
        })).execute(context, new ApiCallback<ReturnShortVideoElement>(context, false) {
            @Override
            public void onError(String error) {
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ReturnShortVideoElement result) {
            }
        });
    }

    public void loadPlayUrl(String videoid) {
        // Disposing the previous request first keeps a late answer for an earlier videoid from
        // reaching the view after a newer request.
        if (disposable!=null) {
            disposable.dispose();
        }
        apiRequest.request(Observable.create(new ObservableOnSubscribe<ReturnShortVideoElement>() {
            @Override
            public void subscribe(ObservableEmitter<ReturnShortVideoElement> emitter) {
                ReturnShortVideoElement result = shortVideoRequester.getShortVideoAuth(videoid);

                emitter.onNext(result);
            }
        })).execute(context, new ApiCallback<ReturnShortVideoElement>(context, false) {
            @Override
            public void onError(String error) {
                // Request failures show the same generic error as a bad result code.
                getView().showError(PlayErrorType.EROOR_NORMAL);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                addDisposable(d);
            }

            @Override
            public void onSuccess(ReturnShortVideoElement result) {
                // The URL check runs before the result code is read, so an empty playUrl shows the
                // generic error whatever the code is.
                if (result == null || result.playUrl.isEmpty()) {
                    getView().showError(PlayErrorType.EROOR_NORMAL);
                    return;
                }

                // Example: code 0 with a non-empty URL calls playVideo. Codes 1059, 3000 and -1
                // give EROOR_NORMAL, 1009 gives EROOR_NO_LOGIN, 2000 calls showNoLogin, and any
                // other code leaves the view unchanged.
                switch (result.resultCode) {
                    case 0: {
                        getView().playVideo(result.playUrl);
                    }
                    break;
                    case 1059:
                    case 3000:
                    case -1: {
                        getView().showError(PlayErrorType.EROOR_NORMAL);
                    }
                    break;
                    case 1009: {
                        getView().showError(PlayErrorType.EROOR_NO_LOGIN);
                    }
                    break;
                    case 2000: {
                        getView().showNoLogin();
                    }
                    break;
                }
            }
        });
    }

    public void loadRecommends(String videoid) {
        apiRequest.request(Observable.create(new ObservableOnSubscribe<ReturnShortVideoElement>() {
            @Override
            public void subscribe(ObservableEmitter<ReturnShortVideoElement> emitter) {
                ReturnShortVideoElement result = shortVideoRequester.getRecommeds(videoid, 4);

                emitter.onNext(result);
            }
        })).execute(context, new ApiCallback<ReturnShortVideoElement>(context, false) {
            @Override
            public void onError(String error) {
                getView().showRecommendsEmpty();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ReturnShortVideoElement result) {
                // A null result, a null list, an empty list or a request error all end in
                // showRecommendsEmpty; only a non-empty list reaches showRecommends.
                if (result == null || result.recommendList == null || result.recommendList.isEmpty()) {
                    getView().showRecommendsEmpty();
                    return;
                }

                getView().showRecommends(result.recommendList);
            }
        });
    }


    public void loadRelated(String videoid) {
        apiRequest.request(Observable.create(new ObservableOnSubscribe<ReturnShortVideoElement>() {
            @Override
            public void subscribe(ObservableEmitter<ReturnShortVideoElement> emitter) {
                ReturnShortVideoElement result = shortVideoRequester.getRelated(videoid, 30);

                emitter.onNext(result);
            }
        })).execute(context, new ApiCallback<ReturnShortVideoElement>(context, false) {
            @Override
            public void onError(String error) {
                getView().showRelatedEmpty();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ReturnShortVideoElement result) {
                // Same empty handling as loadRecommends, applied to relateList.
                if (result == null || result.relateList == null || result.relateList.isEmpty()) {
                    getView().showRelatedEmpty();
                    return;
                }

                getView().showRelated(result.relateList);
            }
        });
    }

    public void loadDetail(String videoid) {
        apiRequest.request(Observable.create(new ObservableOnSubscribe<ReturnShortVideoElement>() {
            @Override
            public void subscribe(ObservableEmitter<ReturnShortVideoElement> emitter) {
                ReturnShortVideoElement result = shortVideoRequester.getDetail(videoid);

                emitter.onNext(result);
            }
        })).execute(context, new ApiCallback<ReturnShortVideoElement>(context, false) {
            @Override
            public void onError(String error) {
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ReturnShortVideoElement result) {
                // Errors and nonzero result codes leave the view untouched; any result with code 0
                // reaches showDetail, even when shortVideoInfo is null.
                if (result == null || result.resultCode != 0) {
                    return;
                }

                getView().showDetail(result.shortVideoInfo);
            }
        });
    }
}
