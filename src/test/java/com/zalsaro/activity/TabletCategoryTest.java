/*
 * Tests the grid screens on a tablet layout, each against its own StubServer started before the
 * test and stopped after it. Two tests open the home's Movies tab (tab index 1), tap either a
 * category tag or a row title, and check the started grid's title, its items, and the contentId
 * that tapping an item passes on. The third starts the filtered category grid directly, checks the
 * unfiltered list, then taps a year in the filter and checks the list that follows. Started
 * activities are read from the application's shadow, so each expected start has to be consumed in
 * order.
 */
package com.zalsaro.activity;

import static com.zalsaro.activity.TabletTestSupport.home;
import static com.zalsaro.activity.TabletTestSupport.openTab;
import static com.zalsaro.activity.TabletTestSupport.startedActivity;
import static com.zalsaro.activity.TabletTestSupport.tapRow;
import static com.zalsaro.activity.TabletTestSupport.texts;
import static com.zalsaro.tablet_login.TabletAccountTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zalsaro.category.TabletCategoryFilterActivity;
import com.zalsaro.home.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.server.StubServer;

/** The grids a home page opens: a category tag's grid, a row's grid, the filtered category grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TabletCategoryTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void categoryTagOpensItsGrid() throws Exception {
        // The Movies tab's "Genres" row shows its categories as tags above the rows.
        View moviesPage = openTab(home(), 1).requireView();
        ViewGroup tags = moviesPage.findViewById(R.id.vod_type_flow_layout);
        // The tag layout is looked up once before the wait, so it must already exist; the wait
        // covers only its two tags arriving, and the second of them is "Drama".
        await(() -> tags != null && tags.getChildCount() == 2);
        assertEquals("Drama", ((TextView) tags.getChildAt(1)).getText().toString());
        tags.getChildAt(1).performClick();
        TabletCategoryActivity grid = startedActivity(TabletCategoryActivity.class);

        assertEquals("Drama", ((TextView) grid.findViewById(R.id.title)).getText().toString());
        RecyclerView list = grid.findViewById(R.id.recycler_view);
        // Two items are expected in the Drama grid; tapping position 1, the second item, opens the
        // details for "v103".
        await(() -> list.getAdapter().getItemCount() == 2);
        tapRow(list, 1);
        assertEquals("v103", nextStarted(TabletVodDetailsActivity.class).getStringExtra("contentId"));
    }

    @Test
    public void rowTitleOpensTheRowsGrid() throws Exception {
        // The Movies tab's first row after the banner and the tags is its "Drama" row.
        RecyclerView rows = openTab(home(), 1).requireView().findViewById(R.id.recycler_view);
        // The wait needs at least two children because child 0 is not a content row; child 1 is
        // the Drama row, whose title opens the grid.
        await(() -> rows.getChildCount() > 1);
        TextView title = rows.getChildAt(1).findViewById(R.id.tv_title);
        assertEquals("Drama", title.getText().toString());
        title.performClick();
        TabletVodRecommendActivity grid = startedActivity(TabletVodRecommendActivity.class);

        assertEquals("Drama", ((TextView) grid.findViewById(R.id.title)).getText().toString());
        RecyclerView list = grid.findViewById(R.id.recycler_view);
        await(() -> texts(list).size() == 2);
        // The grid lists the row's items in server order, and position 1 ("Paper Lanterns") is
        // expected to open "v103".
        assertEquals(List.of("The Quiet Orchard", "Paper Lanterns"), texts(list));
        tapRow(list, 1);
        assertEquals("v103", nextStarted(TabletVodDetailsActivity.class).getStringExtra("contentId"));
    }

    /** The home's category strip that starts this screen is hidden (HomeVodFragment), so it starts as that strip would. */
    @Test
    public void tappedLabelFiltersTheGrid() throws Exception {
        // A bare Activity is built only to serve as the context for start, which is given the
        // title "Movies" and the id "110".
        TabletCategoryFilterActivity.Companion.start(Robolectric.buildActivity(Activity.class).setup().get(), "Movies", "110");
        TabletCategoryFilterActivity grid = startedActivity(TabletCategoryFilterActivity.class);
        RecyclerView list = grid.findViewById(R.id.recycler_view);
        // Unfiltered, the grid shows three titles in server order before any condition is picked.
        await(() -> texts(list).size() == 3);
        assertEquals(List.of("The Quiet Orchard", "Iron Meridian", "Paper Lanterns"), texts(list));

        // The Year row: the group's own entry, then 2022, 2023, 2024.
        ViewGroup conditions = grid.findViewById(R.id.filter_condition_view);
        // Child 1 of the condition view is the Year row; position 0 is the group's own entry, so
        // position 2 selects 2023.
        RecyclerView years = (RecyclerView) conditions.getChildAt(1);
        tapRow(years, 2);
        // The wait is on "Salt Road" appearing because the old list also has three items, so
        // waiting on the size alone could pass before the filter applied.
        await(() -> texts(list).contains("Salt Road"));
        assertEquals(List.of("The Quiet Orchard", "Salt Road", "Harbor Lights S1"), texts(list));
    }

    /**
     * Consumes the next started intent and checks its class; if no activity was started, the
     * intent is null and the next line throws NullPointerException instead of failing the
     * assertion.
     */
    private static Intent nextStarted(Class<?> type) {
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
