/*
 * Drives the parental-lock dialogs against a local StubServer, signed in as a password account.
 * The first test enters a wrong current PIN and expects the error toast. It then opens the
 * forgot-PIN dialog and expects a success toast and that dialog closed. The second test changes
 * the PIN with a reset code read from the server's printed output. It then signs in again to read
 * the PIN the server returns for the account.
 */
package fenbemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.zalsaro.common.views.PinView;
import com.zalsaro.network.viewModel.LoginViewModel;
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
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Parental lock: a wrong current PIN is refused; "forgot PIN" has the server send the PIN. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class ParentalLockTest {
    /**
     * Started anew for each test on the fixed DEFAULT_PORT, so tearDown stops it before the next
     * test starts another on the same port.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Comes before the server starts, so every line the server prints to System.out lands in
        // the log that awaitCode searches.
        TabletAccountTestSupport.captureServerLog();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        TabletAccountTestSupport.clearToasts();
        // Registers the account and waits until UserInfoUtils holds a user, so the dialogs below
        // act for that account; the same password is used at the end to sign in again.
        TabletAccountTestSupport.signIn(server.baseUrl(), "cat@example.com", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
        // Puts back the System.out saved by captureServerLog, so later test classes print only to
        // the console.
        TabletAccountTestSupport.releaseServerLog();
    }

    @Test
    public void wrongPinIsRefusedAndAForgottenPinIsSent() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FenbeMexSetNewDialog change = new FenbeMexSetNewDialog(host);
        change.show();
        ((EditText) change.getDataBinding().nowPin.getChildAt(0)).setText("1234");
        change.findViewById(R.id.parent_lock_submit).performClick();
        // Waits for exactly one toast; clearToasts in setUp keeps a throttle left by an earlier
        // test from dropping it.
        TabletAccountTestSupport.await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(host.getString(R.string.parent_lock_dialog_pin_error), ShadowToast.getTextOfLatestToast());

        // Lets the one-second click guard and the 3.5 s toast throttle run out, otherwise the
        // forgot click or the success toast could be dropped.
        TabletAccountTestSupport.nextTap();
        change.findViewById(R.id.forget_pin_code).performClick();
        // The forgot click opens a new dialog on top, so the latest dialog is the forgot-PIN one.
        Dialog forgot = ShadowDialog.getLatestDialog();
        assertTrue(forgot instanceof FenbeMexForgotPinDialog);
        forgot.findViewById(R.id.parent_lock_submit).performClick();
        // Two toasts in all: the earlier PIN error plus this success.
        TabletAccountTestSupport.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(host.getString(R.string.parent_lock_forgot_pin_sms_success), ShadowToast.getTextOfLatestToast());
        // Success also dismisses the forgot dialog.
        assertTrue(!forgot.isShowing());
    }

    @Test
    public void changedPinIsHeldByTheServer() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FenbeMexSetNewDialog change = new FenbeMexSetNewDialog(host);
        change.show();
        // Current PIN 0000, then the new PIN entered twice so the new and confirm fields match.
        pin(change.getDataBinding().nowPin, "0000");
        pin(change.getDataBinding().newPin, "4321");
        pin(change.getDataBinding().confirmPin, "4321");
        TabletAccountTestSupport.nextTap();
        change.findViewById(R.id.tv_get_code).performClick();
        // Blocks until the server has printed the reset line for this account and returns the six
        // digits from the regex's capture group; the pattern must match the printed text exactly.
        String code = TabletAccountTestSupport.awaitCode("password-reset code for cat@example.com: (\\d{6})");
        ((EditText) change.findViewById(R.id.et_verify)).setText(code);
        TabletAccountTestSupport.nextTap(); // the code button's countdown shows that the code was sent
        change.findViewById(R.id.parent_lock_submit).performClick();
        // The dialog closes only after submit succeeds, so its closing marks the new PIN as sent.
        TabletAccountTestSupport.await(() -> !change.isShowing());

        // A separate login fetches the user info again from the server, so the 4321 checked below
        // is what the server holds for the account.
        LoginViewModel again = new LoginViewModel();
        again.login("cat@example.com", "secret1", "", "", false);
        TabletAccountTestSupport.await(() -> again.getLoginData().getValue() != null);
        assertEquals("4321", again.getLoginData().getValue().getUserInfo().getParentControlPin());
    }

    /**
     * Fills a PinView through its first child, the EditText that holds the digits.
     */
    private static void pin(PinView view, String digits) {
        ((EditText) view.getChildAt(0)).setText(digits);
    }
}
