/*
 * Shows one day's EPG schedule in a list and turns a row click into a catch-up or live playback
 * request on the LivePlayerController set by the host. The page position decides which day the
 * adapter treats the rows as, scheduleData feeds the rows, and refreshAdapter resets the
 * highlighted row.
 */
package app.search

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerViewBinding
import app.player2.LivePlayerController
import com.zalsaro.adapter.liveFragment.EpgInfoAdapter
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.home.R
import com.zalsaro.network.bean.ChannelEpgListData
import com.zalsaro.network.viewModel.HomeViewModel

/**
 * One day of the live EPG (page 3 of LiveFragment is today). A past programme plays as catch-up,
 * today's live programme goes back to live.
 */
class EpgFragment : BaseVMFragment<HomeViewModel, RecyclerViewBinding>() {

    val scheduleData = MutableLiveData<List<ChannelEpgListData.Schedule>>()
    private var playAuthController: LivePlayerController? = null
    /**
     * This is read only in initView, so setViewpagerPosition must come before the view is built.
     * Positions below 3 are past days and positions above 3 are future days; for example, 2 gives
     * IsBefore and 5 gives IsAfter.
     */
    private var position = 3
    private var epgAdapter: EpgInfoAdapter? = null

    override fun createViewLayoutId(): Int = R.layout.tablet_fragment_epg

    override fun initVM(): HomeViewModel = HomeViewModel()

    fun setLivePlayAuthController(controller: LivePlayerController) {
        playAuthController = controller
    }

    fun setViewpagerPosition(position: Int) {
        this.position = position
    }

    override fun initView() {
        val day = when {
            position < 3 -> EpgInfoAdapter.ScheduleDay.IsBefore
            position == 3 -> EpgInfoAdapter.ScheduleDay.IsToday
            else -> EpgInfoAdapter.ScheduleDay.IsAfter
        }
        val adapter = EpgInfoAdapter(day)
        adapter.setOnItemClickListener { index, playType ->
            when (playType) {
                // The row is highlighted even when no controller has been set, because a null
                // controller skips only the play call.
                LivePlayerController.PlayType.CatchUp -> {
                    playAuthController?.playCatchUp(adapter.data[index])
                    adapter.setSelectedPosition(index)
                }
                else -> {
                    playAuthController?.playLive()
                    adapter.setSelectedPosition(-1)
                }
            }
        }
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        dataBinding.recyclerView.adapter = adapter
        epgAdapter = adapter
    }

    override fun startObserve() {
        // LiveData gives a new observer its latest value, so a schedule posted before the view
        // existed still reaches the list.
        scheduleData.observe(viewLifecycleOwner) {
            epgAdapter?.setList(it)
        }
    }

    /**
     * Drops the catch-up selection: today's page marks its live programme again.
     */
    fun refreshAdapter() {
        val adapter = epgAdapter ?: return
        if (position == 3) adapter.setSelectedPosition(-1) else adapter.clearSelection()
    }
}
