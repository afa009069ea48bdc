/*
 * Shows a person's electronic business card for the CreatorId passed in the launching intent, and
 * lets the viewer copy contact details, call, share, or open the editor for their own card.
 * onCreate inflates the layout, and initView binds the views and themes the title icons. Each
 * onResume reads the extras, records a view statistic and posts two requests whose callbacks fill
 * the card header, rich-text blocks and travel-note list. The card response also stores Mobile,
 * QQ, WX, Title, Summary and LogoUrl, which onclick, toVcardDialog and shareVcard read later, so
 * those actions use empty strings until the card has loaded.
 */
package izx.mwode.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import izx.mwode.bean.TravelsList;
import izx.mwode.bean.Vcard;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.http.SpotsCallBack;
import izx.mwode.ui.adapter.NewStaticRollViewPagerAdapter;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.Constants.ConstantsValue;
import izx.mwode.utils.ImageUtils;
import izx.mwode.utils.KeyBoardUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.StartQQUtils;
import izx.mwode.utils.TelUtils;
import izx.mwode.utils.glideutil.GlideImage;
import izx.mwode.view.DetailView;
import izx.mwode.view.dialog.ReserveDialog;
import izx.mwode.view.dialog.VcardDialog;
import izx.mwode.view.drem.DreamSearchArticleView;

import java.util.HashMap;
import java.util.Map;

