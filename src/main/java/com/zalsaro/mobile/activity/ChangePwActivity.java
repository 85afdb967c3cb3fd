/*
 * Changes the signed-in user's password and then signs in again with the new one. A confirm tap
 * validates the new and repeated passwords, copies them and the current password into fields, and
 * starts UpdatePasswordTask, which sends the change off the main thread. On success it logs in
 * through LoginViewModel and stores the returned token in XMediaAPIManager. It then shows a dialog
 * whose OK button closes the screen through FinishOnOkListener. Each of the three eye icons
 * toggles whether its own field is masked, tracking that state in a separate boolean.
 */
package com.zalsaro.mobile.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.list.SignoutDialog;

import com.tellato.xmedia.acpi.APIXMediaUser;
import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.zalsaro.common.bean.LoginData;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.activity.base.AutoBaseActivity;
import com.zalsaro.network.viewModel.LoginViewModel;

import api.signing.ToastUtil;

public class ChangePwActivity extends AutoBaseActivity {

    public View topLayout;
    public TextView titleView2;
    public View currentPwRow;
    public TextView currentPwTitle;
    public EditText currentPwEdit;
    public View newPwRow;
    public TextView newPwTitle;
    public EditText newPwEdit;
    public View confirmPwRow;
    public TextView confirmPwTitle;
    public EditText confirmPwEdit;
    public ImageView newPswHint;
    public ImageView confirmPswHint;
    public ImageView currentPswHint;
    public TextView confirmButton;

    public boolean newPswVisible;
    public boolean currentPswVisible;
    public boolean confirmPswVisible;

    public boolean isNewsChannel;


