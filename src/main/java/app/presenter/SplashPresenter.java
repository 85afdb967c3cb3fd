/*
 * Runs the splash screen's two network calls: reporting an app-open time to the device API and
 * fetching the startup logo animation for a StartAnimationListener view. Both use the same
 * Observable-to-ApiCallback pattern, with disposables passed to addDisposable. Every outcome of
 * the logo path ends in onAnimationStart or onAnimationEnd, except a reply that arrives after the
 * view detached, so the splash can move on.
 */
package app.presenter;

import android.content.Context;

import app.element.listener.StartAnimationListener;
import com.tellato.xmedia.acpi.APIXMediaBase;
import com.tellato.xmedia.acpi.APIXMediaDevice;
import com.tellato.xmedia.acpi.APIXMediaVod;
import com.tellato.xmedia.elements.ElementStartAnnimationInfo;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.zalsaro.common.util.LogUtil;
import ui.base.BasePresenter;
import api.ApiCallback;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class SplashPresenter extends BasePresenter<StartAnimationListener> {
    public final Context context;
    public final APIXMediaBase base;
    public final APIXMediaVod vod;
    public final APIXMediaDevice device;

    public SplashPresenter(Context context) {
        this.context = context;
        base = new APIXMediaBase();
        vod = new APIXMediaVod();
        device = new APIXMediaDevice();
    }

    public void recordOpen(String time) {
        apiRequest.request(Observable.create(new ObservableOnSubscribe<ReturnDefaultElement>() {
            @Override
            public void subscribe(ObservableEmitter<ReturnDefaultElement> emitter) {
                // time must be a decimal integer string. For "abc", parseInt throws, the exception
                // is only logged and nothing is emitted, so onSuccess never runs.
                try {
                    emitter.onNext(device.postFirebaseOpenRecord(Integer.parseInt(time)));
                } catch (Exception exception) {
                    LogUtil.e("SplashPresenter", exception.getMessage());
                }
            }
        })).subscribe(context, new ApiCallback<ReturnDefaultElement>(context, false) {
            @Override
            public void onFailure(String msg) {

            }

            // The reply to the open record is not used.
            @Override
            public void onSuccess(ReturnDefaultElement response) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    public void loadStartupLogo() {
        apiRequest.request(Observable.create(new ObservableOnSubscribe<ReturnDefaultElement>() {
            @Override
            public void subscribe(ObservableEmitter<ReturnDefaultElement> emitter) {
                // A null result ends the animation straight from subscribe and emits nothing, so
                // onSuccess is skipped in that case.
                ReturnDefaultElement element = base.queryStartAnnimation("startupLogo");
                if (element == null)
                    getView().onAnimationEnd();
                else
                    emitter.onNext(element);
            }
        })).subscribe(context, new ApiCallback<ReturnDefaultElement>(context, false) {
            @Override
            public void onSuccess(ReturnDefaultElement response) {
                // Drops the reply once the view has detached, so getView is not used after that.
                if (!SplashPresenter.this.isViewAttached())
                    return;
                if (response == null || response.animation == null || response.animation.url == null) {
                    getView().onAnimationEnd();
                } else {
                    String url = response.animation.url;
                    int duration = response.animation.duration;
                    // The animation plays only with a non-empty url and a non-zero duration. A url
                    // with duration 0 ends it at once.
                    if (url != null && !url.isEmpty() && duration != 0) {
                        getView().onAnimationStart(response.animation);
                    } else {
                        getView().onAnimationEnd();
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailure(String msg) {
                // A failed request also ends the animation, so the splash does not wait on it.
                getView().onAnimationEnd();
            }
        });
    }

}
