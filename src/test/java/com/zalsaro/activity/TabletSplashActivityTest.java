package com.zalsaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.orhanobut.hawk.Hawk;
import com.ralvalia.thina.android.ShellActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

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
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.POST_NOTIFICATIONS);
        Activity shell = Robolectric.buildActivity(ShellActivity.class).setup().get();
        Activity splash = Robolectric.buildActivity(TabletSplashActivity.class,
                shadowOf(shell).getNextStartedActivity()).setup().get();

        Intent home = null;
        for (int i = 0; i < 50 && home == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
            home = shadowOf(app).getNextStartedActivity();
        }
        // The stand-in serves no images, so the ad image fails to load and the splash goes home.
        assertEquals("com.zalsaro.activity.TabletHomeActivity", home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("T1", Hawk.get("template"));
    }
}
