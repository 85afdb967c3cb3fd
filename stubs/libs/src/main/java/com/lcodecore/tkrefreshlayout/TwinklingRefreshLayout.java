// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), written from the app's callers.
package com.lcodecore.tkrefreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayDeque;

/**
 * Hosts one content child. Pulling the content down at its top shows the header (setHeaderView) and,
 * past the header's height, starts a refresh (onRefresh); pulling it up at its end shows the footer
 * (setBottomView) and, past the footer's height, loads more (onLoadMore). With auto load more,
 * scrolling the content to its end loads more. The screen ends them with finishRefreshing() and
 * finishLoadmore().
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private static final int IDLE = 0, PULLING_DOWN = 1, PULLING_UP = 2, REFRESHING = 3, LOADING = 4;
    private static final float DRAG_RATE = 0.5f;
    private static final long ANIM_MS = 250;
    private static final int NONE = 0, HEADER = 1, FOOTER = -1; // whose pull-releasing callbacks an animation feeds

    private final FrameLayout headerHolder;
    private final FrameLayout bottomHolder;
    private final int touchSlop;
    private final float defaultHeight;
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::onSomethingScrolled;
    // A RecyclerView reports its scrolls itself (the tree observer hears of them only when the window draws).
    private final RecyclerView.OnScrollListener listWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                onSomethingScrolled();
            }
        }
    };
    private RecyclerView watchedList;

    private IHeaderView header;
    private IBottomView bottom;
    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    private boolean autoLoadMore;
    private boolean enableOverScroll = true;

    private int state = IDLE;
    private float offset; // > 0: header shown, < 0: footer shown
    private float downY;
    private ValueAnimator animator;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultHeight = 60 * context.getResources().getDisplayMetrics().density;
        headerHolder = new FrameLayout(context);
        bottomHolder = new FrameLayout(context);
        addView(headerHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(bottomHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // ---- what the screens call ----

    public void setHeaderView(IHeaderView headerView) {
        header = headerView;
        putInto(headerHolder, headerView == null ? null : headerView.getView());
    }

    public void setBottomView(IBottomView bottomView) {
        bottom = bottomView;
        putInto(bottomHolder, bottomView == null ? null : bottomView.getView());
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** Loads more by itself when the content is scrolled to its end. */
    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    /** With over-scroll on, the content can still be pulled (and springs back) where nothing would start. */
    public void setEnableOverScroll(boolean enable) {
        enableOverScroll = enable;
    }

    /** Opens the header and starts a refresh, as a full pull would (onRefresh is called now). */
    public void startRefresh() {
        if (state == REFRESHING) {
            return;
        }
        if (state == LOADING) {
            finishLoadmore();
        }
        beginRefresh(false);
    }

    /** Ends the refresh: the header finishes, then the layout closes it. */
    public void finishRefreshing() {
        if (state != REFRESHING) {
            return;
        }
        state = IDLE;
        IHeaderView finishing = header;
        if (finishing == null) {
            closeTo(null);
        } else {
            finishing.onFinish(() -> closeTo(finishing::reset));
        }
    }

    /** Same as finishRefreshing(). */
    public void onFinishRefresh() {
        finishRefreshing();
    }

    /** Ends loading more and closes the footer. */
    public void finishLoadmore() {
        if (state != LOADING) {
            return;
        }
        state = IDLE;
        IBottomView finishing = bottom;
        if (finishing == null) {
            closeTo(null);
        } else {
            finishing.onFinish();
            closeTo(finishing::reset);
        }
    }

    // ---- refresh / load more ----

    private void beginRefresh(boolean released) {
        state = REFRESHING;
        float hh = headerHeight();
        animateTo(hh, released ? HEADER : NONE, null);
        if (header != null) {
            header.startAnim(2 * hh, hh);
        }
        if (listener != null) {
            // Reported on the next pass, once the caller that started the refresh has set its state.
            post(() -> listener.onRefresh(this));
        }
    }

    private void beginLoad(boolean released) {
        state = LOADING;
        float bh = bottomHeight();
        animateTo(-bh, released ? FOOTER : NONE, null);
        if (bottom != null) {
            bottom.startAnim(2 * bh, bh);
        }
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    private void closeTo(Runnable whenClosed) {
        animateTo(0, NONE, whenClosed);
    }

    private void onSomethingScrolled() {
        if (!autoLoadMore || !enableLoadmore || state != IDLE || listener == null) {
            return;
        }
        View target = scrollTarget();
        if (target != null && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
            beginLoad(false);
        }
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == PULLING_DOWN || state == PULLING_UP || startDragIfPulled(ev.getY())) {
                    drag(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                release(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                release(false);
                return true;
            default:
                return true;
        }
    }

    private boolean startDragIfPulled(float y) {
        if (state != IDLE) {
            return false;
        }
        float dy = y - downY;
        View target = scrollTarget();
        boolean atTop = target == null || !target.canScrollVertically(-1);
        boolean atEnd = target == null || !target.canScrollVertically(1);
        if (dy > touchSlop && atTop) {
            state = PULLING_DOWN;
        } else if (dy < -touchSlop && atEnd && (enableLoadmore || enableOverScroll)) {
            state = PULLING_UP;
        } else {
            return false;
        }
        downY = y;
        cancelAnimation();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void drag(float dy) {
        if (state == PULLING_DOWN) {
            float hh = headerHeight();
            // The pull stops at twice the header height, and that same value is passed as
            // maxHeadHeight; this is a fixed ratio in this stub, while the library takes the
            // maximum from its own max-head-height setting.
            setOffset(Math.max(0, Math.min(dy * DRAG_RATE, 2 * hh)));
            float fraction = offset / hh;
            if (header != null) {
                header.onPullingDown(fraction, 2 * hh, hh);
            }
            if (listener != null) {
                listener.onPullingDown(this, fraction);
            }
        } else if (state == PULLING_UP) {
            float bh = bottomHeight();
            setOffset(-Math.max(0, Math.min(-dy * DRAG_RATE, 2 * bh)));
            if (bottom != null && enableLoadmore) {
                bottom.onPullingUp(-offset / bh, 2 * bh, bh);
            }
        }
    }

    private void release(boolean fingerUp) {
        if (state == PULLING_DOWN) {
            state = IDLE;
            if (fingerUp && offset >= headerHeight()) {
                beginRefresh(true);
            } else {
                animateTo(0, HEADER, header == null ? null : header::reset);
            }
        } else if (state == PULLING_UP) {
            state = IDLE;
            if (fingerUp && enableLoadmore && -offset >= bottomHeight()) {
                beginLoad(true);
            } else {
                animateTo(0, FOOTER, bottom == null || !enableLoadmore ? null : bottom::reset);
            }
        }
    }

    // ---- offset and its animation ----

    /** Moves to target; the releasing side's pull-releasing callbacks see every step. */
    private void animateTo(float target, int releasing, Runnable whenDone) {
        cancelAnimation();
        if (!isLaidOut() || offset == target) {
            setOffset(target);
            reportRelease(releasing);
            if (whenDone != null) {
                whenDone.run();
            }
            return;
        }
        ValueAnimator anim = ValueAnimator.ofFloat(offset, target);
        anim.setDuration(ANIM_MS);
        anim.addUpdateListener(a -> {
            setOffset((Float) a.getAnimatedValue());
            reportRelease(releasing);
        });
        anim.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator a) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (animator == a) {
                    animator = null;
                }
                if (!cancelled && whenDone != null) {
                    whenDone.run();
                }
            }
        });
        animator = anim;
        anim.start();
    }

    private void reportRelease(int releasing) {
        if (releasing == HEADER) {
            float hh = headerHeight();
            float fraction = offset / hh;
            if (header != null) {
                header.onPullReleasing(fraction, 2 * hh, hh);
            }
            if (listener != null) {
                listener.onPullDownReleasing(this, fraction);
            }
        }
        if (releasing == FOOTER && bottom != null && enableLoadmore) {
            float bh = bottomHeight();
            bottom.onPullReleasing(-offset / bh, 2 * bh, bh);
        }
    }

    private void cancelAnimation() {
        if (animator != null) {
            ValueAnimator a = animator;
            animator = null;
            a.cancel();
        }
    }

    private void setOffset(float value) {
        offset = value;
        headerHolder.setTranslationY(value);
        bottomHolder.setTranslationY(value);
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
    }

    private float restingOffset() {
        return state == REFRESHING ? headerHeight() : state == LOADING ? -bottomHeight() : 0;
    }

    private float headerHeight() {
        int h = headerHolder.getMeasuredHeight();
        return h > 0 ? h : defaultHeight;
    }

    private float bottomHeight() {
        int h = bottomHolder.getMeasuredHeight();
        return h > 0 ? h : defaultHeight;
    }

    // ---- children ----

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottomEdge) {
        super.onLayout(changed, left, top, right, bottomEdge);
        int w = right - left;
        int h = bottomEdge - top;
        headerHolder.layout(0, -headerHolder.getMeasuredHeight(), w, 0);
        bottomHolder.layout(0, h, w, h + bottomHolder.getMeasuredHeight());
        if (animator == null && state != PULLING_DOWN && state != PULLING_UP) {
            setOffset(restingOffset());
        }
        View target = scrollTarget();
        if (target != watchedList) {
            if (watchedList != null) {
                watchedList.removeOnScrollListener(listWatcher);
            }
            watchedList = target instanceof RecyclerView ? (RecyclerView) target : null;
            if (watchedList != null) {
                watchedList.addOnScrollListener(listWatcher);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    /** The hosted child: the one child that is not the header or footer holder. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerHolder && child != bottomHolder) {
                return child;
            }
        }
        return null;
    }

    /** The view whose scroll position decides whether a pull may start: the first scrolling view in the content. */
    private View scrollTarget() {
        View content = content();
        ArrayDeque<View> queue = new ArrayDeque<>();
        if (content != null) {
            queue.add(content);
        }
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView
                    || v instanceof WebView) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    private static void putInto(FrameLayout holder, View view) {
        holder.removeAllViews();
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        holder.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
