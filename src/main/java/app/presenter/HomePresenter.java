/*
 * Drives a ContentEventListener view through four kinds of request: live playback authorization,
 * channel detail loading, live favorite toggling and ad loading. Each request wraps a blocking API
 * call in an Observable, runs it through the inherited apiRequest, and routes the ApiCallback
 * result to view callbacks chosen by result code. playLive also keeps its own subscription, so a
 * new play request cancels the previous one; the other requests only register theirs with
 * addDisposable. Ad loading and ad initialization call each other: a 1001 result from loadAds
 * starts initAds, which runs loadAds again on success.
 */
package app.presenter;

import android.content.Context;

import com.tellato.xmedia.acpi.ADApi;
import com.tellato.xmedia.acpi.APIXMediaBase;
import com.tellato.xmedia.acpi.APIXMediaPlay;
import com.tellato.xmedia.acpi.APIXMediaRecord;
import com.tellato.xmedia.acpi.APIXMediaVod;
import com.tellato.xmedia.acpi.live.APIXMediaLive;
import com.tellato.xmedia.elements.ReturnADElement;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.tellato.xmedia.elements.ReturnRecordElement;
import com.tellato.xmedia.elements.live.ElementChannelInfo;
import com.tellato.xmedia.elements.live.ReturnLiveElement;

