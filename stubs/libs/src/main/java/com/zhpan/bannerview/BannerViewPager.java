// Stand-in for BannerViewPager (com.zhpan.bannerview), written from the app's callers.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * A banner over androidx ViewPager2: pages come from a BaseBannerAdapter, a row of dots marks the
 * current page, a click on a page reaches the page-click listener with the item's position, and with
 * auto play the pages turn every few seconds (wrapping to the first) while the host lifecycle is
 * resumed. The setters chain; create(items) shows the items.
 */
public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {
    /**
     * This interval is fixed; the library lets setInterval change it.
     */
    private static final long AUTO_PLAY_INTERVAL_MS = 3000;

    /** Hears a click on a page; position is the item's index in the list given to create/refreshData. */
    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final ViewPager2 pager;
    private final LinearLayout indicator;
    private BaseBannerAdapter<T, VH> adapter;
    private OnPageClickListener pageClickListener;
    private boolean autoPlay;
    private boolean resumed = true;
    private Lifecycle lifecycle;
    private final LifecycleEventObserver lifecycleObserver = (owner, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) {
            resumed = true;
        } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
            resumed = false;
        }
        schedulePlay();
    };
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                // This smooth-scrolls from the last page back across every page to the first; the
                // library's banner loops on to the first page by default.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            }
            schedulePlay();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
                schedulePlay(); // a page turned by hand gets a full interval too
            }
        });
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        schedulePlay();
        return this;
    }

    /** Auto play runs only while this lifecycle is resumed. */
    public BannerViewPager<T, VH> setLifecycleRegistry(Lifecycle lifecycle) {
        if (this.lifecycle != null) {
            this.lifecycle.removeObserver(lifecycleObserver);
        }
        this.lifecycle = lifecycle;
        resumed = lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        lifecycle.addObserver(lifecycleObserver);
        return this;
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        this.adapter = adapter;
        adapter.setPageClick(this::onPageClicked);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        indicator.setVisibility(visibility);
        return this;
    }

    /** Space, in pixels, between neighbouring pages while they move. */
    public BannerViewPager<T, VH> setPageMargin(int margin) {
        pager.setPageTransformer(new MarginPageTransformer(margin));
        return this;
    }

    public BannerViewPager<T, VH> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        pager.registerOnPageChangeCallback(callback);
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        return this;
    }

    /** Shows the items (copied); setAdapter must come first. */
    public void create(List<? extends T> items) {
        if (adapter == null) {
            throw new IllegalStateException("setAdapter must be called before create");
        }
        pager.setAdapter(adapter);
        refreshData(items);
    }

    /** Replaces the items (copied) and goes back to the first page. */
    public void refreshData(List<? extends T> items) {
        if (adapter == null) {
            return;
        }
        adapter.setItems(items);
        buildDots(adapter.getItemCount());
        pager.setCurrentItem(0, false);
        markDot(0);
        schedulePlay();
    }

    private void onPageClicked(int position) {
        if (pageClickListener != null) {
            pageClickListener.onPageClick(position);
        }
    }

    private void schedulePlay() {
        removeCallbacks(nextPage);
        if (autoPlay && resumed && isAttachedToWindow() && adapter != null && adapter.getItemCount() > 1) {
            postDelayed(nextPage, AUTO_PLAY_INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedulePlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private void buildDots(int count) {
        indicator.removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(0xFFFFFFFF);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
    }

    private void markDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
