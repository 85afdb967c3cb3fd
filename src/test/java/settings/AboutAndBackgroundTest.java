/*
 * Opens SettingsDialog on a plain FragmentActivity and follows its About and Background entries,
 * reaching each child dialog through ShadowDialog.getLatestDialog. A StubServer runs on the
 * default port for each test, as the About links come from it. The About test follows the privacy
 * click into the WebActivity it starts and reads the URL its WebView loaded. The Background test
 * checks that the chosen skin is stored and shown checked by a new dialog.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.tablet_login.R;
import com.zalsaro.tablet_login.TabletAccountTestSupport;
import com.zalsaro.tablet_login.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** Settings' About opens the server's privacy page in the web screen; Background keeps the skin chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class AboutAndBackgroundTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aboutShowsTheVersionAndOpensThePrivacyPage() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new SettingsDialog(host).show();
        // The settings dialog was just shown, so it is the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.about).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about instanceof AboutDialog);
        // Only the prefix is checked: the text starts with the setting_about_version label.
        assertTrue(((TextView) about.findViewById(R.id.version)).getText().toString().startsWith(host.getString(R.string.setting_about_version)));

        TabletAccountTestSupport.nextTap(); // the links arrive from the server
        about.findViewById(R.id.privacy).performClick();
        // The privacy click starts an activity, not a dialog, so its Intent is taken from the
        // host's shadow queue.
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // Built from that same Intent, so WebActivity gets whatever the click put into it.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        // The loaded URL must equal the privacy link the server returned.
        assertEquals("https://example.com/privacy", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void backgroundKeepsTheChosenSkin() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new SettingsDialog(host).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.background).performClick();
        Dialog background = ShadowDialog.getLatestDialog();
        assertTrue(background instanceof BackgroundDialog);
        background.findViewById(R.id.light).performClick();
        // Choosing light stores it at once, with no confirm step.
        assertEquals("light", UserInfoUtils.Companion.getBgTheme());

        // A new BackgroundDialog reads the stored theme, so light shows checked even though the
        // first dialog is gone.
        background.dismiss();
        new BackgroundDialog(host).show();
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.light)).isChecked());
    }
}
