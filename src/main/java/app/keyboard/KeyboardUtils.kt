/*
 * Asks the InputMethodManager from the given context to show the soft keyboard for this EditText,
 * then toggles it with forced-show flags.
 */
package app.keyboard

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.showKeyboard(context: Context?) {
    val input = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    input.showSoftInput(this, InputMethodManager.SHOW_FORCED)
    input.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}
