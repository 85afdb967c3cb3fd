/*
 * Robolectric tests of the short-video list fragments against the stub server, each fragment
 * hosted directly in a plain FragmentActivity with an empty category argument. Playback is
 * observed through the VideoManager singleton: a video counts as playing when the player's current
 * media URI contains its path, and the singleton's video view shows which row owns the player.
 * Setup signs a user in. Teardown releases the manager, resets the static full-screen flag and the
 * API token, and stops the server, so no player or state carries over between tests.
 */
package com.zalsaro.mobile.mobile.shortvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.activity.SmallVideoDetailActivity;
import com.zalsaro.mobile.activity.SmallVideoDetailActivityTest;
import com.zalsaro.mobile.player.player.signlePlayer.VideoManager;
import com.zalsaro.mobile.player.player.signlePlayer.VideoView;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import player.DensityUtil;
import stubs.server.StubServer;
import window.WindowType;

/**
 * The we-media short-video feed (nothing in the app creates it yet, so a bare activity hosts it): each row's
 * play button plays that row only, the playing row goes on in the tiny window when scrolled away, a like is kept
 * by the server and a row opens the short video's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class SmallVideoFeedTest {

    private StubServer server;
    /**
     * Set by each call to host; used for orientation checks, the content root and recorded
     * intents.
     */
    private FragmentActivity host;
    /**
     * Set only by openFeed, so the tests that call host directly leave it untouched.
     */
    private SmallVideoFragment feed;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        SmallVideoDetailActivityTest.signIn(server, "fay@example.com");
    }

    @After
    public void tearDown() {
        VideoManager.getInstance().release();
        // VideoView.fullScreen is static, so without this reset the full-screen test would leave
        // it set for later tests.
        VideoView.fullScreen = false;
        XMediaAPIManager.newInstance().setToken("");
        server.stop();
    }

    private void openFeed() throws Exception {
        // Each call builds a new host and fragment that reload from the server. The test then
        // waits until three items are loaded and position 1 has a view holder.
        feed = host(new SmallVideoFragment());
        TabletAccountTestSupport.await(() -> feed.items != null && feed.items.size() == 3
                && feed.recyclerView.findViewHolderForAdapterPosition(1) != null);
    }

    /** Hosts a feed of all categories in a bare activity and waits for its second row. */
    private <F extends Fragment> F host(F fragment) throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("category_id", "");
        fragment.setArguments(args);
        // commitNow adds the fragment synchronously, so its view exists by the time host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static View secondRow(Fragment fragment) throws Exception {
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        // Rows are bound only after the server replies, so the test polls until position 1 has a
        // holder.
        TabletAccountTestSupport.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        return list.findViewHolderForAdapterPosition(1).itemView;
    }

    @Test
    public void weshowPosterPlaysItsRowAndShowsItsPlayCount() throws Exception {
        // This fragment's row shows a play count of 95 and starts playing when its poster is
        // tapped.
        View row = secondRow(host(new com.zalsaro.mobile.mobile.weshow.ShortVideoFragment()));
        assertEquals("95", ((TextView) row.findViewById(R.id.play_count)).getText().toString());
        row.findViewById(R.id.poster).performClick();
        TabletAccountTestSupport.await(() -> playing("sv2"));
        // The video view inside the tapped row must be the one the manager now holds.
        assertSame(row.findViewById(R.id.video_view), VideoManager.getInstance().getVideoView());
    }

    @Test
    public void weMediaPlayButtonPlaysItsRow() throws Exception {
        VideoView second = secondRow(host(new ShortVideoFragment())).findViewById(R.id.video_view);
        second.controlView.placeholderPlayButton.performClick();
        TabletAccountTestSupport.await(() -> playing("sv2"));
        assertSame(second, VideoManager.getInstance().getVideoView());
    }

    @Test
    public void oneRowPlaysAtATimeAndGoesOnInTheTinyWindow() throws Exception {
        openFeed();
        VideoView first = row(0).findViewById(R.id.video_view), second = row(1).findViewById(R.id.video_view);

        second.controlView.placeholderPlayButton.performClick();
        TabletAccountTestSupport.await(() -> playing("sv2"));
        assertSame(second, VideoManager.getInstance().getVideoView());

        // Starting row 0 takes the player away from row 1, whose placeholder becomes visible
        // again.
        first.controlView.placeholderPlayButton.performClick();
        TabletAccountTestSupport.await(() -> playing("sv1"));
        assertSame(first, VideoManager.getInstance().getVideoView());
        assertEquals(View.VISIBLE, second.controlView.placeholderView.getVisibility());

        // Scrolling this far moves the playing row off screen, and the player moves into a tiny
        // window under the content root.
        feed.recyclerView.scrollBy(0, 10000);
        // Found by view id 21 under the content root.
        View tiny = host.findViewById(android.R.id.content).findViewById(21);
        assertNotNull(tiny);
        // The width is 190dp converted to pixels for the host's density, for example 380px at
        // density 2.0.
        assertEquals(DensityUtil.dpToPx(host, 190f), tiny.getLayoutParams().width);
        assertEquals(WindowType.TINY, VideoManager.getInstance().getVideoView().getWindowType());
        // The same video keeps playing after the move.
        assertTrue(playing("sv1"));
    }

    @Test
    public void fullScreenButtonTurnsTheScreenAndFillsIt() throws Exception {
        openFeed();
        VideoView first = row(0).findViewById(R.id.video_view);
        first.controlView.placeholderPlayButton.performClick();
        TabletAccountTestSupport.await(() -> playing("sv1"));

        first.controlView.findViewById(R.id.full_screen).performClick();
        // Going full screen requests landscape and moves the player's container into the content
        // root at full height.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.getRequestedOrientation());
        assertSame(host.findViewById(android.R.id.content), first.container.getParent());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, first.container.getLayoutParams().height);
        // a full-screen player stays where it is when its row scrolls away
        feed.recyclerView.scrollBy(0, 10000);
        assertSame(first, VideoManager.getInstance().getVideoView());
    }

    @Test
    public void likeIsKeptAndARowOpensItsDetail() throws Exception {
        openFeed();
        TextView praise = row(0).findViewById(R.id.praise_count);
        assertEquals("0", praise.getText().toString());
        praise.performClick();
        // The count changes locally at once, before the server answers.
        assertEquals("1", praise.getText().toString());
        // Gives the like request time to reach the server before the feed is rebuilt.
        Thread.sleep(1000);
        openFeed();
        TextView praiseAgain = row(0).findViewById(R.id.praise_count);
        // The rebuilt feed reads its count from the server, so seeing 1 shows the like was stored.
        TabletAccountTestSupport.await(() -> "1".contentEquals(praiseAgain.getText()));

        // Tapping the row itself, not its player, opens the detail with that row's video id.
        row(1).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(SmallVideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("sv2", detail.getStringExtra("video_id"));
    }

    /**
     * Callers must ask only for positions that currently have a bound view holder; for any other
     * position the lookup yields null and this throws.
     */
    private View row(int position) {
        return feed.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Matches by substring of the current media URI, so "sv2" matches any URI containing
     * /media/short/sv2.mp4. Returns false when there is no player or no current item.
     */
    private static boolean playing(String videoId) {
        SimpleExoPlayer player = VideoManager.getInstance().getPlayer();
        return player != null && player.getCurrentMediaItem() != null
                && player.getCurrentMediaItem().playbackProperties.uri.toString().contains("/media/short/" + videoId + ".mp4");
    }
}
