// Stand-in for the WeChat SDK's BaseReq: the common base of requests sent to WeChat through IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

/**
 * This stub lacks the SDK's transaction field and checkArgs.
 */
public abstract class BaseReq {

    /**
     * The command type of the request (1 = sign-in, 5 = pay).
     */
    public abstract int getType();
}
