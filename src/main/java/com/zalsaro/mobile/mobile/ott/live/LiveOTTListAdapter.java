/*
 * Binds each live channel into a list-mode VideoView that first shows a poster placeholder.
 * Tapping it releases the shared VideoManager player, attaches this view, and reports the row
 * position to clickListener, which starts the play-auth request. The comparator lets a VideoView
 * tell whether it shows the player's current data by comparing stored positions. When a playing
 * view detaches, a tiny floating VideoView carries on with the same data, and closing it scrolls
 * the list back to that row.
 */
package com.zalsaro.mobile.mobile.ott.live;

import androidx.recyclerview.widget.RecyclerView;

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

public class LiveOTTListAdapter extends BaseQuickAdapter<VideoData, BaseViewHolder> {

    public PlayClickListener clickListener;

    /**
     * Two VideoViews count as the same when their data share a position, the one written in
     * convert. Null data or any exception gives false.
     */
    public VideoViewFilter comparator = new VideoViewFilter() {
        @Override
        public boolean accepts(VideoView other) {
            try {
                VideoData playerData = VideoManager.getInstance().getPlayerData();
                if (playerData == null || other == null) {
                    return false;
                }
                VideoData otherData = other.getData();
                if (otherData == null) {
                    return false;
                }
                return playerData.getPosition() == otherData.getPosition();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    };

    public LiveOTTListAdapter(int layoutResId, List<VideoData> data, OrientationDetector detector) {
        super(layoutResId, data);
    }


    /**
     * 点击占位图开始播放
     */
    private void startPlayback(VideoView view) {
        // Releasing first means only one view holds the shared player at a time.
        VideoManager.getInstance().release();
        VideoManager.getInstance().attachVideoView(view);

        if (clickListener != null) {
            VideoData data = view.getData();
            // view.getData() is non-null here because convert sets the data before installing this
            // click handler.
            clickListener.onPlayClick(view, data.getPosition());
        }
    }

    @Override
    public void convert(BaseViewHolder helper, VideoData item) {
        // The adapter position is stored on the item so the comparator and the fragment's
        // videoList lookup use the same index. It is rewritten on every bind.
        item.setPosition(helper.getAdapterPosition());

        VideoView videoView = helper.getView(R.id.player_view);
        videoView.setData(item);
        videoView.setWindowType(WindowType.LIST);
        videoView.setVideoType("LIVE");
        videoView.setComparator(comparator);
        videoView.setVideoTitle(item.getVideoName());
        videoView.showPlaceholder(item.getPoster(), item.getVideoName());
        videoView.setOnPlaceholderClickListener(() -> startPlayback(videoView));

        // When the list view detaches, a fresh VideoView takes the same data into a tiny window,
        // and that data is recorded as the player's current data.
        videoView.setOnWindowDetachedListener(new VideoViewListener() {
            @Override
            public void onVideoViewReady(final VideoView view) {
                VideoView tv = new VideoView(getContext());
                VideoData data = view.getData();
                tv.setData(data);
                tv.setVideoTitle(data.getVideoName());
                tv.setVideoType("LIVE");

                VideoManager.getInstance().setPlayerData(view.getData());
                tv.enterTinyWindowMode();
                // The close callback passes a position, which scrollTo uses to bring that row back
                // into view.
                tv.setOnTinyWindowCloseListener(
                    LiveOTTListAdapter.this::scrollTo
                );
            }
        });
    }

    /**
     * getRecyclerView needs the adapter to be attached; the fragment attaches it before
     * setAdapter.
     */
    private void scrollTo(int position) {
        RecyclerView rv = getRecyclerView();
        rv.smoothScrollToPosition(position);
    }

    public interface PlayClickListener {
        void onPlayClick(VideoView view, int position);
    }

    public void setClickListener(PlayClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
