/*
 * Logs a user in with a phone number and an SMS code. initView binds the widgets, picks the
 * toolbar back icon from the shared theme colour and shows a stored banner image. The shared
 * onclick handler checks the inputs, then either asks the server to send a code or posts the phone
 * and code for login. Both requests are sent only while the network is connected and answer
 * through callbacks. A sent code starts a TimeCountUtil on the get-code button and disables that
 * button; a successful login hands the returned token to LoginActivity and closes this screen.
 */
package izx.mwode.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.LoginRegResult;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.utils.CheckInputUtil;
import izx.mwode.utils.Constants;
import izx.mwode.utils.ImageUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.PerferenceUtil;
import izx.mwode.utils.ShowToast;
import izx.mwode.utils.TimeCountUtil;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.HashMap;
import java.util.Map;

public class SmsLoginActivity extends BaseActivity {

    /**
     * ButterKnife.bind in initView fills these widget fields, so they must not be used before it
     * runs.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_toolbar)
    TextView tv_toolbar;
    @Bind(R.id.sms_login_img)
    ImageView sms_login_img;
    @Bind(R.id.sms_login_name)
    EditText sms_login_name;
    @Bind(R.id.sms_login_code)
    EditText sms_login_code;
    @Bind(R.id.sms_login_getcode)
    TextView sms_login_getcode;
    @Bind(R.id.sms_login_btn)
    TextView sms_login_btn;

    /**
     * Holds the extras of the launching intent, read in initView.
     */
    private Bundle bundle;
    /**
     * A new instance is created for each successfully sent code and is given the get-code button.
     */
    private TimeCountUtil timeCountUtil;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because binding looks the widgets up in it.
        setContentView(R.layout.activity_sms_login);
        initView();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        tv_toolbar.setText("用户登录");
        // Colour names map to matching back icons; for example "green" gives green_0007. An
        // unknown name such as "orange" falls through to grey, and an empty or null value gives
        // purple.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)){
            if ("red".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.red_0007);
            }else if ("green".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.green_0007);
            }else if ("blue".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.blue_0007);
            }else if ("purple".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.purple_0007);
            }else {
                toolbar.setNavigationIcon(R.mipmap.grey_0007);
            }
        }else {
            toolbar.setNavigationIcon(R.mipmap.purple_0007);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bundle = getIntent().getExtras();
        // initData runs last, so the image view is already bound when it is used.
        initData();
    }

    @Override
    protected void initData() {
        // The banner address is read from preferences under LoginImg; when none is stored, the
        // image view is left as the layout defines it.
        String loginStrImg = PerferenceUtil.getInstance(App.getContext()).getString("LoginImg","");
        if(!TextUtils.isEmpty(loginStrImg)){
            // ImageUtils.AspectRatio16_9 is applied to the view before the image is loaded into
            // it.
            ImageUtils.AspectRatio16_9(sms_login_img);
            GlideImage.setImage(SmsLoginActivity.this,loginStrImg,sms_login_img);
        }
    }

    /**
     * Both buttons share this handler and branch on the clicked view's id; any other id does
     * nothing.
     */
    @OnClick({R.id.sms_login_btn,R.id.sms_login_getcode})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.sms_login_getcode://获取验证码
                // An empty phone number shows a toast and stops. Otherwise
                // CheckInputUtil.checkPhone decides, and a false result sends no request.
                if (TextUtils.isEmpty(sms_login_name.getText().toString())) {
                    ShowToast.Short("请输入手机号");
                    return;
                }
                boolean checkPhone = CheckInputUtil.checkPhone(sms_login_name.getText().toString(),this);
                if(checkPhone){
                    sendSmsCode(sms_login_name.getText().toString());
                }
                break;
            case R.id.sms_login_btn://验证码登录
                // The login branch only checks that both fields are non-empty; unlike the get-code
                // branch, it does not run checkPhone on the number.
                if (TextUtils.isEmpty(sms_login_name.getText().toString())) {
                    ShowToast.Short("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(sms_login_code.getText().toString())) {
                    ShowToast.Short("请输入验证码");
                    return;
                }
                smslogin(sms_login_name.getText().toString(),sms_login_code.getText().toString());
                break;
        }
    }


    /**
     * 获取登录收验证码
     */
    private void sendSmsCode(String loginMobile) {
        // 网络可用判断
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            // 接口
            String url = Constants.API.SENDSMSCODEONLY;
            // The request body carries the app key and the mobile number. With no network
            // connection nothing is sent and no message is shown.
            Map<String, Object> map = new HashMap<>();
            map.put("appKey", App.AppKey);
            map.put("mobile",loginMobile);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<LoginRegResult>(App.getContext()) {
                @Override
                public void onSuccess(Response response, LoginRegResult listResult) {
                    LogHelper.i("applog","获取验证码->获取成功");
                    // A non-empty result other than the strings "false" or "null" counts as sent.
                    // Those two strings do nothing, and only an empty result goes on to show the
                    // server's error message, if one is present.
                    if(!TextUtils.isEmpty(listResult.getResult())){
                        if(!"false".equals(listResult.getResult()) && !"null".equals(listResult.getResult())){
                            ShowToast.Short("已发送验证码");
                            // The button is disabled and restyled with goods_sharp2 so it cannot
                            // be tapped again while its TimeCountUtil runs.
                            timeCountUtil = new TimeCountUtil(sms_login_getcode);
                            timeCountUtil.start();
                            sms_login_getcode.setEnabled(false);
                            sms_login_getcode.setBackgroundResource(R.drawable.goods_sharp2);
                        }
                    }else{
                        if(listResult.getError()!=null && !TextUtils.isEmpty(listResult.getError().getMsg())){
                            ShowToast.Short(listResult.getError().getMsg());
                        }
                    }

                }
                @Override
                public void onError(Response response, int code, Exception e) {
                    // A failed request is only logged; the user sees no message and the button
                    // stays enabled.
                    LogHelper.i("applog", "获取验证码->获取失败");
                }
            });

        }
    }


    private void smslogin(String mobile,String smsCode) {
        //  网络可用判断
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            // 接口
            String url = Constants.API.SMS_LOGIN;
            // Besides the phone and code, the body sends the shared nickName and avatar values and
            // a fixed sex of "1".
            Map<String, Object> map = new HashMap<>();
            map.put("mobile",mobile);
            map.put("smsCode",smsCode);
            map.put("appKey", App.AppKey);
            map.put("nickName",Constants.ConstantsValue.nickName);
            map.put("avatar",Constants.ConstantsValue.avatar);
            map.put("sex","1");
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<LoginRegResult>(App.getContext()) {
                @Override
                public void onSuccess(Response response, LoginRegResult listResult) {
                    LogHelper.i("applog","验证码登录->获取成功"+listResult);
                    // Any non-empty result is taken as the token. It goes to LoginActivity as
                    // tokenkey with VerifyPhone 0, and this screen finishes so that back does not
                    // return here.
                    if(!TextUtils.isEmpty(listResult.getResult())){
                        Intent intent = new Intent(SmsLoginActivity.this, LoginActivity.class);
                        intent.putExtra("VerifyPhone",0);
                        intent.putExtra("tokenkey",listResult.getResult());
                        startActivity(intent);
                        finish();
                    }else{
                        // An empty result shows the server's error text only when both the error
                        // object and its message exist; otherwise nothing is shown.
                        if(listResult.getError()!=null && !TextUtils.isEmpty(listResult.getError().getMsg())){
                            ShowToast.Short(listResult.getError().getMsg());
                        }
                    }

                }
                @Override
                public void onError(Response response, int code, Exception e) {
                    // Failures are only logged, and the user stays on this screen.
                    LogHelper.i("applog", "验证码登录->获取失败");
                }
            });

        }
    }


}
