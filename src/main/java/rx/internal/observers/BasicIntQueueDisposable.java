/*
 * Base for queue disposables that keep their state in the inherited AtomicInteger; both offer
 * overloads throw, so values reach consumers through poll only.
 */
package rx.internal.observers;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.internal.fuseable.QueueDisposable;

public abstract class BasicIntQueueDisposable<T> extends AtomicInteger implements QueueDisposable<T> {
  private static final long serialVersionUID = -1001730202384742097L;

  @Override
  public final boolean offer(final T e) {
    throw new UnsupportedOperationException("Should not be called");
  }

  @Override
  public final boolean offer(final T v1, final T v2) {
    throw new UnsupportedOperationException("Should not be called");
  }

}
