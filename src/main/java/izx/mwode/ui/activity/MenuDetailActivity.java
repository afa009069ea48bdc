/*
 * Shows a document from a URL passed in the intent extras, either in a PDF viewer or in a WebView,
 * with a themed back button and a reload button. initView reads detailUrl. If the URL is null or
 * empty, it shows a toast and closes the screen; otherwise it calls initData, which picks the
 * viewer by whether the URL contains ".pdf". initView then sets the title icons from the global
 * icon theme. The back key and the left title button step back through WebView history before
 * closing, and onResume and onPause pass the activity's lifecycle on to the WebView.
 */
package izx.mwode.ui.activity;

import android.graphics.Canvas;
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

import com.lidong.pdf.PDFView;
import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

import izx.mwode.R;
import izx.mwode.core.BaseActivity;
import izx.mwode.utils.Constants;
import izx.mwode.utils.ShowToast;

/**
 * 详情
 */
public class MenuDetailActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnDrawListener {

    @Bind(R.id.title_iv_left)
    ImageView title_iv_left;
    /**
     * Bound to title_iv_right2 in the layout, and onclick uses that id to trigger a reload.
     */
    @Bind(R.id.title_iv_right2)
    ImageView title_iv_right;
    @Bind(R.id.pdfView)
    PDFView pdfView;

    @Bind(R.id.wv_jxzs_detail)
    WebView wv_jxzs_detail;
    @Bind(R.id.progress)
    ProgressBar progress;
    /**
     * Set once in initView from the detailUrl extra. initData relies on it being non-null.
     */
    private String detailUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jxzs_detail_activity);
        initView();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // getString returns null when the key is absent, and the check below treats that the same
        // as an empty string.
        detailUrl = getIntent().getExtras().getString("detailUrl");

        if (detailUrl != null && !"".equals(detailUrl)) {
            initData();
        } else {
            ShowToast.Short("网址不能为空");
            // finish only schedules the close, so the icon setup below still runs after the toast.
            finish();
        }

        // Null or empty init_icon gives purple, and red, green, blue and purple give matching
        // icons; anything else gives grey. The left and right icons always come from the same
        // colour.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)) {
            if ("red".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.red_0001);
                title_iv_right.setImageResource(R.mipmap.red_0009);
            } else if ("green".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.green_0001);
                title_iv_right.setImageResource(R.mipmap.green_0009);
            } else if ("blue".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.blue_0001);
                title_iv_right.setImageResource(R.mipmap.blue_0009);
            } else if ("purple".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.purple_0001);
                title_iv_right.setImageResource(R.mipmap.purple_0009);
            } else {
                title_iv_left.setImageResource(R.mipmap.grey_0001);
                title_iv_right.setImageResource(R.mipmap.grey_0009);
            }
        } else {
            title_iv_left.setImageResource(R.mipmap.purple_0001);
            title_iv_right.setImageResource(R.mipmap.purple_0009);
        }
    }

    @Override
    protected void initData() {
        // This is a plain substring test: a path such as /docs/a.pdf?v=1 goes to the PDF viewer,
        // and so does any URL with ".pdf" anywhere in it.
        if (detailUrl.contains(".pdf")) {
            pdfView.setVisibility(View.VISIBLE);
            wv_jxzs_detail.setVisibility(View.GONE);

            // The current millisecond time plus ".pdf" gives a different name on each call, for
            // example 1234567890123.pdf.
            displayFromFile1(detailUrl, System.currentTimeMillis() + ".pdf");
        } else {
            pdfView.setVisibility(View.GONE);
            wv_jxzs_detail.setVisibility(View.VISIBLE);

            wv_jxzs_detail.loadUrl(detailUrl); //获取页面数据
            // clearCache(true) also removes cached disk files, and clearHistory empties the back
            // list that onclick and onKeyDown consult.
            wv_jxzs_detail.clearCache(true);
            wv_jxzs_detail.clearHistory();
            //设置Web视图
            wv_jxzs_detail.getSettings().setSupportZoom(false);
            wv_jxzs_detail.getSettings().setBuiltInZoomControls(false);
            wv_jxzs_detail.getSettings().setJavaScriptEnabled(true);//设置可执行JavaScript脚本

            wv_jxzs_detail.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100 the bar is hidden. Any lower value, for example 40, updates the bar
                    // and shows it again, so the next navigation brings the bar back.
                    if (newProgress == 100) {
                        progress.setVisibility(View.GONE);
                    } else {
                        progress.setProgress(newProgress);
                        progress.setVisibility(View.VISIBLE);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            });
            wv_jxzs_detail.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link followed in the page loads in this same WebView. Returning true
                    // tells WebView the app has handled the link, so no other app is asked to open
                    // it.
                    view.loadUrl(url); //给url地址发请求返回回来的是一个页面内容
                    return true;
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Cancelling means a page whose certificate check fails is not shown.
                    handler.cancel();
                }
            });
        }
    }

    @OnClick({R.id.title_iv_left, R.id.title_iv_right2})
    public void onclick(View v) {
        // The left button goes back one page when the WebView has history, and closes the screen
        // otherwise. The right button reloads the WebView. In PDF mode the WebView never loads a
        // page, so the left button closes the screen.
        switch (v.getId()) {
            case R.id.title_iv_left:
                if (!wv_jxzs_detail.canGoBack()) {
                    finish();
                } else {
                    wv_jxzs_detail.goBack();
                }
                break;
            case R.id.title_iv_right2:
                wv_jxzs_detail.reload();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the WebView that onPause paused. The null check skips this when the field is not
        // bound.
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

    //复写onKeyDown事件监听该事件，以完成在WebView中后退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes back in web history when it can. Back with no history closes the screen,
        // and the event is still passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_jxzs_detail.canGoBack()) {
            wv_jxzs_detail.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void displayFromFile1(String detailUrl, String fileName) {
        // Passes this activity three times, once for each listener interface it implements,
        // together with the URL and the generated file name.
        pdfView.fileFromLocalStorage(this, this, this, detailUrl, fileName);
    }

    /**
     * Empty callbacks, so page count, page changes and layer drawing from the PDF view are
     * ignored.
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

}
