package cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.tellato.cast.R;
import com.zalsaro.activity.TabletHomeActivity;
import com.zalsaro.mobile.activity.VodActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.cast.playback.PlaybackController;
import app.common.state.CastConnectionState;
import stubs.server.StubServer;

/** Job 1: the cast button opens the device list; with no Google Play services the sender finds no device. */
@RunWith(RobolectricTestRunner.class)
public class CastEntryTest {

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
    @Config(qualifiers = "normal-port")
    public void vodPlayerCastButtonOpensAnEmptyDeviceList() throws Exception {
        VodActivity vod = CastTestSupport.openVod("v101");
        assertEquals(CastConnectionState.NO_DEVICES_AVAILABLE,
                PlaybackController.INSTANCE.getCastState().getSessionState().getValue());

        vod.playerView.controlView.castView.performClick();
        Dialog dialog = CastTestSupport.latestDialog();
        assertTrue(dialog instanceof cast.dialog.ConnectDeviceDialog);
        assertTrue(dialog.isShowing());
        RecyclerView devices = dialog.findViewById(R.id.recyclerView);
        assertEquals(0, devices.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletHomeCastButtonOpensTheTabletDeviceList() {
        Activity home = Robolectric.buildActivity(TabletHomeActivity.class).setup().get();
        home.findViewById(R.id.castView).performClick();
        assertTrue(CastTestSupport.latestDialog() instanceof app.cast.dialog.ConnectDeviceDialog);
    }
}
