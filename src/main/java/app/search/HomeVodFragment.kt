/*
 * Runs the tablet video-on-demand home tab: a pull-to-refresh list whose header holds a banner
 * carousel, a flow of category tags and a horizontal category strip, followed by recommendation
 * sections. A refresh asks HomeViewModel for the menu recommendations and the category tree. The
 * observers in startObserve then rebuild the shared bannerList, sectionList and categoryList.
 * buildSections records where the favorite and history sections sit, and refreshRecommend fills
 * those two slots from HistoryViewModel when a user is logged in, or empties them when not.
 */
package app.search

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.EditFieldBinding
import app.home.banner.HomeBannerAdapter
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.activity.TabletCategoryActivity
import com.zalsaro.activity.TabletHomeActivity
import com.zalsaro.activity.TabletVodDetailsActivity
import com.zalsaro.activity.TabletVodRecommendActivity
import com.zalsaro.adapter.vodFragment.VodCategoryAdapter
import com.zalsaro.adapter.vodFragment.VodRecommendRvAdapter
import com.zalsaro.category.TabletCategoryFilterActivity
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.util.LiveDataBus
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.util.getDpInt
import com.zhy.view.flowlayout.FlowLayout
import com.zalsaro.common.views.RefreshHeaderView
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout
import com.zalsaro.common.views.adapterItemDecoration.TabletLinerItemDecoration
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.home.R
import com.zalsaro.network.bean.CategoryX
import com.zalsaro.network.bean.HomeMenuRecommend
import com.zalsaro.network.viewModel.HistoryViewModel
import com.zalsaro.network.viewModel.HomeViewModel
import com.zhpan.bannerview.BannerViewPager
import model.RecommendItem
import java.util.regex.Pattern

class HomeVodFragment : BaseVMFragment<HomeViewModel, EditFieldBinding>() {

    /**
     * The order matters here. initBannerHeader must run before initCategoryAdapter and
     * initRecommendList, because those read categoryRecycler and headerLayout, which are only set
     * once the header is inflated.
     */
    override fun initView() {
        lifecycle.addObserver(historyViewModel)
        observeResumeEvent()
        initRefreshLayout()
        initBannerHeader()
        initCategoryAdapter()
        initRecommendList()
        // Starting the refresh programmatically goes through the same onRefresh listener as a
        // pull, so the first load follows the normal fetch path.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).startRefresh()
    }

