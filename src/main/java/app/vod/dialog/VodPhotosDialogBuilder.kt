/*
 * Builds a bottom dialog that shows screenshots in a three-column grid and opens a
 * ScreenShotDialog when a poster is tapped. It reuses VodRelatedDialog for the window and its
 * guarded show(), filling it with its own content. Two lists feed it: screenShots drives the grid
 * and is read at build time, while screenShotUrls goes to the viewer and is read on each tap. The
 * two lists are therefore expected to be in the same order.
 */
package app.vod.dialog

import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.app.Dialog
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.GridSpacingDecoration
import com.tellato.xmedia.elements.ElementContentInfo
import com.zalsaro.mobile.R
import com.zalsaro.mobile.mobile.adapter.videoBottomAdapters.VideoBottomScreenShortAdapter
import com.zalsaro.mobile.mobile.utils.ScreenShotUtils.ScreenShotDialog
import player.DensityUtil

class VodPhotosDialogBuilder(val context: Context) {

    private var screenShots: List<ElementContentInfo.ScreenShotInfo>? = null
    private var screenShotUrls: List<String>? = null
    private var screenShotDialog: ScreenShotDialog? = null
    fun build() = createDialog()

    private fun createDialog(): VodRelatedDialog {
        val dialog = VodRelatedDialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_vod_bottom_recyclerview, null)
        val topContainer = view.findViewById<View>(R.id.top_container)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val recyclerview = view.findViewById<RecyclerView>(R.id.recycler_view)
        tvTitle.text = context.getString(R.string.vod_details_photos)
        val list = screenShots
        // Without setScreenShots, the grid gets no layout manager or adapter, so the dialog opens
        // with only the title and close area.
        if (list!=null){
            recyclerview.layoutManager = GridLayoutManager(context, 3)
            recyclerview.addItemDecoration(GridSpacingDecoration(3, DensityUtil.dpToPx(context,4f), false))
            val adapter = VideoBottomScreenShortAdapter(R.layout.item_video_bottom_screen_shorts, list)
            // Only taps on the poster child view reach the child click listener below.
            adapter.addChildClickViewIds(R.id.poster)
            recyclerview.adapter = adapter
            // One viewer is created per built dialog and reused for every tap.
            screenShotDialog = ScreenShotDialog(context)
            // The grid position becomes the start index into screenShotUrls; for example, tapping
            // the third poster passes 2.
            adapter.setOnItemChildClickListener { _, _, position ->
                screenShotDialog?.setImages(screenShotUrls, position)?.show()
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
     * Sizes the window like the other bottom dialogs: the shorter display side becomes the width
     * and the longer side the height. It is bottom-aligned, undimmed, on a transparent background
     * and ignores outside touches.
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


    fun setScreenShots(screenShotList: List<ElementContentInfo.ScreenShotInfo>): VodPhotosDialogBuilder {
        screenShots = screenShotList
        return this
    }
    fun setScreenShotUrls(screenShortUrls: List<String>): VodPhotosDialogBuilder {
        screenShotUrls = screenShortUrls
        return this
    }

}
