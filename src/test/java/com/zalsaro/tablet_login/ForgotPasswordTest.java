package com.zalsaro.tablet_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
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

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.StubServer;

/** A forgotten password: the code the server sends to the e-mail opens the reset, and the new password signs in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class ForgotPasswordTest {
    private StubServer server;
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        // The stand-in "sends" verification codes by printing them; the test reads them there.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                stdout.write(b);
                serverLog.write(b);
            }
        }, true));
        server = StubServer.start(StubServer.DEFAULT_PORT);
        TabletAccountTestSupport.clearToasts();
        TabletAccountTestSupport.register(server.baseUrl(), "fay@example.com", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
        System.setOut(stdout);
    }

    @Test
    public void aCodeByEmailResetsThePasswordAndSignsIn() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgot_pw).performClick();
        Dialog forgot = ShadowDialog.getLatestDialog();
        assertTrue(forgot instanceof ForgotPasswordDialog);

        forgot.findViewById(R.id.type_email).performClick();
        ((TextView) forgot.findViewById(R.id.et_email)).setText("fay@example.com");
        forgot.findViewById(R.id.tv_get_code).performClick();
        Pattern sent = Pattern.compile("password-reset code for fay@example.com: (\\d{6})");
        TabletAccountTestSupport.await(() -> sent.matcher(serverLog.toString()).find());
        Matcher code = sent.matcher(serverLog.toString());
        code.find();
        ((TextView) forgot.findViewById(R.id.et_verify)).setText(code.group(1));
        forgot.findViewById(R.id.tv_submit).performClick();
        TabletAccountTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof ResetPwDialog);

        Dialog reset = ShadowDialog.getLatestDialog();
        ((TextView) reset.findViewById(R.id.et_pw)).setText("newpass1");
        ((TextView) reset.findViewById(R.id.et_pw_confirm)).setText("newpass1");
        reset.findViewById(R.id.tv_submit).performClick();
        TabletAccountTestSupport.await(login::isFinishing);
        assertEquals(login.getString(R.string.dialog_change_pw_success), ShadowToast.getTextOfLatestToast());
        assertEquals("fay@example.com", UserInfoUtils.Companion.getUserInfo().getUserInfo().getEmail());
    }
}
