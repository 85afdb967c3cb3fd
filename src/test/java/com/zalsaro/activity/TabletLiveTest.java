/*
 * Drives the Live tab of the tablet home screen under Robolectric, with a StubServer started and
 * stopped around each test. Each test opens tab 3 with openTab. It then polls the category list,
 * the day tabs, the EPG pages and the player's playUrl, since all of them fill from server
 * answers. The player's state_control_button carries the sign-in and purchase offers. A click on
 * that button is checked through the intent of the next activity it starts. The catch-up test also
 * follows the window's keep-screen-on flag as the tab is left and opened again.
 */
package com.zalsaro.activity;

import static com.zalsaro.activity.TabletTestSupport.home;
import static com.zalsaro.activity.TabletTestSupport.openTab;
import static com.zalsaro.activity.TabletTestSupport.tapRow;
import static com.zalsaro.activity.TabletTestSupport.texts;
import static com.zalsaro.tablet_login.TabletAccountTestSupport.await;
import static com.zalsaro.tablet_login.TabletAccountTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalsaro.adapter.liveFragment.CategoryAdapter;
import com.zalsaro.home.R;
import com.zalsaro.network.bean.CategoryListData;
import com.zalsaro.player.PlayerView;
import com.zalsaro.tablet_login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.search.EpgFragment;
import stubs.server.StubServer;

