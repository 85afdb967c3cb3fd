package dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import com.zalsaro.mobile.R

/**
 * Text input box: the confirm button hands the typed text to the listener's confirm function and
 * closes the box; closing it any other way hands the text to the cancel function.
 */
class InputDialog(context: Context, themeResId: Int, text: String) : Dialog(context, themeResId) {

    private val editText: EditText
    /**
     * With no listener set, confirm and cancel are dropped.
     */
    private var listener: OnButtonClickListener? = null
    private var confirmed = false

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null)
        setContentView(view)
        editText = view.findViewById(R.id.edit_comment)
        editText.setText(text)
        view.findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            // Set before dismiss so that the dismiss listener does not also call cancel.
            confirmed = true
            listener?.confirm?.invoke(editText.text.toString())
            dismiss()
        }
        // Runs on every dismissal, including back and outside touches, so cancel gets the text as
        // typed.
        setOnDismissListener {
            if (!confirmed) listener?.cancel?.invoke(editText.text.toString())
        }
    }

    fun setOnButtonClickListener(listener: OnButtonClickListener) {
        this.listener = listener
    }

    open class OnButtonClickListener(val confirm: (String) -> Unit, val cancel: (String) -> Unit)
}
