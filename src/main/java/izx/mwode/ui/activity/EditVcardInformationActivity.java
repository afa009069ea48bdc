/*
 * Shows the user's business-card fields (name, club/position, WeChat, QQ, summary), lets the user
 * edit them, and posts them to the card-update API. onCreate calls initView, then initData, then
 * inputType, and that order is needed because the later two use views that initView binds.
 * initData fills the views from a card passed in the intent extras. A TextWatcher limits the
 * summary to 500 characters. Saving checks that the name is not empty, sends the current view
 * texts, and closes the screen only when the server reports success.
 */
package izx.mwode.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.UserCardInfo;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SpotsCallBack;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.ScreenUtil;
import izx.mwode.utils.ShowToast;
import izx.mwode.view.DialogWheelView;
import izx.mwode.view.ItemEditClear;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe : 编辑名片信息
 */
public class EditVcardInformationActivity extends BaseActivity {
    /**
     * These fields are package-visible because the generated ViewBinder in this package assigns
     * them directly.
     */
    @Bind(R.id.title_iv_left)
    ImageView title_iv_left;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.title_save)
    TextView title_save;
    @Bind(R.id.edit_vcard_information_name)
    ItemEditClear edit_vcard_information_name;
    @Bind(R.id.edit_vcard_information_club)
    TextView edit_vcard_information_club;
    @Bind(R.id.edit_vcard_information_wx)
    ItemEditClear edit_vcard_information_wx;
    @Bind(R.id.edit_vcard_information_qq)
    ItemEditClear edit_vcard_information_qq;
    @Bind(R.id.edit_vcard_information_introduction)
    EditText edit_vcard_information_introduction;
    @Bind(R.id.edit_vcard_information_num)
    TextView edit_vcard_information_num;

    /**
     * Holds the intent extras; it is null when the activity was started without any.
     */
    private Bundle bundle;
    /**
     * The card passed in under the key "UserCard"; when it is missing, every field stays empty.
     */
    private UserCardInfo.UserCardResult UserCard;
    /**
     * These hold the values loaded from the card, but save reads the views, so edits never flow
     * back into these strings.
     */
    private String UserName="";
    private String Position="";
    private String Weixin="";
    private String QQ="";
    private String Summary="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_vcard_information);
        initView();
        initData();
        inputType();
    }

    @Override
    protected void initView() {
        // Binding must come first, because every line below writes to a bound view.
        ButterKnife.bind(this);
        title.setText("名片信息");
        // A non-empty init_icon picks the matching back icon, and any other value falls back to
        // grey; for example "blue" gives blue_0007 and "orange" gives grey_0007. An empty or null
        // value gives purple.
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
        }else {
            title_iv_left.setImageResource(R.mipmap.purple_0007);
        }
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color)) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // init_color must be a valid colour string.
            title_save.setTextColor(Color.parseColor(Constants.ConstantsValue.init_color));
        }
        // watcher is an instance field, so it already exists here. It is attached before initData
        // sets the summary, so a loaded summary longer than 500 characters is also cut.
        edit_vcard_information_introduction.addTextChangedListener(watcher);
    }

    @Override
    protected void initData() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
                // The cast assumes the extra is a UserCardResult and throws ClassCastException for
                // any other Serializable.
                UserCard = (UserCardInfo.UserCardResult) bundle.getSerializable("UserCard");
                if (UserCard != null) {
                    UserName=UserCard.getTrueName();
                    Position=UserCard.getPosition();
                    Weixin=UserCard.getWeixin();
                    QQ=UserCard.getQQ();
                    Summary =UserCard.getSummary();
                    edit_vcard_information_name.setText(UserName);
                    edit_vcard_information_club.setText(Position);
                    edit_vcard_information_wx.setText(Weixin);
                    edit_vcard_information_qq.setText(QQ);
                    // This setText runs the watcher's length check on the loaded summary.
                    edit_vcard_information_introduction.setText(Summary);
                    /**
                     * 触摸期间禁止父控件拦截事件，抬起或取消时恢复
                     */
                    edit_vcard_information_introduction.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Move events change nothing, so the parent stays blocked from
                            // intercepting until up or cancel.
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                            return false;
                        }
                    });

            }
        }
    }

    /**
     * Sets the keyboard types, and needs the fields bound; the QQ field gets a numeric keyboard.
     */
    private void inputType() {
        edit_vcard_information_wx.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        edit_vcard_information_qq.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    private  TextWatcher watcher = new TextWatcher() {
        // The maximum summary length in characters; the toast text reads this same value.
        private int num =500;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The check reads the field's whole current text instead of the parameters, so a paste
            // that pushes the text over the limit is cut as well.
            Editable editable = edit_vcard_information_introduction.getText();
            int len = editable.length();
            if (len > num) {
                ShowToast.Short("输入的内容不能超过"+num+"字数");
                // The cursor is read before setText because setText replaces the text and its
                // selection.
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串
                String newStr = str.substring(0, num);
                // setText makes onTextChanged run again, but the length is now exactly 500, so it
                // fails len > num and the recursion ends.
                edit_vcard_information_introduction.setText(newStr);
                editable = edit_vcard_information_introduction.getText();

                //新字符串的长度
                int newLen = editable.length();
                //旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                //设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);

            }

        }

        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 修改个人名片信息
     */
    private void updateUserCardInfo() {
        final String url = Constants.API.UPDATEUSERCARDINFO;
        // When there is no network, nothing is sent and the user sees no message.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            Map<String, Object> map = new HashMap();
            // CreatorId comes from the global user_id, not from the card that was passed in.
            map.put("CreatorId", Constants.ConstantsValue.user_id);
            // The values sent are what the views show now, including the club text chosen in the
            // wheel dialog.
            map.put("UserName", edit_vcard_information_name.getText());
            map.put("Position", edit_vcard_information_club.getText());
            map.put("Weixin", edit_vcard_information_wx.getText());
            map.put("QQ", edit_vcard_information_qq.getText());
            map.put("Summary", edit_vcard_information_introduction.getText());
            OkHttpHelper.getInstance().post(url, map, new SpotsCallBack<String>(EditVcardInformationActivity.this, "正在保存...") {
                @Override
                public void onSuccess(Response response, String listResult) {
                    LogHelper.i("appdebug", "修改个人名片信息->获取成功");
                    try {
                        JSONObject resultJson = new JSONObject(listResult);
                        // On Android, getString turns a boolean true into "true", so both a string
                        // and a boolean result pass; a missing key throws and is only printed,
                        // with no toast.
                        if ("true".equals(resultJson.getString("result"))) {
                            ShowToast.Short("名片信息修改成功");
                            // The activity closes only on success; on failure the edits stay on
                            // screen so the user can save again.
                            EditVcardInformationActivity.this.finish();
                        } else {
                            ShowToast.Short("名片信息修改失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // A failed request is only logged and nothing is shown to the user.
                    LogHelper.i("appdebug", "修改个人名片信息->获取失败");
                }
            });
        }
    }

    @OnClick({R.id.title_iv_left, R.id.title_save, R.id.edit_vcard_information_club})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_left:
                // 返回
                finish();
                break;
            case R.id.title_save:
                // 保存
                if (TextUtils.isEmpty(edit_vcard_information_name.getText())) {
                    ShowToast.Short("请输入名称");
                } else {
                    updateUserCardInfo();
                }
                break;
            case R.id.edit_vcard_information_club:
                // A new dialog is built on each tap and anchored to the bottom of the window.
                final DialogWheelView dialogWheelView = new DialogWheelView(EditVcardInformationActivity.this, R.style.MyDialog);
                dialogWheelView.getWindow().setGravity(Gravity.BOTTOM);
                dialogWheelView.show();
                android.view.WindowManager.LayoutParams lp = dialogWheelView.getWindow().getAttributes();
                // The width is set after show() to the screen width from ScreenUtil so the dialog
                // spans the screen.
                lp.width = ScreenUtil.getInstance(App.getContext()).getWidth(); // 设置宽度
                dialogWheelView.getWindow().setAttributes(lp);
                dialogWheelView.setClickListener(new DialogWheelView.ClickListenerInterface() {
                    @Override
                    public void determine() {
                        // Confirming copies the wheel's text into the club field; cancelling
                        // closes the dialog and leaves the field unchanged.
                        edit_vcard_information_club.setText(dialogWheelView.getText());
                        dialogWheelView.dismiss();
                    }

                    @Override
                    public void cancel() {
                        dialogWheelView.dismiss();
                    }
                });

                break;
            default:
                break;
        }
    }
}
