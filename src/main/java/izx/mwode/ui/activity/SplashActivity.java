/*
 * Shows a splash screen, restores the saved session and then moves on to the main screen. initView
 * copies the stored token into the shared constants and, when one exists, requests the user's
 * profile. saveAccount writes the profile fields to preferences and mirrors them into the shared
 * constants. The screen also registers the device for push, starts the push service and posts a
 * start of MainActivity 1500 ms later. That delay does not wait for the profile request, so the
 * main screen can open before the profile is saved, and onDestroy drops the posted start if the
 * activity goes away first.
 */
package izx.mwode.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.squareup.okhttp.Response;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;

import izx.mwode.R;
import izx.mwode.bean.UserInit;
import izx.mwode.bean.UserInitData;
import izx.mwode.core.App;
import izx.mwode.core.AppStatusManager;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.PerferenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 欢迎页面
 */
public class SplashActivity extends BaseActivity {

    /**
     * The handler is created on the main thread, so the delayed navigation runs there; onDestroy
     * clears its queue.
     */
    private Handler mHandler =new  Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStatusManager.getInstance().setAppStatus(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initView();
    }


    @Override
    protected void initView() {
        // 设置沉浸式状态栏
        SetTranslanteBar();
        // 初始化请求
        Constants.ConstantsValue.tokenkey = PerferenceUtil.getInstance(App.getContext()).getString("tokenkey","");
        // Only a stored, non-empty token triggers the profile request; push setup and navigation
        // happen either way.
        if(!TextUtils.isEmpty(Constants.ConstantsValue.tokenkey)){
            getWxUserInit();
        }
        // Logs only whether a token exists, never the token itself.
        LogHelper.i("token", TextUtils.isEmpty(Constants.ConstantsValue.tokenkey) ? "empty" : "present");
        getXg();

    }

    private void getXg() {
        final Context context = getApplicationContext();
        // Registration runs asynchronously, and its outcome is only logged; it does not affect
        // navigation.
        XGPushManager.registerPush(context, "demo_account",new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                LogHelper.i("设备的token", ""+data);
            }
            @Override
            public void onFail(Object data, int errCode, String msg) {
                LogHelper.i("注册失败", "错误码"+data+"，错误信息"+msg);
            }
        });
        // The push service is started with the application context rather than this activity.
        Intent service = new Intent(context,XGPushService.class);
        context.startService(service);
        // Navigation runs after 1500 ms whether or not push registration or the profile request
        // has finished.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.startMainActivity(SplashActivity.this, MainActivity.class,null,true);
            }
        },1500);
    }

    private void getWxUserInit() {
        // 网络可用判断
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            // 接口
            String url = Constants.API.GETUSERINFO;
            Map<String, Object> map = new HashMap<>();
            // Only the token is sent. With no network connection the profile is not fetched, and
            // the values saved earlier in preferences stay as they are.
            map.put("tokenKey",Constants.ConstantsValue.tokenkey);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<UserInit>(App.getContext()) {
                @Override
                public void onSuccess(Response response, UserInit listResult) {
                    LogHelper.i("applog","用户信息->获取成功");
                    // A response without a result object saves nothing, and request errors are
                    // only logged.
                    if(listResult.getResult()!=null){
                        saveAccount(listResult.getResult());
                    }
                }
                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("applog", "用户信息->获取失败");
                }
            });
        }
    }

    private void saveAccount(UserInitData result) {
        // user_id is stored as returned, even when empty, while the name, phone and avatar are
        // stored as an empty string when missing. For example, a null nickname gives a stored
        // user_name of "".
        PerferenceUtil.getInstance(App.getContext()).putString("user_id", result.getId());
        if(!TextUtils.isEmpty(result.getNickName())){
            PerferenceUtil.getInstance(App.getContext()).putString("user_name", result.getNickName());
        }else{
            PerferenceUtil.getInstance(App.getContext()).putString("user_name","");
        }
        if(!TextUtils.isEmpty(result.getMobile())) {
            PerferenceUtil.getInstance(App.getContext()).putString("user_phone", result.getMobile());
        }else{
            PerferenceUtil.getInstance(App.getContext()).putString("user_phone","");
        }
        if(!TextUtils.isEmpty(result.getAvatar())) {
            PerferenceUtil.getInstance(App.getContext()).putString("user_head", result.getAvatar());
        }else{
            PerferenceUtil.getInstance(App.getContext()).putString("user_head","");
        }
        // The QR code is written only when present, so an earlier stored wxQrCode and qr_code
        // value survive a response without one.
        if(result.getExtendsPrototypes()!=null){
            if(!TextUtils.isEmpty(result.getExtendsPrototypes().getWxQrCode())) {
                PerferenceUtil.getInstance(App.getContext()).putString("wxQrCode", result.getExtendsPrototypes().getWxQrCode());
                Constants.ConstantsValue.qr_code = PerferenceUtil.getInstance(App.getContext()).getString("wxQrCode", "");
            }
        }
        // The shared constants are read back from preferences after all the writes, so they match
        // what was just stored.
        Constants.ConstantsValue.user_id = PerferenceUtil.getInstance(App.getContext()).getString("user_id","");
        Constants.ConstantsValue.user_name = PerferenceUtil.getInstance(App.getContext()).getString("user_name","");
        Constants.ConstantsValue.user_phone = PerferenceUtil.getInstance(App.getContext()).getString("user_phone","");
        Constants.ConstantsValue.user_head = PerferenceUtil.getInstance(App.getContext()).getString("user_head","");
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending callback, including the delayed start of MainActivity, so it
        // cannot fire after the splash has been destroyed.
        if (mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
