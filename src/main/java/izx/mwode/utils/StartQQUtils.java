package izx.mwode.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the QQ or WeChat app, or says that it is not installed.
 */
public class StartQQUtils {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String WX_PACKAGE = "com.tencent.mm";

    public static void start_qq(Context context) {
        start(context, QQ_PACKAGE, "您还没有安装QQ");
    }

    public static void start_wx(Context context) {
        start(context, WX_PACKAGE, "您还没有安装微信");
    }

    private static void start(Context context, String packageName, String notInstalled) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            ShowToast.Short(notInstalled);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
