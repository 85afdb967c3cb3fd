/*
 * Loads and deletes play history for a PlayHistoryView through APIXMediaRecord. Each blocking API
 * call is wrapped in an Observable handed to apiRequest, and the results are reported to the
 * attached view, if any. Pages hold 20 items, while the caller chooses the media type and page
 * number.
 */
package app.history

import android.content.Context
import com.tellato.xmedia.acpi.APIXMediaRecord
import com.tellato.xmedia.acpi.wemedia.APIXMediaWM
import com.tellato.xmedia.elements.ReturnRecordElement
import ui.base.BasePresenter
import api.ApiCallback
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.ArrayList

class PlayHistoryPresenter(val context: Context) : BasePresenter<PlayHistoryView>() {

    private var wmApi: APIXMediaWM = APIXMediaWM()
    private var recordApi: APIXMediaRecord = APIXMediaRecord()
    
    private val pageSize = 20

    fun loadPlayHistory(mediaType: String, pageNo: Int) {
        apiRequest.request(Observable.create<ReturnRecordElement> { emitter -> emitter.onNext(recordApi.getPlayHistory(mediaType, pageNo, pageSize)) })
            .subscribe(context, object : ApiCallback<ReturnRecordElement>(context, false) {
                override fun onSuccess(resultElement: ReturnRecordElement?) {
                    resultElement?.let {
                        // A null or empty contents list is replaced by a new empty list, so the
                        // view receives a non-null list even for an empty page.
                        if (it.contents.isNullOrEmpty()) {
                            resultElement.contents = ArrayList()
                        }
                        // When resultElement itself is null, the view hears nothing, neither a
                        // list nor an error.
                        view?.showPlayHistory(it.contents, it.pageCount)
                    }
                }

                // A failed load reaches the view as onListError; the message text is not passed
                // on.
                override fun onFailure(message: String?) {
                    view?.onListError()
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    fun deletePlayHistory(contentClass: String, contentIds: String) {
        apiRequest.request(Observable.create<ReturnRecordElement> { emitter -> emitter.onNext(recordApi.deletePlayHistory(contentClass, contentIds)) })
            .subscribe(context, object : ApiCallback<ReturnRecordElement>(context, false) {
                override fun onSuccess(resultElement: ReturnRecordElement?) {
                    resultElement?.let {
                        // The view learns of a deletion only when a result element comes back; a
                        // failed delete reports nothing.
                        view?.onHistoryDeleted()
                    }
                }

                override fun onFailure(message: String?) {
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }
}
