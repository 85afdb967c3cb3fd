/*
 * Renders the episode picker. Each cell shows a lock icon when the episode is locked, and then
 * either an animated playing marker or the episode label. The playing cell is found by comparing
 * its adapter position, minus one, with currentEpisode. setCurrentEpisode changes that index and
 * rebinds every cell, so the marker moves to the new episode.
 */
package com.zalsaro.mobile.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellato.xmedia.elements.ElementEpisodeInfo;
import com.zalsaro.mobile.R;
import com.zalsaro.widget.GifView;

import java.util.List;

import player.Logger;

public class EpisodesSelectAdapter extends BaseQuickAdapter<ElementEpisodeInfo, BaseViewHolder> {
    //正在播放的集数,用来判断是否是正在播放
    public int currentEpisode;
    /**
     * Compared case-insensitively with TVSERIES to choose numbered or named labels; it must not be
     * null, because convert calls equalsIgnoreCase on it.
     */
    public String contentType;
    public Context context;

    public EpisodesSelectAdapter(int layoutResId, List<ElementEpisodeInfo> data, int currentEpisode, String contentType, Context context) {
        super(layoutResId, data);
        this.currentEpisode = currentEpisode;
        this.contentType = contentType;
        this.context = context;
        Logger.log(">>>>>currentEpisode",currentEpisode + "");
    }

    @Override
    public void convert(BaseViewHolder helper, ElementEpisodeInfo item) {
        TextView textView = helper.getView(R.id.number);
        GifView playingImg = helper.getView(R.id.playing_img);
        ImageView lockImg = helper.getView(R.id.lock_img);
        lockImg.setVisibility(item.isLock ? View.VISIBLE : View.GONE);
        //第0项是标题
        if (helper.getAdapterPosition() - 1 == currentEpisode) {
            playingImg.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            textView.setTextColor(context.getResources().getColor(R.color.skin_theme_color));
        } else {
            textView.setVisibility(View.VISIBLE);
            playingImg.setVisibility(View.INVISIBLE);
            textView.setTextColor(context.getResources().getColor(R.color.skin_main_text_color));
        }
        // Series cells are labelled with their adapter position, so with the header at 0 the first
        // episode reads 1. Other types show the episode name, and their label stays visible even
        // on the playing cell.
        if (contentType.equalsIgnoreCase("TVSERIES")) {
            textView.setText(helper.getAdapterPosition() + "");
        } else {
            textView.setText(item.name);
            textView.setVisibility(View.VISIBLE);
        }
    }

    public int getCurrentEpisode() {
        return currentEpisode;
    }

    public void setCurrentEpisode(int currentEpisode) {
        this.currentEpisode = currentEpisode;
        notifyDataSetChanged();
    }
}
