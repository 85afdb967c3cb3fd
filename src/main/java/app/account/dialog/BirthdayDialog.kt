package app.account.dialog

import android.app.Dialog
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.binding.BaseBirthDateDialogBinding
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.tablet_login.R
import pickerbuilder.DatePickerBuilder
import java.util.Calendar

/**
 * Birthday picker of the edit-info dialog. A tap on the date wheels opens the date picker (as the
 * phone's edit-info screen does); submit hands back the picked date as "year-month-day", or "" when
 * none was set or picked, which the caller ignores.
 */
class BirthdayDialog(val activity: FragmentActivity, style: Int) : Dialog(activity, style) {

    private val dataBinding: BaseBirthDateDialogBinding =
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.tablet_dialog_change_birth, null, false)
    /**
     * Null until setOnSubmitListener is called; submitting before that only dismisses.
     */
    private var onSubmit: ((String) -> Unit)? = null
    private var year = ""
    private var month = ""
    private var day = ""

    init {
        setContentView(dataBinding.root)
        dataBinding.setDialog(this)
        listOf(dataBinding.birthYear, dataBinding.birthMonth, dataBinding.birthDay).forEach { it.clickDelay { pickDate() } }
        dataBinding.submitButton.clickDelay {
            // The date is kept only as a whole: year empty means nothing was set, so "" is handed
            // back.
            onSubmit?.invoke(if (year.isEmpty()) "" else "$year-$month-$day")
            dismiss()
        }
    }

    private fun pickDate() {
        val date = Calendar.getInstance()
        // Calendar months start at 0: "2001", "03", "07" becomes set(2001, 2, 7), so the picker
        // opens on 7 March 2001.
        if (year.isNotEmpty()) date.set(year.toInt(), month.toInt() - 1, day.toInt())
        DatePickerBuilder(activity) { picked, _ ->
            date.time = picked
            // Month is shifted back by one and month and day are zero-padded; the same March date
            // is stored as "2001", "03", "07".
            setDate(date.get(Calendar.YEAR).toString(), "%02d".format(date.get(Calendar.MONTH) + 1),
                "%02d".format(date.get(Calendar.DAY_OF_MONTH)))
        }.setDate(date).build().show()
    }

    fun setOnSubmitListener(listener: (String) -> Unit) {
        onSubmit = listener
    }

    fun setDate(year: String, month: String, day: String) {
        this.year = year
        this.month = month
        this.day = day
    }
}
