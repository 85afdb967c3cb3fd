package cast;

import android.app.Dialog;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.fragment.app.FragmentActivity;

import com.tellato.cast.bean.framework.MediaItem;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import app.cast.playback.PlaybackController;

import static org.robolectric.Shadows.shadowOf;

/** A host activity with the cast bindings, an empty cast queue, and items as the players build them. */
final class CastTestSupport {
    private CastTestSupport() {}

    static FragmentActivity host() throws Exception {
        Field f = DataBindingUtil.class.getDeclaredField("sMapper");
        f.setAccessible(true);
        ((MergedDataBinderMapper) f.get(null)).addMapper(new com.tellato.cast.DataBinderMapperImpl());
        // The cast state is one process-wide object: start each test from an empty queue.
        PlaybackController.INSTANCE.getPlayback().reset();
        idle();
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    static MediaItem vod(String id, String name) {
        return new MediaItem("asset-" + id, id, "vod", name, null, false, false, null, null, null, null, null, null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog latestDialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }
}
