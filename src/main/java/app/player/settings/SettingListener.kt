/*
 * Callbacks handed to the player settings dialog and menu for speed, quality, play-source and
 * video choices.
 */
package app.player.settings

import com.tellato.xmedia.elements.ElementContentInfo
import com.tellato.xmedia.elements.ElementPlayInfo

interface SettingListener{
    fun onSpeedChanged(speed:Float)
    fun onQualityChanged(qId:Int)
    fun onPlayInfoSelected(playInfo: ElementPlayInfo,retry:Boolean,id:Int)
    fun onVideoSelected(videoInfo: ElementContentInfo.VideoInfo)
    fun onVideoChanged(videoInfo: ElementContentInfo.VideoInfo)
}
