package app.account.dialog

import android.app.Dialog
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.binding.BaseBirthDateDialogBinding
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.tablet_login.R

/**
 * Birthday picker of the edit-info dialog. Submit hands back the date as "year-month-day"; with no
 * date set it hands back "", which the caller ignores.
 */
class BirthdayDialog(val activity: FragmentActivity, style: Int) : Dialog(activity, style) {

    private val dataBinding: BaseBirthDateDialogBinding =
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.tablet_dialog_change_birth, null, false)
    private var onSubmit: ((String) -> Unit)? = null
    private var year = ""
    private var month = ""
    private var day = ""

    init {
        setContentView(dataBinding.root)
        dataBinding.setDialog(this)
        dataBinding.submitButton.clickDelay {
            onSubmit?.invoke(if (year.isEmpty()) "" else "$year-$month-$day")
            dismiss()
        }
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
