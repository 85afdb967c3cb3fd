package cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.tellato.cast.R;
import com.tellato.cast.bean.framework.MediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.cast.playback.PlaybackController;
import cast.dialog.AddMediaDialog;
import cast.dialog.AddMediaListDialog;
import dialog.DialogLauncher;

/** Job 2: a player's item goes to the receiver's queue, alone or with the rest of its list. */
@RunWith(RobolectricTestRunner.class)
public class CastQueueTest {

    @Test
    public void addToListQueuesTheItemThenTheWholeListWithoutDuplicates() throws Exception {
        FragmentActivity host = CastTestSupport.host();
        MediaItem one = CastTestSupport.vod("c1", "One");
        MediaItem two = CastTestSupport.vod("c2", "Two");

        DialogLauncher.INSTANCE.showMediaDialog(host, one, 0, null);
        Dialog add = CastTestSupport.latestDialog();
        assertTrue(add instanceof AddMediaDialog);
        add.findViewById(R.id.addToList).performClick();
        CastTestSupport.idle();
        assertEquals(Arrays.asList(one), PlaybackController.INSTANCE.getPlayback().getMediaList().getValue());
        assertFalse(add.isShowing());

        // With a list of two the user chooses between this item and all of them.
        DialogLauncher.INSTANCE.showMediaDialog(host, two, 0, Arrays.asList(one, two));
        CastTestSupport.latestDialog().findViewById(R.id.addToList).performClick();
        Dialog choice = CastTestSupport.latestDialog();
        assertTrue(choice instanceof AddMediaListDialog);
        choice.findViewById(R.id.allMedia).performClick();
        CastTestSupport.idle();
        assertEquals(Arrays.asList(one, two), PlaybackController.INSTANCE.getPlayback().getMediaList().getValue());
    }
}
