/*
 * Runs a sign-up screen that registers a new account by email or by phone. The argument from
 * newInstance picks the form, and a verification code can be requested and then counted down.
 * onActivityCreated wires the views, listeners and initial texts before any click can arrive, and
 * it creates the view model whose login results are observed. A register tap validates the inputs,
 * then VerifyCodeAndRegAsyncTask checks the code; its success starts RegisterTaskAsyncTask, whose
 * success asks the view model to log in, and onLoginResult then opens the home screen or shows the
 * error. The input strings and mode flags are fragment fields written on the UI thread and read by
 * the tasks' background methods.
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
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.tellato.xmedia.acpi.APIXMediaUser;
import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.zalsaro.common.bean.LoginData;
import com.zalsaro.common.util.LoginUtils;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.activity.AreaActivity;
import com.zalsaro.mobile.activity.HomeActivity;
import com.zalsaro.mobile.mobile.me.setting.AboutActivity;
import com.zalsaro.network.viewModel.LoginViewModel;

import skin.SkinManager;

import java.util.Timer;
import java.util.TimerTask;

import constants.IntentExtras;

import api.signing.ToastUtil;

import util.ClickUtils;

/**
 * Also acts as the click listener for the area label, send-code button, both password eye icons,
 * register button and the conditions views, and onClick dispatches by view id.
 */
public class RegisterVerifyFragment extends Fragment implements View.OnClickListener {
    /**
     * Request code passed to startActivityForResult for the area picker and matched again in
     * onActivityResult.
     */
    private static final int CHOOSE_AREA_CODE = 4097;
    /**
     * The what value of the once-per-second countdown messages; stopCountDown removes pending ones
     * by this value.
     */
    private static final int MESSAGE_POST_COUNTDOWN = 4098;
    public View mRootView;
    public View mPhoneRootItem;
    public View mEmailRootItem;
    public View mVerifyRootView;
    public View mPwRootView;
    public View mPwConfirmRootView;
    public TextView mHintEmail;
    public TextView mHintPhone;
    public TextView mHintVerify;
    public TextView mHintPw;
    public TextView mHintPwConfirm;
    public EditText mEditPhone;
    public EditText mEditEmail;
    public EditText mEditVerify;
    public TextView mTvPostVerification;
    public TextView mTvAreaCode;
    public ImageView mImgPwHint;
    public EditText mEditPw;
    public ImageView mImgPwConfirmHint;
    public EditText mEditConfirmPw;
    public TextView mBtnRegister;
    public LoginViewModel mViewModel;
    /**
     * True from the send-code tap until the request fails or the countdown reaches zero; while it
     * is true, further send-code taps are ignored.
     */
    public boolean mGetVerifiedCooling = false;
    /**
     * Read from the arguments in onCreateView; initData treats 0 as the email form and any other
     * value as the phone form.
     */
    public int mIntBundle = 0;//0代表邮箱登录，1代表手机登录号
    public boolean mEmailOrPhone = false;//true代表邮箱，手机代表false

    public TextView mTvPrivacyAgreement;
    public CheckBox mCbAgree;
    public ImageView mLoadingImageview;
    public AnimationDrawable mAnimationDrawable;

