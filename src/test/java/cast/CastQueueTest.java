package cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.tellato.cast.R;
import com.tellato.cast.bean.framework.MediaItem;
import com.zalsaro.mobile.activity.VodActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.cast.playback.PlaybackController;
import cast.dialog.AddMediaDialog;
import cast.dialog.AddMediaListDialog;
import stubs.server.StubServer;

/** Job 2: while connected, the VOD player's cast button queues the series' episodes on the receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class CastQueueTest {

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
    public void addToListQueuesEveryEpisodeOfTheSeries() throws Exception {
        VodActivity vod = CastTestSupport.openVod("v201");
        CastTestSupport.connected();

        vod.playerView.controlView.castView.performClick();
        Dialog add = CastTestSupport.latestDialog();
        assertTrue(add instanceof AddMediaDialog);
        add.findViewById(R.id.addToList).performClick();
        Dialog choice = CastTestSupport.latestDialog();
        assertTrue(choice instanceof AddMediaListDialog);
        choice.findViewById(R.id.allMedia).performClick();
        CastTestSupport.idle();

        List<String> queued = new ArrayList<>();
        for (MediaItem item : PlaybackController.INSTANCE.getPlayback().getMediaList().getValue()) {
            queued.add(item.getContentId() + " " + item.getName());
        }
        assertEquals(List.of("v201e1 Arrival", "v201e2 Low Tide", "v201e3 Lighthouse"), queued);
    }
}
