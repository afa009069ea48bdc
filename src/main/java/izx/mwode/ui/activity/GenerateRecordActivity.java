/*
 * Shows the invite codes fetched for the current user and lets a long press share one of them.
 * onCreate inflates the layout and calls initView. initView binds the views and tints the back
 * icon; only when the launching intent carries extras does it read the GenerateRecord value and
 * start the request. A successful response fills the RecyclerView through
 * ChannelLevelSelectAdapter. A long press opens a dialog whose buttons pass the code and its type
 * to share, and onActivityResult forwards results to the share SDK.
 */
package izx.mwode.ui.activity;

import android.content.Intent;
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
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SpotsCallBack;
import izx.mwode.ui.adapter.ChannelLevelSelectAdapter;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.view.dialog.MultiMediaDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成记录界面
 */
public class GenerateRecordActivity extends BaseActivity {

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
     * Created anew on each successful load and null until then.
     */
    private ChannelLevelSelectAdapter channelManagementAdapter;

    /**
     * Replaced by the "GenerateRecord" extra, which may be null if the key is missing, and handed
     * unchanged to the adapter.
     */
    private String GenerateRecord = "";
    private Bundle bundle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_level_select);
        initView();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title.setText("生成记录");
        title_save.setVisibility(View.GONE);
        // Picks the back icon from the colour name in init_icon. Null or empty gives purple, and
        // any name other than the four known ones gives grey, e.g. "orange" gives grey_0007.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)) {
            if ("red".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.red_0007);
            } else if ("green".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.green_0007);
            } else if ("blue".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.blue_0007);
            } else if ("purple".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.purple_0007);
            } else {
                title_iv_left.setImageResource(R.mipmap.grey_0007);
            }
        } else {
            title_iv_left.setImageResource(R.mipmap.purple_0007);
        }
        // Without extras, initData is never called, so no request is sent and the list stays
        // empty.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            GenerateRecord = bundle.getString("GenerateRecord");
            initData();
        }

    }

    @Override
    protected void initData() {
        //网络获取邀请激活码列表情况
        getInviteChanneList();
    }

    private void getInviteChanneList() {
        // When offline, the method returns without sending a request or showing a message.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETCHANNELINVITECODELIST;
            Map<String, Object> map = new HashMap<>();
            // Both values are read at call time, so a change to tokenkey affects the next load.
            map.put("tokenKey", Constants.ConstantsValue.tokenkey);
            map.put("appKey", App.AppKey);
            OkHttpHelper.getInstance().post(url, map, new SpotsCallBack<InviteChanneList>(this, "正在加载数据...") {
                @Override
                public void onSuccess(Response response, InviteChanneList listResult) {
                    LogHelper.i("devlog", "生成记录->获取成功");
                    // A null or empty result shows the no-data layout instead of the list; a
                    // result of size 0 takes the else branch.
                    if (listResult.getResult() != null && listResult.getResult().size() > 0) {
                        channel_management_no_data.setVisibility(View.GONE);
                        // The layout manager and adapter are only set here, so before a successful
                        // response the RecyclerView has neither.
                        channel_management_rlv.setLayoutManager(new LinearLayoutManager(App.getContext()));
                        channelManagementAdapter = new ChannelLevelSelectAdapter(GenerateRecordActivity.this, listResult.getResult(), GenerateRecord);
                        channel_management_rlv.setAdapter(channelManagementAdapter);
                        channelManagementAdapter.setOnItemOnLongClickListener(new ChannelLevelSelectAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemOnLongClick(String item, String type) {
                                // The adapter supplies the invite code and its type string, which
                                // openDialog receives as code and type.
                                openDialog(item, type);
                            }
                        });
                    } else {
                        channel_management_no_data.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // Only logs the failure; the no-data view is not shown, so the screen stays as
                    // it was.
                    LogHelper.i("devlog", "生成记录->获取失败");
                }
            });
        }
    }

    private void openDialog(final String code, final String type) {
        // Each long press builds a new dialog, and each of its three buttons dismisses it.
        final MultiMediaDialog multiMediaDialog = new MultiMediaDialog(GenerateRecordActivity.this, R.style.MyDialog);
        multiMediaDialog.getWindow().setGravity(Gravity.CENTER);
        multiMediaDialog.show();
        //设置dialog外部点击不可取消
        multiMediaDialog.setCancelable(false);
        multiMediaDialog.setText(code);
        multiMediaDialog.setTextTitle("发送邀请码");
        multiMediaDialog.setExamClickListener(new MultiMediaDialog.ExamClickListenerInterface() {
            @Override
            public void addimage() {
                // addimage shares to WEIXIN and addlink to QQ, and in both cases the dialog closes
                // as soon as the share has started.
                share(SHARE_MEDIA.WEIXIN, code, type);
                multiMediaDialog.dismiss();
            }

            @Override
            public void addlink() {
                share(SHARE_MEDIA.QQ, code, type);
                multiMediaDialog.dismiss();
            }

            @Override
            public void cancel() {
                multiMediaDialog.dismiss();
            }

        });

    }

    /**
     * Passed as the callback of every ShareAction; its three handlers change no state.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享结果的监听回调
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败的监听回调
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消的监听回调
        }
    };

    private void share(SHARE_MEDIA platform, String code, String type) {
        String strType;
        // Only the exact string "saler" gives the seller title; any other type, null included,
        // gets the buyer title.
        if ("saler".equals(type)) {
            strType = Constants.ConstantsValue.user_name + Constants.ConstantsValue.BIND_TITLE_SALER;
        } else {
            strType = Constants.ConstantsValue.user_name + Constants.ConstantsValue.BIND_TITLE_BUY;
        }
        new ShareAction(this).setPlatform(platform)//传入平台
                .setCallback(umShareListener)//回调监听器
                .withTitle(strType)//内容标题
                .withText(Constants.ConstantsValue.BIND_CONTENT)//内容
                .withMedia(new UMImage(this, Constants.ConstantsValue.BIND_IMAGER_URL))//网络url或url指向的图片均可
                .withTargetUrl(Constants.ConstantsValue.BIND + code)//点击后跳转目标网页
                .share();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.title_iv_left})
    public void onclick(View view) {
        // Only the back icon is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.title_iv_left:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the share SDK receive the result of the activity it started for a share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
