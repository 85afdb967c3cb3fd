/*
 * Binding base for a details screen built from VodDetailsData. It holds the data shown and
 * twenty-four views, which the subclass passes in through one constructor and fills in
 * setVodDetails. Most are text views; the others include two player views in a frame, a rating
 * bar, a favorite check box, a comment list with its edit box and send image, a scroll view, and a
 * ViewStubProxy for a layout inflated later.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.VodDetailsData;

public abstract class VodDetailsBinding extends ViewDataBinding {
    // variables
    public VodDetailsData vodDetails;
    public final android.widget.TextView descriptionView;
    public final android.widget.TextView shortDescription;
    /**
     * The one view whose checked state, rather than its text or visibility, is bound from the
     * data.
     */
    public final android.widget.CheckBox favoriteCheckBox;
    public final android.widget.TextView commentEdit;
    public final android.widget.RelativeLayout commentEditParent;
    public final androidx.recyclerview.widget.RecyclerView commentRecyclerView;
    public final android.widget.ImageView commentSend;
    public final android.widget.TextView commentsTitle;
    public final android.widget.TextView directorView;
    public final android.widget.TextView directorName;
    public final android.widget.TextView onlineYearView;
    /**
     * playerParent, playerView and playerViewAd are bound to no data; they are only exposed for
     * callers to drive.
     */
    public final android.widget.FrameLayout playerParent;
    public final com.zalsaro.player.PlayerView playerView;
    public final com.zalsaro.adPlayer.PlayerAdView playerViewAd;
    public final com.zalsaro.common.views.RatingBarX ratingBar;
    public final android.widget.LinearLayout ratingContainer;
    public final android.widget.TextView actorView;
    public final android.widget.TextView actorName;
    public final com.zalsaro.widget.MarqueeTextView marqueeName;
    /**
     * Wraps a ViewStub rather than a view: the layout behind it exists only once the stub is
     * inflated, and that layout's binding, if any, is reached through getBinding.
     */
    public final androidx.databinding.ViewStubProxy vodDetailsBottomContainer;
    public final androidx.core.widget.NestedScrollView vodInfoParent;
    public final android.widget.TextView screenwriterView;
    public final android.widget.TextView screenwriterName;
    public final android.widget.TextView onlineYearText;

    /**
     * Takes the twenty-four views in a fixed order that the subclass must match, and stores each
     * one as given.
     */
    public VodDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView descriptionView, android.widget.TextView shortDescription, android.widget.CheckBox favoriteCheckBox, android.widget.TextView commentEdit, android.widget.RelativeLayout commentEditParent, androidx.recyclerview.widget.RecyclerView commentRecyclerView, android.widget.ImageView commentSend, android.widget.TextView commentsTitle, android.widget.TextView directorView, android.widget.TextView directorName, android.widget.TextView onlineYearView, android.widget.FrameLayout playerParent, com.zalsaro.player.PlayerView playerView, com.zalsaro.adPlayer.PlayerAdView playerViewAd, com.zalsaro.common.views.RatingBarX ratingBar, android.widget.LinearLayout ratingContainer, android.widget.TextView actorView, android.widget.TextView actorName, com.zalsaro.widget.MarqueeTextView marqueeName, androidx.databinding.ViewStubProxy vodDetailsBottomContainer, androidx.core.widget.NestedScrollView vodInfoParent, android.widget.TextView screenwriterView, android.widget.TextView screenwriterName, android.widget.TextView onlineYearText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
        this.shortDescription = shortDescription;
        this.favoriteCheckBox = favoriteCheckBox;
        this.commentEdit = commentEdit;
        this.commentEditParent = commentEditParent;
        this.commentRecyclerView = commentRecyclerView;
        this.commentSend = commentSend;
        this.commentsTitle = commentsTitle;
        this.directorView = directorView;
        this.directorName = directorName;
        this.onlineYearView = onlineYearView;
        this.playerParent = playerParent;
        this.playerView = playerView;
        this.playerViewAd = playerViewAd;
        this.ratingBar = ratingBar;
        this.ratingContainer = ratingContainer;
        this.actorView = actorView;
        this.actorName = actorName;
        this.marqueeName = marqueeName;
        this.vodDetailsBottomContainer = vodDetailsBottomContainer;
        this.vodInfoParent = vodInfoParent;
        this.screenwriterView = screenwriterView;
        this.screenwriterName = screenwriterName;
        this.onlineYearText = onlineYearText;
    }
    /**
     * The shown implementation stores the details, sets dirty bit 0x1 and requests a rebind.
     */
    public abstract void setVodDetails(VodDetailsData VodDetails);
}
