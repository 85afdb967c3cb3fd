/*
 * Runs a countdown in seconds through Timer2: startWith stores the context and callback and
 * schedules the full duration, onTick saves the latest count in remaining, and setDisposable keeps
 * the handle that cancel and dispose release. resume schedules again for remaining seconds, but
 * only after that handle was released. startWith must run before start, because start calls the
 * callback first.
 */
package app.player.url;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import timer.Timer2;
import io.reactivex.disposables.Disposable;

public class CountdownTimer implements Timer2.TickListener {

    /**
     * Five minutes in seconds, 300.
     */
    public int duration = 60*5;
    public Context context;

    public int remaining;

    public Disposable disposable;

    public Callback callback;

    @Override
    public void start() {
        callback.onFinish();
        remaining = 0;
        Timer2.schedule(duration - remaining, TimeUnit.SECONDS, context, this);
    }

    @Override
    public void onTick(long count) {
        remaining = (int) count;
    }

    @Override
    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }


    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void cancel() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void resume() {
        // A null context means startWith never ran; a non-null handle prevents a second schedule
        // from being stacked on the first.
        if (disposable == null && context !=null){
            Timer2.schedule(remaining, TimeUnit.SECONDS, context, this);
        }
    }

    public void startWith(Context   context, Callback callback) {
        remaining = 0;
        this.callback = callback;
        this.context = context;
        Timer2.schedule(duration - remaining, TimeUnit.SECONDS, context, this);
    }


    public interface Callback {
        void onFinish();
    }



}
