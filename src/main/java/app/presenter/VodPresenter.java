/*
 * Loads and reports video-on-demand data for a detail and playback screen and passes results to
 * the attached SeasonsListener view. Most methods wrap one API client call in an Observable and
 * run it through apiRequest.request(...).execute with an ApiCallback. Each of these registers its
 * subscription through addDisposable, and most turn the response fields or result code into a view
 * callback. Play-history reporting, rating and ad reporting instead subscribe directly on the io
 * scheduler and ignore their results. convertContent maps a content detail element into the
 * LivePlayInfo model that loadContentDetail hands to the view.
 */
package app.presenter;

import android.content.Context;

import app.detail.LivePlayInfo;
import app.element.listener.SeasonsListener;

import com.tellato.xmedia.acpi.ADApi;
import com.tellato.xmedia.acpi.APIXMediaBase;
import com.tellato.xmedia.acpi.APIXMediaGraphic;
import com.tellato.xmedia.acpi.APIXMediaPlay;
import com.tellato.xmedia.acpi.APIXMediaRecord;
import com.tellato.xmedia.acpi.APIXMediaVod;
import com.tellato.xmedia.acpi.wemedia.APIXMediaWM;
import com.tellato.xmedia.elements.ElementADInfo;
import com.tellato.xmedia.elements.ElementContentInfo;
import com.tellato.xmedia.elements.ElementEpisodeInfo;
import com.tellato.xmedia.elements.ElementMaterialsInfo;
import com.tellato.xmedia.elements.ReturnADElement;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.tellato.xmedia.elements.ReturnRecordElement;

import ui.base.BasePresenter;
import player.model.PlayErrorType;
import api.ApiCallback;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Vod Presenter（点播presenter）
 */

public class VodPresenter extends BasePresenter<SeasonsListener> {

    /**
     * Passed to every execute call and ApiCallback constructor, so it must be set before any
     * request method runs; the constructor does this.
     */
    public Context context;

    /**
     * The API clients are created once per presenter in the constructor and shared by all of its
     * requests.
     */
    public APIXMediaVod vodApi;
    public APIXMediaPlay playApi;
    public APIXMediaRecord recordApi;//播放记录Api
    public APIXMediaWM wemediaApi;
    public APIXMediaGraphic graphicApi;
    public APIXMediaBase baseApi;
    public ADApi adApi;//广告API

    /**
     * All clients are built eagerly here, so any request method can be called right after
     * construction.
     */
    public VodPresenter(Context context) {
        this.context = context;
        adApi = new ADApi();
        recordApi = new APIXMediaRecord();
        vodApi = new APIXMediaVod();
        playApi = new APIXMediaPlay();
        graphicApi = new APIXMediaGraphic();
        baseApi = new APIXMediaBase();
        wemediaApi = new APIXMediaWM();
    }

    //暂停广告状态
    public void loadPauseAd() {

        // The ad slot is fixed to "VodPause", unlike loadAds, which takes the slot from its
        // caller.
        apiRequest.request(Observable.create((ObservableOnSubscribe<ReturnADElement>) observableEmitter -> observableEmitter.onNext(adApi.queryAdsByAdsense("VodPause"))))
                .execute(this.context, new ApiCallback<ReturnADElement>(this.context, false) {

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onSuccess(ReturnADElement response) {
                // Only the first material is shown. A null response, a missing detail or material
                // list, or an empty list leaves the view untouched, as does a failure.
                if (response != null && response.adDetail != null && response.adDetail.materials != null && response.adDetail.materials.size() != 0) {
                    ElementMaterialsInfo materialsInfo = response.adDetail.materials.get(0);
                    ((SeasonsListener)VodPresenter.this.getView()).onMaterialsLoaded(materialsInfo);
                }

            }
        });

    }


