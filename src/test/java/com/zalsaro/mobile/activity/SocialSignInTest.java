/*
 * Robolectric test of the sign-in screen's two social provider buttons. Each tap must start an
 * activity for result that the package manager can resolve, and a cancelled result must leave the
 * screen open with no stored token.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.TextUtils;

import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Google and Facebook sign-in hand over to their libraries' screens; coming back without an account signs no one in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class SocialSignInTest {

    @Test
    public void eachProviderOpensItsSignInAndACancelLeavesTheUserSignedOut() throws Exception {
        // One activity serves both passes, so a cancel on the first provider must leave the screen
        // usable for the second.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (int button : new int[]{R.id.google_login, R.id.facebook_login}) {
            TabletAccountTestSupport.nextTap();
            login.findViewById(button).performClick();
            ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
            // The intent's own text is the failure message, so an unresolvable target names the
            // provider that broke.
            assertNotNull(started.intent.toString(), login.getPackageManager().resolveActivity(started.intent, 0));
            // A RESULT_CANCELED with no data intent stands for the user backing out of the
            // provider's screen.
            shadowOf(login).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
            assertFalse(login.isFinishing());
            assertTrue(TextUtils.isEmpty(UserInfoUtils.getToken()));
        }
    }
}
