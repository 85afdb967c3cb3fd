/*
 * Reified Activity extensions that build an explicit Intent to T and copy an optional Bundle into
 * its extras. The Intent is then started either normally or for a result.
 */
package com.zalsaro.common.views.viewExpand

import android.app.Activity
import android.content.Intent
import android.os.Bundle

inline fun <reified T : Activity> Activity.startActivity(bundle: Bundle? = null, finish: Boolean? = false) {
    val intent = Intent(this, T::class.java);
    bundle?.let { intent.putExtras(it) };
    startActivity(intent)
    // Because finish is nullable, only an explicit true closes the calling Activity, and only
    // after the new one has been started.
    if (finish == true) {
        finish()
    }
}

/**
 * The request code is returned to the caller's onActivityResult when T finishes.
 */
inline fun <reified T : Activity> Activity.startActivity(requestCode: Int) {
    val intent = Intent(this, T::class.java);
    startActivityForResult(intent, requestCode)
}

inline fun <reified T : Activity> Activity.startActivity(bundle: Bundle? = null, requestCode: Int) {
    val intent = Intent(this, T::class.java);
    bundle?.let { intent.putExtras(it) };
    startActivityForResult(intent, requestCode)
}

inline fun <reified T : Activity> Activity.startActivity(bundle: Bundle? = null) {
    val intent = Intent(this, T::class.java);
    bundle?.let { intent.putExtras(it) };
    startActivity(intent)
}
