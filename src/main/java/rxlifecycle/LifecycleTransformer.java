package rxlifecycle;

import javax.annotation.ParametersAreNonnullByDefault;

import ua.h_2;
import ua.k_2;
import ua.l_2;

/**
 * A transformer that binds a source to the given lifecycle observable.
 *
 * @param <T> the type of the source.
 */
@ParametersAreNonnullByDefault
public final class LifecycleTransformer<T> implements l_2<T, T> {

    /**
     * The lifecycle observable whose emission ends the upstream; equality and hash code depend
     * only on it.
     */
    public final h_2<?> observable;

    public LifecycleTransformer(h_2<?> observable) {
        // Rejects a null observable at construction rather than on first use.
        d6.a_2.a(observable, "observable == null");
        this.observable = observable;
    }

    @Override
    public  k_2<T> a(h_2<T> upstream) {
        // Upstream is cut off when the lifecycle observable emits, so the transformer can be
        // reused for many sources.
        return upstream.H(observable);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LifecycleTransformer<?> that = (LifecycleTransformer<?>) o;
        // Two transformers are equal when they wrap equal observables, regardless of the element
        // type.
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
