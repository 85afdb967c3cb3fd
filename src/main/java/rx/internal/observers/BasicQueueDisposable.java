package rx.internal.observers;

/**
 * Offering values always throws, so subclasses only hand out values through polling.
 */
public abstract class BasicQueueDisposable<T> implements cb.b_2<T> {

  @Override
  public final boolean offer(final T e) {
    throw new UnsupportedOperationException("Should not be called");
  }
}
