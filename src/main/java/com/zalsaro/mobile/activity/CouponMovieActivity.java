/*
 * On create it builds an empty list shared with the adapter and a three-column grid, then asks the
 * presenter for goods of the coupon category with the arguments 0 and 20. The presenter answers
 * through onGoodsLoaded, which replaces the list's contents in place and tells the adapter to
 * redraw. The other two listener callbacks do nothing here.
 */
package com.zalsaro.mobile.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tellato.xmedia.elements.ElementIntegralGoods;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.R2;
import com.zalsaro.mobile.mobile.adapter.CouponsMovieAdapter;
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout;
import com.zalsaro.mobile.player.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.element.listener.IntegralGoodsListener;
import app.presenter.IntegralPresenter;

/**
 * Shows a three-column grid of the coupon goods, loaded through the points presenter.
 */
public class CouponMovieActivity extends BaseActivity<IntegralGoodsListener, IntegralPresenter> implements IntegralGoodsListener {
    /** The goods category of the coupons. */
    private static final String COUPON_CATEGORY = "voucher";

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * This same instance is handed to the adapter, so it must be changed in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    public List<ElementIntegralGoods> couponList;
    public CouponsMovieAdapter adapter;

    @Override
    public int provideContentViewId() {
        return R.layout.activity_coupon_movie;
    }

    @Override
    public IntegralPresenter createPresenter() {
        return new IntegralPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbar("VIP COUPONS");
        // The list and adapter must exist before the load starts, since onGoodsLoaded writes to
        // both.
        initRecyclerView();
        presenter.loadGoodsList(COUPON_CATEGORY, 0, 20);
    }

    public final void initRecyclerView() {
        couponList = new ArrayList<>();
        adapter = new CouponsMovieAdapter(R.layout.item_coupons_movie, couponList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onGoodsLoaded(ArrayList<ElementIntegralGoods> goodsList) {
        // Clearing first makes each result replace the grid rather than append to it.
        couponList.clear();
        couponList.addAll(goodsList);
        adapter.notifyDataSetChanged();
    }

    /** Only the goods list is loaded here; the balance and refresh calls are not made. */
    @Override
    public void onPointsChanged(int clientPoints) {
    }

    /**
     * Refresh requests are ignored on this screen.
     */
    @Override
    public void onGoodsRefresh() {
    }
}
