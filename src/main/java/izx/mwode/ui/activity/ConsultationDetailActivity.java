/*
 * Shows one travel note or article chosen by id. The screen reads the id, an owner flag and a lock
 * flag from the launching Intent, asks for an access key if the lock flag is set, then posts the
 * id and key to the detail API. The response callback copies the result into activity fields.
 * Depending on status and audit status, it then either shows a blocking dialog that closes the
 * screen or calls getDetail to fill the header, author row, summary, rich-text blocks and audio
 * player. onclick reuses that same state to open the author page or the editor, toggle audio and
 * open the share panel.
 */
package izx.mwode.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import izx.mwode.R;
import izx.mwode.bean.FindKnow;
import izx.mwode.bean.FindKnowInfo;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SpotsCallBack;
import izx.mwode.ui.adapter.ConsultationStaticRollViewPagerAdapter;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.ImageUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.Player;
import izx.mwode.utils.ShowToast;
import izx.mwode.utils.TimeUtil;
import izx.mwode.utils.glideutil.GlideImage;
import izx.mwode.view.DetailView;
import izx.mwode.view.MySeekBar;
import izx.mwode.view.dialog.DetailDialog;
import izx.mwode.view.dialog.PublicDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsultationDetailActivity extends BaseActivity {
    private String id = "";
    private String Title = "";
    private String Source = "";
    private String PubTime = "";
    private String Summary = "";
    private String LogoUrl = "";
    private String AppKey = "";
    private String username = "";
    private String creatorId = ""; //发布游记者的id
    private String AuditStatus = "";
    private String AudioUrl = "";
    /**
     * True while this screen treats audio as playing (icon spinning); onclick flips it to choose
     * between pause and play.
     */
    private boolean isAudioUrl = false;
    /**
     * Only checked for emptiness; a non-empty value together with a matching user id marks the
     * viewer as the owner, which shows the edit button and lets unapproved notes open.
     */
    private String iswd = "";
    private String IsVerify = ""; //是否有权限，false为有，true为无。
    /**
     * Access key typed into PublicDialog; it stays empty unless the note is locked or the server
     * answered without a result.
     */
    private String code = "";
    @Bind(R.id.consultation_detail_ll_list)
    LinearLayout consultation_detail_ll_list;//内容列表
    @Bind(R.id.consultation_audio_rl)
    RelativeLayout consultation_audio_rl;//音频播放标题
    @Bind(R.id.consultation_audio_SeekBar)
    MySeekBar consultation_audio_SeekBar;
    @Bind(R.id.consultation_iv_audiourl)
    ImageView consultation_iv_audiourl;
    @Bind(R.id.consultation_detail_image)
    ImageView consultation_detail_image;//图片标题
    @Bind(R.id.consultation_detail_title)
    TextView consultation_detail_title;//文章标题
    @Bind(R.id.consultation_detail_ll)
    LinearLayout consultation_detail_ll;
    @Bind(R.id.consultation_detail_head)
    ImageView consultation_detail_head;//游记头像
    @Bind(R.id.consultation_detail_youji)
    TextView consultation_detail_youji;//游记姓名
    @Bind(R.id.consultation_detail_sourse)
    TextView consultation_detail_sourse;//来源
    @Bind(R.id.consultation_detail_time)
    TextView consultation_detail_time;//时间
    @Bind(R.id.consultation_detail_summary)
    TextView consultation_detail_summary;//文章温馨提示
    @Bind(R.id.consultation_detail_rool_view_pager)
    RollPagerView consultation_detail_rool_view_pager;
    @Bind(R.id.title_iv_left)
    ImageView title_iv_left;//返回
    @Bind(R.id.title_iv_right)
    ImageView title_iv_right;//编辑游记
    @Bind(R.id.title_iv_right2)
    ImageView title_iv_right2;//分享游记

    /**
     * Built in initView as empty lists and replaced from the response only when the server sends a
     * non-empty block list, so getDetail never sees null here.
     */
    private List<FindKnow.RichTextBlockArrResult> RichTextBlockArr;
    private List<FindKnow.SlideShowResult> SlideShow;
    private Bundle bundle;
    private FindKnow.UserInfoResult UserInfo;
    private FindKnow.UserInfoResult appInfoResult;//发布游记的人的用户信息
    private FindKnowInfo.FindKnowData findKnowData;//发布游记 轮播图请求，用于编辑的时候向编辑界面传数据

    private DetailDialog detailDialog;
    /**
     * One view per rich-text block. It stays null until the first getDetail call; the null check
     * there keeps the blocks from being added twice if getDetail runs again.
     */
    private DetailView[] detailViews;
    ConsultationStaticRollViewPagerAdapter staticRollViewPagerAdapter;

    /**
     * Rotation of the audio icon while playing. It is created once in initView and started or
     * cleared from getDetail and onclick.
     */
    private Animation animation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_detail);
        // Binding must happen before initView, which immediately touches the title icons and other
        // bound views.
        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void initView() {
        // Picks the back and share icons from the theme colour in Constants: red, green, blue and
        // purple have their own icons, any other non-empty value uses grey, and an empty value
        // uses purple.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)){
            if ("red".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.red_0007);
                title_iv_right2.setImageResource(R.mipmap.red_0004);
            }else if ("green".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.green_0007);
                title_iv_right2.setImageResource(R.mipmap.green_0004);
            }else if ("blue".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.blue_0007);
                title_iv_right2.setImageResource(R.mipmap.blue_0004);
            }else if ("purple".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.purple_0007);
                title_iv_right2.setImageResource(R.mipmap.purple_0004);
            }else{
                title_iv_left.setImageResource(R.mipmap.grey_0007);
                title_iv_right2.setImageResource(R.mipmap.grey_0004);
            }
        }else{
            title_iv_left.setImageResource(R.mipmap.purple_0007);
            title_iv_right2.setImageResource(R.mipmap.purple_0004);
        }
        // The edit button starts hidden; getDetail shows it only for the note's owner.
        title_iv_right.setVisibility(View.GONE);
        SlideShow = new ArrayList<>();
        RichTextBlockArr = new ArrayList<>();
        UserInfo = new FindKnow.UserInfoResult();
        findKnowData = new FindKnowInfo.FindKnowData();
        // Both the slide pager and the cover image are sized to a 16:9 ratio before any content
        // arrives.
        ImageUtils.AspectRatio16_9(consultation_detail_rool_view_pager);
        ImageUtils.AspectRatio16_9(consultation_detail_image);

        // Pivot at half the view's width and height, so the icon spins about its centre; linear
        // interpolation keeps the speed even.
        animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        // 1000 repeats means 1001 runs of 3000 ms each, about 3003 seconds, or roughly 50 minutes
        // of spinning. setFillAfter keeps the final angle when the animation stops.
        animation.setRepeatCount(1000);
        animation.setFillAfter(true);
        animation.setDuration(3000);

        // With no extras nothing is requested and the screen stays as laid out; with extras but an
        // empty id the screen closes at once.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            iswd = bundle.getString("iswd");
            IsVerify = bundle.getString("IsVerify");
            LogHelper.i("devtag", id);
            if (!TextUtils.isEmpty(id)) {
                // Only the exact string "true" locks the note; any other value, null included,
                // loads it directly with an empty key.
                if ("true".equals(IsVerify)) {
                    openPublic("该文章已加密，请输入密钥阅读");
                } else {
                    initData();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Shows a non-cancelable key prompt with the given message. Cancel closes the activity;
     * confirm stores the typed key in code and repeats the request through initData. Because the
     * failure branch of the response opens this dialog again, a wrong key leads back to the
     * prompt.
     */
    private void openPublic(String content) {
        final PublicDialog publicDialog = new PublicDialog(this, R.style.MyDialog);
        publicDialog.getWindow().setGravity(Gravity.CENTER);
        publicDialog.show();
        publicDialog.setCancelable(false);
        publicDialog.setText(content);
        publicDialog.setExamClickListener(new PublicDialog.ExamClickListenerInterface() {
            @Override
            public void cancel() {
                finish();
            }

            @Override
            public void binding() {
                code = publicDialog.getText();
                publicDialog.dismiss();
                initData();
            }
        });
    }

    /**
     * Feedback for the share panel opened from onclick. It only shows toasts and logs, and changes
     * no screen state.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            // A Weixin favourite is a save rather than a share, so the toast wording differs; the
            // platform is matched by its enum name.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                ShowToast.Short(platform + " 收藏成功啦");
            } else {
                ShowToast.Short(platform + " 分享成功啦");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ShowToast.Short(platform + " 分享失败啦");
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ShowToast.Short(platform + " 分享取消了");
        }
    };

    /**
     * Forwards results coming back from the share platforms' screens to the Umeng SDK; without
     * this the share callbacks may not fire.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Both entry paths, the direct load from initView and the key prompt, go through here so the
     * current id and code are always sent together.
     */
    @Override
    protected void initData() {
        getConsultationDetail(id, code);
    }

    /**
     * Posts id and key to the detail endpoint. SpotsCallBack shows the given loading text and
     * calls onSuccess with the parsed FindKnowInfo.
     */
    private void getConsultationDetail(String detailId, String code) {
        String url = Constants.API.FINDKNOWINFO;
        Map<String, Object> map = new HashMap<>();
        map.put("id", detailId);
        map.put("code", code);//游记密钥

        OkHttpHelper.getInstance().post(url, map, new SpotsCallBack<FindKnowInfo>(this, "正在加载数据...") {
            @Override
            public void onSuccess(Response response, FindKnowInfo listResult) {
                LogHelper.i("devtag", "咨询列表详情->获取成功" + id);
                // A null result is treated as a refusal: the server's error message is shown in
                // the key prompt so the user can try another key.
                if (listResult.getResult() != null) {
                    findKnowData = listResult.getResult();
                    LogoUrl = listResult.getResult().getLogoUrl();
                    AppKey = listResult.getResult().getAppKey();
                    Title = listResult.getResult().getTitle();
                    Source = listResult.getResult().getSource();
                    PubTime = listResult.getResult().getPubTime();
                    Summary = listResult.getResult().getSummary();
                    AudioUrl = listResult.getResult().getAudioUrl();
                    creatorId = listResult.getResult().getCreatorId();
                    // appInfoResult is set even when null and goes to the author page as-is;
                    // UserInfo keeps its empty default when the server sends none.
                    appInfoResult = listResult.getResult().getUserInfo();
                    AuditStatus = listResult.getResult().getAuditStatus()/*审核状态，0:未审核，1：审核中，2：审核通过，3：审核没有通过*/;
                    if (listResult.getResult().getUserInfo() != null) {
                        UserInfo = listResult.getResult().getUserInfo();
                    }
                    if (listResult.getResult().getRichTextBlockArr() != null && listResult.getResult().getRichTextBlockArr().size() > 0) {
                        RichTextBlockArr = listResult.getResult().getRichTextBlockArr();
                    }

                    LogHelper.i("Status", listResult.getResult().getStatus());
                    LogHelper.i("AuditStatus", AuditStatus);
                    // A status of "-1" blocks the note with a dialog whose only button closes the
                    // screen. A status of "0" goes on to the audit check. Any other status shows
                    // the content directly.
                    if ("-1".equals(listResult.getResult().getStatus())/*游记状态，0正常，-1为软删除，其他为异常*/) {//已删除

                        detailDialog = new DetailDialog(ConsultationDetailActivity.this, R.style.MyDialog);
                        detailDialog.getWindow().setGravity(Gravity.CENTER);
                        detailDialog.show();
                        detailDialog.setCancelable(false);
                        detailDialog.setText("该游记已删除");
                        detailDialog.setExamClickListener(new DetailDialog.ExamClickListenerInterface() {
                            @Override
                            public void queding() {
                                finish();
                            }
                        });
                    } else if ("0".equals(listResult.getResult().getStatus())/*游记状态，0正常，-1为软删除，其他为异常*/) {//正常
                        // An approved note ("2") always shows. An unapproved note shows only when
                        // the logged-in user id equals the author id and iswd is non-empty, and
                        // then a toast asks for changes. Everyone else gets a dialog that closes
                        // the screen.
                        if ("2".equals(AuditStatus)/*审核状态，0:未审核，1：审核中，2：审核通过，3：审核没有通过*/) {//帖子审核通过
                            getDetail();
                        } else if (Constants.ConstantsValue.user_id.equals(UserInfo.getId()) && !TextUtils.isEmpty(iswd)) { //本人的游记审核未通过时仍可查看并修改
                            ShowToast.Short("该游记审核未通过，请修改。");
                            getDetail();
                        } else {
                            detailDialog = new DetailDialog(ConsultationDetailActivity.this, R.style.MyDialog);
                            detailDialog.getWindow().setGravity(Gravity.CENTER);
                            detailDialog.show();
                            detailDialog.setCancelable(false);
                            detailDialog.setText("该游记审核未通过");
                            detailDialog.setExamClickListener(new DetailDialog.ExamClickListenerInterface() {
                                @Override
                                public void queding() {
                                    finish();
                                }
                            });
                        }

                    } else {//其他异常
                        getDetail();
                    }
                }else{
                    openPublic(listResult.getError().getMsg());
                }
            }

            // Server errors and network failures are only logged; the screen keeps its empty
            // layout and no retry is offered.
            @Override
            public void onError(Response response, int code, Exception e) {
                LogHelper.i("devtag", "咨询列表详情->获取错误" + e.getMessage());
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogHelper.i("devtag", "咨询列表详情->获取失败");
            }
        });
    }

    /**
     * Renders the state stored by the response callback into the views. It assumes PubTime holds a
     * number, optionally with a ".0" part, and that LogoUrl and Title are already set.
     */
    private void getDetail() {
        if (UserInfo != null) {
            // Owner check, the same as in the audit branch: the current user's id matches the
            // author's and iswd is set, so the edit button appears.
            if (Constants.ConstantsValue.user_id.equals(UserInfo.getId()) && !TextUtils.isEmpty(iswd)) {
                    title_iv_right.setVisibility(View.VISIBLE);
                    title_iv_right.setImageResource(R.mipmap.purple_0016);
            }
            if (!TextUtils.isEmpty(UserInfo.getUserName())) {
                username = UserInfo.getUserName();
            }
            if (!TextUtils.isEmpty(UserInfo.getNickName())) {
                consultation_detail_youji.setText(UserInfo.getNickName());
                // The name colour follows the theme colour string, which Color.parseColor must be
                // able to read, for example "#ff6600".
                if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color))
                    consultation_detail_youji.setTextColor(Color.parseColor(Constants.ConstantsValue.init_color));

            }
            if (!TextUtils.isEmpty(UserInfo.getAvatar()))
                GlideImage.setImageCrop(this, UserInfo.getAvatar(), consultation_detail_head);
        } else {
            consultation_detail_ll.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(LogoUrl))
            GlideImage.setImage(this, LogoUrl, consultation_detail_image);
        consultation_detail_title.setText(Title);
        consultation_detail_sourse.setText(Source);
        // Removes ".0" before parsing, so a value such as "1500000000000.0" becomes 1500000000000
        // for Long.parseLong and is then formatted by TimeUtil.
        consultation_detail_time.setText(TimeUtil.getDateToString(Long.parseLong(PubTime.replace(".0", ""))));

        if (!TextUtils.isEmpty(Summary)) {
            consultation_detail_summary.setVisibility(View.VISIBLE);
            consultation_detail_summary.setText(Summary);
        } else {
            consultation_detail_summary.setVisibility(View.GONE);
        }

        // The pager is shown with a 3000 ms slide delay only if SlideShow has entries; otherwise
        // it is hidden.
        if (SlideShow != null && SlideShow.size() > 0) {
            consultation_detail_rool_view_pager.setPlayDelay(3000);
            staticRollViewPagerAdapter = new ConsultationStaticRollViewPagerAdapter(this, SlideShow);
            consultation_detail_rool_view_pager.setAdapter(staticRollViewPagerAdapter);
            consultation_detail_rool_view_pager.setHintView(new ColorPointHintView(App.getContext(),
                    Color.parseColor("#cccccc"), Color.parseColor("#999999")));
        } else {
            consultation_detail_rool_view_pager.setVisibility(View.GONE);
        }

        // Each block gets its own DetailView, filled by getView and added to the list layout in
        // server order.
        if (RichTextBlockArr != null && RichTextBlockArr.size() > 0 && detailViews == null) {
            detailViews = new DetailView[RichTextBlockArr.size()];
            for (int i = 0; i < RichTextBlockArr.size(); i++) {
                detailViews[i] = new DetailView(this);
                detailViews[i].getView(RichTextBlockArr.get(i), this);
                consultation_detail_ll_list.addView(detailViews[i]);
            }
        }

        // When an audio URL is present, playback starts at once with the URL's "https" replaced by
        // "http", the seek bar is handed to Player, the icon starts spinning and isAudioUrl
        // becomes true.
        if (!TextUtils.isEmpty(AudioUrl)) {
            consultation_audio_rl.setVisibility(View.VISIBLE);
            Player.getInstance().travels(this, AudioUrl.replace("https", "http"), consultation_audio_SeekBar);
            if (animation != null)
                consultation_iv_audiourl.startAnimation(animation); //开始动画
            isAudioUrl = true;
        } else {
            consultation_audio_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Player is reached through getInstance rather than owned by this activity, so playback is
     * stopped here when the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Player.getInstance().stop();
    }

    @OnClick(value = {R.id.title_iv_left, R.id.title_iv_right, R.id.title_iv_right2,
            R.id.consultation_detail_ll, R.id.consultation_iv_audiourl})
    public void onclick(View v) {
        // One handler serves all five bound views and branches on the id of the view that was
        // tapped.
        switch (v.getId()) {
            // Opens the author's note list, passing the creator id and the author info object from
            // the response.
            case R.id.consultation_detail_ll://跳转作者主页
                Bundle bundle = new Bundle();
                bundle.putString("creatorId", creatorId);
                bundle.putSerializable("appInfoResult", appInfoResult);
                ActivityUtils.startActivity(ConsultationDetailActivity.this, TravelsListActivity.class, bundle, false);
                break;
            case R.id.title_iv_left:
                finish();
                break;
            // Sends the whole response object to the editor so it can be pre-filled.
            case R.id.title_iv_right:
                Bundle bundle_createTravels = new Bundle();
                bundle_createTravels.putSerializable("createTravels", findKnowData);
                ActivityUtils.startActivity(ConsultationDetailActivity.this, CreateTravelsAty.class, bundle_createTravels, false);
                break;
            // Toggles playback. When playing, it pauses, sets the idle icon and stops the spin.
            // Otherwise it sets the playing icon, spins and calls Player.travels again with the
            // same URL and seek bar.
            case R.id.consultation_iv_audiourl:
                if (isAudioUrl) {
                    consultation_iv_audiourl.setImageResource(R.mipmap.purple_0061);
                    if (animation != null)
                        consultation_iv_audiourl.clearAnimation();
                    Player.getInstance().pause();
                    isAudioUrl = false;
                } else {
                    consultation_iv_audiourl.setImageResource(R.mipmap.purple_0061_2);
                    if (animation != null)
                        consultation_iv_audiourl.startAnimation(animation); //开始动画
                    if (!TextUtils.isEmpty(AudioUrl)) {
                        Player.getInstance().travels(ConsultationDetailActivity.this, AudioUrl.replace("https", "http"), consultation_audio_SeekBar);
                    }
                    isAudioUrl = true;
                }
                break;
            // Sharing first pauses audio and resets the icon, so the two states cannot drift apart
            // while the share panel is open.
            case R.id.title_iv_right2:
                consultation_iv_audiourl.setImageResource(R.mipmap.purple_0061);
                if (animation != null)
                    consultation_iv_audiourl.clearAnimation();
                Player.getInstance().pause();
                isAudioUrl = false;
                // With a logged-in user the link carries that user's id: for example id "42" and
                // user id "7" give SHARE_ARTICLE + "42&userId=7".
                String shareUrl = "";
                if (!TextUtils.isEmpty(Constants.ConstantsValue.user_id)){
                    shareUrl = Constants.ConstantsValue.SHARE_ARTICLE + id + "&userId=" + Constants.ConstantsValue.user_id;
                }else{
                    shareUrl = Constants.ConstantsValue.SHARE_ARTICLE + id;
                }
                // An empty summary is replaced, in the field itself, by a fixed text, so the share
                // panel always has text to show.
                if (TextUtils.isEmpty(Summary))
                    Summary = "share.example";
                // Offers four targets: Weixin chat, Weixin moments, QQ and QZone. The cover URL
                // gets the same "https" to "http" swap as the audio URL, and results come back
                // through umShareListener.
                new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .withTitle(Title)
                        .withText(Summary)
                        .withMedia(new UMImage(this, LogoUrl.replace("https", "http")))
                        .withTargetUrl(shareUrl)
                        .setCallback(umShareListener).open();
                break;
        }
    }
}
