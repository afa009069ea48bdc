package izx.mwode.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Phone calls.
 */
public class TelUtils {

    /** Opens the dialer with the number filled in; the user starts the call. */
    public static void tel(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
