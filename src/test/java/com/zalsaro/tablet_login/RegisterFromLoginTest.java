/*
 * Robolectric test of e-mail sign-up from the tablet login screen. It opens the register dialog,
 * requests a code and reads it from the stub server's log, fills in the code and both passwords,
 * and submits. It then expects the login screen to finish with the new user stored.
 */
package com.zalsaro.tablet_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import app.login.RegisterDialog;

import com.zalsaro.common.util.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** Signing up from the sign-in screen by e-mail: the code the server sends is checked, the account made and signed in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class RegisterFromLoginTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Log capture starts before the server does, so the line carrying the code cannot be
        // missed.
        TabletAccountTestSupport.captureServerLog();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        TabletAccountTestSupport.clearToasts();
    }

    @After
    public void tearDown() {
        server.stop();
        // The log is released only after the server has stopped, so capture covers the server's
        // whole run.
        TabletAccountTestSupport.releaseServerLog();
    }

    @Test
    public void signUpByEmailChecksTheCodeAndSignsIn() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register_remind).performClick();
        Dialog register = ShadowDialog.getLatestDialog();
        assertTrue(register instanceof RegisterDialog);

        register.findViewById(R.id.type_email).performClick();
        ((TextView) register.findViewById(R.id.et_email)).setText("dan@example.com");
        register.findViewById(R.id.tv_get_code).performClick();
        // The regex group takes the six digits the server logs for this address.
        String code = TabletAccountTestSupport.awaitCode("new-account code for dan@example.com: (\\d{6})");

        ((TextView) register.findViewById(R.id.et_verify)).setText(code);
        ((TextView) register.findViewById(R.id.et_pw)).setText("secret1");
        ((TextView) register.findViewById(R.id.et_pw_confirm)).setText("secret1");
        register.findViewById(R.id.sign_up_submit).performClick();
        // A successful submit finishes the login screen itself, not just the dialog.
        TabletAccountTestSupport.await(login::isFinishing);
        assertEquals("dan@example.com", UserInfoUtils.Companion.getUserInfo().getUserInfo().getEmail());
    }
}
