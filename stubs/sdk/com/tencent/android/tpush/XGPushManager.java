// Stand-in for the Tencent XG push SDK's XGPushManager: registration answers with this install's
// device token (made once, then kept in the app's preferences, as a real device token stays the same).
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;

public class XGPushManager {

    private static final String PREFS = "xg_push_stand_in";
    private static final String KEY_TOKEN = "device_token";

    private XGPushManager() {
    }

    /**
     * The account is ignored here, where the SDK binds the token to it; onSuccess is always
     * called, with flag 0, and onFail never is.
     */
    public static void registerPush(Context context, String account, final XGIOperateCallback callback) {
        final String token = deviceToken(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(token, 0);
                }
            }
        });
    }

    private static synchronized String deviceToken(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            byte[] bytes = new byte[20];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            token = sb.toString();
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
