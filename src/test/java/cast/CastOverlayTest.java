package cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalsaro.mobile.activity.VodActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.cast.playback.PlaybackController;
import app.common.state.PlaybackState;
import stubs.server.StubServer;

/** Job 4: while the receiver plays the title the VOD player shows, the player stops and the cast overlay covers it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class CastOverlayTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        CastTestSupport.resetCast();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void receiverPlayingThisTitleInterruptsTheLocalPlayer() throws Exception {
        VodActivity vod = CastTestSupport.openVod("v101");
        assertEquals(View.GONE, vod.castController.getVisibility());

        CastTestSupport.connected();
        PlaybackController.INSTANCE.getPlayback().getCurrentItem().setValue(CastTestSupport.item("v101", "The Quiet Orchard"));
        PlaybackController.INSTANCE.getPlayback().getPlayState().setValue(PlaybackState.PLAY);
        CastTestSupport.idle();

        assertTrue(vod.castController.getInterruptPlay());
        assertEquals(View.VISIBLE, vod.castController.getVisibility());
    }
}
