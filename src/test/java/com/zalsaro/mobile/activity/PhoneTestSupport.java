package com.zalsaro.mobile.activity;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.fragment.PersonalCenterFragment;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What the phone screen tests share: taps on list rows, the Me page, calls to the stand-in. */
final class PhoneTestSupport {
    private PhoneTestSupport() {
    }

    /** Signs in a password account and hands its token to the older client, as the login screen does. */
    static void signIn(String baseUrl, String username, String password) throws Exception {
        TabletAccountTestSupport.signIn(baseUrl, username, password);
        // The token is read from UserInfoUtils, so it is only available after the sign-in above.
        XMediaAPIManager.newInstance().setToken(UserInfoUtils.Companion.getToken());
    }

    /** Taps the row of the list that shows this text. */
    static void tapRow(RecyclerView list, String text) {
        // Only attached child views are searched, so the list must already be laid out with the
        // row on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (VodActivityTest.shows(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // A missing row fails the test instead of the test going on without the tap.
        throw new AssertionError("no row shows " + text);
    }

    /** Picks the Me entry (the last of the server's five menus) in the drawer and returns its page. */
    static PersonalCenterFragment openMeTab(HomeActivity home) throws Exception {
        ExpandableListView menu = home.findViewById(R.id.menu_list);
        // At least five rows must exist, because the Me entry is the fifth, at index 4.
        TabletAccountTestSupport.await(() -> menu.getChildCount() > 4);
        // The view, the position and the id passed are all those of index 4.
        menu.performItemClick(menu.getChildAt(4), 4, 4);
        // This waits until the page is resumed, not just added, so its views are ready to use.
        TabletAccountTestSupport.await(() -> meTab(home) != null && meTab(home).isResumed());
        return meTab(home);
    }

    private static PersonalCenterFragment meTab(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) return (PersonalCenterFragment) f;
        }
        // Null means the Me page is not attached yet, and openMeTab keeps waiting.
        return null;
    }

    /** Posts a JSON body to the stand-in as the signed-in user and returns its answer. */
    static String post(String baseUrl, String path, String token, String json) {
        try {
            // The path is joined without a slash, so baseUrl must end with one.
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + "boapi/v1/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("X-token", token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // HttpURLConnection throws IOException here on an error status, and that surfaces as
            // UncheckedIOException.
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
