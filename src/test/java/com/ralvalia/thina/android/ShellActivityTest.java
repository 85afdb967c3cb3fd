/*
 * Builds the launcher activity under two screen configurations and checks the first activity it
 * starts: a normal portrait screen leads to the phone SplashActivity. An extra-large landscape
 * screen leads to TabletSplashActivity, carries the launch intent's contentId over, and leaves the
 * launcher finishing.
 */
package com.ralvalia.thina.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalsaro.activity.TabletSplashActivity;
import com.zalsaro.mobile.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The launcher sends a phone to the phone splash and a tablet (large screen) to the tablet splash. */
@RunWith(RobolectricTestRunner.class)
public class ShellActivityTest {

    @Test
    @Config(qualifiers = "normal-port")
    public void phoneGoesToThePhoneSplash() {
        Activity shell = Robolectric.buildActivity(ShellActivity.class).setup().get();
        // Reads the first intent the launcher started during setup(); if nothing was started it is
        // null and the next line throws.
        Intent next = shadowOf(shell).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletGoesToTheTabletSplashWithTheExtras() {
        Activity shell = Robolectric.buildActivity(ShellActivity.class,
                new Intent().putExtra("type", "vod").putExtra("contentId", "v101")).setup().get();
        Intent next = shadowOf(shell).getNextStartedActivity();
        assertEquals(TabletSplashActivity.class.getName(), next.getComponent().getClassName());
        // The value "v101" comes from the launch intent, so this checks that the extras are
        // forwarded to the tablet splash.
        assertEquals("v101", next.getStringExtra("contentId"));
        assertTrue(shell.isFinishing());
    }
}
