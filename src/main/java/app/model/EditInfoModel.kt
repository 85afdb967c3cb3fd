package app.model

import androidx.databinding.ObservableField
import com.zalsaro.common.bean.LoginData

/**
 * The profile values the edit-info dialog shows and edits; gender true means male.
 */
class EditInfoModel {
    val phone = ObservableField<String>()
    val gender = ObservableField<Boolean>()
    val nickName = ObservableField<String>()
    val email = ObservableField<String>()
    val birthday = ObservableField<String>()

    fun setUserInfo(userInfo: LoginData.UserInfo) {
        phone.set(userInfo.phone)
        // Only sex "1" gives true. Any other value, null included, gives false.
        gender.set(userInfo.sex == "1")
        nickName.set(userInfo.nickName)
        email.set(userInfo.email)
        birthday.set(userInfo.birth)
    }
}
