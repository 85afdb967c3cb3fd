/*
 * Finds the required recycler view and swipe refresh layout in the source view and assigns them to
 * the activity's fields. unbind clears those fields and the stored activity.
 */
package com.zalsaro.mobile.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout;

public class CouponMovieActivity_ViewBinding implements Unbinder {
    public CouponMovieActivity target;

    public CouponMovieActivity_ViewBinding(CouponMovieActivity couponMovieActivity, View view) {
        this.target = couponMovieActivity;
        couponMovieActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        couponMovieActivity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CouponMovieActivity couponMovieActivity = this.target;
        // A null target means unbind already ran, so a second call fails fast instead of clearing
        // the fields twice.
        if (couponMovieActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        couponMovieActivity.recyclerView = null;
        couponMovieActivity.swipeRefreshLayout = null;
    }
}
