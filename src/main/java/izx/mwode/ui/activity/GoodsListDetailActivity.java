/*
 * Shows the detail page of one goods item and lets the user reserve or share it. onCreate sets the
 * layout and calls initView, which binds views, picks the title icons from the shared init_icon
 * setting and, when the intent carries extras, calls initData. initData posts goods_appkey and
 * goods_id to the detail API, fills the page from the first result and keeps the strings that
 * later build the share content. onResume asks the membership API about the current token, which
 * sets the reserve button text and the static flag isUserMemberStatus. onclick reads that flag to
 * open either the share dialog, which leads to goodDetailShare or GoodsImageShareActivity, or a
 * ReserveDialog leading to VcardActivity.
 */
package izx.mwode.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.squareup.okhttp.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import izx.mwode.R;
import izx.mwode.bean.FindKnow;
import izx.mwode.bean.NewGoodsList;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.http.SpotsCallBack;
import izx.mwode.ui.adapter.NewStaticRollViewPagerAdapter;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.ImageUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.ScreenUtil;
import izx.mwode.utils.TimeUtil;
import izx.mwode.view.DetailView;
import izx.mwode.view.dialog.ReserveDialog;
import izx.mwode.view.dialog.SelectedShareDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the bound views, the strings copied from the first detail result (empty until the response
 * arrives) and the full result list. onclick and the share methods read these fields, so anything
 * they send reflects only what initData has loaded so far.
 */
