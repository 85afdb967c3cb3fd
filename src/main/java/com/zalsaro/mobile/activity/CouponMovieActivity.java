package com.zalsaro.mobile.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalsaro.mobile.R;
import com.zalsaro.mobile.R2;
import com.zalsaro.mobile.mobile.adapter.CouponsMovieAdapter;
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout;
import com.zalsaro.mobile.player.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import ui.base.BasePresenter;

/**
 * Shows a three-column grid of coupon cells. No presenter is used, so createPresenter returns
 * null.
 */
public class CouponMovieActivity extends BaseActivity {
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    public List<String> couponList;
    public CouponsMovieAdapter adapter;

    @Override
    public int provideContentViewId() {
        return R.layout.activity_coupon_movie;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbar("VIP COUPONS");
        initRecyclerView();
    }

    public final void initRecyclerView() {
        couponList = new ArrayList<>();
        // Fills the grid with 20 empty strings, giving the adapter 20 cells with no coupon data.
        for (int i = 0; i < 20; i++) {
            couponList.add("");
        }
        adapter = new CouponsMovieAdapter(R.layout.item_coupons_movie, couponList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }
}
