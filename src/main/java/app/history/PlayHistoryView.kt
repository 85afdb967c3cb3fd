package app.history

import com.tellato.xmedia.elements.ElementRecordInfo
import java.util.ArrayList

interface PlayHistoryView {
    /**
     * The list may be empty but is never null; pageCount comes from the server.
     */
    fun showPlayHistory(favorites: ArrayList<ElementRecordInfo>, pageCount: Int)

    fun onHistoryDeleted()

    /** The history request failed; no page came. */
    fun onListError()
}
