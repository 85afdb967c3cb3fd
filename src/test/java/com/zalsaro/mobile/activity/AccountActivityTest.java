/*
 * Tests the phone account screens with a StubServer, signing in as one user before each test. The
 * edit-profile and change-password screens are opened through fromAccount. Each is built from the
 * intent its row on AccountActivity starts. Saved changes are checked by signing in again through
 * a fresh LoginViewModel and reading its result code and user info. Waits on toasts, dialogs and
 * finishing screens cover the server answers arriving asynchronously.
 */
package com.zalsaro.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zalsaro.common.bean.LoginData;
import com.zalsaro.mobile.R;
import com.zalsaro.network.viewModel.LoginViewModel;
import com.zalsaro.tablet_login.TabletAccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The account screen's rows: the birthday picked in edit profile is saved on the server; a password change signs in again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal-port")
public class AccountActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        // Toasts are cleared in setup, so shownToastCount counts only the toasts of the test that
        // follows.
        TabletAccountTestSupport.clearToasts();
        PhoneTestSupport.signIn(server.baseUrl(), "fay@example.com", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickedBirthdayIsSavedAndShownAfterTheNextSignIn() throws Exception {
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class, fromAccount(R.id.edit_info)).setup().get();
        edit.birthdayEdit.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so month 4 is May; this is why the field reads
        // 1990-05-17.
        picker.updateDate(1990, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the date-set handling posted by the positive button, which writes the text
        // into the field.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990-05-17", edit.birthdayEdit.getText().toString());
        // A nickname edited and then typed back as it was is saved as shown.
        edit.nickNameEdit.setText("Fay Two");
        // The nickname is set to a new value and then back to the old one, so the save goes ahead
        // with the original value in the field.
        edit.nickNameEdit.setText("fay@example.com");
        edit.findViewById(R.id.btn_save).performClick();
        // The screen finishing is the point the test waits for before reading the saved profile
        // back from the server.
        TabletAccountTestSupport.await(edit::isFinishing);

        // A new sign-in reads the profile from the server, not from the edit screen's own state.
        LoginData again = signIn("fay@example.com", "secret1");
        assertEquals(0, again.getResultCode());
        assertEquals("fay@example.com", again.getUserInfo().getNickName());
        // This edit screen is built with no intent, so the birthday it shows comes from the stored
        // sign-in data.
        EditInfoActivity reopened = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        assertEquals("1990-05-17", reopened.birthdayEdit.getText().toString());
    }

    @Test
    public void passwordChangeNeedsTheCurrentOneAndSignsInWithTheNewOne() throws Exception {
        ChangePwActivity change = Robolectric.buildActivity(ChangePwActivity.class, fromAccount(R.id.change_password)).setup().get();
        TabletAccountTestSupport.nextTap();
        change.currentPwEdit.setText("wrong1");
        change.newPwEdit.setText("newpass1");
        change.confirmPwEdit.setText("newpass1");
        change.confirmButton.performClick();
        // Exactly one toast is expected, and it must be the wrong-current-password message.
        TabletAccountTestSupport.await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(change.getString(R.string.change_pw_current_pw_error_title), ShadowToast.getTextOfLatestToast());

        TabletAccountTestSupport.nextTap();
        change.currentPwEdit.setText("secret1");
        change.confirmButton.performClick();
        // The success dialog appears only after the server accepts the change, so the test polls
        // for it.
        TabletAccountTestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(change.getString(R.string.dialog_change_pw_success),
                ((TextView) done.findViewById(R.id.tv_msg)).getText().toString());
        done.findViewById(R.id.btn_ok).performClick();
        // Pressing OK in the dialog closes the screen.
        assertTrue(change.isFinishing());

        // After the change, the old password no longer signs in with code 0, while the new one
        // does.
        assertEquals(1002, signIn("fay@example.com", "secret1").getResultCode());
        assertEquals(0, signIn("fay@example.com", "newpass1").getResultCode());
    }

    /**
     * Builds the account screen, clicks the given row, and returns the intent that click started,
     * so the target screen can be built from it.
     */
    private static Intent fromAccount(int row) {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(row).performClick();
        return shadowOf(account).getNextStartedActivity();
    }

    /**
     * Logs in through a fresh LoginViewModel, waits until loginData holds a value, and returns it.
     * The caller reads the result code and the user info from it.
     */
    private static LoginData signIn(String account, String password) throws Exception {
        LoginViewModel vm = new LoginViewModel();
        vm.login(account, password, "", "", false);
        TabletAccountTestSupport.await(() -> vm.getLoginData().getValue() != null);
        return vm.getLoginData().getValue();
    }
}