    //获取剧集信息
    public void loadSeasons(final String seasonsAssetId) {

        // The view ends up with exactly one of two outcomes: onSeasonsLoaded with the episode
        // data, or onLoaded on failure or an empty result.
        apiRequest.request(Observable.create((ObservableOnSubscribe<ReturnDefaultElement>) observableEmitter -> observableEmitter.onNext(this.vodApi.queryDetailSeasons(seasonsAssetId))))
                .execute(this.context, new ApiCallback<ReturnDefaultElement>(this.context, false) {

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onFailure(String message) {
                ((SeasonsListener)VodPresenter.this.getView()).onLoaded();
            }

            @Override
            public void onSuccess(ReturnDefaultElement response) {
                // Besides the contents, the season id, playId and playProgress from the response
                // are forwarded so the view can resume the season.
                if (response != null && response.seasonsDetail != null && response.seasonsDetail.contents != null && response.seasonsDetail.contents.size() > 0) {
                    ((SeasonsListener)VodPresenter.this.getView()).onSeasonsLoaded(response.seasonsDetail.contents, response.seasonsDetail.seasonsAssetId, response.playId, response.playProgress);
                } else {
                    ((SeasonsListener)VodPresenter.this.getView()).onLoaded();
                }
            }
        });

    }

    //获取相似节目
    public void loadSimilarContent(final String assetId) {

        // The arguments 30 and 0 are passed to the similar-content query unchanged.
        apiRequest.request(Observable.create((ObservableOnSubscribe<ReturnDefaultElement>) observableEmitter -> observableEmitter.onNext(this.vodApi.querySimilarContentList(assetId, 30, 0))))
                .execute(this.context, new ApiCallback<ReturnDefaultElement>(this.context, false) {

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onFailure(String message) {
                ((SeasonsListener)VodPresenter.this.getView()).onContentsLoaded(new ArrayList<>());
            }

            @Override
            public void onSuccess(ReturnDefaultElement response) {
                // Failure and empty results both deliver a fresh empty list, so onContentsLoaded
                // is called exactly once per request whatever the outcome.
                if(response != null && response.contents != null && response.contents.size() != 0 && !response.contents.isEmpty()) {
                    ((SeasonsListener)VodPresenter.this.getView()).onContentsLoaded(response.contents);
                } else {
                    ((SeasonsListener)VodPresenter.this.getView()).onContentsLoaded(new ArrayList<>());
                }

            }
        });

    }

    //播放鉴权
    public void loadPlayAuth(final String assetId) {

        // The third argument is empty here; loadPreviewAuth makes the same call with "preview".
        apiRequest.request(Observable.create((ObservableOnSubscribe<ReturnDefaultElement>) observableEmitter -> observableEmitter.onNext(this.playApi.playAuth(assetId, "vod", ""))))
                .execute(this.context, new ApiCallback<ReturnDefaultElement>(this.context, false) {

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onSuccess(ReturnDefaultElement response) {
                // A null response is treated like an unknown result code and reported as a normal
                // play error. A request failure notifies nothing.
                if (response == null) {
                    ((SeasonsListener)VodPresenter.this.getView()).addProgressListener(PlayErrorType.EROOR_NORMAL);
                } else {
                    // The result code picks the view reaction: 0 delivers the response, 1009
                    // reports a not-logged-in error, 1051 calls onLoadingDone, 2000 calls onRetry,
                    // and any other code reports a normal error.
                    switch(response.resultCode) {
                        case 0:
                            ((SeasonsListener)VodPresenter.this.getView()).onElementReturned(response);
                            break;
                        case 1009:
                            ((SeasonsListener)VodPresenter.this.getView()).addProgressListener(PlayErrorType.EROOR_NO_LOGIN);
                            break;
                        case 1051:
                            ((SeasonsListener)VodPresenter.this.getView()).onLoadingDone();
                            break;
                        case 2000:
                            ((SeasonsListener)VodPresenter.this.getView()).onRetry();
                            break;
                        default:
                            ((SeasonsListener)VodPresenter.this.getView()).addProgressListener(PlayErrorType.EROOR_NORMAL);
                    }

                }
            }
        });

    }

