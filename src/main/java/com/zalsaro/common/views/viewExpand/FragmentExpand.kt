/*
 * Launch helpers for any Context. When the receiver is not an Activity, such as an application or
 * service context, FLAG_ACTIVITY_NEW_TASK is added, because Android requires that flag to start an
 * activity from outside an activity.
 */
package com.zalsaro.common.views.viewExpand

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

inline fun <reified T : Activity> Context.startActivity() {
    val intent = Intent(this, T::class.java);
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent);
}

/**
 * Like the no-argument version, this one adds the NEW_TASK flag for non-Activity contexts.
 */
inline fun <reified T : Activity> Context.startActivity(bundle: Bundle? = null) {
    val intent = Intent(this, T::class.java);
    bundle?.let { intent.putExtras(it) };
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent);
}
