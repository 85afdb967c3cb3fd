package ui.epg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player.url.TimeUtils
import callback.EpgRefreshCallback
import com.tellato.xmedia.elements.live.ElementScheduleInfo
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.LiveActivity
import com.zalsaro.mobile.mobile.adapter.LiveCatchUpAdapter

/**
 * One day page of the live EPG. Day type 1 is a past day, 2 today and 3 a coming day (the
 * LiveCatchUpAdapter modes). A past programme plays as catch-up; today's running programme goes
 * back to live. The callback's default lets the system rebuild a page; LiveActivity drops the
 * rebuilt guide and makes its own.
 */
class EpgDayFragment(private val epgRefreshCallback: EpgRefreshCallback? = null) : Fragment() {

    private var dayType = 2
    private var page = 3
    private var adapter: LiveCatchUpAdapter? = null
    private val schedules = ArrayList<ElementScheduleInfo>()

    fun setDayType(dayType: Int) {
        this.dayType = dayType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_epg_day, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        val catchUpAdapter = LiveCatchUpAdapter(R.layout.item_live_catch_up, requireContext(), schedules, dayType)
        catchUpAdapter.selectedPosition = -1
        catchUpAdapter.setOnItemClickListener { _, _, position -> onScheduleClick(position) }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = catchUpAdapter
        adapter = catchUpAdapter
        return view
    }

    private fun onScheduleClick(position: Int) {
        val host = activity as? LiveActivity ?: return
        val live = livePosition()
        when {
            dayType == 3 || (dayType == 2 && position > live) -> return
            dayType == 2 && position == live -> {
                host.fetchNowLive()
                adapter?.setPlaybackPositions(live)
            }
            else -> {
                host.startPlaybackFromInfo(schedules[position])
                adapter?.setSelectedPosition(position)
            }
        }
        epgRefreshCallback?.onDayRefresh(page, position)
    }

    /** Today's running programme, or -1 on other days. */
    private fun livePosition(): Int {
        if (dayType != 2) return -1
        return schedules.indexOfFirst { TimeUtils.isInRange(it.startTime, it.endTime) }
    }

    /** Drops a catch-up selection: today marks its running programme again. */
    fun refresh() {
        val catchUpAdapter = adapter ?: return
        if (dayType == 2) catchUpAdapter.setPlaybackPositions(livePosition()) else catchUpAdapter.setSelectedPosition(-1)
    }

    fun showSchedules(list: ArrayList<ElementScheduleInfo>, page: Int, isFirstLoad: Boolean) {
        this.page = page
        schedules.clear()
        schedules.addAll(list)
        val catchUpAdapter = adapter ?: return
        if (isFirstLoad) refresh() else catchUpAdapter.notifyDataSetChanged()
    }
}