    //点播打点
    public void reportPlayHistory(final String sessionId, final String assetId, final String recordId, final String assetName, final int businessType, final long playTime, final boolean isEnd) {

        // A zero playTime sends nothing, so no history record is written for playback that never
        // advanced.
        if(playTime == 0L) {

            return;
        } else {

            // Fire-and-forget: the request runs on the io scheduler, every observer method is
            // empty, and the subscription is not passed to addDisposable.
            Observable.create((ObservableOnSubscribe<ReturnRecordElement>) observableEmitter -> submitPlayHistory(isEnd, sessionId, assetId, assetName, businessType, recordId, playTime, observableEmitter))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ReturnRecordElement>() {

                public void onSubscribe(Disposable disposable) {
                }

                public void onNext(ReturnRecordElement response) {
                }

                public void onError(Throwable e) {
                }

                public void onComplete() {
                }

            });
        }
    }

    /**
     * The complete flag chooses what progress is sent, and businessType is turned into its decimal
     * string before sending.
     */
    private void submitPlayHistory(boolean complete, String sessionId, String assetId, String assetName, int businessType, String recordId, long playTime, ObservableEmitter<ReturnRecordElement> observableEmitter) throws Exception {
        if (complete) {
            // A finished playback is recorded with progress "0".
            observableEmitter.onNext(this.recordApi.addPlayHistory(sessionId, "vod", assetId, assetName, businessType + "", "0", recordId));
        } else {
            // playTime is in milliseconds and is sent as whole seconds, truncated; for example
            // 95500 becomes "95".
            observableEmitter.onNext(this.recordApi.addPlayHistory(sessionId, "vod", assetId, assetName, businessType + "", playTime / 1000L + "", recordId));
        }
    }


    /**
     * The flag chooses between adding and cancelling the favourite. Both success and failure are
     * ignored, so the view gets no confirmation.
     */
    public void setFavorite(final boolean isFavor, final String assetId) {

        apiRequest.request(Observable.create(new ObservableOnSubscribe<ReturnRecordElement>() {

            @Override
            public void subscribe(ObservableEmitter<ReturnRecordElement> observableEmitter) {
                if (isFavor) {
                    observableEmitter.onNext(VodPresenter.this.recordApi.addFavorites(assetId, "vod"));
                } else {
                    observableEmitter.onNext(VodPresenter.this.recordApi.cancelFavorites(assetId, "vod"));
                }

            }
        })).execute(this.context, new ApiCallback<ReturnRecordElement>(this.context, false) {

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onSuccess(ReturnRecordElement response) {

            }
        });

    }

    //VOD点赞
    public void rateVodStart(final String assetId, final String score) {

        // Sends a rating with the fixed tag "VodStart" on the io scheduler. The result is
        // discarded and the subscription is not passed to addDisposable.
        Observable.create(new ObservableOnSubscribe<ReturnDefaultElement>() {

            @Override
            public void subscribe(ObservableEmitter<ReturnDefaultElement> observableEmitter) throws Exception {
                observableEmitter.onNext(VodPresenter.this.vodApi.rate(assetId, score, "VodStart"));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ReturnDefaultElement>() {

            public void onSubscribe(Disposable disposable) {
            }

            public void onNext(ReturnDefaultElement response) {
            }

            public void onError(Throwable e) {
            }

            public void onComplete() {
            }
        });

    }

    //广告上报，当前不发出任何数据
    public void reportAd(ElementADInfo adInfo, long playTime, String assetId, String adsense) {

        Observable.create(new ObservableOnSubscribe<ReturnADElement>() {

            @Override
            public void subscribe(ObservableEmitter<ReturnADElement> observableEmitter) throws Exception {
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ReturnADElement>() {

            public void onSubscribe(Disposable disposable) {
            }

            public void onNext(ReturnADElement response) {
            }

            public void onError(Throwable e) {
            }

            public void onComplete() {
            }
        });

    }

    //电影VOD/剧集详情页 内容基础信息
    public void loadContentDetail(final String assetId) {

        // On success with content info the element is converted by convertContent and handed to
        // the view. A failure or a missing contentInfo notifies nothing.
        apiRequest.request(Observable.create((ObservableOnSubscribe<ReturnDefaultElement>) observableEmitter -> observableEmitter.onNext(this.vodApi.queryContentDetailInfo(assetId))))
                .execute(this.context, new ApiCallback<ReturnDefaultElement>(this.context, false) {

            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            public void onFailure(String message) {

            }

            public void onSuccess(ReturnDefaultElement response) {
                if(response != null && response.contentInfo != null) {
                    LivePlayInfo model = convertContent(response.contentInfo);
                    ((SeasonsListener)VodPresenter.this.getView()).setSeasonsCallback(model);
                }

            }
        });

    }

    //根据广告位获取广告信息
    public void loadAds(final String adsense) {

        // The adsense string is both the query key and the value passed back to the view, so
        // callbacks can tell which slot they concern.
        apiRequest.request(Observable.create((ObservableOnSubscribe<ReturnADElement>) observableEmitter -> observableEmitter.onNext(VodPresenter.this.adApi.queryAdsByAdsense(adsense))))
                .execute(this.context, new ApiCallback<ReturnADElement>(this.context, false) {


            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            // A request failure always reports the slot through onMessage, including
            // "BottomBanner".
            @Override
            public void onFailure(String message) {

                ((SeasonsListener)VodPresenter.this.getView()).onMessage(adsense);
            }

            @Override
            public void onSuccess(ReturnADElement response) {
                // A null response ends silently, without onMessage.
                if(response == null) {
                    return;
                }

                // Code 1001 triggers initAdApi instead of showing ads. The ad query itself is not
                // repeated here, so the slot is only reported if that re-initialisation returns a
                // nonzero code.
                if(1001 == response.resultCode) {
                    VodPresenter.this.initAdApi(adsense);
                } else if(0 == response.resultCode && response.adDetail != null && response.adDetail.materials != null && response.adDetail.materials.size() > 0) {
                    ((SeasonsListener)VodPresenter.this.getView()).onAdShown(response.adDetail, adsense);
                } else {
                    // A "BottomBanner" slot with no usable ads returns quietly; every other slot
                    // is reported through onMessage.
                    if(adsense.equals("BottomBanner")) {

                        return;
                    }

                    ((SeasonsListener)VodPresenter.this.getView()).onMessage(adsense);
                }

            }
        });

    }



    /**
     * 重新初始化广告API服务，失败时通知该广告位加载失败
     * @param adsense 广告位
     */
    public void initAdApi(final String adsense) {

        // A result code of 0 is treated as success; any other code reports the slot to the view,
        // and a request failure reports nothing.
        apiRequest.request(Observable.create((ObservableOnSubscribe<ReturnADElement>) observableEmitter -> observableEmitter.onNext(this.adApi.initADApi())))
                .execute(this.context, new ApiCallback<ReturnADElement>(this.context, false) {

            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            public void onFailure(String message) {

            }

            public void onSuccess(ReturnADElement response) {

                if(0 != response.resultCode) {

                    ((SeasonsListener)VodPresenter.this.getView()).onMessage(adsense);
                }

            }
        });

    }

    //试看鉴权
    public void loadPreviewAuth(final String assetId) {

        // Same authorisation call as loadPlayAuth, but with the "preview" mode.
        apiRequest.request(Observable.create((ObservableOnSubscribe<ReturnDefaultElement>) observableEmitter -> observableEmitter.onNext(this.playApi.playAuth(assetId, "vod", "preview"))))
                .execute(this.context, new ApiCallback<ReturnDefaultElement>(this.context, false) {

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onSuccess(ReturnDefaultElement response) {
                // Only code 0 counts as success. A null response and every other code both lead to
                // onPause2, while a request failure notifies nothing.
                if(response != null && response.resultCode == 0) {
                    ((SeasonsListener)VodPresenter.this.getView()).onPurchaseReturned(response);
                } else {
                    ((SeasonsListener)VodPresenter.this.getView()).onPause2();
                }

            }
        });

    }

    /**
     * Builds the model in stages: it copies the basic fields, scans the ad slots, sets expiry and
     * flags, picks the current episode, chooses a collect id and parses the stored progress. Later
     * stages can overwrite earlier values.
     */
    public final LivePlayInfo convertContent(ElementContentInfo contentDataEl) {
        LivePlayInfo contentInfo = new LivePlayInfo();
        contentInfo.setContentInfo(contentDataEl);
        contentInfo.setControlTitleName(contentDataEl.contentId);
        contentInfo.setContentId(contentDataEl.name);
        contentInfo.setChannelLogo(contentDataEl.guid);
        contentInfo.setPreview(contentDataEl.isPreview);
        // When adsList is null the list stays empty, setAdInfoList is not called and the loop
        // below does nothing.
        List adList = new ArrayList();
        if(contentDataEl.adsList != null) {
            adList.addAll(contentDataEl.adsList);
            contentInfo.setAdInfoList(adList);
        }

        // The scan stops at the first entry that has num 0 and a non-empty ads value (its ads
        // become the pre-roll id) or has num 3 (marks an inserted ad).
        int i;
        for (i = 0; i < adList.size(); ++i) {
            if (((ElementContentInfo.AdInfo) adList.get(i)).num == 0 && !((ElementContentInfo.AdInfo) adList.get(i)).ads.isEmpty()) {
                contentInfo.setVideoPreAdId(((ElementContentInfo.AdInfo) adList.get(i)).ads);
                break;
            }
            if (((ElementContentInfo.AdInfo) adList.get(i)).num == 3) {
                contentInfo.setInsertAd(true);
                break;
            }
            // productId is copied only in iterations that reach this point. If the first entry
            // already matches num 0 or 3, or there are no entries, the loop never sets it.
            if (!contentDataEl.productId.isEmpty()) {
                contentInfo.setProductId(contentDataEl.productId);
            }
        }

        // An expiry time is kept only when both it and productId are non-empty; otherwise it is
        // cleared to "".
        if (!contentDataEl.tvodExpiredTime.isEmpty() && !contentDataEl.productId.isEmpty()) {
            contentInfo.setExpiredTime(contentDataEl.tvodExpiredTime);
        } else {
            contentInfo.setExpiredTime("");
        }

        // Only an exact "Y" switches these flags on; the comparison is case-sensitive.
        if (contentDataEl.isAds.equals("Y")) {
            contentInfo.setVideoPreAd(true);
        }

        contentInfo.setFenbeMex(contentDataEl.isFenbeMex.equals("Y"));
        ArrayList<ElementEpisodeInfo> episodes = contentDataEl.episodes;
        String playSort = contentDataEl.playSort;
        if (episodes != null && episodes.size() > 0) {
            contentInfo.setEpisode(true);
            // playSort 从 1 开始，剧集下标从 0 开始
            i = !playSort.isEmpty() && Integer.parseInt(playSort) >= 1 ? Integer.parseInt(playSort) : 1;
            // Example: playSort "3" selects index 2. An empty playSort or a value below 1 falls
            // back to index 0.
            contentInfo.setCurrentEpisode(i - 1);
            // Clamps to the last episode; for example, playSort "5" with 2 episodes gives index 1.
            if (contentInfo.getCurrentEpisode() >= episodes.size()) {
                contentInfo.setCurrentEpisode(episodes.size() -1);
            }
            // Once a series is present, the selected episode's name and contentId replace the ones
            // copied from the content itself.
            ElementEpisodeInfo episode = episodes.get(contentInfo.getCurrentEpisode());
            contentInfo.setContentId(episode.name);
            contentInfo.setControlTitleName(episode.contentId);
        }

        // The default is "MOVIES". A case-insensitive VARIETY or TVSERIES template overrides it
        // only when the episodes list is non-null, even if it is empty.
        contentInfo.setCollectId("MOVIES");
        if(contentDataEl.templateModel.equalsIgnoreCase("VARIETY") && episodes != null) {
            contentInfo.setCollectId("VARIETY");
        }

        //联播剧
        if(contentDataEl.templateModel.equalsIgnoreCase("TVSERIES") && episodes != null) {
            contentInfo.setCollectId("TVSERIES");
        }


        // playProgress is expected to be a numeric string, since Long.valueOf parses it below.
        if (!contentDataEl.playProgress.isEmpty()) {
            String playProgress = contentDataEl.playProgress;
            // Any fractional part is cut off and the integer part is stored at once. For example,
            // "125.7" becomes "125", and "0.0" stores "0".
            if (playProgress.contains(".")) {
                playProgress = playProgress.substring(0, playProgress.indexOf("."));
                contentInfo.setCurrentProgress(playProgress);
            }

            // A value without a dot is stored only when positive. For example, "42" is stored,
            // while "0" leaves the progress unset.
            if (Long.valueOf(playProgress).longValue() > 0L) {
                contentInfo.setCurrentProgress(playProgress);
            }
        }

        return contentInfo;
    }

    /**
     * 发射器不发出数据；返回码为 1063 时通知界面，请求失败时也通知界面
     */
    public void checkAccess() {
        // The Observable itself carries no API call; only the callback outcome drives the view.
        apiRequest.request(Observable.create((ObservableOnSubscribe<ReturnDefaultElement>) observableEmitter -> {

        }))
                .execute(this.context, new ApiCallback<ReturnDefaultElement>(this.context, false) {

            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            public void onFailure(String message) {
                ((SeasonsListener)VodPresenter.this.getView()).onResume2();
            }

            public void onSuccess(ReturnDefaultElement response) {
                // A null response or any code other than 1063 leaves the view unchanged.
                if(response != null) {
                    if(response.resultCode == 1063) {
                        ((SeasonsListener)VodPresenter.this.getView()).onHide();
                    }

                }
            }
        });
    }
}
