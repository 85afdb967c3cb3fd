package api;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the result of one request: onSuccess with each value, onError (by default handed on to
 * onFailure) with the error's message.
 */
public abstract class ApiCallback<T> implements Observer<T> {

    /**
     * The app passes false for showLoading everywhere; no loading view is shown.
     */
    public ApiCallback(Context context, boolean showLoading) {
    }

    /**
     * Called on the main thread when ApiRequest runs the request, once per emitted value.
     */
    public abstract void onSuccess(T t);

    /**
     * Does nothing by default, so a failure is silently dropped unless a subclass overrides this.
     */
    public void onFailure(String message) {
    }

    public void onError(String message) {
        onFailure(message);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // The message of the Throwable can be null and is handed on unchanged.
        onError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
