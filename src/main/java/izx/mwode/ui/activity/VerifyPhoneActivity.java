/*
 * Shows a phone-verification web page inside a JS-bridge WebView, handing it a token taken from
 * the launching intent as a cookie. onCreate sets the layout and calls initView, which binds the
 * views, picks the toolbar icon, reads the token and then calls initData. initData installs a
 * progress-tracking chrome client, loads the page through synCookies and registers a bridge
 * handler. When the page calls registerStatus, the activity either closes itself along with the
 * login screen, or reopens LoginActivity with the token. The token must be read before synCookies
 * runs, which the initView-then-initData order ensures.
 */
package izx.mwode.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import izx.mwode.R;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.utils.Constants;

public class VerifyPhoneActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_toolbar)
    TextView tv_toolbar;
    @Bind(R.id.vp_wv)
    BridgeWebView vp_wv;
    @Bind(R.id.progress)
    ProgressBar progress;

    private Bundle bundle;
    /**
     * Stays empty when no extras arrive; if extras exist without "tokenkey", getString yields null
     * and the cookie text becomes "token=null".
     */
    private String token = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        initView();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        tv_toolbar.setText("验证信息");
        // An empty init_icon falls back to purple, while any non-empty value other than the four
        // listed falls back to grey.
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
        // Read here, before initData, because synCookies builds the cookie from token.
        bundle = this.getIntent().getExtras();
        if (bundle != null) {
            token = bundle.getString("tokenkey");
        }
        initData();
    }

    @Override
    protected void initData() {
        vp_wv.setDefaultHandler(new DefaultHandler());
        vp_wv.setWebChromeClient(new WebChromeClient() {
            // The two longer overloads forward to the single-argument version, whose body is
            // empty.
            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String AcceptType, String capture) {
                this.openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String AcceptType) {
                this.openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at exactly 100; for example, 40 shows the bar filled to 40.
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                } else {
                    progress.setProgress(newProgress);
                    progress.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // The page URL is built from App.AppKey, and synCookies both sets the cookie and loads it.
        synCookies("https://app.service.example/" + App.AppKey + "/myself.html");
        vp_wv.registerHandler("registerStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // isGoumai chooses the exit. When true, this screen closes, and so does the
                // retained LoginActivity instance if one exists. Otherwise LoginActivity is opened
                // with VerifyPhone set to 0 and the same token, and this screen closes.
                if (Constants.ConstantsValue.isGoumai) {
                    finish();
                    if (LoginActivity.loginActivity != null) {
                        LoginActivity.loginActivity.finish();
                    }
                } else {
                    Intent intent = new Intent(VerifyPhoneActivity.this, LoginActivity.class);
                    intent.putExtra("VerifyPhone", 0);
                    intent.putExtra("tokenkey", token);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    public void synCookies(String url) {
        // Cache, history and session cookies are cleared before the token cookie is set, so the
        // page starts from the fresh token. The cookie is set before loadUrl so that the first
        // request already carries it.
        vp_wv.clearCache(true);
        vp_wv.clearHistory();
        // createInstance must come before CookieSyncManager.getInstance, which is called below to
        // flush the cookie.
        CookieSyncManager.createInstance(App.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.setCookie(url, "token=" + token);
        CookieSyncManager.getInstance().sync();
        vp_wv.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity's resume to the WebView so that page processing resumes with the
        // screen.
        if (vp_wv != null) {
            vp_wv.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses WebView processing while the activity is not in the foreground.
        if (vp_wv != null) {
            vp_wv.onPause();
        }
    }
}
