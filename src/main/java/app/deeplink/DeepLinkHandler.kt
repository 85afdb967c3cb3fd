/*
 * Turns incoming deep links into screen navigation through ARouter. There are two entry points.
 * resolveDynamicLink asks Firebase Dynamic Links for a pending link when Play services are
 * available. handleIntent reads either plain string extras or an "extra_str" map string that it
 * rebuilds into a query URI. Both paths fill a FirebaseData from the parameters and pass it to
 * navigateByAction, which picks tablet or mobile routes by device type and then by the type value.
 * Callers learn the message id through MessageCallback, and they are told through DismissCallback
 * when no dynamic link is handled.
 */
package app.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.zalsaro.common.util.DeviceTypeUtils
import com.zalsaro.common.util.LogUtil
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Shared through one eagerly built instance in the companion, and the class holds no fields, so
 * calls from different activities share no state.
 */
class DeepLinkHandler  {

    companion object {

        /**
         * Built once when the companion is loaded; sharedInstance only returns this object.
         */
        private val instance = DeepLinkHandler()

        @JvmStatic
        val sharedInstance: DeepLinkHandler
            get() {
                return instance
            }
    }

    /**
     * Switches on data.paramActionType: "live", "vod" and "activity" each open a route under the
     * tablet or mobile prefix. Any other value opens nothing beyond the home screen that openHome
     * may request. When openHome is true, the home route is launched before the target route.
     */
    private fun navigateByAction(activity: Activity,data: FirebaseData,openHome:Boolean) {
        LogUtil.e(">>>>",data.toString())
        // The device check runs against the given activity on each call, so the same link opens
        // tablet routes on a tablet and mobile routes elsewhere.
        if (DeviceTypeUtils.isTabletDevice(activity)) {


            if (openHome) {
                ARouter.getInstance()
                    .build("/tablet/home_activity")
                    .navigation()
            }
            Log.e(">>>>>>>>>>>>", "fireBaseAction: "+data.paramActionType+" ")
            Log.e(">>>>>>>>>>>>", "fireBaseAction: "+data.assetId+" ")
            when(data.paramActionType){
                "live"->{
                    // The tablet live route takes scheduleId, falling back to assetId, and the
                    // second "type" extra overwrites the first with "live".
                    ARouter.getInstance().build("/tablet/home_activity")
                        .withString("scheduleId", if (TextUtils.isEmpty(data.scheduleId)) data.assetId else data.scheduleId)
                        .withString("channelId", data.channelId)
                        .withString("type", data.type)
                        .withString("type", "live")
                        .addFlags(872415232)
                        .navigation()
                }
                "vod"->{
                    // sort is added as an int only when it parses, so sort "2" adds sort=2 while
                    // sort "abc" adds no sort extra at all.
                    ARouter.getInstance().build("/tablet/vod_detail")
                        .withString("contentId", data.contentId)
                        .apply { data.sort.toIntOrNull()?.let { withInt("sort", it) } }
                        .navigation()
                }

                "activity"->{
                    LogUtil.e("FirebaseUtils", "eventId : " + data.contentId)
                    // A contentId that is empty or not numeric opens no event screen.
                    data.contentId.toIntOrNull()?.let { ARouter.getInstance().build("/tablet/event").withInt("event_id", it).navigation() }
                }
            }
        }else{
            if (openHome) {
                ARouter.getInstance()
                    .build("/mobile/home_activity")
                    .navigation()
            }
            Log.e(">>>>>>>>>>>2", data.paramActionType)
            when(data.paramActionType){
                "live"->{
                    // Mobile live passes scheduleId as given, with no fallback to assetId as on
                    // tablet, so an absent scheduleId arrives as an empty string.
                    ARouter.getInstance().build("/mobile/live").withString("channelId", data.channelId).withString("scheduleId", data.scheduleId).navigation()
                }
                "vod"->{
                    // Here sort travels as a string normalised through Int: "07" becomes "7", and
                    // a non-numeric value becomes an empty string.
                    ARouter.getInstance().build("/mobile/vod_detail").withString("contentId", data.contentId).withString("sort", data.sort.toIntOrNull()?.toString() ?: "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                "activity"->{
                    data.contentId.toIntOrNull()?.let { ARouter.getInstance().build("/mobile/event").withInt("event_id", it).navigation() }
                }
            }
        }
    }

    /**
     * Returns true whenever an extras bundle is present, whatever keys it holds.
     */
    fun hasLinkData( intent: Intent): Boolean
     {
        return if (intent.extras != null) {
            true
        } else intent.getStringExtra("extra_str")?.isNotEmpty() == true

    }
    /**
     * Copies the known query parameters into a fresh FirebaseData, leaving each field at its
     * default when its parameter is absent. Navigation, the message callback and onDataParsed run
     * only when a type parameter exists.
     */
    private fun handleUri(uri: Uri,activity: Activity,openHome:Boolean,messageCallback: MessageCallback?) {
        // getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs
        try {
            // contentId takes assetId when that is non-empty and the contentId parameter
            // otherwise. For example, ?assetId=&contentId=42 gives "42", while
            // ?assetId=7&contentId=42 gives "7".
            val assetId = if (TextUtils.isEmpty(uri.getQueryParameter("assetId")))
                uri.getQueryParameter("contentId")
            else
                uri.getQueryParameter("assetId")

            val paramSort = uri.getQueryParameter("sort")
            val paramChannelId = uri.getQueryParameter("channelId")
            val paramVideoId = uri.getQueryParameter("videoId")
            val paramScheduleId = uri.getQueryParameter("scheduleId")
            // The raw assetId is also kept on its own, because the tablet live route falls back to
            // it when scheduleId is empty.
            val paramAssetId = uri.getQueryParameter("assetId")
            val paramMessageId = uri.getQueryParameter("messageId")
            val paramActionType = uri.getQueryParameter("type")

            LogUtil.e(">>>firebase Uri:", uri.toString())
            val data = FirebaseData()
            if (assetId != null) {
                data.contentId = assetId
            }
            if (paramVideoId != null) {
                data.videoId=paramVideoId
            }
            if (paramChannelId != null) {
                data.channelId=paramChannelId
            }
            if (paramSort != null) {
                data.sort=paramSort
            }
            if (paramScheduleId != null) {
                data.scheduleId=paramScheduleId
            }
            if (paramAssetId != null) {
                data.assetId = paramAssetId
            }

            if (paramMessageId != null) {
                data.messageId= paramMessageId
            }
            if (paramActionType != null) {
                data.type=paramActionType
            }
            // Both type fields get the same value; navigateByAction switches only on
            // paramActionType.
            if (paramActionType != null) {
                data.paramActionType = paramActionType
            }
            // Without a type there is no route to choose, so nothing is navigated and no callback
            // runs.
            if (paramActionType === null) {
                return
            }
            navigateByAction(activity,data,openHome)

            // The callback receives the raw messageId parameter, which may be null, rather than
            // the defaulted data.messageId.
            messageCallback?.onMessageId(paramMessageId)
            onDataParsed(data)
        } catch (e: UnsupportedOperationException) {
        }
    }

    private fun onDataParsed(data: FirebaseData) {
    }

    /**
     * 解析深层链接数据并处理。
     *
     * @param messageCallback 解析消息id回调。
     */

    fun resolveDynamicLink(
        intent:Intent?,
        activity: Activity,
        openHome: Boolean,
        messageCallback: MessageCallback?,
        dismissCallback: DismissCallback?
    )
     {
        val googleAPI = GoogleApiAvailability.getInstance()
        // Without Play services the caller is dismissed at once, and the activity is neither
        // finished nor given the zero transition.
        if (googleAPI.isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) {

            val success = OnSuccessListener<PendingDynamicLinkData?> { pendingDynamicLinkData ->
                if (pendingDynamicLinkData != null) {
                    val link = pendingDynamicLinkData.link
                    // isHierarchical is checked before getQueryParameter, which throws for opaque
                    // URIs. Requiring type here matches handleUri's own early return, so a link
                    // without a type takes the dismiss path instead.
                    if (link != null && link.isHierarchical && link.getQueryParameter("type") != null) {
                        handleUri(link, activity, openHome, messageCallback)
                        // With openHome, handleUri has already launched the home and target
                        // routes, so the launching activity is closed.
                        if (openHome) {
                            activity.finish()
                        }
                    } else {
                        dismissCallback?.onDone()
                        // Passing 0, 0 suppresses the transition animation as the caller is
                        // dismissed.
                        activity.overridePendingTransition(0, 0)
                    }
                } else {
                    dismissCallback?.onDone()
                    activity.overridePendingTransition(0, 0)
                }
            }
            // On failure the activity is finished when openHome is set, whereas a success with no
            // usable link leaves it open.
            val failure = OnFailureListener { _ ->
                dismissCallback?.onDone()
                activity.overridePendingTransition(0, 0)
                if (openHome) {
                    activity.finish()
                }
            }

            val dynamicLink = FirebaseDynamicLinks.getInstance().getDynamicLink( intent!! )
            // Listeners are tied to the activity, so the Task API drops them when that activity
            // stops.
            dynamicLink.addOnSuccessListener( activity, success )
            dynamicLink.addOnFailureListener( activity, failure )
        } else {
            dismissCallback?.onDone()
        }
    }

    /**
     * Reads a link from the intent without Firebase, either from separate string extras or from a
     * single extra_str. Both branches pass openHome as false, so the home screen is never opened
     * from here.
     */
    fun handleIntent(
        intent: Intent?,
        activity:Activity,
        messageCallback: MessageCallback?
    )
     {

        val extraStr = intent?.getStringExtra("extra_str")
        if (TextUtils.isEmpty(extraStr)) {
            if (intent != null){
                if (intent.extras != null) {
                    val paramActionType = intent.getStringExtra("type")
                    val paramContentId = intent.getStringExtra("contentId")
                    val paramSort = intent.getStringExtra("sort")
                    val paramMessageId = intent.getStringExtra("messageId")
                    val paramChannelId = intent.getStringExtra("channelId")
                    val paramScheduleId = intent.getStringExtra("scheduleId")

                    // Without a type extra there is no route, so the method returns before
                    // building data or calling back.
                    if(paramActionType===null){
                        return
                    }
                    val  data = FirebaseData()
                    if (paramContentId != null) {
                        data.contentId=paramContentId
                    }
                    if (paramChannelId != null) {
                        data.channelId=paramChannelId
                    }
                    if (paramSort != null) {
                        data.sort=paramSort
                    }
                    if (paramScheduleId != null) {
                        data.scheduleId=paramScheduleId
                    }

                    if (paramMessageId != null) {
                        data.messageId= paramMessageId
                    }

                    data.type=paramActionType

                    data.paramActionType = paramActionType

                    navigateByAction(activity,data,false)
                    // As in handleUri, the callback gets the raw extra, which may be null.
                    messageCallback?.onMessageId(paramMessageId)
                }
            }

        } else if (extraStr!!.length > 2) {

            // extra_str is read as a map printed like "{k=v, k=v}": ", " becomes "&", the first
            // character is dropped and every "}" is removed. For example, "{type=vod,
            // contentId=5}" becomes "type=vod&contentId=5". Strings of two characters or fewer,
            // such as "{}", never reach this branch.
            val replace = extraStr.replace(", ", "&")
            val substring = replace.substring(1)
            val obj = substring.replace("}", "")
            val sb = StringBuilder()
            // The fixed base only gives Uri.parse a hierarchical URI; handleUri reads nothing but
            // its query parameters.
            sb.append("https://web.uat.portal.example/email?")
            sb.append(obj)
            LogUtil.e("FirebaseUtils", "extra_str:$sb")
            val parse = Uri.parse(sb.toString())
            handleUri(parse,activity,false,messageCallback)
        }
    }


    /**
     * Called after a navigation from either entry point, never when the type is missing.
     */
    interface MessageCallback {
        fun onMessageId(messageId: String?)
    }

    /**
     * Called when no dynamic link is handled, including when Play services are missing or the
     * lookup fails.
     */
    interface DismissCallback {
        fun onDone()
    }

}
