/*
 * Builds a bottom-anchored dialog that lists trailers. Tapping one closes the dialog and opens
 * ClipsVodActivity with that trailer's contentId as assetId. Call setTrailers before createDialog
 * or buildDialog; if it is not called, the list gets no adapter, but the title and the
 * tap-to-close area still work. applyWindowLayout then sizes the window from the screen's edges
 * and sets its gravity, background, animation and outside-touch behaviour.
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
import com.tellato.xmedia.elements.ElementContentInfo
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.ClipsVodActivity
import com.zalsaro.mobile.common.vod.adapter.VodTrailerAdapter
import kotlin.math.max
import kotlin.math.min

class TrailerDialog(private val context: Context) {

    private var trailers: List<ElementContentInfo.TrailerInfo>? = null

    fun setTrailers(trailersList: List<ElementContentInfo.TrailerInfo>): TrailerDialog {
        this.trailers = trailersList
        return this
    }

    fun createDialog(): VodRelatedDialog {
        return buildDialog()
    }

    fun buildDialog(): VodRelatedDialog {
        val dialog = VodRelatedDialog(context)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_vod_bottom_recyclerview, null)
        val topContainer = view.findViewById<View>(R.id.top_container)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        tvTitle.text = context.getString(R.string.vod_details_trailer)
        // Copied into a local val so the null check can smart-cast it, because the property is a
        // mutable var.
        val trailers = this.trailers
        if (trailers != null) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            val recommendAdapter = VodTrailerAdapter(R.layout.item_video_bottom_recommend_horizontal, trailers.toMutableList())
            recyclerView.adapter = recommendAdapter
            recommendAdapter.setOnItemClickListener { _, _, position: Int ->
                dialog.dismiss()
                val intent = Intent(context, ClipsVodActivity::class.java)
                intent.putExtra("assetId", trailers[position].contentId)
                context.startActivity(intent)
            }
        }

        topContainer.setOnClickListener { dialog.dismiss() }

        dialog.setContentView(view)
        applyWindowLayout(dialog)
        return dialog
    }

    fun applyWindowLayout(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            // 获取屏幕尺寸
            val windowService = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            windowService.defaultDisplay.getSize(point)
            val attributes = window.attributes
            val screenWidth = point.x
            val screenHeight = point.y
            // 分别获取屏幕短边以及长边，用于设置弹框的宽度和高度，兼容横竖屏幕
            val shortEdge = min(screenWidth, screenHeight)
            val longEdge = max(screenWidth, screenHeight)
            attributes.width = shortEdge
            attributes.height = longEdge

            // 使对话框从底部弹出
            attributes.gravity = Gravity.BOTTOM
            // Nothing behind the dialog is dimmed. Because touches outside do not cancel it,
            // tapping the top container is the tap that closes it.
            attributes.dimAmount = 0f
            window.setBackgroundDrawableResource(R.color.transparent)
            window.setWindowAnimations(R.style.DialogAnimationStyle)
            dialog.setCanceledOnTouchOutside(false)
        }
    }
}
