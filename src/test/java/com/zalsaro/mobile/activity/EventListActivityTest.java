/*
 * Checks the phone event list against the stub server. The first test only waits for the server's
 * running events to appear in the list's rows. The second test reads the bundled data.json and
 * appends fifteen copies of its first event. It restarts the server on the same port with that
 * data, so the list needs two pages. It then scrolls past the end of the first page and waits for
 * the adapter to take in the second.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.event.EventListAdapter;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import stubs.server.StubServer;

/** The phone event list: each resume refreshes it through its pull-to-refresh layout's listener. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class EventListActivityTest {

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
    public void resumingRefreshesTheListWithTheRunningEvents() throws Exception {
        Activity events = Robolectric.buildActivity(EventListActivity.class).setup().get();
        View screen = events.getWindow().getDecorView();
        // The list fills asynchronously, so the test waits for one title before asserting the
        // others. "Spring festival" is an event the list must not show.
        TabletAccountTestSupport.await(() -> VodActivityTest.shows(screen, "Season 2 watch party"));
        assertTrue(VodActivityTest.shows(screen, "Free week of Basic"));
        assertFalse(VodActivityTest.shows(screen, "Spring festival"));
    }

    @Test
    public void scrollingToTheEndOfAFullPageLoadsTheNextOne() throws Exception {
        JsonObject data;
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // 15 more running events than the two the server has: a page of 15 and a second page of 2
        JsonArray events = data.getAsJsonArray("events");
        // Each copy gets its own activityId (100 to 114) and title, so no copy repeats another's
        // id and each row can be told apart by text.
        for (int i = 0; i < 15; i++) {
            JsonObject event = events.get(0).getAsJsonObject().deepCopy();
            event.addProperty("activityId", 100 + i);
            event.addProperty("title", "Weekly quiz " + i);
            events.add(event);
        }
        // The first server is stopped before the second starts, because both bind the same default
        // port.
        server.stop();
        server = StubServer.start(StubServer.DEFAULT_PORT, data.toString());

        Activity screen = Robolectric.buildActivity(EventListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        EventListAdapter adapter = (EventListAdapter) list.getAdapter();
        // Waiting for child views as well as 15 items makes sure rows are laid out, so the scroll
        // below has something to move.
        TabletAccountTestSupport.await(() -> adapter.getData().size() == 15 && list.getChildCount() > 0);
        // Scrolling far past the end reaches the last row of the full page of 15. The test expects
        // that to load the remaining 2 events, bringing the adapter to 17.
        list.scrollBy(0, 100000);
        TabletAccountTestSupport.await(() -> adapter.getData().size() == 17);
    }
}
