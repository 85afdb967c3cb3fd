/*
 * Wraps the event endpoints: each method builds a small request map, passes it through getBody to
 * eventService, and publishes the response to its own LiveData. Observers receive only responses
 * with resultCode 0, except for join results, which are posted whatever the code. Every call
 * returns the launchIO Job so a caller can cancel it or wait for it.
 */
package com.zalsaro.network.viewModel

import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import api.signing.DeviceInfo
import app.network.api.EventApi
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.event.EventDetailsData
import com.zalsaro.network.bean.event.EventExistNew
import com.zalsaro.network.bean.event.EventListData
import kotlinx.coroutines.Job

class EventModel : BaseViewModel() {
    private val eventService: EventApi = ApiClient.getCastApiSingleton()
    /**
     * Each LiveData holds the whole response object, so observers can read resultCode as well as
     * the payload.
     */
    private val eventListLiveData: MutableLiveData<EventListData> = MutableLiveData()
    private val existNewLiveData: MutableLiveData<EventExistNew> = MutableLiveData()
    private val eventDetailsLiveData: MutableLiveData<EventDetailsData> = MutableLiveData()
    private val readResultLiveData: MutableLiveData<ResultCodeData> = MutableLiveData()
    private val joinResultLiveData: MutableLiveData<ResultCodeData> = MutableLiveData()

    fun getExistNewLiveData(): MutableLiveData<EventExistNew> {
        return existNewLiveData
    }

    fun getEventListLiveData(): MutableLiveData<EventListData> {
        return eventListLiveData
    }

    fun getEventDetailsLiveData(): MutableLiveData<EventDetailsData> {
        return eventDetailsLiveData
    }

    fun getReadResultLiveData(): MutableLiveData<ResultCodeData> {
        return readResultLiveData
    }

    fun getJoinResultLiveData(): MutableLiveData<ResultCodeData> {
        return joinResultLiveData
    }


    /**
     * Identifies the device by its id under "mac", unlike the other event requests, which carry
     * only paging or activity fields.
     */
    fun isExistNewEvent(): Job {
        return launchIO {
            val map = HashMap<String, Any>()
            map["mac"] = DeviceInfo.getDeviceId()
            val data = eventService.isEventEffective(getBody(map))

            if (data.resultCode == 0) {
                getExistNewLiveData().postValue(data)
            }
        }
    }

    /**
     * page and pageSize go to the server unchanged; nothing here rejects zero or negative values.
     */
    fun getEventList(page: Int, pageSize: Int): Job {
        return launchIO {
            val map = HashMap<String, Any>()
            map["page"] = page
            map["pageSize"] = pageSize
            val data = eventService.listEvents(getBody(map))

            if (data.resultCode == 0) {
                getEventListLiveData().postValue(data)
            }
        }
    }

    fun getEventDetails(activityId: Int): Job {
        return launchIO {
            val map = HashMap<String, Any>()

            map["activityId"] = activityId

            val data = eventService.getEventDetails(getBody(map))

            if (data.resultCode == 0) {
                getEventDetailsLiveData().postValue(data)
            }
        }
    }

    /**
     * Reports an event as read; a failed report posts nothing, so readResultLiveData only ever
     * receives success results.
     */
    fun postEventRead(activityId: Int): Job {
        return launchIO {
            val map = HashMap<String, Any>()

            map["activityId"] = activityId

            val data = eventService.reportEvent(getBody(map))

            if (data.resultCode == 0) {
                getReadResultLiveData().postValue(data)
            }
        }
    }

     fun joinEvent(activityId: Int): Job {
        return launchIO {
            val map = HashMap<String, Any>()

            map["activityId"] = activityId

            val data = eventService.purchaseEvent(getBody(map))

            // Posted without checking resultCode, so observers of joinResultLiveData must inspect
            // it themselves to tell a failed join from a successful one.
            getJoinResultLiveData().postValue(data)
        }
    }
}
