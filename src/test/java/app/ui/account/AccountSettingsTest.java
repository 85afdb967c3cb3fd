/*
 * Walks the edit-profile path as a user would: LoginDialog's second row opens EditInfoDialog, its
 * nickname row opens NickNameDialog, the new name is typed and submitted, and then the profile is
 * submitted. Each dialog is taken from ShadowDialog.getLatestDialog right after the tap that opens
 * it, so the taps must keep this order. setUp starts the StubServer and signs eve in through
 * TabletAccountTestSupport. The final check reads the nickname that UserInfoUtils holds on the
 * device after EditInfoDialog closes.
 */
package app.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.account.dialog.EditInfoDialog;
import app.account.dialog.NickNameDialog;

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

/** Account settings: edit profile, a new nickname, submitted to the server and kept on the device. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class AccountSettingsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        TabletAccountTestSupport.clearToasts();
        // signIn is given this server's base URL, so the session is made against the server just
        // started.
        TabletAccountTestSupport.signIn(server.baseUrl(), "eve@example.com", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void nicknameIsChangedThroughEditProfile() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoginDialog account = new LoginDialog(host);
        account.show();
        // itemTwo is the second row of the account dialog, and tapping it must open EditInfoDialog
        // as the latest dialog.
        account.getDataBinding().itemTwo.getRoot().performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof EditInfoDialog);
        EditInfoDialog edit = (EditInfoDialog) shown;

        edit.getDataBinding().nickName.getRoot().performClick();
        Dialog nick = ShadowDialog.getLatestDialog();
        assertTrue(nick instanceof NickNameDialog);
        ((TextView) nick.findViewById(R.id.et_nick_name)).setText("Evie");
        nick.findViewById(R.id.nick_name_submit).performClick();
        // The nickname dialog must close on its own submit before the profile itself is submitted.
        assertFalse(nick.isShowing());

        edit.getDataBinding().editInfoSubmit.performClick();
        // EditInfoDialog closing marks the end of the submit. await polls for that condition
        // rather than waiting a fixed time.
        TabletAccountTestSupport.await(() -> !edit.isShowing());
        assertEquals("Evie", UserInfoUtils.Companion.getUserInfo().getUserInfo().getNickName());
    }
}
