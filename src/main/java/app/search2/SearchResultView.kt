package app.search2

import com.tellato.xmedia.elements.search.ElementSearchContent
import java.util.ArrayList

interface SearchResultView {

    /**
     * content is one flattened page of results. pageCount comes from the server and lets the view
     * decide whether more pages exist.
     */
    fun showResults(content: ArrayList<ElementSearchContent>, pageCount: Int)

    /** The search request failed; no page came. */
    fun onListError()
}
