/*
 * Binds short-video rows that show a poster, a play count and a praise count, with a praise toggle
 * and a poster tap that starts playback. The item fields carry the row data as the fragment fills
 * them: mediaId holds the play-count text, quality holds the praise count and isDrmEnabled holds
 * whether the user has praised the video. A poster tap releases the shared VideoManager, attaches
 * this row's VideoView and notifies posterClickListener. playingChecker finds the view whose
 * stored position equals that of the player's current data.
 */
package com.zalsaro.mobile.mobile.weshow;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.player.player.signlePlayer.VideoManager;
import com.zalsaro.mobile.player.player.signlePlayer.VideoView;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import player.OrientationDetector;
import videoplayer.VideoData;
import videoplayer.VideoViewFilter;

public class ShortVideoAdapter extends BaseQuickAdapter<VideoData, BaseViewHolder> {

    public OnPosterClickListener posterClickListener;
    public OnPraiseClickListener praiseClickListener;

    public ShortVideoAdapter(int layoutResId, List<VideoData> data, OrientationDetector orientationDetector) {
        super(layoutResId, data);
    }

    public interface OnPraiseClickListener{
        void onClick(int position);
    }

    public interface OnPosterClickListener {
        void onClick(int position);
    }

    public void setPraiseClickListener(OnPraiseClickListener praiseClickListener) {
        this.praiseClickListener = praiseClickListener;
    }

    public void setPosterClickListener(OnPosterClickListener posterClickListener) {
        this.posterClickListener = posterClickListener;
    }

    // Accepts the view that shows the item currently held by the player
    public VideoViewFilter playingChecker = new VideoViewFilter() {
        @Override
        public boolean accepts(VideoView videoView) {
            // Any exception from the player or view lookup is printed and counted as no match.
            try {
                VideoData videoData = VideoManager.getInstance().getPlayerData();
                if (videoData == null || videoView == null) {
                    return false;
                }
                VideoData dataSource = videoView.getData();
                // Matching uses the position stored in convert, not object identity; player data
                // at position 3 accepts whichever view now holds the item bound at position 3.
                if (dataSource!=null&& videoData.getPosition() == dataSource.getPosition()) {
                    return true;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return false;
        }
    };

    @Override
    public void convert(BaseViewHolder helper, VideoData item) {
        item.setPosition(helper.getAdapterPosition());
        ImageView poster = helper.getView(R.id.poster);
        helper.setText(R.id.play_count,item.getMediaId());
        // Concatenation turns the count into text; an int argument would select the
        // string-resource overload of setText.
        helper.setText(R.id.praise_count,""+item.getQuality());
        TextView praiseView = helper.getView(R.id.praise_count);
        praiseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Drawable icon;
                // Not yet praised: the click shows the selected icon and adds one, so a count of 7
                // becomes 8.
                if (!item.isDrmEnabled()) {
                    icon = getContext().getResources().getDrawable(R.drawable.skin_shortvideo_praise_select,null);
                    praiseView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                    item.setQuality(item.getQuality()+1);
                    helper.setText(R.id.praise_count,""+item.getQuality());
                } else {
                    icon = getContext().getResources().getDrawable(R.drawable.skin_shortvideo_praise_default,null);
                    praiseView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                    // Un-praising at zero returns here: the icon changes, but the flag and count
                    // stay as they were and the listener is not called.
                    if (item.getQuality()-1 < 0){
                        return;
                    }
                    item.setQuality(item.getQuality()-1);
                    helper.setText(R.id.praise_count,""+item.getQuality());
                }
                // The flag flips after the count has changed, so the listener observes the new
                // praise state.
                item.setDrmEnabled(!item.isDrmEnabled());
                if (praiseClickListener!=null){
                    praiseClickListener.onClick(helper.getAdapterPosition());
                }
            }
        });
        // The icon is set on every bind because rows are recycled, and the previous item's icon
        // would otherwise stay.
        if (item.isDrmEnabled()) {
            Drawable icon = getContext().getResources().getDrawable(R.drawable.skin_shortvideo_praise_select,null);
            praiseView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        } else {
            Drawable icon = getContext().getResources().getDrawable(R.drawable.skin_shortvideo_praise_default,null);
            praiseView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);

        }
        RequestOptions imageRequestOptions = new RequestOptions()
                .placeholder(R.drawable.default_poster_274x154);
        // The placeholder drawable shows while Glide loads the poster.
        Glide.with(getContext()).load(item.getPoster()).apply(imageRequestOptions).into(poster);
        poster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Releasing first keeps one video playing; this row's VideoView takes the stream.
                VideoManager.getInstance().release();
                VideoManager.getInstance().attachVideoView(helper.getView(R.id.video_view));
                if (posterClickListener!=null){
                    // The position is read at click time rather than bind time, so it follows rows
                    // that have moved since binding.
                    posterClickListener.onClick(helper.getAdapterPosition());
                }
            }
        });
    }
}
