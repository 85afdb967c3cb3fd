/*
 * Sends a synthetic drag to a plain View bound to GestureController and checks the music stream
 * volume that results and the volume reported to the listener. The volume starts at zero, so the
 * outcome depends only on the drag. The view is laid out at 320x280 by hand: x = 250 lies in its
 * right half, and the height 280 is the scale the expected value uses.
 */
package player;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import listener.GestureListener;

/** A vertical drag on the right half of the player sets the music volume and reports it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerGestureTest {

    /**
     * Each reported volume is appended; only the last one is checked.
     */
    private final List<Float> volumes = new ArrayList<>();

    @Test
    public void dragUpOnTheRightRaisesTheVolume() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Zero first, so the expected value is the drag alone with no leftover volume added.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        View playerView = new View(activity);
        // Gives the parentless view a size; without layout its width and height would be 0.
        playerView.layout(0, 0, 320, 280);

        GestureController controller = new GestureController(activity, null);
        controller.bind(playerView, new GestureListener() {
            @Override public void onSingleTap() { }
            @Override public void onDoubleTap() { }
            @Override public void onDown() { }
            @Override public void onSeek(long currentPosition, long seekTo) { }
            @Override public void onSeekEnd(boolean seeked, float seekTo) { }
            @Override public void onSideScroll(int zone, float scrollX, float scrollY) { }
            @Override public void onTouchEnd(float scrollX, int zone) { }
            @Override public void onBrightnessChanged(float brightness) { }
            @Override public void onVolumeChanged(float volume) { volumes.add(volume); }
        });
        // Must come before the touch events, or they would not be handled as gestures.
        controller.enableGestures();

        // All events share this down time; the finger rises from y 250 to y 60, 190 px, and stays
        // at x 250, right of the middle at 160.
        long down = SystemClock.uptimeMillis();
        playerView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 250, 250, 0));
        playerView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, 250, 150, 0));
        playerView.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, 250, 60, 0));
        playerView.dispatchTouchEvent(MotionEvent.obtain(down, down + 150, MotionEvent.ACTION_UP, 250, 60, 0));

        // 190 px of a 280 px view is 190/280 of the maximum volume
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // If the maximum were 15, 190/280 × 15 = 10.18, and the cast truncates it to 10, as the
        // stream volume is an integer.
        int expected = (int) (190f / 280f * max);
        assertEquals(expected, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The listener gets the untruncated float, compared within 0.01.
        assertEquals(190f / 280f * max, volumes.get(volumes.size() - 1), 0.01f);
    }
}
