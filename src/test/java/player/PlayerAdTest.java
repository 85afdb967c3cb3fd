/*
 * Exercises PlayerAdControlView's countdown, advancing the main looper's clock by hand instead of
 * waiting. The listener records each callback as a string, so events shows what fired and in what
 * order. Before the skip delay a click on the countdown must do nothing. Once the delay has passed
 * the skip view shows, and the same click ends the ad.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.zalsaro.adPlayer.PlayerAdControlView;
import com.zalsaro.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import listener.AdControlListener;

/** The ad's countdown offers the skip only after the skip delay; skipping ends the ad. */
@RunWith(RobolectricTestRunner.class)
public class PlayerAdTest {

    private final List<String> events = new ArrayList<>();

    @Test
    public void skipComesAfterTheDelayAndEndsTheAd() {
        PlayerAdControlView controls = new PlayerAdControlView(ApplicationProvider.getApplicationContext());
        controls.setPlayControlListener(new AdControlListener() {
            @Override public void onBackClick() { events.add("back"); }
            @Override public void onAdEnd() { events.add("end"); }
            @Override public void onFullScreenChecked(boolean isChecked) { events.add("full " + isChecked); }
        });
        View countdown = controls.findViewById(R.id.ad_countdown);

        // A 15 000 ms ad with skipping allowed, and 5 as the skip delay in seconds, as the checks
        // at 2 s and 5 s bear out.
        controls.startCountdown(15000, true, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        countdown.performClick();
        // Two seconds in, before the delay, the click fires no callback.
        assertEquals(new ArrayList<String>(), events);
        // 15 s minus the 2 s idled leaves 13 S.
        assertEquals("13 S", ((TextView) controls.findViewById(R.id.ad_time)).getText().toString());

        // 2 + 3 = 5 s, the skip delay, so the skip view is now visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, controls.findViewById(R.id.skip_ad).getVisibility());
        countdown.performClick();
        // One event only: the skip ends the ad with no back or full-screen callback.
        assertEquals(1, events.size());
        assertEquals("end", events.get(0));
    }
}
