// Stand-in for the WeChat SDK's IWXAPI implementation: answers sign-in and pay as the WeChat app would, by starting the app's wxapi activities.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.UUID;

/**
 * Counts WeChat as installed. A SendAuth.Req is answered with a SendAuth.Resp carrying a fresh code
 * (or a cancel, once, after setNextAuthCancelled(true)) at &lt;package&gt;.wxapi.WXEntryActivity; a
 * PayReq is answered unpaid (ERR_COMM) at &lt;package&gt;.wxapi.WXPayEntryActivity unless a test's own
 * call to setNextPayPaid(true) asked for one paid answer. The answer travels as intent extras, which
 * handleIntent turns back into the response.
 */
public class WXApiStub implements IWXAPI {

    private static final String EXTRA_TYPE = "wxstub_type";
    private static final String EXTRA_ERR_CODE = "wxstub_errCode";
    private static final String EXTRA_ERR_STR = "wxstub_errStr";
    private static final String EXTRA_CODE = "wxstub_code";

    private static volatile boolean nextPayPaid;
    private static volatile boolean nextAuthCancelled;

    private final Context context;

    WXApiStub(Context context, String appId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * For tests only: the next PayReq is answered paid (ERR_OK) instead of unpaid. One-shot.
     */
    public static void setNextPayPaid(boolean paid) {
        nextPayPaid = paid;
    }

    /**
     * For tests only: the next SendAuth.Req is answered as cancelled by the user. One-shot.
     */
    public static void setNextAuthCancelled(boolean cancelled) {
        nextAuthCancelled = cancelled;
    }

    @Override
    public boolean registerApp(String appId) {
        // The app id is ignored and true is always returned; the SDK registers the app id with
        // WeChat.
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req instanceof SendAuth.Req) {
            boolean cancelled = nextAuthCancelled;
            nextAuthCancelled = false;
            Intent intent = answerIntent(".wxapi.WXEntryActivity", SendAuth.TYPE);
            if (cancelled) {
                intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                intent.putExtra(EXTRA_ERR_STR, "user cancelled");
            } else {
                intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
                intent.putExtra(EXTRA_CODE, "wxcode-" + UUID.randomUUID().toString().replace("-", ""));
            }
            context.startActivity(intent);
            return true;
        }
        if (req instanceof PayReq) {
            boolean paid = nextPayPaid;
            nextPayPaid = false;
            Intent intent = answerIntent(".wxapi.WXPayEntryActivity", PayReq.TYPE);
            if (paid) {
                intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            } else {
                intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                intent.putExtra(EXTRA_ERR_STR, "not paid");
            }
            context.startActivity(intent);
            return true;
        }
        // Every other request type, such as the SDK's SendMessageToWX.Req, is refused with false
        // and starts nothing.
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        // Only intents built by sendReq here are understood, and handler.onReq is never called;
        // the SDK's handleIntent also passes requests from WeChat on to onReq.
        if (intent == null || handler == null || !intent.hasExtra(EXTRA_TYPE)) {
            return false;
        }
        BaseResp resp;
        switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
            case SendAuth.TYPE:
                SendAuth.Resp authResp = new SendAuth.Resp();
                authResp.code = intent.getStringExtra(EXTRA_CODE);
                resp = authResp;
                break;
            case PayReq.TYPE:
                resp = new PayResp();
                break;
            default:
                return false;
        }
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
        resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
        handler.onResp(resp);
        return true;
    }

    private Intent answerIntent(String activitySuffix, int type) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), context.getPackageName() + activitySuffix);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }
}
