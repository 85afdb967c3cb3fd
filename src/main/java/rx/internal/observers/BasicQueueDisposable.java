/*
 * Base for queue disposables read through poll only; offer always throws.
 */
package rx.internal.observers;

import io.reactivex.internal.fuseable.QueueDisposable;

public abstract class BasicQueueDisposable<T> implements QueueDisposable<T> {

  @Override
  public final boolean offer(final T e) {
    throw new UnsupportedOperationException("Should not be called");
  }
}
