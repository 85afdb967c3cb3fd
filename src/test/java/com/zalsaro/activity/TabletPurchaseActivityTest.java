/*
 * Walks the purchase screen from a locked title's pay button through the gateway sheet, for the
 * base package and for an add-on, and checks that every path leaves the account unpaid. setUp
 * captures the server log before starting the server and signs in. Each test can then find the
 * pending order line, and the carrier test can read its PIN from the same log. buyThrough taps a
 * package's buy button, checks the gateway labels on the sheet and taps the chosen one.
 * assertNoSubscription asks the server again for the current plan and expects FREE.
 */
package com.zalsaro.activity;

import static com.zalsaro.tablet_login.TabletAccountTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.pay.SubscriptionPinDialog;
import app.pay.dialog.RemindDialog;

import com.zalsaro.home.R;
import com.zalsaro.network.viewModel.PayViewModel;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.server.StubServer;

/** Buying a locked title's package on the tablet: each gateway reaches the server's order, and nothing is paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TabletPurchaseActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        TabletAccountTestSupport.captureServerLog();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        TabletAccountTestSupport.clearToasts();
        TabletAccountTestSupport.signIn(server.baseUrl(), "pam@example.com", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
        TabletAccountTestSupport.releaseServerLog();
    }

    @Test
    public void visaMasterOrderOpensItsPayPageAndStaysUnpaid() throws Exception {
        TabletPurchaseActivity purchase = open();
        buyThrough(purchase, R.id.basic_recyclerview, ALL_GATEWAYS, "Visa/Master");
        // The web pay page is started for a result, so the wait is on the queue of activities
        // started for a result before its intent is taken.
        await(() -> shadowOf(purchase).peekNextStartedActivityForResult() != null);
        Intent page = shadowOf(purchase).getNextStartedActivityForResult().intent;
        assertEquals(TabletPayWebActivity.class.getName(), page.getComponent().getClassName());
        // The title extra is read under the key that the pay activity itself exposes.
        assertEquals("Premium monthly", page.getStringExtra(TabletPayWebActivity.Companion.getTitleKey()));
        assertTrue(TabletAccountTestSupport.serverLog().contains("(Premium monthly, payhere) pending"));
        assertNoSubscription();
    }

    @Test
    public void carrierPinPaymentIsRecordedButNotVerified() throws Exception {
        TabletPurchaseActivity purchase = open();
        buyThrough(purchase, R.id.basic_recyclerview, ALL_GATEWAYS, "Dialog add to bill");
        Dialog pin = ShadowDialog.getLatestDialog();
        assertTrue(pin instanceof SubscriptionPinDialog);

        ((TextView) pin.findViewById(R.id.edit_phone)).setText("771234567");
        TabletAccountTestSupport.nextTap(); // the PIN button drops a tap within a second of the device's start
        pin.findViewById(R.id.get_pin).performClick();
        // The PIN is read from the server log. The pattern allows any digits before 771234567, the
        // national part typed above.
        String code = TabletAccountTestSupport.awaitCode("subscription code for \\d*771234567: (\\d{6})");
        ((TextView) pin.findViewById(R.id.pin_number).findViewById(R.id.edit_value)).setText(code);
        pin.findViewById(R.id.confirm).performClick();

        // Confirming ends in a RemindDialog whose message is the service_error_code_2002 string,
        // while the order stays pending in the log.
        await(() -> ShadowDialog.getLatestDialog() instanceof RemindDialog);
        assertEquals(purchase.getString(R.string.service_error_code_2002),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        assertTrue(TabletAccountTestSupport.serverLog().contains("(Premium monthly, dialog) pending"));
        assertNoSubscription();
    }

    /** The purchase screen as a locked title's pay button opens it: its base package is listed. */
    private static TabletPurchaseActivity open() throws InterruptedException {
        // start is called from a bare FragmentActivity for title v102. The intent it queues for a
        // result is then used to build the purchase screen.
        FragmentActivity vod = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabletPurchaseActivity.Companion.start(vod, "v102", "vod", 1);
        Intent started = shadowOf(vod).getNextStartedActivityForResult().intent;
        TabletPurchaseActivity purchase = Robolectric.buildActivity(TabletPurchaseActivity.class, started).setup().get();
        RecyclerView basic = purchase.findViewById(R.id.basic_recyclerview);
        // The screen is returned only once the base list shows exactly one package row.
        await(() -> basic.getChildCount() == 1);
        return purchase;
    }

    @Test
    public void addOnBuyOrdersThatAddOnAndStaysUnpaid() throws Exception {
        TabletPurchaseActivity purchase = open();
        RecyclerView addOns = purchase.findViewById(R.id.additional_recyclerview);
        // The add-on list fills on its own, so it is awaited separately. Its sheet is expected to
        // offer only two gateways.
        await(() -> addOns.getChildCount() == 1);
        buyThrough(purchase, R.id.additional_recyclerview, List.of("Google Pay", "Visa/Master"), "Visa/Master");
        await(() -> shadowOf(purchase).peekNextStartedActivityForResult() != null);
        Intent page = shadowOf(purchase).getNextStartedActivityForResult().intent;
        assertEquals("Movie rental", page.getStringExtra(TabletPayWebActivity.Companion.getTitleKey()));
        assertTrue(TabletAccountTestSupport.serverLog().contains("(Movie rental, payhere) pending"));
        assertNoSubscription();
    }

    /**
     * Gateway labels in the order the sheet lists them for a base package.
     */
    private static final List<String> ALL_GATEWAYS = List.of("Google Pay", "Visa/Master", "Dialog add to bill");

    /** Taps the buy button of the list's first package, then the gateway with this label on the method sheet. */
    private static void buyThrough(TabletPurchaseActivity purchase, int list, List<String> gateways, String gateway) {
        RecyclerView packages = purchase.findViewById(list);
        packages.getChildAt(0).findViewById(R.id.buy).performClick();
        RecyclerView methods = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // The sheet's list is laid out by hand in a 1280 by 800 box so that its rows exist as
        // children to read and click.
        methods.measure(0, 0);
        methods.layout(0, 0, 1280, 800);
        // texts returns the labels in child order, so this also checks the order of the sheet.
        assertEquals(gateways, TabletHomeActivityTest.texts(methods));
        // Every row whose gateway label equals the requested one is clicked; if no row matches,
        // nothing is clicked.
        for (int i = 0; i < methods.getChildCount(); i++) {
            View row = methods.getChildAt(i);
            if (((TextView) row.findViewById(R.id.gateway_code)).getText().toString().equals(gateway)) row.performClick();
        }
    }

    private static void assertNoSubscription() throws InterruptedException {
        // A new PayViewModel queries the current subscription. A product code of FREE is taken to
        // mean that no purchase took effect.
        PayViewModel current = new PayViewModel();
        current.queryCurrentSubscribe();
        await(() -> current.getSubscriptionResult().getValue() != null);
        assertEquals("FREE", current.getSubscriptionResult().getValue().getSubscription().getProduct().getProductCode());
    }
}
