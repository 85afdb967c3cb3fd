/*
 * Checks that AreaActivity loads its list from the server without sign-in and that tapping the
 * first area finishes with RESULT_OK. The list is measured and laid out by hand so that its first
 * row exists to be clicked, and the result intent is then compared with the first loaded area.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.mobile.R;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import constants.IntentExtras;
import stubs.server.StubServer;

/** The area list comes from the server; a tap returns the area under the keys its callers read. */
@RunWith(RobolectricTestRunner.class)
public class AreaActivityTest {

    /**
     * A fresh server is started before each test and stopped after it.
     */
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
    public void pickedAreaIsReturnedWithItsCode() throws Exception {
        AreaActivity area = Robolectric.buildActivity(AreaActivity.class).setup().get();
        RecyclerView list = area.findViewById(R.id.rv_area);
        // areaList fills in from the server after setup, so the test waits for it before reading
        // it.
        TabletAccountTestSupport.await(() -> !area.areaList.isEmpty());
        assertTrue(area.areaList.size() > 0);
        // Measuring and laying out with fixed 1080 by 1920 bounds makes the RecyclerView create
        // its rows; without this step getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();

        assertTrue(area.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(area).getResultCode());
        Intent result = shadowOf(area).getResultIntent();
        // The expected values come from the first loaded area and are not fixed.
        String code = area.areaList.get(0).phoneAreaCode;
        assertEquals(code, result.getStringExtra(IntentExtras.AREA_CODE));
        // The name extra is the area name, a space and the code. An area named Foo with code 44
        // gives "Foo 44".
        assertEquals(area.areaList.get(0).areaName + " " + code, result.getStringExtra(IntentExtras.AREA_NAME));
    }
}
