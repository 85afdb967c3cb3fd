/*
 * Starts a stub server and signs in a fresh account through the login screen before each test.
 * Each test then opens VodActivity or LiveActivity from a home or series row and checks what the
 * player was given. assertStreams is the shared check. It waits for currentUrl, confirms that the
 * URL holds the expected path and a playCode query and matches ExoPlayer's current media item,
 * then waits for STATE_READY and a hidden loading bar. Two tests go on to change the stream, by
 * tapping the second episode or the SD quality, and run the same check on the new URL.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.player.player.playerView.PlayerView;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/**
 * A signed-in user opens a free title and a free channel from the home rows: play-auth's URL goes to ExoPlayer,
 * which loads the stand-in's stream and is ready to play.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class PlaybackTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        SmallVideoDetailActivityTest.signIn(server, "bo@example.com");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void freeTitlePlaysItsPlayAuthUrl() throws Exception {
        VodActivity vod = Robolectric.buildActivity(VodActivity.class,
                VodActivityTest.tapHomeRow("The Quiet Orchard")).setup().get();
        // The path is matched as a fragment, so "/media/vod/v101" also matches a URL that goes on
        // with an episode and a file name.
        assertStreams(vod.playerView, "/media/vod/v101");
    }

    @Test
    public void freeChannelPlaysItsPlayAuthUrl() throws Exception {
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class,
                VodActivityTest.tapHomeRow("Metro News 24")).setup().get();
        assertStreams(live.playerView, "/media/live/11");
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-normal-port") // a phone tall enough for the episode list under the player
    public void anotherEpisodePlaysItsOwnUrl() throws Exception {
        VodActivity vod = Robolectric.buildActivity(VodActivity.class,
                VodActivityTest.tapSeriesRow("Harbor Lights S1")).setup().get();
        // The trailing slash stops e1 from also matching a longer code such as e12.
        assertStreams(vod.playerView, "/media/vod/v201e1/");
        TabletAccountTestSupport.await(() -> vod.seasonFragment != null);
        // The season page is made the pager's current item, found by its index among the adapter's
        // items, so that its view gets built before the wait below.
        vod.viewPager.setCurrentItem(vod.pagerAdapter.items.indexOf(vod.seasonFragment));
        // More than one row is needed because the tap goes to the second row, at index 1.
        TabletAccountTestSupport.await(() -> vod.seasonFragment.getView() != null && episodes(vod).getChildCount() > 1);
        episodes(vod).getChildAt(1).performClick();
        // Waiting for the new path first matters because currentUrl is already non-null from the
        // first episode and would satisfy assertStreams at once.
        TabletAccountTestSupport.await(() -> vod.playerView.currentUrl.contains("/media/vod/v201e2/"));
        assertStreams(vod.playerView, "/media/vod/v201e2/");
    }

    @Test
    public void pickedQualityPlaysItsUrl() throws Exception {
        VodActivity vod = Robolectric.buildActivity(VodActivity.class,
                VodActivityTest.tapHomeRow("The Quiet Orchard")).setup().get();
        assertStreams(vod.playerView, "/media/vod/v101e1/hd.m3u8");
        vod.playerView.getControlView().settingButton.performClick();
        RecyclerView qualities = vod.playerView.playbackManager.getSettingMenu().qualityRecycler;
        // Exactly two quality rows are expected, and the second one must read SD.
        TabletAccountTestSupport.await(() -> qualities.getChildCount() == 2);
        assertEquals("SD", ((TextView) qualities.getChildAt(1)).getText().toString());
        qualities.getChildAt(1).performClick();
        // As with the episode, the wait is for the changed URL, because the old one would pass the
        // non-null check straight away.
        TabletAccountTestSupport.await(() -> vod.playerView.currentUrl.contains("/media/vod/v101e1/sd.m3u8"));
        assertStreams(vod.playerView, "/media/vod/v101e1/sd.m3u8");
    }

    private static RecyclerView episodes(VodActivity vod) {
        return vod.seasonFragment.getView().findViewById(R.id.recycler_view);
    }

    /** The player is handed the play-auth URL and loads the stand-in's stream from it. */
    private static void assertStreams(PlayerView player, String path) throws InterruptedException {
        TabletAccountTestSupport.await(() -> player.currentUrl != null);
        assertPlaying(player, path);
        // STATE_READY means ExoPlayer can start playing from the loaded stream, and the loading
        // bar is expected to be gone by then.
        TabletAccountTestSupport.await(() -> player.player.getPlaybackState() == Player.STATE_READY);
        assertEquals(View.GONE, player.loadingBar.getVisibility());
    }

    private static void assertPlaying(PlayerView player, String path) {
        // The URL doubles as the failure message, so a mismatch shows what the player actually
        // got.
        assertTrue(player.currentUrl, player.currentUrl.contains(path) && player.currentUrl.contains("playCode="));
        // Comparing against the media item's URI proves the URL reached ExoPlayer and not only the
        // view's field.
        assertEquals(player.currentUrl,
                player.player.getCurrentMediaItem().playbackProperties.uri.toString());
    }
}
