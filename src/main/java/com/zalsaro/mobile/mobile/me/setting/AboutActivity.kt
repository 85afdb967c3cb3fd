package com.zalsaro.mobile.mobile.me.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zalsaro.common.util.DeviceTypeUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.WebActivity
import com.zalsaro.mobile.mobile.activity.base.AutoBaseActivity
import com.zalsaro.network.bean.LinkInfoData
import com.zalsaro.network.viewModel.ConfigViewModel

/**
 * Phone about page: the app version, and the privacy and terms pages in WebActivity once their
 * links have arrived.
 */
class AboutActivity : AutoBaseActivity() {

    private val configViewModel = ConfigViewModel()
    private var linkInfo: LinkInfoData.LinkInfo? = null

    override fun getLayoutId(): Int = R.layout.activity_about

    override fun initWidgets() {
        setToolbar(getString(R.string.setting_about))
        findViewById<TextView>(R.id.tv_version).text =
            getString(R.string.setting_about_version) + DeviceTypeUtils.getAppVersionName(this)
    }

    override fun initListeners() {
        setClickListeners(findViewById(R.id.privacy), findViewById(R.id.terms_service))
    }

    override fun initData() {
        configViewModel.getLinkInfoLiveData().observe(this) { linkInfo = it }
        configViewModel.getLinkInfo()
    }

    override fun onClick(v: View) {
        val (link, title) = when (v.id) {
            R.id.privacy -> linkInfo?.privacyRules to R.string.setting_about_privacy
            R.id.terms_service -> linkInfo?.termsOfService to R.string.setting_about_terms_service
            else -> return
        }
        if (link.isNullOrEmpty()) return
        startActivity(Intent(this, WebActivity::class.java).putExtras(Bundle().apply {
            putString("url_address", link)
            putString("title", getString(title))
            putBoolean("url", true)
        }))
    }
}
