package com.zalsaro.mobile.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import app.deeplink.DeepLinkHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.hawk.Hawk
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.TimerCountDownUtils
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.ad.SplashAd
import com.zalsaro.network.viewModel.NotificationViewModel
import com.zalsaro.network.viewModel.SplashViewModel
import databinding.TabletSplashBinding
import me.jessyan.autosize.internal.CancelAdapt

/**
 * Phone splash: saves the start template, shows the splash ad with a countdown and a skip button,
 * then opens the home screen and hands the launching intent to the deep-link handler.
 */
@Route(path = "/mobile/splash")
class SplashActivity : BaseVMActivity<SplashViewModel, TabletSplashBinding>(), CancelAdapt,
    DeepLinkHandler.MessageCallback {

    private var countDownTimer: TimerCountDownUtils? = null

    private var remainingSeconds = 0L

    override fun provideContentViewId(): Int = R.layout.activity_splash

    override fun initVM() = SplashViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.fetchTemplate()
        viewModel.fetchSplashAd()
    }

    override fun startObserve() {
        viewModel.splashAd.observe(this) { showSplashAd(it) }
        // Stored under the "template" key.
        viewModel.template.observe(this) { Hawk.put("template", it?.templateCode) }
    }

    private fun showSplashAd(ad: SplashAd?) {
        // A missing animation, a non-zero resultCode or an empty url skips the ad and goes
        // straight home.
        if (ad?.animation == null || ad.resultCode != 0 || ad.animation.url.isNullOrEmpty()) {
            navigateToHome()
            return
        }
        Glide.with(this).load(ad.animation.url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                dataBinding.adImage.setImageDrawable(resource)
                dataBinding.adImage.visibility = View.VISIBLE
                dataBinding.skipText.visibility = View.VISIBLE
                // Refreshed on every tick below, so a restart after onStop resumes from the time
                // left.
                remainingSeconds = ad.animation.duration.toLong()
                startCountDown(remainingSeconds)
                dataBinding.skipText.setOnClickListener {
                    // Cancelled so the timer's finish does not open home a second time.
                    countDownTimer?.cancel()
                    navigateToHome()
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {}

            override fun onLoadFailed(errorDrawable: Drawable?) {
                navigateToHome()
            }
        })
    }

    private fun startCountDown(seconds: Long) {
        countDownTimer = TimerCountDownUtils()
        countDownTimer?.runTimer(seconds, 1000L,
            { navigateToHome() },
            { millis -> remainingSeconds = millis / 1000; dataBinding.skipText.text = "${millis / 1000}s" })
    }

    override fun onMessageId(messageId: String?) {
        // A null id records nothing.
        messageId?.let { NotificationViewModel().postFirebaseOpenRecord(it) }
    }

    private fun navigateToHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        // This splash's launching intent is handed on after home has started, so a deep link opens
        // on top of home.
        DeepLinkHandler.sharedInstance.handleIntent(intent, this, this)
        // Finished so back does not return to the splash.
        finish()
    }

    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
    }

    override fun onRestart() {
        super.onRestart()
        // The timer exists only once the ad has shown. With 2,900 ms left at the stop, it restarts
        // at 2 seconds, because the division drops the fraction.
        if (countDownTimer != null && !isFinishing) startCountDown(remainingSeconds)
    }
}
