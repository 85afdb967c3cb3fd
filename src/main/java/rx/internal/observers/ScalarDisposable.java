/*
 * Delivers a single value or an error to one observer, with its state kept in the inherited int so
 * each outcome is delivered once. When fusion is granted, the value is parked for poll; otherwise
 * emit calls onNext and then onComplete.
 */
package rx.internal.observers;

import io.reactivex.Observer;
import io.reactivex.plugins.RxJavaPlugins;

public class ScalarDisposable<T> extends BasicIntQueueDisposable<T> {

  private static final long serialVersionUID = -5502432239815349361L;

  private static final int COMPLETED  = 2;

  private static final int DISPOSED   = 4;

  private static final int FUSED      = 8;

  private static final int HAS_VALUE  = 16;

  private static final int CONSUMED   = 32;

  /**
   * Mask 2|4|16|32 = 54; FUSED (8) is left out, so a fused instance that holds no value yet still
   * accepts emit.
   */
  private static final int TERMINATED = COMPLETED | DISPOSED | HAS_VALUE | CONSUMED;

  public final Observer<? super T> downstream;

  public ScalarDisposable(Observer<? super T> downstream) {
    this.downstream = downstream;
  }

  public T value;

  @Override
  public final int requestFusion(final int mode) {
    // Only a request with bit 2 set is granted and answered with 2; any other mode gets 0 and
    // leaves the state unchanged.
    if ((mode & 2) != 0) {

      lazySet(FUSED);
      return 2;

    }
    return 0;
  }

  @Override
  public final boolean isEmpty() {
    // True in every state except HAS_VALUE, so it reads empty again after poll sets CONSUMED.
    return get() != HAS_VALUE;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final T poll() throws Exception {
    // Example: requestFusion(2) sets 8, emit(x) sets 16, poll returns x and sets 32, and a second
    // poll returns null.
    final int state = get();
    if (state == HAS_VALUE) {
      final T t = value;
      value = null;
      lazySet(CONSUMED);
      return t;
    }
    return null;
  }

  @Override
  public final void clear() {
    lazySet(CONSUMED);
    value = null;
  }

  @Override
  public void dispose() {
    set(DISPOSED);
    value = null;
  }

  @Override
  public final boolean isDisposed() {
    return get() == DISPOSED;
  }

  /**
   * 完成
   */
  public final void complete() {
    final int state = get();
    // Ignored once any terminal bit is set, including after a value was emitted.
    if ((state & TERMINATED) != 0) {
      return;
    }
    lazySet(COMPLETED);
    //在dispose()中根据整型的set修改值，那么不会在这里再回调onComplete()
    downstream.onComplete();
  }

  //发射一个值
  public final void emit(final T t) {
    final int state = get();
    if ((state & TERMINATED) != 0) {
      return;
    }
    // In fused mode, the value is parked for poll. The onNext(t) call only signals that it is ready.
    if (state == FUSED) {
      value = t;
      lazySet(HAS_VALUE);
    } else {
      lazySet(COMPLETED);
    }

    Observer<? super T> observer = downstream;
    observer.onNext(t);
    // Completion is skipped if the downstream disposed during onNext(t).
    if (get() != DISPOSED) {
      observer.onComplete();
    }

  }

  //发射错误通知
  public final void error(final Throwable e) {
    final int state = get();
    // An error that arrives after termination goes to RxJavaPlugins rather than downstream.
    if ((state & TERMINATED) != 0) {
      RxJavaPlugins.onError(e);
      return;
    }
    lazySet(COMPLETED);
    downstream.onError(e);
  }

}
