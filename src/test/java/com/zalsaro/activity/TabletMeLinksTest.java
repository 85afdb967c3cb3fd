/*
 * Exercises the links on the Me page of the tablet home. It covers the subscription and
 * purchase-history screens for an account holding a redeemed plan, the redirect to sign-in when
 * signed out, sign-up by phone, and binding a phone to an email account before the parental lock.
 * setUp turns on server-log capture before starting the server, because the verification codes
 * typed into the forms are read from that log with awaitCode. tearDown stops the server and then
 * releases the log. meTab and meLink are static so that other tablet tests can reach the Me page
 * and the screens its links start.
 */
package com.zalsaro.activity;

import static com.zalsaro.tablet_login.TabletAccountTestSupport.await;
import static com.zalsaro.tablet_login.TabletAccountTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zalsaro.home.R;
import com.zalsaro.network.viewModel.PayViewModel;
import com.zalsaro.tablet_login.LoginActivity;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.account.dialog.EditInfoDialog;
import app.ui.account.LoginDialog;
import fenbemex.FenbeMexSetNewDialog;
import stubs.server.StubServer;

/** The Me tab's account links: my subscription and purchase history, and the sign-in they ask for first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TabletMeLinksTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        TabletAccountTestSupport.captureServerLog();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        TabletAccountTestSupport.clearToasts();
    }

    @After
    public void tearDown() {
        server.stop();
        TabletAccountTestSupport.releaseServerLog();
    }

    @Test
    public void mySubscriptionShowsARedeemedPlanWithoutAutoRenew() throws Exception {
        signInWithRedeemedBasic();
        // The subscription screen is built from the intent that the Me link actually started, so
        // it gets whatever extras the link put in.
        Activity screen = openFromMeTab(R.id.subscription_item, TabletSubscriptionActivity.class);
        TextView name = screen.findViewById(R.id.package_name);
        // The package name fills in once the subscription loads. The expiry line and the
        // auto-renew cancel button are read only after that.
        await(() -> "Basic monthly".equals(name.getText().toString()));
        String expiry = ((TextView) screen.findViewById(R.id.expire_value)).getText().toString();
        assertTrue(expiry.startsWith(screen.getString(R.string.purchase_history_expire_on)));
        assertFalse(expiry.contains("Auto-renew"));
        assertEquals(View.GONE, screen.findViewById(R.id.cancel_auto).getVisibility());
        // The packages on sale: the plan held reads "purchased" and takes no taps.
        View page = screen.findViewById(R.id.view_pager);
        await(() -> TabletHomeActivityTest.texts(page).contains(screen.getString(R.string.subscription_purchased)));
    }

    @Test
    public void purchaseHistoryListsTheOrders() throws Exception {
        signInWithRedeemedBasic();
        Activity screen = openFromMeTab(R.id.purchase_history_item, TabletPurchaseHistoryActivity.class);
        View list = screen.findViewById(R.id.recycler_view);
        await(() -> TabletHomeActivityTest.texts(list).contains("Basic monthly"));
    }

    @Test
    public void signedOutLinksAskForSignInFirst() throws Exception {
        TabletHomeActivity home = Robolectric.buildActivity(TabletHomeActivity.class).setup().get();
        View me = meTab(home);
        me.findViewById(R.id.subscription_item).performClick();
        // Signed out, the tap starts an activity for a result from the home, and its request code
        // is checked to be 1009.
        assertEquals(1009, shadowOf(home).peekNextStartedActivityForResult().requestCode);
        Application app = ApplicationProvider.getApplicationContext();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // After the login screen, no other activity was queued, so the subscription screen itself
        // was not opened.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void signUpByPhoneShowsTheNewAccountAtOnce() throws Exception {
        View me = meTab(Robolectric.buildActivity(TabletHomeActivity.class).setup().get());
        me.findViewById(R.id.sign_up).performClick();
        Dialog register = ShadowDialog.getLatestDialog();
        // The form takes the national part of the number. The awaited log line shows the code
        // going to 44 followed by 771234567, with the second area supplying the 44.
        pickSecondArea(register);
        ((TextView) register.findViewById(R.id.et_phone)).setText("771234567");
        register.findViewById(R.id.tv_get_code).performClick();
        // The six-digit code is the regex group captured from the server log line for that number.
        String code = TabletAccountTestSupport.awaitCode("new-account code for 44771234567: (\\d{6})");
        ((TextView) register.findViewById(R.id.et_verify)).setText(code);
        ((TextView) register.findViewById(R.id.et_pw)).setText("secret1");
        ((TextView) register.findViewById(R.id.et_pw_confirm)).setText("secret1");
        register.findViewById(R.id.sign_up_submit).performClick();
        // The dialog closing ends sign-up. The Me page, fetched before the dialog opened, then
        // shows the new account without being opened again.
        await(() -> !register.isShowing());
        assertEquals(View.VISIBLE, me.findViewById(R.id.info_container).getVisibility());
        assertEquals("44771234567", ((TextView) me.findViewById(R.id.info_name)).getText().toString());
    }

    @Test
    public void anEmailAccountBindsAPhoneAndThenReachesTheParentalLock() throws Exception {
        signIn(server.baseUrl(), "eve@example.com", "secret1");
        View me = meTab(Robolectric.buildActivity(TabletHomeActivity.class).setup().get());
        // Tapping the name opens an account dialog. Its second item opens the edit-info dialog,
        // whose phone item opens the phone form. Each step reaches the just-opened dialog through
        // its data binding.
        me.findViewById(R.id.info_name).performClick();
        ((LoginDialog) ShadowDialog.getLatestDialog()).getDataBinding().itemTwo.getRoot().performClick();
        ((EditInfoDialog) ShadowDialog.getLatestDialog()).getDataBinding().phoneNumber.getRoot().performClick();
        Dialog phone = ShadowDialog.getLatestDialog();
        pickSecondArea(phone);
        ((TextView) phone.findViewById(R.id.et_phone)).setText("771234568");
        phone.findViewById(R.id.tv_get_code).performClick();
        String code = TabletAccountTestSupport.awaitCode("new-account code for 44771234568: (\\d{6})");
        ((TextView) phone.findViewById(R.id.et_verify)).setText(code);
        phone.findViewById(R.id.phone_submit).performClick();
        await(() -> !phone.isShowing());

        // With a phone now bound, the parental-control link opens FenbeMexSetNewDialog.
        me.findViewById(R.id.parental_control).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FenbeMexSetNewDialog);
    }

    /** Opens the form's area list and picks its second area. */
    private static void pickSecondArea(Dialog form) throws InterruptedException {
        // Opening the area list shows a further dialog, which is read as the latest one.
        form.findViewById(R.id.tv_area).performClick();
        RecyclerView areas = ShadowDialog.getLatestDialog().findViewById(R.id.rv_area);
        await(() -> areas.getAdapter().getItemCount() > 1);
        // The list is measured and laid out by hand in a 1280 by 800 box so that its rows exist as
        // child views. Child 1, the second area, is then clicked. The earlier wait for more than
        // one item makes sure that child exists.
        areas.measure(0, 0);
        areas.layout(0, 0, 1280, 800);
        areas.getChildAt(1).performClick();
    }

    /**
     * Signs in as sue and redeems WELCOME7 through a PayViewModel of its own. Waiting for a
     * non-null redemption result keeps the screens opened afterwards from loading before the
     * redemption has answered.
     */
    private void signInWithRedeemedBasic() throws Exception {
        signIn(server.baseUrl(), "sue@example.com", "secret1");
        PayViewModel redeem = new PayViewModel();
        redeem.queryRedemptionCode("WELCOME7");
        await(() -> redeem.getRedemptionResult().getValue() != null);
    }

    /** The tablet home's Me page. */
    static View meTab(TabletHomeActivity home) throws InterruptedException {
        // The person button is tapped only after the bar has its five children. The Me page is
        // then found at pager position 4 and returned once it has a view.
        await(() -> ((ViewGroup) home.findViewById(R.id.navigation_bar)).getChildCount() == 5);
        home.findViewById(R.id.person).performClick();
        Fragment me = TabletHomeActivityTest.fragment(home, 4);
        await(() -> me.getView() != null);
        return me.requireView();
    }

    /** Taps the Me page's link and starts the screen it opens, checking which it is. */
    static Intent meLink(int link, Class<? extends Activity> screen) throws InterruptedException {
        // Each call builds a new home activity. The intent started by the link's tap is read from
        // the application's shadow, checked against the expected class and returned so that the
        // caller can build that screen.
        TabletHomeActivity home = Robolectric.buildActivity(TabletHomeActivity.class).setup().get();
        meTab(home).findViewById(link).performClick();
        Intent started = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private static Activity openFromMeTab(int link, Class<? extends Activity> screen) throws InterruptedException {
        return Robolectric.buildActivity(screen, meLink(link, screen)).setup().get();
    }
}
