/*
 * The activity's hooks fill its fields: initWidgets finds the views, initData shows the current
 * number, and onClick starts one of two AsyncTask chains. Sending a code runs SendPhoneCodeTask
 * alone. Submitting runs CheckPhoneCodeTask, which starts UpdatePhoneTask on success, and the
 * loading indicator stays on across both. The phone and verifyCode fields are set on the UI thread
 * before a task starts and are read by doInBackground.
 */
package com.zalsaro.mobile.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tellato.xmedia.acpi.APIXMediaUser;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.zalsaro.common.bean.LoginData;
import com.zalsaro.common.util.LoginUtils;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.activity.base.AutoBaseActivity;

import api.signing.ToastUtil;

/**
 * Changes the user's phone number the way EditEmailActivity changes the email: send a code to the
 * number, check the code, then update the stored phone. The current number comes in "contentId".
 */
public class EditPhoneActivity extends AutoBaseActivity {
    public EditText phoneEdit;
    public EditText verifyEdit;
    public TextView sendCodeButton;
    public TextView postButton;
    public String phone;
    public String verifyCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_phone_layout;
    }

    @Override
    public void initWidgets() {
        // The phone field lives inside an item layout, so its title and edit text are looked up
        // within that item rather than the whole screen.
        View phoneItem = findViewById(R.id.phone_item);
        ((TextView) phoneItem.findViewById(R.id.tv_title)).setText(getString(R.string.sign_up_phone));
        phoneEdit = phoneItem.findViewById(R.id.edit_value);
        verifyEdit = findViewById(R.id.verify_value);
        sendCodeButton = findViewById(R.id.btn_post_verification);
        postButton = findViewById(R.id.btn_post);
    }

    @Override
    public void initListeners() {
        setClickListeners(sendCodeButton, postButton);
    }

    @Override
    public void initData() {
        setToolbar(getString(R.string.edit_info_phone_number));
        phoneEdit.setText(getIntent().getStringExtra("contentId"));
    }

    /**
     * Trims the input and stores it in phone, which every task sends. Empty or badly formed input
     * shows a toast and returns false; for example, "912345678" has nine digits and fails the
     * eight-digit check.
     */
    public final boolean checkPhoneInput() {
        phone = phoneEdit.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtil.showThrottled(getString(R.string.dialog_phone_number_empty), this);
            return false;
        }
        if (!LoginUtils.isHkPhone(phone)) {
            ToastUtil.showThrottled(getString(R.string.dialog_phone_number_format_error), this);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_post_verification) {
            // isFastClick drops repeated taps on the send button before any validation; the submit
            // branch has no such check.
            if (isFastClick() || !checkPhoneInput()) {
                return;
            }
            showLoading(true);
            new SendPhoneCodeTask().execute();
        } else if (id == R.id.btn_post) {
            // Both fields must be set before CheckPhoneCodeTask starts, because its doInBackground
            // reads them.
            verifyCode = verifyEdit.getText().toString();
            if (!checkPhoneInput()) {
                return;
            }
            if (verifyCode.isEmpty()) {
                ToastUtil.showThrottled(getString(R.string.dialog_verify_empty), this);
                return;
            }
            showLoading(true);
            new CheckPhoneCodeTask().execute();
        }
    }

    public class SendPhoneCodeTask extends AsyncTask<Void, Void, ReturnDefaultElement> {
        @Override
        public ReturnDefaultElement doInBackground(Void... voids) {
            return new APIXMediaUser().getPhoneOrEmailCode(phone, "", 0, "");
        }

        @Override
        public void onPostExecute(ReturnDefaultElement element) {
            showLoading(false);
            // A null element or a non-zero resultCode counts as failure. Success shows nothing and
            // leaves the user to type the code.
            if (element == null || element.resultCode != 0) {
                ToastUtil.showThrottled(getString(R.string.sign_in_get_code_fail), EditPhoneActivity.this);
            }
        }
    }

    public class CheckPhoneCodeTask extends AsyncTask<Void, Void, ReturnDefaultElement> {
        @Override
        public ReturnDefaultElement doInBackground(Void... voids) {
            return new APIXMediaUser().checkPhoneOrEmailCode(phone, verifyCode, "");
        }

        @Override
        public void onPostExecute(ReturnDefaultElement response) {
            // On a zero resultCode the loading indicator is left on and UpdatePhoneTask takes
            // over, so the user sees one continuous wait.
            if (response != null && response.resultCode == 0) {
                new UpdatePhoneTask().execute();
                return;
            }
            showLoading(false);
            // A null response only hides the loading indicator and shows no toast.
            if (response != null) {
                ToastUtil.showThrottled(getString(R.string.dialog_verify_phone_invalid), EditPhoneActivity.this);
            }
        }
    }

    public class UpdatePhoneTask extends AsyncTask<Void, Void, ReturnDefaultElement> {
        @Override
        public ReturnDefaultElement doInBackground(Void... voids) {
            return new APIXMediaUser().updatePhoneOrEmail(phone, "");
        }

        @Override
        public void onPostExecute(ReturnDefaultElement response) {
            showLoading(false);
            if (response == null || response.resultCode != 0) {
                // Server errors are shown by their result code; a null response just ends the wait
                // with no message.
                if (response != null) {
                    ToastUtil.showErrorCode(response.resultCode, EditPhoneActivity.this);
                }
                return;
            }
            // The cached user info takes the new number only after the server accepts it.
            setResult(RESULT_OK, new Intent());
            LoginData userInfo = UserInfoUtils.getUserInfo();
            // The saved record is changed in place and then written back whole. For example,
            // "91234567" replaces the old number before saveUserInfo runs.
            userInfo.getUserInfo().setPhone(phone);
            UserInfoUtils.saveUserInfo(userInfo);
            finish();
        }
    }
}
