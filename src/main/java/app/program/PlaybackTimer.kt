/*
 * Process-wide elapsed-seconds counter. obtain returns one lazily created instance, startTimer
 * adds one second per 1000 ms tick, stopTimer pauses and keeps the count, and reset also zeroes
 * it.
 */
package app.program

import com.zalsaro.common.util.TimerCountDownUtils

class PlaybackTimer {

  companion object {
    @Volatile
    private var instance: PlaybackTimer? = null

    @JvmStatic
    fun obtain(): PlaybackTimer = instance ?: synchronized(this) {
      instance ?: PlaybackTimer().also { instance = it }
    }
  }

  private var timer: TimerCountDownUtils? = null
  private var countSeconds: Int = 0

  /**
   * 已经计时的秒数
   */
  fun getElapsedSeconds(): Int = countSeconds

  /**
   * 停止计时
   */
  fun stopTimer() {
    timer?.cancel()
    timer = null
  }

  /**
   * 重置计时
   */
  fun reset() {
    timer?.cancel()
    timer = null
    countSeconds = 0
  }

  /**
   * 开始计时
   */
  fun startTimer() {
    timer?.cancel()
    timer = TimerCountDownUtils().apply {
      // Runs for at most 86,400,000 ms (24 hours). The count is not cleared here, so calling start
      // after stop resumes counting.
      this.runTimer(86400000L, 1000L, {}, { countSeconds += 1 })
    }
  }
}
