/*
 * Runs the app's start-up path under Robolectric and prints where it ends up, rather than
 * asserting anything. It starts the StubServer, or reuses whatever already listens on its port,
 * grants the permissions the splash asks for, and builds ShellActivity. It then polls the
 * application for started activities, building each one with its own intent. The loop stops after
 * a run of idle ticks with no new activity, or when a target class is missing. Finally it prints
 * the last screen and the text of every visible TextView in it.
 */
package com.ralvalia.thina.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.BindException;
import java.time.Duration;

import stubs.server.StubServer;

/**
 * The start command (README, "Start"): starts the stand-in server, then the app as the device starts
 * it (TableMainApplication, then ShellActivity), follows each activity that is started and prints the
 * screen it lands on. Run one form: -Dtest=StartApp#phone or -Dtest=StartApp#tablet.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @Config(qualifiers = "normal-port")
    public void phone() throws Exception {
        start();
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tablet() throws Exception {
        start();
    }

    private static void start() throws Exception {
        try {
            // The server started here is never stopped in this method; it keeps running for the
            // rest of the JVM.
            System.out.println("[start] stand-in server on " + StubServer.start(StubServer.DEFAULT_PORT).baseUrl());
        } catch (BindException e) {
            System.out.println("[start] port " + StubServer.DEFAULT_PORT + " in use: using the server already there");
        }
        Application app = ApplicationProvider.getApplicationContext();
        System.out.println("[start] application " + app.getClass().getName());
        // The user allows what the splash asks for.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);

        Activity screen = Robolectric.buildActivity(ShellActivity.class).setup().get();
        System.out.println("[start] " + screen.getClass().getName());
        // The loop ends after 40 ticks of 500 ms main-looper time with no new activity. Because
        // tick is reset to 0 and then incremented, each later quiet window is 39 ticks, about 19.5
        // s of app time and 3.9 s of real sleep.
        for (int tick = 0; tick < 40; tick++) {
            // Taken from the application shadow, so it sees starts made by any activity; each call
            // consumes one queued intent.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                // Half a second of the app's time, and of real time for its network threads.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(100);
                continue;
            }
            String name = next.getComponent().getClassName();
            Class<? extends Activity> target;
            try {
                // asSubclass throws ClassCastException for a class that is not an Activity, and
                // only ClassNotFoundException is caught here.
                target = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("[start] could not start " + name + ": no such class in the build");
                break;
            }
            System.out.println("[start] -> " + name);
            // Building with the started intent passes its extras on, as the system would when it
            // launches that activity.
            screen = Robolectric.buildActivity(target, next).setup().get();
            // A new screen restarts the quiet-tick count, so a chain of redirects can run longer
            // than 40 ticks in total.
            tick = 0;
        }
        System.out.println("[start] lands on " + screen.getClass().getName()
                + (screen.isFinishing() ? " (finishing)" : ""));
        printTexts(screen.getWindow().getDecorView());
    }

    /**
     * Depth-first walk that skips a view that is not shown, along with all its children, and
     * prints any TextView subclass (button, edit text) whose text is not empty.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[start]   text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
