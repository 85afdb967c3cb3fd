/*
 * Reports whether an active network exists over an accepted transport. The API used is chosen by
 * SDK level: capabilities from API 23, legacy network info before that.
 */
package com.zalsaro.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class NetWorkUtils {
    companion object {
        //isNetConnect（context）方法：传入上下文，返回网络状态（true或false）
        @Suppress("DEPRECATION")
        fun isNetConnect(context: Context): Boolean {
            //首先，使用getSystemService(Context.CONNECTIVITY_SERVICE)获得ConnectivityManager对象的一个实例connectManager。
            val connectManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            var netConnectState = false
            if (Build.VERSION.SDK_INT >= 23) {
                // A missing connectivity service counts as offline.
                if (connectManager == null) return false
                // With no active network or no capabilities, the result is false; any transport
                // other than Wi-Fi, cellular or Ethernet also gives false.
                val actNw = connectManager.getNetworkCapabilities(connectManager.activeNetwork) ?: return false
                netConnectState = when {
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } else {
                val netInfo = connectManager?.activeNetworkInfo
                // On older versions only the Wi-Fi and mobile types count, so Ethernet gives false
                // here.
                netConnectState = if (netInfo != null) netInfo.type == ConnectivityManager.TYPE_WIFI || netInfo.type == ConnectivityManager.TYPE_MOBILE else false
            }
            return netConnectState
        }
    }
}
