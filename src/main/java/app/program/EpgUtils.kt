/*
 * Turns a channel's EPG schedule list into Program entries for a playback window. Parsed times
 * decide where the window opens and closes, and getDurationSeconds fills each duration.
 */
package app.program

import com.zalsaro.common.util.DateUtils
import com.zalsaro.common.util.EpgTimeUtils
import com.zalsaro.network.bean.ChannelEpgListData
import com.zalsaro.network.bean.player.Program

class EpgUtils {

  companion object {
    @JvmField
    val TAG: String = EpgUtils::class.java.simpleName

    /**
     * 返回持续时间
     *
     * @param startTime start time
     * @param endTime end  time
     * @return 持续时间（second）
     */
    fun getDurationSeconds(startTime: String, endTime: String): Int {
      // Parsed values are divided by 1000 and truncated, so a 30-minute slot gives 1800; an end
      // earlier than the start gives a negative count.
      val mEndTimeLong: Long = EpgTimeUtils.getCurDateToLong(endTime)
      val mBeginTimeLong: Long = EpgTimeUtils.getCurDateToLong(startTime)
      return ((mEndTimeLong - mBeginTimeLong) / 1000).toInt()
    }

    /**
     * 构建Program
     */
    fun buildPrograms(list: List<ChannelEpgListData.Schedule>, startLogTime: Long, channelTime: Long): List<Program> {
      val mPrograms: MutableList<Program> = ArrayList()
      if (list.isEmpty()) return mPrograms
      // Set by the first schedule whose end lies after startLogTime. Schedules before it are
      // skipped, and later ones are only considered once it is set.
      var isLoadPlayInfo = false
      for (i in list.indices) {
        if (!isLoadPlayInfo && isBefore(list[i].endTime, startLogTime)) {//需要在start之后
          isLoadPlayInfo = true
          mPrograms.add(
            Program(
              list[i].scheduleId,
              getDurationSeconds(
                list[i].startTime,
                list[i].endTime
              ),
              list[i].date,
              DateUtils.convertTimeToLong(list[i].startTime, "HH:mm"),
              DateUtils.convertTimeToLong(list[i].endTime, "HH:mm")
            )
          )
          continue
        }
        if (isLoadPlayInfo) {
          // Stops at the first later schedule that starts after channelTime. A schedule that
          // starts before channelTime but ends after it is skipped without ending the loop.
          // Example: startLogTime 10:05, channelTime 11:30 and slots 10:00–11:00, 11:00–11:30 and
          // 11:30–12:00 give the first two slots.
          if (isBefore(list[i].startTime, channelTime)) {//需要在channelTime之前
            break
          }
          if (!isBefore(list[i].endTime, channelTime)) {//需要在channelTime之前结束
            mPrograms.add(
              Program(
                list[i].scheduleId,
                getDurationSeconds(
                  list[i].startTime,
                  list[i].endTime
                ),
                list[i].date,
                DateUtils.convertTimeToLong(
                  list[i].startTime,
                  "HH:mm"
                ),
                DateUtils.convertTimeToLong(list[i].endTime, "HH:mm")
              )
            )
          }
        }
      }
      return mPrograms
    }

    /**
     * True when the parsed time is strictly later than the reference; equal times give false.
     */
    fun isBefore(mEndTime: String?, startLogTime: Long): Boolean {
      //目标时间是否在startLogTime之后
      val startTimeLong: Long = EpgTimeUtils.getCurDateToLong(mEndTime)
      return startLogTime < startTimeLong
    }
  }
}
