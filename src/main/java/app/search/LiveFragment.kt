/*
 * Drives a tablet live-TV screen with a player, a row of categories, a row of channels and seven
 * date tabs over a pager of EpgFragment guide pages. initView sets up the player controller and
 * then builds the channel list, category list, pager and tabs in that order, and each builder
 * sends a HomeViewModel request. Results come back through the observers in startObserve: a
 * channel list picks a channel, a channel detail binds it to the player and asks for its guide,
 * and a guide response fills the page on screen. Channel clicks, tab selections and updateSearch
 * all share currentChannelId, firstLoad and epgListMap with those observers.
 */
package app.search

import android.content.Intent
import android.graphics.Typeface
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.zalsaro.adapter.liveFragment.CategoryAdapter
import com.zalsaro.adapter.liveFragment.ChannelAdapter
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.util.dpInt
import com.zalsaro.common.views.adapterItemDecoration.TabletLinerItemDecoration
import com.zalsaro.home.R
import com.zalsaro.network.bean.CategoryListData
import com.zalsaro.network.bean.ChannelDetailInfo
import com.zalsaro.network.bean.ChannelListData
import com.zalsaro.network.bean.EpgTimeData
import com.zalsaro.network.viewModel.HomeViewModel
import com.zalsaro.tablet_login.LoginActivity
import app.databinding.ChannelDetailBaseBinding
import app.player.url.TimeUtils
import app.player2.LivePlayerController
import app.search3.DatePagerAdapter
import color.ColorUtil

class LiveFragment : BaseVMFragment<HomeViewModel, ChannelDetailBaseBinding>() {


    private lateinit var channelAdapter: ChannelAdapter
    private lateinit var categoryAdapter: CategoryAdapter
    /**
     * True until a channel list response has auto-selected its first channel, or until a click or
     * updateSearch picks one; after that, responses go through selectChannelPosition.
     */
    private var firstLoad = true
    private lateinit var epgViewPagerAdapter: DatePagerAdapter
    private lateinit var fragmentList: MutableList<EpgFragment>
    /**
     * Weekday and date labels for the seven tabs, in the same order as fragmentList; initTabs
     * reads them by tab index.
     */
    private lateinit var fragmentEpgTimeList: MutableList<EpgTimeData>
    /**
     * Latest channel detail response; the favourites checkbox takes its scheduleId and sends
     * nothing while this is null.
     */
    private var channelDetailInfo: ChannelDetailInfo? = null
    override fun initVM(): HomeViewModel = HomeViewModel()

    private lateinit var playAuthController: LivePlayerController

    /**
     * Its value is read only during setup: it seeds the first category and channel requests and
     * the ChannelAdapter, and the categoryList observer parses it as the id of the all-channels
     * entry.
     */
    val keywordLiveData = MutableLiveData<String>()

    private var searchKeyword: String? = null
    /**
     * Channel to highlight and play, 0 until one is picked; the channelDetail observer requests
     * the guide for this id.
     */
    private var currentChannelId: Int = 0

    companion object {
        /**
         * Kept in the companion, so one value is shared by every instance and read through
         * isTimeShift2 without a fragment reference; each channel detail response overwrites it.
         */
        private var timeShift = false

        fun isTimeShift2(): Boolean {
            return timeShift
        }
    }

    override fun createViewLayoutId(): Int = R.layout.tablet_fragment_live

    /**
     *  Horizontal category list; the favourites entry uses id -1.
     */
    private fun initCategoryRecycler() {

        categoryAdapter = CategoryAdapter()

        dataBinding.categoryRecyclerView.addItemDecoration(
            TabletLinerItemDecoration(12f.dpInt, 24f.dpInt, true)
        )

        val lm = LinearLayoutManager(context)
        lm.orientation = LinearLayoutManager.HORIZONTAL
        dataBinding.categoryRecyclerView.layoutManager = lm
        dataBinding.categoryRecyclerView.adapter = categoryAdapter
        categoryAdapter.setOnItemClickListener { _, _, position ->

            with(categoryAdapter) {
                val item = categoryAdapter.data[position]
                val categoryId = item.categoryId
                // Favourites use their own request; any other id, including the all-channels entry
                // added by the categoryList observer, goes to fetchChannelList as a string.
                if (categoryId == -1) {
                    viewModel.fetchFavoritesList()
                } else {
                    viewModel.fetchChannelList(categoryId.toString())
                }
                categoryAdapter.setSelectedPosition(position)
            }
        }
        // A null keyword is sent as an empty string.
        viewModel.fetchCategoryList(
            keywordLiveData.value ?: ""
        )
    }

