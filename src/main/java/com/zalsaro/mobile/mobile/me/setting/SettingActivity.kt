package com.zalsaro.mobile.mobile.me.setting

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.mobile.activity.base.AutoBaseActivity

/**
 * Phone settings: the mobile-data playback and notice switches (kept by UserInfoUtils) and the
 * way to the about page.
 */
class SettingActivity : AutoBaseActivity() {

    private lateinit var trafficSwitch: SwitchCompat
    private lateinit var noticeSwitch: SwitchCompat

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun initWidgets() {
        setToolbar(getString(R.string.settings))
        trafficSwitch = findViewById(R.id.switch_allow_traffic)
        noticeSwitch = findViewById(R.id.switch_allow_notice)
    }

    override fun initListeners() {
        setClickListeners(findViewById(R.id.about))
        trafficSwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            UserInfoUtils.saveTrafficState(isChecked)
        }
        noticeSwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            UserInfoUtils.setNoticeOpen(isChecked)
        }
    }

    override fun initData() {
        trafficSwitch.isChecked = UserInfoUtils.getTrafficState()
        noticeSwitch.isChecked = UserInfoUtils.isNoticeOpen()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.about) startActivity(Intent(this, AboutActivity::class.java))
    }
}
