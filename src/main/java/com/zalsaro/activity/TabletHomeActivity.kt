package com.zalsaro.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FragmentListPagerAdapter
import app.databinding.MainLayoutBinding
import app.deeplink.DeepLinkHandler
import app.search.HomeVodFragment
import app.search.LiveFragment
import app.search.TabletMeFragment
import app.subscription.SizedDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalsaro.adapter.home.NotificationAdapter
import com.zalsaro.collection.CollectionService
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.bean.HomeMenuData
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.NavigationBarView
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.HomeViewModel
import com.zalsaro.network.viewModel.NotificationViewModel
import com.zalsaro.tablet_login.LoginActivity
import settings.SettingsDialog

/**
 * Tablet home: the server's menus become the tabs of the navigation bar, one page each (VOD home,
 * live TV, Me). A "live" intent (deep link, notification, a live item of the VOD home) opens the
 * live page on its channel.
 */
@Route(path = "/tablet/home_activity")
class TabletHomeActivity : BaseVMActivity<HomeViewModel, MainLayoutBinding>(), DeepLinkHandler.MessageCallback {

    /**
     * After each menu update this keeps the same order as menus: page i belongs to menu i, which
     * the pager, the navigation bar and selectPage rely on.
     */
    private val fragments = mutableListOf<Fragment>()
    private val menus = mutableListOf<HomeMenuData.Menu>()
    private lateinit var pagerAdapter: FragmentListPagerAdapter
    private val notificationViewModel = NotificationViewModel()
    /**
     * Holds a live intent that arrived before any live page existed; it is replayed once menus
     * arrive, and only the latest one is kept.
     */
    private var pendingLiveIntent: Intent? = null
    private val notificationAdapter = NotificationAdapter()

    override fun provideContentViewId(): Int = R.layout.tablet_activity_home

