/*
 * Shows one goods item as a shareable poster and hands a picture of that poster to the Umeng share
 * panel. onCreate inflates the layout and calls initView, which binds the views and reads the
 * "newGoodsListDatas" list from the intent extras. When the list is non-empty, initData fills the
 * poster from the list's first element. The user's avatar, QR code and name come from static
 * Constants values. Tapping share first checks storage write permission, then openShare renders
 * the scroll view to an image and opens the panel. onActivityResult forwards results to
 * UMShareAPI.
 */
package izx.mwode.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import izx.mwode.R;
import izx.mwode.bean.NewGoodsList;
import izx.mwode.core.BaseActivity;
import izx.mwode.utils.Constants;
import izx.mwode.utils.ImageUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.PhotoAlbumUtils;
import izx.mwode.utils.TimeUtil;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.List;

public class GoodsImageShareActivity extends BaseActivity {
    /**
     * Date badge: it is given text, a background and a measured size only when the item has
     * integral points.
     */
    @Bind(R.id.goods_image_share_tvDate)
    TextView goods_image_share_tvDate;

    @Bind(R.id.goods_image_share_llBg)
    LinearLayout goods_image_share_llBg;        //线性背景

    @Bind(R.id.goods_image_share_slv)
    ScrollView goods_image_share_slv;           //ScrollView

    @Bind(R.id.goods_image_share_ivImage)
    ImageView goods_image_share_ivImage;        //图片

    @Bind(R.id.goods_image_share_tvIntegral1)
    TextView goods_image_share_tvIntegral1;        //积分

    @Bind(R.id.goods_image_share_tvIntegral2)
    TextView goods_image_share_tvIntegral2;        //积分文字

    @Bind(R.id.goods_image_share_tvTitle)
    TextView goods_image_share_tvTitle;            //产品标题

    @Bind(R.id.goods_image_share_tvSummary)
    TextView goods_image_share_tvSummary;          //产品摘简介

    @Bind(R.id.goods_image_share_tvPrice)
    TextView goods_image_share_tvPrice;            //价格--$

    @Bind(R.id.goods_image_share_tvPrice_USD)
    TextView goods_image_share_tvPrice_USD;        //价格$---外卡

    @Bind(R.id.goods_image_share_tvPrice_RMB)
    TextView goods_image_share_tvPrice_RMB;        //价格￥---人民币

    @Bind(R.id.goods_image_share_tvEndDate)
    TextView goods_image_share_tvEndDate;          //预定日期

    @Bind(R.id.goods_image_share_tvDetailName)
    TextView goods_image_share_tvDetailName;       //详细咨询

    @Bind(R.id.goods_image_share_ivHead)
    ImageView goods_image_share_ivHead;            //微信头像

    @Bind(R.id.goods_image_share_ivImageCode)
    ImageView goods_image_share_ivImageCode;       //二维码

    @Bind(R.id.goods_image_share_btnShare)
    Button goods_image_share_btnShare;             //分享按钮

    @Bind(R.id.goods_image_share_ivClose)
    ImageView goods_image_share_ivClose;             //关闭按钮