    /**
     *  全部列表channel
     */
    private fun initChannelRecycler() {
        // The adapter gets the keyword value present at setup; later changes to keywordLiveData
        // don't reach it.
        channelAdapter = ChannelAdapter(keywordLiveData.value ?: "")
        dataBinding.recyclerView.addItemDecoration(
            TabletLinerItemDecoration(12f.dpInt, 24f.dpInt, true)
        )

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        dataBinding.recyclerView.layoutManager = linearLayoutManager
        dataBinding.recyclerView.adapter = channelAdapter
        dataBinding.recyclerView.itemAnimator = null
        viewModel.fetchChannelList(keywordLiveData.value ?: "")
        channelAdapter.setOnItemClickListener { _, _, position ->
            this.epgListMap.clear()
            channelAdapter.refreshPreviousItem()
            channelAdapter.setSelectedPosition(position)
            val item = channelAdapter.data[position]

            // The listener is detached while the selection and channel id change and reattached
            // before tab 3 is selected. If tab 3 is already selected, select() only reaches the
            // empty onTabReselected, and the guide comes from the channelDetail observer instead.
            dataBinding.tabLayout.removeOnTabSelectedListener(tabListener)
            // A picked channel is kept: the next channel list response selects currentChannelId
            // instead of auto-selecting its first channel.
            firstLoad = false
            // Detail is requested by scheduleId, while currentChannelId and the player take
            // channelId.
            viewModel.fetchChannelDetailInfo(item.scheduleId)
            currentChannelId = item.channelId
            playAuthController.setChannelIdFromInt(item.channelId)
            dataBinding.tabLayout.addOnTabSelectedListener(tabListener)
            dataBinding.tabLayout.getTabAt(3)?.select()

            refreshFragments()
        }
    }

    private fun initTabs() {
        // setupWithViewPager has already made one tab per page, so tabs 0 to 6 exist; this needs
        // initEpgViewPager to have run first.
        for (i in 0..6) {
            val tab = dataBinding.tabLayout.getTabAt(i)
            tab?.setCustomView(R.layout.tablet_tablayout_item_date)
            val weekView = tab?.customView!!.findViewById<TextView>(R.id.tab_week)
            val dateView = tab.customView!!.findViewById<TextView>(R.id.tab_date)
            weekView.text = fragmentEpgTimeList[i].week
            dateView.text = fragmentEpgTimeList[i].date
        }
        dataBinding.tabLayout.addOnTabSelectedListener(tabListener)
        dataBinding.tabLayout.getTabAt(3)?.select()
    }


    /**
     * Maps page index to a loaded flag: a key appears once a guide response arrives while that
     * page is on screen, and onTabSelected requests a guide only for pages without one.
     */
    private lateinit var epgListMap: LinkedHashMap<Int, Boolean>


    /**
     * One EPG page per day from three days back to three days ahead; page 3 is today.
     */
    private fun initEpgViewPager() {
        epgListMap = LinkedHashMap()
        fragmentList = ArrayList()
        fragmentEpgTimeList = ArrayList()

        for (i in 0..6) {
            val epgFragment = EpgFragment()
            epgFragment.setLivePlayAuthController(playAuthController)
            epgFragment.setViewpagerPosition(i)
            fragmentList.add(epgFragment)
            // Example: i = 0 gives the date three days before today as dd/MM, and the weekday
            // comes from that same day in yyyy-MM-dd form.
            val dateDate = TimeUtils.formatDaysFromToday(i - 3, "dd/MM")
            val week =
                TimeUtils.getWeekday(TimeUtils.formatDaysFromToday(i - 3, "yyyy-MM-dd"), context)
            val fragmentEpgTimeData = EpgTimeData(dateDate, week)
            fragmentEpgTimeList.add(fragmentEpgTimeData)
        }
        epgViewPagerAdapter =
            DatePagerAdapter(childFragmentManager, fragmentList, fragmentEpgTimeList.map { it.date })
        // A limit of 7 covers all seven pages, so every EpgFragment stays alive and can take
        // schedule data while off screen.
        dataBinding.viewPager.offscreenPageLimit = 7
        dataBinding.viewPager.adapter = epgViewPagerAdapter
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
    }


