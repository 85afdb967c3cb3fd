/*
 * Binds each VideoData item to a list row holding a VideoView placeholder, a play count and a
 * praise count, and reports user actions through two optional listeners. Tapping a placeholder
 * releases whatever the shared VideoManager is playing, attaches that row's view and reports the
 * row position to the play listener, which is expected to supply the playable data. The comparator
 * finds the playing row by the position stamped during binding. A row detached from its window
 * hands its video to a floating tiny window. Tapping the praise count flips the item's DrmEnabled
 * flag and moves its Quality count by one.
 */
package com.zalsaro.mobile.mobile.shortvideo;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.player.player.signlePlayer.VideoManager;
import com.zalsaro.mobile.player.player.signlePlayer.VideoView;

import java.util.List;

import window.WindowType;

import player.OrientationDetector;
import videoplayer.VideoData;
import videoplayer.VideoViewFilter;
import videoplayer.VideoViewListener;

public class ShortVideoAdapter extends BaseQuickAdapter<VideoData, BaseViewHolder> {

    /**
     * Receives the adapter position after a praise tap has already changed the item's flag and
     * count; when null, the tap only updates the row.
     */
    public OnPraiseListener praiseListener;

    public OnPlayListener playListener;

    /**
     * Show only one instance of the video can be playing.
     */
    public VideoViewFilter comparator = new VideoViewFilter() {
        @Override
        public boolean accepts(VideoView videoView) {

            // Matches by position alone. If the manager holds data at position 3, only a view
            // whose data convert stamped with 3 is accepted. A missing view, missing data or any
            // thrown exception counts as no match.
            try {
                VideoData playingDataTag = VideoManager.getInstance().getPlayerData();
                if (playingDataTag == null || videoView == null) {
                    return false;
                }
                VideoData videoDataTag = videoView.getData();
                return (videoDataTag != null && playingDataTag.getPosition() == videoDataTag.getPosition());
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    };

    public ShortVideoAdapter(int layoutResId, List<VideoData> data, OrientationDetector detector) {
        super(layoutResId, data);
    }

    @Override
    public BaseViewHolder createBaseViewHolder(View view) {
        return super.createBaseViewHolder(view);
    }

    @Override
    public void convert(BaseViewHolder holder, VideoData data) {
        // The comparator compares this position, so it is stamped again on every bind as rows are
        // recycled.
        data.setPosition(holder.getAdapterPosition());
        VideoView videoView = holder.getView(R.id.video_view);
        videoView.setData(data);
        videoView.setWindowType(WindowType.LIST);
        videoView.setVideoType("SHORT VIDEO");
        videoView.setComparator(comparator);
        videoView.setVideoTitle(data.getVideoName());
        videoView.showPlaceholder(data.getPoster(), data.getVideoName());
        // The holder is captured so that playVideo reads the adapter position at tap time, not at
        // bind time.
        videoView.setOnPlaceholderClickListener(() -> playVideo(videoView, holder));
        videoView.setOnWindowDetachedListener(new VideoViewListener() {

            private void scrollTo(int position) {
                getRecyclerView().smoothScrollToPosition(position);
            }

            @Override
            public void onVideoViewReady(VideoView videoView) {
                // On detach, a new view with the same data opens as a tiny window, and the
                // manager's data is pointed at it. Closing that window scrolls the list to the
                // position the window reports.
                VideoView tinyView = new VideoView(getContext());
                VideoData videoData = videoView.getData();
                tinyView.setData(videoData);
                tinyView.setVideoTitle(videoData.getVideoName());
                tinyView.setVideoType("SHORT VIDEO");
                VideoManager.getInstance().setPlayerData(videoView.getData());
                tinyView.enterTinyWindowMode();
                tinyView.setOnTinyWindowCloseListener(position -> scrollTo(position));
            }
        });

        holder.setText(R.id.play_count, data.getMediaId());
        holder.setText(R.id.praise_count, data.getQuality() + "");
        TextView praiseCount = holder.getView(R.id.praise_count);

        praiseCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the flag off, a tap shows the selected icon and adds one. With it on, the
                // tap shows the default icon and subtracts one. At a count of 0 the subtract
                // branch returns after swapping the icon, leaving the count, the flag and the
                // listener untouched.
                if (!data.isDrmEnabled()) {
                    Drawable drawableDefault = getContext().getResources().getDrawable(R.drawable.skin_shortvideo_praise_select, null);
                    praiseCount.setCompoundDrawablesWithIntrinsicBounds(drawableDefault, null, null, null);
                    data.setQuality(data.getQuality() + 1);
                    holder.setText(R.id.praise_count, data.getQuality() + "");

                } else {
                    Drawable drawableDefault = getContext().getResources().getDrawable(R.drawable.skin_shortvideo_praise_default, null);
                    praiseCount.setCompoundDrawablesWithIntrinsicBounds(drawableDefault, null, null, null);
                    if (data.getQuality() - 1 < 0) {
                        return;
                    }
                    data.setQuality(data.getQuality() - 1);
                    holder.setText(R.id.praise_count, data.getQuality() + "");
                }
                // The flag flips after the count moves and before the listener runs, so the
                // listener reads the new state.
                data.setDrmEnabled(!data.isDrmEnabled());
                if (praiseListener != null) {
                    praiseListener.onPraise(holder.getAdapterPosition());
                }
            }
        });

        // Sets the icon from the stored flag on every bind, so a recycled row never keeps the
        // previous item's icon.
        if (data.isDrmEnabled()) {
            Drawable drawableDefault = getContext().getResources().getDrawable(R.drawable.skin_shortvideo_praise_select, null);
            praiseCount.setCompoundDrawablesWithIntrinsicBounds(drawableDefault, null, null, null);
        } else {
            Drawable drawableDefault = getContext().getResources().getDrawable(R.drawable.skin_shortvideo_praise_default, null);
            praiseCount.setCompoundDrawablesWithIntrinsicBounds(drawableDefault, null, null, null);
        }
    }

    private void playVideo(VideoView videoView, BaseViewHolder holder) {
        // Releasing first stops any earlier row before this view is attached, so only one player
        // is active.
        VideoManager
                .getInstance()
                .release();
        VideoManager.getInstance().setAspectRatio(0);
        VideoManager.getInstance().attachVideoView(videoView);
        if (playListener != null) {
            playListener.onPlay(holder.getAdapterPosition());
        }
    }

    public void setPlayListener(OnPlayListener playListener) {
        this.playListener = playListener;
    }

    public void setPraiseListener(OnPraiseListener praiseListener) {
        this.praiseListener = praiseListener;
    }

    public interface OnPraiseListener {
        void onPraise(int position);
    }

    public interface OnPlayListener {
        void onPlay(int position);
    }
}