    /**
     * Extras of the launching intent. It is null when the activity is started without extras, and
     * then the poster keeps its layout defaults.
     */
    private Bundle bundle;
    /**
     * Only element 0 is ever read. Any further items passed in are ignored.
     */
    private List<NewGoodsList.NewGoodsListData> newGoodsListDatasResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_image_share);
        // initView runs only after setContentView, because binding needs the inflated layout.
        initView();
    }

    @Override
    protected void initView() {
        // Binding has to come first, since every later step writes to the bound fields.
        ButterKnife.bind(this);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // Unchecked cast of the serialized list. A value of another type under this key would
            // fail here with ClassCastException.
            newGoodsListDatasResult = (List<NewGoodsList.NewGoodsListData>) bundle.getSerializable("newGoodsListDatas");
            // The size check guards every get(0) in initData. An empty or missing list leaves the
            // poster with its layout defaults.
            if (newGoodsListDatasResult != null && newGoodsListDatasResult.size() > 0) {
                initData();
            }
        }
        // The main image gets its 16:9 shape whether or not item data arrived.
        ImageUtils.AspectRatio16_9_RelativeLayout(goods_image_share_ivImage);
        // The avatar and QR code are loaded only when their global values are non-empty; otherwise
        // those image views keep their layout content.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.user_head)) {
            GlideImage.setImageCrop(this, Constants.ConstantsValue.user_head, goods_image_share_ivHead);
        }
        if (!TextUtils.isEmpty(Constants.ConstantsValue.qr_code)) {
            GlideImage.setImage(this, Constants.ConstantsValue.qr_code, goods_image_share_ivImageCode);
        }
    }

    @Override
    protected void initData() {
        // The logo is loaded only for a non-empty URL, so a blank one keeps the layout's
        // placeholder image.
        if (!TextUtils.isEmpty(newGoodsListDatasResult.get(0).getLogoUrl())) {
            GlideImage.setImage(this, newGoodsListDatasResult.get(0).getLogoUrl(), goods_image_share_ivImage);
        }
        // When the extended prototype object is null, the integral badge, date, location, prices,
        // end date and contact line are all skipped, and only the title below is still set.
        if (newGoodsListDatasResult.get(0).getExtendsPrototypes() != null) {
            if (!TextUtils.isEmpty(newGoodsListDatasResult.get(0).getExtendsPrototypes().getIntegral())) {
                //隐藏显示
                goods_image_share_llBg.setVisibility(View.VISIBLE);
                //如果有积分 设置文本与背景
                goods_image_share_tvIntegral1.setText(newGoodsListDatasResult.get(0).getExtendsPrototypes().getIntegral());
                // Fixed label shown next to the points value.
                goods_image_share_tvIntegral2.setText("积分");
                goods_image_share_llBg.setBackgroundResource(R.drawable.lt_bg);
            } else {
                //无积分 隐藏显示
                goods_image_share_llBg.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(newGoodsListDatasResult.get(0).getExtendsPrototypes().getIntegral())) {
                //如果有积分 设置文本与背景
                goods_image_share_tvDate.setBackgroundResource(R.mipmap.datesign);
                // Plain string joining, so a null validity date or arrival-days value shows up as
                // the text "null".
                goods_image_share_tvDate.setText(newGoodsListDatasResult.get(0).getExtendsPrototypes().getValidityDate()+" "+newGoodsListDatasResult.get(0).getExtendsPrototypes().getArrivalDays());

                //宽度适应文本
                //计算控件宽和高
                int spec = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                // An UNSPECIFIED spec with size 0 measures the width the text wants, with no limit
                // from the parent.
                goods_image_share_tvDate.measure(spec, spec);

                int measuredWidth = goods_image_share_tvDate.getMeasuredWidth();
                LogHelper.i("textview宽度", measuredWidth + "");

                // The badge width is two thirds of the text's natural width. For example, a
                // measured width of 300 px gives 200.0, which is cast to 200 px below.
                double Width = measuredWidth / 1.5;

                // The new params replace the view's old ones, so any RelativeLayout rules set in
                // the layout for this view are dropped. The 90 px height and 30 px top margin are
                // raw pixels and do not scale with screen density.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) Width, 90);
                layoutParams.setMargins(0, 30, 0, 0);
                goods_image_share_tvDate.setLayoutParams(layoutParams);
            } else {
                //无积分 隐藏显示
                goods_image_share_llBg.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(newGoodsListDatasResult.get(0).getExtendsPrototypes().getLocation())) {
                // A blank location leaves the summary at its layout text.
                goods_image_share_tvSummary.setText(newGoodsListDatasResult.get(0).getExtendsPrototypes().getLocation());

            }
            // The price is concatenated without a check, so a null value shows as "$null". The
            // same holds for the USD and RMB lines.
            goods_image_share_tvPrice.setText("$" + newGoodsListDatasResult.get(0).getExtendsPrototypes().getPrice());

            goods_image_share_tvPrice_USD.setText("铂金会员价可低至 $ " + newGoodsListDatasResult.get(0).getExtendsPrototypes().getPrice_USD());
            goods_image_share_tvPrice_RMB.setText("约合人民币 ￥ " + newGoodsListDatasResult.get(0).getExtendsPrototypes().getPrice_RMB());

            // The value must be a digit string, optionally with ".0", e.g. "1234.0" becomes
            // "1234". replace removes every ".0", not only a trailing one. A null or empty value
            // leaves the end date with its layout text, and other text throws NumberFormatException.
            if (!TextUtils.isEmpty(newGoodsListDatasResult.get(0).getExtendsPrototypes().getApplyEndDate())) {
                goods_image_share_tvEndDate.setText("预订截止日期: " + TimeUtil.getDateToString(Long.parseLong(newGoodsListDatasResult.get(0).getExtendsPrototypes().getApplyEndDate().replace(".0", ""))) + " 名额有限 预报从速");
            }

            // The contact name is the global user name, not a field of the item.
            goods_image_share_tvDetailName.setText("【详情咨询 " + Constants.ConstantsValue.user_name + " 】");

        }
        // The title is set even when the extended prototype object is null.
        if (!TextUtils.isEmpty(newGoodsListDatasResult.get(0).getTitle())) {
            goods_image_share_tvTitle.setText(newGoodsListDatasResult.get(0).getTitle());
        }
    }

    //点击事件
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.goods_image_share_ivClose, R.id.goods_image_share_btnShare})
    public void onclick(View view) {
        // Both bound views share this handler. Any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.goods_image_share_ivClose:
                // Closing the poster simply finishes the activity, with no result set.
                finish();
                break;
            case R.id.goods_image_share_btnShare:
                //动态申请写内存卡权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Without write permission, PhotoAlbumUtils asks for it with request code 102,
                    // and this tap then returns without sharing.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        PhotoAlbumUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_write_storage_rationale),
                                102);
                        return;
                    }
                }
                // Reached only once write permission is held, because the poster image is saved to
                // storage before sharing.
                openShare();
                break;
        }
    }

    /**
     * Order matters: the scroll view is rendered to a bitmap, compressed, saved under "goods", and
     * the returned path is decoded back into the bitmap that UMImage wraps. If decodeFile cannot
     * read that path it returns null, and the share carries no usable image. The panel offers
     * WeChat, WeChat Moments, QQ and QZone.
     */
    private void openShare() {
        ShareAction shareAction = new ShareAction(this);
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .withMedia(new UMImage(GoodsImageShareActivity.this, BitmapFactory.decodeFile(ImageUtils.saveImageToGallery(ImageUtils.compressImage(ImageUtils.getBitmapByView(goods_image_share_slv)), "goods"))))
                .setCallback(umShareListener)
                .open();

    }

    /**
     * Every callback is empty, so success, failure and cancel of a share all leave the screen
     * unchanged.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share platforms that report back through this activity's result need it forwarded to
        // UMShareAPI to finish the share flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
