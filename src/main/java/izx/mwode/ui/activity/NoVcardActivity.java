/*
 * Displays an image whose URL is kept in preferences and lets the user go on to
 * FillInOrderActivity with a vipId taken from the launching intent. initView binds the views,
 * installs the toolbar with a theme-dependent back icon that finishes the screen, and reads the
 * vipId extra. Only when the intent carried extras does it call initData to load the image. A
 * click on vcard_tv_ljkt forwards the stored vipId to the order screen.
 */
package izx.mwode.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import izx.mwode.R;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.PerferenceUtil;
import izx.mwode.utils.glideutil.GlideImage;

/**
 *此卡非彼卡
 */

public class NoVcardActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.vcard_iv_image)
    ImageView vcard_iv_image;
    @Bind(R.id.vcard_tv_ljkt)
    TextView vcard_tv_ljkt;
    /**
     * These are the extras of the launching intent, which are null when it was started without
     * any.
     */
    private Bundle bundle;
    /**
     * vipId stays "" when there are no extras; Bundle.getString gives null when extras exist but
     * have no vipId key.
     */
    private String vipId ="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_vcard);

        initView();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        //设置工具栏
        setSupportActionBar(toolbar);
        //设置toolbar的样式
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)) {
            if ("red".equals(Constants.ConstantsValue.init_icon)) {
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
        } else {
            toolbar.setNavigationIcon(R.mipmap.purple_0007);
        }
        //返回按钮
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bundle = getIntent().getExtras();
        if (bundle != null) {
            vipId = bundle.getString("vipId");
            LogHelper.i("vipId",vipId);
            // initData is reached only from here, so without extras the image is never loaded.
            initData();
        }
    }

    @Override
    protected void initData() {
        // The empty default is used when no URL has been stored under UserBuyImage.
        String UserBuyImage = PerferenceUtil.getInstance(App.getContext()).getString("UserBuyImage","");
        GlideImage.setImage(this, UserBuyImage, vcard_iv_image);
    }

    @OnClick({R.id.vcard_tv_ljkt})
    public void onclick(View view){
        switch (view.getId()) {
            case R.id.vcard_tv_ljkt://立即开通
                // The vipId travels under the key "Id", not "vipId".
                Bundle bundle = new Bundle();
                bundle.putString("Id", vipId);
                ActivityUtils.startActivity(NoVcardActivity.this,FillInOrderActivity.class,bundle,false);
                break;
        }
    }
}
