/*
 * Exercises the tablet library screens under Robolectric against a StubServer that is started
 * before each test and stopped after it. Tests reach each screen by clicking through from home,
 * and treat the intent it starts as the next activity. Since server answers arrive asynchronously,
 * every check on list contents first polls with await. The search test also steps the main
 * looper's clock with idleFor, so typing pauses can be timed exactly. The favourites and history
 * tests seed their records on the server with post before opening the screen, so each list starts
 * with known rows.
 */
package com.zalsaro.activity;

import static com.zalsaro.activity.TabletTestSupport.home;
import static com.zalsaro.activity.TabletTestSupport.openTab;
import static com.zalsaro.activity.TabletTestSupport.post;
import static com.zalsaro.activity.TabletTestSupport.startedActivity;
import static com.zalsaro.activity.TabletTestSupport.tapRow;
import static com.zalsaro.activity.TabletTestSupport.texts;
import static com.zalsaro.tablet_login.TabletAccountTestSupport.await;
import static com.zalsaro.tablet_login.TabletAccountTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zalsaro.home.R;
import com.zalsaro.player.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import stubs.server.StubServer;

/** Clips, search with its 1-s pause, favourites and watch history with their edit/delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TabletLibraryTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh server on DEFAULT_PORT; stopServer is its pair, so no server
        // outlives its test.
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Nothing in the app starts the clips screen yet, so it starts as its own start() does. */
    @Test
    public void clipPlaysItsPlayAuthUrl() throws Exception {
        signIn(server.baseUrl(), "cy@example.com", "secret1");
        // The plain Activity is built and set up only to have a running context for start();
        // startedActivity is then asked for the TabletClipsActivity that start() launched.
        TabletClipsActivity.Companion.start(Robolectric.buildActivity(Activity.class).setup().get(), "v101");
        TabletClipsActivity clips = startedActivity(TabletClipsActivity.class);
        // The player is taken as the first child of the content frame, so this cast holds only
        // while a PlayerView is the screen's root view.
        PlayerView player = (PlayerView) ((ViewGroup) clips.findViewById(android.R.id.content)).getChildAt(0);
        // playUrl is filled once the play-auth answer comes back, so it is polled rather than read
        // at once.
        await(() -> player.playUrl != null);
        // The URL must carry both the VOD path for v101 and a playCode parameter; the message
        // argument prints the actual URL if either is missing.
        assertTrue(player.playUrl, player.playUrl.contains("/media/vod/v101/") && player.playUrl.contains("playCode="));
    }

    @Test
    public void typedTextIsSearchedAfterASecondsPause() throws Exception {
        TabletHomeActivity home = home();
        home.findViewById(R.id.search).performClick();
        TabletSearchActivity search = startedActivity(TabletSearchActivity.class);
        RecyclerView popular = search.findViewById(R.id.rv_popular);
        // Four popular entries mark the search screen as loaded before its search entry is tapped.
        await(() -> popular.getAdapter().getItemCount() == 4);
        search.findViewById(R.id.search_item).performClick();
        TabletSearchResultActivity results = startedActivity(TabletSearchResultActivity.class);

        // "harb", then "harbor" 0.8 s later: only the text left after a 1-s pause is searched.
        TextView box = results.findViewById(R.id.et_search);
        box.setText("harb");
        RecyclerView found = results.findViewById(R.id.view_pager).findViewById(R.id.recycler_view);
        // 800 ms is short of the 1-s pause, so "harb" must not be searched before the text changes
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        box.setText("harbor");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After "harbor", 500 ms pass on the looper's clock and another 500 ms of wall time pass
        // in the sleep, so a full second has gone by on either clock; idle then runs whatever was
        // posted to the main thread.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Zero rows here shows that no answer from an earlier search reached the list; the
        // "harbor" answer comes from the server later, hence the await.
        assertEquals(0, found.getAdapter().getItemCount());
        await(() -> texts(found).size() == 2);
        assertEquals(List.of("Harbor Lights S1", "Harbor Lights S2"), texts(found));
        // A positive height checks that the results page is actually laid out on screen, not only
        // filled with data.
        assertTrue(found.getHeight() > 0);
        tapRow(found, 1);
        // Tapping row 1 starts the details screen, and its intent must carry the second result's
        // id, v202, as contentId.
        Intent detail = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals("v202", detail.getStringExtra("contentId"));
    }

    @Test
    public void searchStillWorksAfterTheTabletTurns() throws Exception {
        home().findViewById(R.id.search).performClick();
        startedActivity(TabletSearchActivity.class).findViewById(R.id.search_item).performClick();
        ActivityController<TabletSearchResultActivity> results = Robolectric.buildActivity(TabletSearchResultActivity.class,
                shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()).setup();
        results.recreate(); // the system rebuilds the screen, its results page too
        ((TextView) results.get().findViewById(R.id.et_search)).setText("harbor");
        // results.get() is read again after recreate, because recreate puts a new activity
        // instance in place of the one built before it.
        await(() -> texts(results.get().findViewById(R.id.view_pager)).size() == 2);
        assertEquals(List.of("Harbor Lights S1", "Harbor Lights S2"), texts(results.get().findViewById(R.id.view_pager)));
    }

    @Test
    public void favouritesDeleteTheTickedTitle() throws Exception {
        signIn(server.baseUrl(), "fay@example.com", "secret1");
        // Both favourites are seeded straight on the server, so the list already holds them when
        // the screen first loads.
        post(server.baseUrl(), "favorites/record", "{\"assetId\":\"v101\",\"type\":\"vod\",\"action\":1}");
        post(server.baseUrl(), "favorites/record", "{\"assetId\":\"v104\",\"type\":\"vod\",\"action\":1}");
        // Tab 4 is the page that holds the favourites entry, fav_item.
        View me = openTab(home(), 4).requireView();
        me.findViewById(R.id.fav_item).performClick();
        TabletFavouritesActivity favourites = startedActivity(TabletFavouritesActivity.class);
        RecyclerView list = favourites.findViewById(R.id.view_pager).findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 2);

        // Newest first: Salt Road, then The Quiet Orchard. Edit, tick Salt Road, delete.
        favourites.findViewById(R.id.delete_function).performClick();
        // Waiting until row 0's checkbox is shown makes sure edit mode is on before the row is
        // tapped.
        await(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox).isShown());
        // The tap goes to the poster, not to the checkbox, so the row's own click handling does
        // the ticking.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.poster).performClick();
        favourites.findViewById(R.id.delete).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        // Only the unticked title may remain after the delete.
        assertTrue(texts(list).contains("The Quiet Orchard"));
    }

    @Test
    public void watchHistorySelectAllDeletesEverything() throws Exception {
        signIn(server.baseUrl(), "hal@example.com", "secret1");
        // Two play records are seeded for different titles, so the history screen opens with two
        // rows.
        post(server.baseUrl(), "play/record", "{\"assetId\":\"v101\",\"type\":\"vod\",\"playId\":\"v101e1\",\"playSort\":\"1\",\"playProgress\":60}");
        post(server.baseUrl(), "play/record", "{\"assetId\":\"v103\",\"type\":\"vod\",\"playId\":\"v103e1\",\"playSort\":\"1\",\"playProgress\":90}");
        TabletHomeActivity home = home();
        home.findViewById(R.id.watch_history).performClick();
        TabletWatchHistoryActivity history = startedActivity(TabletWatchHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.view_pager).findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 2);

        history.findViewById(R.id.delete_function).performClick();
        // all ticks every row, so the following delete removes both records.
        history.findViewById(R.id.all).performClick();
        history.findViewById(R.id.delete).performClick();
        // The list is polled because the delete goes to the server and the list only empties once
        // the answer comes back.
        await(() -> list.getAdapter().getItemCount() == 0);
        // With nothing left to edit, the edit entry hides.
        assertEquals(View.GONE, history.findViewById(R.id.delete_function).getVisibility());
    }
}
