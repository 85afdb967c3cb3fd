package util.concurrent;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Thread-safe container for collecting multiple error {@link Throwable} and signaling atomically.
 */
public final class ErrorCollector extends AtomicReference<Throwable> {

    private static final long serialVersionUID = 3949248817947090603L;

    /**
     * Atomically adds the next Throwable to the composite, unless
     * the collector has been terminated.
     * @param t the Throwable to add, not null
     * @return true if the operation succeeded, false if the collector has
     * been terminated.
     */
    public boolean addThrowable(Throwable t) {
        return ErrorUtils.addThrowable(this, t);
    }

    /**
     * Atomically terminates the collector and returns the contained throwable,
     * if any.
     * @return Throwable or null if no errors were collected
     */
    public Throwable drainErrors() {
        return ErrorUtils.terminate(this);
    }
}
