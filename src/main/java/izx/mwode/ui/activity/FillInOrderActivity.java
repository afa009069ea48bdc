/*
 * Presents an order form for one goods item, whose id comes from the launching Intent's "Id"
 * extra, and then hands the chosen options on to ToGenerateOrdersActivity. Loading is a chain:
 * initView asks the server for the user's channel type, that success callback requests the goods
 * details, and that callback fills the price, image and address views through initData. The fields
 * set by these callbacks, by stored preferences and by the pickers' results in onActivityResult
 * are what onclick sends when the order is submitted. Request codes 0, 1 and 101 tie each picker
 * launch in onclick to its result branch.
 */
package izx.mwode.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.LoginRegResult;
import izx.mwode.bean.NewGoodsList;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.PerferenceUtil;
import izx.mwode.utils.ShowToast;
import izx.mwode.utils.glideutil.GlideImage;
import izx.mwode.view.CustomLinearView;

import java.util.HashMap;
import java.util.Map;

public class FillInOrderActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_toolbar)
    TextView tv_toolbar;//toolbar标题
    @Bind(R.id.fill_in_order_ll_fill1)
    LinearLayout fill_in_order_ll_fill1;//填写收货地址布局
    @Bind(R.id.fill_in_order_ll_fill2)
    LinearLayout fill_in_order_ll_fill2;//显示收货地址布局
    @Bind(R.id.fill_in_order_fl)
    FrameLayout fill_in_order_fl;//需要邮寄时显示的布局
    @Bind(R.id.fill_in_order_cash_coupon_ll)
    LinearLayout fill_in_order_cash_coupon_ll;//（优惠）金额布局
    @Bind(R.id.fill_in_order_title)
    TextView fill_in_order_title;//商品标题
    @Bind(R.id.fill_in_order_price)
    TextView fill_in_order_price;//商品价格
    @Bind(R.id.fill_in_order_ChannelPrice)
    TextView fill_in_order_ChannelPrice;//商品原价
    @Bind(R.id.fill_in_order_ImageView)
    ImageView fill_in_order_ImageView;//图片
    @Bind(R.id.fill_in_order_cash_coupon)
    CustomLinearView fill_in_order_cash_coupon;//选择（优惠）金额
    @Bind(R.id.fill_in_order_tv_price)
    TextView fill_in_order_tv_price;//订单价格
    @Bind(R.id.fill_in_order_tv_cash_coupon)
    TextView fill_in_order_tv_cash_coupon;//（优惠）金额
    @Bind(R.id.fill_in_order_tv_order_price)
    TextView fill_in_order_tv_order_price;//实付款
    @Bind(R.id.fill_in_order_tv_order_commit)
    TextView fill_in_order_tv_order_commit;//提交订单
    @Bind(R.id.tv_delivery_address_name)
    TextView tv_delivery_address_name;//收货人姓名
    @Bind(R.id.tv_delivery_address_phone)
    TextView tv_delivery_address_phone;//收货人电话
    @Bind(R.id.tv_delivery_address_sheng)
    TextView tv_delivery_address_sheng;//所在省市区
    @Bind(R.id.tv_delivery_address_xiangxi)
    TextView tv_delivery_address_xiangxi;//详细地址
    /**
     * Holds the launching Intent's extras. It is null when the activity was started without
     * extras, in which case goods_Id keeps its empty default.
     */
    private Bundle bundle;
    private String goods_Id = "";//商品ID
    private String goods_ItemName = "";//商品名称
    private String goods_PreviewImageUrl = "";//商品图片地址
    /**
     * Prices stay 0 until the goods details arrive. Each one is overwritten only when the server
     * sends a non-empty value.
     */
    private double goods_Price = 0;//商品价格
    private double goods_OldPrice = 0;//商品市场价
    private double goods_ChannelPrice = 0;//商品会员价
    /**
     * Copied from the item's IsVirtualItem value. If the server omits it, initData leaves the
     * address area as the layout defines it and submit takes the no-shipping branch.
     */
    private String Distribution = ""; //是否需要邮寄（"1"为需要邮寄）
    private String itemType = "";//商品类型
    /**
     * Empty until an address is read from preferences or returned by the address picker. When
     * shipping is required, submit refuses to go on while this is empty.
     */
    private String item_id = "";//收货地址ID
    private double cash_coupon = 0;//（优惠）金额
    private String cash_coupon_code_title = "";//优惠码标题
    /**
     * Stays empty unless a coupon was picked, and is sent unchanged on submit.
     */
    private String cash_coupon_code_CardNo = "";//优惠凭证ID
    /**
     * Only ever set to "saler", "buy" or "". Any non-empty value switches pricing to the channel
     * price in initData and in onActivityResult.
     */
    private String markType = "";//渠道类型

    /**
     * Only binds views and starts loading. Nothing from the server is displayed until the request
     * chain started by initView reaches initData.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_in_order);
        initView();
    }

    @Override
    protected void initView() {
        // Must run before any bound field is used, since this call fills all of them at once.
        ButterKnife.bind(this);
        tv_toolbar.setText("填写订单");
        // After the toolbar becomes the action bar, the back icon follows the theme name. An empty
        // name gets the purple icon, and an unrecognised non-empty name gets the grey one.
        setSupportActionBar(toolbar);
        //根据不同主题设置图标颜色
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
        // Without extras, or with a missing "Id" key (getString returns null, which
        // TextUtils.isEmpty treats like ""), goods_Id stays empty. The channel callback then never
        // requests goods details, and the form stays unfilled.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            goods_Id = bundle.getString("Id");
        }
        //获取用户渠道身份
        getChannelUserType();
    }

    @Override
    protected void initData() {
        // With a channel type, the channel price becomes the headline and the payable amount, and
        // goods_Price is shown struck through. For example, goods_Price 100.0 and
        // goods_ChannelPrice 80.0 give "￥80.0", a struck "原价：￥100.0" and "实付款：￥80.0". Without a
        // channel type, goods_Price fills both views and the original-price view is left
        // untouched.
        if (!TextUtils.isEmpty(markType)) {
            fill_in_order_price.setText("￥" + String.valueOf(goods_ChannelPrice));
            fill_in_order_ChannelPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            fill_in_order_ChannelPrice.setText("原价：￥" + String.valueOf(goods_Price));
            fill_in_order_tv_order_price.setText("实付款：￥" + String.valueOf(goods_ChannelPrice));
        } else {
            fill_in_order_price.setText("￥" + String.valueOf(goods_Price));
            fill_in_order_tv_order_price.setText("实付款：￥" + String.valueOf(goods_Price));
        }
        fill_in_order_title.setText(goods_ItemName);//商品名称
        GlideImage.setImage(FillInOrderActivity.this, goods_PreviewImageUrl, fill_in_order_ImageView);//商品图片

        // An empty Distribution skips this block, so the address area keeps the visibility set by
        // the layout. Any value other than "1" hides that area.
        if (!TextUtils.isEmpty(Distribution)) {//是否需要邮寄
            if ("1".equals(Distribution)) {//需要邮寄
                // The stored address is used only when all five preference keys are non-empty.
                // Otherwise the fill-in prompt is shown and item_id is not set here, so submit
                // will ask for an address.
                fill_in_order_fl.setVisibility(View.VISIBLE);
                //获取本地保存的收货地址
                if (!TextUtils.isEmpty(PerferenceUtil.getInstance(App.getContext()).getString("item_id", "")) && !TextUtils.isEmpty(PerferenceUtil.getInstance(App.getContext()).getString("item_name", "")) && !TextUtils.isEmpty(PerferenceUtil.getInstance(App.getContext()).getString("item_phone", "")) && !TextUtils.isEmpty(PerferenceUtil.getInstance(App.getContext()).getString("item_sheng", "")) && !TextUtils.isEmpty(PerferenceUtil.getInstance(App.getContext()).getString("item_xiangxi", ""))) {
                    fill_in_order_ll_fill1.setVisibility(View.GONE);
                    fill_in_order_ll_fill2.setVisibility(View.VISIBLE);
                    item_id = PerferenceUtil.getInstance(App.getContext()).getString("item_id", "");
                    tv_delivery_address_name.setText(PerferenceUtil.getInstance(App.getContext()).getString("item_name", ""));
                    tv_delivery_address_phone.setText(PerferenceUtil.getInstance(App.getContext()).getString("item_phone", ""));
                    tv_delivery_address_sheng.setText(PerferenceUtil.getInstance(App.getContext()).getString("item_sheng", ""));
                    tv_delivery_address_xiangxi.setText(PerferenceUtil.getInstance(App.getContext()).getString("item_xiangxi", ""));
                } else {
                    fill_in_order_ll_fill1.setVisibility(View.VISIBLE);
                    fill_in_order_ll_fill2.setVisibility(View.GONE);
                }
            } else {//不需要邮寄
                fill_in_order_fl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取用户渠道身份
     */
    private void getChannelUserType() {
        // With no connection nothing is requested and nothing retries, so the page stays unfilled.
        // The token is the only parameter sent.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETCHANNEUSERTYPE;
            Map<String, Object> map = new HashMap<>();
            map.put("tokenKey", Constants.ConstantsValue.tokenkey);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<LoginRegResult>(App.getContext()) {
                @Override
                public void onSuccess(Response response, LoginRegResult listResult) {
                    LogHelper.i("ahua", "渠道类型->获取成功");
                    // Only "saler" and "buy" are recognised. Any other non-empty result leaves
                    // markType at its earlier value, which is empty on the first load.
                    if (!TextUtils.isEmpty(listResult.getResult())) {
                        if ("saler".equals(listResult.getResult())) {
                            markType = "saler";
                        } else if ("buy".equals(listResult.getResult())) {
                            markType = "buy";
                        }
                    } else {
                        markType = "";
                    }
                    // The goods request is chained here so it runs only after markType is known,
                    // which keeps the price choice in initData consistent. A failed channel
                    // request only logs, so it also means no goods details are loaded.
                    if (!TextUtils.isEmpty(goods_Id)) {
                        //获取商品信息
                        getNewGoodsInfo(goods_Id);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("ahua", "渠道类型->获取失败");
                }
            });
        }
    }

    /**
     * 获取商品信息
     */
    private void getNewGoodsInfo(String groupIds) {
        // Sends the app key with the goods id as groupId and reads only the first entry of the
        // result list. A null or empty list leaves every field and view unchanged, and initData is
        // not called.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETNEWGOODSINFO;
            Map<String, Object> map = new HashMap<>();
            map.put("appKey", App.AppKey);
            map.put("groupId", groupIds);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<NewGoodsList>(App.getContext()) {
                @Override
                public void onSuccess(Response response, NewGoodsList listResult) {
                    LogHelper.i("ahua", "商品信息->获取成功");
                    if (listResult.getResult() != null && listResult.getResult().size() > 0) {
                        // Each value replaces the current field only when it is non-empty, so
                        // missing values keep the defaults from the field declarations.
                        if (!TextUtils.isEmpty(listResult.getResult().get(0).getTitle())) {
                            goods_ItemName = listResult.getResult().get(0).getTitle();
                        }
                        if (!TextUtils.isEmpty(listResult.getResult().get(0).getPreviewImageUrl())) {
                            goods_PreviewImageUrl = listResult.getResult().get(0).getPreviewImageUrl();
                        }
                        if (listResult.getResult().get(0).getGoodsPrototypes() != null) {
                            if (!TextUtils.isEmpty(listResult.getResult().get(0).getGoodsPrototypes().getOldPrice())) {
                                goods_OldPrice = Double.parseDouble(listResult.getResult().get(0).getGoodsPrototypes().getOldPrice());//市场价
                            }
                            if (!TextUtils.isEmpty(listResult.getResult().get(0).getGoodsPrototypes().getPrice())) {
                                goods_Price = Double.parseDouble(listResult.getResult().get(0).getGoodsPrototypes().getPrice());//原价
                            }
                            if (!TextUtils.isEmpty(listResult.getResult().get(0).getGoodsPrototypes().getChannelPrice())) {
                                goods_ChannelPrice = Double.parseDouble(listResult.getResult().get(0).getGoodsPrototypes().getChannelPrice());//会员价
                            }
                            // IsVirtualItem supplies Distribution, and both initData and onclick
                            // treat the value "1" as requiring a delivery address.
                            if (!TextUtils.isEmpty(listResult.getResult().get(0).getGoodsPrototypes().getIsVirtualItem())) {
                                Distribution = listResult.getResult().get(0).getGoodsPrototypes().getIsVirtualItem();
                            }
                        }
                        if (!TextUtils.isEmpty(listResult.getResult().get(0).getItemType())) {
                            //商品类型
                            itemType = listResult.getResult().get(0).getItemType();
                        }
                        // Called only here, after all the fields above are updated, so the views
                        // show one consistent snapshot of the item.
                        initData();
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("ahua", "商品信息->获取失败");
                }
            });
        }
    }

    /**
     * Request codes 101, 0 and 1 must match the cases in onActivityResult. Both address rows open
     * the same DeliveryAddressActivity and differ only in their code. overridePendingTransition
     * follows each start so that the slide animation applies to that transition.
     */
    @OnClick({R.id.fill_in_order_cash_coupon, R.id.fill_in_order_ll_fill1, R.id.fill_in_order_ll_fill2, R.id.fill_in_order_tv_order_commit})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.fill_in_order_cash_coupon://选择（优惠）金额
                Intent intentCashCoupon = new Intent(FillInOrderActivity.this, CashCouponActivity.class);
                startActivityForResult(intentCashCoupon, 101);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.fill_in_order_ll_fill1://填写收货地址
                Intent intent1 = new Intent(FillInOrderActivity.this, DeliveryAddressActivity.class);
                startActivityForResult(intent1, 0);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.fill_in_order_ll_fill2://显示收货地址
                Intent intent2 = new Intent(FillInOrderActivity.this, DeliveryAddressActivity.class);
                startActivityForResult(intent2, 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.fill_in_order_tv_order_commit://提交订单
                // For shipped goods, submitting is blocked with a toast until item_id is set; for
                // other goods, item_id is left out of the bundle. cash_coupon_code_CardNo is empty
                // when no coupon was picked.
                if ("1".equals(Distribution)) {//需要邮寄
                    if (TextUtils.isEmpty(item_id)) {
                        ShowToast.Short("收货地址不能为空");
                    } else {
                        // This local Bundle shadows the field of the same name, so the activity's
                        // own launch extras are not modified.
                        Bundle bundle = new Bundle();
                        bundle.putString("Sku_id", goods_Id);
                        bundle.putString("item_id", item_id);
                        bundle.putString("itemType", itemType);
                        bundle.putString("cash_coupon_code_CardNo", cash_coupon_code_CardNo);
                        ActivityUtils.startActivity(FillInOrderActivity.this, ToGenerateOrdersActivity.class, bundle, false);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("Sku_id", goods_Id);
                    bundle.putString("itemType", itemType);
                    bundle.putString("cash_coupon_code_CardNo", cash_coupon_code_CardNo);
                    ActivityUtils.startActivity(FillInOrderActivity.this, ToGenerateOrdersActivity.class, bundle, false);
                }
                LogHelper.i("item_id=", item_id);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogHelper.i("requestCode=", requestCode + "");
        LogHelper.i("resultCode=", resultCode + "");
        // A result other than RESULT_OK, such as a picker closed with back, changes nothing. Codes
        // 0 and 1 are handled the same way: the returned address replaces the shown one and
        // item_id, but it is not written to preferences here.
        switch (requestCode) {
            case 0://填写收货地址 返回
                if (resultCode == RESULT_OK) {
                    fill_in_order_ll_fill1.setVisibility(View.GONE);
                    fill_in_order_ll_fill2.setVisibility(View.VISIBLE);
                    item_id = data.getStringExtra("item_id");
                    tv_delivery_address_name.setText(data.getStringExtra("item_name"));
                    tv_delivery_address_phone.setText(data.getStringExtra("item_phone"));
                    tv_delivery_address_sheng.setText(data.getStringExtra("item_sheng"));
                    tv_delivery_address_xiangxi.setText(data.getStringExtra("item_xiangxi"));
                }
                break;
            case 1://显示收货地址 返回
                if (resultCode == RESULT_OK) {
                    fill_in_order_ll_fill1.setVisibility(View.GONE);
                    fill_in_order_ll_fill2.setVisibility(View.VISIBLE);
                    item_id = data.getStringExtra("item_id");
                    tv_delivery_address_name.setText(data.getStringExtra("item_name"));
                    tv_delivery_address_phone.setText(data.getStringExtra("item_phone"));
                    tv_delivery_address_sheng.setText(data.getStringExtra("item_sheng"));
                    tv_delivery_address_xiangxi.setText(data.getStringExtra("item_xiangxi"));
                }
                break;
            case 101://选择（优惠）金额 返回
                if (resultCode == RESULT_OK) {
                    // Shows the discount row and replaces the picker's hint with the coupon title
                    // in grey. The amount arrives as a string extra, so "20" becomes 20.0 and
                    // shows "-￥20.0". A later pick replaces these values rather than adding to
                    // them, because the payable amount is recomputed from the base price each
                    // time.
                    fill_in_order_cash_coupon_ll.setVisibility(View.VISIBLE);
                    cash_coupon_code_title = data.getStringExtra("cash_coupon_code_title");
                    cash_coupon_code_CardNo = data.getStringExtra("cash_coupon_code_CardNo");
                    fill_in_order_cash_coupon.setText(cash_coupon_code_title);
                    fill_in_order_cash_coupon.setTextColor(getResources().getColor(R.color.wode_999999));
                    cash_coupon = Double.parseDouble(data.getStringExtra("cash_coupon_code_price"));
                    fill_in_order_tv_cash_coupon.setText("-￥" + cash_coupon);
                    // Based on the shown price (goods_ChannelPrice with a channel type, else goods_Price),
                    // e.g. 100.0 - 20.0 shows "实付款：￥80.0". The result is not
                    // clamped, so a coupon larger than the price gives a negative amount.
                    double order_price = (!TextUtils.isEmpty(markType) ? goods_ChannelPrice : goods_Price) - cash_coupon;
                    fill_in_order_tv_order_price.setText("实付款：￥" + order_price);
                }
                break;
        }
    }
}
