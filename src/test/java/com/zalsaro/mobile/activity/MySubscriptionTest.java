/*
 * Checks subscriptions for a user signed in through the phone helper against the stub server, with
 * the server log captured so orders can be checked in it. One test finds no plan and the
 * subscription card hidden. Another buys a package by card and expects the pay page and a pending
 * order. A third redeems a code and then reads the subscription screen and the purchase history.
 * The last resolves the points screens and reads the coupon grid. List and dialog views are
 * measured and laid out by hand at 1080 by 1920, so their rows exist before they are read or
 * tapped.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.activity.MobilePayWebActivity;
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

/** A redeemed code shows as my subscription, with its expiry and no auto-renew, and in the order history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class MySubscriptionTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        TabletAccountTestSupport.captureServerLog();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        PhoneTestSupport.signIn(server.baseUrl(), "hal@example.com", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
        TabletAccountTestSupport.releaseServerLog();
    }

    /** The server names the FREE product when there is no plan: the packages show, the card stays hidden. */
    @Test
    public void withoutAPlanTheCardStaysHidden() throws Exception {
        Activity mine = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // The pager's adapter is set only after the screen has its answer, so waiting for it makes
        // sure the card's visibility is read after loading.
        TabletAccountTestSupport.await(() -> ((ViewPager) mine.findViewById(R.id.view_pager)).getAdapter() != null);
        assertEquals(View.GONE, mine.findViewById(R.id.my_subscription_views).getVisibility());
    }

    @Test
    public void aPackageBoughtByCardOpensThePayPageForAPendingOrder() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The subscription screen is reached from the home's Me tab, and then built from the
        // intent that tab started.
        PhoneTestSupport.openMeTab(home).getView().findViewById(R.id.subscription).performClick();
        Activity mine = Robolectric.buildActivity(SubscriptionActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ViewPager pager = mine.findViewById(R.id.view_pager);
        // A height above zero means the pager has been laid out, so its first child, the package
        // list, has rows to click.
        TabletAccountTestSupport.await(() -> pager.getHeight() > 0 && VodActivityTest.shows(pager, "Basic monthly"));
        RecyclerView packages = (RecyclerView) pager.getChildAt(0);
        packages.getChildAt(0).findViewById(R.id.buy).performClick();
        RecyclerView gateways = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // The gateway list sits in a dialog that has no layout pass here. It is measured at
        // exactly 1080 wide and laid out by hand so tapRow finds its rows.
        gateways.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        gateways.layout(0, 0, 1080, 1920);
        PhoneTestSupport.tapRow(gateways, "Visa/Master");

        // The pay page starts only after the order request returns, hence the wait on
        // peekNextStartedActivity before taking the intent.
        TabletAccountTestSupport.await(() -> shadowOf(mine).peekNextStartedActivity() != null);
        assertEquals(MobilePayWebActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        // The server log must show an order for Basic monthly through payhere in the pending
        // state.
        assertTrue(TabletAccountTestSupport.serverLog().contains("(Basic monthly, payhere) pending"));
    }

    @Test
    public void redeemedCodeIsTheSubscriptionAndAnOrder() throws Exception {
        Activity redeem = Robolectric.buildActivity(RedeemCodeActivity.class).setup().get();
        ((EditText) redeem.findViewById(R.id.exchange_code)).setText("WELCOM7");
        // "WELCOM7" is a wrong code and must produce the service error text in the dialog.
        redeem.findViewById(R.id.submit).performClick();
        TabletAccountTestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(redeem.getString(R.string.service_error_code_1),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // Without the reset, getLatestDialog would still return the error dialog, and the next
        // wait would pass at once.
        ShadowDialog.reset();
        ((EditText) redeem.findViewById(R.id.exchange_code)).setText("WELCOME7");
        redeem.findViewById(R.id.submit).performClick();
        TabletAccountTestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(redeem.getString(R.string.redemption_code_success_msg),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());

        Activity mine = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // The card shows from the start; the expiry text is what comes with the server's answer.
        TextView time = mine.findViewById(R.id.package_time);
        TabletAccountTestSupport.await(() -> time.getText().length() > 0);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.my_subscription_views).getVisibility());
        String expiry = time.getText().toString();
        // The expiry text must start with the "expire on" string and must not mention Auto-renew,
        // because a redeemed code does not renew.
        assertTrue(expiry, expiry.startsWith(mine.getString(R.string.purchase_history_expire_on)));
        assertTrue(expiry, !expiry.contains("Auto-renew"));
        assertEquals(View.GONE, mine.findViewById(R.id.cancel_auto).getVisibility());

        Activity history = Robolectric.buildActivity(PurchaseHistoryActivity.class).setup().get();
        RecyclerView orders = history.findViewById(R.id.recycler_view);
        TabletAccountTestSupport.await(() -> orders.getAdapter().getItemCount() > 0);
        orders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        orders.layout(0, 0, 1080, 1920);
        // One successful redemption must give exactly one order, since the failed attempt before
        // it must not add one.
        assertEquals(1, orders.getAdapter().getItemCount());
        assertTrue(VodActivityTest.shows(orders, "Basic monthly"));
    }

    /** The points screens are declared; the coupon grid shows the server's coupon goods, not its other goods. */
    @Test
    public void couponGridShowsTheCouponGoods() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // A non-null resolveActivity shows that the rewards record screen is declared for this
        // app; the same check follows for the coupon screen.
        assertNotNull(app.getPackageManager().resolveActivity(new Intent(app, RewardsRecordActivity.class), 0));
        Intent open = new Intent(app, CouponMovieActivity.class);
        assertNotNull(app.getPackageManager().resolveActivity(open, 0));

        CouponMovieActivity coupons = Robolectric.buildActivity(CouponMovieActivity.class, open).setup().get();
        // couponList is read directly, so the wait ends as soon as the server's goods are in,
        // before the grid is laid out.
        TabletAccountTestSupport.await(() -> !coupons.couponList.isEmpty());
        RecyclerView grid = coupons.findViewById(R.id.recycler_view);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        grid.layout(0, 0, 1080, 1920);
        assertTrue(VodActivityTest.shows(grid, "Movie rental voucher"));
        assertTrue(VodActivityTest.shows(grid, "30"));
        // "Sample mug" is one of the server's goods that are not coupons, so its absence shows
        // that the grid filters them out.
        assertFalse(VodActivityTest.shows(grid, "Sample mug"));
    }
}
