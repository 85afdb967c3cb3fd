/*
 * Wraps a downstream observer with two hooks: a consumer run on subscription and an action run on
 * disposal. After dispose, upstream holds the DISPOSED marker, which drops completion and sends
 * errors to RxJavaPlugins instead of downstream.
 */
package rx.internal.observers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class LambdaObserver<T> implements Observer<T>, Disposable {

    public final Observer<? super T> downstream;

    public final Consumer<? super Disposable> onSubscribeConsumer;

    public final Action onDisposeAction;

    public Disposable upstream;

    public LambdaObserver(final Observer<? super T> downstream,
            final Consumer<? super Disposable> onSubscribeConsumer,
            final Action onDisposeAction) {
        this.downstream = downstream;
        this.onSubscribeConsumer = onSubscribeConsumer;
        this.onDisposeAction = onDisposeAction;
    }

    @Override
    public void onSubscribe(final Disposable d) {
        // If the consumer throws, the new upstream is disposed and the downstream gets an empty
        // Disposable followed by the error, and validate is never reached.
        try {
            onSubscribeConsumer.accept(d);
        } catch (final Throwable ex) {
            Exceptions.throwIfFatal(ex);

            d.dispose();
            upstream = DisposableHelper.DISPOSED;

            EmptyDisposable.error(ex, downstream);
            return;
        }

        // validate disposes d and reports it when an upstream was already set, so only the first
        // subscription is forwarded.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(final T t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(final Throwable t) {
        if (upstream != DisposableHelper.DISPOSED) {
            downstream.onError(t);
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (upstream != DisposableHelper.DISPOSED) {
            downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        final Disposable d = upstream;
        // Returns early on a second call, so the action runs at most once; the marker is stored
        // before the action runs.
        if (d == DisposableHelper.DISPOSED) {
            return;
        }
        upstream = DisposableHelper.DISPOSED;

        // An error thrown by the action goes to RxJavaPlugins and does not stop the upstream from
        // being disposed.
        try {
            onDisposeAction.run();
        } catch (final Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }

        d.dispose();
    }

    @Override
    public boolean isDisposed() {
        // Delegates to upstream, so it needs onSubscribe to have stored one; after dispose it asks
        // the DISPOSED marker.
        return upstream.isDisposed();
    }
}
