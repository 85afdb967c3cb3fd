/*
 * Reports whether the active network is a mobile data connection, caching the connectivity service
 * obtained from the first context passed in and reusing it on later calls. A shared HH:mm
 * formatter is also exposed.
 */
package app.permission;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;

public class NetworkUtil {
    private static ConnectivityManager connectivityManager = null;
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * The first non-null context decides which service object is cached; later contexts are
     * ignored once it is set.
     */
    public static ConnectivityManager getConnectivityManager(Context context) {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        return connectivityManager;
    }

    public static boolean isMobileConnected(Context context) {
        boolean mobileConnected = false;
        if (context != null) {
            ConnectivityManager cm = getConnectivityManager(context);
            // No active network, as when the device is offline, gives null here and so false; a
            // null context also gives false.
            NetworkInfo ni = cm.getActiveNetworkInfo();
            mobileConnected = ni != null && ni.getType() == ConnectivityManager.TYPE_MOBILE;
        }

        return mobileConnected;
    }
}
