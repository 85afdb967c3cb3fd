/*
 * Shows the user id from UserInfoUtils, without its first eight characters, as a small text at
 * changing spots over the view, then hides it for a random five to ten minutes. A fixed list of
 * row and column anchors is built in init. getDisplayPositions hands these out from a shuffled
 * queue that refills once it is drained. showRunnable and hideRunnable post each other on the
 * view, forming an endless cycle started by the post in init. DisplayPosition rewrites the text
 * view's constraint parameters so the text sits at the chosen anchor.
 */
package com.zalsaro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.player.R
import playerbinding.WaterMaskBinding
import java.util.Collections
import java.util.LinkedList

class WaterMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    ConstraintLayout(context, attrs) {

    private val binding =
        DataBindingUtil.inflate<WaterMaskBinding>(
            LayoutInflater.from(context),
            R.layout.view_water_mask, this, true
        )

    /**
     * Holds 16 entries: 10 distinct spots plus a second copy of the six spots in rows 1 to 3.
     */
    private val positions = ArrayList<DisplayPosition>()
    /**
     * Emptied by poll, so an entry is gone once it has been shown or skipped.
     */
    private val displayPositionQueue = LinkedList<DisplayPosition>()

    private val longDisplayMillis = 5000L

    private val shortDisplayMillis = 3000L

    /**
     * Milliseconds from 300000 to 600000 inclusive, which is 5 to 10 minutes between a hide and
     * the next show.
     */
    private val intervalRandom = 300000..600000

    private fun getDisplayPositions(): LinkedList<DisplayPosition> {
        // Refills only when empty, so every entry in positions is used once per round before any
        // repeats, in a new random order each round.
        if (displayPositionQueue.isEmpty()) {
            displayPositionQueue.addAll(positions)
            Collections.shuffle(displayPositionQueue)
        }
        return displayPositionQueue
    }

    private fun hideWaterMark() {
        binding.textView.visibility = View.GONE
        // Each hide schedules the next show, which keeps the cycle going.
        postDelayed(showRunnable, intervalRandom.random().toLong())
    }

    private val hideRunnable = Runnable { hideWaterMark() }

    private val showRunnable = object : Runnable {
        override fun run() {
            // The queue is refilled before the poll, so null only comes back when positions itself
            // is empty.
            val next = getDisplayPositions().poll()
            if (next != null) {
                val textView = binding.textView
                next.applyLayout(textView)
                val userId = UserInfoUtils.getUserInfo()?.userInfo?.userid
                // An id of eight characters or fewer leaves nothing to show, so the show is
                // retried every second. Each retry still uses up one queued position.
                if (userId == null || userId.length <= 8) {
                    binding.textView.visibility = View.GONE
                    this@WaterMaskView.postDelayed(this, 1000)
                } else {
                    binding.textView.visibility = View.VISIBLE
                    // Drops the first eight characters, so a 12-character id shows its last 4.
                    binding.textView.text = userId.substring(8, userId.length)
                    // The text stays 5000 ms at long spots and 3000 ms at short ones. hideRunnable
                    // then hides it and waits the random interval.
                    this@WaterMaskView.postDelayed(hideRunnable, next.getDuration())
                }
            } else {
                binding.textView.visibility = View.GONE
                this@WaterMaskView.postDelayed(this, 1000)
            }
        }

    }

    init {
        var row0 = R.id.row0
        var column0 = R.id.column0
        var column3 = R.id.column3

        // Rows 0 and 4 use the outer columns 0 and 3 with the long duration. The middle rows
        // alternate between the inner and the outer columns with the short duration.
        positions.add(DisplayPosition(row0, column0, longDisplayMillis))
        positions.add(DisplayPosition(row0, column3, longDisplayMillis))

        var row1 = R.id.row1
        var column1 = R.id.column1
        var column2 = R.id.column2

        positions.add(DisplayPosition(row1, column1, shortDisplayMillis))
        positions.add(DisplayPosition(row1, column2, shortDisplayMillis))

        val row2 = R.id.row2

        positions.add(DisplayPosition(row2, column0, shortDisplayMillis))
        positions.add(DisplayPosition(row2, column3, shortDisplayMillis))

        val row3 = R.id.row3

        positions.add(DisplayPosition(row3, column1, shortDisplayMillis))
        positions.add(DisplayPosition(row3, column2, shortDisplayMillis))

        val row4 = R.id.row4

        positions.add(DisplayPosition(row4, column0, longDisplayMillis))
        positions.add(DisplayPosition(row4, column3, longDisplayMillis))

        // 中间各行的位置再添加一次，使其出现得更频繁
        positions.add(DisplayPosition(row1, column1, shortDisplayMillis))
        positions.add(DisplayPosition(row1, column2, shortDisplayMillis))

        positions.add(DisplayPosition(row2, column0, shortDisplayMillis))
        positions.add(DisplayPosition(row2, column3, shortDisplayMillis))

        positions.add(DisplayPosition(row3, column1, shortDisplayMillis))
        positions.add(DisplayPosition(row3, column2, shortDisplayMillis))

        // Starts the show and hide cycle.
        post(showRunnable)
    }

    inner class DisplayPosition(
        val rowId: Int,
        val columnId: Int,
        private val durationMillis: Long,
    ) {

        fun applyLayout(textView: TextView) {
            // Reuses the existing ConstraintLayout params when there are any. Otherwise it starts
            // from new WRAP_CONTENT params.
            var constraintLayoutParam = textView.layoutParams as? ConstraintLayout.LayoutParams
            if (constraintLayoutParam == null) {
                constraintLayoutParam = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
            }
            // Pinning both top and bottom to the row view centres the text vertically on that row.
            constraintLayoutParam.bottomToBottom = rowId
            constraintLayoutParam.topToTop = rowId
            when (columnId) {
                R.id.column0 -> {
                    // Column 0 pins only the start edge and column 3 only the end edge, so the
                    // text hugs the left or right side. The -1 clears the opposite constraint left
                    // over from an earlier position.
                    constraintLayoutParam.startToStart = columnId
                    constraintLayoutParam.endToEnd = -1
                }
                R.id.column3 -> {
                    constraintLayoutParam.startToStart = -1
                    constraintLayoutParam.endToEnd = columnId
                }
                else -> {
                    // Inner columns pin both edges to the same view, which centres the text on it.
                    constraintLayoutParam.startToStart = columnId
                    constraintLayoutParam.endToEnd = columnId
                }
            }

            // Assigning the params again requests a new layout with the new constraints.
            textView.layoutParams = constraintLayoutParam
        }

        fun getDuration(): Long {
            return durationMillis
        }
    }
}
