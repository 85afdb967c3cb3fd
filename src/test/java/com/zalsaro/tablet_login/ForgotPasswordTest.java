/*
 * Tests a password reset on the tablet layout through LoginActivity's dialogs, with a local
 * StubServer. The account is registered in setUp, and the server log is captured so the mailed
 * code can be read. The test first opens and dismisses the forgot dialog to check that the login
 * screen stays open. It then asks for a code by e-mail, enters it, and reaches ResetPwDialog. The
 * new password there must finish the login screen, show the success toast and store the account's
 * e-mail.
 */
package com.zalsaro.tablet_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import app.login.ForgotPasswordDialog;
import app.login.ResetPwDialog;

import com.zalsaro.common.util.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** A forgotten password: the code the server sends to the e-mail opens the reset, and the new password signs in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class ForgotPasswordTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Started before the server, so the reset code it writes later is captured.
        TabletAccountTestSupport.captureServerLog();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        // Cleared so the toast checked at the end can only come from this test.
        TabletAccountTestSupport.clearToasts();
        TabletAccountTestSupport.register(server.baseUrl(), "fay@example.com", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
        TabletAccountTestSupport.releaseServerLog();
    }

    @Test
    public void aCodeByEmailResetsThePasswordAndSignsIn() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Closing the dialog without a reset leaves the sign-in screen open.
        login.findViewById(R.id.forgot_pw).performClick();
        // Idling after the dismiss lets any dismiss listener run before the test checks that the
        // screen is still open.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.isFinishing());

        login.findViewById(R.id.forgot_pw).performClick();
        Dialog forgot = ShadowDialog.getLatestDialog();
        assertTrue(forgot instanceof ForgotPasswordDialog);

        // Switches the dialog to e-mail before the address is typed.
        forgot.findViewById(R.id.type_email).performClick();
        ((TextView) forgot.findViewById(R.id.et_email)).setText("fay@example.com");
        forgot.findViewById(R.id.tv_get_code).performClick();
        String code = TabletAccountTestSupport.awaitCode("password-reset code for fay@example.com: (\\d{6})");
        ((TextView) forgot.findViewById(R.id.et_verify)).setText(code);
        forgot.findViewById(R.id.tv_submit).performClick();
        // The reset dialog appears only after the server accepts the code, so the test polls for
        // it.
        TabletAccountTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof ResetPwDialog);

        Dialog reset = ShadowDialog.getLatestDialog();
        ((TextView) reset.findViewById(R.id.et_pw)).setText("newpass1");
        ((TextView) reset.findViewById(R.id.et_pw_confirm)).setText("newpass1");
        reset.findViewById(R.id.tv_submit).performClick();
        TabletAccountTestSupport.await(login::isFinishing);
        assertEquals(login.getString(R.string.dialog_change_pw_success), ShadowToast.getTextOfLatestToast());
        // The stored user info holds the account's e-mail, which shows that the new password
        // signed the user in.
        assertEquals("fay@example.com", UserInfoUtils.Companion.getUserInfo().getUserInfo().getEmail());
    }
}
