/*
 * Static helpers that build an explicit Intent for a screen, copy an optional Bundle into its
 * extras, start the screen and optionally finish the calling activity. The two methods differ only
 * in the CLEAR_TOP and SINGLE_TOP flags.
 */
package izx.mwode.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the app's screens with optional extras, optionally finishing the calling screen.
 */
public class ActivityUtils {

    public static void startActivity(Activity activity, Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        if (finish) {
            // finish runs after startActivity, so the caller closes only once the new screen has
            // been requested; with finish false, the caller stays below the new screen.
            activity.finish();
        }
    }

    /**
     * Like startActivity, but brings an already open instance of the screen to the front (clearing
     * the screens above it, handing it the intent through onNewIntent) instead of stacking a
     * second one.
     */
    public static void startMainActivity(Activity activity, Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(activity, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }
}