    public String newPassword;
    public String currentPassword;
    public LoginViewModel loginViewModel;


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pw_layout;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_confirm) {
            // When isFastClick reports true, the tap is dropped before validation, so a quick
            // double tap does not start the request twice.
            if (isFastClick()) {
                return;
            }
            String newPswValue = newPwEdit.getText().toString().trim();
            String confirmPswValue = confirmPwEdit.getText().toString().trim();
            // The new and repeated values are trimmed before checking, and both need at least 6
            // characters. So "abc12" is rejected with the length message before the equality check
            // runs, and "abc123" against "abc124" fails the comparison.
            if (newPswValue.length() < 6 || confirmPswValue.length() < 6) {
                ToastUtil.showThrottled(getString(R.string.dialog_pw_length_error),ChangePwActivity.this);
                return;
            }
            if (!newPswValue.equals(confirmPswValue)) {
                ToastUtil.showThrottled(getString(R.string.dialog_pw_compare_error),ChangePwActivity.this);
                return;
            }
            newPassword = newPswValue;
            // The current password is taken untrimmed, unlike the two new ones. These fields are
            // set here on the main thread before the task reads them in the background.
            currentPassword = currentPwEdit.getText().toString();
            // The loading indicator stays visible until the task fails or, after a successful
            // change, the follow-up login delivers data.
            showLoading(true);
            new UpdatePasswordTask().execute();
        } else if (view.getId() == R.id.new_psw_hint) {
            String newPswValue = newPwEdit.getText().toString();
            // Tapping the icon while the field is empty does nothing, leaving both the mask and
            // the icon unchanged.
            if (TextUtils.isEmpty(newPswValue)) return;
            if (!newPswVisible) {
                newPswVisible = true;
                newPswHint.setImageResource(R.drawable.password_normal);
                newPwEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                newPswVisible = false;
                newPswHint.setImageResource(R.drawable.skin_password_hint);
                newPwEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the text.
            newPwEdit.setSelection(newPswValue.length());
        } else if (view.getId() == R.id.confirm_psw_hint) {
            String confirmPswValue = confirmPwEdit.getText().toString();
            if (TextUtils.isEmpty(confirmPswValue)) {
                return;
            }
            if (!confirmPswVisible) {
                confirmPswVisible = true;
                confirmPswHint.setImageResource(R.drawable.password_normal);
                confirmPwEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                confirmPwEdit.setSelection(confirmPswValue.length());
            } else {
                confirmPswVisible = false;
                confirmPswHint.setImageResource(R.drawable.skin_password_hint);
                confirmPwEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                confirmPwEdit.setSelection(confirmPswValue.length());
            }
        } else if (view.getId() == R.id.current_psw_hint) {
            String currentPswValue = currentPwEdit.getText().toString();
            if (TextUtils.isEmpty(currentPswValue)) {
                return;
            }
            if (!currentPswVisible) {
                currentPswVisible = true;
                currentPswHint.setImageResource(R.drawable.password_normal);
                currentPwEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                currentPswVisible = false;
                currentPswHint.setImageResource(R.drawable.skin_password_hint);
                currentPwEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            currentPwEdit.setSelection(currentPswValue.length());
        }
    }

    @Override
    public void initData() {
        titleView2.setText(getString(R.string.home_change_password));
        currentPwTitle.setText(getString(R.string.change_pw_now_psw));
        newPwTitle.setText(getString(R.string.change_pw_new_psw));
        confirmPwTitle.setText(getString(R.string.change_pw_confirm_psw));
        // All three fields start masked, which matches the default false of the three visibility
        // flags.
        currentPwEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPwEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPwEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        isNewsChannel = ChannelConfig.getChannel().equals("news");
    }

    @Override
    public void initListeners() {
        newPswHint.setOnClickListener(this);
        confirmPswHint.setOnClickListener(this);
        currentPswHint.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void initWidgets() {
        topLayout = findViewById(R.id.top_layout);
        // The three password rows use the same child ids, tv_title and edit_value, so each child
        // is looked up inside its own row view. An activity-wide lookup would find only the first
        // row's views.
        titleView2 = topLayout.findViewById(R.id.base_title);
        currentPwRow = findViewById(R.id.pw_current);
        currentPwTitle = currentPwRow.findViewById(R.id.tv_title);
        currentPwEdit = currentPwRow.findViewById(R.id.edit_value);
        newPwRow = findViewById(R.id.pw_first);
        newPwTitle = newPwRow.findViewById(R.id.tv_title);
        newPwEdit = newPwRow.findViewById(R.id.edit_value);
        confirmPwRow = findViewById(R.id.pw_confirm);
        confirmPwTitle = confirmPwRow.findViewById(R.id.tv_title);
        confirmPwEdit = confirmPwRow.findViewById(R.id.edit_value);
        newPswHint = findViewById(R.id.new_psw_hint);
        confirmPswHint = findViewById(R.id.confirm_psw_hint);
        confirmButton = findViewById(R.id.btn_confirm);
        currentPswHint = findViewById(R.id.current_psw_hint);
    }

    public class UpdatePasswordTask extends AsyncTask<Void, Void, ReturnDefaultElement> {
        // Outer activity, closed by FinishOnOkListener
        final ChangePwActivity activity = ChangePwActivity.this;

        @Override
        public ReturnDefaultElement doInBackground(Void... voids) {
            APIXMediaUser user = new APIXMediaUser();
            // The account is identified by its name, or by its phone when the name is empty, or by
            // its email when both are empty.
            String userName = UserInfoUtils.getUserInfo().getUserInfo().getName();
            if (userName.isEmpty()) {
                LoginData.UserInfo info = UserInfoUtils.getUserInfo().getUserInfo();
                if (!info.getPhone().isEmpty()) {
                    userName = info.getPhone();
                } else {
                    userName = info.getEmail();
                }
            }
            // Runs on the background thread. Its result, which may be null, goes to onPostExecute
            // on the main thread.
            return user.updatePswByPhoneOrEmail(userName, newPassword, currentPassword, "oldPasswordVerify");
        }

        @Override
        public void onPostExecute(ReturnDefaultElement element) {
            // A null response only hides the loading indicator and shows no message.
            if (element == null) {
                showLoading(false);
                return;
            }
            if (element.resultCode != 0) {
                showLoading(false);
                // Result code 1002 gets the wrong-current-password message; any other non-zero
                // code gets the generic failure message.
                if (element.resultCode == 1002) { //改错了
                    ToastUtil.showThrottled(getString(R.string.change_pw_current_pw_error_title), ChangePwActivity.this);
                } else {
                    ToastUtil.showThrottled(getString(R.string.change_pw_fail), ChangePwActivity.this);
                }
                return;
            }
            // A successful change is followed by a fresh login with the new password. The screen
            // closes only after that login's data arrives and OK is pressed.
            loginViewModel = new LoginViewModel();
            // The observer is bound to this activity's lifecycle, so it stops receiving updates
            // once the activity is destroyed.
            loginViewModel.getLoginData().observe(ChangePwActivity.this, loginData -> {
                showLoading(false);
                // The token from the new login is handed to XMediaAPIManager before the success
                // dialog is shown.
                XMediaAPIManager.newInstance().setToken(loginData.getToken());
                if (element != null && element.resultCode == 0) {
                    SignoutDialog dialog = new SignoutDialog(ChangePwActivity.this);
                    dialog.hideCancelButton()
                            .setMessage(getString(R.string.dialog_change_pw_success))
                            .show();
                    // The listener receives this task and finishes the task's activity when OK is
                    // pressed.
                    dialog.setListener(new FinishOnOkListener(this));
                } else {
                    ToastUtil.showErrorCode(element.resultCode, ChangePwActivity.this);
                }
            });
            // Logs in with the email, or with the phone when the email is empty. This differs from
            // the name-first choice in doInBackground.
            loginViewModel.login(UserInfoUtils.getUserInfo().getUserInfo().getEmail().isEmpty() ? UserInfoUtils.getUserInfo().getUserInfo().getPhone()
                    : UserInfoUtils.getUserInfo().getUserInfo().getEmail(), newPassword, "", "", false);
            super.onPostExecute(element);
        }
    }
}
