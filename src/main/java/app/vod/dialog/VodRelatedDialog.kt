/*
 * Defines a bottom dialog listing related videos, with a Builder that takes the list and a click
 * handler before build(). Tapping an item dismisses the dialog and then passes that item's
 * contentId to the handler, while tapping top_container only dismisses it. VodPhotosDialogBuilder
 * also uses this dialog class.
 */
package app.vod.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellato.xmedia.elements.ElementContentInfo
import com.zalsaro.mobile.R
import com.zalsaro.mobile.common.vod.adapter.VodRelatedAdapter

class VodRelatedDialog(context: Context) : Dialog(context, R.style.downloadDialog) {

    /**
     * Skipping show() while the dialog is visible keeps a repeated call from showing it again.
     */
    override fun show() {
        if (!isShowing)
            super.show()

    }


    class Builder(val context: Context) {

        private var relatedList: List<ElementContentInfo>? = null
        /**
         * Must be set through setOnRelatedClickListener before any item is tapped; reading the
         * unset lateinit throws UninitializedPropertyAccessException.
         */
        private lateinit var onRelatedClickListener: ((String) -> Unit)
        fun build() = createDialog()

        private fun createDialog(): VodRelatedDialog {
            val dialog = VodRelatedDialog(context)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_vod_bottom_recyclerview, null)
            val topContainer = view.findViewById<View>(R.id.top_container)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val recyclerview = view.findViewById<RecyclerView>(R.id.recycler_view)
            tvTitle.text = context.getString(R.string.vod_details_related_video)
            val list = relatedList
            // With no related list, the RecyclerView stays empty and only the title and close area
            // work.
            if (list!=null){
                recyclerview.layoutManager = LinearLayoutManager(context)
                // The adapter gets a mutable copy from toMutableList, while clicks look up
                // contentId by position in the captured list.
                val adapter = VodRelatedAdapter(R.layout.item_video_bottom_recommend_horizontal, list.toMutableList())
                recyclerview.adapter = adapter
                adapter.setOnItemClickListener { _, _, position ->
                    dialog.dismiss()
                    onRelatedClickListener.invoke(list[position].contentId)
                }
            }



            topContainer.setOnClickListener {
                dialog.dismiss()
            }
            dialog.setContentView(view)
            applyWindowLayout(dialog)
            return dialog
        }

        /**
         * Makes the window portrait-sized, bottom-aligned and undimmed, and ignores outside
         * touches. For a 1080x2340 display, the width is 1080 and the height 2340 in either
         * orientation.
         */
        private fun applyWindowLayout(dialog: Dialog) {
            val window = dialog.window ?: return
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            windowManager.defaultDisplay.getSize(point)

            window.attributes.apply {
                width = if (point.x < point.y) point.x else point.y
                height = if (point.x < point.y) point.y else point.x
                gravity = Gravity.BOTTOM
                dimAmount = 0f
            }

            window.apply {
                setBackgroundDrawableResource(R.color.transparent)
                setWindowAnimations(R.style.DialogAnimationStyle)
            }
            dialog.setCanceledOnTouchOutside(false)
        }


        fun setRelatedList(relatedInfoList: List<ElementContentInfo>): Builder {
            relatedList = relatedInfoList
            return this
        }
        fun setOnRelatedClickListener(onRelatedClickListener: (String) -> Unit): Builder {
            this.onRelatedClickListener = onRelatedClickListener
            return this
        }

    }
}
