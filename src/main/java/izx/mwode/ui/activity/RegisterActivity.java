/*
 * Registration screen: the user enters a phone number, asks for an SMS code, types a password
 * twice and submits. onCreate sets the layout and calls initView, which binds views, styles the
 * toolbar and calls initData to load an optional header image. Clicks go to onclick, which checks
 * the inputs and then calls sendSmsCode or register. Both post to the server through OkHttpHelper.
 * A successful registration opens LoginActivity with the returned token and closes this screen.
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
import izx.mwode.utils.ActivityUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 */

public class RegisterActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in initView; null before binding and after unbind.
     */
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.tv_toolbar) TextView tv_toolbar;
    @Bind(R.id.register_img) ImageView register_img;
    @Bind(R.id.register_name) EditText register_name;
    @Bind(R.id.register_code) EditText register_code;
    @Bind(R.id.register_getcode) TextView register_getcode;
    @Bind(R.id.register_pwd) EditText register_pwd;
    @Bind(R.id.register_pwd2) EditText register_pwd2;
    @Bind(R.id.register_yinsi_text) TextView register_yinsi_text;
    @Bind(R.id.register_btn) Button register_btn;
    /**
     * A new countdown is created for each successful code request; it drives the get-code text.
     */
    private TimeCountUtil timeCountUtil;
    /**
     * Extras of the launching Intent; getExtras returns null when the Intent carries none.
     */
    Bundle bundle;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initView();
    }

    @Override protected void initView() {
        // Must run before any bound field is touched, and after setContentView so the ids can be
        // found.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        tv_toolbar.setText("用户注册");
        // Picks the back icon from the theme name. Empty means purple, a known name maps to its
        // colour, and any other value (for example "orange") falls back to grey.
        if(!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)){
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
        }else {
            toolbar.setNavigationIcon(R.mipmap.purple_0007);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        bundle = getIntent().getExtras();
        // initData is reached only through initView, so onCreate needs just the one call.
        initData();
    }

    @Override protected void initData() {
        // Preference value with an empty default. When nothing is stored, the ImageView keeps what
        // the layout gives it.
        String loginStrImg = PerferenceUtil.getInstance(App.getContext()).getString("RegisterImg", "");
        if (!TextUtils.isEmpty(loginStrImg)) {
            ImageUtils.AspectRatio16_9(register_img);
            // Loads the stored image into the header view with Glide.
            GlideImage.setImage(this,loginStrImg,register_img);
        }
    }

    @OnClick({ R.id.register_btn, R.id.register_getcode, R.id.register_yinsi_text })
    public void onclick(View v) {
        // Each id bound in @OnClick has its own case. An id outside the three does nothing.
        switch (v.getId()) {
            case R.id.register_btn: //注册
                // The checks run in order and stop at the first failure with a toast. For example,
                // with a phone number but an empty code, only the code prompt shows and the
                // passwords are not compared.
                if (TextUtils.isEmpty(register_name.getText().toString())) {
                    ShowToast.Short("请输入手机号");
                } else if (TextUtils.isEmpty(register_code.getText().toString())) {
                    ShowToast.Short("请输入验证码");
                } else if (TextUtils.isEmpty(register_pwd.getText().toString())) {
                    ShowToast.Short("请输入密码");
                } else if (TextUtils.isEmpty(register_pwd2.getText().toString())) {
                    ShowToast.Short("请再次输入密码");
                } else if (!register_pwd.getText().toString().equals(register_pwd2.getText().toString())) {
                    ShowToast.Short("两次输入的密码不一致");
                } else {
                    // Registration goes ahead only if CheckInputUtil accepts the password. The
                    // avatar sent comes from Constants, not from anything the user entered.
                    if(CheckInputUtil.checkPassword(register_pwd.getText().toString()))
                    register(register_name.getText().toString(), register_pwd.getText().toString(), register_code.getText().toString(), Constants.ConstantsValue.avatar);
                }
                break;
            case R.id.register_getcode: //获取验证码

                // A code is requested only for a non-empty number that CheckInputUtil.checkPhone
                // accepts. The check gets this activity as its context.
                if (TextUtils.isEmpty(register_name.getText().toString())) {
                    ShowToast.Short("请输入手机号");
                } else {
                    if (CheckInputUtil.checkPhone(register_name.getText().toString(),RegisterActivity.this)) {
                        sendSmsCode(register_name.getText().toString());
                    }
                }

                break;
            case R.id.register_yinsi_text: //隐私协议
                // A new local Bundle carries the privacy URL under "detailUrl" for
                // MenuDetailActivity. It hides the bundle field.
                Bundle bundle = new Bundle();
                bundle.putString("detailUrl", Constants.ConstantsValue.privacy);
                ActivityUtils.startMainActivity(RegisterActivity.this, MenuDetailActivity.class, bundle, false);

                break;
        }
    }

    //注册
    private void register(String mobile, String password, String checkCode, String avatar) {
        // With no network the method returns silently and shows no toast.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.CREATEUSERINFOBYMOBILE;
            try {
                // The request body is a JSON object. The nickname and appKey come from global
                // constants; the rest comes from the form.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("avatar", avatar);
                jsonObject.put("nickname", Constants.ConstantsValue.nickName);
                jsonObject.put("mobile", mobile);
                jsonObject.put("password", password);
                jsonObject.put("checkCode", checkCode);
                jsonObject.put("appKey", App.AppKey);
                LogHelper.i("applog", "" + url);
                OkHttpHelper.getInstance()
                        .postJson(url, "" + jsonObject, new SimpleCallback<LoginRegResult>(App.getContext()) {
                            @Override public void onSuccess(Response response, LoginRegResult listResult) {
                                LogHelper.i("applog", "用户注册->获取成功" + listResult);
                                // Any non-empty result other than the literal strings "false" and
                                // "null" counts as a token. For example, result "abc" starts
                                // LoginActivity with tokenkey "abc" and VerifyPhone 0, then
                                // finishes this screen. A result of "false" shows nothing.
                                if (!TextUtils.isEmpty(listResult.getResult())) {
                                    if (!"false".equals(listResult.getResult()) && !"null".equals(listResult.getResult())) {
                                        Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                                        intent.putExtra("VerifyPhone", 0);
                                        intent.putExtra("tokenkey", listResult.getResult());
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    // Only an empty result reaches here; the server's error
                                    // message is shown if an error object came back.
                                    if (listResult.getError() != null) {
                                        ShowToast.Short(listResult.getError().getMsg());
                                    }
                                }
                            }
                            // Network or parse failures are only logged; the user sees no message.
                            @Override public void onError(Response response, int code, Exception e) {
                                LogHelper.i("applog", "用户注册->获取失败");
                            }
                        });

            } catch (JSONException e) {
                // Only JSONObject.put can throw here. When it does, the request is never sent.
                e.printStackTrace();
            }
        }
    }

    //发送验证码
    private void sendSmsCode(String mobile) {
        // No network means no request and no feedback.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.SENDSMSCODEONLY;
            // Unlike register, this sends form parameters through post instead of a JSON body.
            Map<String, Object> map = new HashMap<>();
            map.put("appKey", App.AppKey);
            map.put("mobile", mobile);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<LoginRegResult>(App.getContext()) {
                @Override public void onSuccess(Response response, LoginRegResult listResult) {
                    LogHelper.i("applog", "获取验证码->获取成功");
                    if (!TextUtils.isEmpty(listResult.getResult())) {
                        if (!"false".equals(listResult.getResult()) && !"null".equals(listResult.getResult())) {
                            ShowToast.Short("已发送验证码");
                            // The countdown is tied to the get-code text, which is disabled and
                            // restyled at once so another code cannot be requested while it runs.
                            timeCountUtil = new TimeCountUtil(register_getcode);
                            timeCountUtil.start();
                            register_getcode.setEnabled(false);
                            register_getcode.setBackgroundResource(R.drawable.goods_sharp2);
                        }
                    } else {
                        // Unlike register, this branch also checks for an empty message before
                        // showing a toast.
                        if(listResult.getError() != null) {
                            //错误信息
                            if (!TextUtils.isEmpty(listResult.getError().getMsg())) {
                                ShowToast.Short(listResult.getError().getMsg());
                            }
                        }
                    }
                }
                // Failures are only logged.
                @Override public void onError(Response response, int code, Exception e) {
                    LogHelper.i("applog", "获取验证码->获取失败");
                }
            });

        }
    }
}
