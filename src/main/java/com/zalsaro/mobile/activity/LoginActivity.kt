package com.zalsaro.mobile.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.tellato.xmedia.acpi.XMediaAPIManager
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.bean.LoginData
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.LoginUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.mobile.R
import com.zalsaro.mobile.mobile.me.setting.AboutActivity
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.LoginViewModel
import app.databinding.screens.InputFormBaseBinding
import org.json.JSONObject
import skin.SkinManager
import api.signing.ToastUtil

/**
 * Signs the user in by email and password, Google or Facebook through LoginViewModel, and
 * registers first-time social users. The public identity fields (userId, idToken, loginType,
 * displayName, photoPath) are filled by whichever social handler ran last, and the login and
 * register handlers read them later. A social login that comes back with 1001 triggers register; a
 * register result of 0 then triggers login again with the same fields. A result of 0 saves the
 * token, sets RESULT_OK and finishes, which returns control to the caller of launch.
 */
class LoginActivity : BaseVMActivity<LoginViewModel, InputFormBaseBinding>() {
    var googleSignInClient: GoogleSignInClient? = null
    private val googleRequestCode = 18

    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    var email: String = ""
    var password: String = ""
    var idToken: String = ""
    var userId: String = ""
    var displayName: String = ""
    var photoPath: String = ""
    var loginType: String = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only the Google request code goes to the Google handler; every other result goes to
        // callbackManager, which delivers Facebook results to the callback registered in
        // setupThirdPartyLogin.
        if (requestCode == googleRequestCode) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            val task: Task<GoogleSignInAccount> =
                GoogleSignIn.getSignedInAccountFromIntent(intent)
            handleGoogleSignInResult(task)
        } else {
            // 回调
            callbackManager.onActivityResult(requestCode, resultCode, intent)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the layout binding a reference to this activity.
        dataBinding.activity = this

        setToolbar(R.string.sign_in_title)
        setupViews()
        setupThirdPartyLogin()

        // The "news" skin uses its own theme color for the highlighted sign-up text; any other
        // skin uses the default theme color.
        val currentColor = if (SkinManager.getInstance().skinName == "news") {
            R.color.theme_color_news
        } else {
            R.color.theme_color
        }
        highlightLinks(findViewById(R.id.tv_register_remind), currentColor, getString(R.string.sign_up_title))
    }


    override fun provideContentViewId(): Int {
        return R.layout.activity_login
    }

    private fun setupViews() {
        findViewById<View>(R.id.textview_conditions).clickDelay {
            startActivity(
                Intent(
                    this@LoginActivity,
                    AboutActivity::class.java
                )
            )
        }
        // setupViews runs before setupThirdPartyLogin, but googleSignInClient is only read inside
        // the click handler, and by then onCreate has finished.
        with(dataBinding) {
            icon.setOnClickListener {
                showPassword(dataBinding, it)
            }
            firstActionText.setOnClickListener {
                onForgetPw(it)
            }

            secondActionText.clickDelay {
                email = firstEditText.text.toString()
                password = secondEditText.text.toString()
                // The checks run in order: empty email, then empty password, then email format.
                // Only the first failing check shows a toast, and login runs only when all three
                // pass.
                if (email.isEmpty()) {
                    ToastUtil.showStringResource(
                        R.string.dialog_user_name_empty,
                        this@LoginActivity
                    )
                } else if (password.isEmpty()) {
                    ToastUtil.showErrorCode(
                        1017,
                        this@LoginActivity
                    )
                } else if (!LoginUtils.isEmail(email)) {
                    ToastUtil.showThrottled(
                        getString(R.string.dialog_email_format_error),
                        this@LoginActivity
                    )
                } else {
                    viewModel.login(email, password)
                }
            }

            findViewById<View>(R.id.tv_register_remind).clickDelay {
                startActivity(
                    Intent(
                        this@LoginActivity,
                        RegisterActivity::class.java
                    )
                )
            }

            findViewById<View>(R.id.google_login).clickDelay {
                val signInIntent: Intent? = googleSignInClient?.signInIntent
                startActivityForResult(signInIntent, googleRequestCode)
            }

            findViewById<View>(R.id.facebook_login).clickDelay {
                // 启动登录
                LoginManager.getInstance().logInWithReadPermissions(this@LoginActivity, listOf("public_profile"))
            }
        }
    }

    override fun startObserve() {
        viewModel.loginData.observe(this) {
            onLoginData(it)
        }
        viewModel.registerResult.observe(this) {
            onResultCodeData(it)
        }
    }

    override fun initVM() = LoginViewModel()

    private fun setupThirdPartyLogin() {
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_login_id))
            .requestEmail()
            .requestProfile()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)

        // Facebook results reach this callback only because onActivityResult forwards non-Google
        // request codes to callbackManager. A cancel is ignored, and an error is only logged.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                var aToken: AccessToken = loginResult.accessToken
                requestFacebookProfile(aToken)
            }

            override fun onCancel() {

            }

            override fun onError(exception: FacebookException) {
                LogUtil.e(TAG, exception.message)
            }
        })
    }

    /**
     * Toggles only when the trimmed password is non-empty. A selected icon means the text is
     * visible. The cursor goes to the trimmed length, so for "abc " it lands at 3, before the
     * trailing space.
     */
    private fun showPassword(dataBinding: InputFormBaseBinding, view: View) {
        val password = dataBinding.secondEditText.text.toString().trim()
        val charLength: Int = password.length
        if (charLength > 0) {
            dataBinding.icon.isSelected = !dataBinding.icon.isSelected
            if (dataBinding.icon.isSelected) {
                dataBinding.secondEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                dataBinding.secondEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            dataBinding.secondEditText.setSelection(charLength)
        }
    }

    private fun onForgetPw(view: View?) {
        startActivity(Intent(this, ForgotPwActivity::class.java))
    }

    private fun onLoginData(data: LoginData) {
        handleLoginData(data)
    }

    private fun onResultCodeData(data: ResultCodeData) {
        handleResultCode(data)
    }

    // Fetches the Facebook profile of the signed-in user and logs in with it.
    fun requestFacebookProfile(accessToken: AccessToken) {
        // 使用新建一个GraphRequest请求你app中的用户资料
        GraphRequest.newMeRequest(
            accessToken
        ) { `object`, response ->
            handleFacebookProfile(accessToken, `object`, response)
        }.executeAsync()
    }

    private fun handleFacebookProfile(
        token: AccessToken,
        `object`: JSONObject?,
        response: GraphResponse?
    ) {
        // 当返回数据不为空的时候，就说明你的申请是成功的，就可以直接对返回的json里面的内容就行解析了
        `object`?.let {
            // optString returns an empty string for a missing key, so the isEmpty check below
            // stops login when id or token is absent.
            displayName = it.optString("name")
            userId = it.optString("id")
            idToken = token.token
            loginType = "facebook"

            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(idToken)) {
                viewModel.login(userId, "", loginType, idToken)
            }
        }
    }

    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult with ApiException rethrows a failed sign-in as ApiException, which the
            // catch below logs by status code.
            val account = completedTask.getResult(
                ApiException::class.java
            )

            account?.let {
                // The !! asserts throw NullPointerException if Google returns no id or token;
                // that exception is not an ApiException, so the catch below does not handle it.
                userId = it.id!!
                idToken = it.idToken!!
                displayName = it.displayName ?: ""
                loginType = "google"
                // photoPath keeps its earlier value when the account has no photo URL path.
                if (it.photoUrl?.path != null) photoPath = it.photoUrl?.path!!

                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(idToken)) {
                    viewModel.login(userId, "", loginType, idToken)
                }
            }
        } catch (e: ApiException) {
            LogUtil.e(TAG, "signInResult:failed code=" + e.statusCode)
        }
    }

    private fun handleLoginData(data: LoginData) {
        // Every result code other than 0 and 1001 shows the server's error code as a toast.
        when (data.resultCode) {
            0 -> {
                // 登录成功
                XMediaAPIManager.newInstance().setToken(data.token)
                setResult(RESULT_OK)
                // Records a third-party login when idToken is non-empty. The email/password path
                // does not set idToken here, so a plain login stores false unless an earlier
                // social attempt left a token.
                UserInfoUtils.saveThirdPart(idToken.isNotEmpty())
                finish()
            }

            1001 -> {
                //第一次登陆最好注册一下，把信息上传给服务器
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(idToken)) {
                    // Registers with the social id, type, display name and photo path; password
                    // and the other fields are sent empty. The register result arrives in
                    // handleResultCode.
                    viewModel.register(userId, "", "", "", loginType, "", displayName, photoPath)
                } else {
                    //第一次Facebook登录的时候如果返回的参数不为空就去调用注册, 都为空就是发现用户从来没有登陆过
                    ToastUtil.showErrorCode(data.resultCode, this)
                }
            }
            else -> {
                //定制失败之后的处理
                ToastUtil.showErrorCode(data.resultCode, this)
            }
        }
    }

    private fun handleResultCode(data: ResultCodeData) {
        when (data.resultCode) {
            0 -> {
                //如果注册成功就去登录
                viewModel.login(userId, "", loginType, idToken)
            }
            else -> {
                //定制失败之后的处理
                ToastUtil.showErrorCode(data.resultCode, this)
            }
        }
    }

    /**
     * Colors the first case-sensitive match of each string in the TextView's text. For "No
     * account? Sign up" and "Sign up", start is 12 and end is 19. If any string is not found, it
     * returns before the spans are applied, and the text stays unstyled.
     */
    private fun highlightLinks(clientRequiredTextView: TextView, color: Int, vararg all: String) {
        val text = clientRequiredTextView.text.toString()
        val tempStr = text
        val ssb = SpannableStringBuilder()
        ssb.append(tempStr)
        for (i in all.indices) {
            val start = text.indexOf(all[i], 0, false)
            val end = start + all[i].length
            if (start != -1 && end != -1) {
                ssb.setSpan(ForegroundColorSpan(resources.getColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else return
        }
        clientRequiredTextView.movementMethod = LinkMovementMethod.getInstance()
        clientRequiredTextView.text = ssb
    }

    companion object {
        @JvmStatic fun launch(activity: Activity){
            // Callers match request code 1009 in their own onActivityResult; a successful login
            // returns RESULT_OK.
            activity.startActivityForResult(Intent(activity, LoginActivity::class.java), 1009)
        }
    }
}
