/*
 * Lets a signed-in user change the account email in two steps. The send button checks the input
 * and runs SendEmailCodeTask; on success a Timer posts one tick per second to a Handler that
 * counts down on the button. The submit button runs CheckEmailCodeTask, which on success chains
 * UpdateEmailTask; that task writes the new email into the stored user info, returns RESULT_OK and
 * finishes. The tasks read the email and verifyCode fields set by the click handlers, while
 * codeSent and verifying keep a second request from starting while one is active.
 */
package com.zalsaro.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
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

import java.util.Timer;
import java.util.TimerTask;

import util.ClickUtils;
import api.signing.ToastUtil;

public class EditEmailActivity extends AutoBaseActivity {
    public View emailItem;
    public TextView emailTitle;
    public EditText emailEdit;
    public TextView verifyTitle;
    public EditText verifyEdit;
    public TextView sendCodeButton;
    public TextView postButton;
    /**
     * Set on the background thread when a check starts and cleared on every failure path. It stays
     * true after a successful update because the screen then closes.
     */
    public boolean verifying;
    /**
     * True from the moment a code request starts until it fails or the countdown reaches zero.
     * While it is true, further send taps are ignored.
     */
    public boolean codeSent;
    public String email;
    public String verifyCode;

    public boolean isNewsApp;
    public Activity activity;
    public final long[] clickTimes = new long[2];//监听双击

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_email_layout;
    }

    @Override
    public void initData() {
        setToolbar(getString(R.string.edit_info_email_address));
        isNewsApp = ChannelConfig.getChannel().equals("news");
        activity = this;
        // These views are found in initWidgets, so that method must have run before this one.
        emailTitle.setText(getResources().getString(R.string.sign_up_email));
        verifyTitle.setText(getResources().getString(R.string.sign_up_verification_hint));
    }

    @Override
    public void initListeners() {
        sendCodeButton.setOnClickListener(this);
        postButton.setOnClickListener(this);
        emailItem.setOnClickListener(this);
        sendCodeButton.setSelected(true);
    }

    @Override
    public void initWidgets() {
        emailItem = findViewById(R.id.email_item);
        emailTitle = emailItem.findViewById(R.id.tv_title);
        emailEdit = emailItem.findViewById(R.id.edit_value);

        verifyTitle = findViewById(R.id.verify_title);
        verifyEdit = findViewById(R.id.verify_value);
        sendCodeButton = findViewById(R.id.btn_post_verification);
        postButton = findViewById(R.id.btn_post);
    }

    /**
     * Trims the input and stores it in the email field, which the background tasks read. It shows
     * a toast and returns false if the input is empty or is rejected by LoginUtils.isEmail.
     */
    public final boolean checkEmailInput() {
        email = emailEdit.getText().toString().trim();
        if (email.isEmpty()) {
            ToastUtil.showThrottled(getString(R.string.dialog_email_empty),
                    activity);
            return false;
        }

        if (!LoginUtils.isEmail(email)) {
            ToastUtil.showThrottled(getString(R.string.dialog_email_format_error), activity);
            return false;
        }
        return true;
    }

    public Timer countdownTimer;
    /**
     * Each 4098 message carries the seconds left. At zero or below it restores the label, stops
     * the timer, clears codeSent so a new code can be requested and reselects the button;
     * otherwise it shows the count, for example "42s".
     */
    public final Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4098:
                    int count = (int) msg.obj;
                    if (count <= 0) {
                        sendCodeButton.setText(R.string.sign_up_post_verification_has_sent);
                        stopCountdown();
                        setCodeSent(false);
                        sendCodeButton.setSelected(true);
                    } else {
                        sendCodeButton.setText(count + "s");
                    }
                    break;
            }
        }
    };

    /**
     * Each call schedules a new task with its own counter starting at 300. Ticks run after one
     * second and then every second, carrying 300, 299 and so on down to 0. The 301st tick, about
     * 301 s after the start, carries 0 and ends the countdown.
     */
    public final void startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }

        TimerTask timerTask = new TimerTask() {
            public int second = 300;

            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 4098;
                msg.obj = second--;
                countdownHandler.sendMessage(msg);
            }
        };

        // The task runs on the timer's thread, so it hands each value to the handler, which
        // updates the button on the main thread.
        countdownTimer.schedule(timerTask, 1000, 1000);
    }

    public final void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            // A cancelled Timer cannot schedule again, so it is dropped here and startCountdown
            // creates a fresh one. Removing queued ticks keeps a late message from overwriting the
            // restored label.
            countdownTimer = null;
            countdownHandler.removeMessages(4098);
        }
    }

    /**
     * Whatever the flag value, the label is reset to the "has sent" text.
     */
    public final void setCodeSent(boolean isSent) {
        this.codeSent = isSent;
        sendCodeButton.setText(getString(R.string.sign_up_post_verification_has_sent));
    }

    @Override
    public void onClick(View view) {
        int checkId = view.getId();
        if (checkId == R.id.btn_post_verification) {
            // The click is dropped when ClickUtils.tryAcquire returns true for the stored times
            // and the 1000 value.
            if (ClickUtils.tryAcquire(clickTimes, 1000)) {
                return;
            }
            if (!checkEmailInput() || codeSent) {
                return;
            }
            // The flag is set before the request starts, so repeat taps are ignored while it is
            // running.
            setCodeSent(true);
            showLoading(true);
            new SendEmailCodeTask().execute();

        } else if (checkId == R.id.btn_post) {
            if (!checkEmailInput()) {
                return;
            }

            // Unlike the email, the code is not trimmed.
            verifyCode = verifyEdit.getText().toString();
            if (verifyCode.isEmpty()) {
                return;
            }

            if (verifying) {
                return;
            }

            showLoading(true);
            new CheckEmailCodeTask().execute();
        } else if (checkId == R.id.tv_area) {
            Intent areaIntent = new Intent(this, AreaActivity.class);
            // The request code works out to 4097.
            startActivityForResult(areaIntent, 4 * 1024 + 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so that no countdown ticks reach the handler after the screen is gone.
        stopCountdown();
    }

    /**
     * Requests a code for the current email in the background. After the request, a null or
     * nonzero result clears codeSent so the user can retry; result 1000 shows an invalid-email
     * toast, and any other failure shows a generic one. Only a success starts the countdown.
     */
    public class SendEmailCodeTask extends AsyncTask<Void, Void, ReturnDefaultElement> {

        @Override
        public ReturnDefaultElement doInBackground(Void... voids) {
            APIXMediaUser api = new APIXMediaUser();
            return api.getPhoneOrEmailCode(email, "", 0, "");
        }

        @Override
        public void onPostExecute(ReturnDefaultElement element) {
            showLoading(false);
            if (element == null || element.resultCode != 0) {
                setCodeSent(false);
                if (element != null && element.resultCode == 1000) {
                    ToastUtil.showThrottled(getString(
                            R.string.dialog_verify_email_invalid), EditEmailActivity.this);
                } else {
                    ToastUtil.showThrottled(getString(
                            R.string.sign_in_get_code_fail), EditEmailActivity.this);
                }
                return;
            }

            startCountdown();
            super.onPostExecute(element);
        }
    }

    /**
     * On result 0 the loading indicator stays up and verifying stays true while UpdateEmailTask
     * runs. Result 1001 and every other code clear both and show a toast; a null response clears
     * them without a message.
     */
    public class CheckEmailCodeTask extends AsyncTask<Void, Void, ReturnDefaultElement> {

        @Override
        public ReturnDefaultElement doInBackground(Void... voids) {
            verifying = true;
            APIXMediaUser api = new APIXMediaUser();
            return api.checkPhoneOrEmailCode(email, verifyCode, "");
        }

        @Override
        public void onPostExecute(ReturnDefaultElement response) {
            if (response == null) {
                verifying = false;
                showLoading(false);
                return;
            }

            switch (response.resultCode) {
                case 0:
                    new UpdateEmailTask().execute();
                    super.onPostExecute(response);
                    break;
                case 1001:
                    verifying = false;
                    showLoading(false);
                    ToastUtil.showThrottled(getString(
                            R.string.dialog_pw_email_no_exit), EditEmailActivity.this);
                    break;
                default:
                    showLoading(false);
                    verifying = false;
                    ToastUtil.showErrorCode(response.resultCode, EditEmailActivity.this);
                    break;
            }
        }
    }

    /**
     * Saves the email on the server. On success it returns RESULT_OK with an empty intent, updates
     * the cached user info with the new email and closes the screen. A failure clears verifying,
     * and shows the error code only when a response exists.
     */
    public class UpdateEmailTask extends AsyncTask<Void, Void, ReturnDefaultElement> {
        @Override
        public ReturnDefaultElement doInBackground(Void... voids) {
            APIXMediaUser api = new APIXMediaUser();
            return api.updatePhoneOrEmail("", email);
        }

        @Override
        public void onPostExecute(ReturnDefaultElement response) {
            showLoading(false);
            if (response == null || response.resultCode != 0) {
                verifying = false;
                if (response != null) {
                    ToastUtil.showErrorCode(response.resultCode, EditEmailActivity.this);
                }
                return;
            }

            setResult(RESULT_OK, new Intent());
            LoginData userInfo = UserInfoUtils.getUserInfo();
            userInfo.getUserInfo().setEmail(email);
            UserInfoUtils.saveUserInfo(userInfo);
            finish();
            super.onPostExecute(response);
        }
    }
}
