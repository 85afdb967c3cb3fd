/*
 * Holds the cast device list, the selected device and the connection state as observable values,
 * and reset() sets all three back to null. PlaybackController calls reset() on every pay channel
 * change.
 */
package app.cast.playback

import app.common.state.CastConnectionState
import com.tellato.cast.bean.framework.RouterDevice
import com.zalsaro.common.util.FilterDuplicateValueLiveData

class CastStateHolder {
    val deviceList = FilterDuplicateValueLiveData<List<RouterDevice>?>()
    val selectedDevice = FilterDuplicateValueLiveData<RouterDevice?>()
    val sessionState = FilterDuplicateValueLiveData<CastConnectionState?>(null)

    fun reset() {
        deviceList.value = null
        selectedDevice.value = null
        sessionState.value = null
    }
}
