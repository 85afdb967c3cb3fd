package com.zalsaro.activity;

import static com.zalsaro.tablet_login.TabletAccountTestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.home.R;

import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** What the tablet screen tests share: the home and its pages, taps on list rows, texts shown. */
final class TabletTestSupport {
    private TabletTestSupport() {
    }

    /** The tablet home once the server's five menus are its tabs. */
    static TabletHomeActivity home() throws InterruptedException {
        TabletHomeActivity home = Robolectric.buildActivity(TabletHomeActivity.class).setup().get();
        // Five children on the navigation bar mean the menus have come from the server and become
        // tabs.
        await(() -> ((ViewGroup) home.findViewById(R.id.navigation_bar)).getChildCount() == 5);
        return home;
    }

    /** Taps the tab at this position of the home's navigation bar and returns its page once it has a view. */
    static Fragment openTab(TabletHomeActivity home, int position) throws InterruptedException {
        View tab = ((ViewGroup) home.findViewById(R.id.navigation_bar)).getChildAt(position);
        // The tab gets a down and an up touch event, as a finger tap delivers them, not
        // performClick.
        tab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Fragment[] page = new Fragment[1];
        await(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // A page is found by a tag ending in ":" and its position, e.g. ":2" for the third
                // tab, and only once its view exists.
                if (f.getTag() != null && f.getTag().endsWith(":" + position) && f.getView() != null) page[0] = f;
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** Taps the row at this adapter position, as a user tapping it would. */
    static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // Scrolling first lets the list bind the row; a row off screen has no view holder to
        // click.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The activity the app started last, built from its intent. */
    static <T extends Activity> T startedActivity(Class<T> type) {
        // Each call consumes the next intent in the queue, so intents are taken in the order they
        // were started.
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts shown in the view and its children, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Hidden and blank labels are left out; the walk is depth first, so texts come in layout
        // order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Sends the signed-in user's request to the stand-in, as another device of the same account would. */
    static void post(String baseUrl, String path, String json) throws Exception {
        // The path is joined without a separator, so baseUrl is expected to end in "/".
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + "boapi/v1/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The signed-in user's token makes the server treat the request as that account's.
        c.setRequestProperty("X-token", UserInfoUtils.Companion.getToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // For an HTTP error status, getInputStream throws; any other answer without resultCode 0
        // fails with the path and body.
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!answer.contains("\"resultCode\":0")) throw new AssertionError(path + ": " + answer);
    }
}
