/*
 * Holds a weak reference to the attached view and a set of Rx disposables; detachView disposes the
 * tracked requests and drops the view reference.
 */
package ui.base;

import api.ApiRequest;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<V> {

    public Reference<V> viewRef;
    public ApiRequest.RequestTask disposables = new ApiRequest.RequestTask();
    public ApiRequest apiRequest = new ApiRequest();
    private final CompositeDisposable requests = new CompositeDisposable();

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * The request is disposed when the view detaches.
     */
    public void addDisposable(Disposable disposable) {
        requests.add(disposable);
    }

    public void detachView() {
        requests.clear();
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView() {
        // Throws NullPointerException if called before attachView or after detachView; check
        // isViewAttached first.
        return viewRef.get();
    }

    public V view() {
        return getView();
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }
}
