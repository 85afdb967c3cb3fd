/*
 * Builds the main screen: a pager of pages made from a server menu, a side drawer listing the same
 * menu, a bottom bar, and links for account, messages, subscription, privacy and terms. On create,
 * initViews sets up the empty pager and the drawer, then loadHomeData pushes the cached menu and
 * asks the network for a fresh one. The menuData observer in startObserve turns each menu into one
 * page and refreshes the drawer and the bottom bar. The `menus` list is shared by the drawer
 * adapter, the bottom bar and updateTitle, and `fragments` is shared with the pager adapter. Each
 * resume redraws the signed-in or signed-out header from the stored token, and each create
 * re-sends purchases that are still cached.
 */
package com.zalsaro.mobile.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.alnora.pay.utlis.GooglePlayLocalData
import com.alnora.pay.utlis.SubscribeType
import com.zalsaro.collection.CollectionService
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.bean.HomeMenuData
import util.LocaleHelper
import com.zalsaro.common.util.HandleBackUtil
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UrlToDrawable
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.NavigationBarView
import com.zalsaro.common.views.NoScrollViewPager
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.loadCircleImage
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.mobile.R
import com.zalsaro.mobile.mobile.fragment.PersonalCenterFragment
import com.zalsaro.mobile.mobile.me.setting.SettingActivity
import com.zalsaro.mobile.mobile.vod.VodRecommendFragment
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.ConfigViewModel
import com.zalsaro.network.viewModel.HomeViewModel
import com.zalsaro.network.viewModel.NotificationViewModel
import com.zalsaro.network.viewModel.PayViewModel

import app.deeplink.DeepLinkHandler
import app.live.LiveAllFragment
import app.adapter.FragmentListPagerAdapter
import app.home.menu.HomeMenuExpandableAdapter
import app.pay.cache.GooglePlayPayInfoCache
import app.databinding.screens.MainBaseBinding
import category.VodCategoryFragment
import login.DialogBuilder

import color.ColorUtil
import api.signing.DeviceInfo
import util.LinkUtils

/**
 * The path string lets the ARouter library open this screen without naming the class.
 */
@Route(path = "/mobile/home_activity")
class HomeActivity : BaseVMActivity<HomeViewModel, MainBaseBinding>(), DeepLinkHandler.MessageCallback {
    /**
     * Holds the same `fragments` list that startObserve refills, so it must be told
     * notifyDataSetChanged after every rebuild.
     */
    private lateinit var homeViewPagerAdapter: FragmentListPagerAdapter
    /**
     * Wraps `menus` itself, so a change to that list only shows in the drawer after
     * notifyDataSetChanged.
     */
    private lateinit var menuAdapter: HomeMenuExpandableAdapter
    private var notificationViewModel: NotificationViewModel?=null
    /**
     * Drawer position now shown. The group index also serves as the pager index, and 0/0 is the
     * first page, for which updateTitle shows the logo.
     */
    private var selectedGroup = 0
    private var selectedChild = 0
    /**
     * Time of the back press that last showed the exit toast. Starting at 0 means the first press
     * always shows the toast.
     */
    private var lastBackPressTime: Long = 0

