/*
 * Wraps one loading dialog, built from the loading layout in the constructor, and exposes show and
 * dismiss. show only calls through when the dialog is not already showing.
 */
package app.subscription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.zalsaro.home.R;

public class LoadingDialogHelper {

    public Context context;

    public SizedDialog dialog;

    public LoadingDialogHelper(Context context) {
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.tablet_dialog_loading, null);
        dialog = new SizedDialog(context, view);
        // Clearing these two flags lets the dialog window take focus and work with the input
        // method.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.windowAnimations = 0;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
