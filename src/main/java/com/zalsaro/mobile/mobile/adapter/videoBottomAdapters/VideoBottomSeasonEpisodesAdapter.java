/*
 * Lists the episodes of a season with a poster and a title, both read through each item's
 * getEpisodeInfo. The title of the row at selectedPosition uses the theme colour and all others
 * are white. It starts with no row highlighted (-1) and has no tick, gif or skin check.
 */
package com.zalsaro.mobile.mobile.adapter.videoBottomAdapters;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.mobile.R;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import model.SeasonEpisodeItem;

public class VideoBottomSeasonEpisodesAdapter extends BaseQuickAdapter<SeasonEpisodeItem, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no title is highlighted until refresh is given a real
     * index.
     */
    public int selectedPosition=-1;

    public VideoBottomSeasonEpisodesAdapter(int layoutResId, List<SeasonEpisodeItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SeasonEpisodeItem item) {
        RoundedImageView poster = helper.getView(R.id.poster);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView date = helper.getView(R.id.date);
        RequestOptions imageRequestOptions = new RequestOptions().placeholder(R.drawable.default_poster_274x154);
        // getEpisodeInfo is called twice per bind, and its result must be non-null for every item
        // or these lines throw.
        Glide.with(getContext()).load(item.getEpisodeInfo().poster).apply(imageRequestOptions).into(poster);
        tvTitle.setText(item.getEpisodeInfo().name);
        date.setVisibility(View.GONE);

        // Both branches set the colour because a recycled row keeps the colour of the item it
        // showed before.
        if (selectedPosition == helper.getAdapterPosition()) {
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.skin_theme_color));
        } else {
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.white));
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
