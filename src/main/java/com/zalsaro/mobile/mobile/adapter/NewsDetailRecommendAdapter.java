/*
 * Holds a list of strings for a list whose rows all use the single layout resource given to the
 * constructor.
 */
package com.zalsaro.mobile.mobile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class NewsDetailRecommendAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public NewsDetailRecommendAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
    }
}
