/*
 * Shows two vertical lists side by side, each filled with 21 empty placeholder rows, and keeps
 * their scrolling in step. Each list's scroll listener forwards the user's scroll delta to the
 * other list with scrollBy. setupLeftEpg and setupRightEpg must run before the listeners are
 * attached, because they create the lists and set the adapters.
 */
package com.zalsaro.mobile.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalsaro.mobile.R
import com.zalsaro.mobile.mobile.adapter.LeftEpgInfoAdapter
import com.zalsaro.mobile.mobile.adapter.RightEpgDetailAdapter
import com.zalsaro.mobile.player.base.BaseActivity
import app.presenter.GraphicPresenter

class LiveEpgActivity : BaseActivity<Any, GraphicPresenter>() {
    override fun createPresenter(): GraphicPresenter {
        return GraphicPresenter(this)
    }

    /**
     * Assigned in setupLeftEpg and setupRightEpg, which onCreate calls before anything reads them.
     */
    private lateinit var leftList: MutableList<String>
    private lateinit var rightList: MutableList<String>

    /**
     * A getter, so each access runs findViewById again instead of caching the view.
     */
    private val left_recyclerview: RecyclerView get() = findViewById(R.id.left_recyclerview)
    private val right_recyclerview: RecyclerView get() = findViewById(R.id.right_recyclerview)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLeftEpg()
        setupRightEpg()

        left_recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //先判断是不是recycleview(listview)控件在滑动 防止两个recycleview形成死循环
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE)
                    // The list moved by scrollBy stays in SCROLL_STATE_IDLE, so its own listener
                    // sees idle and does not forward the delta back. A fling keeps the touched
                    // list in SETTLING, so those deltas are forwarded too.
                    right_recyclerview.scrollBy(dx, dy); //两个控件向同一方向滑动，直接通过scrollby使两个控件同步（dx，dy通过recycleview的滑动监听可以获取）
            }
        })

        right_recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE)
                    left_recyclerview.scrollBy(dx, dy)
            }
        })
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_live_epg
    }

    private fun setupLeftEpg(){
        leftList = ArrayList()
        // 0..20 is inclusive, which gives 21 entries; the right list uses the same count so the
        // rows line up while both scroll together.
        for(i in 0..20){
            leftList.add("");
        }

        val adapter = LeftEpgInfoAdapter(R.layout.item_left_egp_info, leftList)
        left_recyclerview.layoutManager = LinearLayoutManager(this)
        left_recyclerview.adapter = adapter
    }

    private fun setupRightEpg(){
        rightList = ArrayList()
        for(i in 0..20){
            rightList.add("");
        }

        val adapter = RightEpgDetailAdapter(R.layout.item_right_egp_detail, rightList)
        right_recyclerview.layoutManager = LinearLayoutManager(this)
        right_recyclerview.adapter = adapter
    }
}
