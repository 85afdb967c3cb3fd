/*
 * Drives the change-password dialog opened from the Me tab, for an account signed in with the
 * password secret1. setUp starts the StubServer, clears recorded toasts and signs in before any
 * activity is built, so the home screen opens already signed in. tearDown stops the server so that
 * the next test can start one on the same port. The test fills both new-password fields once and
 * keeps them for two attempts: one with a wrong current password, then one with the right one.
 */
package com.zalsaro.activity;

import static com.zalsaro.tablet_login.TabletAccountTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.login.ChangePwDialog;

import com.zalsaro.home.R;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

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

/** Changing the password from the Me tab: a wrong current password is refused by the server, the right one changes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TabletChangePasswordTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        // Clearing toasts makes the count awaited below start from zero for this test.
        TabletAccountTestSupport.clearToasts();
        TabletAccountTestSupport.signIn(server.baseUrl(), "gil@example.com", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void wrongCurrentPasswordIsRefusedThenTheRightOneChangesIt() throws Exception {
        TabletHomeActivity home = Robolectric.buildActivity(TabletHomeActivity.class).setup().get();
        TabletMeLinksTest.meTab(home).findViewById(R.id.change_pw).performClick();
        Dialog change = ShadowDialog.getLatestDialog();
        assertTrue(change instanceof ChangePwDialog);
        TextView now = change.findViewById(R.id.et_now_pw);
        View submit = change.findViewById(R.id.tv_submit);
        ((TextView) change.findViewById(R.id.et_pw)).setText("newpass1");
        ((TextView) change.findViewById(R.id.et_pw_confirm)).setText("newpass1");

        now.setText("wrong1");
        submit.performClick();
        // The wait is for exactly one toast, so the refusal must be the only toast shown since
        // setUp.
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());

        // The second submit is preceded by nextTap, in the same way that the purchase test calls
        // it before a repeated button tap.
        TabletAccountTestSupport.nextTap();
        now.setText("secret1");
        submit.performClick();
        // Success shows a new dialog in place of the form. The wait compares by identity with the
        // kept form dialog, then reads the message of whichever dialog is now latest.
        await(() -> ShadowDialog.getLatestDialog() != change);
        assertEquals(home.getString(R.string.dialog_change_pw_success),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
    }
}