public class GoodsListDetailActivity extends BaseActivity {
    @Bind(R.id.title_iv_left)
    ImageView title_iv_left;
    @Bind(R.id.title_iv_right2)
    ImageView title_iv_right2;
    @Bind(R.id.title_iv_right)
    ImageView title_iv_right;
    @Bind(R.id.goods_list_detail_title)
    TextView goods_list_detail_title;//商品标题
    @Bind(R.id.goods_list_detail_location)
    TextView goods_list_detail_location;//商品地址
    @Bind(R.id.goods_list_detail_rool_view_pager)
    RollPagerView goods_list_detail_rool_view_pager;
    @Bind(R.id.goods_list_detail_date)
    TextView goods_list_detail_date;//日期
    @Bind(R.id.goods_list_detail_integral)
    TextView goods_list_detail_integral;//积分
    @Bind(R.id.goods_list_detail_integral2)
    TextView goods_list_detail_integral2;
    @Bind(R.id.goods_list_detail_ll_list)
    LinearLayout goods_list_detail_ll_list;//商品详情列表
    @Bind(R.id.goods_list_detail_lt_bg)
    LinearLayout goods_list_detail_lt_bg;//积分背景
    @Bind(R.id.goods_list_detail_tvPrice_USD)
    TextView goods_list_detail_tvPrice_USD;//铂金会员美元
    @Bind(R.id.goods_list_detail_tvPrice_RMB)
    TextView goods_list_detail_tvPrice_RMB;//铂金会员人民币
    @Bind(R.id.goods_list_detail_tvDate)
    TextView goods_list_detail_tvDate;//铂金会员时间
    @Bind(R.id.goods_list_detail_price_rmb)
    TextView goods_list_detail_price_rmb;//商品USD原价格
    @Bind(R.id.goods_list_detail_price_usd)
    TextView goods_list_detail_price_usd;//原价文字
    @Bind(R.id.goods_list_detail_reserve)
    TextView goods_list_detail_reserve;//立即预订
    /**
     * 公用数据
     * goods_id 商品id
     * goods_appkey 商品appKey
     * goods_ItemName 商品标题
     * goods_PreviewImageUrl 分享图片的url
     * goods_Price 商品价格
     * goods_Price_RMB 商品人民币价格
     * goods_Price_USD 商品美元最低价格
     * ArrivalDays 商品起止
     * CreatorId 预订用到
     */
    private String goods_id = "";
    private String goods_appkey = "";
    private String goods_ItemName = "";
    private String goods_PreviewImageUrl = "";
    private String goods_Price = "";
    private String goods_Price_RMB = "";
    private String goods_Price_USD = "";
    private String ArrivalDays = "";
    private String CreatorId = "";
    private Bundle bundle;
    /**
     * Built once in initView and reused on each reserve tap by a non-member; its click listener is
     * replaced on every such tap.
     */
    private ReserveDialog reserveDialog;
    private NewStaticRollViewPagerAdapter staticRollViewPagerAdapter;
    private List<FindKnow.SlideShowResult> SlideShow;
    /**
     * Created only while still null, so the rich-text rows are added to goods_list_detail_ll_list
     * at most once per activity instance, even if the detail callback runs again.
     */
    private DetailView[] detailViews;
    /**
     * Starts as an empty ArrayList and is replaced by the response list; the share dialog hands
     * whichever list is current to the image-share screen.
     */
    private List<NewGoodsList.NewGoodsListData> newGoodsListDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initView, because ButterKnife.bind in initView looks the
        // views up in the content view set here.
        setContentView(R.layout.activity_goods_list_detail);
        initView();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // An empty init_icon gives the purple icons. red, green, blue and purple map to their own
        // icon sets, and any other non-empty value, e.g. "orange", falls through to grey.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)) {
            if ("red".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.red_0007);
                title_iv_right2.setImageResource(R.mipmap.red_0004);
            } else if ("green".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.green_0007);
                title_iv_right2.setImageResource(R.mipmap.green_0004);
            } else if ("blue".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.blue_0007);
                title_iv_right2.setImageResource(R.mipmap.blue_0004);
            } else if ("purple".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.purple_0007);
                title_iv_right2.setImageResource(R.mipmap.purple_0004);
            } else {
                title_iv_left.setImageResource(R.mipmap.grey_0007);
                title_iv_right2.setImageResource(R.mipmap.grey_0004);
            }
        } else {
            title_iv_left.setImageResource(R.mipmap.purple_0007);
            title_iv_right2.setImageResource(R.mipmap.purple_0004);
        }
        title_iv_right.setVisibility(View.GONE);
        ImageUtils.AspectRatio16_9_RelativeLayout(goods_list_detail_rool_view_pager);
        bundle = getIntent().getExtras();
        reserveDialog=new ReserveDialog(GoodsListDetailActivity.this,R.style.MyDialog);
        // Without extras no request is made and the page keeps its layout defaults. With extras, a
        // missing key leaves the field null, because Bundle.getString returns null for an absent
        // key.
        if (bundle != null) {
            goods_id = bundle.getString("goods_id");
            goods_appkey = bundle.getString("goods_appkey");
            initData();
        }
    }

    /**
     * Runs on every return to the foreground, including right after onCreate and after coming back
     * from LoginActivity or VcardActivity, so the button text and member flag follow the latest
     * login and membership state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //是否开通电子名片
        getUserMemberStatus(Constants.ConstantsValue.tokenkey);
    }

    @Override
    protected void initData() {
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.FINDSHOPDESCRIPTION;
            Map<String, Object> map = new HashMap<>();
            map.put("appKey", goods_appkey);
            map.put("id", goods_id);
            OkHttpHelper.getInstance().post(url, map, new SpotsCallBack<NewGoodsList>(GoodsListDetailActivity.this, "正在加载数据...") {
                @Override
                public void onSuccess(Response response, NewGoodsList listResult) {
                    LogHelper.i("debug_tag", "商品详情->获取成功");
                    // Only the first element of the result list feeds the page; a null or empty
                    // list leaves every field and view unchanged.
                    if (listResult.getResult() != null && listResult.getResult().size() > 0) {
                        newGoodsListDatas = listResult.getResult();
                        goods_ItemName = listResult.getResult().get(0).getTitle();
                        goods_PreviewImageUrl = listResult.getResult().get(0).getLogoUrl();
                        SlideShow = listResult.getResult().get(0).getSlideShow();
                        CreatorId = listResult.getResult().get(0).getCreatorId();
                        goods_list_detail_title.setText(goods_ItemName);
                        // The slideshow gets an adapter only when images exist; it switches slides
                        // every 2000 ms and shows point indicators in two shades of grey.
                        if (SlideShow != null && SlideShow.size() > 0) {
                            goods_list_detail_rool_view_pager.setPlayDelay(2000);
                            goods_list_detail_rool_view_pager.setAdapter(staticRollViewPagerAdapter = new NewStaticRollViewPagerAdapter(GoodsListDetailActivity.this, SlideShow));
                            goods_list_detail_rool_view_pager.setHintView(new ColorPointHintView(App.getContext(), Color.parseColor("#cccccc"), Color.parseColor("#999999")));
                        }
                        if (listResult.getResult().get(0).getRichTextBlockArr() != null && listResult.getResult().get(0).getRichTextBlockArr().size() > 0) {
                            if (detailViews == null) {
                                detailViews = new DetailView[listResult.getResult().get(0).getRichTextBlockArr().size()];
                                for (int i = 0; i < listResult.getResult().get(0).getRichTextBlockArr().size(); i++) {
                                    detailViews[i] = new DetailView(GoodsListDetailActivity.this);
                                    detailViews[i].getView(listResult.getResult().get(0).getRichTextBlockArr().get(i), GoodsListDetailActivity.this);
                                    goods_list_detail_ll_list.addView(detailViews[i]);
                                }
                            }
                        }
                        // Prices, dates, points and location all come from the extended prototype.
                        // When it is null this whole block is skipped, the price strings stay
                        // empty, and the share title built later has empty price parts.
                        if(listResult.getResult().get(0).getExtendsPrototypes()!=null){
                            /**
                             * 商品起止时间
                             * 商品原价
                             * 商品人民币最低价格
                             * 商品美元最低价格
                             */
                            ArrivalDays=listResult.getResult().get(0).getExtendsPrototypes().getArrivalDays();
                            goods_Price=listResult.getResult().get(0).getExtendsPrototypes().getPrice();
                            goods_Price_RMB=listResult.getResult().get(0).getExtendsPrototypes().getPrice_RMB();
                            goods_Price_USD=listResult.getResult().get(0).getExtendsPrototypes().getPrice_USD();
                            // The view named price_usd receives the label text and the one named
                            // price_rmb the dollar original price, while the two tvPrice views
                            // show the lowest member prices in dollars and yuan.
                            goods_list_detail_price_usd.setText("铂金会员原价：");
                            goods_list_detail_price_rmb.setText("$ " +goods_Price);
                            goods_list_detail_tvPrice_USD.setText("铂金会员价可低至 $ " + goods_Price_USD);
                            goods_list_detail_tvPrice_RMB.setText("约合人民币 ￥ " + goods_Price_RMB);
                            // The end date arrives as text. Every ".0" is removed before
                            // Long.parseLong, e.g. "12345.0" becomes 12345, and the number goes to
                            // TimeUtil.getDateToString. An empty value leaves the date view
                            // unchanged.
                            if(!TextUtils.isEmpty(listResult.getResult().get(0).getExtendsPrototypes().getApplyEndDate())){
                                goods_list_detail_tvDate.setText(TimeUtil.getDateToString(Long.parseLong(listResult.getResult().get(0).getExtendsPrototypes().getApplyEndDate().replace(".0", ""))));
                            }
                            // The points panel is shown, filled and given its background only when
                            // an integral value exists; otherwise GONE collapses it so it takes no
                            // space.
                            if (!TextUtils.isEmpty(listResult.getResult().get(0).getExtendsPrototypes().getIntegral())) {
                                goods_list_detail_lt_bg.setVisibility(View.VISIBLE);
                                goods_list_detail_integral.setText(listResult.getResult().get(0).getExtendsPrototypes().getIntegral());
                                goods_list_detail_integral2.setText("使用积分");
                                goods_list_detail_lt_bg.setBackgroundResource(R.drawable.lt_bg);
                            } else {
                                goods_list_detail_lt_bg.setVisibility(View.GONE);
                            }
                            if(!TextUtils.isEmpty(listResult.getResult().get(0).getExtendsPrototypes().getLocation())){
                                goods_list_detail_location.setText(listResult.getResult().get(0).getExtendsPrototypes().getLocation());
                            }
                            goods_list_detail_date.setBackgroundResource(R.mipmap.datesign);
                            goods_list_detail_date.setText(listResult.getResult().get(0).getExtendsPrototypes().getValidityDate() + " " +ArrivalDays);

                            // measure(0, 0) passes a zero spec, which MeasureSpec reads as
                            // UNSPECIFIED, so the measured width is the view's natural width for
                            // its new text and background.
                            goods_list_detail_date.measure(0, 0);
                            int w = goods_list_detail_date.getMeasuredWidth();
                            LogHelper.i("textview宽度", w + "");

                            // The badge width is that width divided by 1.5 and truncated, with a
                            // height of 90 px and a 30 px top margin; e.g. a measured 301 px gives
                            // 200 px. The new RelativeLayout params carry no alignment rules, so
                            // rules from the layout file for this view no longer apply.
                            double I=w/1.5;
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) I, 90);
                            lp.setMargins(0,30,0,0);
                            goods_list_detail_date.setLayoutParams(lp);
                        }

                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("debug_tag", "商品详情->获取失败");
                }
            });
        }
    }

    @OnClick({R.id.goods_list_detail_reserve, R.id.title_iv_right2, R.id.title_iv_left})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.goods_list_detail_reserve:
                // Both static flags are set before the login check, so they hold even when the
                // user is sent to LoginActivity instead.
                Constants.ConstantsValue.isGoumai = true;
                Constants.ConstantsValue.isWode = false;
                if (!TextUtils.isEmpty(Constants.ConstantsValue.tokenkey)) {
                    // The member flag is whatever the last status response set. Members get the
                    // share dialog, and everyone else gets the reserve dialog, whose confirm
                    // action leads to VcardActivity.
                    if(Constants.ConstantsValue.isUserMemberStatus) {
                        openSelectedShareDialog(newGoodsListDatas);
                    }else {
                        //弹框模式，点击开通电子名片跳转
                        reserveDialog.getWindow().setGravity(Gravity.CENTER);
                        reserveDialog.show();
                        reserveDialog.setCancelable(false);
                        reserveDialog.setImgText("Reserve");
                        reserveDialog.setClickListener(new ReserveDialog.ClickListenerInterface() {
                            @Override
                            public void toreserve() {
                                //开通电子名片跳转传入预订CreatorId用于预定
                                LogHelper.i("CreatorId", CreatorId);
                                Bundle bundle = new Bundle();
                                // CreatorId comes from the detail response and is still empty if
                                // the tap happens before that response arrives.
                                bundle.putString("CreatorId", CreatorId);
                                ActivityUtils.startActivity(GoodsListDetailActivity.this, VcardActivity.class, bundle, false);
                                reserveDialog.dismiss();
                            }
                            @Override
                            public void cancel() {
                                reserveDialog.dismiss();
                            }
                        });
                    }
                    // Re-queries membership after each logged-in tap. The answer arrives
                    // asynchronously, so it affects the next tap, not the branch just taken.
                    getUserMemberStatus(Constants.ConstantsValue.tokenkey);
                } else {
                    ActivityUtils.startActivity(GoodsListDetailActivity.this, LoginActivity.class, null, false);
                }
                break;
            case R.id.title_iv_right2:
                Constants.ConstantsValue.isGoumai = true;
                Constants.ConstantsValue.isWode = false;
                // Unlike the reserve button, the share icon opens the share dialog for any
                // logged-in user without checking membership.
                if (!TextUtils.isEmpty(Constants.ConstantsValue.tokenkey)) {
                    openSelectedShareDialog(newGoodsListDatas);
                } else {
                    ActivityUtils.startActivity(GoodsListDetailActivity.this, LoginActivity.class, null, false);
                }
                break;
            case R.id.title_iv_left:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 获取是否开通电子名片
     */
    private void getUserMemberStatus(String tokenKey) {
        // Posts the token and App.AppKey to the status API; without a network nothing changes.
        // Only a successful, parseable response updates the button and the shared flag.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETUSERMEMBERSTATUS;
            Map<String, Object> map = new HashMap<>();
            map.put("tokenKey", tokenKey);
            map.put("appKey", App.AppKey);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<String>(App.getContext()) {
                @Override
                public void onSuccess(Response response, String listResult) {
                    LogHelper.i("debug_tag", "是否开通电子名片->获取成功" + listResult);
                    try {
                        // The body must be a JSON object with a result field. Malformed JSON or a
                        // missing key throws inside the try and is swallowed, which leaves the
                        // text and the flag as they were.
                        JSONObject jobj = new JSONObject(listResult);
                        // Only the exact string "1" counts as a member and sets the shared flag
                        // true; "0" or any other value sets it false.
                        String result = jobj.getString("result");
                        /**
                         * result==1 按钮文字为 "分享给好友"；
                         * 其他情况按钮文字为 "立即预订！"。
                         */
                        if ("1".equals(result)) {
                            goods_list_detail_reserve.setText("分享给好友");
                            Constants.ConstantsValue.isUserMemberStatus=true;
                        } else {
                            goods_list_detail_reserve.setText("立即预订！");
                            Constants.ConstantsValue.isUserMemberStatus=false;
                        }
                    } catch (Exception ex) {

                    }

                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("debug_tag", "是否开通电子名片->获取失败");
                }
            });
        }
    }

    /**
     * 选择分享方式弹框
     *
     * @param newGoodsListDatasResult 商品数据
     */
    private void openSelectedShareDialog(final List<NewGoodsList.NewGoodsListData> newGoodsListDatasResult) {
        final SelectedShareDialog selectedShareDialog = new SelectedShareDialog(GoodsListDetailActivity.this, R.style.MyDialog);
        // The dialog sits at the bottom. Its window attributes are read after show, given the full
        // screen width from ScreenUtil, and written back.
        selectedShareDialog.getWindow().setGravity(Gravity.BOTTOM);
        selectedShareDialog.show();
        WindowManager.LayoutParams lp = selectedShareDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getInstance(App.getContext()).getWidth();
        selectedShareDialog.getWindow().setAttributes(lp);
        selectedShareDialog.setExamClickListener(new SelectedShareDialog.ExamClickListenerInterface() {
            @Override
            public void cancel() {
                selectedShareDialog.dismiss();
            }

            @Override
            public void web() {
                goodDetailShare();
                selectedShareDialog.dismiss();
            }

            @Override
            public void image() {
                //跳到预览图片页面
                Bundle bundle = new Bundle();
                // The cast requires the list to be a Serializable implementation such as
                // ArrayList. The whole list goes to GoodsImageShareActivity, not only the first
                // item.
                bundle.putSerializable("newGoodsListDatas", (Serializable) newGoodsListDatasResult);
                ActivityUtils.startActivity(GoodsListDetailActivity.this, GoodsImageShareActivity.class, bundle, false);
                selectedShareDialog.dismiss();
            }
        });
    }

    /**
     * 分享商品详情
     */
    private void goodDetailShare() {
        // Builds the share from the strings initData saved: four platforms in the display list,
        // and a title made of name, space, ArrivalDays and the member price text, e.g. "Trip",
        // "5d" and "999" give "Trip 5d 铂金会员低至:￥ 999,名额有限！". Every "https" in the image URL becomes
        // "http", and the link appends goods_id, appKey and the current user_id to SHARE_GOODS.
        new ShareAction(GoodsListDetailActivity.this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .withTitle(goods_ItemName + " " + ArrivalDays +
                        " 铂金会员低至:￥ " + goods_Price_RMB + ",名额有限！")
                .withText(Constants.ConstantsValue.PACKAGE_CONTENT)
                .withMedia(new UMImage(GoodsListDetailActivity.this, goods_PreviewImageUrl.replace("https", "http")))
                .withTargetUrl(Constants.ConstantsValue.SHARE_GOODS + goods_id+"&appKey="+goods_appkey+"&userId="+Constants.ConstantsValue.user_id)
                .setCallback(umShareListener)
                .open();
    }

    // 友盟分享回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result on to UMShareAPI after the superclass call, so share flows
        // that return through an activity result reach the library.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(GoodsListDetailActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * All three share callbacks are empty, so success, failure and cancellation of a share have no
     * effect on this screen.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };


}
