/*
 * Passes every gesture callback to the wrapped TouchCallback and adds an inertial hand-off after
 * fast flings. onDown records whether the content can pull in each direction. onFling returns
 * early for drags that began where the content could still pull that way. For speeds of 3000 or
 * more, onFling starts a Handler loop that polls every 10 ms. While b() holds, the loop hands the
 * stored velocity and poll count to m() once ViewScrollHelper allows pulling in the fling
 * direction, then stops. onUp forwards the consumed flag only while a fling is active.
 */
package refresh.touch;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import app.log.ViewScrollHelper;

public class FlingCoprocessor extends BaseCoprocessor {

    public FlingCoprocessor(TwinklingRefreshLayout.d_2 refreshLayout, TouchCallback callback) {
        super(refreshLayout, callback);
    }

    /**
     * Snapshots from onDown for the content view returned by v(); onFling reads them to decide
     * whether to skip a fling.
     */
    public boolean canPullDown;
    public boolean canPullUp;
    /**
     * Positive values select the pull-down branch and negative values the pull-up branch; the
     * value is set to zero after a hand-off or a slow fling.
     */
    public float velocity;
    /**
     * The loop reschedules while this is below 60; writing 60 ends it early.
     */
    public int idleCount = 0;
    public boolean flinging = false;
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int touchSlop = refreshLayout.w();
            switch (msg.what) {
                case 0:
                    //a new fling restarts the count
                    idleCount = -1;
                // Case 0 has no break and falls through: -1 plus the increment starts at 0, so
                // checks run for counts 0 through 60, roughly 600 ms at 10 ms apart.
                case 1:
                    idleCount++;
                    View contentView = refreshLayout.v();
                    if (refreshLayout.b()) {
                        //pull down
                        if (velocity >= 3000.0F) {
                            if (ViewScrollHelper.canPullDown(contentView, touchSlop)) {
                                // The count passed is the number of polls so far, for example 12
                                // when the check succeeds about 120 ms after the fling. Zeroing
                                // velocity and writing 60 stop further hand-offs.
                                refreshLayout.m().F(velocity, idleCount);
                                velocity = 0;
                                idleCount = 60;
                            }
                        }
                        //pull up
                        else if (velocity <= -3000.0F) {
                            if (ViewScrollHelper.canPullUp(contentView, touchSlop)) {
                                refreshLayout.m().E(velocity, idleCount);
                                velocity = 0;
                                idleCount = 60;
                            }
                        }
                    }

                    //continue to test
                    if (idleCount < 60) {
                        handler.sendEmptyMessageDelayed(1, 10);
                    }
                    break;
                case 2:
                    // Message 2 sets the counter to 60, so the next pending poll does not
                    // reschedule.
                    idleCount = 60;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, float velocityX, float velocityY) {
        if (callback != null) {
            callback.onScroll(e1, e2, distanceX, distanceY, velocityX, velocityY);
        }
    }

    @Override
    public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (callback != null) {
            callback.onFling(e1, e2, velocityX, velocityY);
        }
        if (!refreshLayout.h()) {
            return;
        }
        //the gesture is not down the last item , or up at the first item, so no inertial pulls
        int dragY = (int) (e2.getY() - e1.getY());
        // Uses the onDown snapshot: an upward drag past w() that began where pulling up was
        // possible returns without starting the loop, and the downward case mirrors this.
        if (dragY < -refreshLayout.w() && canPullUp) {
            return;
        }
        if (dragY > refreshLayout.w() && canPullDown) {
            return;
        }

        velocity = velocityY;
        // A fling slower than 3000 clears velocity and writes 60, which also stops a loop still
        // running from an earlier fling.
        if (Math.abs(velocity) >= 3000.0F) {
            handler.sendEmptyMessage(0);
            flinging = true;
        } else {
            velocity = 0;
            idleCount = 60;
        }
    }

    @Override
    public void onDown(MotionEvent e) {
        if (callback != null) {
            callback.onDown(e);
        }
        canPullDown = ViewScrollHelper.canPullDown(refreshLayout.v(), refreshLayout.w());
        canPullUp = ViewScrollHelper.canPullUp(refreshLayout.v(), refreshLayout.w());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return callback != null && callback.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return callback != null && callback.dispatchTouchEvent(ev);
    }

    @Override
    public void onUp(MotionEvent e, boolean consumed) {
        if (callback != null) {
            // The callback receives consumed only when this gesture started the loop; otherwise it
            // receives false.
            callback.onUp(e, flinging ? consumed : false);
        }
        //set the flag after onUp
        flinging = false;
    }

    @Override
    public boolean onTouchUnhandled(MotionEvent ev) {
        return callback != null && callback.onTouchUnhandled(ev);
    }
}
