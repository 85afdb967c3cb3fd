/*
 * Robolectric test on a tablet configuration that opens the sign-up dialog from the login screen
 * and then its area picker. It checks that the second loaded row's data binding shows that area's
 * name and code, and that tapping the row writes the name and code, separated by a space, into the
 * sign-up form. The stub server that supplies the area list is started for each test.
 */
package com.zalsaro.tablet_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AreaCodeItemBindingBase;
import app.login.AreaCodeDialog;

import com.zalsaro.network.bean.login.AreaData;
import com.zalsaro.tablet_login.adapter.AreaAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** The sign-up form's area list: each row binds its area through BaseDataBindingHolder, a tap fills the form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class AreaCodeDialogTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        TabletAccountTestSupport.clearToasts();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rowShowsItsAreaAndTapFillsTheForm() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register_remind).performClick();
        // The sign-up dialog is captured now, because opening the area picker makes the picker the
        // latest dialog.
        Dialog register = ShadowDialog.getLatestDialog();
        register.findViewById(R.id.tv_area).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AreaCodeDialog);

        RecyclerView list = dialog.findViewById(R.id.rv_area);
        // At least two items are needed because the test reads index 1.
        TabletAccountTestSupport.await(() -> list.getAdapter().getItemCount() > 1);
        // The dialog's list is measured and laid out by hand at 1280×800 so that getChildAt
        // returns real rows.
        list.measure(0, 0);
        list.layout(0, 0, 1280, 800);
        // Data index 1 and child index 1 refer to the same row because the list was laid out from
        // the top with no scroll.
        AreaData.PhoneAreaCode area = ((AreaAdapter) list.getAdapter()).getData().get(1);
        View row = list.getChildAt(1);
        // getBinding returns the binding attached to the row's root, so its fields hold what the
        // adapter bound.
        AreaCodeItemBindingBase binding = DataBindingUtil.getBinding(row);
        assertEquals(area.getAreaName(), binding.areaName.getText().toString());
        assertEquals(area.getPhoneAreaCode(), binding.areaNumber.getText().toString());

        row.performClick();
        // The form shows the area's name and its code joined by a single space.
        assertEquals(area.getAreaName() + " " + area.getPhoneAreaCode(),
                ((TextView) register.findViewById(R.id.tv_area)).getText().toString());
    }
}
