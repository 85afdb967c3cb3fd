/*
 * Fetches playback authorization for one short video and maps its result code onto loading and
 * error calls of a StatusListener view. The latest subscription is kept in the disposable field,
 * so a new load first disposes the previous one and only the newest request can reach the view.
 */
package app.presenter;

import android.content.Context;

import app.element.listener.StatusListener;
import com.tellato.xmedia.elements.ReturnShortVideoElement;
import com.tellato.xmedia.requester.XMediaShortVideoImp;
import ui.base.BasePresenter;
import api.ApiCallback;
import util.Logger;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class ShortVideoPresenter extends BasePresenter<StatusListener> {
    public Context context;
    public XMediaShortVideoImp api;
    public Disposable disposable;

    public ShortVideoPresenter(Context context) {
        this.context = context;
        api = new XMediaShortVideoImp();
    }

    public void loadShortVideo(final String videoId, final int position) {
        // Disposing the prior request stops a slow older reply from reaching the view after a
        // newer video was asked for.
        if (disposable != null)
            disposable.dispose();
        apiRequest.request(Observable.create(new ObservableOnSubscribe<ReturnShortVideoElement>() {
            @Override
            public void subscribe(ObservableEmitter<ReturnShortVideoElement> emitter) {
                emitter.onNext(api.getShortVideoAuth(videoId));
            }
        })).subscribe(context, new ApiCallback<ReturnShortVideoElement>(context, false) {
            @Override
            public void onSuccess(ReturnShortVideoElement response) {
                if (response == null) {
                    return;
                }
                Logger.debug(">>>>>", "onNext");
                int code = response.resultCode;
                // Codes -1, 3000 and 1059 hide loading, 2000 shows it, and 0 hands the play URL
                // with the caller's position to onError. Other codes do nothing.
                switch (code) {
                    case -1:
                    case 3000:
                        getView().onHideLoading();
                        break;
                    case 0:
                        getView().onError(response.playUrl, position);
                        break;
                    case 2000:
                        getView().onShowLoading();
                        break;
                    case 1059:
                        getView().onHideLoading();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                // Stored so the next loadShortVideo call can cancel it.
                disposable = d;
                addDisposable(d);
            }

        });
    }
}
