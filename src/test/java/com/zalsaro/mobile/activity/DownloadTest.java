/*
 * Tests for downloads, run from VodActivity against a local stub server, with the VideoInfo and
 * EpisodeInfo tables emptied before each test. The download picker dialog stores a title or its
 * episodes, and the DownloadActivity screens list, pause, resume and delete them. Robolectric only
 * records started services, so startDownloadCommands collects the queued ExoDownloadService
 * intents and delivers them to one service controller. holdServerBefore swaps System.out for a
 * stream that blocks when a request line for a given path is printed, and tearDown puts the
 * original stream back. Offline play is checked through VideoManager's shared player after the
 * server is stopped.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadService;
import com.zalsaro.common.base.PopTipsDialog;
import com.zalsaro.download.EpisodeInfo;
import com.zalsaro.download.ExoDownloadService;
import com.zalsaro.download.VideoInfo;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.download.DownloadActivity;
import com.zalsaro.mobile.player.player.signlePlayer.VideoManager;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.download.DownloadCacheManager;

import stubs.server.StubServer;

/**
 * From a title's detail: the download picker's episode becomes a stored download that My downloads lists until it
 * is deleted; the download service fetches it with progress, pause and resume, and the finished episode plays from
 * the download cache with the stand-in stopped; a trailer opens the clip player with its play-auth URL.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class DownloadTest {

    /**
     * The original System.out is kept here so tearDown can restore it; otherwise the blocking
     * wrapper would stay in place for later tests.
     */
    private final PrintStream console = System.out;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        // The sign-in helper of SmallVideoDetailActivityTest is reused with this test's account.
        SmallVideoDetailActivityTest.signIn(server, "di@example.com");
        // Emptying both tables keeps exact checks such as the count of 2 episodes free of earlier
        // tests' downloads.
        LitePal.deleteAll(VideoInfo.class);
        LitePal.deleteAll(EpisodeInfo.class);
    }

    @After
    public void tearDown() {
        System.setOut(console);
        server.stop();
    }

    @Test
    public void episodePickedForDownloadIsListedInMyDownloadsUntilDeleted() throws Exception {
        VodActivity vod = openTitle("The Quiet Orchard");
        // The picker stays open after the pick, and its view_cache button later opens My
        // downloads.
        Dialog picker = downloadOnlyEpisode(vod);
        assertEquals("The Quiet Orchard", ((TextView) picker.findViewById(R.id.tv_title)).getText().toString());
        // The stored VideoInfo for v101 holds the play URL of its first episode.
        assertTrue(LitePal.where("contentId=?", "v101").findFirst(VideoInfo.class).getPlayUrl()
                .contains("/media/vod/v101e1/"));

        picker.findViewById(R.id.view_cache).performClick();
        // view_cache starts DownloadActivity from the detail, so the intent is read from the
        // detail's shadow.
        DownloadActivity mine = Robolectric.buildActivity(DownloadActivity.class,
                shadowOf(vod).getNextStartedActivity()).setup().get();
        View list = mine.findViewById(R.id.recycler_view);
        TabletAccountTestSupport.await(() -> VodActivityTest.shows(list, "The Quiet Orchard"));

        // These three taps, in this order, select every listed title and delete it.
        mine.findViewById(R.id.cancel).performClick();
        mine.findViewById(R.id.tv_all).performClick();
        mine.findViewById(R.id.tv_delete).performClick();
        TabletAccountTestSupport.await(() -> !VodActivityTest.shows(list, "The Quiet Orchard"));
        // Deleting also removes the stored row, not just the list entry.
        assertFalse(LitePal.isExist(VideoInfo.class, "contentId=?", "v101"));
    }

    @Test
    public void pickedQualityIsStoredOnceAndDeletingTheTitleRemovesItsEpisodes() throws Exception {
        VodActivity vod = Robolectric.buildActivity(VodActivity.class,
                VodActivityTest.tapSeriesRow("Harbor Lights S1")).setup().get();
        // A current URL means the detail has loaded before the download button is used.
        TabletAccountTestSupport.await(() -> vod.playerView.currentUrl != null);
        vod.findViewById(R.id.download).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The quality list opens as a new dialog, which is why the picker is kept in its own
        // variable.
        picker.findViewById(R.id.quality_parent).performClick();
        RecyclerView qualities = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        TabletAccountTestSupport.await(() -> qualities.getChildCount() == 2);
        // Position 1 of the two qualities is SD, as the next check confirms.
        qualities.getChildAt(1).performClick();
        assertEquals("SD", ((TextView) picker.findViewById(R.id.quality)).getText().toString());
        RecyclerView episodes = picker.findViewById(R.id.recycler_view);
        TabletAccountTestSupport.await(() -> episodes.getChildCount() == 3);
        episodes.getChildAt(0).performClick();
        // Picking two of the three episodes stores two EpisodeInfo rows.
        episodes.getChildAt(1).performClick();
        TabletAccountTestSupport.await(() -> LitePal.findAll(EpisodeInfo.class).size() == 2);
        for (EpisodeInfo episode : LitePal.findAll(EpisodeInfo.class)) {
            // Both stored URLs point at the SD stream, so the chosen quality applies to each
            // episode.
            assertTrue(episode.getPlayUrl(), episode.getPlayUrl().contains("/sd.m3u8"));
        }

        episodes.getChildAt(0).performClick(); // already downloaded: only the cancel prompt
        assertTrue(ShadowDialog.getLatestDialog() instanceof PopTipsDialog);
        // The wait is a fixed 1.5 seconds, so a late duplicate write would still show up in the
        // count below.
        long settled = System.currentTimeMillis() + 1500;
        TabletAccountTestSupport.await(() -> System.currentTimeMillis() > settled);
        assertEquals(2, LitePal.findAll(EpisodeInfo.class).size());

        List<String> stored = new ArrayList<>();
        for (EpisodeInfo episode : LitePal.findAll(EpisodeInfo.class)) stored.add(episode.getPlayUrl());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedService() != null) ;
        picker.findViewById(R.id.view_cache).performClick();
        DownloadActivity mine = Robolectric.buildActivity(DownloadActivity.class,
                shadowOf(vod).getNextStartedActivity()).setup().get();
        mine.findViewById(R.id.cancel).performClick();
        mine.findViewById(R.id.tv_all).performClick();
        mine.findViewById(R.id.tv_delete).performClick();
        assertEquals(0, LitePal.findAll(EpisodeInfo.class).size());
        List<String> removed = new ArrayList<>();
        // Each remove command names a download by its content id.
        for (Intent sent; (sent = app.getNextStartedService()) != null; ) {
            if (DownloadService.ACTION_REMOVE_DOWNLOAD.equals(sent.getAction())) {
                removed.add(sent.getStringExtra(DownloadService.KEY_CONTENT_ID));
            }
        }
        // Every stored play URL appears among the removed ids, so a download's content id is its
        // play URL.
        assertTrue(removed.toString(), removed.containsAll(stored));
    }

    @Test
    public void downloadShowsProgressPausesResumesAndPlaysOffline() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // Requests for this path stall until the latch is released, which keeps the download
        // partway so that a percentage between 0 and 100 can be seen.
        holdServerBefore("/media/vod/v101e1/hd-2.aac", release);
        VodActivity vod = openTitle("The Quiet Orchard");
        Dialog picker = downloadOnlyEpisode(vod);
        String playUrl = LitePal.where("contentId=?", "v101").findFirst(VideoInfo.class).getPlayUrl();
        // With null, the service is built from the first queued command, and the same controller
        // is reused below.
        ServiceController<ExoDownloadService> service = startDownloadCommands(null);

        picker.findViewById(R.id.view_cache).performClick();
        DownloadActivity mine = Robolectric.buildActivity(DownloadActivity.class,
                shadowOf(vod).getNextStartedActivity()).setup().get();
        RecyclerView titles = mine.findViewById(R.id.recycler_view);
        TabletAccountTestSupport.await(() -> titles.getChildCount() == 1);
        // Tapping the title opens a second DownloadActivity that lists its episodes.
        titles.getChildAt(0).performClick();
        DownloadActivity episode = Robolectric.buildActivity(DownloadActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        RecyclerView rows = episode.findViewById(R.id.recycler_view);
        TabletAccountTestSupport.await(() -> rows.getChildCount() == 1 && percent(rows) > 0);
        assertTrue(percent(rows) < 100);

        // The tap pauses the download. The command is delivered before the latch is released, so
        // the download cannot finish first.
        rows.getChildAt(0).performClick();
        startDownloadCommands(service);
        release.countDown();
        // state returns STATE_STOPPED once the pause has taken effect.
        TabletAccountTestSupport.await(() -> state(playUrl) == Download.STATE_STOPPED);
        // A second tap resumes, and its command goes to the same service.
        rows.getChildAt(0).performClick();
        startDownloadCommands(service);
        String complete = episode.getString(R.string.download_complete);
        TabletAccountTestSupport.await(() -> complete.contentEquals(
                ((TextView) rows.getChildAt(0).findViewById(R.id.percent)).getText()));

        // With the server stopped, playback can only come from the download cache.
        server.stop();
        rows.getChildAt(0).performClick();
        // The player screen's intent is read from the application's shadow.
        Intent offline = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(ClipsVodActivity.class, offline).setup();
        // The player is given the stored play URL itself, which the cache answers.
        assertEquals(playUrl, playing().toString());
        // STATE_READY with the server down shows that the media was read from the cache.
        TabletAccountTestSupport.await(
                () -> VideoManager.getInstance().getPlayer().getPlaybackState() == Player.STATE_READY);
    }

    @Test
    public void trailerFromTheDetailTabsPlaysItsPlayAuthUrl() throws Exception {
        VodActivity vod = openTitle("The Quiet Orchard");
        // The trailer fragment is set once the detail's tabs are built.
        TabletAccountTestSupport.await(() -> vod.trailerFragment != null);
        // Selecting the trailer's page by its index in the pager adapter makes the fragment create
        // its view.
        vod.viewPager.setCurrentItem(vod.pagerAdapter.items.indexOf(vod.trailerFragment));
        TabletAccountTestSupport.await(() -> vod.trailerFragment.getView() != null
                && ((RecyclerView) vod.trailerFragment.getView().findViewById(R.id.recycler_view)).getChildCount() > 0);
        ((RecyclerView) vod.trailerFragment.getView().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        Intent clip = shadowOf(vod).getNextStartedActivity();
        assertEquals(ClipsVodActivity.class.getName(), clip.getComponent().getClassName());

        Robolectric.buildActivity(ClipsVodActivity.class, clip).setup();
        // The trailer (the title's own id) plays its play-auth URL; the shared player may hold an earlier screen's media until then.
        TabletAccountTestSupport.await(() -> playing() != null && playing().toString().contains("/media/vod/v101/hd.m3u8"));
        // playCode marks a URL issued by play-auth.
        assertTrue(playing().toString().contains("playCode="));
    }

    /**
     * Builds the detail from the intent that a tap on the named home row would send, and returns
     * only once the player has a URL.
     */
    private static VodActivity openTitle(String title) throws Exception {
        VodActivity vod = Robolectric.buildActivity(VodActivity.class, VodActivityTest.tapHomeRow(title)).setup().get();
        TabletAccountTestSupport.await(() -> vod.playerView.currentUrl != null);
        return vod;
    }

    /** Opens the title's download picker and picks its one episode, which becomes a stored download. */
    private static Dialog downloadOnlyEpisode(VodActivity vod) throws InterruptedException {
        vod.findViewById(R.id.download).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView episodes = picker.findViewById(R.id.recycler_view);
        // The title has a single episode, so exactly one row is expected.
        TabletAccountTestSupport.await(() -> episodes.getChildCount() == 1);
        episodes.getChildAt(0).performClick();
        // The pick is stored asynchronously, so the VideoInfo row for v101 is awaited.
        TabletAccountTestSupport.await(() -> LitePal.isExist(VideoInfo.class, "contentId=?", "v101"));
        return picker;
    }

    /** Runs the commands sent to the download service, as Android would: starts it first when service is null. */
    private static ServiceController<ExoDownloadService> startDownloadCommands(
            ServiceController<ExoDownloadService> service) throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        List<Intent> commands = new ArrayList<>();
        TabletAccountTestSupport.await(() -> {
            // The queue is drained on each poll. Only intents for ExoDownloadService are kept, and
            // any other started service is dropped.
            for (Intent sent; (sent = app.getNextStartedService()) != null; ) {
                if (sent.getComponent() != null
                        && ExoDownloadService.class.getName().equals(sent.getComponent().getClassName())) {
                    commands.add(sent);
                }
            }
            // Polling continues until at least one download command has arrived.
            return !commands.isEmpty();
        });
        for (Intent command : commands) {
            // The first command builds and creates the service; later ones go to the same instance
            // through withIntent.
            service = service == null ? Robolectric.buildService(ExoDownloadService.class, command).create()
                    : service.withIntent(command);
            // Each command is delivered with flags 0 and start id 1.
            service.startCommand(0, 1);
        }
        return service;
    }

    private static int state(String playUrl) {
        // Downloads are keyed by the play URL parsed as a Uri.
        Download download = DownloadCacheManager.getInstance().getDownloadTracker().getDownloads().get(Uri.parse(playUrl));
        // -1 means no download is known for the URL; Download's state constants are never
        // negative.
        return download == null ? -1 : download.state;
    }

    private static int percent(RecyclerView rows) {
        String text = ((TextView) rows.getChildAt(0).findViewById(R.id.percent)).getText().toString();
        // "42%" gives 42. Any other text, such as the completed label, gives 0.
        return text.matches("\\d+%") ? Integer.parseInt(text.replace("%", "")) : 0;
    }

    /** The stand-in stalls before it answers this path until release, as a slow network would. */
    private void holdServerBefore(String path, CountDownLatch release) {
        // The wrapper flushes automatically and writes through to the original console.
        System.setOut(new PrintStream(console, true) {
            @Override
            public void println(String line) {
                // The spaces around the path make a match count only for that exact path and not
                // for a longer path that begins with it. The server thread that prints the line
                // blocks here until the release or for at most 20 seconds.
                if (line.contains(" " + path + " ")) {
                    try {
                        release.await(20, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        // The interrupt flag is restored so the server thread can still see it.
                        Thread.currentThread().interrupt();
                    }
                }
                // The line is printed after the wait, so the log still shows the request.
                super.println(line);
            }
        });
    }

    private static Uri playing() {
        // Returns null while VideoManager has no player or the player has no current item.
        MediaItem item = VideoManager.getInstance().getPlayer() == null ? null
                : VideoManager.getInstance().getPlayer().getCurrentMediaItem();
        return item == null ? null : item.playbackProperties.uri;
    }
}
