/*
 * Starts a stub server for each test. The search screen is opened by tapping the phone home's
 * search button and replaying the intent it started, then waiting until popular tags appear. The
 * first test checks the four labels in any order, then checks that tapping one starts
 * SearchResultActivity with the tag text under key_work and finishes the search screen. The other
 * test opens results for "orchard", submits a query that matches nothing, and expects the list and
 * its adapter to be empty.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.mobile.R;
import com.zalsaro.tablet_login.TabletAccountTestSupport;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/** The search screen opened from the phone home: the server's popular labels as tags, a tapped tag searched. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class SearchActivityTest {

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
    public void popularLabelsShowAsTagsAndATappedTagIsSearched() throws Exception {
        Activity search = openSearch();
        TagFlowLayout popular = search.findViewById(R.id.popular_flow);
        assertEquals(View.VISIBLE, popular.getVisibility());
        assertEquals(4, popular.getChildCount());
        List<String> labels = Arrays.asList("harbor", "orchard", "news", "sports");
        for (int i = 0; i < 4; i++) {
            // Only membership is checked, so the server may return the labels in any order.
            assertTrue(labels.contains(((TextView) popular.getChildAt(i)).getText().toString()));
        }

        // The third tag is used, and its own text is what the extra is compared with.
        TextView tag = (TextView) popular.getChildAt(2);
        tag.performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(tag.getText().toString(), open.getStringExtra("key_work"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void aSearchWithNoResultsAfterOneWithResultsEmptiesTheList() throws Exception {
        Activity search = openSearch();
        TagFlowLayout popular = search.findViewById(R.id.popular_flow);
        for (int i = 0; i < popular.getChildCount(); i++) {
            // The tag is found by its text, since its position is not fixed.
            if ("orchard".contentEquals(((TextView) popular.getChildAt(i)).getText())) popular.getChildAt(i).performClick();
        }
        // The started intent carries the keyword, so building from it gives the results screen the
        // same query.
        Activity results = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(search).getNextStartedActivity())
                .setup().get();
        RecyclerView list = results.findViewById(R.id.recycler_view);
        TabletAccountTestSupport.await(() -> VodActivityTest.shows(list, "The Quiet Orchard"));

        EditText box = results.findViewById(R.id.search_content);
        box.setText("nothing matches this");
        // Only the key-up of Enter is dispatched, and the wait below shows whether that submits
        // the query.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TabletAccountTestSupport.await(() -> list.getChildCount() == 0);
        // A child count of zero could also mean a list that has not been laid out, so the
        // adapter's item count is checked as well.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** The search screen opened from the phone home, once the server's popular labels are shown. */
    private static Activity openSearch() throws Exception {
        // HomeActivity is built with no intent, and these tests do no sign-in.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_search).performClick();
        Activity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        TagFlowLayout popular = search.findViewById(R.id.popular_flow);
        TabletAccountTestSupport.await(() -> popular.getChildCount() > 0);
        return search;
    }
}
