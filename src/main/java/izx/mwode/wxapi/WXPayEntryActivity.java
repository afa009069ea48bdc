/*
 * Receives the WeChat SDK's callbacks after a payment. Every intent this activity gets, at
 * creation or later through onNewIntent, goes to App.api.handleIntent, which calls back onReq or
 * onResp. A payment response reopens ToGenerateOrdersActivity with the outcome, and any other
 * request or response only closes this screen.
 */
package izx.mwode.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import izx.mwode.core.App;
import izx.mwode.ui.activity.ToGenerateOrdersActivity;

/**
 * WeChat pay result: hands the outcome to ToGenerateOrdersActivity (extra "resultCode", 0 paid,
 * -1 not paid) and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this delivery instead of the one that
        // created the activity.
        setIntent(intent);
        App.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        this.finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == 5) {//微信支付
            Intent intent = new Intent(WXPayEntryActivity.this, ToGenerateOrdersActivity.class);
            // With CLEAR_TOP and SINGLE_TOP together, an order screen already on the stack is
            // brought back and gets the extra through its onNewIntent, so no second copy is
            // stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // ERR_OK gives 0 and any other error code gives -1.
            intent.putExtra("resultCode", resp.errCode == BaseResp.ErrCode.ERR_OK ? 0 : -1);
            startActivity(intent);
        }
        // This runs whether or not the response was a payment, so the screen never stays open.
        this.finish();
    }
}
