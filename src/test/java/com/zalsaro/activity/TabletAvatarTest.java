/*
 * Checks that a camera capture becomes the signed-in user's avatar, against a StubServer started
 * before each test and stopped after it. The test signs in, opens the Me tab's avatar dialog and
 * picks the photo option, then reads the camera intent's output Uri. It writes seven known bytes
 * to the file behind that Uri and returns RESULT_OK. It then waits until the stored avatar URL
 * points under the server's files/ path, downloads that URL and compares the bytes exactly.
 */
package com.zalsaro.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.home.R;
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

/** The Me tab's avatar: a camera capture is uploaded and its server address stored. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TabletAvatarTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aCameraCaptureBecomesTheServersAvatar() throws Exception {
        TabletAccountTestSupport.signIn(server.baseUrl(), "avatar@example.com", "secret1");
        TabletHomeActivity home = Robolectric.buildActivity(TabletHomeActivity.class).setup().get();
        TabletMeLinksTest.meTab(home).findViewById(R.id.avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        // The camera writes the file the content Uri names (file_paths: "images" is DCIM/XMedia/IMG).
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri must come from the app's FileProvider, whose authority is the package
        // name plus ".provider".
        assertEquals(home.getPackageName() + ".provider", output.getAuthority());
        // The file is reached through the path that the provider's "images" entry maps to, using
        // the Uri's last segment as the file name, so a change to file_paths breaks this line.
        File captured = new File(Environment.getExternalStorageDirectory(), "DCIM/XMedia/IMG/" + output.getLastPathSegment());
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 4, 5, 6, (byte) 0xFF, (byte) 0xD9};
        Files.write(captured.toPath(), bytes);
        // The result carries no data intent, so the app has to read the capture from the file it
        // named in EXTRA_OUTPUT.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // Polled until the upload finishes and the user info is rewritten with a URL under the
        // server's files/ path.
        TabletAccountTestSupport.await(() -> UserInfoUtils.Companion.getUserInfo().getUserInfo().getAvatar()
                .startsWith(server.baseUrl() + "files/"));
        // The download goes through real HTTP to the stub server, so the check covers both what
        // was stored and what is served.
        try (InputStream served = new URL(UserInfoUtils.Companion.getUserInfo().getUserInfo().getAvatar()).openStream()) {
            assertArrayEquals(bytes, served.readAllBytes());
        }
    }
}
