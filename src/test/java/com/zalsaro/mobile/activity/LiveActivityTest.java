/*
 * Tests LiveActivity, the channel screen, against a local StubServer. Each test gets the intent
 * that a tap on the "Metro News 24" home row starts, and builds the activity from it. The tests
 * read playerView.currentUrl and the player's state directly to see whether the screen plays and
 * what it plays. The guide's days are reached through dayPager and its TabLayout. One test stops
 * the server partway through and starts a new one at the end, so tearDown always has a server to
 * stop.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.Player;
import com.google.android.material.tabs.TabLayout;

import com.zalsaro.mobile.R;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.adapter.FragmentTitledPagerAdapter;

import stubs.server.StubServer;

/** A channel tapped in a home row opens with its name and today's guide from the server; a guest is asked to sign in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class LiveActivityTest {

    /**
     * Replaced by a new instance in the test that stops the server partway through.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        VodActivityTest.onWifi();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void channelShowsItsGuideAndAsksAGuestToSignIn() throws Exception {
        Intent open = VodActivityTest.tapHomeRow("Metro News 24");
        // The home row passes the channel as the "channelId" extra; this channel is "11".
        assertEquals("11", open.getStringExtra("channelId"));
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, open).setup().get();
        View root = live.getWindow().getDecorView();
        TextView action = live.findViewById(R.id.state_control_button);
        // The button label and the guide both arrive after setup, so the test waits until both
        // hold at once.
        TabletAccountTestSupport.await(() -> "Sign in".contentEquals(action.getText())
                && VodActivityTest.shows(root, "Morning Bulletin"));
        assertEquals("Metro News 24", ((TextView) live.findViewById(R.id.channel_title)).getText().toString());
        // A guest gets no stream URL.
        assertNull(live.playerView.currentUrl);

        CheckBox favourite = live.findViewById(R.id.collect_view);
        favourite.performClick();
        // For a guest, tapping favourite leaves the box unchecked and opens a sign-in prompt
        // instead.
        assertFalse(favourite.isChecked());
        assertTrue(VodActivityTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please sign in first"));
    }

    @Test
    public void pastProgrammePlaysItsCatchUpUrl() throws Exception {
        // Uses a separate account address for each test that signs in.
        SmallVideoDetailActivityTest.signIn(server, "cu@example.com");
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class,
                VodActivityTest.tapHomeRow("Metro News 24")).setup().get();
        // The test waits until a live URL is set before it touches the guide.
        TabletAccountTestSupport.await(() -> live.playerView.currentUrl != null);
        ViewPager days = dayPager(live.getWindow().getDecorView());
        ((TabLayout) ((View) days.getParent()).findViewById(R.id.tab_layout)).getTabAt(2).view.performClick();
        Fragment yesterday = ((FragmentPagerAdapter) days.getAdapter()).getItem(2);
        TabletAccountTestSupport.await(() -> yesterday.getView() != null
                && VodActivityTest.shows(yesterday.getView(), "Morning Bulletin"));
        ((RecyclerView) yesterday.getView().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        TabletAccountTestSupport.await(() -> live.playerView.currentUrl.contains("-catchup.m3u8"));
        // The URL must have the shape /media/live/11-, then eight digits, then -0/hd-catchup.m3u8,
        // then a query string. The URL is the assertion message, so a mismatch prints it.
        assertTrue(live.playerView.currentUrl, live.playerView.currentUrl.matches(".*/media/live/11-\\d{8}-0/hd-catchup\\.m3u8\\?.*"));
        // STATE_READY shows that the player actually loaded the catch-up stream, not only that the
        // URL was set.
        TabletAccountTestSupport.await(() -> live.playerView.player.getPlaybackState() == Player.STATE_READY);
    }

    @Test
    public void aGuideTheSystemRebuiltStillPlaysAPastProgramme() throws Exception {
        SmallVideoDetailActivityTest.signIn(server, "cr@example.com");
        ActivityController<LiveActivity> live = Robolectric.buildActivity(LiveActivity.class,
                VodActivityTest.tapHomeRow("Metro News 24")).setup();
        TabletAccountTestSupport.await(() -> live.get().playerView.currentUrl != null);
        // After recreate, live.get() returns the new activity. The guide and its pager are
        // therefore looked up again below and not reused.
        live.recreate(); // the system rebuilds the screen, its guide too
        TabletAccountTestSupport.await(() -> VodActivityTest.shows(live.get().getWindow().getDecorView(), "Morning Bulletin"));
        ViewPager days = dayPager(live.get().getWindow().getDecorView());
        ((TabLayout) ((View) days.getParent()).findViewById(R.id.tab_layout)).getTabAt(2).view.performClick();
        Fragment yesterday = ((FragmentPagerAdapter) days.getAdapter()).getItem(2);
        TabletAccountTestSupport.await(() -> yesterday.getView() != null
                && VodActivityTest.shows(yesterday.getView(), "Morning Bulletin"));
        ((RecyclerView) yesterday.getView().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        TabletAccountTestSupport.await(() -> live.get().playerView.currentUrl.contains("-catchup.m3u8"));
    }

    @Test
    public void leavingAChannelBeforeItsDetailHasComeClosesIt() throws Exception {
        Intent open = VodActivityTest.tapHomeRow("Metro News 24");
        // The server is stopped after the intent is captured. Building the activity then starts
        // requests that fail.
        server.stop(); // the network fails: the channel's detail never comes
        ActivityController<LiveActivity> live = Robolectric.buildActivity(LiveActivity.class, open).setup();
        // Ten rounds of 100 ms on the looper's clock plus 50 ms of real sleep. This lets the
        // failing background requests report back while the activity is still alive.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Tearing the activity down after those failures must leave it destroyed.
        live.pause().stop().destroy();
        assertTrue(live.get().isDestroyed());
        // Restarted so that tearDown's stop has a running server.
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    /** The guide's pager of day pages (three past days, today, three coming days). */
    private static ViewPager dayPager(View view) {
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() instanceof FragmentTitledPagerAdapter) return (ViewPager) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = dayPager(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
