/*
 * Checks the notification detail screen in two ways. The first builds it straight from an intent
 * carrying a message. The second reaches it from the home's notification list, where opening a
 * message lowers the unread badge. The first test reads the views through the data binding found
 * on the content frame's first child. The second signs in, waits for the badge, opens a row while
 * the server log is captured, and then pauses and resumes the home so that the badge is read
 * again.
 */
package com.zalsaro.activity;

import static com.zalsaro.activity.TabletTestSupport.home;
import static com.zalsaro.activity.TabletTestSupport.tapRow;
import static com.zalsaro.tablet_login.TabletAccountTestSupport.await;
import static com.zalsaro.tablet_login.TabletAccountTestSupport.awaitCode;
import static com.zalsaro.tablet_login.TabletAccountTestSupport.captureServerLog;
import static com.zalsaro.tablet_login.TabletAccountTestSupport.releaseServerLog;
import static com.zalsaro.tablet_login.TabletAccountTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.zalsaro.home.R;

import app.databinding.NotificationItemBindingImpl;

import com.alnora.network.bean.NotificationData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.server.StubServer;

/** A tapped notification opens its detail screen: the layout bound through DataBindingUtil shows the message. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TabletNotificationDetailActivityTest {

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
    public void messageReachesItsViews() {
        // Only the third argument, shown in the title view, and the fourth, shown in the date
        // view, are asserted below; the others just complete the message.
        NotificationData.Message message = new NotificationData.Message("m1", "Maintenance",
                "Service pauses tonight", "2026-12-13", 0L, "0", "2", null);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TabletNotificationDetailActivity.class)
                .putExtra("messageInfo", message);
        Activity detail = Robolectric.buildActivity(TabletNotificationDetailActivity.class, intent).setup().get();
        // Runs queued main-looper work for 100 ms so the bound texts are in place before they are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // The binding is looked up on the layout's root view, the first child of the content
        // frame.
        NotificationItemBindingImpl binding = DataBindingUtil.findBinding(
                ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("Service pauses tonight", binding.title.getText().toString());
        assertEquals("2026-12-13", binding.createDateText.getText().toString());
    }

    @Test
    public void openedMessageIsMarkedRead() throws Exception {
        signIn(server.baseUrl(), "nia@example.com", "secret1");
        TabletHomeActivity home = home();
        TextView badge = home.findViewById(R.id.message_count);
        // The badge shows 3, matching the three rows awaited in the list below.
        await(() -> "3".contentEquals(badge.getText()));
        home.findViewById(R.id.notify).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 3);
        captureServerLog();
        // The log is released in finally, so a failed wait does not leave capture on for later
        // tests.
        try {
            tapRow(list, 2);
            // The user reads the message (the server has marked it read) before coming back.
            awaitCode("(sms/show -> 0)");
        } finally {
            releaseServerLog();
        }
        // Back on the home, its badge counts one message less.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        await(() -> "2".contentEquals(badge.getText()));
    }
}
