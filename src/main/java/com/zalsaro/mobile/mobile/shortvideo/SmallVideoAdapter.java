/*
 * Binds VideoData items to list rows whose VideoView placeholder shows poster, name, duration and
 * MediaId, along with praise, comment and username text. User actions go to optional listeners. A
 * placeholder tap releases the shared VideoManager, attaches the row's view and reports its
 * position to the play listener; the comparator finds the playing row by the position stamped
 * during binding. A praise tap requires a non-empty user token. Without one, it only asks the
 * praise listener for a login. With one, it flips the item's DrmEnabled flag and moves its Quality
 * count by one. The more button reports the row position.
 */
package com.zalsaro.mobile.mobile.shortvideo;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.player.player.signlePlayer.VideoManager;
import com.zalsaro.mobile.player.player.signlePlayer.VideoView;

import java.util.List;

import window.WindowType;

import videoplayer.VideoData;
import videoplayer.VideoViewFilter;
import videoplayer.VideoViewListener;

public class SmallVideoAdapter extends BaseQuickAdapter<VideoData, BaseViewHolder> {

    public Activity activity;
    public OnPlayListener playListener;
    public OnPraiseListener praiseListener;
    public OnMoreClickListener moreListener;
    public OnShareClickListener shareListener;

    /**
     * Show only one instance of the video can be playing.
     */
    public VideoViewFilter comparator = new VideoViewFilter() {
        @Override
        public boolean accepts(VideoView videoView) {

            // Accepts a view only when its data carries the same position as the manager's current
            // data. A missing view, missing data or any thrown exception counts as no match.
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

    public SmallVideoAdapter(int layoutResId, List<VideoData> data, FragmentActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, VideoData data) {
        // The comparator reads this position, so it is stamped again on every bind as rows are
        // recycled.
        data.setPosition(holder.getAdapterPosition());
        VideoView videoView = holder.getView(R.id.video_view);
        videoView.setData(data);
        videoView.setWindowType(WindowType.LIST);
        videoView.setVideoType("SHORT VIDEO");
        videoView.setComparator(comparator);
        videoView.setVideoTitle(data.getVideoName());
        videoView.showPlaceholderWithInfo(data.getPoster(), data.getVideoName(), data.getDuration(), data.getMediaId());
        // The holder is captured so the adapter position is read at tap time.
        videoView.setOnPlaceholderClickListener(() -> playVideo(videoView, holder));
        videoView.setOnWindowDetachedListener(new VideoViewListener() {

            private void scrollTo(int position) {
                getRecyclerView().smoothScrollToPosition(position);
            }

            @Override
            public void onVideoViewReady(VideoView videoView) {
                // On detach, playback moves to a new tiny-window view with the same data, which
                // also becomes the manager's data. Closing the window scrolls the list to the
                // position it reports.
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

        holder.setText(R.id.praise_count, data.getQuality() + "");
        TextView praiseView = holder.getView(R.id.praise_count);
        // The Resolution field fills the comment count and DrmToken fills the user name.
        holder.setText(R.id.comment_count, data.getResolution() + "");
        holder.setText(R.id.username, data.getDrmToken());

        praiseView.setOnClickListener(view -> onPraiseClicked(data, praiseView, holder, view));
        // Selected state follows the stored flag on every bind, clearing whatever a recycled row
        // showed before.
        praiseView.setSelected(data.isDrmEnabled());

        addChildClickViewIds(R.id.more);
        // Reads the adapter position at tap time; with no more listener set, the tap does nothing.
        holder.getView(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreListener != null) {
                    moreListener.onMoreClick(holder.getAdapterPosition());
                }
            }
        });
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

    private void onPraiseClicked(VideoData data, TextView praiseView, BaseViewHolder holder, View view) {


        // Without a token nothing on screen changes; only onLoginRequired is called.
        if (UserInfoUtils.getToken().isEmpty()) {
            if (praiseListener != null) {
                praiseListener.onLoginRequired();
            }
            return;
        }
        // With the flag off, a tap selects the view and adds one. With it on, the tap deselects
        // the view and subtracts one. At a count of 0 it returns after deselecting, leaving the
        // count, the flag and the listener untouched.
        if (!data.isDrmEnabled()) {
            praiseView.setSelected(true);
            data.setQuality(data.getQuality() + 1);

        } else {
            praiseView.setSelected(false);
            if (data.getQuality() - 1 < 0) {
                return;
            }
            data.setQuality(data.getQuality() - 1);
        }
        // The text and flag change before the listener runs, so the listener sees the new state.
        holder.setText(R.id.praise_count, data.getQuality() + "");
        data.setDrmEnabled(!data.isDrmEnabled());
        if (praiseListener != null) {
            praiseListener.onPraise(holder.getAdapterPosition());
        }
    }

    public void setPlayListener(OnPlayListener playListener) {
        this.playListener = playListener;
    }

    public void setPraiseListener(OnPraiseListener praiseListener) {
        this.praiseListener = praiseListener;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        moreListener = listener;
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        shareListener = listener;
    }

    public interface OnPraiseListener {
        void onPraise(int position);

        /**
         * Called instead of onPraise when the user taps without a token.
         */
        void onLoginRequired();
    }

    public interface OnPlayListener {
        void onPlay(int position);
    }

    public interface OnMoreClickListener {
        void onMoreClick(int position);
    }

    public interface OnShareClickListener {
    }
}
