/*
 * Binds content entries to cells that show the channel name as text and a poster image. Glide
 * loads the poster from the entry's poster field asynchronously, without any placeholder options.
 */
package com.zalsaro.mobile.mobile.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellato.xmedia.elements.ElementContentInfo;
import com.zalsaro.mobile.R;

import java.util.List;

public class TVHomeAdapter extends BaseQuickAdapter<ElementContentInfo, BaseViewHolder> {
    public TVHomeAdapter(int layoutResId, List<ElementContentInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ElementContentInfo item) {
        ImageView imageView = helper.getView(R.id.poster);
        Glide.with(getContext())
                .load(item.poster)
                .into(imageView);

        helper.setText(R.id.channel_name,item.channelName);
    }
}
