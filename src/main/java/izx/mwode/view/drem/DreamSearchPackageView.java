/*
 * Binds one goods row of the dream search results: a logo sized through ImageUtils and the title.
 * From the extended properties it also shows a validity line, a points badge, RMB and USD prices
 * and a location. The validity line is measured and resized the same way as in the featured
 * package card. A tap opens the goods detail screen with the item's id and its own app key. The
 * one-argument constructor inflates item_shop_list and finds the views that getView then needs.
 */
package izx.mwode.view.drem;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import izx.mwode.R;
import izx.mwode.bean.NewGoodsList;
import izx.mwode.ui.activity.GoodsListDetailActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.ImageUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.glideutil.GlideImage;

/**
 * 完美梦想页 搜索 套餐
 */
public class DreamSearchPackageView extends LinearLayout {
    private Context context;

    /**
     * Views inflated from XML use the other constructors, which never call init, so their child
     * fields stay null.
     */
    public DreamSearchPackageView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DreamSearchPackageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DreamSearchPackageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ImageView ll_shop_SimpleDraweeView;
    private TextView ll_shop_date;
    private TextView ll_shop_integral;
    private TextView ll_shop_integral2;
    private TextView ll_shop_title;
    private TextView ll_shop_price_rmb;
    private TextView ll_shop_describe;
    private TextView ll_shop_price_usd;
    private LinearLayout ll_shop;
    private LinearLayout ll_shop_lt_bg;

    private void init() {
        inflate(getContext(), R.layout.item_shop_list, this);
        ll_shop_SimpleDraweeView = (ImageView) this.findViewById(R.id.ll_shop_SimpleDraweeView);
        ll_shop_date = (TextView) this.findViewById(R.id.ll_shop_date);
        ll_shop_integral = (TextView) this.findViewById(R.id.ll_shop_integral);
        ll_shop_integral2 = (TextView) this.findViewById(R.id.ll_shop_integral2);
        ll_shop_title = (TextView) this.findViewById(R.id.ll_shop_title);
        ll_shop_price_rmb = (TextView) this.findViewById(R.id.ll_shop_price_rmb);
        ll_shop_describe = (TextView) this.findViewById(R.id.ll_shop_describe);
        ll_shop_price_usd = (TextView) this.findViewById(R.id.ll_shop_price_usd);
        ll_shop = (LinearLayout) this.findViewById(R.id.ll_shop);
        ll_shop_lt_bg = (LinearLayout) this.findViewById(R.id.ll_shop_lt_bg);
    }

    public void getView(final Activity mActivity, final NewGoodsList.NewGoodsListData findShopList) {
        //图片
        ImageUtils.AspectRatio16_9_RelativeLayout(ll_shop_SimpleDraweeView);
        // The image view is resized before any check, so the sizing applies even without a logo
        // URL. With no URL, no image is loaded and the old one stays.
        if (!TextUtils.isEmpty(findShopList.getLogoUrl())) {
            GlideImage.setImage(mActivity, findShopList.getLogoUrl(), ll_shop_SimpleDraweeView);
        }

        // When the extended properties are null, date, points, prices and location are all left
        // unchanged, and the points badge keeps its previous visibility.
        if (findShopList.getExtendsPrototypes() != null) {
            if (!TextUtils.isEmpty(findShopList.getExtendsPrototypes().getValidityDate())) {
                ll_shop_date.setText(findShopList.getExtendsPrototypes().getValidityDate() + "  " + findShopList.getExtendsPrototypes().getArrivalDays());
                //矩形宽
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                // The zero-size UNSPECIFIED specs measure the text at its natural width,
                // unconstrained by the parent.
                ll_shop_date.measure(w, h);
                int width = ll_shop_date.getMeasuredWidth();
                LogHelper.i("textview宽度", width + "");
                // Two thirds of that width is kept: a measured 240 px gives 160.0, then 160 px
                // after the cast, paired with a fixed 90 px height and a 30 px top margin.
                double mWidth = width / 1.5;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) mWidth, 90);
                params.setMargins(0, 30, 0, 0);
                ll_shop_date.setLayoutParams(params);
            }
            //积分
            if (!TextUtils.isEmpty(findShopList.getExtendsPrototypes().getIntegral())) {
                // Here the badge label reads 使用积分, where the featured package card uses 积分.
                ll_shop_lt_bg.setVisibility(View.VISIBLE);
                ll_shop_integral.setText(findShopList.getExtendsPrototypes().getIntegral());
                ll_shop_integral2.setText("使用积分");
            } else {
                ll_shop_lt_bg.setVisibility(View.GONE);
            }
            //商品价格
            if (!TextUtils.isEmpty(findShopList.getExtendsPrototypes().getPrice_RMB())) {
                // Each price is shown with its currency sign only when present: "1999" becomes
                // "￥1999" and "299" becomes "$299". A missing price leaves the old text.
                String price_RMB = "￥" + findShopList.getExtendsPrototypes().getPrice_RMB();
                ll_shop_price_rmb.setText(price_RMB);
            }
            if (!TextUtils.isEmpty(findShopList.getExtendsPrototypes().getPrice_USD())) {
                String price_USD = "$" + findShopList.getExtendsPrototypes().getPrice_USD();
                ll_shop_price_usd.setText(price_USD);
            }
            if (!TextUtils.isEmpty(findShopList.getExtendsPrototypes().getLocation())) {
                ll_shop_describe.setText(findShopList.getExtendsPrototypes().getLocation());
            }
        }
        // The title is set outside the extended-properties block, so it is written even when those
        // are null.
        if (!TextUtils.isEmpty(findShopList.getTitle())) {
            ll_shop_title.setText(findShopList.getTitle());
        }
        ll_shop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle me = new Bundle();
                me.putString("goods_id", findShopList.getId());
                // The app key comes from the goods item itself, not from App.AppKey as in the
                // featured package card.
                me.putString("goods_appkey", findShopList.getAppKey());
                ActivityUtils.startActivity(mActivity, GoodsListDetailActivity.class, me, false);
            }
        });
    }
}
