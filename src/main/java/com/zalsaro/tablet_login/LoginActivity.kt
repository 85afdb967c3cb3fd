/*
 * Runs a tablet sign-in screen where the user logs in with a typed name and password, or with a
 * Google or Facebook account. Clicks call into LoginViewModel, and the screen reacts to its
 * loginData and registerResult streams in startObserve. A third-party sign-in stores the account
 * id, token, display name, photo path and login type in fields. A 1001 login result can then
 * register that account, and a successful register result logs in again with the same values. A
 * result code of 0 posts an empty value on the event_resume bus and finishes the screen with
 * RESULT_OK.
 */
package com.zalsaro.tablet_login

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.bean.LoginData
import com.zalsaro.common.util.LiveDataBus
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.LoginViewModel

import app.binding.LoginActivityBinding
import app.login.ForgotPasswordDialog
import app.login.RegisterDialog

import settings.AboutDialog

import api.signing.ToastUtil

@Suppress("PrivatePropertyName", "CheckResult")
class LoginActivity : BaseVMActivity<LoginViewModel, LoginActivityBinding>() {
    companion object {
        /**
         * Request code for the Google sign-in intent; onActivityResult hands every other request
         * code to the Facebook callback manager.
         */
        private const val RC_GOOGLE_SIGN_IN = 18
    }

    /**
     * Registered with LoginManager in initThirdPartyLogin and fed activity results in
     * onActivityResult, which is how the Facebook onSuccess callback is reached.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    //第三方登录
    private var googleSignInClient: GoogleSignInClient? = null
    private var username = ""
    private var password = ""
    /**
     * Stays empty for a password login, so handleLoginData passes false to saveThirdPart then, and
     * true after a Google or Facebook sign-in has set it.
     */
    private var token = ""
    private var userId = ""
    private var displayName = ""
    private var photoPath = ""

    /**
     * Set to "google" or "facebook" when a third-party account arrives and passed unchanged to
     * both login and register.
     */
    private var loginType = ""

    override fun provideContentViewId() = R.layout.tablet_activity_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.setActivity(this)

