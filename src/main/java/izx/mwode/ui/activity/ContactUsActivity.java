/*
 * Shows the customer-service contact page. initView binds views, sets the title, puts the app
 * version in the right-hand title text and themes the back icon. It then calls initData, which
 * posts the app key to the contact endpoint when a network connection exists. A successful reply
 * fills the heading, body text, background image and stored phone number. Tapping the phone button
 * hands that number to TelUtils.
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
import izx.mwode.bean.ContactUs;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.TelUtils;
import izx.mwode.utils.VersionUtils;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.HashMap;
import java.util.Map;

//  联系客服
public class ContactUsActivity extends BaseActivity {

    @Bind(R.id.title_iv_left)
    ImageView title_iv_left;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.title_save)
    TextView title_save;
    @Bind(R.id.tv_us_title1)
    TextView tv_us_title1;
    @Bind(R.id.tv_us_title2)
    TextView tv_us_title2;
    @Bind(R.id.iv_us_img)
    ImageView iv_us_img;
    @Bind(R.id.bt_us_phone)
    TextView bt_us_phone;

    /**
     * Stays null until a successful reply sets it. Before then, or after a failed request, taps on
     * the phone button do nothing.
     */
    private String phone;//客服电话

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        initView();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title.setText("联系客服");
        // The version text is always set; only its color depends on the theme.
        title_save.setText("版本：" + VersionUtils.getVersionName(this));
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color)) {
            title_save.setTextColor(Color.parseColor(Constants.ConstantsValue.init_color));
        }
        // The icon choice matches the other screens: a named color gives its icon, any other
        // non-empty value gives grey, and an empty value gives purple.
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
        } else {
            title_iv_left.setImageResource(R.mipmap.purple_0007);
        }
        initData();
    }

    @Override
    protected void initData() {
        // With no connection nothing is requested, and the page keeps its layout defaults.
        if (NetWorkUtil.isNetWorkConnected(this)) {
            String url = Constants.API.CELLMANAGER;
            Map<String, Object> params = new HashMap<>();
            // The app key is the only request parameter.
            params.put("AppKey", App.AppKey);
            OkHttpHelper.getInstance().post(url, params, new SimpleCallback<ContactUs>(this) {
                @Override
                public void onSuccess(Response response, ContactUs listResult) {
                    LogHelper.i("devlog", "联系客服->获取成功");
                    // The reply is applied only when isResult is true; otherwise every view and
                    // the phone number stay unchanged.
                    if (listResult.isResult()) {
                        tv_us_title1.setText(listResult.getData().getTitle());
                        tv_us_title2.setText(listResult.getData().getContent());
                        // An empty image address skips Glide and keeps the image from the layout.
                        if (!TextUtils.isEmpty(listResult.getData().getBackGroudImage())) {
                            GlideImage.setImage(ContactUsActivity.this, listResult.getData().getBackGroudImage(), iv_us_img);
                        }
                        phone=listResult.getData().getMobile();
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("devlog", "联系客服->获取失败");
                }
            });
        }
    }

    @OnClick({R.id.title_iv_left, R.id.bt_us_phone})
    public void onclick(View view) {
        // The id separates the two tapped views; any other id does nothing.
        switch (view.getId()) {
            case R.id.title_iv_left://点击左上角返回
                finish();
                break;

            case R.id.bt_us_phone://联系电话
                // An empty or null phone number means no call is attempted.
                if (!TextUtils.isEmpty(phone))  TelUtils.tel(ContactUsActivity.this, phone);
                break;
        }
    }
}
