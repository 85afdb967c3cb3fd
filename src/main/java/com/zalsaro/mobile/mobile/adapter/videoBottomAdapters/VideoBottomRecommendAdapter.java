/*
 * Binds recommended content items to rows with a corner mark, a poster and the item's name. Glide
 * loads the poster with a fixed placeholder. The adapter keeps no selection state, so each bind
 * redraws the row from its item alone.
 */
package com.zalsaro.mobile.mobile.adapter.videoBottomAdapters;

import android.widget.ImageView;
import android.widget.TextView;

import app.ui.list.CornerMarkHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellato.xmedia.elements.ElementContentInfo;
import com.zalsaro.mobile.R;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class VideoBottomRecommendAdapter
    extends BaseQuickAdapter<ElementContentInfo, BaseViewHolder> {

  public VideoBottomRecommendAdapter(int layoutResId,
      List<ElementContentInfo> arrayList) {
    super(layoutResId, arrayList);
  }

  @Override
  public void convert(BaseViewHolder helper, ElementContentInfo item) {
    // A helper is built around this row's root view on each bind and asked to draw the content
    // mark for the item.
    new CornerMarkHelper(helper.itemView, getContext()).bindContentMark(item);

    ImageView poster = helper.getView(R.id.poster);
    TextView tvTitle = helper.getView(R.id.tv_title);
    RequestOptions imageRequestOptions = new RequestOptions().placeholder(
        R.drawable.default_poster_274x154);
    // The placeholder fills the poster view until the image at item.poster has loaded.
    Glide.with(getContext()).load(item.poster).apply(imageRequestOptions).into(poster);
    tvTitle.setText(item.name);
  }
}
