/*
 * Runs two Robolectric checks against a stub server started fresh for each test, with a user
 * signed in through the login screen and the local PlayerError table emptied first. One opens a
 * home-row title in VodActivity, taps the shortcut button, and checks that the player stops
 * wanting to play while the capture dialog is up and resumes when it closes. The other restarts
 * the server with play-auth's media base redirected, waits for the Retry state, and reads back the
 * single error row that the failure left. Teardown clears the older client's token before it stops
 * the server.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.player.player.playerView.PlayerView;
import com.zalsaro.network.bean.player.PlayerError;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.pay.ScreenDialog;
import stubs.server.StubServer;

/**
 * A signed-in user's free title: the player's screenshot button pauses the title under the capture
 * dialog, and a stream that fails to load (play-auth pointing where there is no media) leaves its error record
 * in the local store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class PlayRecordTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        SmallVideoDetailActivityTest.signIn(server, "rex@example.com");
        // Emptying the table here is what lets the second test assert exactly one record, since
        // rows left by an earlier test would otherwise be counted.
        LitePal.deleteAll(PlayerError.class);
    }

    @After
    public void tearDown() {
        // The token is held on an instance from newInstance, and clearing it here keeps a
        // signed-in token from carrying into the next test.
        XMediaAPIManager.newInstance().setToken("");
        server.stop();
    }

    @Test
    public void screenshotButtonPausesUnderTheCaptureDialog() throws Exception {
        VodActivity vod = Robolectric.buildActivity(VodActivity.class,
                VodActivityTest.tapHomeRow("The Quiet Orchard")).setup().get();
        PlayerView player = vod.playerView;
        // A non-null currentUrl means the player has been handed a stream, so the capture is taken
        // of a loaded title.
        TabletAccountTestSupport.await(() -> player.currentUrl != null);
        vod.findViewById(R.id.shortcut).performClick();
        TabletAccountTestSupport.await(() -> player.screenCaptureHelper.screenshotDialog.isShowing());
        ScreenDialog capture = player.screenCaptureHelper.screenshotDialog;
        assertEquals(View.VISIBLE, capture.saveLayout.getVisibility());
        // getPlayWhenReady false is how ExoPlayer reports a pause.
        assertFalse(player.player.getPlayWhenReady());

        capture.closeButton.performClick();
        assertFalse(capture.isShowing());
        // Closing the dialog by itself must set it back to true, with no tap on play.
        assertTrue(player.player.getPlayWhenReady());
    }

    @Test
    public void failedStreamLeavesItsErrorRecord() throws Exception {
        // play-auth now points at an address where the stand-in has no media
        String data;
        // The server's default data is read as text so that one key can be placed in front of its
        // contents.
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The running server holds the default port, so it must stop before a new one can bind to
        // it.
        server.stop();
        server = StubServer.start(StubServer.DEFAULT_PORT,
                "{\"mediaBase\": \"${base}gone/\"," + data.substring(data.indexOf('{') + 1));
        // The restarted server does not know the account yet, so the user is registered and signed
        // in again.
        SmallVideoDetailActivityTest.signIn(server, "rex@example.com");
        VodActivity vod = Robolectric.buildActivity(VodActivity.class,
                VodActivityTest.tapHomeRow("The Quiet Orchard")).setup().get();
        TextView action = vod.findViewById(R.id.state_control_button);
        // Retry being both the label and shown is the cue that loading failed, and the error row
        // is read only after it appears.
        TabletAccountTestSupport.await(() -> "Retry".contentEquals(action.getText()) && action.isShown());

        List<PlayerError> errors = LitePal.findAll(PlayerError.class);
        assertEquals(1, errors.size());
        // Checking for a non-empty id first stops the equality below from passing on two empty
        // values.
        assertFalse(vod.videoId.isEmpty());
        assertEquals(vod.videoId, errors.get(0).getPlayCode());
        // a source error (ExoPlaybackException.TYPE_SOURCE) at the quality that was playing
        assertEquals("0", errors.get(0).getErrorCode());
        assertFalse(vod.playerView.qualityName.isEmpty());
        assertEquals(vod.playerView.qualityName, errors.get(0).getQuailty());
    }
}
