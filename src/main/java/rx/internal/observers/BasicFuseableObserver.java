/*
 * Base for observers that sit between one upstream and one downstream. It keeps the upstream
 * Disposable, and when that upstream is also a QueueDisposable it keeps the cast queue, so fusion
 * requests, isEmpty and clear pass straight through. Subclasses supply onNext and poll, and the
 * done flag lets a terminal event reach downstream at most once.
 */
package rx.internal.observers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class BasicFuseableObserver<T, R> implements Observer<T>, QueueDisposable<R> {

  public final Observer<? super R> downstream;

  //用于对上游数据源进行桥接用
  public Disposable upstream;

  //如果upstream同时是队列, 则是它强转的结果
  public QueueDisposable<T> queue;

  //上游接受的融合模式
  public int sourceMode;

  public boolean done;

  public BasicFuseableObserver(final Observer<? super R> downstream) {
    this.downstream = downstream;
  }

  /**
   * 必要的自定义事件发射前初始化操作
   *
   * @return 是否要继续发射事件
   */
  public boolean beforeDownstream() {
    return true;
  }

  /**
   * 下游订阅后回调
   */
  public void afterDownstream() {

  }

  @SuppressWarnings("unchecked")
  @Override
  public final void onSubscribe(final Disposable d) {
    // validate rejects a second subscription, so upstream and queue are set once; if
    // beforeDownstream returns false the downstream never receives this observer.
    if (DisposableHelper.validate(upstream, d)) {
      upstream = d;
      if (d instanceof QueueDisposable) {
        queue = (QueueDisposable<T>) d;
      }

      if (beforeDownstream()) {
        //下游也开始订阅上游
        downstream.onSubscribe(this);

        afterDownstream();
      }
    }
  }

  /**
   * Fatal errors are rethrown; otherwise the upstream is disposed first and the error goes through
   * onError, so the done rule still applies.
   */
  public final void fail(final Throwable t) {
    Exceptions.throwIfFatal(t);
    upstream.dispose();
    onError(t);
  }

  @Override
  public void dispose() {
    upstream.dispose();
  }

  /**
   * 请求融合
   *
   * @param mode 请求的融合模式
   * @return 上游返回的融合模式
   */
  public final int requestFusion(final int mode) {
    final QueueDisposable<T> qs = queue;
    // A request with bit 4 set, or an upstream that is not a queue, gets 0 (no fusion); sourceMode
    // changes only when the upstream grants a nonzero mode.
    if (qs != null && ((mode & 4) == 0)) {
      final int m = qs.requestFusion(mode);
      if (m != 0) {
        sourceMode = m;
      }

      return m;
    }

    return 0;
  }

  @Override
  public void onError(final Throwable t) {
    if (done) {
      RxJavaPlugins.onError(t);
      return;
    }
    done = true;
    downstream.onError(t);
  }


  @Override
  public void onComplete() {
    if (done) {
      return;
    }
    done = true;
    downstream.onComplete();
  }

  @Override
  public final boolean offer(R r) {
    throw new UnsupportedOperationException("Should not be called!");
  }

  @Override
  public boolean isEmpty() {
    // Only valid once queue is set, that is after onSubscribe received a QueueDisposable.
    return queue.isEmpty();
  }

  @Override
  public void clear() {
    queue.clear();
  }

}
