package disposable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.functions.ObjectHelper;
import util.concurrent.ErrorUtils;
import util.concurrent.OpenHashSet;

/**
 * A disposable container that can hold 0 or more other disposables and dispose them all at once.
 * <p>
 *    * add 里面拿dispose
 *    * dispose 里面直接设置标志
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    public OpenHashSet<Disposable> disposables;

    public volatile boolean disposed;

    /**
     * Add a disposable to this container or dispose it if the container is disposed.
     *
     * @param d the disposable
     * @return true if the disposable was added
     */
    @Override
    public boolean add(Disposable d) {
        ObjectHelper.requireNonNull(d, "d is null");
        // The unlocked check skips the lock once disposed. The re-check inside covers a dispose
        // that lands between the two checks.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = disposables;
                    if (set == null) {
                        set = new OpenHashSet<Disposable>();
                        disposables = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed. A late addition is disposed right
        // away rather than leaked.
        d.dispose();
        return false;
    }

    /**
     * Atomically removes the given disposable from this container
     * and calls its {@code dispose()} method.
     * <p>If the container is disposed, the disposable is not removed.
     *
     * @param disposable the disposable to remove and dispose
     * @return true if the operation was successful
     */
    @Override
    public boolean delete(Disposable disposable) {
        // Disposes only what was actually removed. Absent items, or any item after the container
        // is disposed, are left untouched.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Atomically removes the given disposable from this container but
     * does not call its {@code dispose()} method.
     *
     * @param d the disposable to remove
     * @return true if the operation was successful
     */
    @Override
    public boolean remove(Disposable d) {
        ObjectHelper.requireNonNull(d, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> set = disposables;
            if (set == null || !set.remove(d)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Atomically clears the container, then disposes all the previously contained disposables.
     */
    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The set is swapped out under the lock but disposed outside it. Callbacks that call
            // back into this container then never run while it is locked. Later calls return
            // early.
            disposed = true;
            set = disposables;
            disposables = null;
        }
        disposeAll(set);
    }

    /**
     * Returns true if this container has been disposed.
     *
     * @return true if this container has been disposed
     */
    public boolean isDisposed() {
        return disposed;
    }

    public void disposeAll(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        // Every item is disposed even if some throw. Failures are gathered and thrown once at the
        // end.
        List<Throwable> errors = null;
        Object[] array = set.getTable();
        for (Object o : array) {
            // Entries that are not Disposable are skipped.
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ErrorUtils.wrapRuntime(errors.get(0));
            }
            // One failure is rethrown by itself. Several are wrapped together.
            throw new CompositeException(errors);
        }
    }
}
