/*
 * Shows a seven-day programme guide for one channel as a ViewPager with custom tabs, where tab
 * index 3 is today and the day offset sent to the presenter is the tab index minus 3. Selecting a
 * tab points dayFragment at that page and calls loadDaySchedule. That method hands a cached list
 * to the page, or asks EpgPresenter, whose answer comes back through showSchedule and fills the
 * cache. The firstLoad flag travels with each load and is cleared afterwards. A time broadcast
 * receiver, registered in onResume and unregistered in onPause, reloads the day while the host
 * LiveActivity is playing live.
 */
package ui.epg

import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.adapter.FragmentTitledPagerAdapter
import app.detail.LiveTagInfo
import app.player.url.TimeUtils
import callback.EpgRefreshCallback
import com.google.android.material.tabs.TabLayout
import com.tellato.xmedia.elements.live.ElementScheduleInfo
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.LiveActivity
import com.zalsaro.common.broadcast.RefreshReceiver
import contract.EpgPresenter
import contract.EpgView
import player.DensityUtil
import ui.base.BaseMvpFragment

/**
 * The channel's guide. The default channel lets the system rebuild the page; LiveActivity drops
 * the rebuilt one and makes its own.
 */
class EpgFragment(private val channelId: String = "") : BaseMvpFragment<EpgView, EpgPresenter>(), EpgView {
    companion object {
    }


    private val fragments = ArrayList<Fragment>()
    private val dates = ArrayList<LiveTagInfo>()
    /**
     * Cached schedules keyed by day offset from today (-3 to 3), not by tab position; written by
     * showSchedule and read by loadDaySchedule.
     */
    private val schedulesByDay = HashMap<Int, ArrayList<ElementScheduleInfo>>()

    private var dayFragment: EpgDayFragment? = null
    private lateinit var epgReceiver: RefreshReceiver
    private lateinit var adapter: FragmentTitledPagerAdapter
    private lateinit var epgRefreshCallback: EpgRefreshCallback

    /**
     * Refresh status per tab position; every entry starts at -1, and updateDayRefreshStatus keeps
     * only the reported day's status.
     */
    val dayIndexMap = HashMap<Int, Int>()
    /**
     * Stays -1 until the first tab selection, so a load before that would look up day offset -4.
     */
    private var selectedTab = -1
    /**
     * Passed along with a load and then cleared by loadDaySchedule, so only the first load after
     * creation, a reset or a time tick carries true.
     */
    private var firstLoad = true
    /**
     * Set by resetToToday so that the next selection of the today tab (index 3) forces firstLoad
     * back to true once.
     */
    private var pendingToday = false

    private val view_pager: ViewPager get() = rootView.findViewById(R.id.view_pager)
    private val tab_layout: TabLayout get() = rootView.findViewById(R.id.tab_layout)

    override fun onFirstVisible() {
        super.onFirstVisible()
        // The callback must exist before initPager, because every EpgDayFragment is built with it;
        // reading the lateinit field earlier would throw.
        createEpgRefreshCallback()
        initPager()
    }

    override fun createPresenter(): EpgPresenter {
        return EpgPresenter(context)
    }

    /**
     * Reloads the currently selected day as a first load; pendingToday also marks the next
     * selection of tab 3 as a first load.
     */
    fun resetToToday() {
        firstLoad = true
        pendingToday = true
        loadDaySchedule()
    }

    private fun initPager() {
        // For index 0 the offset is 0 - 3 = -3, so the page is dated three days ago with day type
        // 1. Index 3 is today with type 2, and indexes 4 to 6 are the next three days with type 3.
        for (index in 0 until 7) {
            val fragment = EpgDayFragment(epgRefreshCallback)
            when {
                3 == index -> {
                    fragment.setDayType(2)
                }
                3 > index -> {
                    fragment.setDayType(1)
                }
                else -> {
                    fragment.setDayType(3)
                }
            }
            fragments.add(fragment)
            dayIndexMap[index] = -1
            dates.add(LiveTagInfo().also { liveDayInfo ->
                liveDayInfo.label = TimeUtils.formatDaysFromToday(index - 3, "dd/MM")
                // The tab's weekday name comes from the same offset, formatted as yyyy-MM-dd for
                // TimeUtils.getWeekday, while label holds the short dd/MM form.
                liveDayInfo.code =
                    TimeUtils.getWeekday(TimeUtils.formatDaysFromToday(index - 3, "yyyy-MM-dd"), context)
            })
        }
        adapter = FragmentTitledPagerAdapter(childFragmentManager, fragments, dates)
        view_pager.adapter = adapter
        view_pager.offscreenPageLimit = 0
        // The tabs are created here from the adapter's pages, so setupTabLayout has to run after
        // this to find tabs 0 to 6.
        tab_layout.setupWithViewPager(view_pager)

        setupTabLayout()
    }

