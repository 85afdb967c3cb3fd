/*
 * Robolectric test of tablet password sign-in against the stub server, with an account registered
 * during setup. The same activity receives three taps: empty fields, a wrong password, then the
 * right one. Each answer is checked through the toasts Robolectric records or through the activity
 * finishing.
 */
package com.zalsaro.tablet_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.zalsaro.common.util.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Password sign-in on the tablet: empty and wrong fields are answered with toasts, the right password signs in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class LoginActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        TabletAccountTestSupport.clearToasts();
        TabletAccountTestSupport.register(server.baseUrl(), "ann@example.com", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signInAnswersEmptyAndWrongFieldsThenSignsIn() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView name = login.findViewById(R.id.et_name);
        TextView pw = login.findViewById(R.id.et_pw);
        TextView signIn = login.findViewById(R.id.sign_in_btn);

        signIn.performClick();
        // The empty-field toast may appear after the click returns, so the test waits until one is
        // recorded.
        TabletAccountTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.dialog_user_name_empty), ShadowToast.getTextOfLatestToast());

        TabletAccountTestSupport.nextTap();
        name.setText("ann@example.com");
        pw.setText("wrong1");
        signIn.performClick();
        // Waiting for a second toast tells the wrong-password answer apart from the first one,
        // which would otherwise still be the latest.
        TabletAccountTestSupport.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // A failed sign-in leaves the screen open.
        assertFalse(login.isFinishing());

        TabletAccountTestSupport.nextTap();
        pw.setText("secret1");
        signIn.performClick();
        // Finishing signals success. After it, the stored user is the registered address and is
        // marked as not signed in through a third party.
        TabletAccountTestSupport.await(login::isFinishing);
        assertEquals("ann@example.com", UserInfoUtils.Companion.getUserInfo().getUserInfo().getEmail());
        assertFalse(UserInfoUtils.Companion.getThirdPart());
    }
}
