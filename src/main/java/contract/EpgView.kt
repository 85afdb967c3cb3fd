/*
 * Takes one day's schedule for a channel, with the day and first-load flag echoed from the
 * request.
 */
package contract

import com.tellato.xmedia.elements.live.ElementScheduleInfo

interface EpgView {
    fun showSchedule(day: Int, channelId: String, schedules: ArrayList<ElementScheduleInfo>, isFirstLoad: Boolean)
}
