/*
 * Application subclass that, as the process starts, saves the application Context in a static
 * field and creates and registers the WeChat API, so other classes reach both through static
 * members. Anything that reads getContext() or api before onCreate has run gets null.
 */
package izx.mwode.core;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Application class: holds the application Context, the app key sent with requests and the
 * registered WeChat API.
 */
public class App extends Application {

    /**
     * WeChat open-platform app id the WeChat API is registered under.
     */
    private static final String WX_APP_ID = "wx0000000000mwode";

    private static Context mContext;

    /**
     * Identifies this app to the server (sent as AppKey / appKey).
     */
    public static String AppKey = "mwode";

    /**
     * WeChat API, created and registered in onCreate.
     */
    public static IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    public static Context getContext() {
        return mContext;
    }
}