    /**
     * Built at construction, before the binding exists; dataBinding and channelAdapter are touched
     * only inside the callbacks.
     */
    private val tabListener: TabLayout.OnTabSelectedListener = createTabListener()

    private fun createTabListener(): TabLayout.OnTabSelectedListener {
        return object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab!!.customView!!.findViewById<TextView>(R.id.tab_week)
                    .setTextColor(ColorUtil.getColor(activity!!, R.color.theme_color))
                tab.customView!!.findViewById<TextView>(R.id.tab_date)
                    .setTextColor(ColorUtil.getColor(activity!!, R.color.theme_color))
                dataBinding.viewPager.currentItem = tab.position
                val selectedPosition = channelAdapter.getSelectedPosition()
                if (channelAdapter.data.isNullOrEmpty()) {
                    return
                }
                val item = channelAdapter.data[selectedPosition]
                val channelId = item.channelId
                if (epgListMap[dataBinding.viewPager.currentItem] == null) {
                    // The day offset is page minus 3: page 5 asks for two days ahead, page 0 for
                    // three days back.
                    viewModel.fetchChannelEpg(channelId, dataBinding.viewPager.currentItem - 3)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab!!.customView!!.findViewById<TextView>(R.id.tab_week).setTextColor(
                    ColorUtil.getColor(
                        activity!!,
                        R.color.skin_color_live_tab_normal
                    )
                )
                tab.customView!!.findViewById<TextView>(R.id.tab_week)
                    .typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tab.customView!!.findViewById<TextView>(R.id.tab_date).setTextColor(
                    ColorUtil.getColor(
                        activity!!,
                        R.color.skin_color_live_tab_normal
                    )
                )
                tab.customView!!.findViewById<TextView>(R.id.tab_date)
                    .typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }
    }

    /**
     * 搜索后需要更新数据
     */
    fun updateSearch(keyword: String?, channelId: String?) {
        // channelId must be a decimal string, since toInt throws otherwise; clearing firstLoad
        // stops the next channel list response from auto-selecting its first channel.
        firstLoad = false
        channelId?.let {
            currentChannelId = it.toInt()
        }
        this.searchKeyword = keyword
        selectChannelPosition(channelAdapter.data)
    }

    private fun refreshFragments() {
        for (ff in fragmentList) {
            ff.refreshAdapter()
        }
    }

    /**
     * Iterates the indices of list but reads channelAdapter.data, so list must be that data or no
     * longer; each matching index is selected and scrolled to, and with no match the selection
     * stays.
     */
    private fun selectChannelPosition(list: List<ChannelListData.Channel>) {

        for (x in list.indices) {
            if (channelAdapter.data[x].channelId == currentChannelId) {
                channelAdapter.setSelectedPosition(x)
                dataBinding.recyclerView.smoothScrollToPosition(x)
            }
        }
        // searchKeyword stays set after updateSearch, so each later call repeats this detail
        // request with it as the argument.
        searchKeyword?.also {
            viewModel.fetchChannelDetailInfo(it)
        }
        playAuthController.setChannelIdFromInt(currentChannelId)
    }

