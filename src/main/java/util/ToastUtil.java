/*
 * Shows a centered short toast on the main thread from any thread. The showing flag drops further
 * calls until a delayed post clears it 3500 ms later.
 */
package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    public static boolean showing = false;

    public static boolean setShowing(boolean show) {
        return showing = show;
    }

    public static void show(CharSequence msg, Context context) {
        if (!showing && context != null) {
            // The flag is set before posting, so calls made before the toast runs are dropped too.
            setShowing(true);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setShowing(false);
                }
            }, 3500);
        }
    }
}
