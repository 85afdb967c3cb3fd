package rx.internal.observers;

import ua.m_2;

/**
 * Wraps a downstream with a callback on subscription and an action on disposal.
 */
public final class LambdaObserver<T> implements m_2<T>, xa.b_2 {

    public final m_2<? super T> downstream;

    public final za.c_2<? super xa.b_2> onSubscribeConsumer;

    public final za.a_2                      onDisposeAction;

    public xa.b_2 upstream;

    public LambdaObserver(final m_2<? super T> downstream,
            final za.c_2<? super xa.b_2> onSubscribeConsumer,
            final za.a_2 onDisposeAction) {
        this.downstream = downstream;
        this.onSubscribeConsumer = onSubscribeConsumer;
        this.onDisposeAction = onDisposeAction;
    }

    @Override
    public void a(final xa.b_2 d) {
        try {
            // If the callback throws, d is disposed and upstream is marked DISPOSED, so later
            // error or completion signals are not passed on.
            onSubscribeConsumer.accept(d);
        } catch (final Throwable ex) {
            ya.b_2.b(ex);

            d.dispose();
            upstream = ab.c_2.DISPOSED;

            ab.d_2.b(ex, downstream);
            return;
        }

        if (ab.c_2.g(upstream, d)) {
            upstream = d;

            downstream.a(this);
        }
    }

    @Override
    public void b(final T t) {
        // Values are forwarded without checking disposal.
        downstream.b(t);
    }

    @Override
    public void onError(final Throwable t) {
        // Errors after disposal are routed away from the downstream.
        if (upstream != ab.c_2.DISPOSED) {
            downstream.onError(t);
        } else {
            lb.a_2.o(t);
        }
    }

    @Override
    public void onComplete() {
        if (upstream != ab.c_2.DISPOSED) {
            downstream.onComplete();
        }
    }

    @Override
    public void dispose() {

        // A failing dispose action is reported but does not stop upstream disposal.
        try {
            onDisposeAction.run();
        } catch (final Throwable ex) {
            ya.b_2.b(ex);
            lb.a_2.o(ex);
        }

        upstream.dispose();
    }
}
