/*
 * Drives the verification step that comes before setting a new password. The user enters an email
 * or a phone number, asks for a code, then submits the code to open SetNewPwActivity. The
 * lifecycle fixes the order: onCreateView inflates the layout and reads the mode, then
 * onActivityCreated looks up views, attaches listeners and applies the mode, so every view field
 * is set before a click can arrive. onClick starts SendCodeTask or CheckCodeTask, whose results
 * return on the UI thread and update the shared codeSent and resetting flags. A Timer feeds the
 * handler once a second to count down before another code can be requested.
 */
package account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tellato.xmedia.acpi.APIXMediaUser;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.zalsaro.common.util.LoginUtils;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.activity.AreaActivity;
import com.zalsaro.mobile.activity.SetNewPwActivity;

import java.util.Timer;
import java.util.TimerTask;

import constants.IntentExtras;

import skin.SkinManager;
import api.signing.ToastUtil;
import util.ClickUtils;

/**
 * 修改密码的验证fragment
 */
public class PasswordVerifyFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    private boolean newsFlavor;
    /**
     * Mode read from the arguments: 0 shows the email row, and any other value shows the phone
     * row.
     */
    private int type = 0;//当前展示的页面类型
    /**
     * Set to true only in refreshUi when type is 0. It picks which input validateInput checks,
     * what both tasks send and what goes into the account extra.
     */
    private boolean emailMode = false;//当前是否为邮箱模式
    private View emailItem, phoneItem, verifyItem;
    private TextView emailLabel, tvArea, btnPostVerification, tvPhone, verifyLabel, btnReset;
    private EditText emailEdit, verifyEdit, phoneEdit;
    private String email, phone, verifyCode;
    /**
     * True from the moment a code request starts until it fails or the countdown ends; while it is
     * true, send clicks do not start a new request.
     */
    private boolean codeSent = false;
    /**
     * Blocks a second code check while one is pending; every failed outcome clears it, but success
     * leaves it true.
     */
    private boolean resetting = false;
    private Timer timer;
    /**
     * Click timestamps handed to ClickUtils.tryAcquire to throttle the send button.
     */
    private long[] lastClickTimes = new long[2];
    private Activity activity;
    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;

    /**
     * Stores the mode under the "bundle" key, which onCreateView reads back, so the mode travels
     * with the fragment's arguments rather than a constructor.
     */
    public static PasswordVerifyFragment newInstance(int type) {
        PasswordVerifyFragment fragment = new PasswordVerifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bundle", type); //0邮箱 1手机
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The timer thread cannot touch views, so it posts here. Message 4098 carries the seconds
     * left: 300 shows "300s", and 0 restores the label, stops the timer and clears codeSent so a
     * new code can be requested.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4098:
                    int time = (Integer) msg.obj;
                    if (time <= 0) {
                        btnPostVerification.setText(R.string.sign_up_post_verification);
                        cancelCountdown();
                        setCodeSent(false);
                    } else {
                        btnPostVerification.setText(time + "s");
                    }
                    break;
            }
        }
    };

    /**
     * Bound to clicks on the root view, so tapping outside the fields dismisses the soft keyboard.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Returns true when the input is invalid, after showing a toast, so callers return early on
     * true. It also stores the trimmed email or phone into the fields the tasks read. A phone
     * number is checked only for length: "1234567" is rejected and "12345678" passes.
     */
    private boolean validateInput() {
        if (emailMode) {
            email = emailEdit.getText().toString().trim();
            if (email.isEmpty()) {
                ToastUtil.showThrottled(getString(R.string.dialog_email_empty), getContext());
                return true;
            } else if (!LoginUtils.isEmail(email)) {
                ToastUtil.showThrottled(getString(R.string.dialog_email_format_error), activity);
                return true;
            }
        } else {
            phone = phoneEdit.getText().toString().trim();
            if (phone.isEmpty()) {
                ToastUtil.showThrottled(getString(R.string.dialog_phone_number_empty), getContext());
                return true;
            } else if (phone.length() < 8) {
                ToastUtil.showThrottled(getString(R.string.dialog_phone_number_format_error), activity);
                return true;
            }
        }
        return false;
    }

    /**
     * Task results can arrive after the fragment is detached, when getString would throw; in that
     * case this returns an empty string instead.
     */
    private String getStringOrEmpty(int resId) {
        if (isAdded()) {
            return getString(resId);
        } else {
            return "";
        }
    }

    public boolean isCodeSent() {
        return codeSent;
    }

    /**
     * Needs the views found by initView. emailMode is set to true here but never back to false, so
     * a fragment starts in phone mode only through the field default.
     */
    private void refreshUi() {
        newsFlavor = SkinManager.getInstance().getSkinName().equals("news");

        if (type == 0) {
            emailItem.setVisibility(View.VISIBLE);
            phoneItem.setVisibility(View.GONE);
            emailMode = true;
        } else {
            phoneItem.setVisibility(View.VISIBLE);
            emailItem.setVisibility(View.GONE);
        }
        emailLabel.setText(getResources().getString(R.string.sign_up_email));
        tvPhone.setText(getResources().getString(R.string.sign_up_phone));
        verifyLabel.setText(getResources().getString(R.string.sign_up_verification_hint));
        tvArea.setText(getString(R.string.sign_up_area_code));
    }

    private void bindListeners() {
        rootView.setOnClickListener(this::hideKeyboard);
        tvArea.setOnClickListener(this);
        btnPostVerification.setOnClickListener(this);
        btnReset.setOnClickListener(this);
    }

    /**
     * Requests a verification code. Email mode sends the address with an empty area; phone mode
     * sends the area number joined directly in front of the digits, together with the area number
     * on its own.
     */
    private class SendCodeTask extends AsyncTask<Void, Void, ReturnDefaultElement> {
        @Override
        protected ReturnDefaultElement doInBackground(Void... params) {
            APIXMediaUser apiXMediaUser = new APIXMediaUser();
            if (emailMode) {
                return apiXMediaUser.getPhoneOrEmailCode(email, "", 1, "");
            } else {
                return apiXMediaUser.getPhoneOrEmailCode(UserInfoUtils.getAreaNum() + phone, UserInfoUtils.getAreaNum(), 1, "dialog");
            }
        }

        @Override
        protected void onPostExecute(ReturnDefaultElement returnDefaultElement) {
            // The spinner is hidden on every outcome. A null result clears codeSent with no toast.
            // Code 1001 shows the account-not-found text for the current mode, and any other
            // nonzero code shows the generic failure text; both paths clear codeSent so the user
            // can retry.
            setLoading(false);

            if (returnDefaultElement == null) {
                setCodeSent(false);
            } else if (returnDefaultElement.resultCode == 0) {
                //发送验证码成功，开始倒计时
                startCountdown();
                super.onPostExecute(returnDefaultElement);
            } else {
                if (returnDefaultElement.resultCode == 1001) {
                    //用户不存在
                    if (emailMode) {
                        ToastUtil.showThrottled(getStringOrEmpty(R.string.dialog_pw_email_no_exit), activity);
                    } else {
                        ToastUtil.showThrottled(getStringOrEmpty(R.string.dialog_pw_phone_no_exit), activity);
                    }
                } else {
                    //发送验证码失败提示
                    ToastUtil.showThrottled(getStringOrEmpty(R.string.sign_in_get_code_fail), activity);
                }

                setCodeSent(false);
            }
        }
    }

    /**
     * The timer is created on first use. The first tick comes after one second, then one tick
     * every second. The counter lives inside each TimerTask, so every countdown restarts at 300
     * and sends 300 down to 0, which is 301 messages or about five minutes, before the handler
     * stops it.
     */
    private void startCountdown() {
        if (timer == null) {
            timer = new Timer();
        }

        timer.schedule(new TimerTask() {
            private int i = 300;

            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 4098;
                msg.obj = i--;
                handler.sendMessage(msg);
            }
        }, 1000, 1000);
    }

    /**
     * Also drops any 4098 messages already queued, so a stale tick cannot rewrite the button after
     * a reset or after destruction. Nulling the field lets startCountdown build a fresh Timer,
     * because a cancelled Timer cannot schedule again.
     */
    private void cancelCountdown() {
        if (timer != null) {
            timer.cancel();//终止计时器
            timer = null;
            handler.removeMessages(4098);
        }
    }

    /**
     * While a request is pending the label shows the sent text; the countdown ticks then overwrite
     * it with seconds.
     */
    private void setCodeSent(boolean codeSent) {
        this.codeSent = codeSent;

        btnPostVerification.setText(getStringOrEmpty(codeSent ? R.string.sign_up_post_verification_has_sent : R.string.sign_up_post_verification));
    }

    /**
     * Checks the entered code against the same account string that SendCodeTask used for the
     * request.
     */
    private class CheckCodeTask extends AsyncTask<Void, Void, ReturnDefaultElement> {

        @Override
        protected ReturnDefaultElement doInBackground(Void... params) {
            resetting = true;
            APIXMediaUser apiXMediaUser = new APIXMediaUser();
            if (emailMode) {
                return apiXMediaUser.checkPhoneOrEmailCode(email, verifyCode, "");
            } else {
                return apiXMediaUser.checkPhoneOrEmailCode(UserInfoUtils.getAreaNum() + phone, verifyCode, "dialog");
            }
        }

        @Override
        protected void onPostExecute(ReturnDefaultElement returnDefaultElement) {
            // On success, opens SetNewPwActivity with an "account" extra holding the email or the
            // area number plus phone, and leaves resetting true. Code 1001 shows the
            // account-not-found text, other codes go to ToastUtil.showErrorCode, and a null result
            // only clears the flag.
            setLoading(false);

            if (returnDefaultElement == null) {
                resetting = false;
            } else if (returnDefaultElement.resultCode == 1001) {
                resetting = false;
                //用户不存在
                if (emailMode) {
                    ToastUtil.showThrottled(getStringOrEmpty(R.string.dialog_pw_email_no_exit), activity);
                } else {
                    ToastUtil.showThrottled(getStringOrEmpty(R.string.dialog_pw_phone_no_exit), activity);
                }
            } else if (returnDefaultElement.resultCode == 0) {
                Intent intent = new Intent(activity, SetNewPwActivity.class);
                if (emailMode) {
                    intent.putExtra("account", email);
                } else {
                    intent.putExtra("account", UserInfoUtils.getAreaNum() + phone);
                }
                startActivity(intent);

                super.onPostExecute(returnDefaultElement);
            } else {
                resetting = false;
                ToastUtil.showErrorCode(returnDefaultElement.resultCode, getActivity());
            }
        }
    }

    /**
     * Starting reads the drawable from the ImageView each time, so the image must be an
     * AnimationDrawable or the cast fails. Stopping does nothing until a start has stored the
     * animation.
     */
    private void setLoading(boolean loading) {
        if (loading) {
            loadingImage.setVisibility(View.VISIBLE);
            loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
            loadingAnimation.start();
        } else {
            if (loadingAnimation != null) {
                loadingAnimation.stop();
                loadingImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Needs rootView from onCreateView. Also caches the activity that the toasts and hideKeyboard
     * use.
     */
    public void initView() {
        activity = getActivity();

        emailItem = rootView.findViewById(R.id.email_item);
        phoneItem = rootView.findViewById(R.id.phone_item);
        verifyItem = rootView.findViewById(R.id.verify_item);

        tvPhone = rootView.findViewById(R.id.tv_phone);
        tvArea = rootView.findViewById(R.id.tv_area);

        phoneEdit = rootView.findViewById(R.id.edit_phone);
        // The email and verify rows use the same ids tv_title and edit_value, so each is looked up
        // inside its own row rather than in rootView.
        emailLabel = emailItem.findViewById(R.id.tv_title);
        emailEdit = emailItem.findViewById(R.id.edit_value);

        verifyLabel = verifyItem.findViewById(R.id.tv_title);
        verifyEdit = verifyItem.findViewById(R.id.edit_value);

        btnPostVerification = rootView.findViewById(R.id.btn_post_verification);
        btnReset = rootView.findViewById(R.id.btn_reset);
        loadingImage = rootView.findViewById(R.id.loading_imageview);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        bindListeners();
        refreshUi();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 4099 is the request code sent when the area label is clicked; the picker's AREA_NAME
        // replaces only the label text, while phone requests take their area number from
        // UserInfoUtils.
        if (resultCode == Activity.RESULT_OK && requestCode == 4099) {
            String city = data.getStringExtra(IntentExtras.AREA_NAME);
            tvArea.setText(city);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Read on every click, including the area picker; validateInput reads it again on the
        // button paths.
        email = emailEdit.getText().toString().trim();

        int id = v.getId();
        if (id == R.id.btn_post_verification) {
            //点击获取验证码按钮
            if (ClickUtils.tryAcquire(lastClickTimes, 1000)) {
                return;
            }

            if (validateInput()) {
                return;
            }

            if (!codeSent) {
                setCodeSent(true);
                setLoading(true);
                new SendCodeTask().execute();
            }
        } else if (id == R.id.btn_reset) {
            if (validateInput()) {
                return;
            }

            // The reset path is not throttled; only the resetting flag prevents duplicate checks.
            verifyCode = verifyEdit.getText().toString().trim();
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtil.showThrottled(activity.getString(R.string.dialog_verify_empty), activity);
                return;
            }
            if (!resetting) {
                setLoading(true);
                new CheckCodeTask().execute();
            }
        } else if (id == R.id.tv_area) {
            Intent intentAreaList = new Intent(getActivity(), AreaActivity.class);
            startActivityForResult(intentAreaList, 4099);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the inflated view when the fragment's view is created again, so field contents
        // are kept. The mode is read again from the arguments on each call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pw_verify_layout, null);
        }

        if (getArguments() != null) {
            type = getArguments().getInt("bundle");
        }
        return rootView;
    }

    /**
     * Stops the countdown so the timer thread no longer posts ticks after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountdown();
    }
}
