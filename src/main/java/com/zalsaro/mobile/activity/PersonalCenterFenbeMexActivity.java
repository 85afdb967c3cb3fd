/*
 * Lets a signed-in user change the parental-control PIN. The user confirms the current PIN against
 * the stored one, types the new PIN twice, and requests a verification code for the account, which
 * is prefilled from the stored email. A successful send starts a five-minute countdown: a Timer
 * posts each second to a main-thread Handler that relabels the send button and re-enables it at
 * zero. Submitting runs local checks, then CheckCodeTask, which on server success starts
 * UpdatePinTask; only that task's success stores the new PIN locally. The sending and checking
 * flags and the send button's selected state gate new requests.
 */
package com.zalsaro.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.list.CommonDialog;
import api.signing.ToastUtil;
import ui.base.BasePresenter;
import builder.DialogBuilder;
import constants.IntentExtras;
import util.ClickUtils;
import stack.ActivityStackUtils;

import com.tellato.xmedia.acpi.APIXMediaUser;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.zalsaro.common.bean.LoginData;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.widget.VerifyCodeView;
import com.zalsaro.mobile.player.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class PersonalCenterFenbeMexActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set only in the first new-PIN view's onComplete callback; submit reads this field, not the
     * view.
     */
    private String newPin;
    /**
     * Set only in the confirmation view's onComplete callback; submit compares it with newPin.
     */
    private String confirmPin;
    private VerifyCodeView nowPinCode, newPinCode, newPinCodeSecond;
    private TextView forgetPinText;
    private EditText phoneEdit, verifyEdit;
    private Button sendButton;
    private TextView postButton;

    private Activity activity;

    /**
     * Re-read from phoneEdit on each send and each submit; both network tasks read it from here.
     */
    private String account;
    /**
     * Stays null until the area picker returns a non-empty code; SendCodeTask passes it as is.
     */
    private String areaCode;
    private String verifyCode;
    /**
     * True from a send click until the send fails or the countdown reaches zero, blocking further
     * sends meanwhile.
     */
    private boolean sending;
    /**
     * Set in CheckCodeTask's background work and cleared in its onPostExecute; submit starts no
     * new check while it is true.
     */
    private boolean checking;

    /**
     * Created lazily by startCountdown and nulled by stopCountdown, so a later countdown gets a
     * fresh Timer; a cancelled java.util.Timer cannot schedule again.
     */
    private Timer timer;
    /**
     * Click history handed to ClickUtils.tryAcquire with 1000 for the send button.
     */
    private final long[] mHits = new long[2];

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; this screen drives its own AsyncTasks.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up before listeners are attached, because initListeners dereferences
        // the view fields.
        initViews3();
        initListeners();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the Timer and drops queued ticks, so the Handler does not touch the send button
        // after the screen is gone.
        stopCountdown();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 4098 is the request code used when onClick opens the area picker.
        if(resultCode == Activity.RESULT_OK && requestCode == 4098) {
            String country = data.getStringExtra(IntentExtras.AREA_CODE);

            // A missing or empty extra keeps the previous area code.
            if(country != null && !country.isEmpty()) {
                areaCode = country;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int provideContentViewId() {
        return R.layout.activity_personal_center_parent_lock;
    }

    protected void initData() {

    }

    protected void initListeners() {
        nowPinCode.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void onComplete() {
                // Hides the keyboard once the current-PIN boxes are filled; the value itself is
                // read at submit time.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context. INPUT_METHOD_SERVICE );
                imm.hideSoftInputFromWindow(nowPinCode.getWindowToken(), 0);
            }
            @Override
            public void onChanged() {

            }
        });


        newPinCode.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void onComplete() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context. INPUT_METHOD_SERVICE );
                imm.hideSoftInputFromWindow(newPinCode.getWindowToken(), 0);
                newPin = newPinCode.getEditContent();
            }


            @Override
            public void onChanged() {

            }
        });

        newPinCodeSecond.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void onComplete() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context. INPUT_METHOD_SERVICE );
                imm.hideSoftInputFromWindow(newPinCodeSecond.getWindowToken(), 0);
                confirmPin = newPinCodeSecond.getEditContent();
                // Early feedback only; the mismatch is checked again on submit, and that check is
                // what blocks the change.
                if(!TextUtils.equals(newPin, confirmPin))
                {
                    ToastUtil.showThrottled(getString(R.string.parent_lock_pin_not_match), PersonalCenterFenbeMexActivity.this);
                }
            }

            @Override
            public void onChanged() {

            }
        });

        sendButton.setOnClickListener(this);
        postButton.setOnClickListener(this);

        //get email automatically
        String value = UserInfoUtils.getUserInfo().getUserInfo().getEmail();

        // A non-empty stored email is shown and the field disabled, so sends and submits use that
        // email.
        if(!TextUtils.isEmpty(value)) {
            phoneEdit.setText(value);
            phoneEdit.setSelection(value.length() - 1);
            phoneEdit.setEnabled(false);
        }
        // Selected marks the send button as usable; onClick ignores it while it is unselected.
        sendButton.setSelected(true);
    }

    public void initViews3() {
        activity = this;
        nowPinCode = (VerifyCodeView)findViewById(R.id.now_pin_code);
        newPinCode = (VerifyCodeView)findViewById(R.id.new_pin_code);
        newPinCodeSecond = (VerifyCodeView)findViewById(R.id.new_pin_code_sec);
        forgetPinText = (TextView) findViewById(R.id.forget_pin_code);
        phoneEdit = (EditText) findViewById(R.id.edit_phone);
        verifyEdit = (EditText)findViewById(R.id.edit_value);
        sendButton = (Button) findViewById(R.id.btn_post_verification);
        postButton = (TextView) findViewById(R.id.btn_post);

        forgetPinText.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        postButton.setOnClickListener(this);



        phoneEdit.setFocusable(false);
        phoneEdit.setFocusableInTouchMode(true);
        nowPinCode.setPasswordVisible(true);
    }

    private static final int UPDATE_COUNTDOWN = 0x1001;

    /**
     * Built with the activity, so it is bound to the main thread's Looper; this lets ticks from
     * the Timer thread update the button.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_COUNTDOWN) {
                // obj is the boxed count of remaining seconds from the TimerTask; for example, 300
                // on the first tick is shown as "300s".
                int second = (int) msg.obj;
                // At zero the countdown ends: the Timer is cancelled, sending is cleared and the
                // button becomes usable again.
                if (second <= 0) {
                    sendButton.setText(R.string.sign_up_post_verification_has_sent);
                    stopCountdown();
                    setSendState(false);
                    sendButton.setSelected(true);
                } else {
                    sendButton.setText(second + "s");
                }
            }
        }
    };

    private void startCountdown() {
        if(timer == null)
            timer = new Timer();

        // First tick after 1 s, then one per second, posting 300, 299, … 0, so the button is
        // re-enabled about 301 s after a successful send.
        timer.schedule(new TimerTask() {
            // Each startCountdown call schedules a new task whose count starts at 300 seconds.
            private int countdown = 60 * 5;

            @Override
            public void run() {
                Message msg = new Message();
                msg.what = UPDATE_COUNTDOWN;
                msg.obj = countdown--;
                handler.sendMessage(msg);
            }
        }, 1000, 1000);
    }

    private void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            // Removing queued ticks stops an already-posted message from relabelling the button
            // after cancel.
            handler.removeMessages(UPDATE_COUNTDOWN);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_post_verification) {
            // Unselected means a send or countdown is running, so the click is ignored.
            if(!sendButton.isSelected()) {
                return;
            }
            // The click is dropped when tryAcquire returns true for mHits and 1000.
            if ( ClickUtils.tryAcquire(mHits,1000)) {
                return;
            }
            if (sending) {
                return;
            }

            // Marks a send in progress before the account is checked. When the field is empty the
            // toast shows and the send state is cleared again.
            setSendState(true);

            String text = phoneEdit.getText().toString();
            account = text;
            if (!text.isEmpty()) {
                showLoading(true);
                // Stays unselected until SendCodeTask finishes, so a second tap during the request
                // is ignored.
                sendButton.setSelected(false);
                new SendCodeTask().execute();
            } else {
                setSendState(false);
                ToastUtil.showThrottled(getString(R.string.service_error_code_1025), this);
            }
        } else if(id == R.id.btn_post) {

            // Re-read here rather than reusing the value from the last send.
            account =  phoneEdit.getText().toString();

            //the current pin must match the stored one
            String strNowPin = nowPinCode.getEditContent();

            // The entered current PIN must equal the stored parental-control PIN; on mismatch the
            // boxes are cleared so it can be retyped.
            if(strNowPin != null && !strNowPin.equals(UserInfoUtils.getUserInfo().getUserInfo().getParentControlPin())) {
                ToastUtil.showThrottled(getString(R.string.parent_lock_dialog_pin_error), this);
                nowPinCode.clearInput();
                return;
            }

            // Checks run in a fixed order: current PIN, both new PINs present, account, new PINs
            // equal, then verification code. The first failure shows its toast and stops the
            // submit.
            if(TextUtils.isEmpty(newPin) || TextUtils.isEmpty(confirmPin)) {
                ToastUtil.showThrottled(getString(R.string.dialog_empty_pin), this);
                return;
            }

            if(TextUtils.isEmpty( account)) {
                ToastUtil.showThrottled(getString(R.string.service_error_code_1024), this);
                return;
            }

            // newPin is non-empty at this point, so calling equals on it cannot hit null.
            if (!newPin.equals(confirmPin)) {
                ToastUtil.showThrottled(getString(R.string.parent_lock_pin_not_match), this);
                return;
            }

            verifyCode = verifyEdit.getText().toString();
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtil.showThrottled(getString(R.string.dialog_verify_empty), this);
                return;
            }

            // While a check runs, a further tap does nothing; the tasks reset loading and the post
            // button afterwards.
            if (!checking) {
                showLoading(true);
                postButton.setSelected(false);
                new CheckCodeTask().execute();
            }
        }

        else if (id == R.id.tv_area) {
            Intent intent = new Intent(this, AreaActivity.class);
            startActivityForResult(intent, 4098);
        }
        else if(id == R.id.forget_pin_code) {
            Intent intent = new Intent(this, PersonalCenterForgetPinActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Requests a verification code for account off the main thread; on success it starts the
     * countdown, otherwise it re-enables sending.
     */
    private class SendCodeTask extends AsyncTask<Void, Void, ReturnDefaultElement> {

        @Override
        protected ReturnDefaultElement doInBackground(Void... voids) {
            APIXMediaUser api = new APIXMediaUser();
            ReturnDefaultElement ele = api.getPhoneOrEmailCode(account, areaCode, 2, "");
            return ele;
        }

        @Override
        protected void onPostExecute(ReturnDefaultElement returnDefaultElement) {
            showLoading(false);
            // Reselected first so a null or failed result leaves the button usable; on success it
            // is unselected again for the countdown.
            sendButton.setSelected(true);
            if (returnDefaultElement != null && returnDefaultElement.resultCode == 0) {
                startCountdown();
                sendButton.setSelected(false);
                String str = getResources().getString(R.string.dialog_verify_phone_success_msg_mail);
                ToastUtil.showThrottled(str, activity);

                super.onPostExecute(returnDefaultElement);
            } else {
                setSendState(false);

                // A null result re-enables sending without showing any message.
                if (returnDefaultElement != null) {
                    ToastUtil.showErrorCode(returnDefaultElement.resultCode, PersonalCenterFenbeMexActivity.this);
                }
            }
        }
    }

    /**
     * Makes the button's selected state the inverse of the sending flag; the label is reset to the
     * same string in both states.
     */
    private void setSendState(boolean state) {
        sending = state;
        sendButton.setSelected(!state);
        sendButton.setText(getString(R.string.sign_up_post_verification_has_sent));
    }

    /**
     * Verifies the typed code for the account. Only a resultCode of 0 goes on to UpdatePinTask;
     * any other outcome resets checking, loading and the post button.
     */
    private class CheckCodeTask extends AsyncTask<Void, Void, ReturnDefaultElement> {

        @Override
        protected ReturnDefaultElement doInBackground(Void... voids) {
            checking = true;
            APIXMediaUser api = new APIXMediaUser();
            ReturnDefaultElement ele = api.checkPhoneOrEmailCode(account, verifyCode, "dialog");
            return ele;
        }

        @Override
        protected void onPostExecute(ReturnDefaultElement returnDefaultElement) {
            if (returnDefaultElement == null) {
                checking = false;
                showLoading(false);
                postButton.setSelected(true);
            } else if (returnDefaultElement.resultCode != 0) {
                checking = false;
                showLoading(false);
                postButton.setSelected(true);
                ToastUtil.showErrorCode(returnDefaultElement.resultCode, PersonalCenterFenbeMexActivity.this);
            } else {
                // Loading stays shown and the post button unselected until UpdatePinTask finishes.
                new UpdatePinTask().execute();
                checking = false;
                super.onPostExecute(returnDefaultElement);
            }
        }
    }

    private class UpdatePinTask extends AsyncTask<Void, Void, ReturnDefaultElement> {

        /**
         * Override this method to perform a computation on a background thread. The
         * specified parameters are the parameters passed to {@link #execute}
         * by the caller of this task.
         * <p>
         * This method can call {@link #publishProgress} to publish updates
         * on the UI thread.
         *
         * @param voids The parameters of the task.
         * @return A result, defined by the subclass of this task.
         * @see #onPreExecute()
         * @see #onPostExecute
         * @see #publishProgress
         */
        @Override
        protected ReturnDefaultElement doInBackground(Void... voids) {
            APIXMediaUser api = new APIXMediaUser();
            // Only the last argument carries data, the new PIN; the other fields are passed as
            // empty strings and -1.
            ReturnDefaultElement ele = api.update("","","", -1, "", "", "", newPin);
            return ele;
        }

        /**
         * <p>Runs on the UI thread after {@link #doInBackground}. The
         * specified result is the value returned by {@link #doInBackground}.</p>
         * <p>
         * <p>This method won't be invoked if the task was cancelled.</p>
         *
         * @param returnDefaultElement The result of the operation computed by {@link #doInBackground}.
         * @see #onPreExecute
         * @see #doInBackground
         * @see #onCancelled(Object)
         */
        @Override
        protected void onPostExecute(ReturnDefaultElement returnDefaultElement) {
            // Reset before the result is checked, so the screen is usable again whether the update
            // failed or succeeded.
            postButton.setSelected(true);
            showLoading(false);
            if(returnDefaultElement != null && returnDefaultElement.resultCode == 0) {
                // The OK button only dismisses the dialog; the other button also returns the
                // activity stack to HomeActivity.
                DialogBuilder.with(PersonalCenterFenbeMexActivity.this)
                        .show(getString(R.string.dialog_reminder), getString(R.string.parent_lock_dialog_chang_pin_success), "", getString(R.string.dialog_ok), new CommonDialog.ButtonListener() {
                            @Override
                            public void onOk(CommonDialog commonDialog) {
                                commonDialog.dismiss();
                            }

                            @Override
                            public void onCancel(CommonDialog commonDialog) {
                                commonDialog.dismiss();
                                ActivityStackUtils.returnTo(HomeActivity.class.getSimpleName());
                            }
                        });

                // The stored copy changes only after server success, so the next current-PIN check
                // compares against the new value.
                LoginData loginData = UserInfoUtils.getUserInfo();
                loginData.getUserInfo().setParentControlPin(newPin);
                UserInfoUtils.saveUserInfo(loginData);
                super.onPostExecute(returnDefaultElement);
            } else if (returnDefaultElement != null) {
               ToastUtil.showErrorCode(returnDefaultElement.resultCode, PersonalCenterFenbeMexActivity.this);
            }
        }
    }
}
