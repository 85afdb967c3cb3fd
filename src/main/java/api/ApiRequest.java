/*
 * Wraps an Observable in a RequestTask whose execute subscribes it with the work on the RxJava I/O
 * scheduler and the results on the Android main thread, so the given ApiCallback's onSuccess and
 * onError run on the main thread. ApiRequest's prepare and request both only build a task, and
 * nothing runs until execute or subscribe is called.
 */
package api;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a blocking request on the I/O scheduler and delivers its result to an ApiCallback on the
 * main thread.
 */
public class ApiRequest {

    public <T> RequestTask<T> prepare(Observable<T> observable) {
        return new RequestTask<>(observable);
    }

    public <T> RequestTask<T> request(Observable<T> observable) {
        return new RequestTask<>(observable);
    }

    public static class RequestTask<T> {
        private final Observable<T> observable;

        /**
         * Leaves the observable null; such a task is for chaining through request, which returns a
         * new task that carries one.
         */
        public RequestTask() {
            this(null);
        }

        public RequestTask(Observable<T> observable) {
            this.observable = observable;
        }

        public <R> RequestTask<R> request(Observable<R> observable) {
            return new RequestTask<>(observable);
        }

        public void execute(Context context, ApiCallback<T> callback) {
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        }

        public void subscribe(Context context, ApiCallback<T> callback) {
            execute(context, callback);
        }
    }
}
