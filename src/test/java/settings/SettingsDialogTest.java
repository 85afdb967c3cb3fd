/*
 * Covers SettingsDialog opened directly and from TabletHomeActivity. The first test flips the
 * notice switch against the stored value. It then picks Chinese in the language dialog and checks
 * the stored language, the app's locale and that the host is finishing. The second opens settings
 * from the home screen's icon while a StubServer runs, stopped in a finally block so a failed
 * assertion does not leave the port held.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.zalsaro.activity.TabletHomeActivity;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.tablet_login.R;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** Settings: a switch is stored as it changes; choosing Chinese in the language dialog applies it and restarts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class SettingsDialogTest {

    @Test
    public void switchIsStoredAndChineseIsApplied() throws Exception {
        // The toast throttle is shared by all tests in the process, so it is cleared before this
        // one.
        TabletAccountTestSupport.clearToasts();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingsDialog settings = new SettingsDialog(host);
        settings.show();

        CompoundButton notice = settings.findViewById(R.id.switch_allow_notice);
        // The stored value is read first, so the test passes whatever value earlier tests left;
        // setChecked alone stores the change, with no save step.
        boolean was = UserInfoUtils.Companion.isNoticeOpen();
        notice.setChecked(!was);
        assertEquals(!was, UserInfoUtils.Companion.isNoticeOpen());

        settings.findViewById(R.id.language).performClick();
        Dialog language = ShadowDialog.getLatestDialog();
        assertTrue(language instanceof LanguageDialog);
        language.findViewById(R.id.language_ch).performClick();

        // Stored as zh_CN, while the applied locale reports only zh.
        assertEquals("zh_CN", UserInfoUtils.Companion.getUserLanguage());
        assertEquals("zh", host.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The host finishing is the restart that applies the language.
        assertTrue(host.isFinishing());
    }

    @Test
    public void homeSettingsIconOpensSettingsWhoseTrafficSwitchThePlayersRead() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            TabletHomeActivity home = Robolectric.buildActivity(TabletHomeActivity.class).setup().get();
            home.findViewById(com.zalsaro.home.R.id.settings).performClick();
            Dialog settings = ShadowDialog.getLatestDialog();
            assertTrue(settings instanceof SettingsDialog);
            CompoundButton traffic = settings.findViewById(R.id.switch_allow_traffic);
            // performClick toggles the switch through the click path a user takes, not setChecked.
            traffic.performClick();
            // Expects the switch to start off, so the click turns it on.
            assertTrue(traffic.isChecked());
            // The stored flag now reads true, the flag that the players check.
            assertTrue(UserInfoUtils.Companion.canUseTrafficWatch());
        } finally {
            server.stop();
        }
    }
}
