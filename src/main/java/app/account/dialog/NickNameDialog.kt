/*
 * Reads a nickname from a text input and passes it to a callback on submit. The callback must be
 * set before submit, because it is lateinit and invoked directly.
 */
package app.account.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.NickNameDialogBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

class NickNameDialog(private val activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, NickNameDialogBinding>(activity) {

    private var nickName: String = ""
    private lateinit var nickNameCallback: (String) -> Unit

    init {
        dataBinding.setDialog(this)
        initNormalWindow()
    }

    override fun initVM(): LoginViewModel {
        return LoginViewModel()
    }

    private fun bindClickListeners() {
        dataBinding.submitButton.setOnClickListener(::onSubmitClicked)
    }

    /**
     * The trimmed input replaces the nickName field. Blank input keeps the dialog open and skips
     * the callback, so "  " trims to "" and is ignored.
     */
    private fun onSubmitClicked(view: View?) {
        nickName = dataBinding.nickNameInput.text.toString().trim()
        if (nickName.isNotEmpty()) {
            this.nickNameCallback.invoke(nickName)
            this.dismiss()
        }
    }

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_dialog_nick_name
    }

    /**
     * Only stores the value in the field; onSubmitClicked overwrites it from the input.
     */
    fun setNickName(nickName: String) {
        this.nickName = nickName
    }

    fun setNickNameCallback(callback: ((String) -> Unit)) {
        nickNameCallback = callback
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindClickListeners()
    }

    override fun startObserve() {
    }




}
