/*
 * Asks for the parental-control PIN in a BaseDialog built from dialog_parent_lock. ok compares the
 * PinView value with the PIN in the stored user info: on a match it calls Callback.onPinVerified
 * and dismisses, and on a mismatch it shows an error toast and stays open. cancel works only when
 * the dialog is cancelable, and it finishes the host activity and then dismisses. forget-pin shows
 * a message asking the user to bind an email when the account has none, and otherwise opens the
 * PIN recovery activity.
 */
package com.zalsaro.mobile.mobile.widget.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.ui.list.SignoutDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.pay.BaseDialog;

import com.zalsaro.common.bean.LoginData;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.common.views.PinView;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.activity.PersonalCenterForgetPinActivity;

import java.lang.ref.WeakReference;

import util.ToastUtil;

public class ParentalLockDialog {

    /**
     * Weak, and cleared by dismiss, so the button handlers only work while the dialog is still in
     * use.
     */
    public WeakReference<Context> contextRef;
    public BaseDialog dialog;

    @BindView(R.id.pin_code_view)
    PinView pinCodeView;
    @BindView(R.id.message)
    TextView tvMessage;

    /**
     * Controls both the dialog's own back-key cancel and the cancel button. Outside taps never
     * close this dialog.
     */
    public boolean cancelable;

    public Callback callback;

    public SignoutDialog bindEmailDialog;

    public ParentalLockDialog(Context context,
                              Callback callback,
                              boolean cancelable) {
        this.callback = callback;
        this.cancelable = cancelable;

        contextRef = new WeakReference<>(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_parent_lock, null);
        ButterKnife.bind(this, view);
        dialog = new BaseDialog(context, view);
        // Clearing these flags lets the window take focus and use the soft keyboard, which PIN
        // entry needs.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(cancelable);

    }

    public static Activity findActivity(Context context) {
        Activity activity = null;
        if (context != null) {
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else if (context instanceof ContextWrapper) {
                ContextWrapper contextWrapper = (ContextWrapper) context;
                activity = findActivity(contextWrapper.getBaseContext());
            }
        }
        return activity;
    }

    public void dismiss() {
        if(contextRef != null) {
            // After this, contextRef.get() returns null, so the instance should not be shown or
            // clicked again after dismiss.
            contextRef.clear();
        }
        if(dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        if(dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }


    @OnClick(R.id.cancel)
    public void onCancelClick() {
        // When the dialog is not cancelable the button does nothing, and back is also disabled by
        // setCancelable.
        if(!cancelable) {
            return;
        }
        // The host activity is finished first, then the dialog is dismissed.
        findActivity(contextRef.get()).finish();

        dismiss();
    }

    @OnClick(R.id.ok)
    public void onOkClick() {
        LoginData.UserInfo userInfo = UserInfoUtils.getUserInfo().getUserInfo();
        // Exact string comparison, e.g. "1234" matches only "1234"; equals returns false when the
        // stored PIN is null.
        if(pinCodeView.getValue().equals(userInfo.getParentControlPin())) {
            callback.onPinVerified();
            dismiss();
        } else {
            // The dialog stays open so the user can try again.
            ToastUtil.show(contextRef.get().getString(R.string.parent_lock_dialog_pin_error), contextRef.get());
        }
    }

    @OnClick(R.id.forget_pin)
    public void onForgetPinClick() {
        Activity activity = findActivity(contextRef.get());
        // An empty email means there is no address for PIN recovery, so a message asks the user to
        // bind one.
        if(UserInfoUtils.getUserInfo().getUserInfo().getEmail().isEmpty()) {
            bindEmailDialog = new SignoutDialog(activity);
            bindEmailDialog.hideCancelButton().setMessage(activity.getString(R.string.parent_lock_bind_email)).show();
        } else {
            Intent intent = new Intent(activity, PersonalCenterForgetPinActivity.class);
            // The PIN dialog stays open while the recovery activity starts.
            activity.startActivity(intent);
        }
    }

    public interface Callback {

        void onPinVerified();
    }
}
