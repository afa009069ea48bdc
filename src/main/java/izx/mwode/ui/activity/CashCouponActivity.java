/*
 * Screen where the user types a coupon code, submits it and has it looked up on the server. A
 * found coupon is handed back to the calling screen as a result, and this screen then closes.
 * onCreate lays out the view and calls initView, which binds the fields, sets the title and picks
 * a navigation icon from a shared theme value. The button handler checks for non-blank input
 * before calling initData, which posts the code and handles the reply in a callback. onCreate
 * never calls initData, so no request is sent until the user submits.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.CashCoupon;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.ShowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能:梦幻旅途代金券
 */
public class CashCouponActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_toolbar)
    TextView tv_toolbar;
    @Bind(R.id.cash_coupon_code)
    EditText cash_coupon_code;
    @Bind(R.id.cash_coupon_btn)
    Button cash_coupon_btn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_coupon);
        initView();
    }

    /**
     * 初始化视图控件
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tv_toolbar.setText("梦幻旅途代金券");
        setSupportActionBar(toolbar);
        // The icon follows Constants.ConstantsValue.init_icon: an empty or null value gets purple,
        // a known name gets its matching icon, and any other non-empty value gets grey (e.g.
        // "orange" shows grey).
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)){
            if ("red".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.red_0007);
            } else if ("green".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.green_0007);
            } else if ("blue".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.blue_0007);
            } else if ("purple".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.purple_0007);
            }else {
                toolbar.setNavigationIcon(R.mipmap.grey_0007);
            }
        }else {
            toolbar.setNavigationIcon(R.mipmap.purple_0007);
        }
        // The back arrow closes the screen without setting a result, so the caller receives
        // RESULT_CANCELED.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 初始化视图数据
     */
    @Override
    protected void initData() {
        // With no connection the method returns without a request or any message.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETCOUPONINFO;
            Map<String, Object> map = new HashMap<>();
            // The text is sent untrimmed, although the button check trims it: " AB1 " passes the
            // check and is posted with its spaces.
            map.put("couponNum",cash_coupon_code.getText().toString());
            //调用方法开始请求数据
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<CashCoupon>(App.getContext()) {
                @Override
                public void onSuccess(Response response, CashCoupon listResult) {
                    LogHelper.i("appdev","代金券->获取成功");
                    // A non-null result is checked before the error. The three extras carry the
                    // coupon title, its number and its execute params for the screen that started
                    // this one for a result.
                    if (listResult.getResult() != null){
                        Intent intent = new Intent();
                        intent.putExtra("cash_coupon_code_title",listResult.getResult().getCouponInfo().getTitle());
                        intent.putExtra("cash_coupon_code_CardNo",listResult.getResult().getCouponNum());
                        intent.putExtra("cash_coupon_code_price",listResult.getResult().getCouponInfo().getExecuteParams());
                        CashCouponActivity.this.setResult(RESULT_OK, intent);
                        CashCouponActivity.this.finish();
                    }else if (listResult.getError() != null){
                        ShowToast.Short(listResult.getError().getMsg());
                    }

                }
                // Failures are only logged, so the user gets no message and stays on the screen to
                // try again.
                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("appdev","代金券->获取失败");
                }
            });

        }
    }
    @OnClick({R.id.cash_coupon_btn})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.cash_coupon_btn:
                // Blank or whitespace-only input shows a toast instead of sending a request.
                if (TextUtils.isEmpty(cash_coupon_code.getText().toString().trim())){
                    ShowToast.Short("请输入代金券");
                }else {
                    initData();
                }

                break;
        }
    }
}
