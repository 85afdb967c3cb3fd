// Stand-in for the support library's ActivityCompat, which arouter-api 1.5.2 (built before AndroidX) calls
// to start a routed activity; in a Gradle build Jetifier rewrites that call to androidx.core's ActivityCompat,
// which these two methods hand on to.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityCompat {
    private ActivityCompat() {
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
