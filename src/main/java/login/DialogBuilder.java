package login;

import android.app.Activity;
import android.content.Context;

import com.zalsaro.mobile.R;
import com.zalsaro.mobile.activity.LoginActivity;
import com.zalsaro.mobile.mobile.widget.dialogs.AppTipsDialog;

/**
 * The sign-in prompt shown where a screen needs a signed-in user: OK opens the login screen,
 * Cancel only closes the prompt.
 */
public class DialogBuilder {

    private final Context context;

    private DialogBuilder(Context context) {
        this.context = context;
    }

    public static DialogBuilder with(Context context) {
        return new DialogBuilder(context);
    }

    public void show() {
        new AppTipsDialog(context)
                .setMessageRes(R.string.capture_login_remind)
                .setOkText(context.getString(R.string.sign_in_btn))
                .setListener(new AppTipsDialog.Listener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onOk() {
                        LoginActivity.launch((Activity) context);
                    }
                })
                .show();
    }
}
