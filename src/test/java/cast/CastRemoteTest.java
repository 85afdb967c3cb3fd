package cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellato.cast.R;
import com.tellato.cast.bean.framework.MediaItem;
import com.zalsaro.mobile.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import app.cast.playback.PlaybackController;
import app.cast.playback.PlaybackState;
import cast.dialog.CastConnectedDialog;
import cast.dialog.MediaListDialog;
import stubs.server.StubServer;

/** Job 3: while connected, the home cast button opens the remote, which shows what the receiver plays and edits its queue. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class CastRemoteTest {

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
    public void remoteShowsThePlayingItemAndDeletingItFromTheQueueClearsIt() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MediaItem one = CastTestSupport.item("v101", "One");
        MediaItem two = CastTestSupport.item("v102", "Two");
        // What the sender posts once the receiver plays the first of two queued items.
        PlaybackState playback = PlaybackController.INSTANCE.getPlayback();
        playback.getMediaList().setValue(new ArrayList<>(Arrays.asList(one, two)));
        playback.getCurrentItem().setValue(one);
        CastTestSupport.connected();

        home.findViewById(R.id.cast_button).performClick();
        Dialog remote = CastTestSupport.latestDialog();
        assertTrue(remote instanceof CastConnectedDialog);
        assertEquals("One", ((TextView) remote.findViewById(R.id.title)).getText().toString());

        remote.findViewById(R.id.mediaList).performClick();
        Dialog queue = CastTestSupport.latestDialog();
        assertTrue(queue instanceof MediaListDialog);
        assertEquals("1/2", ((TextView) queue.findViewById(R.id.playingPosition)).getText().toString());

        queue.findViewById(R.id.enterDelete).performClick();
        RecyclerView rows = queue.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).performClick();
        queue.findViewById(R.id.tv_delete).performClick();
        CastTestSupport.idle();

        assertEquals(Arrays.asList(two), playback.getMediaList().getValue());
        assertNull(playback.getCurrentItem().getValue());
        assertEquals("0/1", ((TextView) queue.findViewById(R.id.playingPosition)).getText().toString());
    }
}
