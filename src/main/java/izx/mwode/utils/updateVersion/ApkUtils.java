package izx.mwode.utils.updateVersion;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Installing a downloaded update.
 */
public class ApkUtils {

    /** An intent that hands the apk to the package installer (startable from any context). */
    public static Intent getInstallIntent(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
