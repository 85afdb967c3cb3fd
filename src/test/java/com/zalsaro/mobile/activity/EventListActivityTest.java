package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        // setup() runs create, start and resume, so the resume that triggers the refresh has
        // already happened here.
        Activity events = Robolectric.buildActivity(EventListActivity.class).setup().get();
        View screen = events.getWindow().getDecorView();
        // Waiting for one title first means the refresh has landed, so the next two checks do not
        // race it.
        TabletAccountTestSupport.await(() -> VodActivityTest.shows(screen, "Season 2 watch party"));
        assertTrue(VodActivityTest.shows(screen, "Free week of Basic"));
        // Only running events are listed, so this title must stay out after the refresh.
        assertFalse(VodActivityTest.shows(screen, "Spring festival"));
    }
}
