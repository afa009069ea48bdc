/*
 * Fetches a coupon code from the apply-coupon API, shows it, and lets the user copy it with a
 * prepared message. onCreate only calls initView, which binds the views, hides the link view, sets
 * the title bar colours and reads "Coupon_id" from the intent extras. No request is made at start:
 * initData runs only when the coupon text is tapped while an id is present. A successful response
 * fills the region text, and the copy action reads that text back.
 */
package izx.mwode.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.utils.Constants;
import izx.mwode.utils.KeyBoardUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.ShowToast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Describe :优惠券
 */
public class GenerateCouponActivity extends BaseActivity {
    @Bind(R.id.title_iv_left)
    ImageView title_iv_left;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.title_save)
    TextView title_save;
    @Bind(R.id.generate_coupon_tv_region)
    TextView generate_coupon_tv_region;
    @Bind(R.id.generate_coupon_tv_coupon)
    TextView generate_coupon_tv_coupon;
    @Bind(R.id.generate_coupon_tv_coupon_link)
    TextView generate_coupon_tv_coupon_link;
    private Bundle bundle;
    /**
     * Stays empty when there are no extras; it can also become null when the extras lack the key.
     */
    private String Coupon_id="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_coupon);
        // initData is not called here, so the region shows only its hint until the user taps the
        // coupon text.
        initView();

    }
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_save.setText("复制");
        title.setText("优惠码");
        generate_coupon_tv_region.setHint("优惠码区域");
        // The link view is hidden, so only the code area and the coupon text are shown.
        generate_coupon_tv_coupon_link.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color)) {
            title_save.setTextColor(Color.parseColor(Constants.ConstantsValue.init_color));
        }
        // Same icon mapping as the other title bars: a known colour gives its icon, an unknown one
        // gives grey, and an empty value gives purple.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)) {
            if ("red".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.red_0007);
            } else if ("green".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.green_0007);
            } else if ("blue".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.blue_0007);
            } else if ("purple".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.purple_0007);
            } else {
                title_iv_left.setImageResource(R.mipmap.grey_0007);
            }
        }else {
            title_iv_left.setImageResource(R.mipmap.purple_0007);
        }
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString returns null for a missing key; TextUtils.isEmpty treats null as empty, so
            // the tap guard still blocks the request.
            Coupon_id = bundle.getString("Coupon_id");
        }
    }

    @Override
    protected void initData() {
        final String url = Constants.API.APPLYCOUPON;
        // When offline, nothing is sent and no message is shown.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            Map<String, Object> map = new HashMap();
            map.put("couponId", Coupon_id);
            map.put("tokenKey", Constants.ConstantsValue.tokenkey);
            map.put("appKey", App.AppKey);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<String>(App.getContext()) {
                @Override
                public void onSuccess(Response response, String listResult) {
                    LogHelper.i("appdebug", "申请优惠券->获取成功");
                    try {
                        JSONObject resultJson = new JSONObject(listResult);
                        // A missing "result" key throws and is caught below, where it is only
                        // logged. An empty result leaves the previously shown code in place.
                        if(!TextUtils.isEmpty(resultJson.getString("result"))){
                            generate_coupon_tv_region.setText(resultJson.getString("result"));
                        }
                    } catch (Exception e) {
                        LogHelper.i("appdebug", "用户信息->有异常了");
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("appdebug", "申请优惠券->获取失败");
                }
            });
        }
    }

    @OnClick({R.id.title_iv_left, R.id.title_save,R.id.generate_coupon_tv_coupon})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_left:
                finish();
                break;
            case R.id.title_save:
                // The text is trimmed before the check, so a blank region copies nothing and shows
                // no toast.
                if(!TextUtils.isEmpty(generate_coupon_tv_region.getText().toString().trim())){
                    KeyBoardUtils.copy(generate_coupon_tv_region.getText().toString().trim(),GenerateCouponActivity.this);
                    // The toast includes the global user_name and the copied code.
                    ShowToast.Short("【梦幻旅途】"+Constants.ConstantsValue.user_name+"为您申请的 VIP 优惠码："+generate_coupon_tv_region.getText().toString().trim()+
                            "，请您在 30 分钟内使用。");
                }
                break;
            case R.id.generate_coupon_tv_coupon:
                if(!TextUtils.isEmpty(Coupon_id)){
                    // Each tap with an id sends a new request, and the reply replaces the code
                    // shown.
                    initData();
                }
                break;
            default:
                break;
        }
    }
}
