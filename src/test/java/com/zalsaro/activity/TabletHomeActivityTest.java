/*
 * Checks the tablet home screen against the StubServer: the navigation bar built from the server's
 * menus, the first page's rows and their poster tiles, the live page's channels, and the Me page
 * signed in and then signed out. Each test builds the activity itself and then waits with await,
 * because content loads after setup returns. The static helpers fragment and texts are also used
 * by the other tablet tests. fragment finds a pager page by the position at the end of its tag,
 * and texts flattens a view tree into the visible strings that most assertions compare.
 */
package com.zalsaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.home.R;
import com.zalsaro.tablet_login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.search.LiveFragment;
import app.search.TabletMeFragment;
import stubs.server.StubServer;

import static com.zalsaro.tablet_login.TabletAccountTestSupport.await;
import static com.zalsaro.tablet_login.TabletAccountTestSupport.signIn;

/** The tablet home, as the splash starts it: the server's menus as tabs, the VOD home, live TV and Me. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TabletHomeActivityTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // A new server is started before each test and stopped after it, so each test runs against
        // its own instance on the default port.
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void menusBecomeTabsAndARowItemOpensItsDetail() throws Exception {
        TabletHomeActivity home = Robolectric.buildActivity(TabletHomeActivity.class).setup().get();
        ViewGroup bar = home.findViewById(R.id.navigation_bar);
        // Waiting for the bar's child count keeps the labels from being read before the menus
        // arrive. Five children give the five labels asserted next, with Home at position 0 and Me
        // at 4.
        await(() -> bar.getChildCount() == 5);
        assertEquals(List.of("Home", "Movies", "Series", "Live", "Me"), texts(bar));

        // The Home menu's rows: the first row after the banner is its "Movies" row, led by v101.
        RecyclerView rows = fragment(home, 0).requireView().findViewById(R.id.recycler_view);
        // Child 0 is the banner, so the wait is for a second child, the first real row.
        await(() -> rows.getChildCount() > 1);
        // A row shows its title and its posters' titles.
        await(() -> texts(rows.getChildAt(1)).containsAll(List.of("Movies", "The Quiet Orchard", "Paper Lanterns")));
        // Each row holds its own horizontal RecyclerView of tiles under the same id, found inside
        // the row view rather than the page.
        RecyclerView tiles = rows.getChildAt(1).findViewById(R.id.recycler_view);
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The started intent is taken from the application's shadow and checked for the details
        // screen and the first tile's content id, v101.
        Intent detail = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(TabletVodDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("v101", detail.getStringExtra("contentId"));
    }

    @Test
    public void liveTabListsTheChannels() throws Exception {
        TabletHomeActivity home = Robolectric.buildActivity(TabletHomeActivity.class).setup().get();
        ViewGroup bar = home.findViewById(R.id.navigation_bar);
        await(() -> bar.getChildCount() == 5);
        View liveTab = bar.getChildAt(3);
        // The tab switch goes through a full down-then-up touch sequence dispatched to the tab
        // view, with every time and coordinate at zero.
        liveTab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        liveTab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));

        Fragment live = fragment(home, 3);
        assertTrue(live instanceof LiveFragment);
        await(() -> live.getView() != null);
        // The live menu's category (200) holds the four channels; each row is as wide as the list, so the first shows.
        RecyclerView channels = live.requireView().findViewById(R.id.recycler_view);
        // The item count checks that all four channels loaded. The text check that follows only
        // sees rows that were laid out and shown.
        await(() -> channels.getAdapter().getItemCount() == 4);
        await(() -> texts(channels).contains("Metro News 24"));
    }

    @Test
    public void meTabShowsTheAccountThenSignsOut() throws Exception {
        // Signing in before the activity is built makes the Me page render in its signed-in state
        // from the start.
        signIn(server.baseUrl(), "mia@example.com", "secret1");
        TabletHomeActivity home = Robolectric.buildActivity(TabletHomeActivity.class).setup().get();
        await(() -> ((ViewGroup) home.findViewById(R.id.navigation_bar)).getChildCount() == 5);
        home.findViewById(R.id.person).performClick();

        Fragment me = fragment(home, 4);
        assertTrue(me instanceof TabletMeFragment);
        await(() -> me.getView() != null);
        View page = me.requireView();
        TextView name = page.findViewById(R.id.info_name);
        assertEquals(View.VISIBLE, page.findViewById(R.id.info_container).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.sign_in_container).getVisibility());
        assertEquals("mia@example.com", name.getText().toString());

        page.findViewById(R.id.logout).performClick();
        // Logout asks for confirmation; clicking ok in the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        await(() -> page.findViewById(R.id.sign_in_container).getVisibility() == View.VISIBLE);
        // After sign-out, the stored user info is null and the name field falls back to the
        // sign-in title string.
        assertNull(UserInfoUtils.Companion.getUserInfo());
        assertEquals(View.GONE, page.findViewById(R.id.info_container).getVisibility());
        assertEquals(home.getString(R.string.sign_in_title), name.getText().toString());

        page.findViewById(R.id.sign_in).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf((Application) ApplicationProvider.getApplicationContext())
                .getNextStartedActivity().getComponent().getClassName());
    }

    /** The page of the home's pager at this position. */
    static Fragment fragment(TabletHomeActivity home, int position) throws InterruptedException {
        // Pages are matched by a tag ending in ":" plus the position; for example, position 4
        // matches a tag ending in ":4". The list is cleared on every poll so a retry starts empty,
        // and the first match is returned once any is found.
        List<Fragment> found = new ArrayList<>();
        await(() -> {
            found.clear();
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f.getTag() != null && f.getTag().endsWith(":" + position)) found.add(f);
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /**
     * Depth-first walk that lists a parent's own text before its children's, in child order. A
     * TextView contributes only when it is shown and its text is non-empty, and isShown also
     * checks the ancestors' visibility. So a hidden container adds nothing, and a bar with tabs
     * Home and Movies yields [Home, Movies].
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
