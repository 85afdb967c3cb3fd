/*
 * Keeps one PlayerSettingDialog for full screen and one AdapterHolder for the normal layout,
 * sharing the same settings data and listener. show creates each on first use, refreshes both with
 * the stream type and data, and links them to each other. It does not make either visible.
 * setFullScreen then shows one and hides the other, and the same flag decides which of them
 * getCurrentSetting reads.
 */
package app.player.settings

import android.content.Context
import com.zalsaro.mobile.mobile.widget.dialogs.setting.PlayerSettingDialog
import player.model.PlaySourceInfo

class PlayerSettingController {

    private var isFullScreen:Boolean = false
    var settingMenu: AdapterHolder? = null
    var settingDialog: PlayerSettingDialog? = null

    fun dismiss() {
        settingDialog?.hide()
        settingMenu?.dismiss()
    }

    fun show(
        settingData: PlaySourceInfo,
        context: Context,
        videoType: String,
        onSettingClickListener: SettingListener
    ) {
        if (settingDialog == null) {
            settingDialog = PlayerSettingDialog(context)
            // The listener is attached only on creation, so a different listener passed to a later
            // show is ignored.
            settingDialog?.setListener(onSettingClickListener)
        }
        settingDialog?.setLiveMode(videoType)
        settingDialog?.setSettingData(settingData)

        if (settingMenu == null) {
            settingMenu = AdapterHolder(context)
            settingMenu?.setListener(onSettingClickListener)
        }
        settingMenu?.setStreamType(videoType)
        settingMenu?.setSettingData(settingData)

        settingDialog?.setAdapters(settingMenu)
        settingMenu?.setSettingDialog(settingDialog)
    }

    fun getCurrentSetting(): String? {
        return if(isFullScreen){
            settingDialog?.firstTrackSn
        }else{
            settingMenu?.trackSn
        }
    }



    /**
     * Refreshes existing instances only; before the first show it does nothing.
     */
    fun update(
        videoType: String,
        settingData: PlaySourceInfo,
    ) {
        settingMenu?.setStreamType(videoType)
        settingMenu?.setSettingData(settingData)
        settingDialog?.setLiveMode(videoType)
        settingDialog?.setSettingData(settingData)
    }

    fun setFullScreen(isFullScreen: Boolean) {
        this.isFullScreen = isFullScreen
        if (isFullScreen) {
            settingMenu?.dismiss()
            settingDialog?.show()
        } else {
            settingDialog?.hide()
            settingMenu?.show()
        }
    }
}
