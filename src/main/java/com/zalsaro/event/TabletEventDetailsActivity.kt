/*
 * Shows one event's details on tablets and lets the user join it. onCreate reads the event id and
 * title from the launch intent, then asks EventModel for the details and marks the event as read.
 * When the details arrive they fill the data binding and the poster. Tapping join sends joinEvent,
 * and its result LiveData shows either an API error or a success message. Joining depends on the
 * bound event, so it does nothing until the details have loaded. launch writes the two extras this
 * screen reads.
 */
package com.zalsaro.event

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import app.databinding.EventDetailsBinding
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.event.EventDetailsData
import com.zalsaro.network.viewModel.EventModel
import api.signing.TipsDialogs

@Route(path = "/tablet/event")
class TabletEventDetailsActivity : BaseVMActivity<EventModel, EventDetailsBinding>() {

    private var eventId = 0

    override fun provideContentViewId(): Int = R.layout.tablet_activity_event_details

    override fun initVM(): EventModel = EventModel()

    private fun initListeners() {
        findViewById<TextView>(R.id.tv_join).setOnClickListener {
            onJoinClick(it)
        }
    }

    override fun startObserve() {
        viewModel.run {
            getEventDetailsLiveData().observe(this@TabletEventDetailsActivity) {
                onEventDetailsLoaded(it)
            }
            getJoinResultLiveData().observe(this@TabletEventDetailsActivity) {
                onJoinResult(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListeners()
        loadIntentData()
    }

    private fun loadIntentData() {
        // A missing or empty title falls back to the default screen title.
        if (intent.getStringExtra("event_title").isNullOrEmpty()) {
            setToolbar(getString(R.string.event_activity_title))
        } else {
            setToolbar(intent.getStringExtra("event_title"))
        }
        // 0 is the default when the extra is absent and means no event: no requests are sent, and
        // joining stays blocked.
        eventId = intent.getIntExtra("event_id", 0)
        LogUtil.e(TAG, "eventId : $eventId")
        if (eventId != 0) {
            viewModel.getEventDetails(eventId)
            viewModel.postEventRead(eventId)
        }
    }

    private fun onEventDetailsLoaded(eventDetails: EventDetailsData) {
        // The bound activity is read back by onJoinClick as dataBinding.event.
        dataBinding.setEvent(eventDetails.activity)
        val imageView = findViewById<ImageView>(R.id.poster)
        imageView.loadImage(
            this,
            eventDetails.activity.padHorpic,
            R.drawable.default_poster_712x291
        )
    }

    fun onJoinClick(v: View) {
        val eventInfo = dataBinding.event
        if (eventInfo != null) {
            // Joins only when isConvert is exactly "N"; with any other value the click does
            // nothing.
            if (eventInfo.isConvert == "N" && eventId != 0) {
                viewModel.joinEvent(eventId)
            }
        }
    }

    private fun onJoinResult(code: ResultCodeData) {
        // Any non-zero resultCode goes to showApiError; zero counts as success.
        if (code.resultCode != 0) {
            TipsDialogs.helper.showApiError(code.resultCode, this)
        } else {
            TipsDialogs.helper.showMessage(getString(R.string.event_join_successful), this)
        }
    }

    companion object{
        fun launch(context: Context, eventId: Int, title: String){
            val intent = Intent(
                context,
                TabletEventDetailsActivity::class.java
            )
            // These keys must match the ones loadIntentData reads.
            intent.putExtra("event_id", eventId)
            intent.putExtra("event_title", title)
            context.startActivity(intent)
        }
    }
}
