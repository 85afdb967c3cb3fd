/*
 * Checks that a PlayerError saved before launch is posted and then deleted on the server's error
 * cycle. The splash runs first and its forwarded intent builds HomeActivity, which loads a cycle
 * time of 30 seconds and binds CollectionService. The test finds the home's connection among the
 * bound connections, creates the service itself and passes its binder in. It then advances the
 * main looper's clock to just before the cycle and then past it.
 */
package com.zalsaro.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.program.CycleTimeStore;
import com.zalsaro.mobile.activity.HomeActivity;
import com.zalsaro.mobile.activity.SplashActivity;
import com.zalsaro.network.bean.player.PlayerError;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/** The home binds the collection service, whose timer posts the stored player errors on the server's error cycle. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class CollectionServiceTest {

    /**
     * A fresh server is started before each test and stopped after it.
     */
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
    public void storedErrorsArePostedOnTheErrorCycleAndThenCleared() throws Exception {
        // The error is saved before the app starts, so it is already stored when the service's
        // timer first runs.
        new PlayerError(0, "2001", "source error", "v101", "HD").save();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still returns it.
        TabletAccountTestSupport.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        TabletAccountTestSupport.await(() -> CycleTimeStore.Companion.getCycleTime() != null);
        // The whole timing below rests on this 30-second cycle.
        assertEquals(30, CycleTimeStore.Companion.getCycleTime().getErrorEventCycle());

        // Android's part: create the service and hand its binder to the home's connection.
        ServiceConnection home = null;
        for (ServiceConnection c : shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext())
                .getBoundServiceConnections()) {
            // The home's connection is a class nested in CollectionService, so its class name
            // starts with the service's name.
            if (c.getClass().getName().startsWith(CollectionService.class.getName())) home = c;
        }
        CollectionService service = Robolectric.setupService(CollectionService.class);
        home.onServiceConnected(new ComponentName(splash, CollectionService.class),
                service.onBind(new Intent(splash, CollectionService.class)));

        // 29 seconds is one short of the 30-second cycle, so the error must still be stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(LitePal.findAll(PlayerError.class).isEmpty());
        // Two more seconds reach 31, past the first tick. The deletion is still awaited because it
        // follows the server's reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TabletAccountTestSupport.await(() -> LitePal.findAll(PlayerError.class).isEmpty());
    }
}
