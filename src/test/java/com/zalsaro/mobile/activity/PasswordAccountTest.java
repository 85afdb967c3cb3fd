/*
 * Runs the account flows that start from the phone sign-in screen, against the stub server with
 * its log captured and the toast count cleared. Each test opens its screen through fromSignIn and
 * fills form rows with text. It reads the six-digit code the server reports for a purpose and an
 * account through mailedCode. The tests cover sign-up by e-mail, sign-up by phone with a picked
 * area code, and a password reset. That last test checks that the old password is refused and the
 * new one accepted. Sign-ups are checked by the start of HomeActivity and by the stored user info.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.common.bean.LoginData;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.network.viewModel.LoginViewModel;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Pattern;

import stubs.server.StubServer;

/** From the phone sign-in screen: sign up with an e-mailed code, and reset a forgotten password with one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class PasswordAccountTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        TabletAccountTestSupport.captureServerLog();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        // Toasts from an earlier test would break the checks that expect exactly one toast.
        TabletAccountTestSupport.clearToasts();
    }

    @After
    public void tearDown() {
        server.stop();
        TabletAccountTestSupport.releaseServerLog();
    }

    @Test
    public void signUpChecksTheMailedCodeThenSignsInAndGoesHome() throws Exception {
        Activity register = fromSignIn(R.id.tv_register_remind, RegisterActivity.class);
        text(register, R.id.email_item, "eve@example.com");
        register.findViewById(R.id.btn_post_verification).performClick();
        text(register, R.id.verify_item, mailedCode("new-account", "eve@example.com"));
        text(register, R.id.next_pw, "secret1");
        text(register, R.id.next_pw_confirm, "secret1");
        register.findViewById(R.id.btn_register).performClick();

        TabletAccountTestSupport.await(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertEquals("eve@example.com", UserInfoUtils.Companion.getUserInfo().getUserInfo().getEmail());
    }

    @Test
    public void signUpByPhoneTakesThePickedAreaCode() throws Exception {
        Activity register = fromSignIn(R.id.tv_register_remind, RegisterActivity.class);
        register.findViewById(R.id.type_phone).performClick();
        // Draining the main looper applies the switch to phone entry before the area row is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        register.findViewById(R.id.tv_area).performClick();
        Intent pick = shadowOf(register).getNextStartedActivity();
        AreaActivity area = Robolectric.buildActivity(AreaActivity.class, pick).setup().get();
        RecyclerView areas = area.findViewById(R.id.rv_area);
        TabletAccountTestSupport.await(() -> !area.areaList.isEmpty());
        // Measuring with zero specs (unspecified) and laying out by hand gives the area list rows
        // that tapRow can find.
        areas.measure(0, 0);
        areas.layout(0, 0, 1080, 1920);
        PhoneTestSupport.tapRow(areas, "United Kingdom");
        // The picker's result is handed back by hand, because Robolectric does not deliver it.
        // "44" must then show as the area code.
        shadowOf(register).receiveResult(pick, Activity.RESULT_OK, shadowOf(area).getResultIntent());
        assertEquals("44", ((TextView) register.findViewById(R.id.tv_area)).getText().toString());

        EditText phone = register.findViewById(R.id.edit_phone);
        phone.setText("77009");
        register.findViewById(R.id.btn_post_verification).performClick();
        // "77009" is too short, and must be refused with a single toast showing the phone format
        // error.
        TabletAccountTestSupport.await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(register.getString(R.string.dialog_phone_number_format_error), ShadowToast.getTextOfLatestToast());
        TabletAccountTestSupport.nextTap();
        phone.setText("7700900123");
        register.findViewById(R.id.btn_post_verification).performClick();
        // The code is reported for 44 joined to 7700900123, which is 447700900123, with no plus
        // sign. That same value is later stored as the user's phone.
        text(register, R.id.verify_item, mailedCode("new-account", "447700900123"));
        text(register, R.id.next_pw, "secret1");
        text(register, R.id.next_pw_confirm, "secret1");
        register.findViewById(R.id.btn_register).performClick();

        TabletAccountTestSupport.await(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertEquals("447700900123", UserInfoUtils.Companion.getUserInfo().getUserInfo().getPhone());
    }

    @Test
    public void forgottenPasswordIsReplacedAfterTheMailedCodeAndSignsIn() throws Exception {
        // The account must exist before a reset can be asked for, so it is registered directly
        // with the old password.
        TabletAccountTestSupport.register(server.baseUrl(), "dan@example.com", "secret1");
        Activity forgot = fromSignIn(R.id.forgot_pw, ForgotPwActivity.class);
        text(forgot, R.id.email_item, "dan@example.com");
        forgot.findViewById(R.id.btn_post_verification).performClick();
        text(forgot, R.id.verify_item, mailedCode("password-reset", "dan@example.com"));
        forgot.findViewById(R.id.btn_reset).performClick();
        TabletAccountTestSupport.await(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        Intent next = shadowOf(forgot).getNextStartedActivity();
        // The reset screen passes the account on to the new-password screen as the "account"
        // extra.
        assertEquals("dan@example.com", next.getStringExtra("account"));

        SetNewPwActivity setNew = Robolectric.buildActivity(SetNewPwActivity.class, next).setup().get();
        setNew.firstPwEdit.setText("newpass1");
        setNew.confirmPwEdit.setText("newpass2");
        // Mismatched entries must be refused with the compare-error toast before anything is sent.
        setNew.confirmButton.performClick();
        TabletAccountTestSupport.await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(setNew.getString(R.string.dialog_pw_compare_error), ShadowToast.getTextOfLatestToast());
        setNew.confirmPwEdit.setText("newpass1");
        setNew.confirmButton.performClick();
        TabletAccountTestSupport.await(setNew::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(setNew).getNextStartedActivity().getComponent().getClassName());

        // After the reset, the old password no longer gives result 0 but 1002, while the new
        // password gives 0.
        assertEquals(1002, signIn("dan@example.com", "secret1").getResultCode());
        assertEquals(0, signIn("dan@example.com", "newpass1").getResultCode());
    }

    /** Opens the sign-in screen and taps the link that starts the given screen, then opens it. */
    private static Activity fromSignIn(int link, Class<? extends Activity> screen) throws Exception {
        // Each call builds a fresh sign-in screen. The assert fails early if the link starts a
        // different screen than the one asked for.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(link).performClick();
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(screen, open).setup().get();
        // the device has been up for more than the send button's one-second double-tap window
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return opened;
    }

    /**
     * Each form row wraps its own edit_value field, so the row id alone does not reach the text
     * box.
     */
    private static void text(Activity screen, int row, String value) {
        ((EditText) screen.findViewById(row).findViewById(R.id.edit_value)).setText(value);
    }

    /**
     * Pattern.quote makes the dots in an e-mail match literally. The purpose word keeps a sign-up
     * code from being taken for a reset code.
     */
    private String mailedCode(String purpose, String account) throws Exception {
        return TabletAccountTestSupport.awaitCode(purpose + " code for " + Pattern.quote(account) + ": (\\d{6})");
    }

    /**
     * Works like the e-mail test's helper but takes any password, so the reset test can try both
     * the old and the new password.
     */
    private static LoginData signIn(String account, String password) throws Exception {
        LoginViewModel vm = new LoginViewModel();
        vm.login(account, password, "", "", false);
        TabletAccountTestSupport.await(() -> vm.getLoginData().getValue() != null);
        return vm.getLoginData().getValue();
    }
}
