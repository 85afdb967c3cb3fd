/*
 * Checks the portrait settings sheet that PlayerSettingController uses when not full screen. The
 * test fills a PlaySourceInfo with three play infos and one language video and shows the
 * controller with a listener that records every callback. It reads rows by binding view holders
 * straight from each adapter. It then checks which quality rows remain and the first subtitle row.
 * A speed click must both report the speed and move the full-screen dialog's speed selection.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellato.xmedia.elements.ElementContentInfo.VideoInfo;
import com.tellato.xmedia.elements.ElementPlayInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.player.settings.AdapterHolder;
import app.player.settings.PlayerSettingController;
import app.player.settings.SettingListener;
import player.model.PlaySourceInfo;

/** On the phone: the portrait settings sheet the phone player opens, and its link to the full-screen dialog. */
@RunWith(RobolectricTestRunner.class)
public class PhonePlayerSettingsTest {

    /**
     * Every listener callback appends here, so comparing the whole list also proves that no other
     * callback fired.
     */
    private final List<Object> picked = new ArrayList<>();

    @Test
    public void sheetListsPlayableQualitiesAndHandsOnTheSpeed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlaySourceInfo source = new PlaySourceInfo(activity);
        // Three cases: a playable h264 stream, an hevc stream, and an h264 stream whose URL is
        // empty.
        source.setPlayInfos(Arrays.asList(playInfo("720P", "http://127.0.0.1/720.m3u8", "h264"),
                playInfo("1080P", "http://127.0.0.1/1080.m3u8", "hevc"), playInfo("480P", "", "h264")));
        VideoInfo english = new VideoInfo();
        english.languageCode = "en";
        // One English video; only row 0 of the subtitles is checked below, and that row is
        // Default.
        source.setLanguageVideos(new ArrayList<>(Arrays.asList(english)));

        PlayerSettingController controller = new PlayerSettingController();
        controller.show(source, activity, "VOD", new SettingListener() {
            @Override public void onSpeedChanged(float speed) { picked.add(speed); }
            @Override public void onQualityChanged(int qId) { picked.add(qId); }
            @Override public void onPlayInfoSelected(ElementPlayInfo playInfo, boolean isdownload, int id) { picked.add(playInfo); }
            @Override public void onVideoSelected(VideoInfo videoInfo) { picked.add(videoInfo); }
            @Override public void onVideoChanged(VideoInfo videoInfo) { picked.add(videoInfo); }
        });
        // Set after show, so the sheet checked below is the one for portrait mode.
        controller.setFullScreen(false);

        AdapterHolder sheet = controller.getSettingMenu();
        assertTrue(sheet.dialog.isShowing());
        // without H.265 support only the h264 stream with a URL is offered
        assertEquals(1, sheet.qualityRecycler.getAdapter().getItemCount());
        assertEquals("720P", rowText(sheet.qualityRecycler, 0));
        // Default heads the subtitle list whatever videos follow it.
        assertEquals("Default", rowText(sheet.subtitlesRecycler, 0));

        // speeds are 0.5X, 1.0X (selected), 1.5X, 2.0X
        row(sheet.speedRecycler, 2).performClick();
        // Exactly one entry, the Float 1.5f from onSpeedChanged; a stray quality or video callback
        // would lengthen the list and fail this.
        assertEquals(Arrays.asList((Object) 1.5f), picked);
        // A click on the sheet also moves the full-screen dialog's speed adapter to position 2, so
        // both views agree on the speed.
        assertEquals(2, controller.getSettingDialog().getSpeedAdapter().selectedPosition);
    }

    /**
     * Sets only quality name, URL and codec; every other field keeps its default.
     */
    private static ElementPlayInfo playInfo(String quality, String url, String codec) {
        ElementPlayInfo info = new ElementPlayInfo();
        info.qualityName = quality;
        info.playUrl = url;
        info.vcodec = codec;
        return info;
    }

    /**
     * Creates a holder of view type 0 under a throwaway FrameLayout and binds it at position, so
     * the row's text and click handler exist without layout or scrolling; the cast expects each
     * row's itemView to be a TextView.
     */
    private static TextView row(RecyclerView recycler, int position) {
        RecyclerView.Adapter adapter = recycler.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(recycler.getContext()), 0);
        adapter.bindViewHolder(holder, position);
        return (TextView) holder.itemView;
    }

    /**
     * Text of the row bound at position, via row.
     */
    private static String rowText(RecyclerView recycler, int position) {
        return row(recycler, position).getText().toString();
    }
}
