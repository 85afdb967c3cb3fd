/*
 * Runs one-time app startup: it initialises the shared managers, activity-stack tracking, Hawk
 * storage and the network clients, then registers the app modules, the Facebook SDK and the crash
 * handler, and finally applies the stored UI language. The per-launch video traffic flag is reset
 * on every start.
 */
package com.zalsaro

import android.app.Application
import com.facebook.FacebookSdk
import crash.CrashHandler
import com.orhanobut.hawk.Hawk
import com.zalsaro.common.CommonManager
import com.zalsaro.common.util.UserInfoUtils
import app.network.ApiClient
import network.NetworkManager
import core.AppInfo
import core.ViewBindingBase
import startup.StartupInitializer
import setup.SetupHelper
import registry.ComponentRegistry
import extras.ExtrasModule
import plugins.PluginModule
import util.LocaleHelper
import stack.ActivityStackUtils

class TableMainApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        CommonManager.init(this)
        registerActivityLifecycleCallbacks(ActivityStackUtils.CALLBACKS)
        Hawk.init(this).build()

        ApiClient.getInstance().initialize(this)
        NetworkManager.getInstance().init(this)

        //每次开启app，清理每次传入视频的信息
        UserInfoUtils.saveEachTrafficWatchState(false)

        StartupInitializer.init(this)

        ComponentRegistry.create(this)
            .register(AppInfo())
            .register(ExtrasModule())
            .register(PluginModule())
            .register(ViewBindingBase())
            .start()
        FacebookSdk.sdkInitialize(applicationContext)
        CrashHandler.install()

        SetupHelper.init(this)

        // The flag starts out false, so only the first launch stores en_US and marks the language
        // as set; later launches keep whatever language was saved.
        if (!UserInfoUtils.isLanguageChange()) {
            UserInfoUtils.setLanguageIsChange(true)
            UserInfoUtils.saveUserLanguage("en_US")
        }
        // This runs on every launch, after the default above, so the locale always matches the
        // stored value.
        LocaleHelper.setAppLanguage(this, UserInfoUtils.getUserLanguage())

    }
}
