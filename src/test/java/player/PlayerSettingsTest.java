/*
 * Binds a PlayerSettingData to the tablet SettingView and checks the rows that its quality,
 * subtitle and speed lists bind. The listener records every callback in picked, so the final check
 * also shows that no other callback fired. Rows are read by creating and binding view holders
 * straight from each adapter, with no layout.
 */
package player;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.widget.SettingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.player.PlayerSettingData;
import app.subscription.PlayerEventListener;
import player.model.EpisodeItem;
import player.model.PlayUrlInfo;

/** The tablet player's settings panel. */
@RunWith(RobolectricTestRunner.class)
public class PlayerSettingsTest {

    /**
     * Each callback appends its argument, so one expected entry means exactly one callback.
     */
    private final List<Object> picked = new ArrayList<>();

    @Test
    public void panelShowsQualitiesAndDefaultCaptionAndHandsOnTheSpeed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SettingView settingView = new SettingView(activity);
        settingView.setOnSettingClickListener(new PlayerEventListener() {
            @Override public void onTrackSelected(EpisodeItem item) { picked.add(item); }
            @Override public void onPlayerState(int layer) { picked.add(layer); }
            @Override public void onTrackChanged(EpisodeItem item) { picked.add(item); }
            @Override public void onPlaybackError(PlayUrlInfo info, boolean isSwitch, int err) { picked.add(info); }
            @Override public void onProgress(float position) { picked.add(position); }
        });

        PlayerSettingData data = new PlayerSettingData(activity);
        // 720P has a real URL and is the default; 1080P's playUrl is the text lock and it is not
        // the default, and only 720P is listed below.
        data.setPlayUrls(Arrays.asList(url("720P", "http://127.0.0.1/720.m3u8", true), url("1080P", "lock", false)));
        EpisodeItem english = new EpisodeItem();
        english.language = "English";
        english.url = "http://127.0.0.1/en.srt";
        // One caption; the panel puts a Default row before it, so English is row 1.
        data.setCaptions(new ArrayList<>(Arrays.asList(english)));
        // Bound after the listener is set, so any callback the rows fire reaches picked.
        settingView.bind(data);

        // One quality row, the 720P entry.
        assertEquals(1, settingView.qualityRecycler.getAdapter().getItemCount());
        assertEquals("720P", rowText(settingView.qualityRecycler, 0));
        assertEquals("Default", rowText(settingView.subtitlesRecycler, 0));
        assertEquals("English", rowText(settingView.subtitlesRecycler, 1));

        // speeds are 0.5X, 1.0X (selected), 1.5X, 2.0X
        rowView(settingView.speedRecycler, 2).performClick();
        // The click on speed row 2 reaches the listener as the single Float 1.5f.
        assertEquals(Arrays.asList((Object) 1.5f), picked);
    }

    /**
     * Codec is fixed to h264, so the quality filter can only turn on URL and default.
     */
    private static PlayUrlInfo url(String quality, String playUrl, boolean isDefault) {
        PlayUrlInfo info = new PlayUrlInfo();
        info.qualityName = quality;
        info.playUrl = playUrl;
        info.codec = "h264";
        info.isDefault = isDefault;
        return info;
    }

    /**
     * Creates a holder of view type 0 under a throwaway FrameLayout and binds it, so the row
     * exists with its text and click handler.
     */
    private static View rowView(RecyclerView recycler, int position) {
        RecyclerView.Adapter adapter = recycler.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(recycler.getContext()), 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Same as rowView, cast to TextView for its text.
     */
    private static String rowText(RecyclerView recycler, int position) {
        return ((TextView) rowView(recycler, position)).getText().toString();
    }
}
