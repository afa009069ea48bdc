/*
 * Shows one income record passed in through the launching intent: a preview image, a title, an
 * order number, the paid price and the original price. A themed toolbar sits above it, and its
 * back arrow closes the screen. onCreate inflates the layout and calls initView. initView binds
 * the views, picks the navigation icon from the shared theme value and, only when the intent
 * carries extras, calls initData to read the record and fill the views.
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

import izx.mwode.R;
import izx.mwode.bean.UserCashFlowList;
import izx.mwode.core.BaseActivity;
import izx.mwode.utils.Constants;
import izx.mwode.utils.glideutil.GlideImage;

public class IncomeDetailActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_toolbar)
    TextView tv_toolbar;
    @Bind(R.id.income_detail_imageUrl)
    ImageView income_detail_imageUrl;
    @Bind(R.id.income_detail_title)
    TextView income_detail_title;
    @Bind(R.id.income_detail_orderNum)
    TextView income_detail_orderNum;
    @Bind(R.id.income_detail_PayPrice)
    TextView income_detail_PayPrice;
    @Bind(R.id.income_detail_TradePrice)
    TextView income_detail_TradePrice;
    /**
     * initData replaces this with the record read from the extras. The empty instance created in
     * initView is what remains when the intent has no extras.
     */
    private UserCashFlowList.UserCashFlowListResult userCashFlowListResult;
    /**
     * These are the intent extras, kept so initData can read them after initView has checked that
     * they are not null.
     */
    private Bundle bundle;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        initView();
    }

    @Override
    protected void initView() {
        // Binding has to come first, because every later line in this method uses the bound
        // fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        tv_toolbar.setText("收入详情");
        // The theme value selects the icon set. red, green, blue and purple each map to their own
        // icon, any other non-empty value gets grey, and an empty or null value falls back to
        // purple.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)) {
            if ("red".equals(Constants.ConstantsValue.init_icon)) {
                toolbar.setNavigationIcon(R.mipmap.red_0007);
            } else if ("green".equals(Constants.ConstantsValue.init_icon)) {
                toolbar.setNavigationIcon(R.mipmap.green_0007);
            } else if ("blue".equals(Constants.ConstantsValue.init_icon)) {
                toolbar.setNavigationIcon(R.mipmap.blue_0007);
            } else if ("purple".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.purple_0007);
            }else{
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
        userCashFlowListResult = new UserCashFlowList.UserCashFlowListResult();
        bundle = getIntent().getExtras();
        // initData is only reached when extras are present. Without them the views keep whatever
        // the layout defines.
        if(bundle!=null){
            initData();
        }
    }

    @Override
    protected void initData() {
        // This expects a Serializable stored under "UserCashFlow". The following lines read the
        // order info and its item snapshot from it.
        userCashFlowListResult = (UserCashFlowList.UserCashFlowListResult) bundle.getSerializable("UserCashFlow");
        GlideImage.setImage(this, userCashFlowListResult.getOrder_Info().getItemSnapshot().getPreviewImageUrl(), income_detail_imageUrl);
        income_detail_title.setText(userCashFlowListResult.getOrder_Info().getItemSnapshot().getTitle());
        // Values are joined to their labels as returned, with no formatting. For example, order
        // number 123 shows as "订单编号:123", and a pay price whose text is 9.9 shows as "￥ 9.9".
        income_detail_orderNum.setText("订单编号:"+userCashFlowListResult.getOrder_Info().getOrderNo());
        income_detail_PayPrice.setText("￥ "+userCashFlowListResult.getOrder_Info().getPayPrice());
        income_detail_TradePrice.setText("原价 ￥ "+userCashFlowListResult.getOrder_Info().getTradePrice());
    }
}
