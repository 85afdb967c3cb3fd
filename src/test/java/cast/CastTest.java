package cast;

import static com.zalsaro.tablet_login.TabletAccountTestSupport.await;
import static com.zalsaro.tablet_login.TabletAccountTestSupport.nextTap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.tellato.cast.R;
import com.tellato.cast.google.ExpandedControlsActivity;
import com.zalsaro.activity.TabletHomeActivity;
import com.zalsaro.mobile.activity.SmallVideoDetailActivityTest;
import com.zalsaro.mobile.activity.VodActivity;
import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.cast.playback.PlaybackController;
import app.common.state.CastConnectionState;
import stubs.server.StubServer;

/**
 * The cast jobs from the screens that open them. Only the host is stood in (CastHost: the cast framework's context,
 * session manager and session, two receivers through a MediaRouter provider, and the receiver's answers); the app's
 * own cast classes send, listen and keep the queue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port", shadows = CastHost.class)
public class CastTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server on the default port, stopped in tearDown.
        server = StubServer.start(StubServer.DEFAULT_PORT);
        // Reset per test so receivers, sessions and received messages do not carry over.
        CastHost.reset(ApplicationProvider.getApplicationContext());
        // Cleared so a toast check sees only the toasts of its own test.
        TabletAccountTestSupport.clearToasts();
        // The framework makes its context on the sender's executor; then the provider's receivers are found.
        await(() -> PlaybackController.INSTANCE.getCastState().getDeviceList().getValue() != null
                && PlaybackController.INSTANCE.getCastState().getDeviceList().getValue().size() == 2
                && PlaybackController.INSTANCE.getCastState().getSelectedDevice().getValue() == null);
    }

    @After
    public void tearDown() {
        // The token is cleared so a signed-in test does not leave the next test, such as the guest
        // one, signed in.
        XMediaAPIManager.newInstance().setToken("");
        server.stop();
    }

    /** The VOD player's cast button lists the receivers; tapping one connects and opens the remote. */
    @Test
    public void deviceListShowsTheReceiversAndTappingOneConnects() throws Exception {
        VodActivity vod = openVod("v101");
        vod.playerView.controlView.castView.performClick();
        Dialog devices = latestDialog();
        // The phone screens use the cast.dialog dialogs; the tablet test expects the
        // app.cast.dialog ones.
        assertTrue(devices instanceof cast.dialog.ConnectDeviceDialog);
        RecyclerView rows = devices.findViewById(R.id.recyclerView);
        // The rows keep the order in which the provider reports the receivers.
        assertEquals(List.of("Living Room TV", "Kitchen Display"), List.of(text(rows, 0), text(rows, 1)));

        // The second row is tapped, so the connected name shows that the tapped row was used and
        // not simply the first.
        tapRow(rows, 1);
        await(() -> ShadowDialog.getLatestDialog() instanceof cast.dialog.CastConnectedDialog);
        assertFalse(devices.isShowing());
        assertEquals("Kitchen Display", PlaybackController.INSTANCE.getCastState().getSelectedDevice().getValue().getName());
    }

    /** A signed-in user sends the title; the receiver plays it, the remote shows it, the overlay covers the player. */
    @Test
    public void sentTitlePlaysOnTheReceiverAndTheOverlayCoversThePlayer() throws Exception {
        SmallVideoDetailActivityTest.signIn(server, "cast1@example.com");
        // The host's network is mobile data (Robolectric's default) without consent, so autoplay plays no episode.
        VodActivity vod = connected("v101");
        // The overlay stays hidden while connected until a title is sent.
        assertEquals(View.GONE, vod.castController.getVisibility());

        vod.playerView.controlView.castView.performClick();
        latestDialog().findViewById(R.id.playOnCast).performClick();
        await(() -> CastHost.received.contains("01 The Quiet Orchard") && vod.castController.getVisibility() == View.VISIBLE);
        Dialog remote = ShadowDialog.getLatestDialog();
        assertTrue(remote instanceof cast.dialog.CastConnectedDialog);
        assertEquals("The Quiet Orchard", ((TextView) remote.findViewById(R.id.title)).getText().toString());
        // The local player stays interrupted while the receiver plays.
        assertTrue(vod.castController.getInterruptPlay());
    }

    /** A series goes to the receiver as a queue; on the remote's queue, deleting the playing row plays the next. */
    @Test
    public void seriesQueueOnTheRemoteDeletesThePlayingRow() throws Exception {
        SmallVideoDetailActivityTest.signIn(server, "cast2@example.com");
        VodActivity vod = connected("v201");
        for (int sent = 1; sent <= 2; sent++) { // sent again: the rows stay, the player's new, equal item plays
            nextTap();
            vod.playerView.controlView.castView.performClick();
            latestDialog().findViewById(R.id.playOnCast).performClick();
            latestDialog().findViewById(R.id.allMedia).performClick();
            // A lambda can capture only an effectively final local, and sent changes on every
            // round.
            int times = sent;
            // Each sending plays the first episode again, so the count matches the rounds.
            await(() -> CastHost.received.stream().filter("01 Arrival"::equals).count() == times);
        }

        nextTap();
        vod.playerView.controlView.castView.performClick();
        latestDialog().findViewById(R.id.connect).performClick();
        Dialog remote = latestDialog();
        remote.findViewById(R.id.mediaList).performClick();
        Dialog queue = latestDialog();
        assertTrue(queue instanceof cast.dialog.MediaListDialog);
        TextView position = queue.findViewById(R.id.playingPosition);
        // After two sendings the queue still holds three rows, not six, and the first one is
        // playing.
        assertEquals("1/3", position.getText().toString());

        queue.findViewById(R.id.enterDelete).performClick();
        // Row 0 is the one playing.
        tapRow(queue.findViewById(R.id.recyclerView), 0);
        queue.findViewById(R.id.tv_delete).performClick();
        // Deleting the playing row moves play to the next episode and leaves two rows.
        await(() -> CastHost.received.contains("01 Low Tide") && "1/2".contentEquals(position.getText()));
        assertEquals("Low Tide", ((TextView) remote.findViewById(R.id.title)).getText().toString());
    }

    /** While connected, the framework's controls open the expanded controls that the app's options name. */
    @Test
    public void castControlsOpenTheExpandedControls() throws Exception {
        connected("v101");
        Application app = ApplicationProvider.getApplicationContext();
        // As the framework's notification and mini controller do, from the options the app gave it.
        app.startActivity(new Intent().setClassName(app, CastHost.options.getCastMediaOptions()
                .getExpandedControllerActivityClassName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ExpandedControlsActivity.class.getName(), started.getComponent().getClassName());
        // Resolving proves the activity is declared in the manifest, not only named in the
        // options.
        assertTrue(app.getPackageManager().resolveActivity(started, 0) != null);
    }

    /** On a tablet: connecting opens the cast panel; stopping there disconnects and closes all of it. */
    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletPanelDisconnectsAndCloses() throws Exception {
        Activity home = Robolectric.buildActivity(TabletHomeActivity.class).setup().get();
        home.findViewById(R.id.castView).performClick();
        Dialog devices = latestDialog();
        assertTrue(devices instanceof app.cast.dialog.ConnectDeviceDialog);
        tapRow(devices.findViewById(R.id.recyclerView), 0);
        // Nothing is playing yet, so connecting opens the no-media panel.
        await(() -> ShadowDialog.getLatestDialog() instanceof app.cast.dialog.CastDialog.NoMediaDialog);

        ShadowDialog.getLatestDialog().findViewById(R.id.stop).performClick();
        await(() -> PlaybackController.INSTANCE.getCastState().getSessionState().getValue() == CastConnectionState.NOT_CONNECTED);
        assertTrue(CastHost.received.contains("01010"));
        // Every dialog shown during the test must be closed; its class name is the failure
        // message.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.getClass().getName(), d.isShowing());
    }

    /** A guest who sends a title is told to sign in, and the title does not stay queued. */
    @Test
    public void guestSendingATitleIsToldToSignIn() throws Exception {
        VodActivity vod = connected("v101");
        vod.playerView.controlView.castView.performClick();
        latestDialog().findViewById(R.id.playOnCast).performClick();
        await(() -> "Please sign in to watch".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the queue is empty, so nothing was kept to play later.
        await(() -> PlaybackController.INSTANCE.getPlayback().getMediaList().getValue().isEmpty());
        assertFalse(CastHost.received.contains("01 The Quiet Orchard"));
    }

    /** Opens the title and connects to the first receiver through the player's cast button. */
    private static VodActivity connected(String contentId) throws Exception {
        VodActivity vod = openVod(contentId);
        vod.playerView.controlView.castView.performClick();
        tapRow(latestDialog().findViewById(R.id.recyclerView), 0);
        await(() -> ShadowDialog.getLatestDialog() instanceof cast.dialog.CastConnectedDialog);
        // Dismissed so the next latestDialog returns the dialog the test opens, not this one.
        ShadowDialog.getLatestDialog().dismiss();
        return vod;
    }

    private static VodActivity openVod(String contentId) throws Exception {
        VodActivity vod = Robolectric.buildActivity(VodActivity.class,
                new Intent().putExtra("contentId", contentId)).setup().get();
        await(() -> vod.vodInfo != null);
        return vod;
    }

    private static RecyclerView.ViewHolder row(RecyclerView rows, int position) {
        // Without measure and layout the list creates no holders, and
        // findViewHolderForAdapterPosition returns null. measure(0, 0) is an unspecified size;
        // 1000 x 2000 px leaves room for the rows used here.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows.findViewHolderForAdapterPosition(position);
    }

    private static String text(RecyclerView rows, int position) {
        return ((TextView) row(rows, position).itemView.findViewById(R.id.name)).getText().toString();
    }

    private static void tapRow(RecyclerView rows, int position) {
        row(rows, position).itemView.performClick();
    }

    private static Dialog latestDialog() throws InterruptedException {
        // nextTap runs before the latest dialog is read.
        nextTap();
        return ShadowDialog.getLatestDialog();
    }
}
