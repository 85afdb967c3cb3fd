/*
 * Requests playback authorization for on-demand content with type "vod" and maps the result code
 * to a callback on the attached ElementResultListener view. Result codes are dispatched only while
 * a view is attached. A failed request reports onStarted, the same callback used for code 3000.
 */
package app.presenter;

import android.content.Context;

import com.tellato.xmedia.acpi.APIXMediaPlay;
import com.tellato.xmedia.elements.ReturnDefaultElement;

import ui.base.BasePresenter;
import app.element.listener.ElementResultListener;
import api.ApiCallback;
import api.ApiRequest;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public class PlayPresenter extends BasePresenter<ElementResultListener> {
    public APIXMediaPlay player;
    public Context context;

    public PlayPresenter(Context context) {
        this.context = context;
        this.player = new APIXMediaPlay();
    }

    /**
     * authCode is passed to playAuth as the content id, with type "vod" and an empty third
     * argument.
     */
    public void requestPlayAuth(final String authCode) {
        ApiRequest.RequestTask bResponse =
                apiRequest.prepare(Observable.create(new ObservableOnSubscribe<ReturnDefaultElement>() {
                    @Override
                    public void subscribe(ObservableEmitter<ReturnDefaultElement> emitter) {
                        ReturnDefaultElement playAuth = getPlayer().playAuth(authCode, "vod", "");
                        emitter.onNext(playAuth);
                    }
                }));
        bResponse.execute(context, new ApiCallback<ReturnDefaultElement>(context, false) {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(ReturnDefaultElement playingElem) {
                // A null response or a detached view sends nothing. Code 2000 calls onReset, 1051
                // onCompleted, 0 passes the element to onElementReturned, and 3000 onStarted; any
                // other code is ignored.
                if (playingElem != null) {
                 if (PlayPresenter.this.isViewAttached()) {
                     switch (playingElem.resultCode) {
                         case 2000:
                             getRelogonView().onReset();
                            break;
                         case 1051:
                             getLimitView().onCompleted();
                            break;
                         case 0:
                             getPlayView().onElementReturned(playingElem);
                            break;
                         case 3000:
                             getForbiddenView().onStarted();
                            break;
                     }
                 }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Calls the same onStarted as code 3000, so the view cannot tell the two cases
                // apart from the call alone.
                getErrorView().onStarted();
            }
        });
    }

    /**
     * All five view getters return the same cast of getView and differ only in name.
     */
    private ElementResultListener getErrorView() {
        return (ElementResultListener)this.getView();
    }

    private ElementResultListener getPlayView() {
        return (ElementResultListener)this.getView();
    }

    private ElementResultListener getRelogonView() {
        return (ElementResultListener)this.getView();
    }

    private ElementResultListener getLimitView() {
        return (ElementResultListener)this.getView();
    }

    private ElementResultListener getForbiddenView() {
        return (ElementResultListener)this.getView();
    }

    private APIXMediaPlay getPlayer() {
        return player;
    }

}
