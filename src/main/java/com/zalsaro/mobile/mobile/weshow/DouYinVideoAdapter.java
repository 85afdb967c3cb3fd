/*
 * Binds VideoData items to list-mode VideoView rows that show a poster placeholder, and hands a
 * row's view to the shared VideoManager either when the placeholder is tapped or when a caller
 * asked for that position through setPendingPlay. setPendingPlay stores the position and listener
 * and then requests a rebind of that row. convert attaches the view when it binds that row,
 * reports the start and clears the request.
 */
package com.zalsaro.mobile.mobile.weshow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.player.player.signlePlayer.VideoManager;
import com.zalsaro.mobile.player.player.signlePlayer.VideoView;

import java.util.List;

import window.WindowType;
import videoplayer.VideoData;

/**
 * Binds each item to a list-mode VideoView; only one item plays at a time, through the shared
 * VideoManager.
 */
public class DouYinVideoAdapter extends BaseQuickAdapter<VideoData, BaseViewHolder> {

    /**
     * -1 means no pending request; setPendingPlay sets it and convert puts it back to -1 once that
     * row has started.
     */
    public int pendingPlayPosition = -1;
    public OnPlayStartListener playStartListener;

    public DouYinVideoAdapter(int layoutResId, List<VideoData> data) {
        super(layoutResId, data);
    }

    public void setPendingPlay(int position, OnPlayStartListener listener) {
        pendingPlayPosition = position;
        playStartListener = listener;
        notifyItemChanged(position);
    }

    /**
     * Releasing before attaching leaves a single active video; aspect ratio 1 matches the
     * pending-play path in convert.
     */
    private void startPlaying(VideoView videoView, final BaseViewHolder holder) {
        VideoManager.getInstance().release();
        VideoManager.getInstance().setAspectRatio(1);
        VideoManager.getInstance().attachVideoView(videoView);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoData item) {
        // Stores the bound adapter position on the item so player data can be matched back to a
        // row by position.
        item.setPosition(helper.getAdapterPosition());
        VideoView videoView = helper.getView(R.id.video_view);
        videoView.setData(item);
        videoView.setWindowType(WindowType.LIST);
        videoView.setVideoType("EMPTY");
        videoView.setVideoTitle(item.getVideoName());
        videoView.showPlaceholder(item.getPoster(), item.getVideoName());
        videoView.setOnPlaceholderClickListener(() -> startPlaying(videoView, helper));
        // Start playback on the item requested through setPendingPlay once it is bound
        if (pendingPlayPosition == helper.getAdapterPosition()) {
            VideoManager.getInstance().release();
            VideoManager.getInstance().setAspectRatio(1);
            VideoManager.getInstance().attachVideoView(videoView);
            if (playStartListener != null) {
                playStartListener.onPlayStart(helper.getAdapterPosition());
            }
            // Cleared so a later rebind of the same row, such as after scrolling, does not release
            // and restart playback.
            pendingPlayPosition = -1;
        }
    }

    public interface OnPlayStartListener {
        void onPlayStart(int position);
    }

}
