/*
 * Shows a full-screen tablet splash that may display an ad before it opens the home screen.
 * onCreate requests the template, which is saved under "template", and checks permissions. The
 * result of the permission check decides whether the splash ad is fetched or home opens straight
 * away. An ad that passes validation has its image loaded, after which a countdown based on the
 * ad's duration leads to home, and a skip label can end it early. Opening home also passes the
 * launch intent to the deep-link handler, and its message-id callback records a notification open.
 */
package com.zalsaro.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.hawk.Hawk
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.PermissionUtils
import com.zalsaro.common.util.TimerCountDownUtils
import com.zalsaro.home.R
import com.zalsaro.network.bean.ad.SplashAd
import com.zalsaro.network.bean.splash.Template
import com.zalsaro.network.viewModel.NotificationViewModel
import com.zalsaro.network.viewModel.SplashViewModel
import databinding.TabletSplashBinding
import app.deeplink.DeepLinkHandler
import me.jessyan.autosize.internal.CancelAdapt

/**
 * Registered with ARouter under this path so it can be launched by path.
 */
@Route(path = "/tablet/splash")
class TabletSplashActivity : BaseVMActivity<SplashViewModel, TabletSplashBinding>(), CancelAdapt,
    DeepLinkHandler.MessageCallback {

    override fun provideContentViewId(): Int = R.layout.tablet_activity_splash

    /**
     * Requested together under request code 0, which onRequestPermissionsResult matches.
     */
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS
    )

    /**
     * Set only after an ad passes the checks in loadSplashAd. While it is null, startAdCountdown
     * does nothing.
     */
    private var splashAd: SplashAd? = null
    /**
     * Non-null only after a countdown has started. onRestart uses this to decide whether to show
     * the ad again.
     */
    private var countDownTimer: TimerCountDownUtils? = null

    override fun initVM() = SplashViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkPermissions()
        // Runs independently of the permission check, so the template is fetched even when home
        // opens without an ad.
        viewModel.fetchTemplate()
    }

    private fun checkPermissions() {
        PermissionUtils.checkMorePermissions(this, permissions,
            object : PermissionUtils.PermissionCheckCallBack {
                override fun onHasPermission() {
                    viewModel.fetchSplashAd()
                }

                // Either kind of denial on the first check asks again, and the answer arrives in
                // onRequestPermissionsResult.
                override fun onUserHasAlreadyTurnedDown(vararg permission: String) {
                    PermissionUtils.requestMorePermissions(this@TabletSplashActivity, permissions, 0)
                }

                override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String) {
                    PermissionUtils.requestMorePermissions(this@TabletSplashActivity, permissions, 0)
                }
            })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            0 -> PermissionUtils.onRequestMorePermissionsResult(this, permissions,
                object : PermissionUtils.PermissionCheckCallBack {
                    override fun onHasPermission() {
                        viewModel.fetchSplashAd()
                    }

                    override fun onUserHasAlreadyTurnedDown(vararg permission: String) {
                        viewModel.fetchSplashAd()
                    }

                    // Only a denial marked as don't-ask-again skips the ad. A grant or a plain
                    // denial still fetches it.
                    override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String) {
                        navigateToHome()
                    }
                })
        }
    }

    private fun startAdCountdown() {
        splashAd?.let { ad ->
            val fadeIn = AnimationUtils.loadAnimation(this, R.anim.dialog_anim_in)
            dataBinding.adImage.visibility = View.VISIBLE
            dataBinding.adImage.startAnimation(fadeIn)

            dataBinding.skipText.visibility = View.VISIBLE
            countDownTimer = TimerCountDownUtils()
            // Goes home when the countdown ends; shows the remaining seconds on each tick
            countDownTimer?.runTimer(ad.animation.duration.toLong(), 1000L,
                { navigateToHome() },
                { millis -> updateCountdownText(millis) }
            )
            dataBinding.skipText.setOnClickListener {
                countDownTimer?.cancel()
                navigateToHome()
            }
        }
    }

    private fun updateCountdownText(millisUntilFinished: Long) {
        // Integer division drops the remainder, so 4500 ms left shows "4s".
        dataBinding.skipText.text = "${millisUntilFinished / 1000}s"
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied whenever the window regains focus, so the splash stays full-screen with the
        // status and navigation bars hidden.
        if (hasFocus) {
            val decorView = window.decorView
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    @SuppressLint("CheckResult")
    override fun startObserve() {
        viewModel.splashAd.observe(this, { ad ->
            loadSplashAd(ad)
        })

        viewModel.template.observe(this, { data ->
            saveTemplate(data)
        })
    }

    private fun loadSplashAd(ad: SplashAd?) {
        // A null ad, a missing animation, a non-zero result code or an empty url all go straight
        // home without an ad.
        if (ad?.animation == null || ad.resultCode != 0 || ad.animation.url.isNullOrEmpty()) {
            navigateToHome()
            return
        }
        splashAd = ad
        val options = RequestOptions().apply {
            skipMemoryCache(false)
            priority(Priority.IMMEDIATE)
            diskCacheStrategy(DiskCacheStrategy.DATA)
        }
        Glide.with(this)
            .load(ad.animation.url)
            .apply(options)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    dataBinding.adImage.setImageDrawable(resource)
                    // The countdown starts only after the image is set, so its time is counted
                    // from when the ad becomes visible.
                    startAdCountdown()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    navigateToHome()
                }
            })
    }

    private fun saveTemplate(data: Template.Data?) {
        Hawk.put("template", data?.templateCode)
    }

    override fun onMessageId(messageId: String?) {
        messageId?.let {
            // A null id is ignored. Each id is posted through a new NotificationViewModel
            // instance.
            NotificationViewModel().postFirebaseOpenRecord(it)
        }
    }

    private fun navigateToHome() {
        startActivity(Intent(this@TabletSplashActivity, TabletHomeActivity::class.java))
        // Home is started first. The deep-link handler then receives this activity's launch
        // intent, with this activity as the callback for onMessageId.
        DeepLinkHandler.sharedInstance.handleIntent(intent, this@TabletSplashActivity, this@TabletSplashActivity)
        overridePendingTransition(R.anim.dialog_anim_in, R.anim.dialog_anim_out)
        finish()
    }


    override fun onStop() {
        super.onStop()
        // Cancels the countdown so it cannot open home while the splash is in the background.
        countDownTimer?.cancel()
    }

    override fun onRestart() {
        super.onRestart()
        // Restarts from the ad's full duration rather than from where it stopped. For example, a
        // 5000 ms ad left with 2 s remaining counts the whole 5000 ms again.
        if (countDownTimer != null && !isFinishing) startAdCountdown()
    }

    companion object
}
