/*
 * Runs the history list's two network operations for a HistoryView: deleting selected records and
 * fetching one page of favorites. Each builds an Observable that calls APIXMediaRecord and hands
 * it to apiRequest together with the stored context. Only non-null results reach the view through
 * view(). The subscribe and error callbacks do nothing, so a failed request leaves the view
 * unchanged.
 */
package history.search

import android.content.Context
import com.tellato.xmedia.acpi.APIXMediaRecord
import com.tellato.xmedia.elements.ReturnRecordElement
import io.reactivex.disposables.Disposable
import ui.base.BasePresenter
import api.ApiCallback
import io.reactivex.Observable

class HistoryPresenter(private var context: Context?) : BasePresenter<HistoryView>() {

    private var api = APIXMediaRecord()

    /**
     * Fixed page size sent with every page request. HistoryVodFragment repeats 20 in its own
     * load-more check, so the two values must change together.
     */
    private val pageSize = 20;

    /**
     * selectedIds is passed through unchanged from the adapter's getSelectedIds(). On a non-null
     * result the view removes its selected rows and reloads.
     */
    fun deleteHistory(type: String, selectedIds: String) {
        apiRequest.request(Observable.create<ReturnRecordElement> { emitter ->
            emitter.onNext(api.deleteAllFavoritesHistory(type, selectedIds))
        }).execute(context, object :
            ApiCallback<ReturnRecordElement?>(context, false) {
            override fun onSubscribe(d: Disposable) {}
            override fun onSuccess(result: ReturnRecordElement?) {
                if (result != null) {
                    view()?.onDeleted()
                }
            }
            override fun onError(message: String) { }
        })
    }

    fun loadPage(type: String, pageIndex: Int) {
        apiRequest.request(Observable.create<ReturnRecordElement> { emitter ->
            emitter.onNext(api.getFavorites(type,pageIndex, pageSize))
        }).execute(context, object :
            ApiCallback<ReturnRecordElement?>(context, false) {
            override fun onSubscribe(d: Disposable) {}
            override fun onSuccess(data: ReturnRecordElement?) {
                if (data != null) {
                    // Null or empty contents are replaced with an empty list, so showPage gets a
                    // non-null list and the fragment can treat an empty page as the end of the
                    // data.
                    if (data.contents.isNullOrEmpty()) {
                        data.contents = ArrayList()
                    }
                    view()?.showPage(data.contents, data.pageCount)
                }
            }
            override fun onError(message: String) { }
        })
    }
}
