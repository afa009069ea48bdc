// Stand-in for the WeChat SDK's BaseResp: the common base of WeChat's answers, with the result code.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    /**
     * Only three codes here; the SDK also defines ERR_SENT_FAILED, ERR_AUTH_DENIED and
     * ERR_UNSUPPORT.
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;

    /**
     * The command type of the request this answers (1 = sign-in, 5 = pay).
     */
    public abstract int getType();
}
