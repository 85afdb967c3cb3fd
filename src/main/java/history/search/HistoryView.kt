/*
 * Callbacks that HistoryPresenter uses to deliver page results and delete completion.
 */
package history.search

import com.tellato.xmedia.elements.ElementRecordInfo

interface HistoryView {
    fun showPage(contents: ArrayList<ElementRecordInfo>, pageCount: Int)
    fun onDeleted()
}
