/*
 * Shows a username and password login form and posts the credentials to the login API. The
 * toolbar's back icon colour follows the shared theme constant, and a saved login banner image is
 * loaded if one is stored in preferences. A successful response carries a result string. That
 * string is forwarded as "tokenkey" to LoginActivity, and this screen closes. The register button
 * opens RegisterActivity instead.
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
import izx.mwode.utils.Constants;
import izx.mwode.utils.ImageUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.PerferenceUtil;
import izx.mwode.utils.ShowToast;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.HashMap;
import java.util.Map;

public class UserLoginActivity extends BaseActivity {
    /**
     * Holds the most recently created instance. initView assigns it, and nothing in this class
     * clears it.
     */
    public static UserLoginActivity loginActivity;
    @Bind(R.id.tv_toolbar)
    TextView tv_toolbar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.user_login_img)
    ImageView user_login_img;
    @Bind(R.id.user_login_name)
    EditText user_login_name;
    @Bind(R.id.user_login_pwd)
    EditText user_login_pwd;
    @Bind(R.id.user_login_btn)
    Button user_login_btn;
    @Bind(R.id.user_login_reg)
    Button user_login_reg;
    private Bundle bundle;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        // initView binds the views and then calls initData, so initData always runs after binding.
        initView();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        loginActivity=this;
        setSupportActionBar(toolbar);
        tv_toolbar.setText("用户登录");
        // Same colour mapping as the edit screen: empty gives purple, an unlisted name gives grey,
        // and each of the four known names gives its own icon.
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
        // The toolbar's navigation icon acts as back and simply closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bundle = this.getIntent().getExtras();
        initData();
    }

    @Override
    protected void initData() {
        // The banner appears only when a "LoginImg" URL is stored. The view is sized to a 16:9
        // ratio first, then Glide loads the image into it.
        String loginStrImg = PerferenceUtil.getInstance(App.getContext()).getString("LoginImg", "");
        if (!TextUtils.isEmpty(loginStrImg)) {
            ImageUtils.AspectRatio16_9(user_login_img);
            GlideImage.setImage(this, loginStrImg, user_login_img);
        }
    }

    @OnClick({R.id.user_login_btn,R.id.user_login_reg})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.user_login_btn:
                // Username is checked before password, so if both are empty only the username
                // message appears. The text is passed on untrimmed.
                if (TextUtils.isEmpty(user_login_name.getText().toString())) {
                    ShowToast.Short("用户名不能为空");
                } else if (TextUtils.isEmpty(user_login_pwd.getText().toString())) {
                    ShowToast.Short("密码不能为空");
                } else {
                    login(user_login_name.getText().toString(), user_login_pwd.getText().toString());
                }
                break;
            case R.id.user_login_reg:
                ActivityUtils.startActivity(UserLoginActivity.this, RegisterActivity.class, null, false);
                break;
        }
    }

    /**
     * Does nothing without a network connection: no request and no message. SimpleCallback parses
     * the response into a LoginRegResult.
     */
    private void login(String username, String password) {
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.USER_LOGIN;
            Map<String, Object> map = new HashMap<>();
            map.put("username", username);
            map.put("password", password);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<LoginRegResult>(App.getContext()) {

                @Override
                public void onSuccess(Response response, LoginRegResult listResult) {
                    LogHelper.i("xiaosu", "登录->获取成功" + listResult);
                    // A non-empty result is treated as the token. It goes to LoginActivity with
                    // VerifyPhone set to 0, and this screen finishes so Back does not return to
                    // it.
                    if (!TextUtils.isEmpty(listResult.getResult())) {
                        Intent intent = new Intent(UserLoginActivity.this, LoginActivity.class);
                        intent.putExtra("VerifyPhone", 0);
                        intent.putExtra("tokenkey", listResult.getResult());
                        startActivity(intent);
                        finish();
                    } else if (listResult.getError() != null && !TextUtils.isEmpty(listResult.getError().getMsg())) {
                        ShowToast.Short(listResult.getError().getMsg());
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("xiaosu", "登录->获取失败");
                }
            });
        }
    }

}
