/*
 * Loads category filter options and filtered video pages, posting each response to its own
 * LiveData. Both calls build a parameter map and wrap it with getBody. Each posts the response
 * only when its result code is 0; any other code is dropped without a signal to observers.
 */
package com.zalsaro.network.viewModel

import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.network.bean.category.CategoryVideoInfo
import com.zalsaro.network.bean.category.ConditionInfo
import api.signing.DeviceInfo
import app.network.api.FilterApi

class CategoryModel : BaseViewModel() {
    private var service: FilterApi = ApiClient.getCategoryApiSingleton()
    val conditionLiveData = MutableLiveData<ConditionInfo>()
    val categoryLiveData = MutableLiveData<CategoryVideoInfo>()
    fun getCategoryContent(
        categoryIds:String,
        labelIds:String,
        page: Int,
        pageSize: Int
    ) = launchIO({
        // page and pageSize are passed through as given, with no range check.
        val param = hashMapOf<String, Any>(
            "categoryIds" to categoryIds,
            "labelIds" to labelIds,
            "page" to page,
            "pageSize" to pageSize
        )

        val response = service.getFilteredContent(getBody(param))
        if (response.resultCode == 0) {
            categoryLiveData.postValue(response)
        }
    })

    fun getFilterCondition() = launchIO({
        val param = hashMapOf<String, Any>()
            // The device id is sent under the key mac.
            param["mac"] = DeviceInfo.helper.getDeviceId()
        val response = service.getFilterGroups(getBody(param))
            if (response.resultCode == 0) {
                conditionLiveData.postValue(response)
            }
    })
}
