package app.subscription

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.zalsaro.home.R

/**
 * Action sheet for a new avatar: take a photo with the camera or choose one from the gallery.
 * Either choice closes the sheet and is handed to the listener.
 */
class PortraitChooseDialog(context: Context) : Dialog(context, R.style.commonDialog) {

    interface PortraitChooseListener {
        fun onTakePhoto()
        fun onChoosePhoto()
    }

    private var listener: PortraitChooseListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.tablet_dialog_portrait_choose, null)
        setContentView(view)
        view.findViewById<TextView>(R.id.take_photo).setOnClickListener {
            // The sheet closes before the listener runs; with no listener set, a tap only closes
            // it.
            dismiss()
            listener?.onTakePhoto()
        }
        view.findViewById<TextView>(R.id.choose_photo).setOnClickListener {
            dismiss()
            listener?.onChoosePhoto()
        }
        // Cancel only closes the sheet, and the listener hears nothing.
        view.findViewById<TextView>(R.id.cancel).setOnClickListener { dismiss() }
    }

    fun setonButtonClickListener(listener: PortraitChooseListener) {
        this.listener = listener
    }
}
