/*
 * Tests for the tablet detail screen, run with Robolectric on an extra-large landscape
 * configuration against a local stub server that is started before each test and stopped after it.
 * Each test signs in, then reaches TabletVodDetailsActivity in one of two ways: by tapping through
 * the tablet home's tabs, banner or rows, or by starting the activity directly from a bare
 * FragmentActivity. Because titles, seasons, episodes and play URLs all arrive from the server
 * after setup, every check polls with await until the views or the PlayerView's playUrl settle.
 * openFromHome holds the home-to-detail navigation that most tests share.
 */
package com.zalsaro.activity;

import static com.zalsaro.activity.TabletTestSupport.home;
import static com.zalsaro.activity.TabletTestSupport.openTab;
import static com.zalsaro.activity.TabletTestSupport.startedActivity;
import static com.zalsaro.activity.TabletTestSupport.tapRow;
import static com.zalsaro.activity.TabletTestSupport.texts;
import static com.zalsaro.tablet_login.TabletAccountTestSupport.await;
import static com.zalsaro.tablet_login.TabletAccountTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.zalsaro.home.R;
import com.zalsaro.player.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.databinding.VodDetailsBinding;
import fenbemex.FenbeMexCheckDialog;
import stubs.server.StubServer;

/** A series opened from the Series tab's banner: its details, seasons and episodes, and play-auth's URL. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TabletVodDetailsActivityTest {

    /**
     * A new server is assigned before each test and stopped after it, so one test's requests never
     * reach another test's instance.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Every test binds the same port, so the stop in stopServer is what lets the next test
        // start its server again.
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void seriesShowsItsSeasonsAndPlaysTheTappedEpisode() throws Exception {
        // Sign-in comes before any screen is built, so the home and the detail load as a signed-in
        // user.
        signIn(server.baseUrl(), "ada@example.com", "secret1");
        // The Series tab's banner shows the Series row; its first page is Harbor Lights S1.
        RecyclerView rows = openTab(home(), 2).requireView().findViewById(R.id.recycler_view);
        // The row list fills in from the server after the tab opens; child 0 is the banner row.
        await(() -> rows.getChildCount() > 0);
        ViewGroup banner = rows.getChildAt(0).findViewById(R.id.banner2);
        // The paging list is the first child of the banner's first child, and its position 0 is
        // the first banner page.
        RecyclerView pages = (RecyclerView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        tapRow(pages, 0);
        // startedActivity consumes the next intent the app started, so it must come right after
        // the tap that started the detail.
        TabletVodDetailsActivity detail = startedActivity(TabletVodDetailsActivity.class);

        // The content root's first child is the layout that data binding inflated, so findBinding
        // gives typed access to views such as marqueeName.
        VodDetailsBinding binding = DataBindingUtil.findBinding(
                ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        TextView name = binding.marqueeName;
        // The name is awaited rather than asserted because the details load from the server after
        // setup.
        await(() -> "Harbor Lights S1".contentEquals(name.getText()));
        RecyclerView seasons = detail.findViewById(R.id.rv_season_name);
        RecyclerView episodes = detail.findViewById(R.id.rv_episode);
        // Both conditions must hold together. The episode count comes from the adapter, so it
        // counts all three items whether or not their rows are laid out.
        await(() -> texts(seasons).size() == 2 && episodes.getAdapter().getItemCount() == 3);
        assertEquals(List.of("Harbor Lights S1", "Harbor Lights S2"), texts(seasons));

        // The first episode plays; a tapped episode is authorised and played in its place.
        PlayerView player = detail.findViewById(R.id.player_view);
        // playUrl stays null until play-auth answers for the first episode, which plays without a
        // tap.
        await(() -> player.playUrl != null);
        // The URL is passed as the failure message so it shows when the check fails. The path
        // names episode 1 of v201, and playCode marks a URL issued by play-auth.
        assertTrue(player.playUrl, player.playUrl.contains("/media/vod/v201e1/") && player.playUrl.contains("playCode="));
        // tapRow scrolls position 2 into view before clicking it, and position 2 is the third
        // episode, v201e3.
        tapRow(episodes, 2);
        await(() -> player.playUrl.contains("/media/vod/v201e3/"));
    }

    @Test
    public void lockedTitlePlaysOnceTheParentalPinIsGiven() throws Exception {
        signIn(server.baseUrl(), "ida@example.com", "secret1");
        FragmentActivity card = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Starting from a bare FragmentActivity records the intent on that activity's shadow, and
        // the next line reads it from there.
        TabletVodDetailsActivity.Companion.start(card, "v104", 0);
        TabletVodDetailsActivity detail = Robolectric.buildActivity(TabletVodDetailsActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().get();
        // The PIN dialog opens asynchronously, so the latest dialog is polled until it has that
        // type.
        await(() -> ShadowDialog.getLatestDialog() instanceof FenbeMexCheckDialog);
        FenbeMexCheckDialog pin = (FenbeMexCheckDialog) ShadowDialog.getLatestDialog();
        PlayerView player = detail.findViewById(R.id.player_view);
        // No URL has been set while the PIN is pending, which shows that playback waits for it.
        assertEquals(null, player.playUrl);

        ((EditText) pin.getDataBinding().pinView.getChildAt(0)).setText("0000");
        pin.findViewById(R.id.parent_lock_submit).performClick();
        await(() -> player.playUrl != null && player.playUrl.contains("/media/vod/v104e1/"));
        // With the PIN accepted, the detail stays open and plays.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void episodeOfAnotherSeasonPreviewsAndOffersThatSeason() throws Exception {
        signIn(server.baseUrl(), "sam@example.com", "secret1");
        // Tab 2, row 0 is the Series banner's first page, the same series the first test opens.
        TabletVodDetailsActivity detail = openFromHome(2, 0);
        RecyclerView seasons = detail.findViewById(R.id.rv_season_name);
        RecyclerView episodes = detail.findViewById(R.id.rv_episode);
        // Tapping a season before its row is laid out would leave tapRow waiting for a view holder
        // that does not exist.
        await(() -> texts(seasons).size() == 2);
        // Season 2 is sold (with a preview): its first episode previews, then its offer is for Harbor Lights S2.
        tapRow(seasons, 1);
        tapRow(episodes, 0);
        PlayerView player = detail.findViewById(R.id.player_view);
        await(() -> player.playUrl != null && player.playUrl.contains("/media/vod/v202e1/"));
        // playType=preview shows that a preview was authorised rather than the full episode.
        assertTrue(player.playUrl, player.playUrl.contains("playType=preview"));
        // The button comes from the player module's resources, so its id and string are qualified
        // with that module's R.
        TextView action = detail.findViewById(com.zalsaro.player.R.id.state_control_button);
        // The button must be visible and show the rental label before it is tapped.
        await(() -> action.isShown() && detail.getString(com.zalsaro.player.R.string.rental).contentEquals(action.getText()));
        action.performClick();
        // The purchase screen's intent is read from the application's shadow, not from the
        // detail's.
        Intent purchase = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(TabletPurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        // The offer carries the season's id, v202, and not the id of the episode that was playing,
        // v202e1.
        assertEquals("v202", purchase.getStringExtra("contentId"));
    }

    @Test
    public void movieFromAHomeRowPlays() throws Exception {
        signIn(server.baseUrl(), "mo@example.com", "secret1");
        // Tab 0, row 1 is a poster row rather than the banner, and its first poster is the movie
        // v101.
        TabletVodDetailsActivity detail = openFromHome(0, 1);
        VodDetailsBinding binding = DataBindingUtil.findBinding(
                ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        await(() -> "The Quiet Orchard".contentEquals(binding.marqueeName.getText()));
        PlayerView player = detail.findViewById(R.id.player_view);
        await(() -> player.playUrl != null);
        // A movie plays as its single episode, hence the e1 path.
        assertTrue(player.playUrl, player.playUrl.contains("/media/vod/v101e1/"));
    }

    @Test
    public void typedCommentIsSentAndListed() throws Exception {
        signIn(server.baseUrl(), "cat@example.com", "secret1");
        TabletVodDetailsActivity detail = openFromHome(0, 1);
        TextView box = detail.findViewById(R.id.comment_edit);
        // Focus comes first so that the input connection commits into this box, as a keyboard
        // would.
        box.requestFocus();
        box.onCreateInputConnection(new EditorInfo()).commitText("Lovely film", 1);
        detail.findViewById(R.id.comment_send).performClick();
        RecyclerView comments = detail.findViewById(R.id.comment_recycler_view);
        await(() -> texts(comments).contains("Lovely film"));
        // The box is emptied once the comment is sent.
        assertEquals("", box.getText().toString());
    }

    @Test
    public void watchedMovieIsInTheWatchHistory() throws Exception {
        signIn(server.baseUrl(), "wil@example.com", "secret1");
        TabletVodDetailsActivity detail = openFromHome(0, 1);
        PlayerView player = detail.findViewById(R.id.player_view);
        // Progress above zero means the watch has something to report.
        await(() -> player.getPlayProgress() > 0);
        // The user leaves the detail screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail);
        // A fresh home is built, and its watch-history button starts TabletWatchHistoryActivity.
        home().findViewById(R.id.watch_history).performClick();
        TabletWatchHistoryActivity history = startedActivity(TabletWatchHistoryActivity.class);
        // The list sits inside the history's view pager, so the lookup goes through view_pager.
        RecyclerView list = history.findViewById(R.id.view_pager).findViewById(R.id.recycler_view);
        await(() -> texts(list).contains("The Quiet Orchard"));
    }

    /** Taps the first poster of the row at this position of the home tab, and returns the detail it opens. */
    private static TabletVodDetailsActivity openFromHome(int tab, int row) throws Exception {
        // getChildAt counts only laid-out rows, so the awaited child count must exceed row before
        // that row can be read.
        RecyclerView rows = openTab(home(), tab).requireView().findViewById(R.id.recycler_view);
        await(() -> rows.getChildCount() > row);
        // Row 0 is the banner and needs its nested paging list; any other row holds its posters in
        // its own recycler_view.
        if (row == 0) {
            ViewGroup banner = rows.getChildAt(0).findViewById(R.id.banner2);
            tapRow((RecyclerView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0), 0);
        } else {
            tapRow(rows.getChildAt(row).findViewById(R.id.recycler_view), 0);
        }
        return startedActivity(TabletVodDetailsActivity.class);
    }
}