    private val configViewModel = ConfigViewModel()
    private val fragments = mutableListOf<Fragment>()
    /**
     * Key is the menu type joined to its id, so type "vod" with id 12 gives "vod12". The value is
     * that menu's position.
     */
    private val fragmentIndexMap = hashMapOf<String, Int>()
    /**
     * Cleared and refilled on every menu emission. Any view reading it sees the new contents once
     * it is notified.
     */
    val menus = mutableListOf<HomeMenuData.Menu>()
    private val payViewModel = PayViewModel()
    @SuppressLint("MissingInflatedId")
    private fun initViews() {
        // The adapter gets `fragments` while the list is still empty. Pages appear only after menu
        // data has been observed.
        homeViewPagerAdapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
        val viewPager = findViewById<NoScrollViewPager>(R.id.view_pager)
        viewPager.adapter = homeViewPagerAdapter
        // initMenu runs before loadHomeData so that menuAdapter, which the menu observer notifies,
        // exists before any menu data is pushed.
        initMenu()
        loadHomeData()
        findViewById<ImageView>(R.id.home_search).setOnClickListener {it:View->
            onSearchClick(it)
        }
        findViewById<TextView>(R.id.setting).setOnClickListener { it:View->
            onSettingClick(it)
        }
        findViewById<TextView>(R.id.privacy).setOnClickListener { it:View->
            onPrivacyClick(it)
        }
        findViewById<TextView>(R.id.terms_service).setOnClickListener {it:View -> onTermsClick(it) }
        // A tab in the bottom bar picks its page as the drawer's group of the same position does.
        findViewById<NavigationBarView>(R.id.navigation_bar).setOnNavigationItemClickListener(object : NavigationBarView.OnNavigationItemClickListener {
            override fun onNavigationItemClick(menu: HomeMenuData.Menu, position: Int, isReclikc: Boolean) {
                // Position is passed both as group and as id. The list and bar views fill the
                // unused parent and view arguments.
                onMenuGroupClick(findViewById(R.id.menu_list), findViewById(R.id.navigation_bar), position, position.toLong())
            }
        })

        findViewById<FrameLayout>(R.id.home_message).clickDelay {
            // An empty token means signed out, so the DialogBuilder dialog is shown instead of the
            // notification screen.
            if (UserInfoUtils.getToken().isEmpty()){
                DialogBuilder.with(this@HomeActivity).show()
                return@clickDelay
            }

            startActivity(Intent(this, NotificationActivity::class.java))
        }

        // Tapping the user block or the e-mail line opens the profile when signed in and login
        // otherwise. The drawer is closed in both cases.
        findViewById<LinearLayout>(R.id.layout_user_info).clickDelay {
           if (UserInfoUtils.getToken().isNotEmpty()) startActivity(Intent(this, PersonalCenterActivity::class.java))
           else startActivity(Intent(this, LoginActivity::class.java))
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
        }
        findViewById<TextView>(R.id.user_email).clickDelay {
       if (UserInfoUtils.getToken().isNotEmpty()) startActivity(Intent(this, PersonalCenterActivity::class.java))
           else startActivity(Intent(this, LoginActivity::class.java))
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the Firebase callbacks and the menu observer reach it through the
        // nullable field.
        notificationViewModel= NotificationViewModel()
        initViews()
        initFirebase()
        initMobileAds()
        restorePendingPurchases()
        CollectionService.bind(this)
        findViewById<ImageView>(R.id.slide_menu).visible()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
            // Runs on every resume against the intent the activity currently holds, with this
            // activity as the message callback.
            DeepLinkHandler.sharedInstance.resolveDynamicLink(intent, this, false, this, null)
        LocaleHelper.setAppLanguage(this, UserInfoUtils.getUserLanguage())
        // Signed out: the badge and e-mail line are hidden, and the sign-in prompt and default
        // avatar are shown.
        if (UserInfoUtils.getToken().isEmpty()) {
            findViewById<TextView>(R.id.message_count).gone()
            findViewById<TextView>(R.id.user_email).gone()
            findViewById<TextView>(R.id.user_name).text = getString(
                R.string.sign_in_title
            )
            findViewById<ImageView>(R.id.user_avatar)
                .setImageResource(R.drawable.me_sign_icon)
        } else {
            // The answer comes back through unreadCount, which the menu observer watches to update
            // the badge.
            notificationViewModel?.queryNotificationCount()
            val userInfo = UserInfoUtils.getUserInfo()?.userInfo
            val account = userInfo?.email
            var nickName = userInfo?.nickName
            // A null or empty nickname falls back to the name. For example, nickName "" with name
            // "abc" shows "abc".
            if (nickName==null||nickName.isEmpty()) nickName= userInfo?.name
            val avatar = userInfo?.avatar
            if (avatar.isNullOrEmpty()) findViewById<ImageView>(R.id.user_avatar).setImageResource(R.drawable.me_sign_icon)
            else findViewById<ImageView>(R.id.user_avatar).loadCircleImage(this, avatar, R.drawable.me_sign_icon)
            // The e-mail line is only made visible here and is not hidden again in this branch.
            // Its text is set even when the address is null.
            if (account != null && account.isNotEmpty())
                findViewById<TextView>(R.id.user_email).visible()
            findViewById<TextView>(R.id.user_name).text = nickName
            findViewById<TextView>(R.id.user_email).text = account
        }
        // Runs after the header so the subscription entry follows the same token check.
        updateSubItemVisibility()
    }
    /**
     * Two steps: fetch the instance ID, then subscribe to the topic. The token is uploaded only
     * when both succeed, and it is read from the first task's result.
     */
    private fun initFirebase(){
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    LogUtil.e(TAG,"fireBase token failed"+task.exception)
                    return@OnCompleteListener
                }
                FirebaseMessaging.getInstance().subscribeToTopic("THINA")
                    .addOnCompleteListener {
                        if (!it.isSuccessful) {
                            LogUtil.e(TAG, "fireBase token failed" + task.exception)
                        } else {
                            // Get new Instance ID token
                            LogUtil.e(TAG, "fireBase token success")
                            // `task` is the outer instance-ID task, already known to have
                            // succeeded at this point.
                            val token = task.result!!.token
                            LogUtil.e(TAG, token)
                            notificationViewModel?.uploadFirebaseToken(token)
                        }
                    }
            })
    }

    private fun initMobileAds(){
        // The completion listener is empty, so nothing waits for initialisation to finish.
        MobileAds.initialize(this) {}
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A link delivered to the running activity is handled right away, with this activity as
        // the message callback.
        DeepLinkHandler.sharedInstance.handleIntent(intent, this, this)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_home
    }

    override fun initVM(): HomeViewModel {
        return HomeViewModel()
    }

    override fun startObserve() {
        // Every emission clears and refills `menus` and `fragments`, then saves the menu. The
        // server's latest answer therefore becomes the cache read on the next launch.
        viewModel.menuData.observe(this) {
            menus.clear()
            menus.addAll(it.menus.toMutableList())
            // The cached menu and the server's answer both arrive here: the pages are built anew each time.
            fragments.clear()
            menuAdapter.notifyDataSetChanged()
            UserInfoUtils.saveMenuCache(it)

            // Fetches both the icon and the focus icon of each menu ahead of use.
            preloadMenuIcons(menus)
            findViewById<NavigationBarView>(R.id.navigation_bar).setData(menus, false, viewPager = findViewById(R.id.view_pager))
            // Pages by type: "user" gets the profile page. "vod" gets the recommend page when it
            // has no child menus, otherwise the category page. "live" gets the live page.
            menus.forEachIndexed { index, menu ->
                when (menu.type) {
                    "user" -> {
                        val mineFragment= PersonalCenterFragment()
                        fragments.add(mineFragment)
                    }

                    "vod"-> {
                        val vodFragment= if (menu.childMenus.isEmpty()) {
                            VodRecommendFragment.newInstance(menu.menuId, menu.categoryId.toString())
                        } else {
                            VodCategoryFragment.newInstance(menu.menuId,0)
                        }

                        fragments.add(vodFragment)

                    }
                    "live" -> {
                        val liveFragment = LiveAllFragment.newInstance("live",menu.categoryId.toString())
                        fragments.add(liveFragment)
                    }

                }
                // Recorded for every menu, whatever its type.
                fragmentIndexMap[menu.type + menu.menuId] = index
            }
            // Called once, after the whole list is rebuilt, so the pager sees the complete set.
            homeViewPagerAdapter.notifyDataSetChanged()
            // The message badge follows the unread count from this point on.
            notificationViewModel?.unreadCount?.observe(this){
                updateMessageCount(it)
            }

        }
    }

    private fun updateMessageCount(count: Int) {
        // Zero or a negative count hides the badge. The text is set anyway, so 3 shows "3".
        findViewById<TextView>(R.id.message_count).visibility = if (count > 0) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.message_count).setText(count.toString())
    }



    private fun initMenu() {
        findViewById<ImageView>(R.id.slide_menu).setOnClickListener {it:View ->
            onSlideMenuClick(it)
        }
        // The drawer's list is driven by menuAdapter, and group and child taps are routed to the
        // two click handlers below.
        val menuList = findViewById<ExpandableListView>(R.id.menu_list)
        //设置默认不显示分组指示器
        menuList.setGroupIndicator(null)
        //设置滑动层布局阴影效果
        findViewById<DrawerLayout>(R.id.drawer_layout).setScrimColor(ColorUtil.getColor(this,R.color.draw_layout_scrim_color))
        findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerShadow(null, GravityCompat.START)

        //设置滑动关闭模式
        findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        menuAdapter = HomeMenuExpandableAdapter(menus)
        menuList.setAdapter(menuAdapter)
        // Group 0 is expanded only if the adapter already has groups when the drawer is set up.
        if (menuAdapter.groupCount > 0) {
            menuList.expandGroup(0, true)
        }

        menuList.setOnGroupClickListener { parent, v, groupPosition, id ->
            onMenuGroupClick(parent, v, groupPosition, id)
        }
        menuList.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            onMenuChildClick(parent, v, groupPosition, childPosition, id)
        }

    }

    /**
     * Records the child and updates the title, but leaves the pager page unchanged. The title
     * comes from the group's menuName whatever child is picked. Returning true marks the tap as
     * handled.
     */
    private fun onMenuChildClick(
        parent: ExpandableListView,
        v: View,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        if (selectedGroup != groupPosition || selectedChild != childPosition) {
            selectedGroup = groupPosition
            selectedChild = childPosition
            updateTitle(groupPosition, childPosition)
        }
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
        return true
    }

    /**
     * Shared by drawer group taps and bottom-bar taps. The title is always updated. The highlight
     * and pager page change only when the selection differs: from group 2 child 1, tapping group 2
     * resets the child to 0 and sets page 2 again. Returning true stops the list from toggling the
     * group itself.
     */
    private fun onMenuGroupClick(
        parent: ExpandableListView,
        v: View,
        groupPosition: Int,
        id: Long
    ): Boolean {
        updateTitle(groupPosition, 0)

        if (selectedGroup != groupPosition || selectedChild != 0) {
            selectedGroup = groupPosition
            selectedChild = 0
            menuAdapter.setSelectedGroup(groupPosition)
            findViewById<NoScrollViewPager>(R.id.view_pager).currentItem = groupPosition
        }

        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
        return true
    }


    /**
     * Signed out hides the subscription entry. Signed in shows it and sets its listener again on
     * every resume.
     */
    private fun updateSubItemVisibility() {
        if (UserInfoUtils.getToken().isEmpty()) {
            findViewById<LinearLayout>(R.id.sub_item).visibility = View.GONE
            return
        }

        findViewById<LinearLayout>(R.id.sub_item).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.sub_item).setOnClickListener {it:View->
            onSubscribeClick(it)
        }
    }

    fun onSubscribeClick(view: View){
      startActivity(android.content.Intent(this, SubscriptionActivity::class.java))
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
    }



    /**
     * Group 0 child 0 shows the logo. Any other pair shows the group's menuName, so (1,0) shows
     * menus[1].menuName. groupPosition must therefore be inside `menus`.
     */
    private fun updateTitle(groupPosition: Int, childPosition: Int) {
        if (groupPosition == 0 && childPosition == 0) {
            findViewById<ImageView>(R.id.home_logo).visible()
            findViewById<TextView>(R.id.home_title).gone()
            return
        }

        findViewById<TextView>(R.id.home_title).text = menus[groupPosition].menuName
        findViewById<TextView>(R.id.home_title).visible()
        findViewById<ImageView>(R.id.home_logo).gone()

    }
    /**
     * Toggles the drawer: it closes if open and opens otherwise.
     */
    fun onSlideMenuClick(view: View){
        if(findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(findViewById<ConstraintLayout>(R.id.slide_menu_layout)))
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(findViewById<ConstraintLayout>(
                R.id.slide_menu_layout
            ))
        else findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(findViewById<ConstraintLayout>(
                R.id.slide_menu_layout
            ))
    }
    fun onSearchClick(view: View){
        startActivity(android.content.Intent( this, SearchActivity::class.java))
    }
    fun onSettingClick(view: View){
        startActivity(Intent(this, SettingActivity::class.java))
    }

    fun onPrivacyClick(view:View){
        // The address is requested asynchronously, and privacyListener opens it when it arrives.
        LinkUtils.requestPrivacy(privacyListener)
    }
    fun onTermsClick(view:View){
        LinkUtils.requestTerms(aboutTermsListener)
    }
    /**
     * An empty result opens nothing, and a failure does nothing. WebActivity receives the address
     * under "url_address", a title, and "url" set to true.
     */
    private val aboutTermsListener = object : LinkUtils.Callback {
        override fun onSuccess(html: String) {
            if (html.isNotEmpty()) {
                startActivity(
                    Intent(
                        this@HomeActivity, WebActivity::class.java
                    ).putExtras(Bundle().apply {
                        putString("url_address", html)
                        putString("title", getString(R.string.setting_about_terms_service))
                        putBoolean("url", true)
                    })
                )
            }
        }

        override fun onFailure() {
        }
    }
    /**
     * Same as the terms listener, but with the privacy title.
     */
    private val privacyListener = object : LinkUtils.Callback {
        override fun onSuccess(html: String) {
            if (html.isNotEmpty()) {
                startActivity(Intent(
                    this@HomeActivity, WebActivity::class.java
                ).putExtras(Bundle().apply {
                    putString("url_address", html)
                    putString("title", getString(R.string.setting_about_privacy))
                    putBoolean("url", true)
                }))
            }
        }

        override fun onFailure() {
        }
    }

    /**
     * Each menu triggers two conversions, icon and focusIcon, each through a new UrlToDrawable.
     * The results are not kept here.
     */
    private fun preloadMenuIcons(menuList: List<HomeMenuData.Menu>){

       if (menuList.isEmpty()) return
        menuList.forEach { menu->
        UrlToDrawable().transformDrawable(menu.icon, this@HomeActivity)
            UrlToDrawable().transformDrawable(menu.focusIcon, this@HomeActivity)
        }
    }
    override fun onMessageId(deepLink: String?) {
        // `?:0` treats a null link as length 0, so both null and empty links are ignored.
        if (deepLink?.length?:0>0){
            notificationViewModel?.postFirebaseOpenRecord(deepLink!!)
        }
    }

    override fun onBackPressed() {
        // Back is first offered to HandleBackUtil. If it consumes the press, nothing else happens.
        if (HandleBackUtil.handleBackPress(this)) {
            return
        }
        // Exit needs two presses within 2000 ms. A press at 10000 shows the toast. The next press
        // at 11500 (gap 1500) exits, while one at 12500 (gap 2500) shows the toast again and
        // resets the time.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(applicationContext,getString(R.string.back),Toast.LENGTH_LONG).show()
            lastBackPressTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Each cached purchase is sent again for activation: DOWNGRADE is sent as "2", and every other
     * type as "1".
     */
    private fun restorePendingPurchases() {
        val list = GooglePlayPayInfoCache.getPayInfos()
        list.forEach { localData ->
            payViewModel.activateOrder(
                localData.orderId, localData.purchase.signature, localData.purchase.originalJson,
                if (localData.subscribeType == SubscribeType.DOWNGRADE) "2" else "1"
            ).observe(this) { data ->
                onPayRecordResult(localData, data)
            }
        }
    }

    private fun onPayRecordResult(localData: GooglePlayLocalData, data: ResultCodeData) {
        // Only result code 0 removes the entry. Any other answer keeps it cached, so the next
        // launch sends it again.
        if (data.resultCode == 0) {
            GooglePlayPayInfoCache.removePayInfo(localData)
        }
    }

   private fun loadHomeData(){
       // The cached menu is pushed first so pages can appear offline. The menu and config fetches
       // run only when connected. The launch intent is then passed to the deep-link handler.
       val networkAvailable = DeviceInfo.isNetworkConnected(this)

        //优先加载缓存的菜单列表
        UserInfoUtils.getMenuCache()?.let {
            viewModel.menuData.value = it
        }

        if (networkAvailable) {
            viewModel.fetchMenuData(true)
            configViewModel.getConfig()
        }
       DeepLinkHandler.sharedInstance.handleIntent(intent, this, this)
    }


}
