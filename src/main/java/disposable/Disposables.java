package disposable;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Utility methods to create Disposables from other types (runnable).
 */
public final class Disposables {
    /**
     * Returns the shared empty Disposable instance.
     */
    public static Disposable empty() {
        // Always the same shared instance. It cannot tell one caller's disposable from another's.
        return EmptyDisposable.INSTANCE;
    }

    /**
     * Creates a Disposable from the Runnable instance and returns it.
     *
     * @param run the Runnable to convert into a Disposable
     */
    public static Disposable create(Runnable run) {
        ObjectHelper.requireNonNull(run, "run is null");
        // Each call makes a new wrapper, so one Runnable can back several distinct disposables.
        return new RunnableDisposable(run);
    }
}
