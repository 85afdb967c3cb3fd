/*
 * Fills each category cell, built from the layout resource passed to the constructor, with the
 * category's name; the data list is handed straight to BaseQuickAdapter.
 */
package com.zalsaro.mobile.mobile.ott.vod;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellato.xmedia.elements.ElementCategoryInfo;
import com.zalsaro.mobile.R;

import java.util.List;

public class VodRecommendCategoryAdapter extends BaseQuickAdapter<ElementCategoryInfo, BaseViewHolder> {

    public VodRecommendCategoryAdapter(int layoutResId, @Nullable List<ElementCategoryInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ElementCategoryInfo categoryInfo) {
        TextView categoryName = helper.getView(R.id.tv_category_name);
        // A null categoryName leaves the cell's text empty.
        categoryName.setText(categoryInfo.categoryName);
    }
}