    override fun initView() {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        dataBinding.playerView.setFullScreenMode(true)
        dataBinding.playerView.setTabletMode(true)
        dataBinding.playerView.setVideoType("LIVE")
        // The controller must exist before initEpgViewPager hands it to each EpgFragment.
        playAuthController = LivePlayerController(this, requireActivity(), viewModel)
        playAuthController.bindPlayerView(dataBinding.playerView)

        // Returning to live redraws every page and jumps back to today, page 3; catch-up redraws
        // but keeps the current day.
        playAuthController.setOnPlayTypeChange {
            when (it) {
                LivePlayerController.PlayType.Live -> {
                    refreshFragments()
                    dataBinding.tabLayout.getTabAt(3)?.select()
                }
                LivePlayerController.PlayType.CatchUp -> {
                    refreshFragments()
                }
                else -> {
                }
            }
        }

        dataBinding.favoritesCheckBox.setOnCheckedChangeListener { _, isChecked ->
            (activity)?.also { cc ->
                if (UserInfoUtils.getUserInfo() == null) {
                    // 1009: login request code
                    cc.startActivityForResult(
                        Intent(cc, LoginActivity::class.java),
                        1009
                    )
                    cc.overridePendingTransition(0, 0)

                } else {
                    // Sends 1 when checked and 0 when unchecked, only once a channel detail has
                    // loaded.
                    channelDetailInfo?.channel?.scheduleId?.let { scheduleId ->
                        viewModel.changeFavStatus(scheduleId,
                            if (isChecked) {
                                1
                            } else {
                                0
                            }
                        )
                    }
                }
            }

        }
        // Order matters: this sets channelAdapter for tabListener, and initEpgViewPager fills the
        // labels initTabs reads.
        this.initChannelRecycler()
        initCategoryRecycler()
        initEpgViewPager()
        initTabs()
    }

    override fun onBackPressed(): Boolean {
        // The player view gets the back press first; default handling runs only when it declines.
        if (dataBinding.playerView.handleBackPress()) return true
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        dataBinding.playerView.reportTimeShift()
        dataBinding.playerView.reportTimeShiftEnd()
    }

    override fun onVisibleChange(visible: Boolean) {
        // Visible keeps the screen on and starts live playback; hidden lets the screen sleep and
        // pauses.
        if (visible) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            playAuthController.playLive()
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            dataBinding.playerView.pausePlay()
        }
    }

    override fun startObserve() {
        viewModel.run {

            channelList.observe(this@LiveFragment) { response ->
                if (response.resultCode != 0) {
                    this@LiveFragment.channelAdapter.data.clear()
                    this@LiveFragment.channelAdapter.notifyDataSetChanged()
                    return@observe
                }
                this@LiveFragment.channelAdapter.setList(response.channels)
                if (firstLoad) {
                    // firstLoad drops to false even when the list is empty, so a later response
                    // goes through selectChannelPosition.
                    firstLoad = false
                    if (response.channels.isNullOrEmpty()) {
                        return@observe
                    }
                    val defaultChannel = response.channels[0]
                    viewModel.fetchChannelDetailInfo(defaultChannel.scheduleId)
                    currentChannelId = defaultChannel.channelId
                    // The channelDetail observer requests the guide again once this channel's
                    // detail arrives.
                    viewModel.fetchChannelEpg(defaultChannel.channelId)
                    playAuthController.setChannelIdFromInt(defaultChannel.channelId)
                } else {
                    selectChannelPosition(response.channels)
                }
            }

            categoryList.observe(this@LiveFragment) { response ->
                val keyword = keywordLiveData.value
                // The keyword becomes the all-channels id: "5" gives 5, null or empty gives 0, and
                // non-numeric text throws.
                var id = 0
                if (!keyword.isNullOrEmpty()) {
                    id = keyword.toInt()
                }
                // All channels goes in at index 0 and favourites at index 1, ahead of the server's
                // categories.
                response.categorys.add(
                    0,
                    CategoryListData.Category(id, getString(R.string.live_all_channels))
                )
                response.categorys.add(
                    1,
                    CategoryListData.Category(-1, getString(R.string.home_fav))
                )
                this@LiveFragment.categoryAdapter.setList(response.categorys)
            }

            channelDetail.observe(this@LiveFragment) { response ->
                channelDetailInfo = response
                // Only the exact string "yes" turns time shift on.
                timeShift = response.channel.isTimeShift == "yes"
                viewModel.fetchChannelEpg(currentChannelId)
                playAuthController.bindChannel(response.channel)
                dataBinding.setChannel(response.channel)
            }


            channelEpg.observe(this@LiveFragment) { response ->
                epgListMap[dataBinding.viewPager.currentItem] = true
                // The response is filed under whichever page is on screen when it arrives.
                fragmentList[dataBinding.viewPager.currentItem].scheduleData.value = response.schedules
                // Only today's page passes its schedule to the player controller, and only when it
                // has entries.
                if (response.schedules.isNotEmpty() && dataBinding.viewPager.currentItem == 3) {
                    playAuthController.setSchedules(response.schedules)
                }

            }
        }
    }

}
