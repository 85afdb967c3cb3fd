package timer;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Counts down one unit at a time on the main thread: onTick gets the units left, start is called
 * when the count reaches zero.
 */
public class Timer2 {

    public interface TickListener {

        void start();

        void onTick(long count);

        void setDisposable(Disposable disposable);
    }

    public static void schedule(long count, TimeUnit unit, Context context, TickListener listener) {
        Observable.intervalRange(1, count, 1, 1, unit)
                .map(tick -> count - tick)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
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
