package cast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.tellato.cast.bean.framework.MediaItem;
import com.zalsaro.mobile.activity.VodActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.cast.playback.PlaybackController;
import app.common.state.CastConnectionState;
import cast.google.GoogleCastImpl;

/** The phone VOD player opened on a title of the stand-in server, and the cast state as the sender reports it. */
final class CastTestSupport {
    private CastTestSupport() {}

    /** The cast state is one process-wide object: each test starts from an empty queue and the sender's own state. */
    static void resetCast() {
        PlaybackController.INSTANCE.getPlayback().reset();
        GoogleCastImpl.INSTANCE.publishState();
        idle();
    }

    static VodActivity openVod(String contentId) throws Exception {
        VodActivity vod = Robolectric.buildActivity(VodActivity.class,
                new Intent().putExtra("contentId", contentId)).setup().get();
        for (int i = 0; i < 50 && vod.vodInfo == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
        return vod;
    }

    /** What GoogleCastImpl posts once a session to a receiver is up. */
    static void connected() {
        PlaybackController.INSTANCE.getCastState().getSessionState().setValue(CastConnectionState.CONNECTED);
        idle();
    }

    static MediaItem item(String contentId, String name) {
        return new MediaItem(contentId, contentId, "vod", name, null, false, false, null, null, null, null, null, null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog latestDialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }
}
