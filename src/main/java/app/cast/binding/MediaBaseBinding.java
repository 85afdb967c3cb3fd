/*
 * An abstract base that keeps eighteen typed view references for the phone cast remote, so other
 * code can use the views whichever concrete binding class creates them. Its constructor passes the
 * binding component, the root and the count of observed fields to ViewDataBinding and stores each
 * view it is given. It looks up no views itself, so the subclass must find them before calling it.
 */
package app.cast.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the phone cast remote: the playing item, its seek bars and times, the playback buttons
 * and the device, list, settings and quality buttons.
 */
public abstract class MediaBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.ImageView deviceButton;
    @NonNull
    public final android.widget.TextView durationTime;
    @NonNull
    public final android.widget.ImageView episodeListButton;
    @NonNull
    public final android.widget.ImageView playNext;
    @NonNull
    public final android.widget.ImageView playPrevious;
    @NonNull
    public final android.widget.ImageView playState;
    @NonNull
    public final android.widget.TextView positionTime;
    @NonNull
    public final android.widget.ImageView poster;
    @NonNull
    public final androidx.cardview.widget.CardView posterCard;
    /**
     * A Barrier is a ConstraintLayout helper rather than a drawn view; it gives other views an
     * edge to line up against, set by the views it references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier seekbarBottom;
    @NonNull
    public final android.widget.ImageView settingsButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView stopPlay;
    @NonNull
    public final android.widget.FrameLayout timeLayout;
    @NonNull
    public final android.widget.SeekBar timeShiftSeekBar;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.SeekBar vodSeekBar;
    @NonNull
    public final android.widget.ImageView qualityButton;

    /**
     * Each view is assigned by its position in the argument list, so arguments of the same type
     * given in the wrong order would still compile but fill the wrong fields.
     */
    public MediaBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView closeButton,
        android.widget.ImageView deviceButton,
        android.widget.TextView durationTime,
        android.widget.ImageView episodeListButton,
        android.widget.ImageView playNext,
        android.widget.ImageView playPrevious,
        android.widget.ImageView playState,
        android.widget.TextView positionTime,
        android.widget.ImageView poster,
        androidx.cardview.widget.CardView posterCard,
        androidx.constraintlayout.widget.Barrier seekbarBottom,
        android.widget.ImageView settingsButton,
        androidx.appcompat.widget.AppCompatTextView stopPlay,
        android.widget.FrameLayout timeLayout,
        android.widget.SeekBar timeShiftSeekBar,
        android.widget.TextView titleView,
        android.widget.SeekBar vodSeekBar,
        android.widget.ImageView qualityButton) {
        // The binding component is typed Object here and is passed on to ViewDataBinding
        // unchanged, along with the root and the observed-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.deviceButton = deviceButton;
        this.durationTime = durationTime;
        this.episodeListButton = episodeListButton;
        this.playNext = playNext;
        this.playPrevious = playPrevious;
        this.playState = playState;
        this.positionTime = positionTime;
        this.poster = poster;
        this.posterCard = posterCard;
        this.seekbarBottom = seekbarBottom;
        this.settingsButton = settingsButton;
        this.stopPlay = stopPlay;
        this.timeLayout = timeLayout;
        this.timeShiftSeekBar = timeShiftSeekBar;
        this.titleView = titleView;
        this.vodSeekBar = vodSeekBar;
        this.qualityButton = qualityButton;
    }
}
