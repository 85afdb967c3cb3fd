/*
 * Drives the purchase screen against a stub server whose log is captured, on Wi-Fi, with toasts
 * cleared and a password account signed in through PhoneTestSupport. One test reaches the screen
 * from a rental title's Rent button and picks the card gateway. It follows the started pay page,
 * calls that page's JavaScript bridge, passes RESULT_OK back, and expects error 2001 from the
 * check. The other test opens the screen directly for a preview episode, goes through carrier
 * billing's area picker, phone number and texted PIN, and expects error 2002. Both tests read the
 * server log for the pending pre-order and end with assertNoSubscription, which asks a new
 * PayViewModel for the current plan and expects FREE.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.activity.MobilePayWebActivity;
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

import java.time.Duration;

import stubs.server.StubServer;

/** The purchase screen opened from the VOD detail's pay answer: each gateway's pre-order reaches the server and stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class PurchaseActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Log capture is started here and released in tearDown after the server stops, so
        // serverLog covers this test's requests.
        TabletAccountTestSupport.captureServerLog();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        VodActivityTest.onWifi();
        TabletAccountTestSupport.clearToasts();
        PhoneTestSupport.signIn(server.baseUrl(), "pay@example.com", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
        TabletAccountTestSupport.releaseServerLog();
    }

    @Test
    public void cardPaymentOpensThePayPageForAPendingOrder() throws Exception {
        VodActivity vod = Robolectric.buildActivity(VodActivity.class,
                new Intent().putExtra("contentId", "v103")).setup().get();
        TextView action = vod.findViewById(R.id.state_control_button);
        // Waiting for the Rent label makes sure the detail has its pay answer before the button is
        // tapped.
        TabletAccountTestSupport.await(() -> "Rent".contentEquals(action.getText()));
        action.performClick();
        // Robolectric only records the activity that the tap started, so that intent is replayed
        // to build the purchase screen.
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class,
                shadowOf(vod).getNextStartedActivity()).setup().get();
        RecyclerView additional = purchase.findViewById(R.id.additional_recyclerview);
        // A RecyclerView creates no children until it is measured and laid out, so laidOut is
        // called inside the wait.
        TabletAccountTestSupport.await(() -> laidOut(additional).getChildCount() > 0);
        assertTrue(VodActivityTest.shows(additional, "Movie rental"));
        // For a rental, only the additional list is filled, and the base package heading stays
        // hidden.
        assertEquals(View.GONE, purchase.findViewById(R.id.base_package_title).getVisibility());

        pickGateway(purchase, additional, "Visa/Master");
        // peek leaves the intent in place, so getNextStartedActivity can take it on the next line.
        TabletAccountTestSupport.await(() -> shadowOf(purchase).peekNextStartedActivity() != null);
        Intent page = shadowOf(purchase).getNextStartedActivity();
        assertEquals(MobilePayWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(TabletAccountTestSupport.serverLog().contains("(Movie rental, payhere) pending"));

        MobilePayWebActivity web = Robolectric.buildActivity(MobilePayWebActivity.class, page).setup().get();
        assertEquals("Movie rental", ((TextView) web.findViewById(R.id.title)).getText().toString());
        // The bridge is fetched under the name "Android" and called the way the pay page's script
        // would call it.
        Object bridge = shadowOf((WebView) web.findViewById(R.id.web_view)).getJavascriptInterface("Android");
        ((MobilePayWebActivity.OrderCheckBridge) bridge).orderCheck();
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        // Robolectric does not deliver the result by itself, so the web activity's code and intent
        // are handed to the purchase screen by hand.
        shadowOf(purchase).receiveResult(page, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        TabletAccountTestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
        assertEquals(purchase.getString(R.string.service_error_code_2001),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        // The 2001 shown in the dialog is the answer of the check endpoint, as this log line
        // confirms.
        assertTrue(TabletAccountTestSupport.serverLog().contains("POST /boapi/v1/googlepay/check -> 2001"));
        assertNoSubscription();
    }

    /** The detail of v102 plays its preview first, so the purchase screen is opened as its pay button does. */
    @Test
    public void carrierBillingChecksTheTextedPinAndTheServerDoesNotApprove() throws Exception {
        // These are the same extras the pay button sends: the content id and the type.
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class,
                new Intent().putExtra("contentId", "v102e1").putExtra("type", "vod")).setup().get();
        RecyclerView base = purchase.findViewById(R.id.base_recyclerview);
        TabletAccountTestSupport.await(() -> laidOut(base).getChildCount() > 0);
        assertTrue(VodActivityTest.shows(base, "Premium monthly"));

        pickGateway(purchase, base, "Dialog add to bill");
        Dialog pin = ShadowDialog.getLatestDialog();
        pin.findViewById(R.id.tv_area).performClick();
        Dialog areas = ShadowDialog.getLatestDialog();
        RecyclerView areaList = areas.findViewById(R.id.recycler_view);
        TabletAccountTestSupport.await(() -> laidOut(areaList).getChildCount() > 0);
        areaList.getChildAt(0).performClick();
        // The first area carries code 1, and it is put before the phone number. So 5550001111 is
        // sent as 15550001111, which is the number the awaited log line uses.
        assertEquals("1", ((TextView) pin.findViewById(R.id.tv_area)).getText().toString());

        ((EditText) pin.findViewById(R.id.edit_phone)).setText("5550001111");
        // the device has been up for more than the one-second double-tap window
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pin.findViewById(R.id.get_pin).performClick();
        // awaitCode waits for a server log line that matches the pattern and returns the six-digit
        // group.
        String code = TabletAccountTestSupport.awaitCode("subscription code for 15550001111: (\\d{6})");
        ((EditText) pin.findViewById(R.id.pin_number).findViewById(R.id.edit_value)).setText(code);
        // Confirming sends the PIN, and the server records the order without approving it, which
        // leads to the 2002 message.
        pin.findViewById(R.id.confirm).performClick();

        TabletAccountTestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
        assertEquals(purchase.getString(R.string.service_error_code_2002),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        assertTrue(TabletAccountTestSupport.serverLog().contains("(Premium monthly, dialog) pending"));
        assertTrue(TabletAccountTestSupport.serverLog().contains("(dialog) recorded, not verified"));
        // A refused charge leaves the purchase screen open.
        assertTrue(!purchase.isFinishing());
        assertNoSubscription();
    }

    /** Taps the first package's buy, picks the gateway in the sheet and confirms the subscribe reminder. */
    private static void pickGateway(PurchaseActivity purchase, RecyclerView list, String gateway) {
        // Only the first package row's buy button is ever used.
        list.getChildAt(0).findViewById(R.id.buy).performClick();
        RecyclerView gateways = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // The gateway sheet's list is laid out by hand, as in the tests. The loop clicks every row
        // that shows the name, so duplicate names would each be clicked.
        laidOut(gateways);
        for (int i = 0; i < gateways.getChildCount(); i++) {
            if (VodActivityTest.shows(gateways.getChildAt(i), gateway)) gateways.getChildAt(i).performClick();
        }
        // Picking a gateway brings up the subscribe reminder, which is then the latest dialog.
        Dialog remind = ShadowDialog.getLatestDialog();
        assertEquals(purchase.getString(R.string.dialog_subscribe_remind),
                ((TextView) remind.findViewById(R.id.tv_msg)).getText().toString());
        remind.findViewById(R.id.btn_ok).performClick();
    }

    private static <T extends ViewGroup> T laidOut(T list) {
        // Width is exactly 1080 and height is spec 0, which is UNSPECIFIED with size 0. The layout
        // then places the list in a 1080 by 1920 box.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static void assertNoSubscription() throws Exception {
        PayViewModel current = new PayViewModel();
        // The answer arrives later through LiveData, which is why the next line waits for a
        // non-null value.
        current.queryCurrentSubscribe();
        TabletAccountTestSupport.await(() -> current.getSubscriptionResult().getValue() != null);
        assertEquals("FREE", current.getSubscriptionResult().getValue().getSubscription().getProduct().getProductCode());
    }
}
