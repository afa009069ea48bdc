/*
 * Fills one featured-package card on the dream page from a mall goods result: category, title and
 * logo, plus, from the extended properties, a location, a validity line with arrival days and an
 * optional points badge. The validity line is measured at its natural size and then given fixed
 * layout params derived from that width. A click opens the goods detail screen for the item with
 * the app-wide key. The one-argument constructor inflates item_dream_package and finds the views,
 * and getView needs it to have run.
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
import izx.mwode.bean.TravelPackage;
import izx.mwode.core.App;
import izx.mwode.ui.activity.GoodsListDetailActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.glideutil.GlideImage;

/**
 * 完美梦想页 精选套餐
 */
public class DreamPackageView extends LinearLayout {
    private Context context;

    public DreamPackageView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DreamPackageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DreamPackageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private LinearLayout dream_package_ll;
    private LinearLayout dream_package_llBg;
    private ImageView dream_package_ivImageUrl;
    private TextView dream_package_tvType;
    private TextView dream_package_tvTitle;
    private TextView dream_package_tvContent;
    private TextView dream_package_tvDate;
    private TextView dream_package_tvIntegral;
    private TextView dream_package_tvIntegral2;

    private void init() {
        inflate(getContext(), R.layout.item_dream_package, this);
        dream_package_ll = (LinearLayout) this.findViewById(R.id.dream_package_ll);
        dream_package_llBg = (LinearLayout) this.findViewById(R.id.dream_package_llBg);
        dream_package_ivImageUrl = (ImageView) this.findViewById(R.id.dream_package_ivImageUrl);
        dream_package_tvType = (TextView) this.findViewById(R.id.dream_package_tvType);
        dream_package_tvTitle = (TextView) this.findViewById(R.id.dream_package_tvTitle);
        dream_package_tvContent = (TextView) this.findViewById(R.id.dream_package_tvContent);
        dream_package_tvDate = (TextView) this.findViewById(R.id.dream_package_tvDate);
        dream_package_tvIntegral = (TextView) this.findViewById(R.id.dream_package_tvIntegral);
        dream_package_tvIntegral2 = (TextView) this.findViewById(R.id.dream_package_tvIntegral2);
    }

    public void getView(final Activity mActivity, final TravelPackage.Mall_Goods_ListResult mall_goods_listResult) {
        //文字
        if (!TextUtils.isEmpty(mall_goods_listResult.getCategoryName())) {
            // Category and title are written only when present, so an empty value leaves whatever
            // text the view already held.
            dream_package_tvType.setText(mall_goods_listResult.getCategoryName());
        }
        if (!TextUtils.isEmpty(mall_goods_listResult.getTitle())) {
            dream_package_tvTitle.setText(mall_goods_listResult.getTitle());
        }
        //图片
        String ivUrl = "";
        if (!TextUtils.isEmpty(mall_goods_listResult.getLogoUrl())) {
            ivUrl = mall_goods_listResult.getLogoUrl();
        }
        GlideImage.display(mActivity, dream_package_ivImageUrl, ivUrl);

        //扩展
        if (mall_goods_listResult.getExtendsPrototypes() != null) {
            // Location, date and points all depend on the extended properties. When those are
            // null, none of these views is touched, including the points badge's visibility.
            if (!TextUtils.isEmpty(mall_goods_listResult.getExtendsPrototypes().getLocation())) {
                dream_package_tvContent.setText(mall_goods_listResult.getExtendsPrototypes().getLocation());
            }
            if (!TextUtils.isEmpty(mall_goods_listResult.getExtendsPrototypes().getValidityDate())) {
                // Arrival days are appended after two spaces with no emptiness check of their own;
                // only the validity date guards this block.
                dream_package_tvDate.setText(mall_goods_listResult.getExtendsPrototypes().getValidityDate() + "  " + mall_goods_listResult.getExtendsPrototypes().getArrivalDays());

                //矩形宽
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                // Measuring with two UNSPECIFIED specs of size 0 lets the TextView report the
                // width its new text wants, with no limit from the parent.
                dream_package_tvDate.measure(w, h);
                int width = dream_package_tvDate.getMeasuredWidth();
                LogHelper.i("textview宽度", width + "");
                // The width used is two thirds of the measured one. A measured 300 px becomes
                // 200.0, then 200 px after the cast, with a fixed height of 90 px and a 30 px top
                // margin, all in raw pixels.
                double mWidth = width / 1.5;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) mWidth, 90);
                params.setMargins(0, 30, 0, 0);
                dream_package_tvDate.setLayoutParams(params);
            }
            if (!TextUtils.isEmpty(mall_goods_listResult.getExtendsPrototypes().getIntegral())) {
                // An empty points value hides the whole badge background; a present one shows it
                // with the number and the fixed label 积分.
                dream_package_llBg.setVisibility(View.VISIBLE);
                dream_package_tvIntegral.setText(mall_goods_listResult.getExtendsPrototypes().getIntegral());
                dream_package_tvIntegral2.setText("积分");
            } else {
                dream_package_llBg.setVisibility(View.GONE);
            }
        }

        dream_package_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", mall_goods_listResult.getId());
                // This card always sends the application's App.AppKey, unlike the search package
                // row, which passes the item's own app key.
                bundle.putString("goods_appkey", App.AppKey);
                ActivityUtils.startActivity(mActivity, GoodsListDetailActivity.class, bundle, false);
            }
        });
    }
}
