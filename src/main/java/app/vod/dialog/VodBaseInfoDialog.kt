/*
 * Builds a bottom-anchored info dialog for a video title, filled from either an ElementContentInfo
 * or a season entry of ElementSeasonsDetailInfo. A caller sets one or both sources on Builder and
 * calls build, which takes the season path when a season entry is present and the content path
 * otherwise. Each path inflates a fresh dialog_vod_base_info view, fills title, tag, rating, cast,
 * director, writers and description, then hands the dialog to applyWindowLayout for size and
 * window styling. The dialog class itself only adds a guard so show does nothing while already
 * visible.
 */
package app.vod.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import util.DurationFormatter
import com.tellato.xmedia.elements.ElementContentInfo
import com.tellato.xmedia.elements.ElementSeasonsDetailInfo
import com.zalsaro.mobile.R

/**
 * 弹窗介绍基本信息。
 */
class VodBaseInfoDialog(context: Context) : Dialog(context, R.style.downloadDialog) {

    /**
     * Holds the two optional sources between setter calls; setters return this for chaining, and
     * each build inflates a new view, so one Builder can produce several independent dialogs.
     */
    class Builder(private val context: Context) {
        private var contentInfo: ElementContentInfo? = null
        private var seasonsContent: ElementSeasonsDetailInfo.SeasonsContentInfo? = null

        fun setContentInfo(contentInfo: ElementContentInfo): Builder {
            this.contentInfo = contentInfo
            return this
        }

        fun setSeasonsContentInfo(seasonsContentInfo: ElementSeasonsDetailInfo.SeasonsContentInfo): Builder {
            this.seasonsContent = seasonsContentInfo
            return this
        }

        /**
         * A set season entry wins even when contentInfo is also set; with neither set, the content
         * path runs and the dialog keeps the layout's default texts.
         */
        fun build(): VodBaseInfoDialog {
            return if (seasonsContent == null) buildContentDialog() else buildSeasonsDialog()
        }

        fun buildContentDialog(): VodBaseInfoDialog {
            val dialog = VodBaseInfoDialog(context)
            val dialogView =
                LayoutInflater.from(context).inflate(R.layout.dialog_vod_base_info, null)
            val topContainer = dialogView.findViewById<View>(R.id.top_container)
            val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
            val tvTag = dialogView.findViewById<TextView>(R.id.tv_tag)
            val tvRating = dialogView.findViewById<TextView>(R.id.tv_rating)
            val stars = dialogView.findViewById<TextView>(R.id.stars)
            val director = dialogView.findViewById<TextView>(R.id.director)
            val writers = dialogView.findViewById<TextView>(R.id.writers)
            val tvDesc = dialogView.findViewById<TextView>(R.id.tv_desc)
            dialogView.findViewById<View>(R.id.dec_container)
            // Tapping the top strip dismisses the dialog; touches outside it do not, since
            // applyWindowLayout turns that off.
            topContainer.setOnClickListener { v: View -> onTopContainerClick(dialog, v) }

            // contentInfo is a mutable property, so Kotlin cannot smart-cast it and each read
            // below uses !! after this one null check.
            if (contentInfo != null) {
                // An empty director, writer or actor string hides its whole row, so no row shows a
                // bare label with nothing after it.
                if (contentInfo!!.director.isEmpty()) director.visibility = View.GONE else
                    director.visibility = View.VISIBLE
                if (contentInfo!!.screenwriter.isEmpty()) writers.visibility = View.GONE else
                    writers.visibility = View.VISIBLE
                if (contentInfo!!.actor.isEmpty()) stars.visibility = View.GONE else
                    stars.visibility = View.VISIBLE
                // The tag joins year, formatted duration and the minutes label with "・"; e.g.
                // onlineyear "2019" and a formatted value of 95 give "2019・95", then the minutes
                // label, then a trailing "・".
                val duration =
                    DurationFormatter.minutesRoundedUp(contentInfo!!.duration).toString() + context.getString(R.string.vod_details_min) + "・"
                tvTitle.text = contentInfo!!.name
                // Without a year the tag keeps its layout text and the duration is not shown at
                // all.
                if (!TextUtils.isEmpty(contentInfo!!.onlineyear)) {
                    tvTag.text = contentInfo!!.onlineyear + "・" + duration
                }
                tvRating.text = contentInfo!!.star
                stars.text =
                    context.getString(R.string.vod_details_stars) + "  " + contentInfo!!.actor
                director.text =
                    context.getString(R.string.vod_details_director) + "  " + contentInfo!!.director
                writers.text =
                    context.getString(R.string.vod_details_writers) + "  " + contentInfo!!.screenwriter
                // TextUtils.isEmpty treats null and "" alike, so a missing description removes the
                // view instead of leaving a blank gap.
                if (TextUtils.isEmpty(contentInfo!!.description)) {
                    tvDesc.visibility = View.GONE
                } else {
                    tvDesc.text = contentInfo!!.description
                }
            }
            dialog.setContentView(dialogView)
            applyWindowLayout(dialog)
            return dialog
        }

