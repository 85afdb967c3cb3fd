/*
 * Tells single taps from double taps by counting finger lifts and checking 400 ms after each one.
 * The first check to run reports a count of 1 or 2, cancels the other checks and resets the count.
 * Two lifts within 400 ms of the first give one double tap, and three give nothing.
 */
package com.zalsaro.mobile.player.player.playerView;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class DelayedTapListener implements View.OnTouchListener {
    public int clickCount = 0;
    public Handler handler;
    public TapListener listener;
    public static int clickDelayMs = 400;

    public DelayedTapListener(TapListener listener) {
        this.listener = listener;
        handler = new Handler();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            clickCount++;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (clickCount == 1) {
                        listener.onSingleTap();
                    } else if (clickCount == 2) {
                        listener.onDoubleTap();
                    }

                    handler.removeCallbacksAndMessages(null);
                    clickCount = 0;
                }
            }, (long) clickDelayMs);
        }

        // Consumes every touch event, so the view gets no other touch handling.
        return true;
    }

    public interface TapListener {
        void onSingleTap();

        void onDoubleTap();
    }
}
