/*
 * Tests the phone home's bottom navigation bar against the stub server. Each home is built through
 * startHome, which returns only once the bar shows its "Home" label. One test taps the child at
 * index 4 and expects the pager on that page. The other edits the cached menu, saves it and builds
 * a second home. This checks that the cache and the server's answer together still give five
 * pages.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.bean.HomeMenuData;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.common.views.NavigationBarView;
import com.zalsaro.mobile.R;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/** The phone home's bottom bar: a tapped tab shows its page; the cached menu and the server's make one page a tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class HomeBottomBarTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static HomeActivity startHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationBarView bar = home.findViewById(R.id.navigation_bar);
        // The bar's labels arrive with the menu, so a visible "Home" is the sign that the tabs
        // exist and can be touched.
        TabletAccountTestSupport.await(() -> VodActivityTest.shows(bar, "Home"));
        return home;
    }

    @Test
    public void aTappedTabShowsItsPage() throws Exception {
        HomeActivity home = startHome();
        NavigationBarView bar = home.findViewById(R.id.navigation_bar);
        // A single ACTION_UP at the origin is sent straight to the fifth child. The pager is
        // expected on index 4, so tab order and page order must match.
        bar.getChildAt(4).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(4, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void theCachedMenuAndTheServersAnswerMakeOnePageATab() throws Exception {
        startHome();
        HomeMenuData cached = UserInfoUtils.Companion.getMenuCache();
        // The cache is read from the first home's run and its first entry renamed, so the second
        // home starts with a cached menu that differs from the server's.
        cached.getMenus().get(0).setMenuName("Cached");
        UserInfoUtils.Companion.saveMenuCache(cached);

        HomeActivity home = startHome();
        // Five pages means the renamed cached entry and the server's entry became one page rather
        // than two.
        assertEquals(5, ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter().getCount());
    }
}
