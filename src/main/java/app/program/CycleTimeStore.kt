/*
 * Persists one cycle-time object in Hawk under the "cycle_time" key; getCycleTime returns null
 * until saveCycleTime has stored one.
 */
package app.program

import com.orhanobut.hawk.Hawk
import com.zalsaro.network.bean.player.CycleTimeData

class CycleTimeStore {
  companion object {
    /**
     * 获取cycle time
     */
    fun getCycleTime(): CycleTimeData.CycleTime? = Hawk.get("cycle_time", null)

    /**
     * 存储cycle time
     */
    fun saveCycleTime(cycleTime: CycleTimeData.CycleTime) {
      Hawk.put("cycle_time", cycleTime)
    }
  }
}
