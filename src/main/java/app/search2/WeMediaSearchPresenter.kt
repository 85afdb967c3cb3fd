/*
 * Runs paged keyword searches for a result screen and sends search log entries. search wraps one
 * blocking APIXMediaSearch call in an Observable, hands it to apiRequest and answers the view
 * through an ApiCallback: flattened results on success, onListError on failure. reportSearchLog
 * sends a request the same way but ignores every outcome.
 */
package app.search2

import android.content.Context
import com.tellato.xmedia.acpi.search.APIXMediaSearch
import com.tellato.xmedia.acpi.wemedia.APIXMediaWM
import com.tellato.xmedia.elements.search.ElementSearchContent
import com.tellato.xmedia.elements.search.ReturnSearchElement
import ui.base.BasePresenter
import api.ApiCallback
import java.util.ArrayList
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class WeMediaSearchPresenter(private val context: Context?) : BasePresenter<SearchResultView>() {

    private val searchApi = APIXMediaSearch()

    private val pageSize = 20


    private var api = APIXMediaWM()


    /**
     * pageNum selects the page, while pageSize sets a fixed 20 items per request.
     */
    fun search(keyWork: String, type: String, pageNum: Int) {
        val observable: Observable<ReturnSearchElement> = Observable.create { emitter ->
            emitter.onNext(searchApi.search(type, pageSize, pageNum, keyWork, "phone"))
        }
        apiRequest.request(observable).subscribe(context, object : ApiCallback<ReturnSearchElement?>(context, false) {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(message: String?) {
                view?.onListError()
            }

            override fun onSuccess(result: ReturnSearchElement?) {
                val contents = result?.contents
                val list = ArrayList<ElementSearchContent>()
                if (contents != null) {
                    // Each returned group adds its content entries in order, so groups of 3 and 5
                    // items give one list of 8.
                    for (searchContents in contents) {
                        val content = searchContents.content
                        list.addAll(content)
                    }
                }
                // A result with null contents still shows an empty list with its pageCount. A null
                // result shows nothing and does not call onListError.
                if (result != null) {
                    view?.showResults(list, result.pageCount)
                }
            }
        })
    }

    fun reportSearchLog(type: String, keyword: String, assetId: String) {
        // Fire-and-forget: success and error callbacks are empty, so a failed report has no
        // visible effect.
        apiRequest.request(Observable.create { emitter ->
            emitter.onNext(searchApi.reportSearchLog(type, keyword, assetId))
        }).subscribe(context, object : ApiCallback<ReturnSearchElement?>(context, false) {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onError(message: String) {

            }

            override fun onSuccess(result: ReturnSearchElement?) {

            }
        })
    }

}
