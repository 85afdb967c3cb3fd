/*
 * Robolectric tests of the phone grid screens against the stub server. A home row's header opens a
 * recommend grid whose items start the detail or live screens, and a category launch opens a grid
 * of that category's titles. Each test waits for server data with the visible-text helper from
 * VodActivityTest, clicks by text, and checks the recorded intent before building the next
 * activity from it.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.activity.VodRecommendActivity;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/** The phone grids: a home row's title opens the row as a grid; a category opens its contents' grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class VodGridsTest {

    /**
     * Started per test on the default port and stopped after it.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly. Unlike
     * VodActivityTest.shows, it ignores visibility and returns the view so it can be clicked; it
     * returns null when no such view exists.
     */
    private static TextView textView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aRowsTitleOpensTheRowAsAGrid() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View screen = home.getWindow().getDecorView();
        // Seeing "On air" means the home rows have loaded from the server, so a header can now be
        // clicked.
        TabletAccountTestSupport.await(() -> VodActivityTest.shows(screen, "On air"));
        // The search is limited to the home content list, so a "Movies" label elsewhere on the
        // screen is not the one clicked.
        textView(home.findViewById(R.id.video_content_rv), "Movies").performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(VodRecommendActivity.class.getName(), open.getComponent().getClassName());

        Activity grid = Robolectric.buildActivity(VodRecommendActivity.class, open).setup().get();
        View gridScreen = grid.getWindow().getDecorView();
        // The row's header and all three of its titles must be visible on the grid screen.
        for (String title : new String[] {"Movies", "The Quiet Orchard", "Iron Meridian", "Paper Lanterns"}) {
            assertTrue(title, VodActivityTest.shows(gridScreen, title));
        }
        PhoneTestSupport.tapRow(grid.findViewById(R.id.recycler_view), "Iron Meridian");
        Intent play = shadowOf(grid).getNextStartedActivity();
        assertEquals(VodActivity.class.getName(), play.getComponent().getClassName());
        // The grid item hands the detail screen the same id, v102, that the favourites test
        // expects for this title.
        assertEquals("v102", play.getStringExtra("contentId"));
    }

    @Test
    public void aLiveItemInTheOnAirGridOpensItsChannel() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabletAccountTestSupport.await(() -> VodActivityTest.shows(home.getWindow().getDecorView(), "On air"));
        // The On air header leads to a grid whose items open channels rather than titles.
        textView(home.findViewById(R.id.video_content_rv), "On air").performClick();
        Activity grid = Robolectric.buildActivity(VodRecommendActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        // Each pair holds a channel's name and the channelId the live screen must receive.
        for (String[] channel : new String[][] {{"Metro News 24", "11"}, {"Field Sports One", "12"}}) {
            PhoneTestSupport.tapRow(grid.findViewById(R.id.recycler_view), channel[0]);
            Intent live = shadowOf(grid).getNextStartedActivity();
            assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
            assertEquals(channel[1], live.getStringExtra("channelId"));
        }
    }

    @Test
    public void aCategoryOpensTheGridOfItsContents() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The launch helper records its intent on home, and that intent builds VodMoreActivity, so
        // no tap on the home screen is involved.
        VodMoreActivity.launch(home, "120", "Series");
        Activity more = Robolectric.buildActivity(VodMoreActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        View screen = more.getWindow().getDecorView();
        // Waiting for one of the category's items shows that its contents have arrived.
        TabletAccountTestSupport.await(() -> VodActivityTest.shows(screen, "Harbor Lights S2"));
        assertEquals("Series", ((TextView) more.findViewById(R.id.more_title)).getText().toString());
        assertTrue(VodActivityTest.shows(screen, "Harbor Lights S1"));
        // "Salt Road" is absent and the adapter holds exactly two items, so the grid lists only
        // the contents of category 120.
        assertFalse(VodActivityTest.shows(screen, "Salt Road"));
        assertEquals(2, ((RecyclerView) more.findViewById(R.id.more_content_container)).getAdapter().getItemCount());
    }
}
