/*
 * Adapts a Runnable to ReferenceDisposable; the onDisposed hook runs the held value.
 */
package disposable;

/**
 * Runs the Runnable once, when first disposed.
 */
public final class RunnableDisposable extends ReferenceDisposable<Runnable> {

    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    public void onDisposed(Runnable value) {
        value.run();
    }
}
