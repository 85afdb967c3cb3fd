/*
 * Binds a list of episode entries to rows that show a poster, a title and selection markers. It
 * highlights the one row whose adapter position equals selectedPosition. Callers move the
 * highlight through refresh, which stores the new position and redraws every row. The skin name,
 * read once in the constructor, picks which of two colour sets the title uses.
 */
package com.zalsaro.mobile.mobile.adapter.videoBottomAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tellato.xmedia.elements.ElementEpisodeInfo;
import com.zalsaro.mobile.R;
import com.zalsaro.widget.GifView;

import skin.SkinManager;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class VideoBottomEpisodesAdapter extends BaseQuickAdapter<ElementEpisodeInfo,
    BaseViewHolder> {

  /**
   * Adapter position of the highlighted episode. It starts at 0, so the first row is highlighted
   * until refresh is called.
   */
  public int selectedPosition;
  /**
   * True only when the skin name read in the constructor equals "news". A later skin switch does
   * not change it unless the public field is reassigned.
   */
  public boolean isNews = false;

  public VideoBottomEpisodesAdapter(int layoutResId, List<ElementEpisodeInfo> data) {
    super(layoutResId, data);
    isNews = SkinManager.getInstance().getSkinName().equals("news");
  }


  @Override
  public void convert(BaseViewHolder helper, ElementEpisodeInfo item) {
    RoundedImageView poster = helper.getView(R.id.poster);
    TextView tvTitle = helper.getView(R.id.tv_title);
    ImageView selected = helper.getView(R.id.iv_episode_selected);
    GifView gif = helper.getView(R.id.gif);
    TextView date = helper.getView(R.id.date);
    RequestOptions imageRequestOptions =
        new RequestOptions().placeholder(R.drawable.default_poster_274x154);
    Glide.with(getContext()).load(item.poster).apply(imageRequestOptions).into(poster);
    tvTitle.setText(item.name);
    // The date line is hidden on every bind, whatever the item holds.
    date.setVisibility(View.GONE);

    // Example: after refresh(3), the fourth row gets the selected colour with the tick and gif
    // visible, and every other row gets the title colour with both hidden. Each branch sets the
    // colour and both visibilities because a recycled row keeps the state of its previous item.
    if (selectedPosition == helper.getAdapterPosition()) {
      if (isNews) {
        tvTitle.setTextColor(
            getContext().getResources().getColor(R.color.skin_vod_text_selected_news));
      } else {
        tvTitle.setTextColor(getContext().getResources().getColor(R.color.skin_theme_color));
      }
      selected.setVisibility(View.VISIBLE);
      gif.setVisibility(View.VISIBLE);
    } else {
      if (isNews) {
        tvTitle.setTextColor(getContext().getResources().getColor(R.color.skin_vod_text_title_news));
      } else {
        tvTitle.setTextColor(getContext().getResources().getColor(R.color.skin_vod_text_title));
      }
      selected.setVisibility(View.GONE);
      gif.setVisibility(View.GONE);
    }
  }

  /**
   * 刷新选中的集数
   */
  public void refresh(int pos) {
    this.selectedPosition = pos;
    notifyDataSetChanged();
  }
}
