package com.zalsaro.activity;

import static com.zalsaro.tablet_login.TabletAccountTestSupport.await;
import static com.zalsaro.tablet_login.TabletAccountTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EventItemBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalsaro.event.TabletEventDetailsActivity;
import com.zalsaro.event.TabletEventListActivity;
import com.zalsaro.home.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** Events on the tablet: listed from the Me tab, opened (which marks them read) and joined; a link's /tablet/event route. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TabletEventTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        // Each test signs in against its own freshly started server.
        signIn(server.baseUrl(), "ed@example.com", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anEventFromTheMeTabIsOpenedReadAndJoined() throws Exception {
        Intent listIntent = TabletMeLinksTest.meLink(R.id.event_list, TabletEventListActivity.class);
        ActivityController<TabletEventListActivity> controller =
                Robolectric.buildActivity(TabletEventListActivity.class, listIntent).setup();
        TabletEventListActivity list = controller.get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The rows load from the server asynchronously, so the test waits for both before reading
        // them.
        await(() -> rows.getChildCount() == 2);
        // Newest first: the watch party, then the free week; neither opened yet.
        EventItemBinding freeWeek = DataBindingUtil.getBinding(rows.getChildAt(1));
        assertEquals("Free week of Basic", freeWeek.titleText.getText().toString());
        assertEquals(View.VISIBLE, freeWeek.badgeIcon.getVisibility());

        // Row 1 is the free week, and its id 1 is passed to the details screen as "event_id".
        rows.getChildAt(1).performClick();
        Intent detailsIntent = shadowOf(list).getNextStartedActivity();
        // The default of 0 makes a missing extra fail the check instead of passing by chance.
        assertEquals(1, detailsIntent.getIntExtra("event_id", 0));
        TabletEventDetailsActivity details =
                Robolectric.buildActivity(TabletEventDetailsActivity.class, detailsIntent).setup().get();
        View page = details.getWindow().getDecorView();
        await(() -> TabletHomeActivityTest.texts(page).contains("Join to unlock Basic for 3 days."));
        assertTrue(TabletHomeActivityTest.texts(page).contains("Free week of Basic"));
        assertTrue(TabletHomeActivityTest.texts(page).contains("Join"));

        details.findViewById(R.id.tv_join).performClick();
        // The join result shows as a dialog, whose message field carries the success text.
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(details.getString(R.string.event_join_successful),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());

        // Back on the list (each resume refreshes it) the opened event has lost its badge.
        controller.pause().resume();
        await(() -> {
            // While the list rebinds, the view at position 1 can have no binding yet, so a null
            // row means "not yet", not a failure.
            EventItemBinding row = DataBindingUtil.getBinding(rows.getChildAt(1));
            return row != null && row.badgeIcon.getVisibility() == View.GONE;
        });
    }

    @Test
    public void theEventRouteOpensTheEventDetails() throws Exception {
        // A notification's link follows this route (DeepLinkHandler) with no context, which ARouter takes to be the
        // Application it was first started with: in one JVM running every test class that is an earlier test's,
        // so the route is followed here from a screen of this test.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Event 2 is the watch party, whose text is awaited on the details page below.
        ARouter.getInstance().build("/tablet/event").withInt("event_id", 2).navigation(host);
        // Peek leaves the intent in place, so the next line can still take it.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(TabletEventDetailsActivity.class.getName(), started.getComponent().getClassName());
        TabletEventDetailsActivity details =
                Robolectric.buildActivity(TabletEventDetailsActivity.class, started).setup().get();
        View page = details.getWindow().getDecorView();
        await(() -> TabletHomeActivityTest.texts(page).contains("Watch Harbor Lights S2 together."));
    }
}
