// Stand-in for BannerViewPager (com.zhpan.bannerview), written from the app's callers.
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A banner page's holder; bindData is what BaseBannerAdapter.onBind calls unless the adapter overrides onBind. */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(T data, int position, int pageSize);
}
