/*
 * Robolectric test that goes from the settings screen to About and taps privacy. It expects a
 * WebActivity titled "Privacy policy" that loads the link the stub server provides. About receives
 * that link asynchronously, so the tap is retried until it starts an activity.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.me.setting.AboutActivity;
import com.zalsaro.mobile.mobile.me.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubs.server.StubServer;

/** Settings -> About -> privacy policy: the page the server's link names opens under its title. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class WebActivityTest {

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
    public void privacyPolicyOpensTheServersLink() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.about).performClick();
        Activity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        Intent web = null;
        // Up to 50 rounds, each running 200ms of main-looper time and then sleeping 100ms of real
        // time before tapping again. Real sleeping therefore totals at most 50 × 100ms = 5s.
        for (int i = 0; i < 50 && web == null; i++) {
            // Idling runs the callbacks posted to the main thread, and the sleep gives the server
            // thread time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
            about.findViewById(R.id.privacy).performClick();
            web = shadowOf(about).getNextStartedActivity();
        }
        assertNotNull("no page opened", web);
        // The recorded intent is replayed into a real WebActivity so its title and WebView can be
        // checked.
        Activity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("Privacy policy", ((TextView) page.findViewById(R.id.base_title)).getText().toString());
        // The shadow WebView records the last URL passed to it, so the check does not depend on
        // fetching the page.
        assertEquals("https://example.com/privacy",
                shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
    }
}
