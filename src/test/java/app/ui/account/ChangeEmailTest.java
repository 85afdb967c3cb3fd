/*
 * Changes the account e-mail through edit profile: LoginDialog's second row opens EditInfoDialog,
 * and its e-mail row opens ChangeEmailDialog. There the new address is typed, a code is requested,
 * and the code is entered and submitted. The server log is captured before the server starts so
 * that awaitCode can read the six-digit code the server writes for the new address. Success means
 * ChangeEmailDialog closes and the e-mail saved through UserInfoUtils equals the new address.
 */
package app.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.account.dialog.ChangeEmailDialog;
import app.account.dialog.EditInfoDialog;

import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.tablet_login.R;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** Edit profile: a new e-mail, proved by the code the server sends to it, replaces the account's. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class ChangeEmailTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        TabletAccountTestSupport.captureServerLog();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        TabletAccountTestSupport.clearToasts();
        TabletAccountTestSupport.signIn(server.baseUrl(), "hal@example.com", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
        TabletAccountTestSupport.releaseServerLog();
    }

    @Test
    public void aNewEmailIsProvedByItsCodeAndKept() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoginDialog account = new LoginDialog(host);
        account.show();
        account.getDataBinding().itemTwo.getRoot().performClick();
        // The cast rests on the second row of the account dialog opening EditInfoDialog, as it
        // does in AccountSettingsTest.
        EditInfoDialog edit = (EditInfoDialog) ShadowDialog.getLatestDialog();
        edit.getDataBinding().emailAddress.getRoot().performClick();
        Dialog change = ShadowDialog.getLatestDialog();
        assertTrue(change instanceof ChangeEmailDialog);

        ((TextView) change.findViewById(R.id.et_email)).setText("hal.new@example.com");
        // The address must be in et_email before the code is requested, because the logged line
        // names that address and awaitCode's pattern matches it.
        change.findViewById(R.id.tv_get_code).performClick();
        String code = TabletAccountTestSupport.awaitCode("new-account code for hal.new@example.com: (\\d{6})");
        ((TextView) change.findViewById(R.id.et_verify)).setText(code);
        change.findViewById(R.id.email_submit).performClick();

        // The dialog closing shows the server accepted the code, and only then is the stored
        // e-mail read.
        TabletAccountTestSupport.await(() -> !change.isShowing());
        assertEquals("hal.new@example.com", UserInfoUtils.Companion.getUserInfo().getUserInfo().getEmail());
    }
}
