/*
 * Tests RedemptionCodeDialog for a signed-in account: one submit with an empty code and one with a
 * padded valid code, each judged by the latest toast. clearToasts in setUp resets ShadowToast's
 * count, so the awaits can wait for a count of 1 and then a count of 2.
 */
package app.ui.account;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Redeeming a code: an empty code is refused on the device, a served ticket is redeemed by the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class RedemptionCodeDialogTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        TabletAccountTestSupport.clearToasts();
        TabletAccountTestSupport.signIn(server.baseUrl(), "bob@example.com", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void emptyCodeIsRefusedAndATicketIsRedeemed() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RedemptionCodeDialog dialog = new RedemptionCodeDialog(host);
        dialog.show();
        // Both views are looked up once and reused for the two submits.
        TextView code = dialog.findViewById(R.id.et_code);
        TextView submit = dialog.findViewById(R.id.tv_submit);

        // The code field is still empty here, and the toast must show the service_error_code_1042
        // string.
        submit.performClick();
        TabletAccountTestSupport.await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(host.getString(R.string.service_error_code_1042), ShadowToast.getTextOfLatestToast());

        TabletAccountTestSupport.nextTap();
        // The code has a space on each side, and the success toast shows the padded input is still
        // accepted as the served ticket.
        code.setText(" WELCOME7 ");
        submit.performClick();
        // Waiting for the count to reach 2 makes sure the latest toast is the second one, not the
        // refusal toast from the first submit.
        TabletAccountTestSupport.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(host.getString(R.string.redemption_code_success_msg), ShadowToast.getTextOfLatestToast());
    }
}
