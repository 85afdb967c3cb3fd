/*
 * Runs the tablet splash screen under Robolectric with a StubServer started and stopped around
 * each test. The first test starts the splash the way ShellActivity launches it. It then steps the
 * looper and wall time until both the home intent has started and the template is stored in Hawk.
 * After that it stops the server and checks that a fresh splash clears the stored template. The
 * second test puts a SplashAd straight into the splash's view model, with a local PNG as its
 * image, and checks the countdown text and the skip button.
 */
package com.zalsaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.orhanobut.hawk.Hawk;
import com.ralvalia.thina.android.ShellActivity;
import com.zalsaro.home.R;
import com.zalsaro.network.bean.ad.SplashAd;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import stubs.server.StubServer;

/** The tablet splash asks the server for the start template and the splash ad, then hands on to home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TabletSplashActivityTest {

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
    public void splashSavesTheTemplateAndGoesHome() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The permissions are granted before the shell starts, so the shell finds them already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.POST_NOTIFICATIONS);
        Activity shell = Robolectric.buildActivity(ShellActivity.class).setup().get();
        // The splash is built from the intent the shell started, so it gets the same extras a real
        // launch would.
        Activity splash = Robolectric.buildActivity(TabletSplashActivity.class,
                shadowOf(shell).getNextStartedActivity()).setup().get();

        // The two answers (template, splash ad) may come in either order: wait for both.
        Intent home = null;
        // At most 50 rounds of 200 ms on the looper's clock and 100 ms of wall time, about 10 s
        // and 5 s. The loop stops as soon as both the home intent and the template are in place.
        for (int i = 0; i < 50 && (home == null || Hawk.get("template") == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
            // getNextStartedActivity hands each intent out only once, so it is read only until the
            // home intent is found and then kept.
            if (home == null) {
                home = shadowOf(app).getNextStartedActivity();
            }
        }
        // The stand-in serves no images, so the ad image fails to load and the splash goes home.
        assertEquals("com.zalsaro.activity.TabletHomeActivity", home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The template from the server's answer is stored in Hawk under the key template.
        assertEquals("T1", Hawk.get("template"));

        // With the server out of reach the template request fails: the stored template is cleared.
        server.stop();
        // A second splash is built with no intent; with the server stopped, its template request
        // fails.
        Robolectric.buildActivity(TabletSplashActivity.class).setup();
        // Clearing happens after the failed request comes back, so the key is polled instead of
        // checked at once.
        TabletAccountTestSupport.await(() -> Hawk.get("template") == null);
    }

    @Test
    public void adCountsDownAndSkipGoesHome() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File image = File.createTempFile("splash", ".png");
        // A 4x4 PNG is written to a temp file, so the ad's image URI points at a real, decodable
        // file.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(image));
        TabletSplashActivity splash = Robolectric.buildActivity(TabletSplashActivity.class).setup().get();
        // An ad whose image loads, as the server would send it with a served image.
        splash.getViewModel().getSplashAd().setValue(new SplashAd(new SplashAd.Animation(5, 1, "Welcome",
                Collections.emptyList(), Uri.fromFile(image).toString()), "", 0));
        TextView skip = splash.findViewById(R.id.ad_skip_text);
        // At most 50 rounds of idling and a 100 ms sleep; the loop ends as soon as the skip text
        // becomes visible.
        for (int i = 0; i < 50 && skip.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ad_image).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("2s", skip.getText().toString());

        // Skip goes home at once, without waiting for the countdown to end, and closes the splash.
        skip.performClick();
        assertEquals("com.zalsaro.activity.TabletHomeActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
