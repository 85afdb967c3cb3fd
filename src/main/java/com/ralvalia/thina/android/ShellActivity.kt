/*
 * Sends the launch on to a tablet or phone splash screen, chosen by device type, and then closes
 * itself with no transition. Incoming extras are passed on only when the "extra_str" string extra
 * is missing or empty.
 */
package com.ralvalia.thina.android

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ralvalia.thina.android.R
import com.zalsaro.activity.TabletSplashActivity
import com.zalsaro.common.util.DeviceTypeUtils
import com.zalsaro.mobile.activity.SplashActivity

class ShellActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shell)

        // This stays null unless the extras are forwarded, and then the splash intent carries no
        // extras. TextUtils.isEmpty is true for null, and a null intent also yields null extras.
        var bundle: Bundle? = null
        if (TextUtils.isEmpty(intent?.getStringExtra("extra_str"))) {
            bundle = intent?.extras
        }
        if (DeviceTypeUtils.isTabletDevice(this)) {
            val intent = Intent(this, TabletSplashActivity::class.java)
            bundle?.let {
                intent.putExtras(it)
            }
            startActivity(intent)
        } else {
            val intent = Intent(this, SplashActivity::class.java)
            bundle?.let {
                intent.putExtras(it)
            }
            startActivity(intent)
        }
        overridePendingTransition(0, 0)
        // Finishing right after startActivity keeps this screen out of the back stack.
        finish()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The flags are set again each time focus returns, which keeps the view edge-to-edge and
        // fullscreen with the bars hidden. Sticky immersive mode lets bars the user swipes in hide
        // again.
        if (hasFocus) {
            val decorView = window.decorView
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }
}
