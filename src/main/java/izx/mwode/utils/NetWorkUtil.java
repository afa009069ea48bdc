/*
 * Reports whether the device currently has a connected network, using ConnectivityManager.
 */
package izx.mwode.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks.
 */
public class NetWorkUtil {

    /**
     * True when there is an active, connected network.
     */
    public static boolean isNetWorkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and that is treated the same as having no network.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so a null and a
        // disconnected network both give false.
        return info != null && info.isConnected();
    }
}
