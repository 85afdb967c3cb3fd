/*
 * Shows one event's details and lets the user join it. start() puts the event id in the "event_id"
 * extra; initData reads it back and, when it is non-zero, requests the details and posts a read
 * mark. The details observer binds the returned activity to the layout and loads its poster. The
 * join result observer shows either an API error or a success message. The join button only calls
 * joinEvent once details are bound, their isConvert is "N", and an id was received.
 */
package com.zalsaro.mobile.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import app.databinding.screens.EventDetailBinding
import api.signing.TipsDialogs
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.event.EventDetailsData
import com.zalsaro.network.viewModel.EventModel

@Route(path = "/mobile/event")
class EventDetailsActivity : BaseVMActivity<EventModel, EventDetailBinding>()
{
    companion object Launcher
    {
        // JvmStatic turns start into a real static method of the activity class, so Java callers
        // can use it without going through the Launcher companion.
        @JvmStatic
        fun start(context: Context, eventId: Int)
        {
            val intent = Intent(context, EventDetailsActivity::class.java)
            intent.putExtra("event_id", eventId)
            context.startActivity(intent)
        }
    }

    /**
     * Stays 0 when no usable id arrived in the intent, and the join button checks for 0 to refuse
     * joining.
     */
    private var eventId = 0

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        bindClicks()
        initData()
    }

    override fun initVM(): EventModel
    {
        return EventModel()
    }

    override fun provideContentViewId(): Int
    {
        return R.layout.activity_event_details
    }

    override fun startObserve()
    {
        viewModel.getEventDetailsLiveData().observe(this) {
            dataBinding.setDetails(it.activity)
            dataBinding.poster.loadImage(this, it.activity.mobileHorpic, R.drawable.default_poster_343x140)
        }

        viewModel.getJoinResultLiveData().observe(this) {
            // Any non-zero resultCode counts as a failure and goes to showApiError; only 0 shows
            // the success message.
            if (it.resultCode != 0) TipsDialogs.helper.showApiError(it.resultCode, this@EventDetailsActivity)
            else TipsDialogs.helper.showMessage(getString(R.string.event_join_successful), this@EventDetailsActivity)
        }
    }

    private fun initData()
    {
        setToolbar(getString(R.string.event_activity_title))

        // A missing extra defaults to 0, so neither a missing id nor a 0 id triggers any request.
        val id = intent.getIntExtra("event_id", 0)
        if (id != 0)
        {
            eventId = id
            viewModel.getEventDetails(id)
            viewModel.postEventRead(id)
        }
    }

    private fun bindClicks()
    {
        dataBinding.joinButton.setOnClickListener {
            // details is null until the details response has been bound, so taps before then are
            // ignored.
            val binding = dataBinding.details
            if (binding != null)
            {
                // Only join an event that is not converted yet.
                if (binding.isConvert == "N" && eventId != 0)
                {
                    viewModel.joinEvent(eventId)
                }
            }
        }
    }
}