    override fun initVM(): HomeViewModel = HomeViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the page on screen is resumed, so a page that is left gets onVisibleChange(false).
        pagerAdapter = FragmentListPagerAdapter(supportFragmentManager, fragments,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        CollectionService.bind(this)
        dataBinding.viewPager.adapter = pagerAdapter
        dataBinding.navigationBar.setOnNavigationItemClickListener(object : NavigationBarView.OnNavigationItemClickListener {
            override fun onNavigationItemClick(menu: HomeMenuData.Menu, position: Int, isReclikc: Boolean) {
                dataBinding.viewPager.currentItem = position
            }
        })
        dataBinding.search.setOnClickListener {
            startActivity(Intent(this, TabletSearchActivity::class.java))
        }
        dataBinding.watchHistory.setOnClickListener {
            startActivity(Intent(this, TabletWatchHistoryActivity::class.java))
        }
        dataBinding.notify.setOnClickListener { showNotifications() }
        dataBinding.settings.setOnClickListener { SettingsDialog(this).show() }
        dataBinding.person.setOnClickListener {
            // Without a "user" menu there is no Me page and the button does nothing.
            val index = menus.indexOfFirst { it.type == "user" }
            if (index >= 0) selectPage(index)
        }
        viewModel.fetchMenuData()
        // On first start the menus have not arrived, so a live intent here waits in
        // pendingLiveIntent.
        onHomeIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without this, getIntent would still return the intent that started the activity.
        setIntent(intent)
        onHomeIntent(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Me tab starts the camera and the gallery from this activity, so their results come here.
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onResume() {
        super.onResume()
        notificationViewModel.queryNotificationCount()
    }

    override fun startObserve() {
        viewModel.menuData.observe(this) { data ->
            menus.clear()
            menus.addAll(data.menus)
            fragments.clear()
            for (menu in menus) {
                // Menu types other than these three get no page.
                when (menu.type) {
                    "vod" -> fragments.add(HomeVodFragment().apply {
                        selectedCategoryId.value = menu.menuId
                        selectedTypeData.value = menu.categoryId.toString()
                    })
                    "live" -> fragments.add(LiveFragment().apply {
                        keywordLiveData.value = menu.categoryId.toString()
                    })
                    "user" -> fragments.add(TabletMeFragment())
                }
            }
            // Menus without a page are dropped so both lists keep equal length and order. Types
            // [vod, ad, live] give pages [Vod, Live] and menus [vod, live].
            menus.retainAll { it.type == "vod" || it.type == "live" || it.type == "user" }
            pagerAdapter.notifyDataSetChanged()
            dataBinding.navigationBar.setData(menus, false, dataBinding.viewPager)
            // Cleared before the call: if this update still has no live page, handleLiveIntent
            // stores the intent again for the next update.
            pendingLiveIntent?.let {
                pendingLiveIntent = null
                handleLiveIntent(it)
            }
        }
        notificationViewModel.messages.observe(this) {
            notificationAdapter.setList(it.messages)
        }
        notificationViewModel.unreadCount.observe(this) {
            // A count of zero hides the badge.
            dataBinding.messageCount.visibility = if (it > 0) android.view.View.VISIBLE else android.view.View.GONE
            dataBinding.messageCount.text = it.toString()
        }
    }

    /**
     * A live intent opens the live page here; any other link goes to DeepLinkHandler, whose live
     * links come back to this screen as live intents.
     */
    /**
     * The device's messages in a dialog; a message opens its detail. Without a sign-in the login
     * screen opens instead.
     */
    private fun showNotifications() {
        // An empty token means nobody is signed in.
        if (UserInfoUtils.getToken().isEmpty()) {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        val layout = layoutInflater.inflate(R.layout.tablet_dialog_notification, null)
        val list = layout.findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = notificationAdapter
        val dialog = SizedDialog(this, layout)
        // The adapter outlives each dialog, so the listener is set again on every opening to
        // dismiss the current dialog.
        notificationAdapter.setOnItemClickListener { _, _, position ->
            dialog.dismiss()
            // A message without an id is reported with an empty string.
            notificationViewModel.showSms(notificationAdapter.data[position].id ?: "")
            startActivity(Intent(this, TabletNotificationDetailActivity::class.java)
                .putExtra("messageInfo", notificationAdapter.data[position]))
        }
        // Detached on dismiss so the shared adapter is not left attached to a closed dialog's
        // list; the next opening attaches it to a new one.
        dialog.setOnDismissListener { list.adapter = null }
        // Until the fetch answers, the dialog shows whatever list the adapter held from before.
        notificationViewModel.fetchMessages()
        dialog.show()
    }

    private fun onHomeIntent(intent: Intent) {
        // Either a true "showLive" flag or a "type" of "live" makes an intent a live one.
        if (intent.getBooleanExtra("showLive", false) || intent.getStringExtra("type") == "live") {
            handleLiveIntent(intent)
        } else {
            DeepLinkHandler.sharedInstance.handleIntent(intent, this, this)
        }
    }

    private fun selectPage(index: Int) {
        dataBinding.viewPager.currentItem = index
        // Pages chosen in code move the bar's highlight here; taps on the bar only move the pager.
        dataBinding.navigationBar.refreshCurrentPosition(index)
    }

    /**
     * Shows the live page on the channel of the intent's "scheduleId" and "channelId"; before the
     * menus have arrived the intent waits for them.
     */
    fun handleLiveIntent(intent: Intent) {
        // A negative index means the menus have not arrived yet or include no live menu.
        val index = fragments.indexOfFirst { it is LiveFragment }
        if (index < 0) {
            pendingLiveIntent = intent
            return
        }
        selectPage(index)
        val liveFragment = fragments[index] as LiveFragment
        val scheduleId = intent.getStringExtra("scheduleId")
        val channelId = intent.getStringExtra("channelId")
        // Posted so the channel is applied after the page switch has been handled.
        dataBinding.viewPager.post { liveFragment.updateSearch(scheduleId, channelId) }
    }

    override fun onMessageId(deepLink: String?) {
        if (!deepLink.isNullOrEmpty()) {
            // A null or empty link records nothing.
            notificationViewModel.postFirebaseOpenRecord(deepLink)
        }
    }

    override fun onBackPressed() {
        // Before the menus arrive there is no page, and back falls through to the default.
        val current = fragments.getOrNull(dataBinding.viewPager.currentItem)
        // The live page may take back for itself; only when it declines does the activity close.
        if (current is LiveFragment && current.onBackPressed()) return
        super.onBackPressed()
    }
}
