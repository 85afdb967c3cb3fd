package rxlifecycle;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.ObjectHelper;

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
    public static <T, R> LifecycleTransformer<T> bindToLifecycle(@Nonnull Observable<R> follower) {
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
    public static <T, R> LifecycleTransformer<T> bindUntilEvent(@Nonnull Observable<R> follower, @Nonnull R event) {
        // Both arguments are checked before filtering so a null fails here instead of inside the
        // filter.
        ObjectHelper.requireNonNull(follower, "lifecycle == null");
        ObjectHelper.requireNonNull(event, "event == null");
        // Only the matching event reaches the transformer; other lifecycle emissions leave the
        // source running.
        return bindToLifecycle(filterEvent(follower, event));
    }

    // Keeps only the emitted items equal to the given event.
    public static <R> Observable<R> filterEvent(Observable<R> o, final R event) {
        return o.filter(new Predicate<R>() {
            @Override
            public boolean test(R e) throws Exception {
                // Uses equals on the emitted item, so a null item from the follower throws here.
                return e.equals(event);
            }
        });
    }
}
