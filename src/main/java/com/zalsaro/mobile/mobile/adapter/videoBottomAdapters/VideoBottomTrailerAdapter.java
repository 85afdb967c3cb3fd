/*
 * Shows the trailer entries of a content item as rounded posters, each loaded through Glide with a
 * placeholder. The adapter holds no selection state and no fields of its own. Each bind only
 * starts the poster load for its row, taking the image from the trailer's poster field.
 */
package com.zalsaro.mobile.mobile.adapter.videoBottomAdapters;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tellato.xmedia.elements.ElementContentInfo;
import com.zalsaro.mobile.R;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class VideoBottomTrailerAdapter extends BaseQuickAdapter<ElementContentInfo.TrailerInfo, BaseViewHolder> {

    public VideoBottomTrailerAdapter(int layoutResId, List<ElementContentInfo.TrailerInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ElementContentInfo.TrailerInfo item) {
        RoundedImageView poster = helper.getView(R.id.poster);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView date = helper.getView(R.id.date);
        RequestOptions imageRequestOptions = new RequestOptions().placeholder(R.drawable.default_poster_274x154);
        // The placeholder fills the view until the image at item.poster has loaded.
        Glide.with(getContext()).load(item.poster).apply(imageRequestOptions).into(poster);
    }
}