        // The SDK is initialised before initThirdPartyLogin registers the LoginManager callback.
        FacebookSdk.sdkInitialize(applicationContext)
        initClickListeners()
        initThirdPartyLogin()
        val highlightColor = R.color.theme_color
        // Colours the sign-up title inside the reminder text with the theme colour.
        dataBinding.registerRemindText.highlightColorSpans(
            highlightColor,
            getString(R.string.sign_up_title)
        )
    }

    fun initClickListeners() {
        val binding = dataBinding
        binding.agreeConditionsLayout.conditionsText.clickDelay {
            AboutDialog(this).show()
        }
        // The toggle works only when the trimmed password is non-empty; selected means the
        // password is shown as plain text.
        binding.pwEyeIcon.setOnClickListener { v ->
            val content = binding.pwInput.text.toString()
            val trim = content.trim()
            if (trim.isNotEmpty()) {
                binding.pwEyeIcon.isSelected = !binding.pwEyeIcon.isSelected
                if (binding.pwEyeIcon.isSelected) {
                    binding.pwInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.pwInput.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // Caret goes to the trimmed length, so for "abc  " it lands after "c", before the
                // trailing spaces.
                binding.pwInput.setSelection(trim.length)
            }
        }

        binding.forgotPwText.setOnClickListener {
                val dialog = ForgotPasswordDialog(this)
                // The screen closes only when the reset has signed the user in.
                dialog.setOnDismissListener { if (UserInfoUtils.getUserInfo() != null) finish() }
                dialog.show()
        }

        binding.signInButton.clickDelay {
            username = binding.nameInput.text.toString()
            password = binding.pwInput.text.toString()
            // The name is checked before the password, and the checks are for empty untrimmed
            // text, so input of only spaces still reaches login.
            when {
                username.isEmpty() -> ToastUtil.showStringResource(R.string.dialog_user_name_empty, this)
                password.isEmpty() -> ToastUtil.showErrorCode(1017, this)
                else -> viewModel.login(username , password)
            }
        }

        dataBinding.registerRemindText.clickDelay {
            val dialog = RegisterDialog(this)
            // A successful registration ends the screen the same way as a successful login, with
            // RESULT_OK and an event_resume post.
            dialog.setRegisterSuccessListener {
                setResult(RESULT_OK)
                LiveDataBus.get().with("event_resume").value = ""
                finish()
            }
            dialog.show()
        }

        dataBinding.googleLoginButton.clickDelay {
            // The client is assigned in initThirdPartyLogin, which onCreate runs before any click
            // can arrive.
            val signInIntent = googleSignInClient?.signInIntent
            startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN)
        }

        dataBinding.facebookLoginButton.clickDelay {
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile"))
        }
    }

    fun initThirdPartyLogin() {
        // Configure sign-in to request the user's ID token, email address, and basic profile.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_login_id))
            .requestEmail()
            .requestProfile()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)

        // facebook
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                // Only a successful login continues, to the Graph request; a cancel does nothing
                // and an error is just logged.
                override fun onSuccess(loginResult: LoginResult) {
                    handleFacebookToken(loginResult.accessToken)
                }

                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                    LogUtil.e(TAG, error.message)
                }
            })
    }

    //授权
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            RC_GOOGLE_SIGN_IN -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleGoogleSignInResult(task)
            }

            else -> callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun startObserve() {
        viewModel.loginData.observe(this) {
            handleLoginData(it)
        }
        viewModel.registerResult.observe(this) {
            handleResultCode(it)
        }
    }

    fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException for a failed sign-in, which the catch below logs.
            val account: GoogleSignInAccount? = completedTask.getResult(ApiException::class.java)

            if (account != null) {
                // id and idToken are asserted non-null, so an account missing either of
                // them throws here; only ApiException is caught below.
                userId = account.id!!
                token = account.idToken!!
                displayName = account.displayName ?: ""
                loginType = "google"
                // Only the path part of the photo URL is kept; with no photo, photoPath keeps its
                // previous value.
                if (account.photoUrl != null && account.photoUrl?.path != null) {
                    photoPath = account.photoUrl?.path!!
                }
                // The Google id stands in the name slot with an empty password, followed by the
                // login type and the ID token.
                if (userId.isNotEmpty() && token.isNotEmpty()) {
                    viewModel.login(userId, "", loginType, token)
                }
            }
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            LogUtil.e(TAG, "signInResult:failed code=" + e.statusCode)
        }
    }

    fun handleFacebookToken(token: AccessToken) {
        // The callback runs when the profile request completes; a null object leaves every field
        // unchanged and no login is made.
        val request = GraphRequest.newMeRequest(token) { obj, response ->
            if (obj != null) {
                displayName = obj.optString("name")
                userId = obj.optString("id")
                // The parameter named token shadows the field, so the field has to be written
                // through this.
                this.token = token.token
                loginType = "facebook"
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(this.token)) {
                    viewModel.login(userId, "", loginType, this.token)
                }
            }
        }
        request.executeAsync()
    }

    /**
     * A register result of 0 logs in again with the stored third-party values; any other code is
     * shown as an error toast.
     */
    fun handleResultCode(data: ResultCodeData) {
        if (data.resultCode == 0) {
            viewModel.login(userId, "", loginType, token)
        } else {
            ToastUtil.showErrorCode(data.resultCode, this)
        }
    }

    fun handleLoginData(data: LoginData) {
        when (data.resultCode) {
            // A password login leaves userId and token empty, so a 1001 result takes the toast
            // branch; a Google or Facebook login registers instead, with its display name and
            // photo path.
            1001 -> {
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
                    viewModel.register(
                        userId,
                        "",
                        "",
                        "",
                        loginType,
                        "",
                        displayName,
                        photoPath
                    )
                } else {
                    ToastUtil.showErrorCode(data.resultCode, this)
                }
            }

            0 -> {
                setResult(RESULT_OK)
                UserInfoUtils.saveThirdPart(token.isNotEmpty())
                LiveDataBus.get().with("event_resume").value =
                    ""
                finish()
            }

            else -> ToastUtil.showErrorCode(data.resultCode, this)
        }
    }

    override fun initVM() = LoginViewModel()

    /**
     * Each name is coloured at its first occurrence; for text "Join now" and name "now", start is
     * 5 and end is 8, which colours indices 5 to 7. Because forEach is inline, a name that is not
     * found returns from the whole function, so the text is left without any spans.
     */
    fun TextView.highlightColorSpans(highlightColor: Int, vararg nameText: String) {
        val nickName = text.toString()
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(nickName)
        nameText.forEach { text ->
            val start = nickName.indexOf(text)
            val end: Int = start + text.length
            // 判断截取的位置是否为 -1
            if (start == -1 || end == -1) return
            // Spannable.SPAN_EXCLUSIVE_EXCLUSIVE 不包头不包尾
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(resources.getColor(highlightColor)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        movementMethod = LinkMovementMethod.getInstance()
        text = spannableStringBuilder
    }
}
