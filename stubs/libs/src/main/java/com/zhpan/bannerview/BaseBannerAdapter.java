// Stand-in for BannerViewPager (com.zhpan.bannerview), written from the app's callers.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a BannerViewPager: each page is inflated from getLayoutId, held by createViewHolder and
 * bound by onBind. The adapter keeps its own copy of the items.
 */
public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {
    private final List<T> items = new ArrayList<>();
    private OnPageClick pageClick;

    interface OnPageClick {
        void onPageClick(int position);
    }

    public abstract int getLayoutId(int viewType);

    public abstract VH createViewHolder(View itemView, int viewType);

    /** Binds one page; by default the holder binds it. */
    protected void onBind(VH holder, T data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // ViewPager2 requires pages that fill it.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        VH holder = createViewHolder(itemView, viewType);
        itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (pageClick != null && position != RecyclerView.NO_POSITION) {
                pageClick.onPageClick(position);
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        onBind(holder, items.get(position), position, items.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    void setItems(List<? extends T> newItems) {
        List<T> copy = newItems == null ? new ArrayList<>() : new ArrayList<>(newItems);
        items.clear();
        items.addAll(copy);
        notifyDataSetChanged();
    }

    void setPageClick(OnPageClick click) {
        pageClick = click;
    }
}
