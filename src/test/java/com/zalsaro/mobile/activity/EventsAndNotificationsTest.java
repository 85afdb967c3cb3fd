/*
 * Covers events and notifications for a signed-in user against the stub server. Setup signs in,
 * keeps the stored token and also gives it to the media API manager. Teardown empties that token
 * before stopping the server, so it does not carry into the next test. One test goes from the
 * event list to the details screen, joins, and confirms the join with a direct POST. The other
 * starts from the home badge, opens the notification list, and follows two messages to a video
 * screen and a live channel. Each later screen is built by hand from the intent the previous one
 * started.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.zalsaro.common.util.UserInfoUtils;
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

/** An event opened from the event list and joined; the home's notification entry, its list and a message's target. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class EventsAndNotificationsTest {

    private StubServer server;
    /**
     * Kept so the tests can query the server directly and check state that the screens changed.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        TabletAccountTestSupport.signIn(server.baseUrl(), "ann@example.com", "secret1");
        token = UserInfoUtils.getToken();
        // as the login screen does for the older client
        XMediaAPIManager.newInstance().setToken(token);
    }

    @After
    public void stopServer() {
        XMediaAPIManager.newInstance().setToken("");
        server.stop();
    }

    @Test
    public void anEventFromTheListShowsItsDetailsAndIsJoined() throws Exception {
        Activity events = Robolectric.buildActivity(EventListActivity.class).setup().get();
        TabletAccountTestSupport.await(() -> VodActivityTest.shows(events.getWindow().getDecorView(), "Free week of Basic"));
        PhoneTestSupport.tapRow(events.findViewById(R.id.recycler_view), "Free week of Basic");
        // Robolectric records started activities instead of launching them. The intent is taken
        // here, and the details screen is built from it below.
        Intent open = shadowOf(events).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), open.getComponent().getClassName());

        Activity details = Robolectric.buildActivity(EventDetailsActivity.class, open).setup().get();
        View screen = details.getWindow().getDecorView();
        TabletAccountTestSupport.await(() -> VodActivityTest.shows(screen, "Join to unlock Basic for 3 days."));
        assertTrue(VodActivityTest.shows(screen, "Free week of Basic"));
        assertEquals("Join", ((TextView) details.findViewById(R.id.tv_join)).getText().toString());
        details.findViewById(R.id.tv_join).performClick();
        // Joining answers asynchronously. The wait checks the latest dialog's text, so a dialog
        // shown for another reason does not end it early.
        TabletAccountTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && VodActivityTest.shows(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "You have joined the event"));
        // A direct call for event 1 must return isConvert "Y". That shows the join reached the
        // server, not only the confirmation dialog.
        assertTrue(PhoneTestSupport.post(server.baseUrl(), "activity/content", token, "{\"activityId\":1}")
                .contains("\"isConvert\":\"Y\""));
    }

    @Test
    public void theNotificationEntryListsMessagesAndOneOpensWhatItNames() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView badge = home.findViewById(R.id.message_count);
        // The badge shows before the server's count arrives: wait for its number.
        TabletAccountTestSupport.await(() -> badge.getVisibility() == View.VISIBLE && badge.getText().length() > 0);
        // The stub starts this user with three unread messages.
        assertEquals("3", badge.getText().toString());
        home.findViewById(R.id.home_message).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), open.getComponent().getClassName());

        Activity list = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
        View screen = list.getWindow().getDecorView();
        TabletAccountTestSupport.await(() -> VodActivityTest.shows(screen, "New season"));
        assertTrue(VodActivityTest.shows(screen, "Welcome"));
        assertTrue(VodActivityTest.shows(screen, "Live now"));
        PhoneTestSupport.tapRow(list.findViewById(R.id.recycler_view), "New season");
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(VodActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("v202", play.getStringExtra("contentId"));
        // Opening "New season" must lower the server's unread count from 3 to 2. The wait polls
        // because that change is not in place yet when the intent is read.
        TabletAccountTestSupport.await(() -> PhoneTestSupport.post(server.baseUrl(), "sms/new/count", token, "{}")
                .contains("\"count\":2"));

        PhoneTestSupport.tapRow(list.findViewById(R.id.recycler_view), "Live now");
        Intent live = shadowOf(list).getNextStartedActivity();
        // The live message names channel 12 as a string extra. The channel screen built from it
        // loads its own title, so the test waits for the name.
        assertEquals("12", live.getStringExtra("channelId"));
        Activity channel = Robolectric.buildActivity(LiveActivity.class, live).setup().get();
        TextView title = channel.findViewById(R.id.channel_title);
        TabletAccountTestSupport.await(() -> "Field Sports One".contentEquals(title.getText()));
    }
}
