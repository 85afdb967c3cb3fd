package fenbemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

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
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        TabletAccountTestSupport.clearToasts();
        TabletAccountTestSupport.signIn(server.baseUrl(), "cat@example.com", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void wrongPinIsRefusedAndAForgottenPinIsSent() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FenbeMexSetNewDialog change = new FenbeMexSetNewDialog(host);
        change.show();
        ((EditText) change.getDataBinding().nowPin.getChildAt(0)).setText("1234");
        change.findViewById(R.id.parent_lock_submit).performClick();
        TabletAccountTestSupport.await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(host.getString(R.string.parent_lock_dialog_pin_error), ShadowToast.getTextOfLatestToast());

        TabletAccountTestSupport.nextTap();
        change.findViewById(R.id.forget_pin_code).performClick();
        Dialog forgot = ShadowDialog.getLatestDialog();
        assertTrue(forgot instanceof FenbeMexForgotPinDialog);
        forgot.findViewById(R.id.parent_lock_submit).performClick();
        TabletAccountTestSupport.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(host.getString(R.string.parent_lock_forgot_pin_sms_success), ShadowToast.getTextOfLatestToast());
        assertTrue(!forgot.isShowing());
    }
}
