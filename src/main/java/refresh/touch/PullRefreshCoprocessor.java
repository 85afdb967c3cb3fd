/*
 * TouchCallback that turns vertical drags into pull-down and pull-up offsets on the layout given
 * to its constructor and forwards other events through f(). dispatchTouchEvent works as a state
 * machine over down, move and up or cancel. A move that starts a drag sends a synthetic cancel,
 * and later moves feed clamped offsets to m(). When a drag ends, needRefresh or needLoadMore is
 * recorded; onUp acts on these only for an unconsumed gesture and then clears both.
 */
package refresh.touch;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import app.log.ViewScrollHelper;

public class PullRefreshCoprocessor implements TouchCallback {

    public float downX;
    public float downY;
    public TwinklingRefreshLayout.d_2 refreshLayout;
    public boolean dragging = false;
    /**
     * A drag ending sets at most one of these two flags; onUp reads and clears both.
     */
    public boolean needRefresh = false;
    public boolean needLoadMore = false;
    /**
     * Latest move event; the synthetic cancel and down events copy its down time, event time and
     * position.
     */
    public MotionEvent lastEvent;
    /**
     * Reset on each real down, so the synthetic down is sent at most once per gesture.
     */
    public boolean cancelSent = false;

    public PullRefreshCoprocessor(TwinklingRefreshLayout.d_2 refreshLayout) {
        // Every handler dereferences refreshLayout, so null is rejected here.
        if (refreshLayout == null) {
            throw new NullPointerException("The coprocessor can not be null.");
        }
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, float velocityX, float velocityY) {
        final int touchSlop = refreshLayout.w();
        // While I() holds and C() does not, a distanceY of at least w() passes the Y velocity,
        // truncated to int, to m().A; while B() holds, a distanceY of w() or more below zero
        // passes it to m().x.
        if (refreshLayout.I() && distanceY >= touchSlop && !refreshLayout.C()) {
            refreshLayout.m().A((int) velocityY);
        }
        if (refreshLayout.B() && distanceY <= -touchSlop) {
            refreshLayout.m().x((int) velocityY);
        }
    }

    @Override
    public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

    }

    @Override
    public void onDown(MotionEvent e) {

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Each real down resets the drag state and anchors the start point; the event goes to
            // f() and the method returns true whatever f() returns.
            case MotionEvent.ACTION_DOWN:
                cancelSent = false;
                dragging = false;
                downX = ev.getX();
                downY = ev.getY();
                if (refreshLayout.y()) {
                    if (!refreshLayout.J()) {
                        refreshLayout.d0(false);
                    }
                    if (!refreshLayout.A()) {
                        refreshLayout.c0(false);
                    }
                }
                refreshLayout.f(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                lastEvent = ev;
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;

                //init the dragging
                if (!dragging) {
                    // Only a move beyond w() that is at least as vertical as it is horizontal can
                    // start a drag: with w() at 24, dx 5 and dy 40 qualifies, while dx 50 and dy
                    // 40 does not.
                    if (Math.abs(dx) <= Math.abs(dy) && Math.abs(dy) > refreshLayout.w()) {
                        if (dy > 0 && ViewScrollHelper.canPullDown(refreshLayout.v(), refreshLayout.w()) && refreshLayout.c()) {
                            refreshLayout.h0();
                            // Re-anchoring here makes dy on later moves count from where the drag
                            // began rather than from the original down.
                            downX = ev.getX();
                            downY = ev.getY();
                            sendCancelEvent();
                            dragging = true;
                            return true;
                        } else if (dy < 0 && ViewScrollHelper.canPullUp(refreshLayout.v(), refreshLayout.w()) && refreshLayout.d()) {
                            refreshLayout.g0();
                            downX = ev.getX();
                            downY = ev.getY();
                            dragging = true;
                            sendCancelEvent();
                            return true;
                        }
                    }
                }

                if (dragging) {
                    // When I() or B() holds, drag moves go straight to f() and no offset is
                    // computed.
                    if (refreshLayout.I() || refreshLayout.B()) {
                        return refreshLayout.f(ev);
                    }

                    // Pull-down: events reach f() only when dy drops below -w() or the content can
                    // no longer pull down. The offset given to m().L is clamped to 0..2·t(), so
                    // with t() at 100, dy 250 gives 200 and dy -30 gives 0.
                    if (!refreshLayout.G() && refreshLayout.L()) {
                        if (dy >= -refreshLayout.w() && ViewScrollHelper.canPullDown(refreshLayout.v(), refreshLayout.w())) {
                        } else {
                            refreshLayout.f(ev);
                        }
                        dy = Math.max(0, Math.min(refreshLayout.t() * 2, dy));
                        refreshLayout.m().L(dy);
                    } else if (!refreshLayout.F() && refreshLayout.K()) {
                        if (dy <= refreshLayout.w() && ViewScrollHelper.canPullUp(refreshLayout.v(), refreshLayout.w())) {

                        } else {
                            refreshLayout.f(ev);
                        }
                        // Pull-up mirrors this: with s() at 100, dy -350 clamps to -200 and m().K
                        // receives 200.
                        dy = Math.min(0, Math.max(-refreshLayout.s() * 2, dy));
                        refreshLayout.m().K(Math.abs(dy));
                    }

                    //second down
                    if (dy == 0 && !cancelSent) {
                        cancelSent = true;
                        sendDownEvent();
                    }
                    return true;
                }

                // Moves that never started a drag pass through to f(), and its result is returned.
                return refreshLayout.f(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending a drag only records the request; the refresh or load-more call waits for
                // onUp, which skips it if the gesture was consumed.
                if (dragging) {
                    if (refreshLayout.L()) {
                        needRefresh = true;
                    } else if (refreshLayout.K()) {
                        needLoadMore = true;
                    }
                    dragging = false;
                    return true;
                } else {
                    return refreshLayout.f(ev);
                }
        }
        return refreshLayout.f(ev);
    }

    @Override
    public void onUp(MotionEvent e, boolean consumed) {
        // A consumed gesture suppresses both actions, and the flags are cleared either way.
        if (!consumed) {
            if (needRefresh) {
                refreshLayout.m().G();
            }
        }
        if (!consumed) {
            if (needLoadMore) {
                refreshLayout.m().H();
            }
        }
        needRefresh = false;
        needLoadMore = false;
    }

    @Override
    public boolean onTouchUnhandled(MotionEvent ev) {
        return false;
    }

    public final void sendCancelEvent() {
        if (lastEvent == null) {
            return;
        }
        MotionEvent last = lastEvent;
        // The cancel keeps the gesture's down time but moves the event time ahead by the
        // long-press timeout; nothing is sent if no move has been seen yet.
        MotionEvent e = MotionEvent.obtain(last.getDownTime(), last.getEventTime() + ViewConfiguration.getLongPressTimeout(), MotionEvent.ACTION_CANCEL, last.getX(), last.getY(), last.getMetaState());
        refreshLayout.f(e);
    }

    public final void sendDownEvent() {
        final MotionEvent last = lastEvent;
        // Reached only from the move branch after lastEvent has been assigned; the down reuses
        // that event's times and position unchanged.
        MotionEvent e = MotionEvent.obtain(last.getDownTime(), last.getEventTime(), MotionEvent.ACTION_DOWN, last.getX(), last.getY(), last.getMetaState());
        refreshLayout.f(e);
    }
}
