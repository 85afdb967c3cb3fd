/*
 * Builds a loading dialog from a layout inside a display-sized BaseDialog and exposes show and
 * dismiss calls that tolerate repeats and a null dialog.
 */
package app.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.zalsaro.mobile.R;

public class DataLoader {

    public Context context;
    public BaseDialog dialog;

    public DataLoader(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_loading, null);
        dialog = new BaseDialog(context,view);
        // Clearing these flags makes the window focusable and able to use the input method.
        dialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Zero selects no animation resource for this window.
        dialog.getWindow().getAttributes().windowAnimations = 0;
    }

    public void dismiss () {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show () {
        // The isShowing check turns a second show into a no-op.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
