/*
 * Edits the signed-in user's profile from a dialog that opens one sub-dialog per field. Current
 * values are copied from UserInfoUtils into editInfoModel, which the layout binds, and each
 * sub-dialog's callback writes its result back into that model. Email and phone are saved to the
 * stored login data as soon as their own dialogs report. Nickname, birthday and gender are only
 * sent by the submit button and are stored locally after the server returns success.
 */
package app.account.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import api.signing.ToastUtil
import app.binding.ConfirmDialogBinding
import app.model.EditInfoModel
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.bean.LoginData
import com.zalsaro.common.util.DateUtils
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

class EditInfoDialog(val activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, ConfirmDialogBinding>(activity) {

    private var nickName = ""
    /**
     * Read once at construction; the email, phone and submit paths all modify and save this same
     * object.
     */
    private var loginData: LoginData? = UserInfoUtils.getUserInfo()
    private val editInfoModel = EditInfoModel()

    init {
        dataBinding.setDialog(this)
        UserInfoUtils.getUserInfo()?.userInfo?.let { userInfoModel ->
            editInfoModel.setUserInfo(userInfoModel)
            // Despite its name, nickName holds the birthday text here and in the birthday click
            // handler, where it presets the date picker.
            nickName = "${editInfoModel.birthday?.get()}"
        }
        dataBinding.setViewModel(editInfoModel)
        val gender = editInfoModel.gender
        LogUtil.e("editInfo init:", "${gender?.get()}")
        initNormalWindow()
    }


    override fun createViewLayoutId(): Int {
        return R.layout.tablet_dialog_edit_info


    }

    override fun initVM(): LoginViewModel {
        return LoginViewModel()
    }

    private fun bindClickListeners() {
        dataBinding.nickName.root.clickDelay {
            NickNameDialog(activity).apply {
                editInfoModel.nickName?.get()?.let { setNickName(it) }
                setNickNameCallback {
                    if (it.isNotEmpty()) {
                        editInfoModel.nickName?.set(it)
                    }
                }
            }.show()

        }

        dataBinding.emailAddress.root.clickDelay {
            ChangeEmailDialog(activity).apply {
                setChangeEmailCallback {
                    if (it.isNotEmpty()) {
                        // No server call here: ChangeEmailDialog invokes this callback only after
                        // its own update succeeded.
                        editInfoModel.email?.set(it)
                        loginData?.userInfo?.email = it
                        loginData?.let { it1 -> UserInfoUtils.saveUserInfo(it1) }
                    }
                }
            }.show()

        }

        dataBinding.phoneNumber.root.clickDelay {
            ChangePhoneDialog(activity).apply {
                setChangePhoneCallback {
                    editInfoModel.phone?.set(it)
                    // Saved locally at once, as for the email: ChangePhoneDialog already finished
                    // its server update.
                    loginData?.userInfo?.phone = it
                    loginData?.let { it1 -> UserInfoUtils.saveUserInfo(it1) }
                }
            }.show()
        }

        dataBinding.dateOfBirth.root.clickDelay {
            BirthdayDialog(this.activity, R.style.commonDialog).apply {
                setOnSubmitListener {
                    if (it.isNotEmpty()) {
                        nickName = it
                        editInfoModel.birthday?.set(nickName)
                    }
                }
                if (nickName.isNotEmpty()) {
                    // Needs at least three dash-separated parts; for example "1990-05-21" gives
                    // "1990", "05" and "21".
                    val array = nickName.split(Regex("-")).toTypedArray()
                    setDate(array[0], array[1], array[2])
                }
            }.show()
        }

        dataBinding.gender.root.clickDelay {
            GenderDialog(this.activity).apply {
                // Set before show so the dialog's radio group starts on the current gender.
                editInfoModel.gender?.get()?.let { setMale(it) }
                setGenderCallback {// true means male
                    LogUtil.e("editInfo setGenderCallback:", it.toString())
                    editInfoModel.gender?.set(it)
                }
            }.show()
        }

        dataBinding.editInfoSubmit.clickDelay {
            // The !! calls throw if gender, birthday or nickName is unset. Gender true is sent as
            // 1 and false as 0, and the converted birthday is divided by 1000, so 1000000000000
            // goes out as "1000000000".
            val gender = editInfoModel.gender?.get()
            val birthday = editInfoModel.birthday?.get()
            val nickName = editInfoModel.nickName?.get()
            viewModel.updateInfo(
                if (gender!!) 1 else 0,
                (DateUtils.convertTimeToLong(birthday!!) / 1000).toString(),
                nickName!!
            )

        }
    }

    /**
     * Copies the values the server just accepted into the stored login data: sex as the string "1"
     * or "0", and birthday as the full convertTimeToLong result, without the division used in the
     * request.
     */
    private fun submitUserInfo() {
        val gender = editInfoModel.gender?.get()
        val birth = editInfoModel.birthday?.get()
        val nickName = editInfoModel.nickName?.get()
        loginData?.userInfo?.apply {
            sex = if (gender == true) "1" else "0"
            this.birthday = DateUtils.convertTimeToLong(birth!!)
            this.nickName = nickName!!
        }
        loginData?.let { UserInfoUtils.saveUserInfo(it) }
    }

    private fun onUpdateInfoResult(data: ResultCodeData) {
        // The local copy changes only on success; on failure the dialog stays open and keeps the
        // edits in editInfoModel.
        if (data.resultCode == 0) {
            submitUserInfo()
            this.dismiss()
        } else {
            ToastUtil.showErrorCode(data.resultCode, context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindClickListeners()

    }

    override fun onStart() {
        super.onStart()
    }

    override fun startObserve() {
        viewModel.updateInfoResult.observe(activity, ::onUpdateInfoResult)
    }




}
