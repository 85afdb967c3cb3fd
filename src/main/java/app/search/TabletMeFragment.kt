/*
 * Drives the tablet account screen: it switches between a sign-in panel and a signed-in profile
 * panel, wires the menu rows to their activities and dialogs, and lets the user replace the avatar
 * from the camera or the gallery. refreshUserState is the hub: it runs on each visibility change,
 * on an "event_resume" bus message, after a successful registration and when the view model posts
 * logoutResult, and it reads the current user from UserInfoUtils each time. The avatar flow spans
 * two calls: showAvatarPicker starts the camera or picker activity, and onActivityResult matches
 * the same request codes and hands the image path to the view model for upload. captureFile
 * carries the camera target across that gap and across recreation through the saved instance
 * state.
 */
package app.search

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import app.databinding.ProfileBaseBinding
import app.login.ChangePwDialog
import app.login.RegisterDialog
import app.subscription.PortraitChooseDialog
import app.ui.account.LoginDialog
import app.ui.account.RedemptionCodeDialog
import api.signing.ToastUtil
import com.makeramen.roundedimageview.RoundedImageView
import com.zalsaro.activity.TabletFavouritesActivity
import com.zalsaro.activity.TabletPurchaseHistoryActivity
import com.zalsaro.activity.TabletSubscriptionActivity
import com.zalsaro.common.Constant
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.base.PopTipsDialog
import com.zalsaro.common.util.DateUtils
import com.zalsaro.common.util.FileUtil
import com.zalsaro.common.util.LiveDataBus
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.event.TabletEventListActivity
import com.zalsaro.home.R
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.HomeViewModel
import com.zalsaro.network.viewModel.NotificationViewModel
import com.zalsaro.tablet_login.LoginActivity
import fenbemex.FenbeMexSetNewDialog
import java.io.File

class TabletMeFragment: BaseVMFragment<HomeViewModel, ProfileBaseBinding>() {

    /**
     * Set just before the camera intent starts and kept in the saved instance state, so it is read
     * only after onTakePhoto has run; reading it earlier throws because it is lateinit.
     */
    private lateinit var captureFile: File

    /**
     * Restores the camera target path written by onSaveInstanceState, so a camera result that
     * arrives after the fragment was recreated still finds its file; on a fresh start the bundle
     * is null and captureFile stays unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString("capture_file_path")?.let { captureFile = File(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized check is required because reading an unset lateinit throws; before any
        // camera capture nothing is stored under the key.
        if (::captureFile.isInitialized) outState.putString("capture_file_path", captureFile.path)
    }

    /**
     * Used only by refreshUserState to request the notification count for a signed-in user;
     * because it is nullable, that call is skipped when it is null.
     */
    private var notificationViewModel: NotificationViewModel? = NotificationViewModel()


    /**
     * Callback for the "event_resume" bus key registered in initListeners; the message text is
     * ignored and only triggers a refresh.
     */
    private fun onEventResume(s: String) {
        refreshUserState()
    }

    /**
     * Shows the photo source chooser for the avatar; view is the tapped avatar and only supplies
     * the context for FileProvider. The request codes used here must match the ones checked in
     * onActivityResult.
     */
    private fun showAvatarPicker(view: View) {
        val actionSheetDialog = PortraitChooseDialog(activity!!)
        actionSheetDialog.setonButtonClickListener(object : PortraitChooseDialog.PortraitChooseListener {
            override fun onTakePhoto() {

                // Constant.IMG is the directory for captured photos; mkdirs also creates missing
                // parents so the camera app has a folder to write into.
                val file = File(Constant.IMG)
                if (!file.exists()) {
                    file.mkdirs()
                }
                // The name is IMG_ plus DateUtils.getImgTime() plus .jpg, so a time string T gives
                // <dir>/IMG_T.jpg; captureFile is set before the intent starts so that
                // onActivityResult can upload that path.
                val filePath = file.path + "/IMG_" + DateUtils.getImgTime() + ".jpg"
                captureFile = File(filePath)
                activity?.also {
                    // The capture intent is stored as the host activity's own intent and then
                    // started from it, which replaces the Intent that activity was launched with.
                    it.intent = Intent("android.media.action.IMAGE_CAPTURE")
                    // Below API 23 a plain file Uri is handed to the camera; from API 23 on a
                    // FileProvider content Uri is passed together with a read grant.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        it.intent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(captureFile)
                        )
                        it.startActivityForResult(
                            it.intent, 4675
                        )
                    } else {
                        // The authority is the package name plus ".provider", so it has to match a
                        // FileProvider declared under that authority, otherwise getUriForFile
                        // throws IllegalArgumentException.
                        val uriForFile = FileProvider.getUriForFile(
                            view.context,
                            "${it.applicationContext.packageName}.provider",
                            captureFile
                        )
                        it.intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        it.intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile)
                        it.startActivityForResult(
                            it.intent, 4675
                        )
                    }
                }
            }

