/*
 * Loads live category contents, playback authorization and menu recommendations for an
 * OttListView. Each method wraps a blocking API call in Observable.create, runs it through
 * disposables.request(...).execute with an ApiCallback, and registers the subscription with
 * addDisposable. Results reach the view only in onSuccess; every onError here is empty. The
 * disposable field is state shared across loadPlayAuth calls, so a new authorization cancels the
 * one still pending.
 */
package app.vod2;

import android.content.Context;

import com.tellato.xmedia.acpi.APIXMediaPlay;
import com.tellato.xmedia.acpi.APIXMediaVod;
import com.tellato.xmedia.elements.ReturnDefaultElement;

import api.ApiCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import ui.base.BasePresenter;

import io.reactivex.disposables.Disposable;

public class OttListPresenter extends BasePresenter<OttListView> {
    public Disposable disposable;
    public Context context;
    public APIXMediaVod vodApi;
    public APIXMediaPlay playApi;

    public OttListPresenter(Context context) {

        this.context = context;
        vodApi = new APIXMediaVod();
        playApi = new APIXMediaPlay();


    }

    //获取栏目下的直播列表，没有回看列表
    public void loadCategoryContents(final String id ,final int pageIndex, final int pageNum) {
        // The blocking vodApi query runs inside subscribe, so it executes on whatever scheduler
        // execute chooses.
        disposables.request(Observable.create(new ObservableOnSubscribe<ReturnDefaultElement>() {
            @Override
            public void subscribe(ObservableEmitter<ReturnDefaultElement> emitter) {
                // Exceptions from the query are swallowed, and nothing is passed to emitter.onNext.
                try {
                    ReturnDefaultElement data = vodApi.queryCategoryContentList(pageIndex, pageNum, "live",id);
                    emitter.onNext(data);
                } catch (Exception ignore) {
                }
            }
        })).execute(context, new ApiCallback<ReturnDefaultElement>(context, false) {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(String code) {
            }

            @Override
            public void onSuccess(ReturnDefaultElement data) {
                // Null data, a non-zero result code or an empty contents list all lead to
                // showFailure; for example resultCode 0 with three contents shows the list with
                // the page count.
                if (data != null && data.resultCode == 0 && !data.contents.isEmpty()){
                    getView().showCategoryList(data.contents, data.pageCount);
                }
                else {
                    getView().showFailure();
                }
            }
        });
    }




    public void loadPlayAuth(final String channelId, final boolean playback, final int position) {

        // Disposing the pending request drops its result, so only the latest authorization reaches
        // the view; for example a second tap before the first reply cancels the first. hideLoading
        // clears any loading that a 2000 reply may have shown.
        if(disposable!=null)
        {
            disposable.dispose();
            getView().hideLoading();
        }
        disposables.request(Observable.create(new ObservableOnSubscribe<ReturnDefaultElement>() {
            @Override
            public void subscribe(ObservableEmitter<ReturnDefaultElement> emitter) {
                // Passes "catchup" when playback is true and an empty string otherwise. With no
                // try/catch here, RxJava sends an exception thrown in subscribe down the error
                // path instead of onNext.
                final ReturnDefaultElement data = playApi.playAuth(channelId, "live", playback ? "catchup" :"");
                emitter.onNext(data);

            }
        })).execute(context, new ApiCallback<ReturnDefaultElement>(context, false) {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Kept so the next loadPlayAuth call can dispose this request.
                OttListPresenter.this.disposable = disposable;
                addDisposable(disposable);
            }

            @Override
            public void onError(String code) {
            }

            @Override
            public void onSuccess(final ReturnDefaultElement data) {
                if (data == null) {
                    getView().showEmpty();
                    return;
                }
                // Result codes without a case are ignored.
                switch (data.resultCode) {
                    case 0:
                        // Code 0 starts playback with the full reply and the position the caller
                        // passed in.
                        getView().showPlayback(data, position);
                        break;
                    case 1009:
                        getView().showNetworkError();
                        break;
                    case 2000:
                        // Loading stays shown until a later loadPlayAuth call disposes the pending
                        // request and calls hideLoading.
                        getView().showLoading();
                        break;
                    // Codes -1, 1059 and 3000 are treated the same as null data.
                    case -1:
                    case 1059:
                    case 3000:
                        getView().showEmpty();
                        break;
                }
            }
        });
    }


    public void loadMenuRecommends(final int menuId) {
        disposables.request(Observable.create(new ObservableOnSubscribe<ReturnDefaultElement>() {
            @Override
            public void subscribe(ObservableEmitter<ReturnDefaultElement> emitter) {
                // Exceptions are swallowed here as in loadCategoryContents, so a failed query
                // emits nothing.
                try {
                    ReturnDefaultElement data = vodApi.queryMenuRecommends(menuId);
                    emitter.onNext(data);
                } catch (Exception ignore) {
                }
            }
        })).execute(context, new ApiCallback<ReturnDefaultElement>(context, false) {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(String code) {
            }

            @Override
            public void onSuccess(ReturnDefaultElement data) {
            }
        });
    }

}
