/*
 * Holds a non-null value that disposal hands once to onDisposed, with a null reference meaning
 * disposed.
 */
package disposable;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Subsequent dispose calls have no effect.
 */
public abstract class ReferenceDisposable<T> extends AtomicReference<T>
        implements Disposable {

    private static final long serialVersionUID = 6537757548749041217L;

    public ReferenceDisposable(T value) {
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }

    public abstract void onDisposed(T value);

    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            // getAndSet gives the value to exactly one of several racing callers, so onDisposed
            // runs at most once.
            T value = getAndSet(null);
            if (value != null) {
                onDisposed(value);
            }
        }
    }
}
