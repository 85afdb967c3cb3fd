/*
 * Starts a stub server and signs in a new account before each test. The signIn method is shared
 * with the other phone tests: it forces Wi-Fi, registers the user on the server, and drives
 * LoginActivity until it finishes. open builds SmallVideoDetailActivity from the intent that
 * start2 sends from a throwaway Activity. The test waits for the play count, the related title, a
 * recommended row and the play URL. It then likes the video, reopens it to read the count back,
 * and finally taps the recommended row. row walks the view tree depth first to find the list item
 * that holds a given text.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.zalsaro.mobile.R;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/**
 * A signed-in user opens a short video: its counts, the related title and the recommended videos come from the
 * server and its play URL goes to the player; a like is kept by the server, and a recommended video opens in turn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class SmallVideoDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        signIn(server, "sia@example.com");
    }

    /** On Wi-Fi, signs a new account in through the phone's login screen. */
    public static void signIn(StubServer server, String user) throws Exception {
        VodActivityTest.onWifi();
        // The account is created on the server first, so the login screen only has to sign it in.
        TabletAccountTestSupport.register(server.baseUrl(), user, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_name)).setText(user);
        ((TextView) login.findViewById(R.id.et_pw)).setText("secret1");
        login.findViewById(R.id.sign_in_btn).performClick();
        // The login screen finishing is taken as sign-in being done, and the caller can then open
        // screens as this user.
        TabletAccountTestSupport.await(login::isFinishing);
    }

    @After
    public void tearDown() {
        XMediaAPIManager.newInstance().setToken("");
        server.stop();
    }

    @Test
    public void detailShowsItsItemsPlaysAndKeepsTheLike() throws Exception {
        SmallVideoDetailActivity detail = open("sv1");
        // The decor view covers the whole window, so shows and row search every list on screen.
        View root = detail.getWindow().getDecorView();
        TextView praise = detail.findViewById(R.id.praise_count);
        // All four conditions are awaited together, since they may be filled in any order.
        TabletAccountTestSupport.await(() -> "310".contentEquals(((TextView) detail.findViewById(R.id.play_count)).getText())
                && VodActivityTest.shows(root, "The Quiet Orchard") && row(root, "Harbor lights teaser") != null
                && detail.playerView.currentUrl != null);
        assertTrue(detail.playerView.currentUrl, detail.playerView.currentUrl.contains("/media/short/sv1.mp4?playCode="));
        assertEquals("0", praise.getText().toString());

        praise.performClick();
        // The count goes up on the tap itself, before any reload.
        assertEquals("1", praise.getText().toString());
        // a second visit reads the count back from the server
        SmallVideoDetailActivity again = open("sv1");
        TextView praiseAgain = again.findViewById(R.id.praise_count);
        // A second detail is built alongside the first, and its count of 1 shows that the like was
        // kept by the server.
        TabletAccountTestSupport.await(() -> "1".contentEquals(praiseAgain.getText()));

        // The row is looked up in the first detail's view, which is still built.
        row(root, "Harbor lights teaser").performClick();
        Intent next = shadowOf((Activity) detail).getNextStartedActivity();
        assertEquals(SmallVideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sv2", next.getStringExtra("video_id"));
        // Opening a recommended video finishes the current detail instead of stacking a new one on
        // it.
        assertTrue(detail.isFinishing());
    }

    private static SmallVideoDetailActivity open(String videoId) {
        // A plain Activity serves as the launcher, so the intent that start2 builds can be caught
        // and replayed.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SmallVideoDetailActivity.start2(from, videoId);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(SmallVideoDetailActivity.class, intent).setup().get();
    }

    /** The clickable row of a list that shows the text. */
    static View row(View view, String text) {
        // For a TextView whose text equals the given text, ancestors are climbed until one sits
        // directly in a RecyclerView, and that one is the row. A TextView is not a ViewGroup, so
        // if no such ancestor exists this call returns null and the search moves on.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
                if (v.getParent() instanceof RecyclerView) return v;
            }
        }
        // Children are searched in order, so the first match found depth first is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // null means that no matching TextView inside a RecyclerView row lies under this view.
        return null;
    }
}
