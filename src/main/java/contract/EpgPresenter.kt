/*
 * Fetches one day of a channel's schedule inside an Observable and hands the result to the
 * attached EpgView. The request's Disposable goes to addDisposable when the subscription starts. A
 * null response reaches the view as an empty list, and a failure is dropped without telling the
 * view.
 */
package contract

import android.content.Context
import api.ApiCallback
import com.tellato.xmedia.acpi.live.APIXMediaLive
import com.tellato.xmedia.elements.live.ReturnLiveElement
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import ui.base.BasePresenter

/**
 * Loads one day of a channel's schedule; day is the offset from today (-3..+3).
 */
class EpgPresenter(private val context: Context?) : BasePresenter<EpgView>() {

    private val liveApi = APIXMediaLive()

    fun requestSchedule(channelId: String, day: Int, isFirstLoad: Boolean) {
        apiRequest.request(Observable.create<ReturnLiveElement> { emitter ->
            emitter.onNext(liveApi.queryChannelEpgList(channelId, "live", day))
        }).execute(context, object : ApiCallback<ReturnLiveElement>(context, false) {
            override fun onSubscribe(disposable: Disposable) {
                addDisposable(disposable)
            }

            override fun onSuccess(response: ReturnLiveElement?) {
                // The view may have detached while the request ran; the result is then discarded.
                if (!isViewAttached) return
                view.showSchedule(day, channelId, response?.schedules ?: ArrayList(), isFirstLoad)
            }

            override fun onFailure(message: String?) {
            }
        })
    }
}
