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

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.StubServer;

/** Signing up from the sign-in screen by e-mail: the code the server sends is checked, the account made and signed in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class RegisterFromLoginTest {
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
    }

    @After
    public void tearDown() {
        server.stop();
        System.setOut(stdout);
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
        Pattern sent = Pattern.compile("new-account code for dan@example.com: (\\d{6})");
        TabletAccountTestSupport.await(() -> sent.matcher(serverLog.toString()).find());
        Matcher code = sent.matcher(serverLog.toString());
        code.find();

        ((TextView) register.findViewById(R.id.et_verify)).setText(code.group(1));
        ((TextView) register.findViewById(R.id.et_pw)).setText("secret1");
        ((TextView) register.findViewById(R.id.et_pw_confirm)).setText("secret1");
        register.findViewById(R.id.sign_up_submit).performClick();
        TabletAccountTestSupport.await(login::isFinishing);
        assertEquals("dan@example.com", UserInfoUtils.Companion.getUserInfo().getUserInfo().getEmail());
    }
}
