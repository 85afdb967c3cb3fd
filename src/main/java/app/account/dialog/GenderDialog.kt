/*
 * Lets the user pick male or female with a radio group and passes the choice to a callback on
 * confirm. setMale presets the choice before the dialog is created, bindViews then checks the
 * matching button, and the change listener keeps isMale in step with the group.
 */
package app.account.dialog

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import app.binding.GenderBindingBase
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

class GenderDialog(private val activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, GenderBindingBase>(activity) {

    private lateinit var genderCallback: (Boolean) -> Unit
    private var isMale: Boolean = false

    init {
        dataBinding.setDialog(this)
        initNormalWindow()
    }

    override fun initVM(): LoginViewModel {
        return LoginViewModel()
    }

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_dialog_gender
    }

    private fun bindViews(){
        // Runs from onCreate, so a setMale call made after the dialog has been created does not
        // move the checked button.
        dataBinding.radioGroup.check(if (isMale) R.id.radio_male else R.id.radio_female)
        dataBinding.radioGroup.setOnCheckedChangeListener(::onGenderChecked)
        dataBinding.submit.setOnClickListener(::onConfirmClicked)
    }

    private fun onGenderChecked(group: RadioGroup?, checkedId: Int) {
        // Ids other than the two buttons leave isMale unchanged.
        if (checkedId == R.id.radio_male) {
            isMale = true
        } else if (checkedId == R.id.radio_female) {
            isMale = false
        }
    }

    private fun onConfirmClicked(view: View) {
        // Throws if setGenderCallback was never called, since the callback is lateinit.
        genderCallback.invoke(isMale)
        this.dismiss()
    }

    fun setMale(isMale: Boolean) {
        this.isMale = isMale
    }

    fun setGenderCallback(callback: ((Boolean) -> Unit)) {
        genderCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViews()
    }

    override fun startObserve() {

    }

}
