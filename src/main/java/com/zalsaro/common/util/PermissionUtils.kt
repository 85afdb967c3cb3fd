package com.zalsaro.common.util

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Checks and requests a group of runtime permissions, telling the caller whether all are granted,
 * some were refused, or some were refused with "don't ask again" (or never asked yet).
 */
object PermissionUtils {

    interface PermissionCheckCallBack {
        fun onHasPermission()

        fun onUserHasAlreadyTurnedDown(vararg permission: String)

        fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String)
    }

    /**
     * Granted state is read fresh on each call, and only the ungranted permissions are passed on.
     */
    private fun deniedPermissions(activity: Activity, permissions: Array<String>) =
        permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()

    /**
     * Before any request the system gives no rationale, so a first check reports "don't ask".
     */
    fun checkMorePermissions(activity: Activity, permissions: Array<String>, callBack: PermissionCheckCallBack) {
        val denied = deniedPermissions(activity, permissions)
        when {
            denied.isEmpty() -> callBack.onHasPermission()
            // One permission with a rationale puts the whole denied group in the refused case.
            denied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
                callBack.onUserHasAlreadyTurnedDown(*denied)
            else -> callBack.onUserHasAlreadyTurnedDownAndDontAsk(*denied)
        }
    }

    fun requestMorePermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        // Asks only for those still denied; results reach the activity's
        // onRequestPermissionsResult with requestCode.
        ActivityCompat.requestPermissions(activity, deniedPermissions(activity, permissions), requestCode)
    }

    /**
     * After a request: a refused permission without a rationale was refused with "don't ask again".
     */
    fun onRequestMorePermissionsResult(activity: Activity, permissions: Array<String>, callBack: PermissionCheckCallBack) {
        val denied = deniedPermissions(activity, permissions)
        when {
            denied.isEmpty() -> callBack.onHasPermission()
            // Conversely, one permission without a rationale puts the whole group in the don't-ask
            // case.
            denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
                callBack.onUserHasAlreadyTurnedDownAndDontAsk(*denied)
            else -> callBack.onUserHasAlreadyTurnedDown(*denied)
        }
    }
}