            override fun onChoosePhoto() {
                activity?.also {
                    it.intent = Intent(Intent.ACTION_PICK)
                    it.intent.type = "image/*"
                    it.startActivityForResult(
                        it.intent, 34118
                    )
                }

            }
        })
        actionSheetDialog.show()
    }

    /** The camera and gallery results, handed on by the host activity: the new image is uploaded as the avatar. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results return here, so nothing is uploaded for them.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // The camera wrote to captureFile, so its path is uploaded directly and the result
            // data is not read.
            4675 -> viewModel.uploadAvatar(captureFile.path)
            // The gallery result carries a content Uri that FileUtil.getPath turns into a path; a
            // null Uri returns early and a null path skips the upload.
            34118 -> FileUtil.getPath(requireContext(), data?.data ?: return)?.let { viewModel.uploadAvatar(it) }
        }
    }

    /**
     * Observer of logoutResult: the payload is ignored and the panel is rebuilt from whatever
     * UserInfoUtils now holds.
     */
    private fun onUserDataChanged(data: ResultCodeData) {
        refreshUserState()
    }

    /**
     * The subscription, purchase history and event list rows share one rule: without a stored user
     * they open LoginActivity for a result instead of their own screen, and with a user they open
     * their screen.
     */
    private fun bindMenuItems() {
        requireView().findViewById< TextView>( R.id.fav_item).clickDelay {
            activity?.also {
                it.startActivity(Intent(it, TabletFavouritesActivity::class.java))
            }
        }

        requireView().findViewById< TextView>(R.id.subscription_item).clickDelay {
            // isLogin stays true only when a user is stored, so the login launch and the target
            // screen are exclusive.
            var isLogin = true
            if (UserInfoUtils.getUserInfo() == null) {
                isLogin = false
                activity?.also {
                    it.startActivityForResult(
                        Intent(
                            it,
                            LoginActivity::class.java
                        ), 1009
                    )
                }
                activity?.overridePendingTransition(0, 0) //设置无切换动画

            }
            if (isLogin) {
                activity?.also {
                    it.startActivity(Intent(it, TabletSubscriptionActivity::class.java))
                }
            }
        }


        requireView().findViewById< TextView>(R.id.purchase_history_item).clickDelay {
            var isLogin = true
            if (UserInfoUtils.getUserInfo() == null) {
                isLogin = false
                activity?.also {
                    it.startActivityForResult(
                        Intent(
                            it,
                            LoginActivity::class.java
                        ), 1009
                    )
                }
                activity?.overridePendingTransition(0, 0) //设置无切换动画

            }
            if (isLogin) {
                activity?.also {
                    it.startActivity(Intent(it, TabletPurchaseHistoryActivity::class.java))
                }
            }
        }

        // Opens the redemption dialog without the user check that guards the rows above.
        requireView().findViewById< TextView>(R.id.redemption_code).clickDelay {
            val redemptionCodeDialog = RedemptionCodeDialog(activity!!)
            redemptionCodeDialog.show()
        }


        requireView().findViewById< LinearLayout>(R.id.event_list).clickDelay {
            var isLogin = true
            if (UserInfoUtils.getUserInfo() == null) {
                isLogin = false
                activity?.also {
                    it.startActivityForResult(
                        Intent(
                            it,
                            LoginActivity::class.java
                        ), 1009
                    )
                }
                activity?.overridePendingTransition(0, 0) //设置无切换动画

            }
            if (isLogin) {
                activity?.also {
                    it.startActivity(Intent(it, TabletEventListActivity::class.java))
                }
            }
        }

        requireView().findViewById< TextView>(R.id.parental_control).clickDelay {
            val user = UserInfoUtils.getUserInfo()
            // isNullOrEmpty is true for a missing user, missing user info or an empty phone, so
            // each of those shows the bind-mobile toast instead of the parental lock dialog.
            if (user?.userInfo?.phone.isNullOrEmpty()) {
                ToastUtil.showStringResource(R.string.parent_lock_bind_mobile, context)
            } else {
                val dialog = FenbeMexSetNewDialog(activity!!)
                dialog.show()
            }

        }
        requireView().findViewById< TextView>( R.id.change_pw).clickDelay {
            val dialog = ChangePwDialog(activity!!)
            dialog.show()
        }

        // Logout runs only after the user confirms; LogoutAction calls viewModel.logout and the
        // result arrives through logoutResult, observed in startObserve.
        requireView().findViewById< TextView>(R.id.logout).clickDelay {
            PopTipsDialog.Builder(activity!!)
                .setMessage(getString(R.string.sign_out_message))
                .setOkClickListener(LogoutAction(this@TabletMeFragment))
                .create()
                .show()
        }
    }

    /**
     * Called from initView; the bus observer uses the fragment as lifecycle owner, so LiveData
     * removes it once the fragment is destroyed.
     */
    private fun initListeners() {
        bindSignInButtons()
        bindInfoViews()
        bindMenuItems()
        LiveDataBus.get()
            .with("event_resume", String::class.java)
            .observe(this) { s -> onEventResume(s) }
    }

    private fun bindSignInButtons() {
        requireView().findViewById<Button>( R.id.sign_in).clickDelay {
            context?.also {
                val intent = Intent(it, LoginActivity::class.java)
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK;
                // the dialog animations are applied right after the start.
                if (it !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                it.startActivity(intent)
            }
            activity?.overridePendingTransition(R.anim.dialog_anim_in, R.anim.dialog_anim_out)

        }

        requireView().findViewById<Button>( R.id.sign_up).clickDelay {
            val registerDialog = RegisterDialog(activity!!)
            // The new account is signed in: the account panel shows at once.
            registerDialog.setRegisterSuccessListener { refreshUserState() }
            registerDialog.show()
        }
    }

    private fun bindInfoViews() {
        // Tapping the name opens LoginDialog whether or not a user is stored.
        requireView().findViewById< TextView>( R.id.info_name).clickDelay {
            val loginDialog = LoginDialog(activity!!)
            loginDialog.show()
        }
        // The avatar view is passed on so that showAvatarPicker can take its context for the
        // FileProvider Uri.
        requireView().findViewById< RoundedImageView>(R.id.avatar).setOnClickListener { showAvatarPicker(it) }
    }



    /**
     * Supplies the HomeViewModel whose uploadAvatar, logout and logoutResult this fragment uses.
     */
    override fun initVM(): HomeViewModel = HomeViewModel()






    /**
     * Signed in, it shows the info container, fills the profile and asks for the notification
     * count; signed out, it shows the sign-in container and resets avatar, name and email to
     * placeholders. It uses requireView, so it throws when called while the fragment has no view.
     */
    private fun refreshUserState() {
        if (UserInfoUtils.getUserInfo() != null) {
            requireView().findViewById<NestedScrollView>(R.id.info_container).visible()
            requireView().findViewById<LinearLayout>(R.id.sign_in_container).gone()
            bindUserProfile()
            notificationViewModel?.queryNotificationCount()
        } else {
            requireView().findViewById<NestedScrollView>(R.id.info_container).gone()
            requireView().findViewById<LinearLayout>(R.id.sign_in_container).visible()
            requireView().findViewById<RoundedImageView>(R.id.avatar).loadImage(
                context,
                R.drawable.tablet_vod_comments_user_avatar,
                R.drawable.tablet_vod_comments_user_avatar
            )
            requireView().findViewById<TextView>(R.id.info_name).text = getString(R.string.sign_in_title)
            requireView().findViewById<TextView>(R.id.info_email).visibility = View.GONE

        }
    }


    /**
     * Fills name, email and avatar from the stored user, hiding the email row when the email is
     * null or empty so that no blank line is left.
     */
    private fun bindUserProfile() {
        UserInfoUtils.getUserInfo()?.let {
            requireView().findViewById<TextView>(R.id.info_name).text = it.userInfo.nickName
            requireView().findViewById<TextView>(R.id.info_email).text = it.userInfo.email
            requireView().findViewById<RoundedImageView>(R.id.avatar).loadImage(
                context,
                it.userInfo.avatar
            )
            if (it.userInfo.email.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.info_email).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.info_email).visibility = View.VISIBLE
            }

        }
        // Hides password change when UserInfoUtils.getThirdPart() is set.
        if (UserInfoUtils.getThirdPart()) {
            requireView().findViewById<TextView>(R.id.change_pw).visibility = (View.GONE)
        } else {
            requireView().findViewById<TextView>(R.id.change_pw).visibility = (View.VISIBLE)
        }

    }



    override fun createViewLayoutId(): Int = R.layout.tablet_fragment_me


    /**
     * Listeners are bound first; when UserInfoUtils.getIsJump() is true the subscription, purchase
     * history and redemption rows are hidden, and nothing in this class shows them again.
     */
    override fun initView() {
        initListeners()
        if (UserInfoUtils.getIsJump()) {
            requireView().findViewById<TextView>(R.id.subscription_item).gone()
            requireView().findViewById<TextView>(R.id.purchase_history_item).gone()
            requireView().findViewById<TextView>(R.id.redemption_code).gone()
        }

    }


    /**
     * Every visibility change refreshes the panel, so a sign-in or sign-out made while the tab was
     * hidden shows as soon as it is visible again.
     */
    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        refreshUserState()
    }
    /**
     * Confirm callback for the logout dialog: it holds the fragment and, when invoked, calls
     * logout on that fragment's view model.
     */
    private class LogoutAction(private val fragment: TabletMeFragment) : Function0<Unit> {
        override fun invoke() {
           fragment.viewModel.logout()
        }
    }

    override fun startObserve() {
        // Observes with the activity as lifecycle owner, not the fragment, so the observer stays
        // registered for as long as the activity lives.
        viewModel.logoutResult.observe(activity!!) { data -> this.onUserDataChanged(data) }
    }
}
