/*
 * Binds schedule entries to rows showing the name, description and start time, then styles each
 * row. The styling depends on three things: whether LiveActivity reports time-shift mode, the row
 * type fixed at construction, and the two positions selectedPosition and reviewBoundary. The
 * selected row gets the animated marker and selected text; in time-shift mode some other rows get
 * the live_review drawable beside the time. Every setter stores its value and calls
 * notifyDataSetChanged, so all rows are rebound with the new state.
 */
package com.zalsaro.mobile.mobile.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellato.xmedia.elements.live.ElementScheduleInfo;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.activity.LiveActivity;
import com.zalsaro.widget.GifView;

import java.util.List;

public class LiveCatchUpAdapter extends BaseQuickAdapter<ElementScheduleInfo, BaseViewHolder> {

    public final Context context;
    public int reviewBoundary;// Live回看边界
    public int selectedPosition;// 回看选中的位置
    public final int type;

    public LiveCatchUpAdapter(int layoutResId, Context context, List<ElementScheduleInfo> data, int type) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, ElementScheduleInfo item) {
        TextView title = (TextView) helper.getView(R.id.tv_title);
        TextView info = (TextView) helper.getView(R.id.info);
        TextView time = (TextView) helper.getView(R.id.time);
        GifView gifView = helper.getView(R.id.gif);

        title.setText(item.scheduleName);
        info.setText(item.description);
        time.setText(item.startTime);

        // Outside time-shift mode no row gets the review drawable; only type 2 highlights the
        // selected row, and every other type clears the marker and selection.
        if (!LiveActivity.isTimeShift()) {
            if (type == 2) {
                if (selectedPosition == helper.getAdapterPosition()) {
                    gifView.setVisibility(View.VISIBLE);
                    time.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    title.setSelected(true);
                    info.setSelected(true);
                } else {
                    gifView.setVisibility(View.GONE);
                    time.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    title.setSelected(false);
                    info.setSelected(false);
                }
            } else {
                gifView.setVisibility(View.GONE);
                time.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                title.setSelected(false);
                info.setSelected(false);
            }
        } else {
            // In time-shift mode the types differ: type 2 uses both selection and boundary, type 1
            // only the selection, and type 3 neither.
            if (type == 2) {
                if (selectedPosition == helper.getAdapterPosition()) {
                    gifView.setVisibility(View.VISIBLE);
                    time.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    title.setSelected(true);
                    info.setSelected(true);
                } else if (reviewBoundary <= helper.getAdapterPosition()) {
                    gifView.setVisibility(View.GONE);
                    time.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    title.setSelected(false);
                    info.setSelected(false);
                } else {
                    gifView.setVisibility(View.GONE);
                    Drawable drawableLeft = context.getResources().getDrawable(R.drawable.live_review, null);
                    // The drawable is passed in the top slot, so it appears above the time text.
                    time.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
                    title.setSelected(false);
                    info.setSelected(false);
                }
            } else if (type == 3) {
                gifView.setVisibility(View.GONE);
                time.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                title.setSelected(false);
            } else if (type == 1) {
                if (selectedPosition == helper.getAdapterPosition()) {
                    gifView.setVisibility(View.VISIBLE);
                    time.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    title.setSelected(true);
                } else {
                    // Every unselected type 1 row gets the review drawable whatever reviewBoundary
                    // holds.
                    gifView.setVisibility(View.GONE);
                    Drawable drawableLeft = context.getResources().getDrawable(R.drawable.live_review, null);
                    time.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
                    title.setSelected(false);
                }
            }
        }
    }

    /**
     * Sets selection and boundary to the same position, so in type 2 time-shift mode rows before
     * it show the review drawable and rows after it stay plain.
     */
    public void setPlaybackPositions(int playbackPositions) {
        selectedPosition = playbackPositions;
        reviewBoundary = playbackPositions;
        notifyDataSetChanged();
    }

    public void setReviewBoundary(int reviewBoundary) {
        this.reviewBoundary = reviewBoundary;
        notifyDataSetChanged();
    }


    @Override
    public BaseViewHolder createBaseViewHolder(View view) {
        return super.createBaseViewHolder(view);
    }

    /**
     * Changes only the highlighted row; the boundary, and with it the type 2 review drawables,
     * stays where it was.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }



}
