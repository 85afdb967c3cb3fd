/*
 * Binds short-video recommendations to rows, each with a poster loaded through Glide and the
 * video's name as its title. onCreateViewHolder is overridden but hands straight back to
 * BaseQuickAdapter, so holders come from the layout id passed to the constructor.
 */
package com.zalsaro.mobile.mobile.adapter.videoBottomAdapters;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellato.xmedia.elements.ElementShortVideoInfo;
import com.zalsaro.mobile.R;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class VideoSmallVideoRecommendAdapter
    extends BaseQuickAdapter<ElementShortVideoInfo, BaseViewHolder> {

  public VideoSmallVideoRecommendAdapter(int layoutResId,
      List<ElementShortVideoInfo> recommendList) {
    super(layoutResId, recommendList);
  }

  @Override
  public void convert(BaseViewHolder helper, ElementShortVideoInfo item) {
    ImageView poster = helper.getView(R.id.poster);
    TextView tvTitle = helper.getView(R.id.tv_title);
    RequestOptions imageRequestOptions = new RequestOptions().placeholder(
        R.drawable.default_poster_274x154);
    Glide.with(getContext()).load(item.poster).apply(imageRequestOptions).into(poster);
    // The title comes from videoName, whereas the other recommendation adapter uses a name field.
    tvTitle.setText(item.videoName);
  }

  /**
   * Returns the holder the superclass builds, unchanged, for every viewType.
   */
  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return super.onCreateViewHolder(parent, viewType);
  }
}
