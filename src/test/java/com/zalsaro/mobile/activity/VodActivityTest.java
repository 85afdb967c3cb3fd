/*
 * Robolectric tests of the phone video-detail screen against a local stub server. One walks a
 * guest from a home row through sign-in to the rental offer; the other toggles the favourite box
 * and checks the server's list after each toggle. Static helpers find and tap a title in the home
 * rows by searching the view tree and scrolling horizontal lists until it appears, and `shows`
 * reports whether any visible text contains a string; the grid tests reuse it. Every test starts
 * the server and forces a validated Wi-Fi network, and teardown clears the API token and stops the
 * server.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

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
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.server.StubServer;

/**
 * A title tapped in a home row opens its detail; play-auth answers a guest with the sign-in prompt
 * and, once signed in, an unpaid title with the rental offer, never with a stream.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class VodActivityTest {

    /**
     * Started fresh for each test on the default port and stopped in tearDown, so the next test
     * can bind the same port again.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        onWifi();
    }

    @After
    public void tearDown() {
        // Clearing the token keeps a sign-in made by one test from carrying into the next.
        XMediaAPIManager.newInstance().setToken("");
        server.stop();
    }

    @Test
    public void unpaidTitleAsksToSignInThenOffersRentalInsteadOfPlaying() throws Exception {
        // The account exists on the server but the app is not signed in, so the detail screen
        // first answers with the sign-in prompt.
        TabletAccountTestSupport.register(server.baseUrl(), "ann@example.com", "secret1");
        Intent open = tapHomeRow("Paper Lanterns");
        // The detail opens with the title's id, while the purchase intent at the end carries the
        // longer id v103e1.
        assertEquals("v103", open.getStringExtra("contentId"));
        VodActivity vod = Robolectric.buildActivity(VodActivity.class, open).setup().get();
        TextView action = vod.findViewById(R.id.state_control_button);
        // The play-auth answer comes back asynchronously from the stub server, so the test polls
        // until the button text changes.
        TabletAccountTestSupport.await(() -> "Sign in".contentEquals(action.getText()));
        assertEquals("Paper Lanterns", ((TextView) vod.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(vod.getString(R.string.sign_in_remind),
                ((TextView) vod.findViewById(R.id.state_tips)).getText().toString());

        // As a guest, the action button starts the sign-in screen rather than a player.
        action.performClick();
        Intent signIn = shadowOf(vod).getNextStartedActivity();
        // The recorded intent is replayed into a real LoginActivity, so the actual form performs
        // the sign-in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, signIn).setup().get();
        ((TextView) login.findViewById(R.id.et_name)).setText("ann@example.com");
        ((TextView) login.findViewById(R.id.et_pw)).setText("secret1");
        login.findViewById(R.id.sign_in_btn).performClick();
        TabletAccountTestSupport.await(login::isFinishing);
        // Robolectric does not deliver the login result on its own. Feeding RESULT_OK back to the
        // detail screen is what leads it to show Rent below.
        shadowOf(vod).receiveResult(signIn, Activity.RESULT_OK, null);

        TabletAccountTestSupport.await(() -> "Rent".contentEquals(action.getText()));
        // With the state overlay still visible and no stream URL set on the player, play-auth has
        // refused playback.
        assertEquals(View.VISIBLE, vod.findViewById(R.id.player_state_view).getVisibility());
        assertNull(vod.playerView.currentUrl);
        action.performClick();
        Intent purchase = shadowOf(vod).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("v103e1", purchase.getStringExtra("contentId"));
    }

    @Test
    public void theFavouriteBoxStoresAndDropsTheTitle() throws Exception {
        PhoneTestSupport.signIn(server.baseUrl(), "ann@example.com", "secret1");
        VodActivity vod = Robolectric.buildActivity(VodActivity.class, tapHomeRow("Iron Meridian")).setup().get();
        TextView title = vod.findViewById(R.id.tv_title);
        TabletAccountTestSupport.await(() -> "Iron Meridian".contentEquals(title.getText()));
        // The token is read after sign-in, so the direct server queries below use the same
        // account.
        String token = UserInfoUtils.Companion.getToken();
        // The first click stores the title and the second drops it. Each pass polls the server's
        // favourites list until the presence of v102 matches the expected value.
        for (boolean stored : new boolean[] {true, false}) {
            vod.findViewById(R.id.collect_view).performClick();
            TabletAccountTestSupport.await(() -> stored == PhoneTestSupport.post(server.baseUrl(), "favorites/list",
                    token, "{\"type\":\"vod\"}").contains("\"v102\""));
        }
    }

    /** The device is on Wi-Fi, so playback does not wait for the mobile-data consent. */
    static void onWifi() {
        // Both the legacy NetworkInfo and the NetworkCapabilities are set, so code that checks
        // either one sees a connected, validated Wi-Fi network.
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), validated);
    }

    /** Opens the phone home and taps the row item showing the title, scrolling the rows on until it shows. */
    static Intent tapHomeRow(String title) throws Exception {
        return tapRow(Robolectric.buildActivity(HomeActivity.class).setup().get(), title);
    }

    /** Opens the phone home, picks Series (the third of the server's menus) in the drawer and taps the title there. */
    static Intent tapSeriesRow(String title) throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ExpandableListView menu = home.findViewById(R.id.menu_list);
        // The drawer fills from the server, so the test waits for at least three rows before
        // clicking index 2.
        TabletAccountTestSupport.await(() -> menu.getChildCount() > 2);
        menu.performItemClick(menu.getChildAt(2), 2, 2);
        return tapRow(home, title);
    }

    private static Intent tapRow(Activity home, String title) throws Exception {
        View root = home.getWindow().getDecorView();
        // Each poll either finds the item or scrolls every horizontal list by half its width.
        // scrollRows always returns false, so polling continues until the item is found.
        TabletAccountTestSupport.await(() -> rowItem(root, title) != null || scrollRows(root));
        rowItem(root, title).performClick();
        // The tap is expected to start an activity; the intent Robolectric recorded for it is
        // returned.
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Depth-first search for a laid-out TextView whose text equals the title exactly. From there
     * it walks up to the first ancestor that has a click listener and whose parent is a
     * RecyclerView, which makes it a clickable list item. If no view qualifies, the result is
     * null.
     */
    private static View rowItem(View view, String title) {
        // A width of 0 means the view has not been laid out, so matching text that is not yet
        // placed is skipped.
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText()) && view.getWidth() > 0) {
            for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
                if (v.getParent() instanceof RecyclerView && v.hasOnClickListeners()) return v;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowItem(((ViewGroup) view).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean scrollRows(View view) {
        // Only lists with a horizontal LinearLayoutManager are scrolled; vertical lists keep their
        // position.
        if (view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) ((RecyclerView) view).getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL) {
            // Half a width per poll: a 720px list moves 360px, so items come into view a step at a
            // time across polls.
            view.scrollBy(view.getWidth() / 2, 0);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scrollRows(((ViewGroup) view).getChildAt(i));
        }
        // The result is always false, so the method can sit in an await condition for its
        // scrolling alone.
        return false;
    }

    /**
     * Recursive substring match, unlike the exact match in rowItem. isShown requires the view and
     * all its ancestors to be visible, so hidden text does not count.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