import ui.base.BasePresenter;
import app.detail.LiveDetailInfo;
import app.element.listener.ContentEventListener;
import api.ApiCallback;
import api.ApiRequest;
import player.model.PlayErrorType;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public class HomePresenter extends BasePresenter<ContentEventListener> {
    public final APIXMediaBase baseApi;
    public final Context context;
    public final ADApi adApi;
    public final APIXMediaPlay playApi;
    public final APIXMediaRecord recordApi;
    public final APIXMediaVod vodApi;
    public final APIXMediaLive liveApi;
    /**
     * Holds only the latest playLive subscription; no other request sets it.
     */
    public Disposable disposable;

    public HomePresenter(Context context) {
        this.context = context;
        this.vodApi = new APIXMediaVod();
        this.liveApi = new APIXMediaLive();
        this.playApi = new APIXMediaPlay();
        this.recordApi = new APIXMediaRecord();
        this.baseApi = new APIXMediaBase();
        this.adApi = new ADApi();
    }

    public void playLive(final String contentId, final boolean catchup) {
        // Disposing the previous play request first means that with two quick calls, only the
        // latest content's authorization result reaches the view.
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        ApiRequest.RequestTask bResponse = this.apiRequest.prepare(Observable.create(new ObservableOnSubscribe<ReturnDefaultElement>() {
            @Override
            public void subscribe(ObservableEmitter<ReturnDefaultElement> emitter) {
                // Live playback uses type "live"; the third argument is "catchup" when catchup is
                // true and an empty string otherwise.
                emitter.onNext(getPlayApi().playAuth(contentId, "live", catchup ? "catchup" : ""));
            }
        }));
        bResponse.execute(context, new ApiCallback<ReturnDefaultElement>(context, false) {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Stored as well as registered, so the next playLive call can cancel exactly this
                // request.
                HomePresenter.this.disposable = disposable;
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(ReturnDefaultElement element) {
                // A null response is reported as a not-logged-in error, the same as result code
                // 1009.
                if (element == null) {
                    getContentView().addProgressListener(PlayErrorType.EROOR_NO_LOGIN);
                } else {
                    boolean needLogin = false;
                    // Mapping: 1051 calls onDismiss, 2000 calls onShow, 0 passes the element to
                    // onReturnDefault, 1009 reports a not-logged-in error, and -1, 1059 and 3000
                    // report a normal error. Any other code sends nothing.
                    switch (element.resultCode) {
                        case 1051:
                            getContentView().onDismiss();
                            break;
                        case 2000:
                            getContentView().onShow();
                            break;
                        case 0:
                            getContentView().onReturnDefault(element);
                            break;
                        case 1009:
                            needLogin = true;
                            // falls through to report the error
                        case -1:
                        case 1059:
                        case 3000:
                            // Example: resultCode 1009 sets needLogin and falls through, so the
                            // view gets EROOR_NO_LOGIN; resultCode 3000 arrives with needLogin
                            // false and gets EROOR_NORMAL.
                            getContentView().addProgressListener(needLogin ? PlayErrorType.EROOR_NO_LOGIN : PlayErrorType.EROOR_NORMAL);
                        default:
                    }

                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    public void loadChannelDetail(final String contentId) {
        ApiRequest.RequestTask bResponse =
                apiRequest.prepare(Observable.create(new ObservableOnSubscribe<ReturnLiveElement>() {
                    @Override
                    public void subscribe(ObservableEmitter<ReturnLiveElement> emitter) {
                        ReturnLiveElement channelElement = getLiveApi().queryContentDetailInfo(contentId);
                        emitter.onNext(channelElement);
                    }
                }));
        bResponse.execute(context, new ApiCallback<ReturnLiveElement>(context, false) {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(ReturnLiveElement liveElement) {
                // The view is configured only when the call returned code 0 and a channel;
                // otherwise nothing is sent.
                if (liveElement != null && liveElement.resultCode == 0 && liveElement.channel != null) {
                    LiveDetailInfo channelInfo = buildChannelModel(liveElement.channel);
                    getContentView().setConfigCallback(channelInfo);
                }
            }

            @Override
            public void onFailure(String msg) {}
        });
    }

    public final LiveDetailInfo buildChannelModel(ElementChannelInfo elementChannelInfo) {
        LiveDetailInfo channelInfo = new LiveDetailInfo();
        // Each flag is compared with its own literal. isFenbeMex must be exactly "Y", with case
        // mattering. isTimeShift matches "yes" and isPreview matches "true", in any case. A null
        // flag field throws NullPointerException.
        channelInfo.setFenbeMex(elementChannelInfo.isFenbeMex.equals("Y"));
        channelInfo.setTimeShift(elementChannelInfo.isTimeShift.equalsIgnoreCase("yes"));
        channelInfo.setPreview(elementChannelInfo.isPreview.equalsIgnoreCase("true"));
        channelInfo.setControlTitleName(elementChannelInfo.channelName);
        channelInfo.setChannelLogo(elementChannelInfo.logo);
        channelInfo.setFavorites(elementChannelInfo.isFavorites);
        channelInfo.setScheduleId(elementChannelInfo.scheduleId);
        // An empty timeShift leaves the duration unset. A numeric string such as "7200" sets 7200,
        // and a non-numeric value throws NumberFormatException.
        if (!elementChannelInfo.timeShift.isEmpty()) {
            channelInfo.setTimeShiftDuration(Integer.parseInt(elementChannelInfo.timeShift));
        }
        return channelInfo;
    }

    /**
     * Runs inside the Observable's subscribe; RxJava's create passes an exception thrown by the
     * record API to the subscriber's error path instead of letting it escape. Both branches use
     * content type "live".
     */
    private void requestFavorite(boolean isFavorite, final String contentId, final ObservableEmitter<ReturnRecordElement> emitter) throws Exception {
        if (isFavorite) {
            emitter.onNext(recordApi.addFavorites(contentId, "live"));
        } else {
            emitter.onNext(recordApi.cancelFavorites(contentId, "live"));
        }
    }

    public void toggleFavorite(final boolean isFavorite, final String contentId) {
        // The cast on the lambda parameter gives the ObservableOnSubscribe its element type.
        ApiRequest.RequestTask bResponse =
                apiRequest.prepare(Observable.create((ObservableEmitter<ReturnRecordElement> r) -> requestFavorite(isFavorite, contentId, r)));

        bResponse.execute(context, new ApiCallback<ReturnRecordElement>(context, false) {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(ReturnRecordElement recordElement) {
                // The view is notified on every delivered response: true only for a non-null
                // element with result code 0, and false otherwise, including for null.
                boolean success = false;
                if (recordElement != null && recordElement.resultCode == 0) {
                    success = true;
                }
                getContentView().onVisibilityChanged(success);
            }

            @Override
            public void onFailure(String msg) {}
        });
    }

    public void loadAds(final String contentId) {
        ApiRequest.RequestTask bResponse =
                apiRequest.prepare(Observable.create(new ObservableOnSubscribe<ReturnADElement>() {
                    @Override
                    public void subscribe(ObservableEmitter<ReturnADElement> emitter) {
                        ReturnADElement adElement = getAdApi().queryAdsByAdsense(contentId);
                        emitter.onNext(adElement);
                    }
                }));
        bResponse.execute(context, new ApiCallback<ReturnADElement>(context, false) {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(ReturnADElement adElement) {
                // A null ad response sends nothing to the view, whereas onFailure reports
                // onMessage.
                if (adElement != null) {
                    switch (adElement.resultCode) {
                        case 1001:
                            // the ad API is not initialized yet
                            initAds(contentId);
                            // Returns without onMessage; initAds calls loadAds again for the same
                            // content once initialization returns 0.
                            return;
                        case 0:
                            // Example: code 0 with an empty materials list skips onAdShown and
                            // falls through to onMessage, the same as any unlisted code.
                            if (adElement.adDetail != null && adElement.adDetail.materials != null && adElement.adDetail.materials.size() > 0) {
                                getContentView().onAdShown(adElement.adDetail, contentId);
                                return;
                            }
                            // no usable material: falls through
                        default:
                            getContentView().onMessage(contentId);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed request is reported to the view the same way as a response with no
                // usable ad.
                getContentView().onMessage(contentId);
            }
        });
    }

    /**
     * Only a result of 0 leads back to loadAds for the same content; any other result, a null
     * response or a failure ends the chain with no view callback.
     */
    public void initAds(final String contentId) {
        ApiRequest.RequestTask bResponse =
                apiRequest.prepare(Observable.create(new ObservableOnSubscribe<ReturnADElement>() {
                    @Override
                    public void subscribe(ObservableEmitter<ReturnADElement> emitter) {
                        ReturnADElement adElement = getAdApi().initADApi();
                        emitter.onNext(adElement);
                    }
                }));
        bResponse.execute(context, new ApiCallback<ReturnADElement>(context, false) {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(ReturnADElement adElement) {
                if (adElement != null && adElement.resultCode == 0) {
                    loadAds(contentId);
                }
            }

            @Override
            public void onFailure(String msg) {}
        });
    }

    private ContentEventListener getContentView() {
        return (ContentEventListener)this.getView();
    }

    private APIXMediaLive getLiveApi() {
        return liveApi;
    }

    private APIXMediaPlay getPlayApi() {
        return playApi;
    }

    private ADApi getAdApi() {
        return adApi;
    }
}
