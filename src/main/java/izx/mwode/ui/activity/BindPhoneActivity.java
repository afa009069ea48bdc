/*
 * Lets a user bind a mobile number: the screen first asks the server for an SMS code, then posts
 * the number and code together. Both requests send App.AppKey and the tokenkey string from the
 * launching intent's extras, so that extra must be present. When the bind result is non-empty, it
 * opens LoginActivity with VerifyPhone set to 0 and the same tokenkey, then closes itself. A
 * rejected code request or bind shows the server's error message, and both requests are skipped
 * silently when NetWorkUtil reports no connection.
 */
package izx.mwode.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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

/**
 * 绑定手机号验证
 */

public class BindPhoneActivity extends BaseActivity {


    /**
     * These fields are filled by ButterKnife.bind in initView and are null before that call.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_toolbar)
    TextView tv_toolbar;
    @Bind(R.id.bing_phone_img)
    ImageView bing_phone_img;
    @Bind(R.id.bing_phone_name)
    EditText bing_phone_name;
    @Bind(R.id.bing_phone_code)
    EditText bing_phone_code;
    @Bind(R.id.bing_phone_getcode)
    TextView bing_phone_getcode;
    @Bind(R.id.bing_phone_next_btn)
    Button bing_phone_next_btn;


    /**
     * Extras of the launching intent, read in initView; only the tokenkey string is used from
     * them.
     */
    private Bundle bundle;
    /**
     * Countdown tied to the get-code view, created anew after each successful code request.
     */
    private TimeCountUtil timeCountUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initView goes on to call initData, so the whole screen setup runs once from here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        initView();
    }

    @Override
    protected void initView() {
        // Binding has to come first, because every later step reads the bound views.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        tv_toolbar.setText("验证信息");
        // The navigation icon follows init_icon: red, green, blue or purple pick their matching
        // icon, any other non-empty value gets grey, and an empty or null value falls back to
        // purple.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)) {
            if ("red".equals(Constants.ConstantsValue.init_icon)) {
                toolbar.setNavigationIcon(R.mipmap.red_0007);
            } else if ("green".equals(Constants.ConstantsValue.init_icon)) {
                toolbar.setNavigationIcon(R.mipmap.green_0007);
            } else if ("blue".equals(Constants.ConstantsValue.init_icon)) {
                toolbar.setNavigationIcon(R.mipmap.blue_0007);
            } else if ("purple".equals(Constants.ConstantsValue.init_icon)) {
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
                finish();
            }
        });
        // Read here, before initData and before any click can reach the request methods that use
        // it.
        bundle = getIntent().getExtras();
        initData();
    }

    @Override
    protected void initData() {
        // With nothing stored under BindPhoneImg, the image view keeps whatever the layout gave
        // it.
        String loginStrImg = PerferenceUtil.getInstance(App.getContext()).getString("BindPhoneImg", "");
        if (!TextUtils.isEmpty(loginStrImg)) {
            // The view is resized with ImageUtils.AspectRatio16_9 before the image is loaded into
            // it.
            ImageUtils.AspectRatio16_9(bing_phone_img);
            GlideImage.setImage(BindPhoneActivity.this, loginStrImg, bing_phone_img);
        }
    }


    @OnClick({R.id.bing_phone_getcode, R.id.bing_phone_next_btn})
    public void onclick(View view) {
        // The view id chooses the action: requesting a code or submitting the bind.
        switch (view.getId()) {
            case R.id.bing_phone_getcode:
                // An empty number only shows a toast; a non-empty one must also pass
                // CheckInputUtil.checkPhone before a code is requested.
                if (TextUtils.isEmpty(bing_phone_name.getText().toString())) {
                    ShowToast.Short("请输入手机号");
                } else {
                    boolean isPhone = CheckInputUtil.checkPhone(bing_phone_name.getText().toString(), BindPhoneActivity.this);
                    if (isPhone) {
                        sendSmsCode(bing_phone_name.getText().toString());
                    }
                }

                break;
            case R.id.bing_phone_next_btn:

                // The number is checked before the code, and bind is requested only when both are
                // non-empty.
                if (TextUtils.isEmpty(bing_phone_name.getText().toString())) {
                    ShowToast.Short("请输入手机号");
                } else if (TextUtils.isEmpty(bing_phone_code.getText().toString())) {
                    ShowToast.Short("请输入验证码");
                } else {
                    bindMobile(bing_phone_name.getText().toString(), bing_phone_code.getText().toString());
                }
                break;
        }
    }


    private void bindMobile(String mobile, String checkcode) {
        // With no connection, nothing is sent and nothing is shown.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.BINGMOBILE;
            Map<String, Object> params = new HashMap<>();
            params.put("appKey", App.AppKey);
            // The same tokenkey extra is passed on to LoginActivity after a successful bind.
            params.put("tokenKey", bundle.getString("tokenkey"));
            params.put("mobile", mobile);
            params.put("checkCode", checkcode);
            OkHttpHelper.getInstance().post(url, params, new SimpleCallback<LoginRegResult>(App.getContext()) {
                @Override
                public void onSuccess(Response response, LoginRegResult listResult) {
                    LogHelper.i("appdev", "绑定手机->获取成功");

                    // Any non-empty result counts as success here, whereas sendSmsCode also
                    // rejects the texts false and null.
                    if (!TextUtils.isEmpty(listResult.getResult())) {

                        Intent intent = new Intent(BindPhoneActivity.this, LoginActivity.class);
                        intent.putExtra("VerifyPhone", 0);//验证手机号码登录的标志位
                        intent.putExtra("tokenkey", bundle.getString("tokenkey"));
                        startActivity(intent);
                        // Finishing removes this screen, so going back from LoginActivity does not
                        // return here.
                        finish();

                    } else {
                        // A failure is shown only when there is a non-null error with a non-empty
                        // message; otherwise the user sees nothing.
                        if (listResult.getError() != null) {
                            if (!TextUtils.isEmpty(listResult.getError().getMsg())) {
                                ShowToast.Short(listResult.getError().getMsg());
                            }
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    LogHelper.i("appdev", "绑定手机->获取失败");
                }
            });
        }
    }


    private void sendSmsCode(String mobile) {
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.SENDSMSCODE;
            Map<String, Object> params = new HashMap<>();
            params.put("appKey", App.AppKey);
            params.put("tokenKey", bundle.getString("tokenkey"));
            params.put("mobile", mobile);
            OkHttpHelper.getInstance().post(url, params, new SimpleCallback<LoginRegResult>(App.getContext()) {
                @Override
                public void onSuccess(Response response, LoginRegResult listResult) {
                    LogHelper.i("appdev", "获取验证码->获取成功");

                    if (!TextUtils.isEmpty(listResult.getResult())) {
                        // A send counts as done only when the result is non-empty and is neither
                        // the text false nor the text null; a result of false ends here with no
                        // toast at all.
                        if (!"false".equals(listResult.getResult()) && !"null".equals(listResult.getResult())) {
                            ShowToast.Short("已发送验证码");
                            // Disabling the view after starting the countdown blocks further
                            // get-code clicks, and the new background marks the view as pressed.
                            timeCountUtil = new TimeCountUtil(bing_phone_getcode);
                            timeCountUtil.start();
                            bing_phone_getcode.setEnabled(false);
                            bing_phone_getcode.setBackgroundResource(R.drawable.goods_sharp2);

                        }
                    } else {
                        if (listResult.getError() != null) {
                            // Whenever an error object is present, its message is passed to the
                            // toast.
                            ShowToast.Short(listResult.getError().getMsg());
                        }
                    }

                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    // Only logged; the get-code view stays enabled, so the user can request a code
                    // again.
                    LogHelper.i("appdev", "获取验证码->获取失败");
                }
            });
        }
    }


}
