// Stand-in for the Umeng share SDK's UMShareAPI: no platform app is started for a share here, so no
// activity result ever has to be handed on.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    /**
     * The context is ignored here, while the SDK's get keeps it for its own setup.
     */
    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * The real SDK passes the result of a platform app's activity on to it. The stand-in shares
     * without starting another app, so there is nothing to pass on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
