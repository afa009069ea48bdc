/*
 * Lets the user change their nickname and contact details (WeChat, QQ, email) and posts the
 * changes to the server. Values passed in the launching intent's extras fill the fields, and the
 * title bar is tinted from shared theme constants. When Save is tapped, the input is checked, then
 * saveUser sends a form post tagged with the global user id. If the response reports success, a
 * toast is shown and the screen closes. onCreate must run initView, which binds the views, before
 * inputType touches them.
 */
package izx.mwode.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.UserInitData;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SpotsCallBack;
import izx.mwode.utils.CheckInputUtil;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.ShowToast;
import izx.mwode.view.ItemEditClear;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserEditActivity extends BaseActivity {

    @Bind(R.id.title_iv_left)
    ImageView title_iv_left;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.title_save)
    TextView title_save;
    @Bind(R.id.user_edit_phone)
    TextView user_edit_phone;
    @Bind(R.id.user_edit_nickname)
    ItemEditClear user_edit_nickname;
    @Bind(R.id.user_edit_wx)
    ItemEditClear user_edit_wx;
    @Bind(R.id.user_edit_qq)
    ItemEditClear user_edit_qq;
    @Bind(R.id.user_edit_eamil)
    ItemEditClear user_edit_eamil;


    /**
     * These start as empty strings, but Bundle.getString returns null for a missing key, so after
     * initView they can hold null.
     */
    private String Mobile = "";
    private String NickName = "";
    /**
     * Deserialized from the "ExtendsPrototypes" extra. It stays null when that extra is absent,
     * and initData guards against that.
     */
    private UserInitData.ExtendsPrototypesData ExtendsPrototypes;
    private Bundle bundle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_edit);
        initView();
        // This runs after initView because it needs the bound edit views; calling it earlier would
        // hit null fields.
        inputType();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title.setText("个人信息");
        // The theme name picks a back-icon colour. An empty value gives purple, a name outside the
        // four listed (for example "orange") gives grey, and "blue" gives the blue icon.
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
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color)) {
            // The colour string must be in a format Color.parseColor accepts, such as "#RRGGBB";
            // any other text makes it throw and onCreate fails.
            title_save.setTextColor(Color.parseColor(Constants.ConstantsValue.init_color));
        }
        bundle = getIntent().getExtras();
        // Without extras, initData is never called, so every field keeps whatever the layout
        // shows.
        if (bundle != null) {
            Mobile = bundle.getString("Mobile");
            NickName = bundle.getString("NickName");
            ExtendsPrototypes = (UserInitData.ExtendsPrototypesData) bundle.getSerializable("ExtendsPrototypes");
            initData();
        }
    }

    @Override
    protected void initData() {
        user_edit_phone.setText(Mobile);
        user_edit_nickname.setText(NickName);
        // Empty contact values are skipped, so a missing QQ number leaves that field as it is
        // instead of setting it to an empty string.
        if (ExtendsPrototypes != null) {
            if (!TextUtils.isEmpty(ExtendsPrototypes.getWeixin())) {
                user_edit_wx.setText(ExtendsPrototypes.getWeixin());
            }
            if (!TextUtils.isEmpty(ExtendsPrototypes.getQQ())) {
                user_edit_qq.setText(ExtendsPrototypes.getQQ());
            }
            if (!TextUtils.isEmpty(ExtendsPrototypes.getEmail())) {
                user_edit_eamil.setText(ExtendsPrototypes.getEmail());
            }
        }
    }

    private void inputType() {
        // QQ is limited to numeric input; the WeChat and email fields get the email-address
        // variation flag.
        user_edit_wx.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        user_edit_qq.setInputType(InputType.TYPE_CLASS_NUMBER);
        user_edit_eamil.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    /**
     * Handles taps from both bound controls. Back closes the screen; Save validates the fields
     * before anything is sent.
     */
    @OnClick({R.id.title_iv_left, R.id.title_save})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_iv_left:
                finish();
                break;
            case R.id.title_save:
                // The checks run in order. The nickname is required, then at least one of WeChat,
                // QQ or email must be filled. For example, nickname "a", WeChat empty, QQ "123"
                // and email empty passes, and saveUser("a", "", "123", "") is called.
                if (TextUtils.isEmpty(user_edit_nickname.getText())) {
                    ShowToast.Short("请输入昵称");
                } else if (TextUtils.isEmpty(user_edit_wx.getText()) && TextUtils.isEmpty(user_edit_qq.getText()) && TextUtils.isEmpty(user_edit_eamil.getText())) {
                    ShowToast.Short("亲，微信、QQ、邮箱至少输入一项哦");
                } else {
                    String eamil = "";
                    // A non-empty email must pass CheckInputUtil.checkEmail. If it fails, the
                    // break leaves the switch and no request is sent.
                    if (!TextUtils.isEmpty(user_edit_eamil.getText())) {
                        if (CheckInputUtil.checkEmail(user_edit_eamil.getText())) {
                            eamil = user_edit_eamil.getText();
                        } else {
                            break;
                        }
                    }
                    saveUser(user_edit_nickname.getText(), user_edit_wx.getText(), user_edit_qq.getText(), eamil);
                }
                break;
        }
    }

    /**
     * Sends the update only when NetWorkUtil reports a connection; otherwise the method returns
     * with no request and no message.
     */
    private void saveUser(final String NickName, final String Weixin, final String QQ, final String Email) {
        LogHelper.i("xiaosu", Constants.ConstantsValue.user_id);
        LogHelper.i("xiaosu", NickName);
        LogHelper.i("xiaosu", Weixin);
        LogHelper.i("xiaosu", QQ);
        LogHelper.i("xiaosu", Email);
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.UPDATEUSERINFO;
            Map<String, Object> map = new HashMap<>();
            // The record to update is chosen by the global user id, not by anything on this
            // screen, so the id must already be set before the screen is used.
            map.put("Id", Constants.ConstantsValue.user_id);
            map.put("NickName", NickName);
            map.put("Weixin", Weixin);
            map.put("QQ", QQ);
            map.put("Email", Email);
            // SpotsCallBack is given this activity and the "正在修改..." (updating) message, and it
            // delivers the raw body as a String to onSuccess.
            OkHttpHelper.getInstance().post(url, map, new SpotsCallBack<String>(this, "正在修改...") {

                @Override
                public void onSuccess(Response response, String listResult) {
                    LogHelper.i("xiaosu", "修改个人信息->成功" + listResult);
                    try {
                        JSONObject jsonObject = new JSONObject(listResult);
                        // Success means the "result" field reads "true". org.json's getString also
                        // turns a boolean true into "true". A missing field throws a
                        // JSONException, which is only printed, so the screen stays open.
                        if ("true".equals(jsonObject.getString("result"))) {
                            ShowToast.Short("个人信息修改成功");
                            finish();
                        } else {
                            ShowToast.Short("个人信息修改失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("xiaosu", "修改个人信息->失败");
                }
            });
        }
    }

}
