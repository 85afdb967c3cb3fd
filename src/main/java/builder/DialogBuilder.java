package builder;

import android.app.Activity;

import com.zalsaro.mobile.R;

import app.ui.list.CommonDialog;

/**
 * Shows a CommonDialog with a title, a message and up to two buttons; an empty button text hides
 * that button.
 */
public class DialogBuilder {

    private final Activity activity;

    private DialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public static DialogBuilder with(Activity activity) {
        return new DialogBuilder(activity);
    }

    public CommonDialog show(String title, String message, String cancel, String ok, CommonDialog.ButtonListener listener) {
        CommonDialog dialog = new CommonDialog(activity, R.style.commonDialog, R.layout.dialog_signout_layout);
        // The listener is set before show, so the first click already reaches it.
        dialog.setListener(listener);
        // show() creates the dialog and binds its views, which setContent needs.
        dialog.show();
        // setContent takes ok before cancel, the reverse of the order of this method's parameters.
        dialog.setContent(title, message, ok, cancel);
        return dialog;
    }
}
