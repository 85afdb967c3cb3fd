/*
 * Builds the option lists for a player settings dialog: fixed screen-ratio and speed choices made
 * at construction, plus play URLs, tracks and captions set later from outside. Labels come from
 * string resources through a weakly held Context, which must still be reachable whenever the
 * constructor or setCaptions runs.
 */
package app.player;

import android.content.Context;

import com.zalsaro.player.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import player.model.EpisodeItem;
import player.model.PlayUrlInfo;
import player.model.SpeedOption;

/** Player setting option data */
public class PlayerSettingData {

    /**
     * Weak so this object does not keep the Context alive; getContext returns null once the
     * Context is collected.
     */
    public final WeakReference<Context> contextRef;

    public final List<ScreenRatioOption> screenRatios;

    public List<SpeedOption> speeds;

    public List<PlayUrlInfo> playUrls;

    public List<EpisodeItem> tracks;

    public List<EpisodeItem> captions;

    public PlayerSettingData(Context context) {
        contextRef = new WeakReference<>(context);
        screenRatios = new ArrayList<>();
        // The mode values are 0, 1, 4 and 5 and are not contiguous, so a ratio's position in the
        // list differs from its mode.
        screenRatios.add(
                new ScreenRatioOption(
                        getContext().getString(R.string.dialog_original),
                        0));
        screenRatios.add(
                new ScreenRatioOption(
                        getContext().getString(R.string.dialog_full_screen),
                        1));
        screenRatios.add(
                new ScreenRatioOption("16:9", 4));
        screenRatios.add(
                new ScreenRatioOption("4:3", 5));

        speeds = new ArrayList<>();
        speeds.add(new SpeedOption("0.5X", 0.5f));
        speeds.add(new SpeedOption("1.0X", 1f));
        speeds.add(new SpeedOption("1.5X", 1.5f));
        speeds.add(new SpeedOption("2.0X", 2f));
    }

    public final Context getContext() {
        return contextRef.get();
    }

    public List<PlayUrlInfo> getPlayUrls() {
        return this.playUrls;
    }

    public void setPlayUrls(List<PlayUrlInfo> playUrls) {
        this.playUrls = playUrls;
    }

    public List<EpisodeItem> getTracks() {
        return tracks;
    }

    public void setTracks(List<EpisodeItem> tracks) {
        this.tracks = tracks;
    }

    public List<EpisodeItem> getCaptions() {
        return captions;
    }

    public void setCaptions(List<EpisodeItem> captions) {
        this.captions = captions;
        // Inserts a default entry with an empty id at index 0 of the caller's own list, and only
        // when that list is non-empty; a null or empty list is stored unchanged. The list must
        // accept add, and passing the same list twice inserts a second default entry.
        if (captions != null && captions.size() > 0) {
            EpisodeItem item = new EpisodeItem();
            item.id = "";
            item.language = getContext().getString(R.string.dialog_default);
            captions.add(0, item);
        }
    }

    public List<ScreenRatioOption> getScreenRatios() {
        return screenRatios;
    }

    public List<SpeedOption> getSpeeds() {
        return speeds;
    }

    @Override
    public String toString() {
        return "PlayerSettingData{"
                + "playUrlList="
                + playUrls
                + ", tracks="
                + tracks
                + ", captions="
                + captions
                + ", screenRatio="
                + screenRatios
                + ", speedList="
                + speeds
                + ", contextWeakReference="
                + contextRef
                + '}';
    }
}
