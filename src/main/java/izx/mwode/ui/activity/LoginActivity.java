/*
 * Drives the login screen and its three login routes. Phone login opens SmsLoginActivity with the
 * launch extras, and the WeChat button sends an authorization request through the WeChat SDK. The
 * Alipay button fetches a signed string from the server, runs the Alipay auth on a worker thread
 * and hands the result to mHandler on the main thread. A successful Alipay code is swapped for a
 * token; that token, or one delivered by onNewIntent, feeds getWxUserInit, which saves the profile
 * and then opens phone binding or calls startMain. Profile and token values are mirrored into
 * Constants.ConstantsValue statics.
 */
package izx.mwode.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.squareup.okhttp.Response;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import izx.mwode.R;
import izx.mwode.bean.Oauth;
import izx.mwode.bean.UserInit;
import izx.mwode.bean.UserInitData;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.ImageUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.PerferenceUtil;
import izx.mwode.utils.ShowToast;
import izx.mwode.utils.SystemUtil;
import izx.mwode.utils.VersionUtils;
import izx.mwode.utils.glideutil.GlideImage;
import izx.mwode.utils.zfbpay.AuthResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_toolbar)
    TextView tv_toolbar;
    @Bind(R.id.login_iv)
    ImageView login_iv;
    @Bind(R.id.login_user_btn)
    TextView login_user_btn;//用户登录
    @Bind(R.id.login_wx_btn)
    TextView login_wx_btn;//微信登录
    @Bind(R.id.login_zfb_btn)
    TextView login_zfb_btn;//支付宝登录

    /**
     * Extras of the launching intent, captured in initView and passed on unchanged to the
     * phone-login screen; null when the intent carried no extras.
     */
    private Bundle bundle;
    /**
     * Set to the current instance each time initView runs, so it refers to the most recently
     * created login screen.
     */
    public static LoginActivity loginActivity = null;
    /**
     * Token from the latest onNewIntent. The delayed task there reads it 300 ms later, so a newer
     * intent arriving in between replaces the value it sees.
     */
    private String token = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
    }

    @Override
    protected void initView() {
        // Views must be bound first, or toolbar and tv_toolbar below would still be null.
        ButterKnife.bind(this);
        loginActivity = this;
        setSupportActionBar(toolbar);
        tv_toolbar.setText("登录");
        // Chooses the back arrow that matches the app's colour theme. An empty value gives purple,
        // and any name other than red, green, blue or purple falls back to grey.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)) {
            if (((Constants.ConstantsValue.init_icon)).equals("red")) {
                toolbar.setNavigationIcon(R.mipmap.red_0007);
            } else if (((Constants.ConstantsValue.init_icon)).equals("green")) {
                toolbar.setNavigationIcon( R.mipmap.green_0007);
            } else if ((Constants.ConstantsValue.init_icon).equals("blue")) {
                toolbar.setNavigationIcon(R.mipmap.blue_0007);
            } else if ((Constants.ConstantsValue.init_icon).equals("purple")) {
                toolbar.setNavigationIcon(R.mipmap.purple_0007);
            } else {
                toolbar.setNavigationIcon(R.mipmap.grey_0007);
            }
        } else {
            toolbar.setNavigationIcon(R.mipmap.purple_0007);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        bundle = getIntent().getExtras();
        initData();
    }

    @Override
    protected void initData() {
        // Shows the optional image saved under OaPageImage. With no saved value, the image view is
        // neither loaded nor resized to a square.
        String loginStrImg = PerferenceUtil.getInstance(App.getContext()).getString("OaPageImage", "");
        if (!TextUtils.isEmpty(loginStrImg)) {
            ImageUtils.AspectRatio1_1(login_iv);
            GlideImage.setImage(this, loginStrImg, login_iv);
        }
    }

    /**
     * Shared handler for the three buttons, chosen by view id; any other id does nothing.
     */
    @OnClick({R.id.login_user_btn, R.id.login_wx_btn, R.id.login_zfb_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.login_user_btn:
                ActivityUtils.startActivity(LoginActivity.this, SmsLoginActivity.class, bundle, false);
                break;
            case R.id.login_wx_btn:
                wxLogin();
                break;
            case R.id.login_zfb_btn:
                wdyy_alibaba();
                break;
        }
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        // Without the WeChat app no request can be sent, so the user only sees a toast.
        if (!App.api.isWXAppInstalled()) {
            ShowToast.Short("亲，还没有安装微信应用哦");
            return;
        }
        try {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // A fresh state string for each tap, taken from the clock in milliseconds. Nothing in
            // this class receives the reply to this request.
            req.state = String.valueOf(System.currentTimeMillis());
            App.api.sendReq(req);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The what-code that marks a message on mHandler as an Alipay auth result.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * 发起支付宝授权
     */
    private void wdyy_alibaba() {
        // With no connection the tap is silently ignored; the same check guards every server call
        // in this class.
        boolean isNetWork = NetWorkUtil.isNetWorkConnected(App.getContext());
        if (isNetWork) {
            String url = Constants.API.ALIBABA;
            // The request sends no parameters, and the reply is expected to hold the auth info
            // string under "result".
            Map<String, Object> map = new HashMap<>();
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<String>(App.getContext()) {
                @Override
                public void onSuccess(Response response, String listResult) {
                    LogHelper.i("xiaosu", "发起支付宝授权->获取成功");
                    try {
                        JSONObject object = new JSONObject(listResult);
                        final String string = object.getString("result");
                        // AuthTask.auth blocks until the Alipay flow ends, so it runs on a new
                        // thread. Its result string comes back as a Message rather than touching
                        // the UI from that thread.
                        Runnable authRunnable = new Runnable() {
                            public void run() {
                                // 构造AuthTask 对象
                                AuthTask authTask = new AuthTask(LoginActivity.this);
                                // 调用授权接口，获取授权结果
                                String result = authTask.auth(string);
                                Message msg = new Message();
                                msg.what = SDK_AUTH_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        // 在子线程中调用授权接口
                        Thread authThread = new Thread(authRunnable);
                        authThread.start();
                    } catch (Exception e) {
                        LogHelper.i("xiaosu", "发起支付宝授权->有异常了");
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    LogHelper.i("xiaosu", "发起支付宝授权->获取失败");
                }
            });
        }
    }

    /**
     * Built on the thread that creates the activity, so handleMessage runs on the main thread.
     * onDestroy empties its queue.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    // AuthResult parses the raw string returned by AuthTask. Only the pair checked
                    // below counts as success, and the auth code is then exchanged for a token.
                    AuthResult authResult = new AuthResult((String) msg.obj);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”并且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        LogHelper.i("resultStatus", resultStatus);
                        LogHelper.i("authResult.getResultCode()", authResult.getResultCode());
                        loadWXUserInfo(authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        ShowToast.Short("授权失败" + authResult.getAuthCode());

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Exchanges an auth code for a token by posting it with a fixed oAuthKey. A non-empty result
     * in the reply is used as the token for the profile request; an empty one stops the flow.
     */
    private void loadWXUserInfo(String code) {
        boolean isNetWork = NetWorkUtil.isNetWorkConnected(this);
        if (isNetWork) {
            String url = Constants.API.OAUTH;
            Map<String, Object> map = new HashMap<>();
            map.put("oAuthKey", "izx_mhlt_ali");
            map.put("code", code);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<Oauth>(App.getContext()) {
                @Override
                public void onSuccess(Response response, Oauth listResult) {
                    LogHelper.i("xiaosu", "获取access_token->获取成功");
                    if (!TextUtils.isEmpty(listResult.getResult())) {
                        getWxUserInit(listResult.getResult());
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    LogHelper.i("xiaosu", "获取access_token->获取失败");
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Intents without VerifyPhone default to 1, so only an explicit 0 reloads the profile.
        // tokenkey is stored even when that value is not 0.
        int code = intent.getIntExtra("VerifyPhone", 1);
        token = intent.getStringExtra("tokenkey");
        switch (code) {
            case 0:
                // Waits 300 ms, then reads the token field; an empty or missing token means no
                // request is made.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(token)) {
                            getWxUserInit(token);
                        }
                    }
                }, 300);

                break;
        }
    }

    /**
     * Fetches the profile for a token and picks the next screen. The phone marker is set only when
     * the auth type list contains "mobile". A null profile, a null or empty list, or a list
     * without that entry opens BindPhoneActivity with the token; otherwise startMain runs after
     * 300 ms.
     */
    private void getWxUserInit(final String tokenkey) {
        boolean isNetWork = NetWorkUtil.isNetWorkConnected(App.getContext());
        if (isNetWork) {
            String url = Constants.API.GETUSERINFO;
            Map<String, Object> map = new HashMap<>();
            map.put("tokenKey", tokenkey);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<UserInit>(App.getContext()) {
                @Override
                public void onSuccess(Response response, UserInit listResult) {
                    LogHelper.i("xiaosu", "用户信息->获取成功");
                    String phone = "";
                    if (listResult.getResult() != null) {
                        if (listResult.getResult().getAuthTypeList() != null && listResult.getResult().getAuthTypeList().size() > 0) {
                            if (listResult.getResult().getAuthTypeList().contains("mobile")) {
                                phone = "mobile";
                            }
                        }
                        // The profile is saved even when no phone is bound, so preferences already
                        // hold it when the binding screen opens.
                        saveAccount(listResult.getResult());
                    }
                    if (TextUtils.isEmpty(phone)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("tokenkey", tokenkey);
                        ActivityUtils.startActivity(LoginActivity.this, BindPhoneActivity.class, bundle, false);
                    } else {
                        // Posted through mHandler, so if the screen is destroyed within the 300
                        // ms, the pending startMain is dropped.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startMain(tokenkey);
                            }
                        }, 300);
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    LogHelper.i("xiaosu", "用户信息->获取失败");
                }
            });
        }
    }

    /**
     * Stores the token, then reloads it from preferences into the static, so both hold the same
     * value. When isWode is set, MainActivity opens with isSuccess 0; otherwise this screen just
     * closes.
     */
    private void startMain(String tokenkey) {
        PerferenceUtil.getInstance(App.getContext()).putString("tokenkey", tokenkey);
        Constants.ConstantsValue.tokenkey = PerferenceUtil.getInstance(App.getContext()).getString("tokenkey", "");
        if (Constants.ConstantsValue.isWode) {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.putExtra("isSuccess",0);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * Posts a JSON body with the token, device id, OS version, app key and app version. The
     * outcome is only logged, and a JSON build error skips the request.
     */
    private void updateDeviceInfo(final String tokenkey) {
        boolean isNetWork = NetWorkUtil.isNetWorkConnected(App.getContext());
        if (isNetWork) {
            String url = Constants.API.UPDATEDEVICEINFO;
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("tokenKey", tokenkey);
                jsonObject.put("deviceId", SystemUtil.getIMEI(App.getContext()));
                jsonObject.put("deviceOsType", "Android");
                jsonObject.put("deviceOsVer", SystemUtil.getSystemVersion());
                jsonObject.put("softKey", App.AppKey);
                jsonObject.put("softVersion", VersionUtils.getVersionName(this));

                OkHttpHelper.getInstance().postJson(url, "" + jsonObject, new SimpleCallback<String>(App.getContext()) {
                    @Override
                    public void onSuccess(Response response, String listResult) {
                        LogHelper.i("xiaosu", "更新设备信息->获取成功");
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        LogHelper.i("xiaosu", "更新设备信息->获取失败");
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same exit rule as startMain but without saving a token.
     */
    private void goBack() {
        if (Constants.ConstantsValue.isWode) {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.putExtra("isSuccess", 0);
            startActivity(intent);
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows goBack and is consumed by returning true; other keys keep their
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Writes an empty string for a blank name, phone or avatar, so a previous account's value is
     * overwritten. The QR code is written only when present, so any older value stays otherwise.
     * The four user statics are then reloaded from preferences.
     */
    private void saveAccount(UserInitData result) {
        PerferenceUtil.getInstance(App.getContext()).putString("user_id", result.getId());
        if (!TextUtils.isEmpty(result.getNickName())) {
            PerferenceUtil.getInstance(App.getContext()).putString("user_name", result.getNickName());
        } else {
            PerferenceUtil.getInstance(App.getContext()).putString("user_name", "");
        }
        if (!TextUtils.isEmpty(result.getMobile())) {
            PerferenceUtil.getInstance(App.getContext()).putString("user_phone", result.getMobile());
        } else {
            PerferenceUtil.getInstance(App.getContext()).putString("user_phone", "");
        }
        if (!TextUtils.isEmpty(result.getAvatar())) {
            PerferenceUtil.getInstance(App.getContext()).putString("user_head", result.getAvatar());
        } else {
            PerferenceUtil.getInstance(App.getContext()).putString("user_head", "");
        }
        if(result.getExtendsPrototypes() != null && !TextUtils.isEmpty(result.getExtendsPrototypes().getWxQrCode())){
            PerferenceUtil.getInstance(App.getContext()).putString("wxQrCode", result.getExtendsPrototypes().getWxQrCode());
            Constants.ConstantsValue.qr_code = PerferenceUtil.getInstance(App.getContext()).getString("wxQrCode", "");
        }
        Constants.ConstantsValue.user_id = PerferenceUtil.getInstance(App.getContext()).getString("user_id", "");
        Constants.ConstantsValue.user_name = PerferenceUtil.getInstance(App.getContext()).getString("user_name", "");
        Constants.ConstantsValue.user_phone = PerferenceUtil.getInstance(App.getContext()).getString("user_phone", "");
        Constants.ConstantsValue.user_head = PerferenceUtil.getInstance(App.getContext()).getString("user_head", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued auth results and delayed startMain tasks so they cannot act on a destroyed
        // screen.
        mHandler.removeCallbacksAndMessages(null);
    }
}
