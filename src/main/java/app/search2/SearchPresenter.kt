package app.search2

import android.content.Context
import com.tellato.xmedia.acpi.search.APIXMediaSearch
import com.tellato.xmedia.elements.search.ReturnSearchElement
import ee.SkinManager
import ui.base.BasePresenter
import api.ApiCallback
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Presenter for the search landing screen: hot labels, search history, hot search contents and
 * clearing history. Every failure is silently ignored, so the view keeps whatever it showed
 * before.
 */
class SearchPresenter(private val context: Context) : BasePresenter<SearchHistoryView>() {

    private val searchApi = APIXMediaSearch()

    private val pageSize = 20

    /**
     * Hot labels are always requested for the "wemedia" category. The view is only called when the
     * result has at least one label, so an empty reply leaves the previous labels on screen.
     */
    fun loadHotLabels() {
        apiRequest.request(Observable.h { emitter ->
            emitter.b(searchApi.getHotLabels("wemedia"))
        }).subscribe(context, object : ApiCallback<ReturnSearchElement?>(context, false) {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(message: String?) {

            }

            override fun onSuccess(result: ReturnSearchElement?) {
                if (result != null) {
                    val labels = result.labels
                    if (labels != null && labels.size > 0)
                        view?.showHotLabels(labels)
                }
            }
        })
    }

    /**
     * Fetches up to 15 history keywords from offset 0. An empty or null list never reaches the
     * view, so the view cannot tell "no history" apart from a failed request.
     */
    fun loadSearchHistory() {
        apiRequest.request(Observable.h { emitter ->
            emitter.b(searchApi.getSearchHistory(15, 0))
        }).subscribe(context, object : ApiCallback<ReturnSearchElement?>(context, false) {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(message: String?) {

            }

            override fun onSuccess(result: ReturnSearchElement?) {
                if (result != null) {
                    val keywords = result.keywords
                    if (keywords != null && keywords.size > 0)
                        view?.showKeywords(keywords)
                }
            }
        })
    }

    /**
     * The page id follows the current skin. The "news" skin asks for "article" hot searches and
     * any other skin asks for "vod". At most 10 entries are fetched, starting at offset 0.
     */
    fun loadHotSearch() {
        apiRequest.request(Observable.h { emitter ->
            val pageId = if (SkinManager.getInstance().getCurrentSkin() == "news") "article" else "vod"
            emitter.b(searchApi.getHotSearchList(pageId, 0, 10))
        }).subscribe(context, object : ApiCallback<ReturnSearchElement?>(context, false) {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(message: String?) {

            }

            override fun onSuccess(result: ReturnSearchElement?) {
                if (result != null) {
                    val contents = result.contents
                    if (contents != null && contents.size > 0)
                        view?.showContents(contents)
                }
            }

        })
    }

    /**
     * onHistoryCleared fires only when the server returns resultCode 0. A null reply, any other
     * code or an error leaves the view unchanged.
     */
    fun clearHistory() {
        apiRequest.request(Observable.h { emitter ->
            emitter.b(searchApi.deleteSearchHistory())
        }).subscribe(context, object : ApiCallback<ReturnSearchElement?>(context, false) {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(message: String?) {

            }

            override fun onSuccess(t: ReturnSearchElement?) {
                if (t != null && t.resultCode == 0) {
                    view?.onHistoryCleared()
                }
            }
        })
    }


}