    public ConstraintLayout mLayoutAgreeConditions;
    public CheckBox mConditionsCheckBox;
    public TextView mTextviewConditions;
    //邮箱
    public String mStrEmail;
    //手机号
    public String mStrPhone;
    public Activity mActivity;
    /**
     * Set when the code check starts on the background thread and cleared only when that check
     * fails or returns nothing, so after a successful check later register taps start no new
     * chain.
     */
    public boolean mCheckingCode = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreations, so a second onCreateView returns the
        // same tree; it is inflated without a parent, so the container's layout params are not
        // applied to it.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_register_verify_layout, null);
        }
        if (getArguments() != null) {
            mIntBundle = getArguments().getInt("bundle");
        }
        return mRootView;
    }

    /**
     * Stores zeroOrOne under the "bundle" key, which onCreateView reads back into mIntBundle; 0
     * gives the email form.
     */
    public static RegisterVerifyFragment newInstance(int zeroOrOne) {
        RegisterVerifyFragment fragment = new RegisterVerifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bundle", zeroOrOne);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Looks up the views from mRootView, so it must run after onCreateView; the email, code and
     * password rows share the ids tv_title and edit_value, so each is looked up inside its own row
     * view.
     */
    public final void initView() {
        mActivity = getActivity();
        mPhoneRootItem = mRootView.findViewById(R.id.phone_item);
        mHintPhone = mRootView.findViewById(R.id.tv_phone);
        mTvAreaCode = mRootView.findViewById(R.id.tv_area);
        mEditPhone = mRootView.findViewById(R.id.edit_phone);

        mEmailRootItem = mRootView.findViewById(R.id.email_item);
        mHintEmail = mEmailRootItem.findViewById(R.id.tv_title);
        mEditEmail = mEmailRootItem.findViewById(R.id.edit_value);

        mVerifyRootView = mRootView.findViewById(R.id.verify_item);
        mHintVerify = mVerifyRootView.findViewById(R.id.tv_title);
        mEditVerify = mVerifyRootView.findViewById(R.id.edit_value);

        mPwRootView = mRootView.findViewById(R.id.next_pw);
        mImgPwHint = mRootView.findViewById(R.id.next_pw_hint);
        mHintPw = mPwRootView.findViewById(R.id.tv_title);
        mEditPw = mPwRootView.findViewById(R.id.edit_value);

        mPwConfirmRootView = mRootView.findViewById(R.id.next_pw_confirm);
        mImgPwConfirmHint = mRootView.findViewById(R.id.next_pw_confirm_hint);
        mHintPwConfirm = mPwConfirmRootView.findViewById(R.id.tv_title);
        mEditConfirmPw = mPwConfirmRootView.findViewById(R.id.edit_value);

        mTvPostVerification = mRootView.findViewById(R.id.btn_post_verification);
        mBtnRegister = mRootView.findViewById(R.id.btn_register);
        mTvPrivacyAgreement = mRootView.findViewById(R.id.tv_privacy_agreement);
        mCbAgree = mRootView.findViewById(R.id.cb_agree);
        mLoadingImageview = mRootView.findViewById(R.id.loading_imageview);

        mLayoutAgreeConditions = mRootView.findViewById(R.id.layout_agree_conditions);
        mConditionsCheckBox = mLayoutAgreeConditions.findViewById(R.id.conditions_check_box);
        // The conditions box starts visible and checked, so the register check on it passes unless
        // the user clears it.
        mConditionsCheckBox.setVisibility(View.VISIBLE);
        mConditionsCheckBox.setChecked(true);

        mTextviewConditions = mLayoutAgreeConditions.findViewById(R.id.textview_conditions);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first because setListener and initData dereference the views it
        // assigns.
        initView();
        setListener();
        initData();
        mViewModel = new LoginViewModel();
        // Observed with the host activity as lifecycle owner; each login started by
        // RegisterTaskAsyncTask reports back through onLoginResult.
        mViewModel.getLoginData().observe(getActivity(), this::onLoginResult);
    }

    /**
     * The token is stored in the API manager before the result code is checked, so it is set on
     * failure too; a nonzero code hides the spinner and shows the mapped error, and zero opens
     * HomeActivity with FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void onLoginResult(LoginData loginData) {
        String token = loginData.getToken();
        XMediaAPIManager.newInstance().setToken(token);
        if (loginData.getResultCode() != 0) {//登录失败
            showLoading(false);
            ToastUtil.showErrorCode(loginData.getResultCode(), getActivity());
        } else {
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(intent);
            }
        }
    }

    /**
     * Click history given to ClickUtils.tryAcquire together with a 1000 ms window for the
     * send-code button.
     */
    public final long[] mHits = new long[2];
    public Timer mTimer;//验证码倒计时
    /**
     * Receives the Timer's ticks so the button label is changed on the handler's looper rather
     * than on the Timer thread; zero or below ends cooling, restores the send label and stops the
     * timer, and any other value is shown as, for example, "42s".
     */
    public final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_POST_COUNTDOWN:
                    int second = (int) msg.obj;
                    if (second <= 0) {
                        mGetVerifiedCooling = false;
                        mTvPostVerification.setText(R.string.sign_up_post_verification_has_sent);
                        stopCountDown();
                    } else {
                        mTvPostVerification.setText(second + "s");
                    }
                    break;
            }
        }
    };

    public final void setListener() {
        // 点击空白处收起软键盘
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on empty space hide the keyboard for the window the tapped view belongs to.
                InputMethodManager im = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        mTvAreaCode.setOnClickListener(this);
        mTvPostVerification.setOnClickListener(this);
        mImgPwHint.setOnClickListener(this);
        mImgPwConfirmHint.setOnClickListener(this);
        mBtnRegister.setOnClickListener(this);
        mCbAgree.setOnCheckedChangeListener(RegisterVerifyFragment::onAgreeCheckedChanged);

        // set phone edit text inputType :TYPE_CLASS_NUMBER
        mEditPhone.setInputType(InputType.TYPE_CLASS_NUMBER);

        mConditionsCheckBox.setOnClickListener(this);
        mTextviewConditions.setOnClickListener(this);
    }

    public static void onAgreeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    //校验输入，不通过返回 true
    public final boolean isInputInvalid() {
        // Besides validating, stores the trimmed value in mStrEmail or mStrPhone, which
        // SendCodeTask reads on its background thread, so it must run before that task starts. The
        // phone check is only a length test: "1234567" (7 characters) fails and "12345678" passes;
        // email format is left to LoginUtils.isEmail.
        if (mEmailOrPhone) {//邮箱
            mStrEmail = mEditEmail.getText().toString().trim();
            if (mStrEmail.isEmpty()) {
                ToastUtil.showThrottled(getString(R.string.dialog_email_empty), getContext());
                return true;
            } else if (!LoginUtils.isEmail(mStrEmail)) {
                ToastUtil.showThrottled(getString(R.string.dialog_email_format_error), mActivity);
                return true;
            }
        } else {//手机号
            mStrPhone = mEditPhone.getText().toString().trim();
            if (mStrPhone.isEmpty()) {
                ToastUtil.showThrottled(getString(R.string.dialog_phone_number_empty), getContext());
                return true;
            } else if (mStrPhone.length() < 8) {
                ToastUtil.showThrottled(getString(R.string.dialog_phone_number_format_error), mActivity);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including a cancelled picker, leaves the label
        // unchanged; the chosen code is only displayed here, while the tasks take the area number
        // from UserInfoUtils.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_AREA_CODE:
                    String phoneCode = data.getStringExtra(IntentExtras.AREA_CODE);
                    mTvAreaCode.setText(phoneCode);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_post_verification) {
            // A true result from tryAcquire drops the tap before validation, throttling rapid
            // taps.
            if (ClickUtils.tryAcquire(mHits, 1000)) return;

            if (isInputInvalid()) return;

            // A request already under way or cooling down ignores the tap; the flag is cleared by
            // SendCodeTask on failure or by the handler when the count reaches zero.
            if (!mGetVerifiedCooling) {
                mGetVerifiedCooling = true;
                showLoading(true);
                new SendCodeTask().execute();
            }
        } else if (id == R.id.btn_register) {
            // The three fields are trimmed into fields the tasks read later, so a password with
            // surrounding spaces is registered and logged in without them.
            mEditVerifyResult = mEditVerify.getText().toString().trim();
            inputRegisterPassWord = mEditPw.getText().toString().trim();
            inputRegisterPasswordSure = mEditConfirmPw.getText().toString().trim();

            // Checks run in a fixed order and stop at the first failure: conditions box, email or
            // phone, code, empty passwords, length, then match.
            if (!mConditionsCheckBox.isChecked()) {
                ToastUtil.showThrottled(mActivity.getString(R.string.dialog_sign_up_termalert), mActivity);
                return;
            }
            //通过 返回false
            if (isInputInvalid()) return;
            if (TextUtils.isEmpty(mEditVerifyResult)) {// 验证码为空
                ToastUtil.showThrottled(mActivity.getString(R.string.dialog_verify_empty), mActivity);
                return;
            }
            if (TextUtils.isEmpty(inputRegisterPassWord) || TextUtils.isEmpty(inputRegisterPasswordSure)) {// 密码为空
                ToastUtil.showThrottled(mActivity.getString(R.string.service_error_code_1017), mActivity);
                return;
            } else if (inputRegisterPassWord.length() < 6 || inputRegisterPasswordSure.length() < 6) {
                ToastUtil.showThrottled(mActivity.getString(R.string.dialog_pw_length_error), mActivity);
                return;
            } else if (!inputRegisterPassWord.equals(inputRegisterPasswordSure)) {// 密码不一致
                ToastUtil.showThrottled(mActivity.getString(R.string.dialog_pw_compare_error), mActivity);
                return;
            }

            // Reread here so both fields hold the latest text for the tasks, whichever mode
            // isInputInvalid checked.
            mStrPhone = mEditPhone.getText().toString().trim();
            mStrEmail = mEditEmail.getText().toString().trim();
            if (!mCheckingCode) {
                showLoading(true);
                new VerifyCodeAndRegAsyncTask().execute();
            }
        } else if (id == R.id.tv_area) {
            // The picked code comes back to onActivityResult under CHOOSE_AREA_CODE.
            Intent intent = new Intent(getActivity(), AreaActivity.class);
            startActivityForResult(intent, CHOOSE_AREA_CODE);
        } else if (id == R.id.next_pw_hint) {
            String editPw = mEditPw.getText().toString().trim();
            // An empty field ignores the tap, so the icon and mode stay as they are.
            if (TextUtils.isEmpty(editPw)) return;
            // showPwHint false means the text is hidden: the tap shows it in plain form and swaps
            // the icon, and setSelection puts the cursor back at the end after the transformation
            // change.
            if (!showPwHint) {
                mImgPwHint.setImageResource(R.drawable.password_normal);
                mEditPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mEditPw.setSelection(editPw.length());
            } else {
                mImgPwHint.setImageResource(R.drawable.skin_password_hint);
                mEditPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mEditPw.setSelection(editPw.length());
            }
            showPwHint = !showPwHint;
        } else if (id == R.id.next_pw_confirm_hint) {
            String pwConfirm = mEditConfirmPw.getText().toString().trim();
            if (TextUtils.isEmpty(pwConfirm)) return;
            // Same toggle as the password row, tracked separately by showPwConfirm.
            if (!showPwConfirm) {
                mImgPwConfirmHint.setImageResource(R.drawable.password_normal);
                mEditConfirmPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mEditConfirmPw.setSelection(pwConfirm.length());
            } else {
                mImgPwConfirmHint.setImageResource(R.drawable.skin_password_hint);
                mEditConfirmPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mEditConfirmPw.setSelection(pwConfirm.length());
            }
            showPwConfirm = !showPwConfirm;

        } else if (id == R.id.textview_conditions) {
            // Started from the activity with FLAG_ACTIVITY_CLEAR_TOP, not with
            // startActivityForResult, so no result returns here.
            Intent intent = new Intent(getActivity(), AboutActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Both start false, matching the PasswordTransformationMethod that initData applies to both
     * fields.
     */
    public boolean showPwHint = false;
    public boolean showPwConfirm = false;
    //验证码，密码，确认密码
    public String mEditVerifyResult;
    public String inputRegisterPassWord;
    public String inputRegisterPasswordSure;

    /**
     * Records whether the active skin is named "news".
     */
    public boolean mIsNews;

    /**
     * Lets other code see whether a code request is pending or counting down.
     */
    public boolean isGetVerifiedCooling() {
        return mGetVerifiedCooling;
    }

    public final void initData() {
        mIsNews = SkinManager.getInstance().getSkinName().equals("news");
        // Zero shows only the email row and sets email mode; any other value shows the phone row
        // and leaves mEmailOrPhone at its false default.
        if (mIntBundle == 0) {
            mEmailRootItem.setVisibility(View.VISIBLE);
            mPhoneRootItem.setVisibility(View.GONE);
            mEmailOrPhone = true;//邮箱默认
        } else {
            mPhoneRootItem.setVisibility(View.VISIBLE);
            mEmailRootItem.setVisibility(View.GONE);
        }
        // Colors the terms-of-service and privacy wording inside the agreement text; both strings
        // must appear in it or no coloring is applied.
        setTextColor(mTvPrivacyAgreement, R.color.skin_theme_color, getString(R.string.sign_in_term_of_service), getString(R.string.sign_in_privacy_agreement));
        mHintEmail.setText(getResources().getString(R.string.sign_up_email));
        mHintPhone.setText(getResources().getString(R.string.sign_up_phone));
        mHintVerify.setText(getResources().getString(R.string.sign_up_verification_hint));
        mTvAreaCode.setText(getString(R.string.sign_up_area_code));
        mHintPw.setText(getString(R.string.sign_up_pw_remind));
        mHintPwConfirm.setText(getString(R.string.sign_up_hint_confirm_pw));
        mEditPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEditConfirmPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * Checks the entered code for the chosen email or phone and starts registration on success; it
     * must start after onClick has filled mStrEmail or mStrPhone and mEditVerifyResult.
     */
    public class VerifyCodeAndRegAsyncTask extends AsyncTask<Void, Void, ReturnDefaultElement> {

        @Override
        public ReturnDefaultElement doInBackground(Void... voids) {

            mCheckingCode = true;
            APIXMediaUser apiXMediaUser = new APIXMediaUser();
            if (mEmailOrPhone) {//邮箱验证码验证
                return apiXMediaUser.checkPhoneOrEmailCode(mStrEmail, mEditVerifyResult, "");
            } else {//手机验证码验证
                // The phone account is the area number followed by the digits, so area "44" and
                // "12345678" give "4412345678"; the same form is used to request the code, to
                // register and to log in.
                return apiXMediaUser.checkPhoneOrEmailCode(UserInfoUtils.getAreaNum() + mStrPhone, mEditVerifyResult, "dialog");
            }
        }

        @Override
        public void onPostExecute(ReturnDefaultElement returnDefaultElement) {
            showLoading(false);
            // A null result or a fragment no longer attached resets mCheckingCode without a
            // message, allowing another attempt.
            if (returnDefaultElement != null && RegisterVerifyFragment.this.isAdded()) {
                if (returnDefaultElement.resultCode != 0) {
                    mCheckingCode = false;
                    ToastUtil.showErrorCode(returnDefaultElement.resultCode, getActivity());
                } else {
                    // The spinner was hidden above, so registration and the login after it run
                    // without it, and mCheckingCode stays true.
                    RegisterTaskAsyncTask registerTutkTask = new RegisterTaskAsyncTask();
                    registerTutkTask.execute();
                    super.onPostExecute(returnDefaultElement);
                }
            } else {
                mCheckingCode = false;
            }
        }
    }

    /**
     * Creates the account with the password from onClick and, on success, hands the same account
     * and password to the view model, so the login result arrives in onLoginResult.
     */
    public class RegisterTaskAsyncTask extends AsyncTask<Void, Void, ReturnDefaultElement> {

        @Override
        public ReturnDefaultElement doInBackground(Void... voids) {
            APIXMediaUser apiXMediaUser = new APIXMediaUser();
            // The phone form registers the area number and digits as both the name and the phone.
            String account = mEmailOrPhone ? mStrEmail : UserInfoUtils.getAreaNum() + mStrPhone;
            // In email mode the email is both the account and the email argument, and the phone
            // argument is empty; the last argument names the mode as "email" or "phone".
            return apiXMediaUser.register(account, inputRegisterPassWord, UserInfoUtils.getAreaNum(), "", "", "", mEmailOrPhone ? "" : account, mStrEmail, null, mEmailOrPhone ? "email" : "phone");
        }

        @Override
        public void onPostExecute(ReturnDefaultElement returnDefaultElement) {
            // Login uses the same account string as registration: the email in email mode, or area
            // number plus digits in phone mode.
            if (returnDefaultElement != null && returnDefaultElement.resultCode == 0) {
                //注册成功 登录
                mViewModel.login(mEmailOrPhone ? mStrEmail : UserInfoUtils.getAreaNum() + mStrPhone, inputRegisterPassWord, "", "", false);
                super.onPostExecute(returnDefaultElement);
            } else {
                // A null result only hides the spinner, with no message.
                if (returnDefaultElement != null) {
                    ToastUtil.showErrorCode(returnDefaultElement.resultCode, getActivity());
                }
                showLoading(false);
            }
        }
    }

    /**
     * Requests a verification code for the current mode; success starts the 300-second countdown,
     * and any failure clears the cooling flag so the button works again.
     */
    public class SendCodeTask extends AsyncTask<Void, Void, ReturnDefaultElement> {
        @Override
        public ReturnDefaultElement doInBackground(Void... voids) {
            APIXMediaUser apiXMediaUser = new APIXMediaUser();
            ReturnDefaultElement data = null;
            if (mEmailOrPhone) {//邮箱获取验证码
                data = apiXMediaUser.getPhoneOrEmailCode(mStrEmail, "", 0, "");
            } else {//手机获取验证码
                // Phone mode also passes the area number on its own as the second argument; email
                // mode passes an empty string there.
                data = apiXMediaUser.getPhoneOrEmailCode(UserInfoUtils.getAreaNum() + mStrPhone, UserInfoUtils.getAreaNum(), 0, "dialog");
            }
            return data;
        }

        @Override
        public void onPostExecute(ReturnDefaultElement returnDefaultElement) {
            showLoading(false);
            if (returnDefaultElement != null && RegisterVerifyFragment.this.isAdded()) {
                if (returnDefaultElement.resultCode != 0) {
                    mGetVerifiedCooling = false;
                    mTvPostVerification.setText(getString(R.string.sign_up_post_verification_has_sent));
                    // Code 1000 gets a message about the email or phone being invalid, chosen by
                    // mode; every other nonzero code gets the generic failure message.
                    if (returnDefaultElement.resultCode == 1000) {
                        if (mEmailOrPhone)
                            ToastUtil.showThrottled(getStringSafely(R.string.dialog_verify_email_invalid), mActivity);
                        else
                            ToastUtil.showThrottled(getStringSafely(R.string.dialog_verify_phone_invalid), mActivity);
                    } else
                        ToastUtil.showThrottled(getStringSafely(R.string.sign_in_get_code_fail), mActivity);
                } else {
                    startCountDown();
                    super.onPostExecute(returnDefaultElement);
                }
            } else {
                // A null result or a detached fragment resets without a message so a later tap can
                // retry.
                mGetVerifiedCooling = false;
                mTvPostVerification.setText(R.string.sign_up_post_verification_has_sent);
            }
        }
    }

    /**
     * The first tick fires after one second and carries 300, then 299 and so on, so the handler
     * sees 0 on the 301st tick, about 301 seconds after scheduling. The counter lives in the
     * TimerTask and is touched only on the Timer thread, while the label is changed through
     * mHandler.
     */
    public final void startCountDown() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        final int mLockTimerSecond = 300;
        mTimer.schedule(new TimerTask() {
            int second = mLockTimerSecond;

            @Override
            public void run() {
                Message msg = new Message();
                msg.what = MESSAGE_POST_COUNTDOWN;
                // Post-decrement sends the current value and then lowers it for the next tick.
                msg.obj = second--;
                mHandler.sendMessage(msg);
            }
        }, 1000, 1000);
    }

    /**
     * The Timer is nulled after cancel because a cancelled java.util.Timer cannot schedule again,
     * so startCountDown builds a new one; removing queued messages keeps a stale tick from
     * overwriting the restored label.
     */
    public final void stopCountDown() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mHandler.removeMessages(MESSAGE_POST_COUNTDOWN);
        }
    }

    // 将文本中的指定文字标为给定颜色
    public final void setTextColor(TextView tv, int color, String... content) {
        // Spans go on the first occurrence of each item: for the text "Read the Terms" and the
        // item "Terms", start is 9 and end is 14. If any item is missing, the method returns
        // before setText, so the view keeps its plain text.
        String str = tv.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(str);
        int start, count;
        for (String item : content) {
            start = str.indexOf(item);
            count = start + item.length();
            if (start == -1 || count == -1) return;

            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(color)),
                    start, count,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spannableStringBuilder);
    }

    public final void showLoading(boolean isLoad) {
        if (isLoad) {
            this.mLoadingImageview.setVisibility(View.VISIBLE);
            // The image view's drawable must be an AnimationDrawable for this cast; the reference
            // is kept so the hide branch can stop it.
            this.mAnimationDrawable = (AnimationDrawable) this.mLoadingImageview.getDrawable();
            this.mAnimationDrawable.start();
        } else {
            // Hiding does nothing until a show call has stored the drawable; after that, each hide
            // stops the animation and removes the view from layout.
            if (mAnimationDrawable != null) {
                this.mAnimationDrawable.stop();
                this.mLoadingImageview.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns an empty string when the fragment is not attached, since getString needs an attached
     * context.
     */
    public final String getStringSafely(@StringRes int id) {
        return isAdded() ? getString(id) : "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so the Timer thread stops posting ticks for a destroyed fragment.
        stopCountDown();
    }
}
