package izx.mwode.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and density, read from the display metrics of the context given first.
 */
public class ScreenUtil {

    private static ScreenUtil mInstance;

    private final Context context;

    private ScreenUtil(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ScreenUtil getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ScreenUtil(context);
        }
        return mInstance;
    }

    /** Screen width in pixels. */
    public int getWidth() {
        return getMetrics().widthPixels;
    }

    /** Logical density (1.0 for mdpi, 2.0 for xhdpi, ...). */
    public float getDensity() {
        return getMetrics().density;
    }

    private DisplayMetrics getMetrics() {
        return context.getResources().getDisplayMetrics();
    }
}
