/*
 * Drives an e-mail change from start to finish against a local stub server. Setup captures the
 * server log, starts the server and registers a known account over plain HTTP. The test then signs
 * that account in through the view model and passes its token to the media API manager. It works
 * the edit screen: it asks for a code for the new address, reads the code back through awaitCode,
 * types it in and posts it. Finally it checks the screen's result, the cached user info and that
 * the new address can sign in. The log capture opened in setup is released only after the server
 * stops.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.lifecycle.LiveData;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.zalsaro.common.bean.LoginData;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.network.viewModel.LoginViewModel;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubs.server.StubServer;

/** A signed-in user changes the e-mail with the code the server sends to the new address. */
@RunWith(RobolectricTestRunner.class)
public class EditEmailActivityTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        TabletAccountTestSupport.captureServerLog();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        // Registers the account with a raw POST, so every test starts from the same user and
        // password. Any answer other than 200 fails setup before a screen is built.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "boapi/v1/auth/register").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"username\":\"ann@example.com\",\"password\":\"secret1\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @After
    public void stopServer() {
        server.stop();
        TabletAccountTestSupport.releaseServerLog();
    }

    /**
     * Uses the fixed password and waits until the LiveData holds a value, so the caller gets the
     * server's answer whether or not it is a success. The LiveData is fetched before login is
     * called, so the wait polls the instance that login fills.
     */
    private static LoginData signIn(String account) throws Exception {
        LoginViewModel vm = new LoginViewModel();
        LiveData<LoginData> data = vm.getLoginData();
        vm.login(account, "secret1", "", "", false);
        TabletAccountTestSupport.await(() -> data.getValue() != null);
        return data.getValue();
    }

    @Test
    public void newAddressIsVerifiedAndSignsIn() throws Exception {
        // The token comes from a fresh sign-in, and the edit screen is built only after the
        // manager holds it.
        XMediaAPIManager.newInstance().setToken(signIn("ann@example.com").getToken());
        EditEmailActivity edit = Robolectric.buildActivity(EditEmailActivity.class).setup().get();

        ((EditText) edit.findViewById(R.id.email_item).findViewById(R.id.edit_value)).setText("bob@example.com");
        // the device has been up for more than the one-second double-tap window
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        edit.findViewById(R.id.btn_post_verification).performClick();
        // The regex takes the six digits that follow the line naming the new address. The wait
        // ends only once such a line has appeared.
        String code = TabletAccountTestSupport.awaitCode("code for bob@example.com: (\\d{6})");

        ((EditText) edit.findViewById(R.id.verify_value)).setText(code);
        edit.findViewById(R.id.btn_post).performClick();
        // Posting completes asynchronously, so the test waits for the activity to finish before
        // reading its result code.
        TabletAccountTestSupport.await(edit::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("bob@example.com", UserInfoUtils.Companion.getUserInfo().getUserInfo().getEmail());
        // A fresh sign-in with the new address that returns 0 shows the change reached the server,
        // not only the local user cache.
        assertEquals(0, signIn("bob@example.com").getResultCode());
    }
}
