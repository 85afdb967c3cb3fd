/*
 * Runs short-video API calls inside RxJava Observables through the base presenter's apiRequest,
 * with ApiCallback handlers, and reports outcomes to the ShortVideoView. Each subscription is
 * registered with addDisposable. Play-auth requests also keep their latest subscription in
 * disposable, so a new request first disposes the previous one. List loading and play auth report
 * success, error, login-required and real-name-required states through the view. The result of a
 * thumbs-up is not passed on.
 */
package app.shortvideo;

import android.content.Context;

import androidx.annotation.Nullable;

import com.tellato.xmedia.elements.ReturnShortVideoElement;
import com.tellato.xmedia.requester.XMediaShortVideoImp;

import ui.base.BasePresenter;
import api.ApiCallback;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public class ShortVideoPresenter extends BasePresenter<ShortVideoView> {

    /**
     * Used both to execute requests and to build each ApiCallback.
     */
    public Context context;
    /**
     * The subscription of the most recent play-auth request; the other requests do not store
     * theirs here.
     */
    public Disposable disposable;
    public XMediaShortVideoImp videoApi;

    public ShortVideoPresenter(Context context) {
        this.context = context;
        // One API client serves every request made by this presenter.
        videoApi = new XMediaShortVideoImp();
    }

    public void thumbUp(final String videoId, final boolean isUp) {
        apiRequest.request(Observable.create(new ObservableOnSubscribe<ReturnShortVideoElement>() {
                @Override
                public void subscribe(ObservableEmitter<ReturnShortVideoElement> emitter) {
                    try {
                        // Sends "up" when isUp is true and "unup" otherwise.
                        emitter.onNext(videoApi.thumbupVideo(videoId, isUp ? "up" : "unup"));
                    } catch (Exception e) {
                    }
                }
            })).execute(context, new ApiCallback<ReturnShortVideoElement>(context, false) {
                        @Override
                        public void onSubscribe(Disposable d) {
                                    // Registered only so the base presenter can dispose it; the
                                    // empty handlers below ignore both outcomes.
                                    addDisposable(d);
                        }

                        @Override
                        public void onFailure(String msg) {
                        }

                        @Override
                        public void onSuccess(@Nullable ReturnShortVideoElement data) {
                        }
                    });
    }

    public void loadVideoList(final String category, final int page, final int pageSize) {
        apiRequest.request(Observable.create(new ObservableOnSubscribe<ReturnShortVideoElement>() {
            @Override
            public void subscribe(ObservableEmitter<ReturnShortVideoElement> emitter) {
                try {
                    // An exception here is passed on as a stream error, so the view receives
                    // a list error.
                    emitter.onNext(videoApi.getShortVideoList(category, page, -1));
                } catch (Exception e) {
                    // Emits the error only while a subscriber is attached. Under RxJava 2, onError
                    // after disposal goes to the global error handler instead.
                    if (!emitter.isDisposed()) emitter.onError(e);
                }
            }
        })).execute(context, new ApiCallback<ReturnShortVideoElement>(context, false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().onListError();
                    }
                    @Override
                    public void onSuccess(@Nullable ReturnShortVideoElement data) {
                        // Null data, a non-zero result code and an empty list all count as a list
                        // error. For example, resultCode 0 with no videos calls onListError rather
                        // than onVideoListLoaded.
                        if (null == data || data.resultCode != 0 || data.videoList.isEmpty()) {
                            getView().onListError();
                        } else {
                            getView().onVideoListLoaded(data.videoList, data.pageCount);
                        }
                    }
                });
    }

    public void loadPlayAuth(String vid, final int curPos) {
        // Disposes the previous play-auth subscription before starting a new one.
        if (null != disposable) disposable.dispose();
        apiRequest.request(Observable.create(new ObservableOnSubscribe<ReturnShortVideoElement>() {
                @Override
                public void subscribe(ObservableEmitter<ReturnShortVideoElement> emitter) {
                    emitter.onNext(videoApi.getShortVideoAuth(vid));
                }
            })).execute(context, new ApiCallback<ReturnShortVideoElement>(context, false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored before registration so the next loadPlayAuth call can dispose
                        // this one.
                        disposable = d;
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().onError();
                    }

                    @Override
                    public void onSuccess(@Nullable ReturnShortVideoElement data) {
                        if (null == data) {
                            getView().onError();
                            return;
                        }

                        // Result codes -1, 1059 and 3000 report an error, 1009 asks for login,
                        // 2000 asks for real-name checks, and 0 hands over the play URL. Any other
                        // code calls no view method.
                        switch (data.resultCode) {
                            case -1:
                            case 1059:
                            case 3000: {
                                getView().onError();
                                break;
                            }
                            case 1009: {
                                getView().onLoginRequired();
                                break;
                            }
                            case 2000: {
                                getView().onRealNameRequired();
                                break;
                            }
                            case 0: {
                                // curPos is passed back exactly as the caller gave it, along with
                                // the URL.
                                getView().onPlayUrlReady(data.playUrl, curPos);
                                break;
                            }
                        }
                    }
                });
    }
}
