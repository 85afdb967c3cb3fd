package com.zalsaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.ralvalia.thina.android.ShellActivity;
import com.zalsaro.activity.TabletSplashActivity;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The process start: TableMainApplication.onCreate sets up preferences, language, Facebook, Firebase and routes. */
@RunWith(RobolectricTestRunner.class)
public class TableMainApplicationTest {

    @Test
    public void startSetsTheDefaultLanguageAndTheRoutes() {
        Application app = ApplicationProvider.getApplicationContext();
        // Building the shell first creates the application. Under the default phone qualifiers,
        // the shell then starts the phone splash.
        Robolectric.buildActivity(ShellActivity.class).setup();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // With no stored choice, the language defaults to en_US, and the resources follow it.
        assertEquals("en_US", UserInfoUtils.Companion.getUserLanguage());
        assertEquals("en", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(FacebookSdk.isInitialized());
        assertEquals("1:0:android:0", FirebaseApp.getInstance().getOptions().getApplicationId());
        // This route resolves only if the routes were registered during the application's start.
        ARouter.getInstance().build("/tablet/splash").navigation(app);
        Intent routed = shadowOf(app).getNextStartedActivity();
        assertEquals(TabletSplashActivity.class.getName(), routed.getComponent().getClassName());
    }

    @Test
    public void startInstallsTheCrashHandler() {
        // This only makes sure the application, and with it the handler, has been created.
        ApplicationProvider.getApplicationContext();
        // One JVM-wide default handler for all of Robolectric's sandboxes (CastTest's shadows make another, with
        // its own copy of the class, installed once per copy), so the handler is matched by its class's name.
        assertEquals(crash.CrashHandler.class.getName(), Thread.getDefaultUncaughtExceptionHandler().getClass().getName());
    }
}
