/*
 * Screen that lists channel levels from the server and lets the user long-press one to generate an
 * invite code, then share that code through WeChat or QQ. onCreate calls initView, which binds
 * views, themes the header and calls initData, so the list request starts as the screen opens. The
 * list reply builds the adapter. Its long-press callback posts a build request, and that reply
 * opens a dialog whose buttons call share with the code and the channel user type. The header's
 * right link opens a record screen, and onActivityResult forwards results to the share SDK.
 */
package izx.mwode.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import izx.mwode.R;
import izx.mwode.bean.InviteChanneList;
import izx.mwode.bean.TravelPackage;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.http.SpotsCallBack;
import izx.mwode.ui.adapter.ChannelLevelSelectAdapter;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.view.dialog.MultiMediaDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能:选择渠道等级
 */
public class ChannelLevelSelectActivity extends BaseActivity {

    @Bind(R.id.title_iv_left)
    ImageView title_iv_left;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.title_save)
    TextView title_save;
    @Bind(R.id.channel_management_no_data)
    LinearLayout channel_management_no_data;
    @Bind(R.id.channel_management_rlv)
    RecyclerView channel_management_rlv;
    /**
     * A new adapter is created on each successful list load; this stays null until the first one.
     */
    private ChannelLevelSelectAdapter channelManagementAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_level_select);
        initView();
    }

    /**
     * 初始化视图控件
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title.setText("生成邀请码");
        title_save.setText("生成记录");
        // A non-empty init_color must be a string Color.parseColor accepts, such as "#FF0000", or
        // parsing throws.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color)){
            title_save.setTextColor(Color.parseColor(Constants.ConstantsValue.init_color));
        }
        // An empty or null init_icon gives the purple icon, a recognised name gives its own icon,
        // and any other value gives grey.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)){
            if ("red".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.red_0007);
            }else if ("green".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.green_0007);
            }else if ("blue".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.blue_0007);
            }else if ("purple".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.purple_0007);
            }else {
                title_iv_left.setImageResource(R.mipmap.grey_0007);
            }
        }else {
            title_iv_left.setImageResource(R.mipmap.purple_0007);
        }
        // The request starts only after ButterKnife.bind, so the views the reply touches are
        // already bound.
        initData();
    }

    @Override
    protected void initData() {
        getInviteChanneList();
    }

    private void getInviteChanneList(){
        // Without a connection nothing is requested and no message is shown.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETINVITECHANNELIST;
            Map<String, Object> map = new HashMap<>();
            // tokenKey is read from shared constants when the request is built, so it must already
            // be set when this screen opens.
            map.put("tokenKey",Constants.ConstantsValue.tokenkey);
            map.put("appKey", App.AppKey);
            //调用方法开始请求数据
            OkHttpHelper.getInstance().post(url, map, new SpotsCallBack<InviteChanneList>(this,"正在加载数据...") {
                @Override
                public void onSuccess(Response response, InviteChanneList listResult) {
                    LogHelper.i("appdev","渠道级别选择->获取成功");
                    // A null list and an empty list both show the empty-state view and leave the
                    // list without an adapter.
                    if (listResult.getResult() != null && listResult.getResult().size()>0){
                        channel_management_no_data.setVisibility(View.GONE);
                        channel_management_rlv.setLayoutManager(new LinearLayoutManager(App.getContext()));
                        channelManagementAdapter = new ChannelLevelSelectAdapter(ChannelLevelSelectActivity.this, listResult.getResult(),"");
                        channel_management_rlv.setAdapter(channelManagementAdapter);
                        // This listener is registered as the long-press handler, despite the
                        // interface's click name. The type argument is ignored, and only the id is
                        // passed on.
                        channelManagementAdapter.setOnItemOnLongClickListener(new ChannelLevelSelectAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemOnLongClick(String id,String type) {
                                buildChannelInviteCode(id);
                            }
                        });
                    }else {
                        channel_management_no_data.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("appdev","渠道级别选择->获取失败");
                }
            });

        }
    }
    private void buildChannelInviteCode(String channelId){
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.BUILDCHANNELINVITECODE;
            Map<String, Object> map = new HashMap<>();
            map.put("tokenKey",Constants.ConstantsValue.tokenkey);
            // The long-pressed row's id goes out as channelInviteKey. Unlike the list request, no
            // appKey is sent.
            map.put("channelInviteKey", channelId);
            //调用方法开始请求数据
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<TravelPackage>(App.getContext()) {
                @Override
                public void onSuccess(Response response, TravelPackage listResult) {
                    LogHelper.i("appdev","生成渠道邀请码->获取成功");
                    // The dialog opens only when a non-empty code comes back; a missing code or an
                    // error reply ends after the log line.
                    if (listResult.getResult() != null && !TextUtils.isEmpty(listResult.getResult().getChannelInviteCode())){
                        openDialog(listResult.getResult().getChannelInviteCode(),listResult.getResult().getChannelUserType());
                    }

                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("appdev","生成渠道邀请码->获取失败");
                }
            });

        }
    }
    /**
     * Builds the share dialog around the code. setCancelable(false) stops back presses and outside
     * taps from closing it, so one of its three buttons must be used.
     */
    private void openDialog(final String text, final String type)
    {
        final MultiMediaDialog multiMediaDialog = new MultiMediaDialog(this, R.style.MyDialog);
        multiMediaDialog.getWindow().setGravity(Gravity.CENTER);// 设置dialog居中
        multiMediaDialog.show();// 显示dialog
        multiMediaDialog.setCancelable(false);
        multiMediaDialog.setText(text);
        multiMediaDialog.setTextTitle("发送邀请码");
        multiMediaDialog
                .setExamClickListener(new MultiMediaDialog.ExamClickListenerInterface()
                {
                    // 微信
                    @Override
                    public void addimage()
                    {
                        // share runs before dismiss. Both share buttons pass the same code and
                        // type and differ only in platform.
                        share(SHARE_MEDIA.WEIXIN,text,type);
                        multiMediaDialog.dismiss();
                    }
                    // QQ
                    @Override
                    public void addlink()
                    {
                        share(SHARE_MEDIA.QQ,text,type);
                        multiMediaDialog.dismiss();

                    }
                    // 取消
                    @Override
                    public void cancel()
                    {
                        multiMediaDialog.dismiss();

                    }
                });

    }

    /**
     * A type of "saler" picks BIND_TITLE_SALER, and any other value, null included, picks
     * BIND_TITLE_BUY; both are prefixed with the current user name. The code is appended to BIND
     * exactly as received to form the target URL.
     */
    private void share(SHARE_MEDIA share_media,String code,String type){
        String strType ;
        if ("saler".equals(type)){
            strType = Constants.ConstantsValue.user_name+Constants.ConstantsValue.BIND_TITLE_SALER;
        }else {
            strType = Constants.ConstantsValue.user_name+Constants.ConstantsValue.BIND_TITLE_BUY;
        }
            new ShareAction(ChannelLevelSelectActivity.this).setPlatform(share_media).setCallback(umShareListener)
                    .withTitle(strType)
                    .withText(Constants.ConstantsValue.BIND_CONTENT)
                    .withMedia(new UMImage(this,Constants.ConstantsValue.BIND_IMAGER_URL))
                    .withTargetUrl(Constants.ConstantsValue.BIND+code).share();

    }

    /**
     * Every ShareAction gets this listener. It ignores all three outcomes, so this screen gives no
     * feedback on share success, failure or cancel.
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
     * Handles both header clicks: the back icon finishes without setting a result, and the records
     * link opens GenerateRecordActivity.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.title_iv_left,R.id.title_save})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_left:
                finish();
                break;
            case R.id.title_save:
                Bundle bundle = new Bundle();
                // The GenerateRecord key carries the label text to the record screen.
                bundle.putString("GenerateRecord","生成记录");
                ActivityUtils.startActivity(ChannelLevelSelectActivity.this,GenerateRecordActivity.class, bundle, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first so normal result handling is kept. The result is then handed to
        // UMShareAPI so the share flow, which returns here from the platform app, can complete and
        // reach its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
