package ui.base;

import api.ApiRequest;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<V> {

    public Reference<V> viewRef;
    public ApiRequest.RequestTask disposables = new ApiRequest.RequestTask();

    public void attachView(V view) {
        // A weak reference, so the presenter does not keep the view alive.
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView() {
        // Throws NullPointerException before attach or after detach, and may return null once the
        // view is collected; check isViewAttached first.
        return viewRef.get();
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }
}