    override fun initVM(): HomeViewModel {
        return HomeViewModel()
    }

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_fragment_vod
    }
    private lateinit var headerView: RefreshHeaderView
    private var recommendAdapter: VodRecommendRvAdapter? = null
    private var headerLayout: LinearLayout? = null
    /**
     * The pager is typed to the same RContent element as bannerList, and it is null if the header
     * layout has no banner2 view.
     */
    private var bannerPager: BannerViewPager<HomeMenuRecommend.Menu.Recommend.RContent, HomeBannerAdapter.BannerViewHolder>? = null
    private lateinit var categoryAdapter: VodCategoryAdapter
    private var categoryFlowLayout: FlowLayout? = null
    private var categoryRecycler: RecyclerView? = null
    /**
     * This same list instance is handed to the pager in create and refreshData, so a click
     * position in the pager indexes straight into it.
     */
    private val bannerList = mutableListOf<HomeMenuRecommend.Menu.Recommend.RContent>()
    private val sectionList = mutableListOf<RecommendItem>()
    /**
     * Backs the category tags. Each tag's click handler reads this list when it fires, not when it
     * is built, so the list must not shrink while those tags are still shown.
     */
    private val categoryList = mutableListOf<HomeMenuRecommend.Menu.Recommend.RContent>()
    /**
     * While this holds no value, a refresh ends at once and fetches nothing.
     */
    val selectedCategoryId = MutableLiveData<Int>()
    val selectedTypeData = MutableLiveData<String>()
    /**
     * Holds the position of the favorites section inside sectionList, or -1 when the last build
     * found none. historyIndex follows the same rule.
     */
    private var favoriteIndex = -1
    private var historyIndex = -1
    private val historyViewModel = HistoryViewModel()

    private fun isUrl(url: String): Boolean {
        val regex = "[a-zA-z]+://[^\\s]*"
        val pattern: Pattern = Pattern.compile(regex)
        return pattern.matcher(url).matches()
    }

    /**
     * Inflates one TextView per categoryList entry. Each click listener captures its loop index,
     * and each tag is attached to the layout only after its listener is set.
     */
    private fun addCategoryTags(flowLayout: FlowLayout) {
        val inflater = layoutInflater
        val count = categoryList.size
        for (index in 0 until count) {
            val tagView = inflater.inflate(R.layout.tablet_view_vod_category, flowLayout, false) as TextView
            tagView.text = categoryList[index].title
            tagView.setOnClickListener {
                val bundle = Bundle()
                // The entry's url field is what gets passed as the category id.
                bundle.putString("category_id", categoryList[index].url)
                bundle.putString("category_title", categoryList[index].title)
                // Once the fragment is detached, context is null, and the click is dropped without
                // starting anything.
                val ctx = context ?: return@setOnClickListener
                val intent = Intent(ctx, TabletCategoryActivity::class.java)
                intent.putExtras(bundle)
                ctx.startActivity(intent)
            }
            flowLayout.addView(tagView)
        }
    }

    private fun observeResumeEvent() {
        // Every "event_resume" message on the bus re-queries favorites and history, so those
        // sections stay current after returning from another screen.
        LiveDataBus.get().with("event_resume", String::class.java).observe(this) {
            refreshRecommend()
        }
    }

    /**
     * The adapter wraps sectionList itself, and headerLayout becomes its header row, so the banner
     * and category views scroll with the list.
     */
    private fun initRecommendList() {
        recommendAdapter = VodRecommendRvAdapter(sectionList)
        headerLayout?.let { recommendAdapter?.setHeaderView(it) }
        val layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = recommendAdapter
        recommendAdapter?.setItemClickListener(object : VodRecommendRvAdapter.ContentClickListener {
            override fun onContentClick(item: HomeMenuRecommend.Menu.Recommend.RContent) {
                // Types other than vod, url, ad and live fall through to the empty else branch and
                // do nothing.
                when (item.type) {
                    "vod" -> TabletVodDetailsActivity.start(context, item.url, item.sort)
                    "url", "ad" -> {
                        // Only strings that pass isUrl are sent to an external ACTION_VIEW
                        // handler. A null or malformed url leaves the click without effect.
                        if (item.url != null && isUrl(item.url!!)) {
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            val uri = Uri.parse(item.url)
                            intent.data = uri
                            startActivity(intent)
                        }
                    }

                    "live" -> {
                        // For live items, url carries the schedule id. The cast below requires the
                        // host activity to be TabletHomeActivity, and any other host throws
                        // ClassCastException.
                        val intent = Intent()
                        intent.putExtra("scheduleId", item.url)
                        intent.putExtra("channelId", item.channelId.toString())
                        (activity as TabletHomeActivity).handleLiveIntent(intent)
                    }

                    else -> {

                    }
                }
            }
        })

        // Clicking a section title opens the full list for that recommend, using the recommend's
        // title as the screen title.
        recommendAdapter?.setTitleClickListener {
            TabletVodRecommendActivity.start(context, it, it.title)
        }
    }

    /**
     * Only pull-down refresh is enabled: load-more and overscroll are both switched off.
     */
    private fun initRefreshLayout() {
        headerView = RefreshHeaderView(context)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setEnableLoadmore(false)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setHeaderView(headerView)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                val categoryId = selectedCategoryId.value
                if (categoryId == null) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishRefreshing()
                    return
                }
                // Both fetches run together. Their results come back through the menuRecommend and
                // vodCategory observers, and the menuRecommend observer is the one that ends the
                // spinner.
                viewModel.fetchMenuRecommend(categoryId)
                // With no type selected, an empty string is sent as the type.
                viewModel.fetchVodCategory(selectedTypeData.value ?: "")
            }
        })
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setEnableOverScroll(false)
    }

    private fun initBannerHeader() {
        // Inflated with no parent, because the recommend adapter attaches it later as a header
        // view.
        headerLayout = LayoutInflater.from(context).inflate(R.layout.tablet_headview_vod_banner, null) as LinearLayout
        bannerPager = headerLayout?.findViewById(R.id.banner2)
        categoryFlowLayout = headerLayout?.findViewById(R.id.vod_type_flow_layout)
        categoryRecycler = headerLayout?.findViewById(R.id.rv_category)
        initBanner()
    }

    private fun initBanner() {
        // Without a banner view in the header, the carousel is never set up.
        val viewPager = bannerPager ?: return
        val adapter = HomeBannerAdapter()
        // The builder settings apply only once create is called with the shared bannerList.
        viewPager.setAutoPlay(true)
            .setLifecycleRegistry(lifecycle)
            .setAdapter(adapter)
            .setIndicatorVisibility(View.GONE)
            .setPageMargin(getDpInt(20f))
            .registerOnPageChangeCallback(DefaultPageChangeCallback())
            .setOnPageClickListener { position: Int ->
                val banner = bannerList[position]
                // Only "vod" banners act on click; "live" and unknown types are ignored.
                when (banner.type) {
                    "live" -> {

                    }
                    "vod" -> {
                        TabletVodDetailsActivity.start(
                            viewPager.context,
                            banner.url,
                            banner.sort
                        )
                    }
                }
            }
            .create(bannerList)
    }

    /**
     * Each observer rewrites shared fragment state, so the order in which results arrive decides
     * what the list shows. For example, the favorites and history observers depend on the indices
     * left by the latest buildSections.
     */
    override fun startObserve() {
        with(viewModel){
            recommendContents.observe(this@HomeVodFragment) {
                // The list is replaced in place rather than reassigned, so the pager and the click
                // handler keep pointing at the same instance.
                bannerList.clear()
                bannerList.addAll(it)
                dataBinding.swipeRefresh.finishRefreshing()
                bannerPager?.refreshData(bannerList)
            }

            menuRecommend.observe(this@HomeVodFragment){
                // A null result still stops the refresh spinner, so the refresh cannot hang;
                // sections are left unchanged.
                if (it == null) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishRefreshing()
                    return@observe
                }
                buildSections(it)
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).finishRefreshing()
                //2. update recommend
                recommendAdapter?.setList(sectionList)
                //3. refresh fav / history
                refreshRecommend()
            }

            vodCategory.observe(this@HomeVodFragment) {
                // The category strip is hidden whenever category data arrives, even though its
                // adapter is still filled below.
                categoryRecycler?.gone()
                val categories = ArrayList<CategoryX>()
                // Flattens one level: the children of every top-level category are joined into a
                // single list, and entries whose children are null add nothing.
                for (category in it.categorys) {
                    if (category.categorys != null) {
                        categories.addAll(category.categorys)
                    }
                }

                categoryAdapter.setList(categories)
            }

            historyViewModel.getFavorites().observe(this@HomeVodFragment) {
                val contents = it.contents
                // Results can land after a rebuild has removed or moved the favorites section. The
                // bounds check keeps them from being written into the wrong slot, or beyond the
                // end of the list.
                if (favoriteIndex < 0 || sectionList.size <= favoriteIndex) return@observe
                if (contents == null || contents.isEmpty()) {
                    // The stored index was checked above against the current sectionList.
                    sectionList[favoriteIndex].recommend?.rContent?.clear()
                    recommendAdapter?.setList(sectionList)
                } else {
                    if (sectionList.size > favoriteIndex) {
                        val favoriteList = mutableListOf<HomeMenuRecommend.Menu.Recommend.RContent>()
                        for (content in contents) {
                            val name: String
                            val logo: String?
                            val url: String
                            val channelId: Int
                            // A "vod" entry takes its title, poster and content id. Every other
                            // type is treated as a channel: it uses the channel name, logo and
                            // schedule id, and keeps the real channel id, where vod gets 0.
                            if (content.type == "vod") {
                                name = content.name
                                logo = content.poster
                                url = content.contentId
                                channelId = 0
                            } else {
                                name = content.channelName
                                logo = content.logo
                                url = content.scheduleId
                                channelId = content.channelId
                            }
                            // A null or empty playSort becomes 0, and any other value is parsed
                            // with toInt. For example, "3" gives 3, while non-numeric text makes
                            // toInt throw.
                            val sort: Int = when (val playSort = content.playSort) {
                                null -> {
                                    0
                                }

                                "" -> {
                                    0
                                }

                                else -> {
                                    playSort.toInt()
                                }
                            }
                            val r = HomeMenuRecommend.Menu.Recommend.RContent(
                                name,
                                logo,
                                content.type,
                                url,
                                sort,
                                channelId
                            )
                            favoriteList.add(r)
                        }
                        // The section's existing list is cleared and refilled rather than
                        // replaced, so the adapter keeps seeing the same list object.
                        sectionList[favoriteIndex].recommend?.rContent?.clear()
                        sectionList[favoriteIndex].recommend?.rContent?.addAll(favoriteList)
                        recommendAdapter?.setList(sectionList)
                    }
                }
            }

            historyViewModel.getWatchHistory().observe(this@HomeVodFragment){
                val contents = it.contents
                // This is the same guard as for favorites, checked against historyIndex, so a late
                // reply cannot write into a section that a rebuild has removed or moved.
                if (historyIndex < 0 || sectionList.size <= historyIndex) return@observe
                if (contents == null || contents.isEmpty()) {
                    sectionList[historyIndex].recommend?.rContent?.clear()
                    recommendAdapter?.setList(sectionList)
                } else {
                    val historyList = mutableListOf<HomeMenuRecommend.Menu.Recommend.RContent>()
                    for (content in contents) {
                        val name: String
                        val logo: String?
                        val url: String
                        val channelId: Int
                        if (content.type == "vod") {
                            // Missing fields become empty strings.
                            name = content.name ?: ""
                            logo = content.poster
                            url = content.contentId ?: ""
                            channelId = 0
                        } else {
                            name = content.channelName ?: ""
                            logo = content.logo
                            url = content.scheduleId ?: ""
                            channelId = content.channelId
                        }
                        val sort: Int = when (val playSort = content.playSort) {
                            null -> 0
                            "" -> 0
                            else -> playSort.toInt()
                        }
                        val r = HomeMenuRecommend.Menu.Recommend.RContent(
                            name,
                            logo,
                            content.type,
                            url,
                            sort,
                            channelId
                        )
                        historyList.add(r)
                    }
                    sectionList[historyIndex].recommend?.rContent?.clear()
                    sectionList[historyIndex].recommend?.rContent?.addAll(historyList)
                    recommendAdapter?.setList(sectionList)
                }
            }
            // A second startRefresh from here gives a refresh that goes through the observers
            // registered above.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).startRefresh()
        }
    }

    private fun initCategoryAdapter() {
        categoryAdapter = VodCategoryAdapter()
        // The decoration is built from two dp values, 12 and 24, converted with getDpInt.
        categoryRecycler?.addItemDecoration(TabletLinerItemDecoration(getDpInt(12f), getDpInt(24f), true))
        categoryRecycler?.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )
        categoryRecycler?.adapter = categoryAdapter
        // The clicked item is read back from the adapter's data by position and passed on as its
        // name and its category id as a string.
        categoryAdapter.setOnItemClickListener { _, _, position ->
            val categoryName = (categoryAdapter.data[position] as CategoryX).categoryName
            TabletCategoryFilterActivity.start(
                context,
                categoryName,
                (categoryAdapter.data[position] as CategoryX).categoryId.toString()
            )
        }
    }

    /**
     * sectionList is rebuilt from scratch, and both indices go back to -1, so a section that has
     * disappeared no longer receives favorite or history data.
     */
    private fun buildSections(recommendList: List<HomeMenuRecommend.Menu.Recommend>) {
        sectionList.clear()
        favoriteIndex = -1
        historyIndex = -1
        // Index 0 is skipped
        for (i in 1 until recommendList.size) {
            val recommend = recommendList[i]
            when (recommend.style) {
                "style_history", "style_favorite" -> {
                    // Favorites and history start empty on every build, because their content
                    // comes only from refreshRecommend. They are kept even when the server sends
                    // them empty.
                    recommend.rContent = mutableListOf()
                }
                else -> {
                    // Any other section with no content is dropped from the list.
                    if (recommend.rContent.isEmpty()) continue
                }
            }
            val section = RecommendItem()
            section.recommend = recommend
            // A "style_category" recommend is shown as tags in the header instead of as a row, so
            // it takes no position in sectionList. For example, if the styles from index 1 on are
            // horizontal, style_category, style_favorite, then favoriteIndex is 1, not 2.
            if (recommend.style == "style_category") {
                val flow = categoryFlowLayout
                if (flow != null) {
                    flow.visibility = View.VISIBLE
                    categoryList.clear()
                    categoryList.addAll(recommend.rContent)
                    flow.removeAllViews()
                    addCategoryTags(flow)
                }
            } else {
                // Styles not named here keep the default itemType of RecommendItem.
                when (recommend.style) {
                    "ad" -> section.itemType = 0
                    "horizontal" -> section.itemType = 1
                    "vertical" -> section.itemType = 2
                    "style_history" -> {
                        section.itemType = 1
                        // This is read before the add below, so it equals the position the section
                        // will take in the list.
                        historyIndex = sectionList.size
                    }
                    "style_favorite" -> {
                        section.itemType = 1
                        favoriteIndex = sectionList.size
                    }
                }
                sectionList.add(section)
            }
        }
    }

    /**
     * With a user logged in, the first 10 favorites and play-history entries of types vod and live
     * are requested, and the observers in startObserve apply them. Without a user, both sections
     * are emptied here directly.
     */
    private fun refreshRecommend() {
        if (UserInfoUtils.getUserInfo() != null) {
            if (favoriteIndex >= 0) {
                historyViewModel.fetchFavorites("vod,live", 0, 10)
            }
            if (historyIndex >= 0) {
                historyViewModel.fetchPlayHistory(0, 10, "vod,live")
            }
        } else {
            // Before initRecommendList has run there is no adapter yet, so the local clearing is
            // skipped.
            if (recommendAdapter == null) return
            if (favoriteIndex >= 0){
                // The indices are reset on every rebuild; they are still bounds-checked against
                // the current list.
                if (sectionList.size > favoriteIndex) {
                    sectionList[favoriteIndex].recommend?.rContent?.clear()
                }
            }
            if (historyIndex >= 0){
                if (sectionList.size > historyIndex) {
                    sectionList[historyIndex].recommend?.rContent?.clear()
                }
            }
            recommendAdapter?.setList(sectionList)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Becoming visible triggers the same refresh as the resume event, so login changes made
     * elsewhere show up here.
     */
    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        if (isVisible) refreshRecommend()
    }

    /**
     * Registered on the banner pager. It does nothing when a page is selected.
     */
    class DefaultPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
        }
    }
}
