/*
 * Adapter that holds a list of strings and shows each one in a row built from the layout resource
 * passed to the constructor.
 */
package com.zalsaro.mobile.mobile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CouponsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CouponsAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

    }

}
