/*
 * Lets a user choose a new password for the account passed in the intent, then signs in with it.
 * onCreate looks up the views, wires clicks and sets both fields to masked input. onClick either
 * validates the two entries and starts UpdatePasswordTask, or toggles one field's masking. The
 * task calls the password-update API off the main thread and, on success, logs in through
 * LoginViewModel and opens HomeActivity once login data arrives. The submitting flag, shared with
 * the task, blocks a second submit until a result comes back.
 */
package com.zalsaro.mobile.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellato.xmedia.acpi.APIXMediaUser;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.zalsaro.common.bean.LoginData;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.player.base.BaseActivity;
import com.zalsaro.network.viewModel.LoginViewModel;

import ui.base.BasePresenter;
import api.signing.ToastUtil;

public class SetNewPwActivity extends BaseActivity implements View.OnClickListener {
    public View firstPwContainer;
    public ImageView firstPwHint;
    public TextView firstPwTitle;
    public EditText firstPwEdit;
    public View confirmContainer;
    public ImageView confirmPwHint;
    public TextView confirmPwTitle;
    public EditText confirmPwEdit;
    public TextView confirmButton;

    /**
     * Track whether each field currently shows plain text; both start false to match the masked
     * state set in setupViews.
     */
    public boolean firstPwVisible;
    public boolean confirmPwVisible;
    public boolean isNewsApp;

    public String account = "";
    public String newPassword;
    /**
     * Set when a request starts and cleared on each failure branch or when login data arrives, so
     * repeated taps on confirm do nothing meanwhile.
     */
    public boolean submitting = false;

    public LoginViewModel loginViewModel;

    @Override
    public int provideContentViewId() {
        return R.layout.activity_set_new_pw_layout;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the "" default; getStringExtra returns null when the extra is absent.
        account = getIntent().getStringExtra("account");
        // Order matters: bindClickListeners and setupViews both use the views found here.
        findViews();
        bindClickListeners();
        setupViews();
    }

    public void findViews() {
        firstPwContainer = (View) findViewById(R.id.pw_first);
        firstPwHint = (ImageView) findViewById(R.id.pw_first_hint);
        // Both password rows reuse one layout, so title and edit views are looked up inside each
        // container rather than on the activity, keeping the two rows apart.
        firstPwTitle = (TextView) firstPwContainer.findViewById(R.id.tv_title);
        firstPwEdit = (EditText) firstPwContainer.findViewById(R.id.edit_value);
        confirmContainer = (View) findViewById(R.id.pw_confirm);
        confirmPwHint = (ImageView) findViewById(R.id.pw_confirm_hint);
        confirmPwTitle = (TextView) confirmContainer.findViewById(R.id.tv_title);
        confirmPwEdit = (EditText) confirmContainer.findViewById(R.id.edit_value);
        confirmButton = (TextView) findViewById(R.id.btn_confirm);
    }

    public void bindClickListeners() {
        confirmButton.setOnClickListener(this);
        firstPwHint.setOnClickListener(this);
        confirmPwHint.setOnClickListener(this);
    }

    public void setupViews() {
        setToolbar(getString(R.string.reset_navigation_title));
        isNewsApp = ChannelConfig.getChannel().equals("news");
        firstPwTitle.setText(getString(R.string.reset_new_psw));
        confirmPwTitle.setText(getString(R.string.reset_confirm_psw));
        firstPwEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPwEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Confirm password.
        if (id == R.id.btn_confirm) {
            newPassword = firstPwEdit.getText().toString().trim();
            String confirmPassword = confirmPwEdit.getText().toString()
                    .trim();
            // Both trimmed entries must be at least 6 characters, checked before comparing:
            // "abc12" in both fields gives the length error, while "abc123" and "abc124" give the
            // mismatch error.
            if (newPassword.length() < 6 || confirmPassword.length() < 6) {
                ToastUtil.showThrottled(getString(R.string.dialog_pw_length_error), this);
            } else if (!newPassword.equals(confirmPassword)) {
                ToastUtil.showThrottled(getString(R.string.dialog_pw_compare_error), this);
            } else if (!submitting) {
                submitting = true;
                showLoading(true);
                new UpdatePasswordTask().execute();
            }
        }

        // Toggle input password or not.
        else if (id == R.id.pw_first_hint) {
            String value = firstPwEdit.getText().toString();
            // With an empty field the icon and masking stay as they are.
            if (TextUtils.isEmpty(value)) {
                return;
            }
            if (!firstPwVisible) {
                firstPwHint.setImageResource(R.drawable.password_normal);
                firstPwEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                firstPwHint.setImageResource(R.drawable.skin_password_hint);
                firstPwEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Swapping the transformation method can move the caret, so it is put back at the end
            // of the text.
            firstPwEdit.setSelection(value.length());
            firstPwVisible = !firstPwVisible;
        }
        // Toggle confirm input or not.
        else if (id == R.id.pw_confirm_hint) {
            // Same toggle as above for the confirmation field, with its own visibility flag.
            String value = confirmPwEdit.getText().toString();
            if (TextUtils.isEmpty(value)) {
                return;
            }
            if (!confirmPwVisible) {
                confirmPwHint.setImageResource(R.drawable.password_normal);
                confirmPwEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                confirmPwHint.setImageResource(R.drawable.skin_password_hint);
                confirmPwEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            confirmPwEdit.setSelection(value.length());
            confirmPwVisible = !confirmPwVisible;
        }
    }

    /**
     * Runs the update request: doInBackground on a worker thread, onPostExecute on the main
     * thread, where views and the shared flags are touched.
     */
    public class UpdatePasswordTask extends AsyncTask<Void, Void, ReturnDefaultElement> {
        public UpdatePasswordTask() {}

        @Override
        public ReturnDefaultElement doInBackground(Void... params) {
            APIXMediaUser apiMg = new APIXMediaUser();
            // Sends the account and new password; the last two arguments are passed as empty
            // strings.
            ReturnDefaultElement result = apiMg.updatePswByPhoneOrEmail(account, newPassword, "", "");
            return result;
        }

        @Override
        public void onPostExecute(ReturnDefaultElement result) {
            // A null result resets the screen silently; a nonzero resultCode also shows the
            // failure toast. Only resultCode 0 goes on to login.
            if (result == null) {
                submitting = false;
                showLoading(false);
            } else if (result.resultCode != 0) {
                submitting = false;
                showLoading(false);
                ToastUtil.showThrottled(getString(R.string.change_pw_fail), SetNewPwActivity.this);
            } else {
                loginViewModel = new LoginViewModel();
                // Registered before login is called so the login data it produces reaches this
                // observer; on arrival it ends loading, shows success, starts HomeActivity with
                // the clear-top and clear-task flags and finishes this screen.
                loginViewModel.getLoginData().observe(SetNewPwActivity.this, (LoginData data) -> {
                    showLoading(false);
                    submitting = false;
                    if (result == null || result.resultCode != 0) {
                        ToastUtil.showErrorCode(result.resultCode, SetNewPwActivity.this);
                    } else {
                        ToastUtil.showThrottled(getString(R.string.dialog_change_pw_success), SetNewPwActivity.this);
                        Intent intent = new Intent(SetNewPwActivity.this, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });

                loginViewModel.login(account, newPassword, "", "", false);
                super.onPostExecute(result);
            }
        }

    }
}
