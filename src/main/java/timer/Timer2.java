/*
 * Runs countdowns with RxJava. schedule builds an interval range, turns tick numbers into counts
 * left and delivers them to a TickListener on the main thread. The listener gets the Disposable
 * first, so the caller can cancel.
 */
package timer;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Counts down one unit (or one period of units) at a time on the main thread: onTick gets the
 * ticks left, start is called when the count reaches zero.
 */
public class Timer2 {

    public interface TickListener {

        void start();

        void onTick(long count);

        void setDisposable(Disposable disposable);
    }

    public static void schedule(long count, TimeUnit unit, Context context, TickListener listener) {
        // One unit passes between ticks.
        schedule(count, unit, 1, context, listener);
    }

    public static void schedule(long count, TimeUnit unit, long period, Context context, TickListener listener) {
        // Emits ticks 1 to count, the first after one period. With count 3, onTick gets 2, 1 and
        // 0, and then start runs.
        Observable.intervalRange(1, count, period, period, unit)
                .map(tick -> count - tick)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing before the last tick stops the countdown, and start is then
                        // never called.
                        listener.setDisposable(d);
                    }

                    @Override
                    public void onNext(Long left) {
                        listener.onTick(left);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        listener.start();
                    }
                });
    }
}
