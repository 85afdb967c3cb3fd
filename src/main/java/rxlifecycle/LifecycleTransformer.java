/*
 * Ends an upstream Observable as soon as a lifecycle Observable emits any item, so subscriptions
 * end with the component they are bound to. Equality and hash code follow the wrapped observable,
 * so two transformers over the same observable compare equal.
 */
package rxlifecycle;

import javax.annotation.ParametersAreNonnullByDefault;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * A transformer that binds a source to the given lifecycle observable.
 *
 * @param <T> the type of the source.
 */
@ParametersAreNonnullByDefault
public final class LifecycleTransformer<T> implements ObservableTransformer<T, T> {

    public final Observable<?> observable;

    public LifecycleTransformer(Observable<?> observable) {
        // Fails at construction with a NullPointerException rather than on first subscription.
        ObjectHelper.requireNonNull(observable, "observable == null");
        this.observable = observable;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // takeUntil disposes the upstream and completes downstream on the first item from
        // observable; an error from observable is passed downstream as an error.
        return upstream.takeUntil(observable);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LifecycleTransformer<?> that = (LifecycleTransformer<?>) o;
        return observable.equals(that.observable);
    }

    @Override
    public int hashCode() {
        return observable.hashCode();
    }

    @Override
    public String toString() {
        return "LifecycleTransformer{" +
                "observable=" + observable +
                '}';
    }
}
