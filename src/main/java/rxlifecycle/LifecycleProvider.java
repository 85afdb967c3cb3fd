package rxlifecycle;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;

/**
 * Provider of lifecycle-bound transformers for a component which has a lifecycle.
 */
public interface LifecycleProvider<E> {

    /**
     * Binds the given source to a lifecycle until the given event.
     *
     * @param event the event which should conclude notifications from the source.
     * @param <T>   the type of the source.
     * @return a reusable {@link LifecycleTransformer}.
     */
    @CheckReturnValue
    @Nonnull
    <T> LifecycleTransformer<T> bindUntilEvent(@Nonnull E event);
}
