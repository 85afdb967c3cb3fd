/*
 * Declares the views of a program-guide row: an icon, a scrolling title, a container, and start
 * and end time labels. It also holds a schedule entry and an adapter reference for a subclass to
 * use. No setter is declared here, and the getter returns mSchedule exactly as stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.adapter.liveFragment.EpgInfoAdapter;
import com.zalsaro.network.bean.ChannelEpgListData;
import com.zalsaro.widget.MarqueeTextView;

public abstract class AbstractEpgItemBinding extends ViewDataBinding {
	@NonNull
	public final ImageView iconImage;
	@NonNull
	public final MarqueeTextView marqueeTitle;
	public final RelativeLayout container;
	@NonNull
	public final TextView startTimeText;
	@NonNull
	public final TextView endTimeText;
    public ChannelEpgListData.Schedule mSchedule;

    public ChannelEpgListData.Schedule getSchedule() {
        return mSchedule;
    }
    /**
     * Public and mutable; this class neither assigns nor reads it.
     */
    public EpgInfoAdapter epgAdapter;
	public AbstractEpgItemBinding(
        Object obj,
        View view,
        int i,
        ImageView iconImage,
        MarqueeTextView marqueeTitle,
        RelativeLayout container,
        TextView startTimeText,
        TextView endTimeText
    ) {
        super(obj, view, i);
        this.iconImage = iconImage;
        this.marqueeTitle = marqueeTitle;
		this.container = container;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
    }
}
