package rxlifecycle;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;

import ua.h_2;

import za.f_2;

/**
 * Static helpers that build lifecycle transformers from a follower observable.
 */
public class LifecycleUtils {

    /**
     * Binds the given source to the follower observable.
     *
     * @param follower a second observable to watch.
     * @param <T> the type of the first source.
     * @param <R> the type of the second source.
     * @return a reusable {@link LifecycleTransformer} bound to the second source.
     */
    @CheckReturnValue
    @Nonnull
    public static <T, R> LifecycleTransformer<T> bindToLifecycle(@Nonnull h_2<R> follower) {
        // The follower is not filtered, so any emission from it ends the source.
        return new LifecycleTransformer<>(follower);
    }

    /**
     * Binds the given source to the follower, filtered to the targeted event.
     *
     * @param follower a second observable to watch for the targeted event.
     * @param event  the event which should conclude notifications from the source.
     * @param <T> the type of the first source.
     * @param <R> the type of the second source.
     * @return a reusable {@link LifecycleTransformer} bound to the targeted event of the second source.
     */
    @SuppressWarnings("unchecked")
    @CheckReturnValue
    @Nonnull
    public static <T, R> LifecycleTransformer<T> bindUntilEvent(@Nonnull h_2<R> follower, @Nonnull R event) {
        // Both arguments are checked before filtering so a null fails here instead of inside the
        // filter.
        d6.a_2.a(follower, "lifecycle == null");
        d6.a_2.a(event, "event == null");
        // Only the matching event reaches the transformer; other lifecycle emissions leave the
        // source running.
        return bindToLifecycle(filterEvent(follower, event));
    }

    // Keeps only the emitted items equal to the given event.
    public static <R> h_2<R> filterEvent(h_2<R> o, final R event) {
        return o.o(new f_2<R>() {
            @Override
            public boolean test(R e) throws Exception {
                // Uses equals on the emitted item, so a null item from the follower throws here.
                return e.equals(event);
            }
        });
    }
}
