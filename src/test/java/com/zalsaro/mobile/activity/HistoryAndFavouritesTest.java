/*
 * Checks watch history and favourites against a local StubServer for an account that is already
 * signed in. Each test starts from a HomeActivity built by Robolectric and clicks the entry that
 * should start the history or favourites screen. It checks the class named by the captured intent
 * and then builds that activity from the intent by hand. signIn seeds one played item (v101) and
 * one favourite (v102), so every list has a known row to find and delete. A deletion is confirmed
 * twice: the title must leave the screen, and the id must leave the server's list. stopServer
 * clears the token that signIn gave XMediaAPIManager.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.fragment.PersonalCenterFragment;
import com.zalsaro.mobile.mobile.me.favour.FavouritesActivity;
import com.zalsaro.mobile.mobile.me.history.HistoryActivity;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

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

/** Watch history and favourites, opened from the Me page and the profile hub: listed, then a picked row deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class HistoryAndFavouritesTest {

    /**
     * Started fresh in signIn for each test and stopped in stopServer.
     */
    private StubServer server;
    /**
     * Kept after sign-in so the helpers can post directly to the server. The sign-out test also
     * needs it, because by then the app has emptied its own copy.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        // The server has to be running first, because the sign-in below posts to its base URL.
        server = StubServer.start(StubServer.DEFAULT_PORT);
        TabletAccountTestSupport.signIn(server.baseUrl(), "ann@example.com", "secret1");
        token = UserInfoUtils.getToken();
        // as the login screen does for the older client
        XMediaAPIManager.newInstance().setToken(token);
        // Seeds one vod play record (v101, shown as "The Quiet Orchard") and one favourite (v102,
        // shown as "Iron Meridian"). The screens under test list exactly these rows.
        PhoneTestSupport.post(server.baseUrl(), "play/record", token, "{\"type\":\"vod\",\"assetId\":\"v101\"}");
        PhoneTestSupport.post(server.baseUrl(), "favorites/record", token,
                "{\"type\":\"vod\",\"assetId\":\"v102\",\"action\":1}");
    }

    @After
    public void stopServer() {
        XMediaAPIManager.newInstance().setToken("");
        server.stop();
    }

    /**
     * Returns the root view of the fragment at this position in the activity's support fragment
     * manager. The cast requires a FragmentActivity. The index must already exist, so callers use
     * this only after a row has been seen on screen.
     */
    private static View pageOf(Activity activity, int index) {
        Fragment page = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .getFragments().get(index);
        return page.getView();
    }

    /**
     * Asks the server for the vod list and checks the raw reply for the id with a quote on each
     * side. For example, an entry "v1010" would not count as "v101", because the closing quote
     * must follow the id directly.
     */
    private boolean serverLists(String path, String id) {
        return PhoneTestSupport.post(server.baseUrl(), path, token, "{\"type\":\"vod\"}").contains("\"" + id + "\"");
    }

    @Test
    public void watchHistoryFromTheMePageDeletesAPickedRow() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PersonalCenterFragment me = PhoneTestSupport.openMeTab(home);
        // Robolectric does not launch the started activity. The intent is read from the shadow and
        // the activity is built from it by hand.
        me.getView().findViewById(R.id.recording).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), open.getComponent().getClassName());

        Activity history = Robolectric.buildActivity(HistoryActivity.class, open).setup().get();
        View screen = history.getWindow().getDecorView();
        // The history rows load from the server after setup, so the test polls until the seeded
        // title is shown.
        TabletAccountTestSupport.await(() -> VodActivityTest.shows(screen, "The Quiet Orchard"));
        // Taken only after the row is visible, so that the first page's fragment and its view
        // exist.
        View vodPage = pageOf(history, 0);
        // The cancel control is expected to switch the page into edit mode, which makes the bottom
        // menu with its delete button appear.
        history.findViewById(R.id.cancel).performClick();
        assertEquals(View.VISIBLE, vodPage.findViewById(R.id.bottom_menu).getVisibility());
        // Advances the main looper by 100 ms so that delayed work queued by the switch runs before
        // a row is picked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        PhoneTestSupport.tapRow(vodPage.findViewById(R.id.recycler_view), "The Quiet Orchard");
        vodPage.findViewById(R.id.tv_delete).performClick();

        // The screen is checked first. Once the row is gone, the server list must also lack v101.
        TabletAccountTestSupport.await(() -> !VodActivityTest.shows(screen, "The Quiet Orchard"));
        assertFalse(serverLists("play/list", "v101"));
        // A second tap on cancel after the delete; the bottom menu is expected to stay visible.
        history.findViewById(R.id.cancel).performClick();
        assertEquals(View.VISIBLE, vodPage.findViewById(R.id.bottom_menu).getVisibility());
    }

    @Test
    public void theMePageStripShowsTheWatchHistory() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView strip = PhoneTestSupport.openMeTab(home).getView().findViewById(R.id.rv_recording_list);
        // The Me page strip fills from the server after the tab opens, so the test waits for the
        // adapter to hold items.
        TabletAccountTestSupport.await(() -> strip.getAdapter().getItemCount() > 0);
        // Measures the strip at exactly 1080 px wide with an unspecified height (a spec of 0 is
        // UNSPECIFIED with size 0), then lays it out. This makes the RecyclerView create its row
        // views, which shows() needs to find the title.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        strip.layout(0, 0, 1080, strip.getMeasuredHeight());
        assertTrue(VodActivityTest.shows(strip, "The Quiet Orchard"));
    }

    @Test
    public void signOutFromTheProfileHubEndsTheServerSession() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // For a signed-in user this header opens the profile hub; the last test asserts the same
        // target class.
        home.findViewById(R.id.layout_user_info).performClick();
        Activity profile = Robolectric.buildActivity(PersonalCenterActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        profile.findViewById(R.id.sign_out).performClick();
        // Confirms sign-out in the dialog that the sign-out button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TabletAccountTestSupport.await(profile::isFinishing);
        assertTrue(UserInfoUtils.getToken().isEmpty());
        // The saved token is posted directly, because the app's own copy is now empty. The check
        // rests on the server's answer to that token, not on local state.
        assertTrue(PhoneTestSupport.post(server.baseUrl(), "play/list", token, "{}").contains("\"resultCode\":2014"));
    }

    @Test
    public void favouritesFromTheMePageDeleteAPickedRow() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PersonalCenterFragment me = PhoneTestSupport.openMeTab(home);
        // The Me page's favourites entry opens PersonalCenterFavouritesActivity, while the profile
        // hub opens FavouritesActivity.
        me.getView().findViewById(R.id.favorites).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PersonalCenterFavouritesActivity.class.getName(), open.getComponent().getClassName());

        Activity favourites = Robolectric.buildActivity(PersonalCenterFavouritesActivity.class, open).setup().get();
        View screen = favourites.getWindow().getDecorView();
        TabletAccountTestSupport.await(() -> VodActivityTest.shows(screen, "Iron Meridian"));
        // On this screen the same tv_cancel view starts edit mode, and its label changes to
        // "Cancel".
        favourites.findViewById(R.id.tv_cancel).performClick();
        assertEquals("Cancel", ((TextView) favourites.findViewById(R.id.tv_cancel)).getText().toString());
        PhoneTestSupport.tapRow(favourites.findViewById(R.id.rv_recording_list), "Iron Meridian");
        favourites.findViewById(R.id.tv_delete).performClick();

        TabletAccountTestSupport.await(() -> !VodActivityTest.shows(screen, "Iron Meridian"));
        // v102 was the only favourite seeded, so removing it should show the empty-state view.
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.more_no_data).getVisibility());
        assertFalse(serverLists("favorites/list", "v102"));
    }

    @Test
    public void favouritesFromTheProfileHubDeleteAPickedRow() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.layout_user_info).performClick();
        Intent hub = shadowOf(home).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), hub.getComponent().getClassName());
        Activity profile = Robolectric.buildActivity(PersonalCenterActivity.class, hub).setup().get();
        profile.findViewById(R.id.favorites).performClick();
        Intent open = shadowOf(profile).getNextStartedActivity();
        assertEquals(FavouritesActivity.class.getName(), open.getComponent().getClassName());

        // Posted after the hub intent is captured but before the favourites screen is built, so
        // channel 11 ("Metro News 24") is a favourite when the screen first loads.
        PhoneTestSupport.post(server.baseUrl(), "favorites/record", token,
                "{\"type\":\"live\",\"assetId\":\"11\",\"action\":1}");
        Activity favourites = Robolectric.buildActivity(FavouritesActivity.class, open).setup().get();
        View screen = favourites.getWindow().getDecorView();
        TabletAccountTestSupport.await(() -> VodActivityTest.shows(screen, "Iron Meridian"));
        // Tab 0's page, kept because the delete happens there after the tabs are switched.
        View page = pageOf(favourites, 0);
        // The live favourites have their own tab.
        TabLayout tabs = favourites.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        TabletAccountTestSupport.await(() -> VodActivityTest.shows(screen, "Metro News 24"));
        // Goes back to the first tab, because the page view kept above belongs to tab 0.
        tabs.getTabAt(0).select();
        favourites.findViewById(R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        PhoneTestSupport.tapRow(page.findViewById(R.id.recycler_view), "Iron Meridian");
        page.findViewById(R.id.tv_delete).performClick();

        // The server check is polled rather than asserted once, because the delete request may
        // still be in flight when the click returns.
        TabletAccountTestSupport.await(() -> !serverLists("favorites/list", "v102"));
        TabletAccountTestSupport.await(() -> !VodActivityTest.shows(screen, "Iron Meridian"));
    }
}
