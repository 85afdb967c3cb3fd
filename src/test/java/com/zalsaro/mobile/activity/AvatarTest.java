/*
 * Checks the avatar upload path. Setup starts the server, signs in and passes the token to
 * XMediaAPIManager, and teardown clears that token before the server stops. The test taps from the
 * home into the profile hub, opens the avatar dialog, chooses the gallery, and answers the pick
 * request with a temporary file. It then waits for the stored avatar URL to point under the
 * server's files/ path, downloads that URL and compares the bytes.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import stubs.server.StubServer;

/** The profile hub's avatar: an image picked from the gallery is uploaded and its server address stored. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class AvatarTest {
    /**
     * A fresh server is started before each test and stopped after it.
     */
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        TabletAccountTestSupport.signIn(server.baseUrl(), "avatar@example.com", "secret1");
        // as the login screen does for the older client
        XMediaAPIManager.newInstance().setToken(UserInfoUtils.getToken());
    }

    @After
    public void stopServer() {
        // The token is cleared so that a later test does not start with this test's token.
        XMediaAPIManager.newInstance().setToken("");
        server.stop();
    }

    @Test
    public void aGalleryPickBecomesTheServersAvatar() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.layout_user_info).performClick();
        // The tap on the user info starts the hub, and that intent builds PersonalCenterActivity.
        Intent hub = shadowOf(home).getNextStartedActivity();
        Activity profile = Robolectric.buildActivity(PersonalCenterActivity.class, hub).setup().get();
        profile.findViewById(R.id.iv_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_photo).performClick();
        // The pick request is recorded rather than run, and the test answers it through
        // receiveResult with the same intent.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File image = File.createTempFile("picked", ".jpg");
        // The exact bytes do not matter; the check is only that the server returns what was
        // uploaded.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(image.toPath(), bytes);
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        // The upload runs asynchronously, so the stored avatar is polled until it points under the
        // server's files/ path.
        TabletAccountTestSupport.await(() -> UserInfoUtils.getUserInfo().getUserInfo().getAvatar()
                .startsWith(server.baseUrl() + "files/"));
        try (InputStream served = new URL(UserInfoUtils.getUserInfo().getUserInfo().getAvatar()).openStream()) {
            // The served bytes must match the picked file byte for byte.
            assertArrayEquals(bytes, served.readAllBytes());
        }
    }
}
