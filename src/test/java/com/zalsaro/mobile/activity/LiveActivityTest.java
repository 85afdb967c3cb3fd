package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalsaro.mobile.R;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** A channel tapped in a home row opens with its name and today's guide from the server; a guest is asked to sign in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class LiveActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        VodActivityTest.onWifi();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void channelShowsItsGuideAndAsksAGuestToSignIn() throws Exception {
        Intent open = VodActivityTest.tapHomeRow("Metro News 24");
        assertEquals("11", open.getStringExtra("channelId"));
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, open).setup().get();
        View root = live.getWindow().getDecorView();
        TextView action = live.findViewById(R.id.state_control_button);
        TabletAccountTestSupport.await(() -> "Sign in".contentEquals(action.getText())
                && VodActivityTest.shows(root, "Morning Bulletin"));
        assertEquals("Metro News 24", ((TextView) live.findViewById(R.id.channel_title)).getText().toString());
        assertNull(live.playerView.currentUrl);

        CheckBox favourite = live.findViewById(R.id.collect_view);
        favourite.performClick();
        assertFalse(favourite.isChecked());
        assertTrue(VodActivityTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please sign in first"));
    }
}