    /**
     * The reporting day keeps its status; every other page is reset to -1 and told to refresh.
     */
    fun updateDayRefreshStatus(day: Int, status: Int) {
        for (index in fragments.indices) {
            if (index == day) {
                dayIndexMap[index] = status
            } else {
                dayIndexMap[index] = -1
                (fragments[index] as EpgDayFragment).refresh()
            }
        }
    }

    /**
     * Example: tab 5 gives offset 2. A cached list for that offset goes straight to the selected
     * page; otherwise the request result arrives later in showSchedule.
     */
    fun loadDaySchedule() {
        val schedules = schedulesByDay[selectedTab - 3]
        if (schedules != null) {
            dayFragment!!.showSchedules(schedules, view_pager.currentItem, firstLoad)
        } else {
            presenter.requestSchedule(channelId, selectedTab - 3, firstLoad)
        }
        firstLoad = false
    }

    fun createEpgRefreshCallback() {
        epgRefreshCallback = object : EpgRefreshCallback{
            override fun onDayRefresh(day: Int, status: Int) {
                updateDayRefreshStatus(day, status)
            }

        }
    }
    fun setupTabLayout() {
        for (index in 0 until 7) {
            tab_layout.getTabAt(index)?.let { tab ->
                val tabLayout = LayoutInflater.from(tab_layout.context)
                    .inflate(R.layout.program_schdule_menu_item, tab_layout, false)
                // With d = 16dp converted to pixels, left and right padding become -d, top becomes
                // +d and bottom becomes 0.
                val padding = -DensityUtil.dp2px(context, 16F)
                tabLayout.setPadding(padding, -padding, padding, 0)

                tab.customView = tabLayout
                val weekText = tabLayout.findViewById<TextView>(R.id.tab_week)
                val monthText = tabLayout.findViewById<TextView>(R.id.tab_date)
                weekText.setSingleLine(true)
                monthText.setSingleLine(true)
                monthText.ellipsize = TextUtils.TruncateAt.END
                weekText.ellipsize = TextUtils.TruncateAt.END
                weekText.text = dates[index].code
                monthText.text = dates[index].label
            }
        }

        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { currentTab ->
                    selectedTab = currentTab.position
                    // dayFragment must be set before loadDaySchedule below, which uses it without
                    // a null check on the cached path.
                    dayFragment = fragments[selectedTab] as EpgDayFragment
                    val weekText = currentTab.customView?.findViewById<TextView>(R.id.tab_week)
                    val monthText = currentTab.customView?.findViewById<TextView>(R.id.tab_date)
                    weekText?.isSelected = true
                    monthText?.isSelected = true
                    view_pager.currentItem = selectedTab
                    // pendingToday is used up only by the today tab, so selecting other days
                    // leaves it waiting.
                    if (selectedTab == 3 && pendingToday) {
                        pendingToday = false
                        firstLoad = true
                    }
                    loadDaySchedule()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { currentTab ->
                    currentTab.customView?.let { customView ->
                        val weekText = customView.findViewById<TextView>(R.id.tab_week)
                        val monthText = customView.findViewById<TextView>(R.id.tab_date)
                        weekText.isSelected = false
                        monthText.isSelected = false
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // The listener is already attached, so this selection runs onTabSelected, which sets
        // selectedTab and dayFragment and loads today's schedule.
        tab_layout.getTabAt(3)?.select()
    }

    /**
     * ACTION_TIME_TICK arrives every minute, so while resumed the guide may reload once a minute
     * and on a date change.
     */
    fun registerTimeReceiver() {
        epgReceiver = RefreshReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_TIME_TICK)
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED)
        activity?.registerReceiver(epgReceiver, intentFilter)
        epgReceiver.onTimeChangeListener = object : RefreshReceiver.OnTimeChangeListener {
            override fun onTimeChange() {
                refreshOnResume()
            }
        }
    }

    override fun createViewLayoutId(): Int {
        return R.layout.fragment_live_epg_container
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        activity?.unregisterReceiver(epgReceiver)
    }

    override fun onResume() {
        super.onResume()
        registerTimeReceiver()
    }

    /**
     * Does nothing unless the host is a LiveActivity that is currently playing live.
     */
    private fun refreshOnResume() {
        val hostActivity = activity as? LiveActivity ?: return
        if (!hostActivity.isPlayingLive()) return
        firstLoad = true
        loadDaySchedule()
    }

    /**
     * Every response is cached, but only the one for the day still selected is shown, so a late
     * answer for a day the user has left is stored and not displayed.
     */
    override fun showSchedule(
        day: Int,
        channelId: String, schedules: ArrayList<ElementScheduleInfo>, isFirstLoad: Boolean) {
        schedulesByDay[day] = schedules
        if (day == selectedTab - 3) {
            dayFragment?.showSchedules(schedules, view_pager.currentItem, isFirstLoad)
        }
    }
}
