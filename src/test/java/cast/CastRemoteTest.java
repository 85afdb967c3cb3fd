package cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.cast.R;
import com.tellato.cast.bean.framework.MediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.cast.playback.PlaybackController;
import app.cast.playback.PlaybackState;
import cast.dialog.CastConnectedDialog;
import cast.dialog.MediaListDialog;
import dialog.DialogLauncher;

/** Job 3: the remote shows what the receiver plays and edits its queue. */
@RunWith(RobolectricTestRunner.class)
public class CastRemoteTest {

    @Test
    public void remoteShowsThePlayingItemAndDeletingItFromTheQueueClearsIt() throws Exception {
        FragmentActivity host = CastTestSupport.host();
        MediaItem one = CastTestSupport.vod("c1", "One");
        MediaItem two = CastTestSupport.vod("c2", "Two");
        // What the sender posts once the receiver accepts a play request.
        PlaybackState playback = PlaybackController.INSTANCE.getPlayback();
        playback.getMediaList().setValue(new ArrayList<>(Arrays.asList(one, two)));
        playback.getCurrentItem().setValue(one);

        DialogLauncher.INSTANCE.showInfoDialog(host);
        Dialog remote = CastTestSupport.latestDialog();
        assertTrue(remote instanceof CastConnectedDialog);
        assertEquals("One", ((TextView) remote.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, remote.findViewById(R.id.playNext).getVisibility());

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