        fun buildSeasonsDialog(): VodBaseInfoDialog {
            val dialog = VodBaseInfoDialog(context)
            val dialogView =
                LayoutInflater.from(context).inflate(R.layout.dialog_vod_base_info, null)
            val topContainer = dialogView.findViewById<View>(R.id.top_container)
            val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
            val tvTag = dialogView.findViewById<TextView>(R.id.tv_tag)
            val tvRating = dialogView.findViewById<TextView>(R.id.tv_rating)
            val stars = dialogView.findViewById<TextView>(R.id.stars)
            val director = dialogView.findViewById<TextView>(R.id.director)
            val writers = dialogView.findViewById<TextView>(R.id.writers)
            val tvDesc = dialogView.findViewById<TextView>(R.id.tv_desc)
            dialogView.findViewById<View>(R.id.dec_container)
            // Same close behaviour as the content path, routed through onCloseClick.
            topContainer.setOnClickListener { v: View -> onCloseClick(dialog, v) }

            if (seasonsContent != null) {
                if (seasonsContent!!.director.isEmpty()) director.visibility = View.GONE else
                    director.visibility = View.VISIBLE
                if (seasonsContent!!.screenwriter.isEmpty()) writers.visibility = View.GONE else
                    writers.visibility = View.VISIBLE
                if (seasonsContent!!.actor.isEmpty()) stars.visibility = View.GONE else
                    stars.visibility = View.VISIBLE
                tvTitle.text = seasonsContent!!.title
                // Season entries get no duration here, so the tag is only the year followed by a
                // trailing "・".
                if (!TextUtils.isEmpty(seasonsContent!!.onlineyear)) {
                    tvTag.text = seasonsContent!!.onlineyear + "・"
                }
                tvRating.text = seasonsContent!!.star
                stars.text =
                    context.getString(R.string.vod_details_stars) + "  " + seasonsContent!!.actor
                director.text =
                    context.getString(R.string.vod_details_director) + "  " + seasonsContent!!.director
                writers.text =
                    context.getString(R.string.vod_details_writers) + "  " + seasonsContent!!.screenwriter
                if (TextUtils.isEmpty(seasonsContent!!.description)) {
                    tvDesc.visibility = View.GONE
                } else {
                    tvDesc.text = seasonsContent!!.description
                }
            }
            dialog.setContentView(dialogView)
            applyWindowLayout(dialog)
            return dialog
        }

        /**
         * Width is the display's shorter side and height the longer, so the window keeps portrait
         * proportions: 1080x2340 and 2340x1080 both give 1080 wide by 2340 high. It sits at the
         * bottom with no dimming, a transparent background so the layout's own shape shows,
         * DialogAnimationStyle transitions, and outside touches do not cancel it. Nothing changes
         * when the dialog has no window.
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

        private fun onTopContainerClick(dialog: VodBaseInfoDialog, view: View) {
            dialog.dismiss()
        }

        private fun onCloseClick(dialog: VodBaseInfoDialog, view: View) {
            dialog.dismiss()
        }
    }

    /**
     * Calling show on an already visible dialog is a no-op rather than a repeated super.show.
     */
    override fun show() {
        if (!isShowing) {
            super.show()
        }
    }
}
