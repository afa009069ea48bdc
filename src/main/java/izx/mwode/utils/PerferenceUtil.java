/*
 * Keeps one SharedPreferences-backed helper for the private file "mwode" and reads and writes
 * string values in it. getInstance builds the helper lazily and rebuilds it only when a different
 * application context is passed.
 */
package izx.mwode.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and login (SharedPreferences file "mwode"), one instance per
 * application.
 */
public class PerferenceUtil {

    private static final String PREFERENCES_NAME = "mwode";

    private static PerferenceUtil mInstance;

    private final Context mContext;
    private final SharedPreferences mPreferences;

    private PerferenceUtil(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PerferenceUtil getInstance(Context context) {
        // The application context is kept so the singleton never holds on to an activity. The
        // given context is used only when getApplicationContext returns null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Comparing contexts by identity means a different application context (for example, in
        // another process) gets a new helper. The same one keeps the existing helper.
        if (mInstance == null || mInstance.mContext != appContext) {
            mInstance = new PerferenceUtil(appContext);
        }
        return mInstance;
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply commits to memory at once and writes to disk in the background, so a getString
        // right after this sees the new value.
        mPreferences.edit().putString(key, value).apply();
    }
}
