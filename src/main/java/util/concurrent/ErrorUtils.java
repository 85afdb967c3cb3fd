package util.concurrent;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.exceptions.CompositeException;

/**
 * Utility methods to deal with Throwables.
 */
public final class ErrorUtils {

    /**
     * A singleton Throwable to indicate the associated
     * resource has been terminated.
     */
    public static final Throwable TERMINATED = new TerminatedException();

    /**
     * A Throwable indicating the resource has been terminated.
     */
    public static final class TerminatedException extends Throwable {
        private static final long serialVersionUID = -4649703670690200604L;

        public TerminatedException() {
            super("No further exceptions");
        }

        /**
         * The singleton is shared, so it records no stack trace and creation stays cheap.
         */
        @Override
        public Throwable fillInStackTrace() {
            // singleton instance and will be specified as the cause of other exceptions
            return this;
        }
    }

    /**
     * Atomically adds the next Throwable to the current atomic container or
     * returns false if the atomic container has been terminated.
     * This method is thread-safe and non-blocking.
     * @param current the current, not null
     * @param next the Throwable to add, not null
     * @return true if successful, false if the container has been terminated
     */
    public static <T> boolean addThrowable(AtomicReference<Throwable> current, Throwable next) {
        // Retries when another thread changed the value between get and compareAndSet. Each add
        // nests the previous value: after A, B and C the value is Composite(Composite(A, B), C).
        for (;;) {
            Throwable last = current.get();

            if (last == TERMINATED) {
                return false;
            }

            Throwable next1;
            next1 = last == null ? next : new CompositeException(last, next);

            if (current.compareAndSet(last, next1)) {
                return true;
            }
        }
    }

    /**
     * Atomically terminates the atomic container, swapping in the TERMINATED
     * singleton and returns the Throwable previously contained (or null).
     * This method is thread-safe and non-blocking.
     * @param error the atomic, not null
     */
    public static <T> Throwable terminate(AtomicReference<Throwable> error) {
        // The early read skips a write once terminated. A racing terminate still leaves TERMINATED
        // in place.
        Throwable current = error.get();
        if (current != TERMINATED) {
            return error.getAndSet(TERMINATED);
        }
        return current;
    }

    /**
     * Errors are thrown, not wrapped. RuntimeExceptions come back unchanged and checked ones are
     * wrapped. The result is meant to be thrown by the caller.
     */
    public static RuntimeException wrapRuntime(Throwable e) {
        if(e instanceof Error) {
            throw (Error)e;
        }
        if(e instanceof RuntimeException) {
            return (RuntimeException)e;
        }
        return new RuntimeException(e);
    }
}
