/*
 * Shows a web page given by URL in a WebView, with title-bar buttons to go back through page
 * history, reload, and share the page. initView binds the views, themes the three icons and reads
 * content, bitmapUrl and detailUrl from the intent extras. A non-empty detailUrl leads to
 * initData, which loads the page and configures the WebView; an empty one shows a toast and closes
 * the screen. Sharing opens a ShareAction panel, and onActivityResult hands results back to
 * UMShareAPI. Both the back icon and the hardware back key step back through page history before
 * closing the screen.
 */
package izx.mwode.ui.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import izx.mwode.R;
import izx.mwode.core.BaseActivity;
import izx.mwode.utils.Constants;
import izx.mwode.utils.ShowToast;

public class JxzsDetailActivity extends BaseActivity {
    @Bind(R.id.title_iv_left)
    ImageView title_iv_left;
    @Bind(R.id.title_iv_right)
    ImageView title_iv_right;
    @Bind(R.id.title_iv_right2)
    ImageView title_iv_right2;
    @Bind(R.id.wv_jxzs_detail)
    WebView wv_jxzs_detail;
    @Bind(R.id.progress)
    ProgressBar progress;

    private Bundle bundle;
    /**
     * These are read in initView. content is the share title and text, and bitmapUrl is the share
     * image. detailUrl is both the page that is loaded and the link that is shared.
     * Bundle.getString returns null for a missing key, and TextUtils.isEmpty treats that null the
     * same as an empty string.
     */
    private String content = "";
    private String bitmapUrl = "";
    private String detailUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData is not called here; initView reaches it only after the URL check.
        setContentView(R.layout.activity_jxzs_detail_activity);
        initView();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Each known colour name selects its own back, reload and share icons. An unknown
        // non-empty value gets grey, and an empty or null value gets purple.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)) {
            if ("red".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.red_0001);
                title_iv_right.setImageResource(R.mipmap.red_0009);
                title_iv_right2.setImageResource(R.mipmap.red_0004);
            } else if ("green".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.green_0001);
                title_iv_right.setImageResource(R.mipmap.green_0009);
                title_iv_right2.setImageResource(R.mipmap.green_0004);
            } else if ("blue".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.blue_0001);
                title_iv_right.setImageResource(R.mipmap.blue_0009);
                title_iv_right2.setImageResource(R.mipmap.blue_0004);
            } else if ("purple".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.purple_0001);
                title_iv_right.setImageResource(R.mipmap.purple_0009);
                title_iv_right2.setImageResource(R.mipmap.purple_0004);
            } else {
                title_iv_left.setImageResource(R.mipmap.grey_0001);
                title_iv_right.setImageResource(R.mipmap.grey_0009);
                title_iv_right2.setImageResource(R.mipmap.grey_0004);
            }
        } else {
            title_iv_left.setImageResource(R.mipmap.purple_0001);
            title_iv_right.setImageResource(R.mipmap.purple_0009);
            title_iv_right2.setImageResource(R.mipmap.purple_0004);
        }

        bundle = getIntent().getExtras();
        // With no extras at all, the screen stays open with nothing loaded. With extras but an
        // empty detailUrl, it shows a toast and closes.
        if (bundle != null) {
            content = bundle.getString("content");
            bitmapUrl = bundle.getString("bitmapUrl");
            detailUrl = bundle.getString("detailUrl");
            if(!TextUtils.isEmpty(detailUrl)){
                initData();
            }else{
                ShowToast.Short("网址不能为空");
                finish();
            }
        }
    }

    @Override
    protected void initData() {
        wv_jxzs_detail.loadUrl(detailUrl);
        // Passing true also removes the cached files on disk, not only the in-memory cache.
        wv_jxzs_detail.clearCache(true);  //清缓存
        wv_jxzs_detail.clearHistory();       //清浏览记录
        wv_jxzs_detail.getSettings().setSupportZoom(false); // 不支持缩放
        wv_jxzs_detail.getSettings().setBuiltInZoomControls(false); // 不显示缩放工具
        wv_jxzs_detail.getSettings().setJavaScriptEnabled(true);
        // Any progress below 100 shows the bar at that value, and reaching 100 hides it. For
        // example, 40 shows the bar at 40, and 100 hides it.
        wv_jxzs_detail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progress.setProgress(newProgress);//设置进度值
                    progress.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        wv_jxzs_detail.setWebViewClient(new WebViewClient() {
            //使用WebView加载显示url
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            //证书错误时停止加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the page from loading on any certificate error.
                handler.cancel();
            }
        });
    }

    @OnClick({R.id.title_iv_left, R.id.title_iv_right, R.id.title_iv_right2})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_left:
                if (wv_jxzs_detail.canGoBack()) {
                    wv_jxzs_detail.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.title_iv_right:
                wv_jxzs_detail.reload();
                break;
            case R.id.title_iv_right2:
                // The share panel opens only when both the text and the image URL are present;
                // otherwise the click does nothing.
                if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(bitmapUrl)) {
                    new ShareAction(this)
                            .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withTitle(content)
                            .withText(content)
                            .withMedia(new UMImage(this, bitmapUrl))
                            .withTargetUrl(detailUrl)
                            .setCallback(umShareListener)
                            .open();
                }
                break;
        }
    }

    /**
     * All three callbacks are empty, so a successful, failed or cancelled share gives the user no
     * feedback.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // The WebView's own pause and resume are forwarded along with the activity's. The null
        // check covers the case where the view is not bound.
        if (wv_jxzs_detail != null) {
            wv_jxzs_detail.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (wv_jxzs_detail != null) {
            wv_jxzs_detail.onPause();
        }
    }

    /**
     * WebView事件监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the page has history, the back key steps back and consumes the event. With no history
        // it calls finish and still passes the key to super. Other keys go straight to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_jxzs_detail.canGoBack()) {
            wv_jxzs_detail.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result on lets the share library finish a share that went through another
        // app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
