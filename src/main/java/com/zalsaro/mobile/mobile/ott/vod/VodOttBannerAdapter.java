/*
 * Adapter for menu recommend content items on BaseQuickAdapter, created with layout resource 0;
 * convert binds nothing, and only subclasses or same-package code can construct it.
 */
package com.zalsaro.mobile.mobile.ott.vod;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellato.xmedia.elements.ElementMenuInfo;

public class VodOttBannerAdapter extends BaseQuickAdapter<ElementMenuInfo.MenuRecommendContentInfo, BaseViewHolder> {
    @Override
    public void convert(@NonNull BaseViewHolder helper, ElementMenuInfo.MenuRecommendContentInfo contentInfo) {

    }

    protected VodOttBannerAdapter() {
        super(0);
    }
}
