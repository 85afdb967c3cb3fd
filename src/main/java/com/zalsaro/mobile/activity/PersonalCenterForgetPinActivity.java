/*
 * Shows the user's email and a post button that requests a PIN code from the server on an
 * AsyncTask, then shows a success dialog. The button's selected state works as a ready flag:
 * initData sets it, a tap clears it and starts the task, and onPostExecute sets it again, so taps
 * while a request runs are ignored. Errors with a result code are shown as a toast.
 */
package com.zalsaro.mobile.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.list.SignoutDialog;

import com.tellato.xmedia.acpi.APIXMediaUser;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.zalsaro.common.bean.LoginData;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.activity.base.AutoBaseActivity;

import api.signing.ToastUtil;

public class PersonalCenterForgetPinActivity extends AutoBaseActivity {
    public TextView postButton, phoneNumberView;
    public SignoutDialog messageDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_center_forget_pin;
    }

    @Override
    public void initData() {
        // Selected means ready to send; onClick checks it before starting a request.
        postButton.setSelected(true);
    }

    @Override
    public void initListeners() {
        setClickListeners(postButton);
    }

    @Override
    public void initWidgets() {
        phoneNumberView = findViewById(R.id.phone_number);
        postButton = findViewById(R.id.btn_post);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_post) {
            // An unselected button means a request is in flight, so the tap is dropped; clearing
            // before execute blocks a second submit.
            if (!postButton.isSelected()) {
                return;
            }
            //app request
            postButton.setSelected(false);
            new PinCodeRequestTask().execute();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageDialog != null)
            messageDialog.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume; the field named phoneNumberView shows the account email.
        LoginData.UserInfo userInfo = UserInfoUtils.getUserInfo().getUserInfo();
        phoneNumberView.setText(userInfo.getEmail());
    }

    /**
     * Inner, non-static class, so onPostExecute can reach the activity's views and dialog field.
     */
    public class PinCodeRequestTask extends AsyncTask<Void, Void, ReturnDefaultElement> {
        @Override
        public ReturnDefaultElement doInBackground(Void... voids) {
            // Runs on a background thread; the result is null or an element whose resultCode is 0
            // on success.
            APIXMediaUser apixMediaUser = new APIXMediaUser();
            return apixMediaUser.getPinCode(String.valueOf(2));
        }

        @Override
        public void onPostExecute(ReturnDefaultElement returnDefaultElement) {
            // The button is re-enabled on every outcome; a null result shows nothing, and a
            // non-zero result code shows its error toast. A screen left before the answer came
            // shows no dialog.
            postButton.setSelected(true);
            if (returnDefaultElement == null || returnDefaultElement.resultCode != 0) {
                if (returnDefaultElement != null) {
                    ToastUtil.showErrorCode(returnDefaultElement.resultCode, PersonalCenterForgetPinActivity.this);
                }
            } else if (!isDestroyed()) {
                // Kept in the field so onDestroy can release it; it has no click listener set.
                messageDialog = new SignoutDialog(PersonalCenterForgetPinActivity.this);
                messageDialog
                        .setMessage(getString(R.string.parent_lock_forgot_pin_sms_success_email))
                        .show();
            }
        }
    }
}
