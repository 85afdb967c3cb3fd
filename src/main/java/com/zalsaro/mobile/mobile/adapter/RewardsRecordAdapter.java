/*
 * Binds each points order to a row, writing the product name, order time and points count into the
 * resolve, time and count views.
 */
package com.zalsaro.mobile.mobile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellato.xmedia.elements.ElementIntegralOrder;
import com.zalsaro.mobile.R;

import java.util.List;

public class RewardsRecordAdapter extends BaseQuickAdapter<ElementIntegralOrder, BaseViewHolder> {
    public RewardsRecordAdapter(int layoutResId, List<ElementIntegralOrder> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ElementIntegralOrder item) {
        helper.setText(R.id.resolve,item.productName);
        helper.setText(R.id.time,item.orderedTime);
        helper.setText(R.id.count,item.intergral);
    }
}
