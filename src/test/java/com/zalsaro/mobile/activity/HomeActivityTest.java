/*
 * Drives the phone home screen against a local StubServer, with no one signed in except in the
 * last test. startHome goes from SplashActivity to HomeActivity through the splash's captured
 * intent. It waits for the "On air" row, so each test begins with the server's menus and rows
 * loaded. The helpers search the view tree for shown text, find the Me tab's fragment, and find
 * the resumed VodRecommendFragment for a menu id through nested fragment managers. Drawer entries
 * are picked by position in the ExpandableListView; the tests rely on the order Home, Movies,
 * Series, Live, Me.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.fragment.PersonalCenterFragment;
import com.zalsaro.mobile.mobile.vod.VodRecommendFragment;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/** The phone home: the splash opens it, it shows the server's tabs and rows, the Me tab and the drawer sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class HomeActivityTest {

    /**
     * A new server per test, started in startServer and stopped in stopServer.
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

    /** Splash -> home, waiting until the recommendation rows have come from the server. */
    private ActivityController<HomeActivity> startHome() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts home asynchronously. peek waits without using up the intent, and
        // getNextStartedActivity then takes it.
        TabletAccountTestSupport.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The controller is returned, not just the activity, so a test can pause and resume home
        // later.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        View screen = home.get().getWindow().getDecorView();
        TabletAccountTestSupport.await(() -> shows(screen, "On air"));
        return home;
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given text; a substring does
     * not count. A view that is not shown returns false before its children are visited, so text
     * on hidden pages or tabs never matches.
     */
    private static boolean shows(View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Picks the Me entry (the last of the server's five menus) in the drawer and returns its page. */
    private static PersonalCenterFragment openMeTab(HomeActivity home) throws Exception {
        // Clicks drawer position 4 and passes 4 as the id too. getChildAt(4) needs the fifth entry
        // to exist as a laid-out child.
        ExpandableListView menu = home.findViewById(R.id.menu_list);
        menu.performItemClick(menu.getChildAt(4), 4, 4);
        // The fragment is attached and resumed after the click, so the test polls until it is both
        // present and resumed.
        TabletAccountTestSupport.await(() -> meTab(home) != null && meTab(home).isResumed());
        return meTab(home);
    }

    /**
     * Looks only at top-level fragments and returns the first PersonalCenterFragment, or null if
     * there is none yet.
     */
    private static PersonalCenterFragment meTab(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) return (PersonalCenterFragment) f;
        }
        return null;
    }

    @Test
    public void homeShowsTheServersTabsAndRowsAndSearchOpens() throws Exception {
        HomeActivity home = startHome().get();
        View tabs = home.findViewById(R.id.navigation_bar);
        for (String tab : new String[] {"Home", "Movies", "Series", "Live", "Me"}) {
            // The tab name is the failure message, so a failed run names the missing tab.
            assertTrue(tab, shows(tabs, tab));
        }
        View screen = home.getWindow().getDecorView();
        assertTrue(shows(screen, "Metro News 24"));

        // Search is expected to start SearchActivity, checked by class name only.
        home.findViewById(R.id.home_search).performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The shown recommendation page of a menu, looked up through the tabs' fragments. */
    private static VodRecommendFragment page(FragmentManager fragments, int menuId) {
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof VodRecommendFragment && ((VodRecommendFragment) f).bundleIndex == menuId && f.isResumed()) {
                return (VodRecommendFragment) f;
            }
            VodRecommendFragment inner = f.isAdded() ? page(f.getChildFragmentManager(), menuId) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void aBannerPageOpensWhatItNames() throws Exception {
        HomeActivity home = startHome().get();
        // The banner pager on the resumed page whose bundleIndex is 1.
        ViewGroup banner = page(home.getSupportFragmentManager(), 1).bannerPager;
        for (String[] item : new String[][] {{"The Quiet Orchard", "v101"}, {"Iron Meridian", "v102"}}) {
            // Finds the banner page whose title matches. It stops only when performClick reports
            // that a click listener ran, and each click should start exactly one VodActivity.
            for (int i = 0; i < banner.getChildCount(); i++) {
                TextView title = banner.getChildAt(i).findViewById(R.id.banner_title);
                if (item[0].contentEquals(title.getText()) && banner.getChildAt(i).performClick()) break;
            }
            Intent open = shadowOf(home).getNextStartedActivity();
            assertEquals(VodActivity.class.getName(), open.getComponent().getClassName());
            // The contentId extra must be the id paired with the title, for example "The Quiet
            // Orchard" gives v101.
            assertEquals(item[1], open.getStringExtra("contentId"));
        }
    }

    @Test
    public void theSeriesAndMoviesTabsShowTheirRows() throws Exception {
        HomeActivity home = startHome().get();
        ExpandableListView menu = home.findViewById(R.id.menu_list);
        // Each entry holds a drawer position, the expected bundleIndex and a title on that page.
        // For {"2","3","Harbor Lights S1"}, the test clicks position 2 and waits until the resumed
        // page with bundleIndex 3 shows that title.
        for (String[] tab : new String[][] {{"2", "3", "Harbor Lights S1"}, {"1", "21", "Iron Meridian"}}) {
            int index = Integer.parseInt(tab[0]);
            menu.performItemClick(menu.getChildAt(index), index, index);
            TabletAccountTestSupport.await(() -> {
                VodRecommendFragment page = page(home.getSupportFragmentManager(), Integer.parseInt(tab[1]));
                return page != null && shows(page.contentRecycler, tab[2]);
            });
        }
    }

    @Test
    public void meTabSignedOutOffersSignIn() throws Exception {
        HomeActivity home = startHome().get();
        PersonalCenterFragment me = openMeTab(home);
        // The pager sits at page 4, the same as the drawer position clicked in openMeTab.
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.not_sign_in).getVisibility());
        assertEquals(View.GONE, me.getView().findViewById(R.id.has_sign_in).getVisibility());

        me.getView().findViewById(R.id.sign_in).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInFromTheDrawerReturnsHomeSignedIn() throws Exception {
        // The account exists on the server before home starts, but the app is not signed in yet.
        TabletAccountTestSupport.register(server.baseUrl(), "ann@example.com", "secret1");
        ActivityController<HomeActivity> controller = startHome();
        HomeActivity home = controller.get();
        home.findViewById(R.id.layout_user_info).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((TextView) login.findViewById(R.id.et_name)).setText("ann@example.com");
        ((TextView) login.findViewById(R.id.et_pw)).setText("secret1");
        login.findViewById(R.id.sign_in_btn).performClick();
        TabletAccountTestSupport.await(login::isFinishing);

        // Pauses and resumes home so the drawer header is read after a fresh resume. That is the
        // point where the test expects home to have picked up the sign-in.
        controller.pause().resume();
        assertEquals("ann@example.com", ((TextView) home.findViewById(R.id.user_email)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.user_email).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.sub_item).getVisibility());
        // The Me tab is opened after the resume and must show the signed-in layout with the
        // account name.
        PersonalCenterFragment me = openMeTab(home);
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.has_sign_in).getVisibility());
        assertEquals("ann@example.com", ((TextView) me.getView().findViewById(R.id.user_name)).getText().toString());
    }
}
