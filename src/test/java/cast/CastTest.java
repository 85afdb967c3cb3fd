package cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellato.cast.R;
import com.tellato.cast.bean.framework.MediaItem;
import com.zalsaro.activity.TabletHomeActivity;
import com.zalsaro.mobile.activity.HomeActivity;
import com.zalsaro.mobile.activity.VodActivity;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cast.playback.PlaybackController;
import app.cast.playback.PlaybackState;
import app.common.state.CastConnectionState;
import cast.google.GoogleCastImpl;
import stubs.server.StubServer;

/**
 * The cast jobs from the screens that open them. No cast device or Play services here: the sender finds no device;
 * a connected session is the state GoogleCastImpl posts once one is up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class CastTest {

    private StubServer server;
    private PlaybackState playback;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        // The cast state is one process-wide object: start from an empty queue and the sender's own state.
        playback = PlaybackController.INSTANCE.getPlayback();
        playback.reset();
        GoogleCastImpl.INSTANCE.publishState();
        idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Job 1: the VOD player's cast button opens the device list, which finds no device. */
    @Test
    public void vodPlayerCastButtonOpensAnEmptyDeviceList() throws Exception {
        VodActivity vod = openVod("v101");
        assertEquals(CastConnectionState.NO_DEVICES_AVAILABLE,
                PlaybackController.INSTANCE.getCastState().getSessionState().getValue());

        vod.playerView.controlView.castView.performClick();
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof cast.dialog.ConnectDeviceDialog);
        assertTrue(dialog.isShowing());
        assertEquals(0, ((RecyclerView) dialog.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** Job 1 on a tablet: DialogLauncher picks the tablet device list. */
    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletHomeCastButtonOpensTheTabletDeviceList() {
        Activity home = Robolectric.buildActivity(TabletHomeActivity.class).setup().get();
        home.findViewById(R.id.castView).performClick();
        assertTrue(latestDialog() instanceof app.cast.dialog.ConnectDeviceDialog);
    }

    /** Job 2: while connected, the VOD player's cast button queues every episode of the series, in order. */
    @Test
    public void addToListQueuesEveryEpisodeOfTheSeries() throws Exception {
        VodActivity vod = openVod("v201");
        connected();

        vod.playerView.controlView.castView.performClick();
        Dialog add = latestDialog();
        assertTrue(add instanceof cast.dialog.AddMediaDialog);
        add.findViewById(R.id.addToList).performClick();
        Dialog choice = latestDialog();
        assertTrue(choice instanceof cast.dialog.AddMediaListDialog);
        choice.findViewById(R.id.allMedia).performClick();
        idle();

        List<String> queued = new ArrayList<>();
        for (MediaItem item : playback.getMediaList().getValue()) {
            queued.add(item.getContentId() + " " + item.getName());
        }
        assertEquals(List.of("v201e1 Arrival", "v201e2 Low Tide", "v201e3 Lighthouse"), queued);
    }

    /** Job 3: while connected, the home cast button opens the remote; it shows the playing item and edits the queue. */
    @Test
    public void remoteShowsThePlayingItemAndDeletingItFromTheQueueClearsIt() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MediaItem one = item("v101", "One");
        MediaItem two = item("v102", "Two");
        // What the sender posts once the receiver plays the first of two queued items.
        playback.getMediaList().setValue(new ArrayList<>(Arrays.asList(one, two)));
        playback.getCurrentItem().setValue(one);
        connected();

        home.findViewById(R.id.cast_button).performClick();
        Dialog remote = latestDialog();
        assertTrue(remote instanceof cast.dialog.CastConnectedDialog);
        assertEquals("One", ((TextView) remote.findViewById(R.id.title)).getText().toString());

        remote.findViewById(R.id.mediaList).performClick();
        Dialog queue = latestDialog();
        assertTrue(queue instanceof cast.dialog.MediaListDialog);
        assertEquals("1/2", ((TextView) queue.findViewById(R.id.playingPosition)).getText().toString());

        queue.findViewById(R.id.enterDelete).performClick();
        RecyclerView rows = queue.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).performClick();
        queue.findViewById(R.id.tv_delete).performClick();
        idle();

        assertEquals(Arrays.asList(two), playback.getMediaList().getValue());
        assertNull(playback.getCurrentItem().getValue());
        assertEquals("0/1", ((TextView) queue.findViewById(R.id.playingPosition)).getText().toString());
    }

    /** Job 4: while the receiver plays the title the VOD player shows, the player stops and the cast overlay covers it. */
    @Test
    public void receiverPlayingThisTitleInterruptsTheLocalPlayer() throws Exception {
        VodActivity vod = openVod("v101");
        assertEquals(View.GONE, vod.castController.getVisibility());

        connected();
        playback.getCurrentItem().setValue(item("v101", "The Quiet Orchard"));
        playback.getPlayState().setValue(app.common.state.PlaybackState.PLAY);
        idle();

        assertTrue(vod.castController.getInterruptPlay());
        assertEquals(View.VISIBLE, vod.castController.getVisibility());
    }

    private static VodActivity openVod(String contentId) throws Exception {
        VodActivity vod = Robolectric.buildActivity(VodActivity.class,
                new Intent().putExtra("contentId", contentId)).setup().get();
        TabletAccountTestSupport.await(() -> vod.vodInfo != null);
        return vod;
    }

    private static void connected() {
        PlaybackController.INSTANCE.getCastState().getSessionState().setValue(CastConnectionState.CONNECTED);
        idle();
    }

    private static MediaItem item(String contentId, String name) {
        return new MediaItem(contentId, contentId, "vod", name, null, false, false, null, null, null, null, null, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog latestDialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }
}
