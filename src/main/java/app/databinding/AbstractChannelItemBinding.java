/*
 * Declares the views of a channel row (name, description and a rounded poster) and holds the
 * channel and logo values a subclass binds into them. The getters return the stored fields as they
 * are. The setters belong to the subclass, which decides whether a change triggers a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.network.bean.ChannelListData;

public abstract class AbstractChannelItemBinding extends ViewDataBinding {
	@NonNull
	public final TextView descriptionText;
	@NonNull
	public final RoundedImageView posterImage;
	@NonNull
	public final TextView channelNameText;
    /**
     * The subclass reads this on each binding pass. setChannel assigns it and marks it dirty.
     */
    public ChannelListData.Channel mChannel;
    public String mLogo;

    public ChannelListData.Channel getChannel() {
        return mChannel;
    }

    public String getLogo() {
        return mLogo;
    }
	public AbstractChannelItemBinding(
        Object obj,
        View view,
        int i,
        TextView descriptionText,
        RoundedImageView posterImage,
        TextView channelNameText
    ) {
        super(obj, view, i);
        this.descriptionText = descriptionText;
        this.posterImage = posterImage;
        this.channelNameText = channelNameText;
    }

    public abstract void setLogo(@Nullable String Logo);

    public abstract void setChannel(@Nullable ChannelListData.Channel Channel);
}
