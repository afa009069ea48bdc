/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent pass the launching intent to
 * App.api.handleIntent, which calls back onReq or onResp on this activity. A successful
 * authorization sends the returned code to the server's OAUTH endpoint. On a non-empty result it
 * opens LoginActivity with VerifyPhone 0 and that result as tokenkey. A user cancel opens
 * LoginActivity with VerifyPhone -1, while requests and share responses just close the activity.
 */
package izx.mwode.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.squareup.okhttp.Response;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import izx.mwode.bean.Oauth;
import izx.mwode.core.App;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.ui.activity.LoginActivity;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;

import java.util.HashMap;
import java.util.Map;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        this.finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.getType()) {
            case 1://授权登录
                // Error codes other than cancel and success match no case and do nothing here.
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                        this.finish();
                        Intent regIntent = new Intent(WXEntryActivity.this, LoginActivity.class);
                        regIntent.putExtra("VerifyPhone", -1);
                        startActivity(regIntent);
                        break;
                    case BaseResp.ErrCode.ERR_OK://发送成功
                        // The cast relies on type 1 responses being SendAuth.Resp, which carries
                        // the authorization code sent to the server below.
                        SendAuth.Resp sendResp = (SendAuth.Resp) resp;
                        // finish only schedules the close, so loadWXUserInfo still runs and its
                        // callback can start LoginActivity from this activity's context.
                        this.finish();
                        loadWXUserInfo(sendResp.code);
                        break;
                }
                break;
            case 2://分享消息到微信
                this.finish();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        App.api.handleIntent(intent, this);
        // The activity closes right after handing the intent over, whatever onReq or onResp did.
        this.finish();
    }

    /**
     * 用授权 code 向服务器换取 tokenkey，成功后跳转登录页
     */
    private void loadWXUserInfo(String code) {
        // Without a connection nothing is sent and no screen is opened.
        if (NetWorkUtil.isNetWorkConnected(this)) {
            String url = Constants.API.OAUTH;
            Map<String, Object> map = new HashMap<>();
            // The fixed oAuthKey value and the authorization code form the POST body for the OAUTH
            // endpoint.
            map.put("oAuthKey", "mhlt_weixin");
            map.put("code", code);
            //通过post方式
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<Oauth>(App.getContext()) {

                @Override
                public void onSuccess(Response response, Oauth listResult) {
                    LogHelper.i("applog", "获取access_token->获取成功" + listResult);
                    // An empty result opens nothing, and errors are only logged.
                    if (!TextUtils.isEmpty(listResult.getResult())) {
                        Intent regIntent = new Intent(WXEntryActivity.this, LoginActivity.class);
                        regIntent.putExtra("VerifyPhone", 0);
                        regIntent.putExtra("tokenkey", listResult.getResult());
                        startActivity(regIntent);
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    LogHelper.i("applog", "获取access_token->获取失败");

                }
            });

        }
    }

}
