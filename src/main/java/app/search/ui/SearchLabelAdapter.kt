/*
 * Adapts search labels to a TagFlowLayout, inflating one TextView for each tag.
 */
package app.search.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tellato.xmedia.elements.search.ElementSearchLable
import com.zalsaro.mobile.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * Tags of the search screen: a popular label shows its label name, a history entry its keyword.
 */
class SearchLabelAdapter(
    labels: List<ElementSearchLable>,
    private val flowLayout: TagFlowLayout,
    private val context: Context
) : TagAdapter<ElementSearchLable>(labels) {

    override fun getView(parent: FlowLayout, position: Int, label: ElementSearchLable): View {
        // The view is inflated against the flow layout without being attached to it, so it takes
        // that parent's layout params. The item layout's root must be a TextView, or the cast
        // fails.
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_label, flowLayout, false) as TextView
        // The keyword is used only when the label name is empty, so a label that has both shows
        // its name.
        view.text = label.labelName.ifEmpty { label.keyword }
        return view
    }
}
