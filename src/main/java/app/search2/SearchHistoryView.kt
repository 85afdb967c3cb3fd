/*
 * Contract a search history screen implements so a presenter can push hot labels, past keywords,
 * hot content and a cleared-history notice.
 */
package app.search2

import com.tellato.xmedia.elements.search.ElementSearchContents
import com.tellato.xmedia.elements.search.ElementSearchLable
import java.util.ArrayList

interface SearchHistoryView {

    fun showHotLabels(labels: ArrayList<ElementSearchLable>)

    fun showKeywords(keywords: ArrayList<ElementSearchLable>)

    fun showContents(contents: ArrayList<ElementSearchContents>)

    fun onHistoryCleared()
}
