/*
 * Turns a list of clip entries into a bottom list dialog whose rows open a clip player. The caller
 * passes the list to setClipsList and then calls build, which inflates
 * dialog_vod_bottom_recyclerview, binds rows through VideoBottomClipsAdapter and applies the
 * bottom window styling. Tapping a row dismisses the dialog and starts ClipsVodActivity with that
 * clip's contentId as the "assetId" extra; tapping the top strip just dismisses it.
 */
package app.vod.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tellato.xmedia.elements.ElementContentInfo
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.ClipsVodActivity
import com.zalsaro.mobile.mobile.adapter.videoBottomAdapters.VideoBottomClipsAdapter

/**
 * 弹窗展示片段列表，点击片段后打开 ClipsVodActivity 播放。
 */
class VodClipsDialog(val context: Context) {
    /**
     * Read once when the dialog is built; null leaves the list view without a layout manager or
     * adapter, so it shows no rows.
     */
    var clipsList: List<ElementContentInfo.TitbitInfo>? = null

    fun setClipsList(
        clipsList: List<ElementContentInfo.TitbitInfo>
    ): VodClipsDialog {
        this.clipsList = clipsList
        return this
    }

    fun build(): VodRelatedDialog {
        return createDialog()
    }

    fun createDialog(): VodRelatedDialog {
        val dialog = VodRelatedDialog(context)
        val dialogView: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_vod_bottom_recyclerview, null)
        val topContainer = dialogView.findViewById<View>(R.id.top_container)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recycler_view)
        tvTitle.text = context.getString(R.string.vod_details_clips)
        // The local val lets the click handler index the same list the adapter was built from,
        // even if clipsList is replaced later.
        val clips = clipsList
        if (clips != null) {
            val layoutManager = LinearLayoutManager(context)
            recyclerView.layoutManager = layoutManager
            // toMutableList gives the adapter its own copy in the same order, so adapter positions
            // still match indexes into clips.
            val clipAdapter = VideoBottomClipsAdapter(
                R.layout.item_video_bottom_recommend_horizontal, clips.toMutableList()
            )
            recyclerView.adapter = clipAdapter
            clipAdapter.setOnItemClickListener { adapter, view, position ->
                onClipItemClick(
                    dialog, this, clips,
                    adapter, view, position
                )
            }
        }
        topContainer.setOnClickListener { v: View ->
            onCloseClick(
                dialog, v
            )
        }
        dialog.setContentView(dialogView)
        applyWindowLayout(dialog)
        return dialog
    }

    /**
     * Same window setup as VodBaseInfoDialog: width is the display's shorter side, height the
     * longer, bottom gravity, no dim, transparent background, and outside touches do not cancel.
     */
    fun applyWindowLayout(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val point = Point()
            display.getSize(point)
            val params = window.attributes
            params.width = if (point.x < point.y) point.x else point.y
            params.height = if (point.x < point.y) point.y else point.x
            params.gravity = Gravity.BOTTOM
            params.dimAmount = 0.0f
            window.setBackgroundDrawableResource(R.color.transparent)
            window.setWindowAnimations(R.style.DialogAnimationStyle)
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    private fun onClipItemClick(
        dialog: VodRelatedDialog, relatedDialog: VodClipsDialog,
        clipsList: List<ElementContentInfo.TitbitInfo>,
        adapter: BaseQuickAdapter<*, *>,
        view: View, position: Int
    ) {
        // The dialog is dismissed before the activity starts; this VodClipsDialog's context both
        // builds the Intent and launches it.
        dialog.dismiss()
        val intent = Intent(relatedDialog.context, ClipsVodActivity::class.java)
        // position comes from the adapter click, so it indexes clips directly; ClipsVodActivity
        // reads the clip under the "assetId" key.
        intent.putExtra("assetId", clipsList[position].contentId)
        relatedDialog.context.startActivity(intent)
    }

    private fun onCloseClick(dialog: VodRelatedDialog, view: View) {
        dialog.dismiss()
    }
}
