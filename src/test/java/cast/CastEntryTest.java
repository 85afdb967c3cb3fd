package cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.cast.CastView;
import com.tellato.cast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.cast.playback.PlaybackController;
import app.common.state.CastConnectionState;

/** Job 1: the cast entry opens the device list; with no Google Play services the sender finds no device. */
@RunWith(RobolectricTestRunner.class)
public class CastEntryTest {

    @Test
    public void castEntryOpensAnEmptyDeviceListWhenNoDeviceIsFound() throws Exception {
        FragmentActivity host = CastTestSupport.host();
        CastView entry = new CastView(host);
        host.setContentView(entry);
        CastTestSupport.idle();

        assertEquals(CastConnectionState.NO_DEVICES_AVAILABLE,
                PlaybackController.INSTANCE.getCastState().getSessionState().getValue());
        assertEquals(View.GONE, entry.getVisibility());

        entry.performClick();
        Dialog dialog = CastTestSupport.latestDialog();
        assertTrue(dialog instanceof cast.dialog.ConnectDeviceDialog);
        assertTrue(dialog.isShowing());
        RecyclerView devices = dialog.findViewById(R.id.recyclerView);
        assertEquals(0, devices.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void aTabletOpensTheTabletDeviceList() throws Exception {
        FragmentActivity host = CastTestSupport.host();
        CastView entry = new CastView(host);
        host.setContentView(entry);

        entry.performClick();
        assertTrue(CastTestSupport.latestDialog() instanceof app.cast.dialog.ConnectDeviceDialog);
    }
}
