/*
 * Covers two changes made through edit profile: gender and birthday. editProfile builds a fresh
 * host activity, shows LoginDialog and taps its second row, then returns the EditInfoDialog that
 * opens. The gender test flips whichever gender the stored profile holds, so it does not depend on
 * the value signIn left. The birthday test checks that the server kept the date by logging in
 * again and reading the birth field from the new login data.
 */
package app.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.account.dialog.BirthdayDialog;
import app.account.dialog.EditInfoDialog;
import app.account.dialog.GenderDialog;

import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.network.viewModel.LoginViewModel;
import com.zalsaro.tablet_login.R;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** Edit profile: the other gender, picked in its dialog, is submitted with the profile and kept on the device; a picked birthday reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class EditGenderTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        TabletAccountTestSupport.clearToasts();
        TabletAccountTestSupport.signIn(server.baseUrl(), "gus@example.com", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void genderIsChangedThroughEditProfile() throws Exception {
        EditInfoDialog edit = editProfile();
        // The code treats "1" as male and any other value as not male. It taps the opposite radio
        // button and expects the other code back. For example, a stored "1" leads to a tap on
        // radio_female and an expected "0".
        boolean wasMale = "1".equals(UserInfoUtils.Companion.getUserInfo().getUserInfo().getSex());

        edit.getDataBinding().gender.getRoot().performClick();
        Dialog gender = ShadowDialog.getLatestDialog();
        assertTrue(gender instanceof GenderDialog);
        gender.findViewById(wasMale ? R.id.radio_female : R.id.radio_male).performClick();
        // The choice is confirmed in GenderDialog before the whole profile is submitted from
        // EditInfoDialog.
        gender.findViewById(R.id.gender_submit).performClick();

        edit.getDataBinding().editInfoSubmit.performClick();
        // The stored sex is read only after EditInfoDialog has closed, once the submit has
        // finished.
        TabletAccountTestSupport.await(() -> !edit.isShowing());
        assertEquals(wasMale ? "0" : "1", UserInfoUtils.Companion.getUserInfo().getUserInfo().getSex());
    }

    @Test
    public void pickedBirthdayIsHeldByTheServer() throws Exception {
        EditInfoDialog edit = editProfile();
        edit.getDataBinding().dateOfBirth.getRoot().performClick();
        Dialog birthday = ShadowDialog.getLatestDialog();
        assertTrue(birthday instanceof BirthdayDialog);
        birthday.findViewById(R.id.birth_year).performClick();
        // Tapping birth_year opens a platform DatePickerDialog, and it becomes the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 4 means May. The date set is 17 May 1990, and the
        // server must return it as 1990-05-17.
        picker.updateDate(1990, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work that the positive button left queued on the main looper before
        // BirthdayDialog is submitted.
        shadowOf(Looper.getMainLooper()).idle();
        birthday.findViewById(R.id.edit_info_submit).performClick();
        edit.getDataBinding().editInfoSubmit.performClick();
        TabletAccountTestSupport.await(() -> !edit.isShowing());

        // A new LoginViewModel starts with empty LiveData, so the await waits for this login. Its
        // user info comes from the server's answer rather than from the device.
        LoginViewModel again = new LoginViewModel();
        again.login("gus@example.com", "secret1", "", "", false);
        TabletAccountTestSupport.await(() -> again.getLoginData().getValue() != null);
        assertEquals("1990-05-17", again.getLoginData().getValue().getUserInfo().getBirth());
    }

    /** Edit profile, as the account dialog's second row opens it. */
    private static EditInfoDialog editProfile() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoginDialog account = new LoginDialog(host);
        account.show();
        account.getDataBinding().itemTwo.getRoot().performClick();
        return (EditInfoDialog) ShadowDialog.getLatestDialog();
    }
}