public class VcardActivity extends BaseActivity {
    /**
     * Each id must exist in activity_vcard or the generated binder throws during ButterKnife.bind.
     */
    @Bind(R.id.title_iv_left)
    ImageView title_iv_left;
    @Bind(R.id.title_iv_right2)
    ImageView title_iv_right2;
    @Bind(R.id.title_iv_right)
    ImageView title_iv_right;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.vcard_sl_ll)
    LinearLayout vcard_sl_ll;
    @Bind(R.id.vcard_ll_wx)
    LinearLayout vcard_ll_wx;
    @Bind(R.id.vcard_ll_tv_wx)
    TextView vcard_ll_tv_wx;
    @Bind(R.id.vcard_ll_qq)
    LinearLayout vcard_ll_qq;
    @Bind(R.id.vcard_ll_tv_qq)
    TextView vcard_ll_tv_qq;
    @Bind(R.id.vcard_phone_tv)
    TextView vcard_phone_tv;
    @Bind(R.id.vcard_rool_view_pager)
    RollPagerView vcard_rool_view_pager;
    @Bind(R.id.vcard_head)
    ImageView vcard_head;
    @Bind(R.id.vcard_name)
    TextView vcard_name;
    @Bind(R.id.vcard_position)
    TextView vcard_position;
    @Bind(R.id.vcard_vcard)
    TextView vcard_vcard;
    @Bind(R.id.vcard_youji)
    TextView vcard_youji;
    @Bind(R.id.vcard_phone)
    TextView vcard_phone;
    @Bind(R.id.vcard_qq)
    TextView vcard_qq;
    @Bind(R.id.vcard_content)
    TextView vcard_content;
    @Bind(R.id.vcard_ll_list)
    LinearLayout vcard_ll_list;
    @Bind(R.id.vcard_rv)
    LinearLayout vcard_rv;

    /**
     * Assigned in getPersonCard only when a non-empty slide list arrives; the pager holds the same
     * adapter.
     */
    private NewStaticRollViewPagerAdapter staticRollViewPagerAdapter;
    /**
     * Null until the first card response that carries rich-text blocks; once set, later responses
     * add no blocks, which stops repeated onResume loads from stacking duplicate views.
     */
    private DetailView[] detailViews;
    private VcardDialog vcardDialog;//提示弹窗
    /**
     * Same one-time guard as detailViews, applied to the travel-note rows added to vcard_rv.
     */
    private DreamSearchArticleView[] dreamSearchArticleViews;
    private ReserveDialog reserveDialog;
    /**
     * Start as empty strings so a tap before the card loads passes "" to the dialog or dialer
     * rather than null.
     */
    private String Mobile = "";
    private String QQ = "";
    private String WX = "";
    private String id = "";
    private String CreatorId = "";
    /**
     * Title, Summary and LogoUrl feed shareVcard.
     */
    private String Title = "";
    private String Summary = "";
    private String LogoUrl = "";

    private String NickName = "";

    /**
     * Holds the latest intent extras and is refreshed on every onResume.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because ButterKnife.bind there looks the views
        // up in it.
        setContentView(R.layout.activity_vcard);
        initView();
    }

    @Override
    protected void initView() {
        // Binding has to come first, since every line below dereferences bound fields.
        ButterKnife.bind(this);
        title.setText("电子名片");
        // Picks the back and share icons by the global theme name. For example, "green" uses
        // green_0007 and green_0004. An empty or null value gets the purple pair, while an
        // unrecognised value such as "orange" gets the grey pair.
        if (!TextUtils.isEmpty(ConstantsValue.init_icon)) {
            if ("red".equals(ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.red_0007);
                title_iv_right2.setImageResource(R.mipmap.red_0004);
            } else if ("green".equals(ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.green_0007);
                title_iv_right2.setImageResource(R.mipmap.green_0004);
            } else if ("blue".equals(ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.blue_0007);
                title_iv_right2.setImageResource(R.mipmap.blue_0004);
            } else if ("purple".equals(ConstantsValue.init_icon)) {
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
        ImageUtils.AspectRatio16_9(vcard_rool_view_pager);
        // The edit icon starts hidden; getPersonCard shows it only when CreatorId equals
        // ConstantsValue.user_id.
        title_iv_right.setVisibility(View.GONE);
        reserveDialog = new ReserveDialog(VcardActivity.this, R.style.MyDialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading runs here rather than in onCreate, so returning to this screen, for example from
        // EditVcardActivity, fetches the card again and sends another statistic.
        bundle = getIntent().getExtras();
        // Without extras nothing is requested and the screen keeps its layout defaults.
        if (bundle != null) {
            CreatorId = bundle.getString("CreatorId");
            NickName = bundle.getString("NickName");
            // The same type value is posted on every resume, so a visit that resumes three times
            // sends three statistics.
            CardStatistical("1", CreatorId);
            initData();
        }
    }

    @Override
    protected void initData() {
        // Both requests are issued back to back and fill separate views, so the order in which
        // they complete does not matter.
        getPersonCard();
        getNewResourceList();
    }

    /**
     * 电子名片
     */
    private void getPersonCard() {
        // When offline nothing is posted and nothing is logged; the card simply stays unfilled.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETPERSONCARD;
            Map<String, Object> map = new HashMap<>();
            map.put("creatorId", CreatorId);
            // The card request passes the activity and a loading message to SpotsCallBack, while
            // the list request uses SimpleCallback with the application context.
            OkHttpHelper.getInstance().post(url, map, new SpotsCallBack<Vcard>(VcardActivity.this, "正在加载数据...") {
                @Override
                public void onSuccess(Response response, Vcard listResult) {
                    LogHelper.i("appdev", "电子名片->获取成功");
                    // A response without a result object leaves every view and stored field
                    // unchanged.
                    if (listResult.getResult() != null) {
                        Title = listResult.getResult().getTrueName();
                        Summary = listResult.getResult().getSummary();
                        // A null avatar becomes "" so the LogoUrl.replace call in shareVcard
                        // always has a string to work on.
                        LogoUrl = listResult.getResult().getAvatar() != null ? listResult.getResult().getAvatar() : "";
                        if (listResult.getResult().getSlideShow() != null && listResult.getResult().getSlideShow().size() > 0) {
                            // Slides are set up only for a non-empty list, with 2000 ms between
                            // slides and the two grey colours passed to the dot indicator.
                            vcard_rool_view_pager.setPlayDelay(2000);
                            vcard_rool_view_pager.setAdapter(staticRollViewPagerAdapter = new NewStaticRollViewPagerAdapter(VcardActivity.this, listResult.getResult().getSlideShow()));
                            vcard_rool_view_pager.setHintView(new ColorPointHintView(App.getContext(), Color.parseColor("#cccccc"), Color.parseColor("#999999")));
                        }
                        // Each text below is written only when non-empty, so a missing value keeps
                        // whatever text the layout gives that view.
                        if (!TextUtils.isEmpty(listResult.getResult().getAvatar())) {
                            GlideImage.setImageCrop(VcardActivity.this, listResult.getResult().getAvatar(), vcard_head);
                        }
                        if (!TextUtils.isEmpty(listResult.getResult().getTrueName())) {
                            vcard_name.setText(listResult.getResult().getTrueName());
                        }
                        if (!TextUtils.isEmpty(listResult.getResult().getPosition())) {
                            vcard_position.setText(listResult.getResult().getPosition());
                        }
                        if (!TextUtils.isEmpty(listResult.getResult().getSummary())) {
                            vcard_content.setText(listResult.getResult().getSummary());
                        }
                        // The counts and numbers come from the nested extension object; when it is
                        // null, all four writes are skipped.
                        if (listResult.getResult().getExtendsPrototypes() != null) {
                            if (!TextUtils.isEmpty(listResult.getResult().getExtendsPrototypes().getCardNumber())) {
                                vcard_vcard.setText(listResult.getResult().getExtendsPrototypes().getCardNumber());
                            }
                            if (!TextUtils.isEmpty(listResult.getResult().getExtendsPrototypes().getTravelNumber())) {
                                vcard_youji.setText(listResult.getResult().getExtendsPrototypes().getTravelNumber());
                            }
                            if (!TextUtils.isEmpty(listResult.getResult().getExtendsPrototypes().getMobileNumber())) {
                                vcard_phone.setText(listResult.getResult().getExtendsPrototypes().getMobileNumber());
                            }
                            if (!TextUtils.isEmpty(listResult.getResult().getExtendsPrototypes().getQQNumber())) {
                                vcard_qq.setText(listResult.getResult().getExtendsPrototypes().getQQNumber());
                            }
                        }
                        // For example, three blocks on the first load create detailViews[0] to
                        // [2], each filled from its block and appended to vcard_ll_list in list
                        // order. A later resume finds detailViews non-null and adds nothing, even
                        // if the block list has changed.
                        if (listResult.getResult().getRichTextBlockArr() != null && listResult.getResult().getRichTextBlockArr().size() > 0) {
                            if (detailViews == null) {
                                detailViews = new DetailView[listResult.getResult().getRichTextBlockArr().size()];
                                for (int i = 0; i < listResult.getResult().getRichTextBlockArr().size(); i++) {
                                    detailViews[i] = new DetailView(VcardActivity.this);
                                    detailViews[i].getView(listResult.getResult().getRichTextBlockArr().get(i), VcardActivity.this);
                                    vcard_ll_list.addView(detailViews[i]);
                                }
                            }
                        }
                        id = listResult.getResult().getCreatorId();
                        Mobile = listResult.getResult().getMobile();
                        QQ = listResult.getResult().getQQ();
                        WX = listResult.getResult().getWeixin();
                        // This compares the intent's CreatorId, not the response's. A match
                        // reveals the icon initView hid, and nothing in this method hides it
                        // again.
                        if (CreatorId.equals(ConstantsValue.user_id)) {
                            title_iv_right.setImageResource(R.mipmap.purple_0016);
                            title_iv_right.setVisibility(View.VISIBLE);
                        }
                        // Each contact control is shown or hidden from its own value, so an empty
                        // QQ hides the whole QQ row and that dialog cannot be opened.
                        if (!TextUtils.isEmpty(Mobile)) {
                            vcard_phone_tv.setText(Mobile);
                            vcard_phone_tv.setVisibility(View.VISIBLE);
                        } else {
                            vcard_phone_tv.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(WX)) {
                            vcard_ll_tv_wx.setText(WX);
                            vcard_ll_wx.setVisibility(View.VISIBLE);
                        } else {
                            vcard_ll_wx.setVisibility(View.GONE);

                        }
                        if (!TextUtils.isEmpty(QQ)) {
                            vcard_ll_tv_qq.setText(QQ);
                            vcard_ll_qq.setVisibility(View.VISIBLE);
                        } else {
                            vcard_ll_qq.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // Failures are only logged; the screen shows no error to the user.
                    LogHelper.i("appdev", "电子名片->获取失败");
                }
            });
        }
    }

    /**
     * 游记列表数据
     */
    private void getNewResourceList() {
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.FINDKNOW;
            Map<String, Object> map = new HashMap<>();
            map.put("creatorId", CreatorId);
            map.put("appKey", App.AppKey);
            // Besides the creator filter, the request sends App.AppKey and a fixed hotStatus of 0.
            map.put("hotStatus", 0);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<TravelsList>(App.getContext()) {
                @Override
                public void onSuccess(Response response, TravelsList listResult) {
                    LogHelper.i("appdev", "游记列表->获取成功");
                    if (listResult.getResult() != null && listResult.getResult().size() > 0) {
                        // Rows are built once per activity instance, one DreamSearchArticleView
                        // per list item in response order, and appended to vcard_rv.
                        if (dreamSearchArticleViews == null) {
                            dreamSearchArticleViews = new DreamSearchArticleView[listResult.getResult().size()];
                            for (int i = 0; i < listResult.getResult().size(); i++) {
                                dreamSearchArticleViews[i] = new DreamSearchArticleView(VcardActivity.this);
                                dreamSearchArticleViews[i].getView(VcardActivity.this, listResult.getResult().get(i));
                                vcard_rv.addView(dreamSearchArticleViews[i]);
                            }
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("appdev", "游记列表->获取失败");
                }
            });
        }
    }

    /**
     * 点击统计
     */
    private void CardStatistical(String type, String CreatorId) {
        // Posts type and creatorId without using the reply beyond logging it; when offline the
        // event is dropped rather than queued.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.PERSONCARDSTATISTICAL;
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("creatorId", CreatorId);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<String>(App.getContext()) {
                @Override
                public void onSuccess(Response response, String listResult) {
                    LogHelper.i("appdev", "统计->获取成功");
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("appdev", "统计->获取失败");
                }
            });
        }
    }

    /**
     * These ids match the six listeners the binder installs, and each tap arrives with the view
     * that was tapped.
     */
    @OnClick({R.id.title_iv_left, R.id.title_iv_right2, R.id.title_iv_right, R.id.vcard_ll_qq, R.id.vcard_ll_wx, R.id.vcard_phone_tv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_iv_left:
                finish();
                break;
            // Reachable only while the edit icon is visible, which getPersonCard allows only for
            // the user's own card.
            case R.id.title_iv_right:
                ActivityUtils.startActivity(VcardActivity.this, EditVcardActivity.class, null, false);
                break;
            case R.id.title_iv_right2:
                shareVcard();
                break;
            // true selects the QQ form of the dialog and false the WX form; the stored value for
            // that row is what the dialog copies.
            case R.id.vcard_ll_qq:
                toVcardDialog(QQ, true);
                break;
            case R.id.vcard_ll_wx:
                toVcardDialog(WX, false);
                break;
            case R.id.vcard_phone_tv:
                // Mobile is the value from the card response, the same text shown in
                // vcard_phone_tv.
                TelUtils.tel(VcardActivity.this, Mobile);
                break;
        }
    }

    private void toVcardDialog(final String text, final boolean bool) {
        // A new dialog is built on each tap and kept in the field so the listener callbacks can
        // dismiss it.
        vcardDialog = new VcardDialog(VcardActivity.this, R.style.MyDialog);
        vcardDialog.getWindow().setGravity(Gravity.CENTER);
        // show() comes before setText and the listener; Android runs a dialog's onCreate on its
        // first show(), so any views the dialog builds there exist by the time they are
        // configured.
        vcardDialog.show();
        // Not cancelable, so back presses and outside taps are ignored and only the two listener
        // callbacks close it.
        vcardDialog.setCancelable(false);
        vcardDialog.setText(bool);
        vcardDialog.setExamClickListener(new VcardDialog.ExamClickListenerInterface() {
            @Override
            public void cancel() {
                vcardDialog.dismiss();
            }

            @Override
            public void qq_wx() {
                // The value is copied first so it is ready to paste once the other app opens; bool
                // then chooses which app to launch.
                KeyBoardUtils.copy(text, VcardActivity.this);
                if (bool) {
                    StartQQUtils.start_qq(VcardActivity.this);
                } else {
                    StartQQUtils.start_wx(VcardActivity.this);
                }
                vcardDialog.dismiss();
            }
        });
    }

    /**
     * All three callbacks are empty, so share success, failure and cancel produce no feedback
     * here.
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

    /**
     * 分享
     */
    private void shareVcard() {
        // An empty Summary is replaced by fixed fallback text, and the field keeps that text for
        // later shares.
        if (TextUtils.isEmpty(Summary)) {
            Summary = "app.example";
        }
        new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .withTitle(Title)
                .withText(Summary)
                .withMedia(new UMImage(this, LogoUrl.replace("https", "http")))
                .withTargetUrl(ConstantsValue.SHARE_CARD + CreatorId + "&userId=" + ConstantsValue.user_id).setCallback(umShareListener)
                .open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI so the share library can complete flows it
        // started through other activities.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