/** Live TV on the home's Live tab: categories, channels, the 7-day guide, play-auth into the player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TabletLiveTest {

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
    public void guideShowsSevenDaysAndAGuestIsSentToSignIn() throws Exception {
        // Tab 3 of home is the Live tab in every test here.
        Fragment live = openTab(home(), 3);
        View page = live.requireView();
        RecyclerView categories = page.findViewById(R.id.category_recycler_view);
        // Five categories mark the category list as loaded.
        await(() -> categories.getAdapter().getItemCount() == 5);
        List<String> names = new ArrayList<>();
        // The names are read from the adapter's data, so the assertion checks their order as well
        // as their count.
        for (CategoryListData.Category c : ((CategoryAdapter) categories.getAdapter()).getData()) {
            names.add(c.getCategoryName());
        }
        assertEquals(List.of("All channels", "Favourites", "News", "Sports", "Family"), names);

        // Seven day tabs, today's (the fourth) selected; today's page lists the first channel's 24 programmes.
        TabLayout days = page.findViewById(R.id.tab_layout);
        assertEquals(7, days.getTabCount());
        assertEquals(3, days.getSelectedTabPosition());
        ViewPager pager = page.findViewById(R.id.epg_viewpager);
        // Index 3 of the pager matches the selected day tab. The page's root view is cast straight
        // to RecyclerView, so the EPG page's layout root must be its list. Its view may not exist
        // yet, hence the null check inside the await.
        EpgFragment today = (EpgFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(3);
        await(() -> today.getView() != null && ((RecyclerView) today.requireView()).getAdapter().getItemCount() == 24);

        // A guest's play-auth answer is "login required": the player offers sign-in, which opens the login screen.
        TextView action = page.findViewById(com.zalsaro.player.R.id.state_control_button);
        // The button only shows once the play-auth answer has come back, so its visibility is the
        // thing the test waits on.
        await(action::isShown);
        assertEquals(live.getString(com.zalsaro.player.R.string.player_control_login_login_in), action.getText().toString());
        action.performClick();
        // getNextStartedActivity returns the intent the click started, here the one for
        // LoginActivity.
        Intent login = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void freeChannelPlaysAndAPaidOneOffersItsPurchase() throws Exception {
        signIn(server.baseUrl(), "lee@example.com", "secret1");
        Fragment live = openTab(home(), 3);
        View page = live.requireView();
        PlayerView player = page.findViewById(R.id.player_view);
        await(() -> player.playUrl != null);
        // Once signed in, the first channel, whose path starts with 11-, plays with a playCode.
        assertTrue(player.playUrl, player.playUrl.contains("/media/live/11-") && player.playUrl.contains("playCode="));

        // A picked channel keeps playing while another category's list is browsed.
        RecyclerView categories = page.findViewById(R.id.category_recycler_view);
        RecyclerView channels = page.findViewById(R.id.recycler_view);
        // Row 2 of the channel list is the channel whose path starts with 13-.
        tapRow(channels, 2);
        await(() -> player.playUrl.contains("/media/live/13-"));
        // Category row 2 is News in the list checked above. The channel list changes, but the
        // player should not.
        tapRow(categories, 2);
        await(() -> texts(channels).contains("Metro News 24") && !texts(channels).contains("Kids Meadow"));
        // Thirty rounds give 3 s on the looper's clock and 1.5 s of wall time, so any late switch
        // of the player would have happened before the URL is checked again.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(player.playUrl, player.playUrl.contains("/media/live/13-"));

        // The Sports category holds one channel, which needs a product the user lacks.
        tapRow(categories, 3);
        // Category row 3 is Sports, and its single channel must be the only row.
        await(() -> channels.getAdapter().getItemCount() == 1 && texts(channels).contains("Field Sports One"));
        tapRow(channels, 0);
        TextView action = page.findViewById(com.zalsaro.player.R.id.state_control_button);
        // The rental label shows once the play-auth answer for that channel arrives.
        await(() -> action.isShown() && live.getString(com.zalsaro.player.R.string.rental).contentEquals(action.getText()));
        action.performClick();
        Intent purchase = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(TabletPurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("live", purchase.getStringExtra("type"));
        // The purchase intent carries the type live and a contentId starting with 12-, which ties
        // the purchase to the Sports channel.
        assertTrue(purchase.getStringExtra("contentId"), purchase.getStringExtra("contentId").startsWith("12-"));
    }

    @Test
    public void pastProgrammePlaysAsCatchUpAfterLeavingTheTabAndComingBack() throws Exception {
        signIn(server.baseUrl(), "kay@example.com", "secret1");
        TabletHomeActivity home = home();
        View page = openTab(home, 3).requireView();
        PlayerView player = page.findViewById(R.id.player_view);
        await(() -> player.playUrl != null && player.isPlaying());
        // A height over 200 px checks that the player is laid out at a usable size on the
        // xlarge-land screen.
        assertTrue(player.getHeight() > 200);
        int keepScreenOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // Masking with FLAG_KEEP_SCREEN_ON isolates that one bit, so the check is true exactly
        // when the flag is set.
        assertEquals(keepScreenOn, home.getWindow().getAttributes().flags & keepScreenOn);

        // Leaving the tab pauses the channel and lets the screen sleep; coming back plays it again.
        openTab(home, 0);
        await(() -> !player.isPlaying());
        // A masked value of 0 means the keep-screen-on flag was cleared when the tab was left.
        assertEquals(0, home.getWindow().getAttributes().flags & keepScreenOn);
        // Away from the tab, the player's watermark lays itself out again each second.
        for (int i = 0; i < 15; i++) {
            // Fifteen steps of 100 ms make 1.5 s on the looper's clock, so at least one such pass
            // runs before the tab is opened again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        openTab(home, 3);
        // The same player instance must resume playing; page and player are kept from before the
        // tab switch.
        await(player::isPlaying);

        // Metro News 24 keeps two days: yesterday's programmes are laid out, and the first one plays back.
        TabLayout days = page.findViewById(R.id.tab_layout);
        // Tab 2 is the day before today's tab, which is tab 3.
        days.getTabAt(2).select();
        ViewPager pager = page.findViewById(R.id.epg_viewpager);
        EpgFragment yesterday = (EpgFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        // The test waits for child views, meaning rows that are actually laid out, because tapRow
        // works on visible rows.
        await(() -> yesterday.getView() != null && ((RecyclerView) yesterday.requireView()).getChildCount() > 0);
        RecyclerView guide = (RecyclerView) yesterday.requireView();
        tapRow(guide, 1);
        // BASIC_ISO_DATE writes yesterday's date as eight digits, year, month and day with no
        // separators, matching the programme part of the URL.
        String programme = java.time.LocalDate.now().minusDays(1).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        await(() -> player.playUrl.contains("/media/live/11-" + programme + "-1/") && player.isPlaying());
        // Besides the programme path, the URL must mark playback as catch-up.
        assertTrue(player.playUrl, player.playUrl.contains("playType=catchup"));
    }
}
