/*
 * Shows short, centered toasts on the main thread and drops repeat requests for 3.5 seconds after
 * each accepted one, using one static flag shared by all callers.
 */
package api.signing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Set by showThrottled and reset only by clearShowing, which runs 3500 ms later on the main
     * looper.
     */
    public static boolean showing = false;

    public static void showToast(Context context, String message) {

        final Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();
    }

    public static void clearShowing() {
        showing = false;
    }

    /**
     * An unmapped code yields an empty message, which still goes through showThrottled and starts
     * the 3.5-second window.
     */
    public static void showErrorCode(int code, Context context) {
        final String displayMessage = ErrorMessages.getErrorMessage(context, code);
        showThrottled(displayMessage, context);
    }

    public static void showStringResource(final int m, Context context) {
        final String displayMessage = context.getString(m);
        showThrottled(displayMessage, context);
    }

    public static void showThrottled(final String m, Context context) {
        // While a toast is showing, further calls are ignored
        if (showing || context == null) return;

        showing = true;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> showToast(context, m));
        handler.postDelayed(() -> clearShowing(), 3500);
    }
}
