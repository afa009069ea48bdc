// Stand-in for the WeChat SDK's PayResp: WeChat's answer to a PayReq (errCode ERR_OK when paid).
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * This stub carries no prepayId, returnKey or extData, unlike the SDK's PayResp.
 */
public class PayResp extends BaseResp {

    @Override
    public int getType() {
        return PayReq.TYPE;
    }
}
