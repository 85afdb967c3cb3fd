/*
 * Builds the report beans sent about playback. Record builders take a start time in epoch
 * milliseconds, stamp the current time as the end and store the gap in whole seconds. A videoType
 * of "LIVE" or "TIME SHIFT", compared ignoring case, marks the stream as live; any other value
 * gives vod or a "0" timestamp.
 */
package app.program

import com.google.android.exoplayer2.ExoPlaybackException
import com.zalsaro.network.bean.player.Buffers
import com.zalsaro.network.bean.player.CatchUpRecord
import com.zalsaro.network.bean.player.EpgRecord
import com.zalsaro.network.bean.player.PlayerError
import com.zalsaro.network.bean.player.PlayerRecord
import com.zalsaro.network.bean.player.PlayerStatus
import com.zalsaro.network.bean.player.Quality
import com.zalsaro.network.bean.player.TimeShiftRecord

class PlayerRecordFactory {

  companion object {
    /**
     * 判断当前数据是否合法
     */
    @JvmStatic
    fun isQualityValid(quality: Int, currentQualityName: String): Boolean =
      quality > 0 && currentQualityName.isNotEmpty()

    @JvmStatic
    fun isPositionValid(position: Long, currentQualityName: String): Boolean =
      position > 0 && currentQualityName.isNotEmpty()

    /**
     * 创建录播的报告数据
     */
    @JvmStatic
    fun createCatchUpRecord(startTime: Long): CatchUpRecord = CatchUpRecord().apply {
      this.startTime = startTime
      this.endTime = System.currentTimeMillis()
      // Integer division truncates, so a start 65,400 ms before now gives 65 and a start in the
      // future gives a negative value.
      this.playDuration = (((endTime - this.startTime) / 1000).toInt())
    }

    /**
     * 创建EPG的报告数据
     */
    @JvmStatic
    fun createEpgRecord(startTime: Long): EpgRecord = EpgRecord().apply {
      this.startTime = startTime
      this.endTime = System.currentTimeMillis()
      this.playDuration = (((endTime - this.startTime) / 1000).toInt())
    }

    /**
     * 获取错误信息
     */
    fun getErrorMessage(error: ExoPlaybackException): String? {
      // Each branch reads the cause that matches the error type, and TYPE_REMOTE uses the
      // exception's own message. A cause without a message gives null, and any other type gives an
      // empty string.
      return when (error.type) {
        ExoPlaybackException.TYPE_SOURCE -> error.sourceException.message
        ExoPlaybackException.TYPE_RENDERER -> error.rendererException.message
        ExoPlaybackException.TYPE_UNEXPECTED -> error.unexpectedException.message
        ExoPlaybackException.TYPE_REMOTE -> error.message
        else -> ""
      }
    }

    /**
     * 创建Buffers
     */
    fun createBuffers(currentQualityName: String, drmType: String?, bufferCount: Int, videoType: String): Buffers = Buffers(
      0,
      bufferCount,
      if (videoType.equals("LIVE", true) ||
        videoType.equals("TIME SHIFT", true)) System.currentTimeMillis().toString() else "0",
      currentQualityName
    )

    /**
     * 创建异常Report
     */
    @JvmStatic
    fun createPlayerError(
      error: ExoPlaybackException,
      currentQualityName: String,
      drmType: String,
    ): PlayerError {
      drmType.length
      val errorMessage = getErrorMessage(error)
      val extraInfo = if (errorMessage.isNullOrEmpty()) "" else errorMessage
      // A null or empty message becomes "", the error type is sent as its number in string form,
      // and the first and fourth fields are fixed at 0 and "".
      return PlayerError(0, error.type.toString(), extraInfo, "", currentQualityName)
    }

    /**
     * 创建播放记录
     */
    @JvmStatic
    fun createPlayerRecord(
      videoType: String,
      startTime: Long,
      playDuration: Int,
      complete: Int,
      currentQualityName: String,
      drmType: String?,
      bufferCount: Int,
    ): PlayerRecord = PlayerRecord().apply {
      type = if (videoType.equals("LIVE", true) ||
        videoType.equals("TIME SHIFT", true)) "live" else "vod"
      // Times are stored here as decimal strings of epoch milliseconds, while the catch-up, EPG
      // and time-shift records hold them as numbers.
      this.startTime = startTime.toString()
      endTime = System.currentTimeMillis().toString()
      duration = playDuration
      this.complete = complete
      this.quality = currentQualityName
      streamType = "DASH"
      if (drmType != null) {
        this.drmType = 0
      } else {
        this.drmType = 0
      }
      this.bufferCount = (bufferCount)
    }

    /**
     * 创建播放状态
     */
    @JvmStatic
    fun createPlayerStatus(
      videoType: String,
      currentQualityName: String,
      availableBitrate: Int,
      lastClosedCaption: String?,
    ): PlayerStatus {
      lastClosedCaption?.length
      val videoStreamType = if (videoType.equals("LIVE", true)
        || videoType.equals("TIME SHIFT", true)
      ) "live" else "vod"

      // Only the available bitrate, the quality name and the live/vod type carry data; the other
      // fields are fixed empty strings and 0.
      return PlayerStatus("", 0, availableBitrate, "", "", currentQualityName, videoStreamType)
    }

    /**
     * 创建多码流任务
     */
    @JvmStatic
    fun createQuality(qualityName: String, bitrate: Int, videoType: String): Quality =
      Quality(
        if (videoType.equals("LIVE", true) ||
          videoType.equals("TIME SHIFT", true)) System.currentTimeMillis().toString() else "0",
        bitrate,
        qualityName
      )

    /**
     * 创建时移的报告数据
     */
    @JvmStatic
    fun createTimeShiftRecord(startTime: Long): TimeShiftRecord = TimeShiftRecord().apply {
      this.startTime = startTime
      this.endTime = System.currentTimeMillis()
      // Uses the same whole-second gap as the other records, stored as moveWatchDuration.
      this.moveWatchDuration = ((this.endTime - this.startTime) / 1000).toInt()
    }
  }
}
