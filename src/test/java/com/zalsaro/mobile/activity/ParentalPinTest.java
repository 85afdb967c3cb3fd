/*
 * Follows the parental PIN flow from AccountActivity against a local StubServer. Mailed codes and
 * messages are read from the server log captured in setUp. The test changes the PIN with a code
 * taken from that log, then signs in again through a new LoginViewModel to check that the server
 * stored the new PIN. It next opens the forgotten-PIN screen and expects the mail in the log and a
 * message dialog on screen. Last, it sends a second forgotten-PIN request and destroys that screen
 * before the answer, expecting the mail to be sent anyway and no dialog.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsaro.common.bean.LoginData;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.widget.VerifyCodeView;
import com.zalsaro.network.viewModel.LoginViewModel;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.server.StubServer;

/** The parental PIN, from the account screen: changed with a mailed code; a forgotten one is mailed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class ParentalPinTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The log is captured before the server starts, so every line it writes is recorded;
        // tearDown releases it.
        TabletAccountTestSupport.captureServerLog();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        TabletAccountTestSupport.clearToasts();
        PhoneTestSupport.signIn(server.baseUrl(), "gus@example.com", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
        TabletAccountTestSupport.releaseServerLog();
    }

    @Test
    public void pinIsChangedWithTheMailedCodeAndAForgottenOneIsMailed() throws Exception {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.parental_lock).performClick();
        Intent open = shadowOf(account).getNextStartedActivity();
        PersonalCenterFenbeMexActivity lock = Robolectric.buildActivity(PersonalCenterFenbeMexActivity.class, open).setup().get();
        assertEquals("gus@example.com", ((TextView) lock.findViewById(R.id.edit_phone)).getText().toString());
        // The test relies on 0000 being the account's PIN before the change.
        pin(lock, R.id.now_pin_code, "0000");
        pin(lock, R.id.new_pin_code, "1234");
        pin(lock, R.id.new_pin_code_sec, "1234");
        // Two seconds pass on the main looper before the code is requested, so delayed work queued
        // by the PIN entries can run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        lock.findViewById(R.id.btn_post_verification).performClick();
        // Waits for the log line and takes the six digits from its capture group.
        String code = TabletAccountTestSupport.awaitCode("verification code for gus@example.com: (\\d{6})");
        ((EditText) lock.findViewById(R.id.edit_value)).setText(code);
        lock.findViewById(R.id.btn_post).performClick();
        TabletAccountTestSupport.await(() -> ShadowDialog.getLatestDialog() != null
                && VodActivityTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                lock.getString(R.string.parent_lock_dialog_chang_pin_success)));
        // A new sign-in reads the account as the server now holds it, so it shows whether the
        // change was stored.
        assertEquals("1234", signIn().getUserInfo().getParentControlPin());

        lock.findViewById(R.id.forget_pin_code).performClick();
        PersonalCenterForgetPinActivity forgot = Robolectric.buildActivity(PersonalCenterForgetPinActivity.class,
                shadowOf(lock).getNextStartedActivity()).setup().get();
        assertEquals("gus@example.com", ((TextView) forgot.findViewById(R.id.phone_number)).getText().toString());
        forgot.findViewById(R.id.btn_post).performClick();
        // messageDialog is set only once the answer arrives, so the test polls on it.
        TabletAccountTestSupport.await(() -> forgot.messageDialog != null);
        assertTrue(TabletAccountTestSupport.serverLog().contains("parental PIN of gus@example.com sent to gus@example.com"));
        assertEquals(forgot.getString(R.string.parent_lock_forgot_pin_sms_success_email),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());

        // Leaving the screen before the answer comes: the PIN is still mailed, and no dialog is shown.
        ActivityController<PersonalCenterForgetPinActivity> left = Robolectric.buildActivity(
                PersonalCenterForgetPinActivity.class).setup();
        left.get().findViewById(R.id.btn_post).performClick();
        left.pause().stop().destroy();
        String sent = "parental PIN of gus@example.com sent to gus@example.com";
        // split with limit -1 keeps trailing empty pieces, so n matches give n+1 pieces. Three
        // pieces mean the line appears twice: once from the first request and once from the screen
        // that was destroyed.
        TabletAccountTestSupport.await(() -> TabletAccountTestSupport.serverLog().split(sent, -1).length == 3);
        // Twenty rounds of looper time and real sleep give any callback from the late answer time
        // to run before the dialog is checked.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNull(left.get().messageDialog);
    }

    /**
     * Types the digits into the EditText inside a VerifyCodeView.
     */
    private static void pin(PersonalCenterFenbeMexActivity lock, int field, String digits) {
        ((VerifyCodeView) lock.findViewById(field)).getEditText().setText(digits);
    }

    /**
     * Signs in with a new LoginViewModel and polls its LiveData until the login data arrives, then
     * returns it.
     */
    private static LoginData signIn() throws Exception {
        LoginViewModel vm = new LoginViewModel();
        vm.login("gus@example.com", "secret1", "", "", false);
        TabletAccountTestSupport.await(() -> vm.getLoginData().getValue() != null);
        return vm.getLoginData().getValue();
    }
}
