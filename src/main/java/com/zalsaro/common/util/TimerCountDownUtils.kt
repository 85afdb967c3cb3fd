package com.zalsaro.common.util

import android.os.CountDownTimer

class TimerCountDownUtils {

    private var timer: CountDownTimer? = null

    fun cancel() {
        timer?.let {
            it.cancel()
            timer = null
        }
    }

    /**
     * Duration is in seconds and the interval in milliseconds; 10 with the default gives ten ticks
     * of 1000 ms.
     */
    fun runTimer(
        timerSecond: Long,
        timerInterval: Long = 1000,
        timerFinish: () -> Unit,
        timerTick: (Long) -> Unit
    ) {
        // Starting again cancels an earlier running timer before the field is overwritten.
        cancel()
        timer = object : CountDownTimer(timerSecond * 1000, timerInterval) {
            override fun onFinish() {
                timerFinish()
                // Inside this object cancel() is CountDownTimer's own, so the stored timer stays set.
                cancel()
            }

            override fun onTick(millisUntilFinished: Long) {
                timerTick(millisUntilFinished)
            }
        }.start()
    }
}
