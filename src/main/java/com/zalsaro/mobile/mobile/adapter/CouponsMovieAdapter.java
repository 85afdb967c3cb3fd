package com.zalsaro.mobile.mobile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellato.xmedia.elements.ElementIntegralGoods;
import com.zalsaro.mobile.R;

import java.util.List;

/**
 * Adapter over the coupon goods; each cell shows the coupon's name and its price in points.
 */
public class CouponsMovieAdapter extends BaseQuickAdapter<ElementIntegralGoods, BaseViewHolder> {

    public CouponsMovieAdapter(int layoutResId, List<ElementIntegralGoods> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ElementIntegralGoods item) {
        helper.setText(R.id.name, item.goodsName);
        helper.setText(R.id.integral, String.valueOf(item.integral));
    }

}
