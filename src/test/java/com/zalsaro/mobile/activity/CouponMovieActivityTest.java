package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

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

/** The points screens are declared; the coupon grid shows the server's coupon goods, not its other goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class CouponMovieActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void couponGridShowsTheCouponGoods() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        assertNotNull(app.getPackageManager().resolveActivity(new Intent(app, RewardsRecordActivity.class), 0));
        Intent open = new Intent(app, CouponMovieActivity.class);
        assertNotNull(app.getPackageManager().resolveActivity(open, 0));

        CouponMovieActivity coupons = Robolectric.buildActivity(CouponMovieActivity.class, open).setup().get();
        TabletAccountTestSupport.await(() -> !coupons.couponList.isEmpty());
        RecyclerView grid = coupons.findViewById(R.id.recycler_view);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        grid.layout(0, 0, 1080, 1920);
        assertTrue(VodActivityTest.shows(grid, "Movie rental voucher"));
        assertTrue(VodActivityTest.shows(grid, "30"));
        assertFalse(VodActivityTest.shows(grid, "Sample mug"));
    }
}
