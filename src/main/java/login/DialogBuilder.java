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

    /** The prompt on screen, if any, so that dismiss can close it. */
    private static AppTipsDialog shown;

    private final Context context;

    private DialogBuilder(Context context) {
        this.context = context;
    }

    public static DialogBuilder with(Context context) {
        return new DialogBuilder(context);
    }

    /**
     * Same as with; each call makes a new builder.
     */
    public static DialogBuilder getInstance(Context context) {
        return with(context);
    }

    /**
     * Since shown is static, any instance can close the prompt; with nothing shown this does
     * nothing.
     */
    public void dismiss() {
        if (shown != null) {
            shown.dismiss();
            shown = null;
        }
    }

    public void show() {
        // Each call stores the newest prompt in shown, and dismiss closes only that one.
        shown = new AppTipsDialog(context)
                .setMessageRes(R.string.capture_login_remind)
                .setOkText(context.getString(R.string.sign_in_btn))
                .setListener(new AppTipsDialog.Listener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onOk() {
                        // context must be an Activity here, or the cast fails.
                        LoginActivity.launch((Activity) context);
                    }
                });
        shown.show();
    }
}
