// Stand-in for the WeChat SDK's WXAPIFactory: makes the IWXAPI (a WXApiStub) the app talks to.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // checkSignature is ignored, so no signature check is ever made, and the app id is not
        // kept.
        return new WXApiStub(context, appId);
    }
}
