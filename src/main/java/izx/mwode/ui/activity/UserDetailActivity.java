/*
 * Profile screen that shows the signed-in user's avatar and nickname and lets them edit the
 * profile, log out or change the avatar. Each time the screen resumes with a non-empty token, it
 * fetches the profile and mirrors the avatar and name into both preferences and the static
 * Constants.ConstantsValue fields. Changing the avatar runs in steps: dialog, then camera or
 * gallery, then onActivityResult, then crop, then uploadImage. UploadFileTasks uploads the file in
 * the background, and updateUserCardAvatar saves the returned URL. The fetched Mobile, NickName
 * and ExtendsPrototypes are kept in fields so the edit button can hand them to UserEditActivity.
 */
package izx.mwode.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kevin.crop.UCrop;
import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.UserInit;
import izx.mwode.bean.UserInitData;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.http.SpotsCallBack;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.PerferenceUtil;
import izx.mwode.utils.PhotoAlbumUtils;
import izx.mwode.utils.ScreenUtil;
import izx.mwode.utils.ShowToast;
import izx.mwode.utils.UploadUtil;
import izx.mwode.utils.glideutil.GlideImage;
import izx.mwode.view.CustomLinearView;
import izx.mwode.view.dialog.HeaderDiaLog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息详情
 */
public class UserDetailActivity extends BaseActivity {
    /**
     * Views injected by ButterKnife in initView; they stay null until ButterKnife.bind runs, so
     * nothing may touch them earlier.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_toolbar)
    TextView tv_toolbar;
    @Bind(R.id.user_detail_useredit)
    CustomLinearView user_detail_useredit;
    @Bind(R.id.user_detail_ll_head)
    LinearLayout user_detail_ll_head;
    @Bind(R.id.user_detail_my_head)
    ImageView user_detail_my_head;
    @Bind(R.id.user_detail_bt_login_out)
    Button user_detail_bt_login_out;
    @Bind(R.id.user_detail_nickname)
    CustomLinearView user_detail_nickname;
    @Bind(R.id.user_detail_userphone)
    CustomLinearView user_detail_userphone;
    /**
     * Empty until a profile fetch succeeds, so tapping edit before then passes empty strings and a
     * null ExtendsPrototypes to the edit screen.
     */
    private String Mobile="";
    private String NickName="";
    private UserInitData.ExtendsPrototypesData ExtendsPrototypes;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        // initView binds views, so it must run after setContentView has inflated the layout.
        initView();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tv_toolbar.setText("个人信息设置");
        setSupportActionBar(toolbar);
        // Picks the back icon from the theme colour name: an empty or null value gives purple,
        // while an unknown non-empty value such as "orange" falls through to grey.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)) {
            if ("red".equals(Constants.ConstantsValue.init_icon)) {
                toolbar.setNavigationIcon(R.mipmap.red_0007);//返回键
            } else if ("green".equals(Constants.ConstantsValue.init_icon)) {
                toolbar.setNavigationIcon(R.mipmap.green_0007);//返回键
            } else if ("blue".equals(Constants.ConstantsValue.init_icon)) {
                toolbar.setNavigationIcon(R.mipmap.blue_0007);//返回键
            } else if ("purple".equals(Constants.ConstantsValue.init_icon)) {
                toolbar.setNavigationIcon(R.mipmap.purple_0007);//返回键
            }else {
                toolbar.setNavigationIcon(R.mipmap.grey_0007);//返回键
            }
        } else {
            toolbar.setNavigationIcon(R.mipmap.purple_0007);//返回键
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returning from the edit screen, so changes made there
        // are re-fetched and shown. The logout button is visible only while a token exists.
        if(!TextUtils.isEmpty(Constants.ConstantsValue.tokenkey)){
            getWxUserInit();
            user_detail_bt_login_out.setVisibility(View.VISIBLE);
        }else {
            user_detail_bt_login_out.setVisibility(View.GONE);
        }
    }
    private void getWxUserInit()
    {
        // With no network the request is skipped silently and the screen keeps whatever it showed
        // before.
        if(NetWorkUtil.isNetWorkConnected(App.getContext())){
            String url = Constants.API.GETUSERINFO;
            final Map<String, Object> map = new HashMap<>();
            map.put("tokenKey", Constants.ConstantsValue.tokenkey);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<UserInit>(App.getContext()) {
                @Override
                public void onSuccess(Response response, UserInit listResult) {
                    LogHelper.i("devlog", "获取成功");
                    // A null result leaves every field, view and stored value unchanged.
                    if(listResult.getResult()!=null){
                        // The avatar is replaced only when the server sends a non-empty one;
                        // otherwise the old image and stored user_head stay.
                        if(!TextUtils.isEmpty(listResult.getResult().getAvatar())){
                            GlideImage.setImageCrop(UserDetailActivity.this,listResult.getResult().getAvatar(),user_detail_my_head);
                            // Writes the value to preferences and then reads it back into
                            // Constants, so the persisted copy and the in-memory copy match.
                            PerferenceUtil.getInstance(App.getContext()).putString("user_head", listResult.getResult().getAvatar());
                            Constants.ConstantsValue.user_head = PerferenceUtil.getInstance(App.getContext()).getString("user_head", "");
                        }
                        Mobile=listResult.getResult().getMobile();
                        NickName=listResult.getResult().getNickName();
                        ExtendsPrototypes=listResult.getResult().getExtendsPrototypes();
                        // The nickname is stored and shown without an emptiness check, unlike the
                        // avatar.
                        user_detail_useredit.setText(NickName);

                        PerferenceUtil.getInstance(App.getContext()).putString("user_name", NickName);
                        Constants.ConstantsValue.user_name = PerferenceUtil.getInstance(App.getContext()).getString("user_name", "");
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // Failures are only logged; the UI is not changed and no message is shown.
                    LogHelper.i("devlog", "获取失败");
                }
            });
        }
    }
    private void LoginOut()
    {
        if(NetWorkUtil.isNetWorkConnected(App.getContext())){
            String url = Constants.API.LOGOUT;
            final Map<String, Object> map = new HashMap<>();
            map.put("tokenKey", Constants.ConstantsValue.tokenkey);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<String>(App.getContext()) {
                @Override
                public void onSuccess(Response response, String listResult) {
                    LogHelper.i("devlog", "获取成功"+listResult);
                    // Only after the server confirms logout are user_id and tokenkey cleared, in
                    // preferences and in memory. MainActivity is then opened with isSuccess 0. On
                    // error or when offline the user stays signed in.
                    PerferenceUtil.getInstance(App.getContext()).putString("user_id", "");
                    Constants.ConstantsValue.user_id = PerferenceUtil.getInstance(App.getContext()).getString("user_id", "");
                    PerferenceUtil.getInstance(App.getContext()).putString("tokenkey", "");
                    Constants.ConstantsValue.tokenkey = PerferenceUtil.getInstance(App.getContext()).getString("tokenkey", "");
                    Intent intent = new Intent(UserDetailActivity.this, MainActivity.class);
                    intent.putExtra("isSuccess",0);
                    startActivity(intent);
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("devlog", "获取失败");
                }
            });
        }
    }
    /**
     * Sends the current user_id and the uploaded image URL to the server. SpotsCallBack shows the
     * given progress text while the request is pending.
     */
    private void updateUserCardAvatar(final String Avatar)
    {
        if(NetWorkUtil.isNetWorkConnected(App.getContext())){
            String url = Constants.API.UPDATEUUSERINFOAVATAR;
            final Map<String, Object> map = new HashMap<>();
            map.put("Id", Constants.ConstantsValue.user_id);
            map.put("Avatar", Avatar);
            OkHttpHelper.getInstance().post(url, map, new SpotsCallBack<String>(UserDetailActivity.this,"正在上传头像...") {
                @Override
                public void onSuccess(Response response, String listResult) {
                    LogHelper.i("devlog", "修改头像->获取成功"+listResult);
                    JSONObject object=null;
                    try {
                        // The body must be JSON whose "result" string is exactly "true" for
                        // success. A parse error or a missing key is caught and printed, so the
                        // user sees no toast in that case.
                        object = new JSONObject(listResult);
                        String result = object.getString("result");
                        if("true".equals(result)){
                            ShowToast.Short("头像修改成功");
                            GlideImage.setImageCrop(UserDetailActivity.this,Avatar,user_detail_my_head);
                            PerferenceUtil.getInstance(App.getContext()).putString("user_head", Avatar);
                            Constants.ConstantsValue.user_head = PerferenceUtil.getInstance(App.getContext()).getString("user_head", "");
                        }else {
                            ShowToast.Short("头像修改失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("devlog", "修改头像->获取失败");
                }
            });
        }
    }

    /*-------------上传头像--------------*/

    private void uploadImage(String url){

        // A null or empty path means there is nothing to upload, so no task is started.
        if(url!=null && url.length()>0){
            UploadFileTasks uploadFileTask = new UploadFileTasks(UserDetailActivity.this);
            uploadFileTask.execute(url);
        }

    }

    /**
     * Marked for API level M because OpenHeaderDiaLog carries the same requirement.
     */
    @OnClick({R.id.user_detail_useredit,R.id.user_detail_ll_head,R.id.user_detail_bt_login_out})
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.user_detail_bt_login_out:
                LoginOut();
                break;
            case R.id.user_detail_ll_head:
                OpenHeaderDiaLog();
                break;
            case R.id.user_detail_useredit:
                // Passes the values from the last successful fetch to the edit screen.
                Bundle bundle = new Bundle();
                bundle.putString("Mobile",Mobile);
                bundle.putString("NickName",NickName);
                bundle.putSerializable("ExtendsPrototypes", ExtendsPrototypes);
                ActivityUtils.startActivity(UserDetailActivity.this, UserEditActivity.class, bundle, false);
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first entry of grantResults is checked. A denial, or an empty array from an
        // interrupted request, does nothing.
        switch (requestCode) {
            case 101: //获取本地图片权限申请结果
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoAlbumUtils.pickFromGallery(UserDetailActivity.this);
                }
                break;
            case 102: //拍摄权限申请结果
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoAlbumUtils.takePhoto(UserDetailActivity.this);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
                break;
        }
    }
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored for every request code, but they still reach
        // super below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // Code 0 takes the picked image's URI from the returned intent.
                    PhotoAlbumUtils.startCutPictureAty(UserDetailActivity.this,data.getData());
                    break;
                case 1:
                    Uri uri;
                    // Code 1 has no URI in the intent, so it reads the file at
                    // PhotoAlbumUtils.mTempPhotoPath and wraps it as a file URI.
                    File temp=new File(PhotoAlbumUtils.mTempPhotoPath);
                    uri=Uri.fromFile(temp);
                    PhotoAlbumUtils.startCutPictureAty(UserDetailActivity.this,uri);
                    break;
                case UCrop.REQUEST_CROP: //UCrop裁剪之后的回调

                    // The crop output URI is only checked for null; the upload itself reads the
                    // file at PhotoAlbumUtils.path.
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null){
                        uploadImage(PhotoAlbumUtils.path);
                    }else{
                        ShowToast.Short("无法剪切选择图片- -、");
                    }
                    break;
                case UCrop.RESULT_ERROR: //UCrop裁剪错误之后的回调
                    PhotoAlbumUtils.handleCropError(data);
                    break;
                default:
                    break;
            }
        }
        // Called for every result so that the base class and any fragments also receive it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 打开对话框
     */

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void OpenHeaderDiaLog() {
        PhotoAlbumUtils.create();
        // The dialog sits at the bottom, and its width is set to the full screen width after show.
        // Each choice dismisses the dialog after starting its action.
        final HeaderDiaLog headerDiaLog = new HeaderDiaLog(this, R.style.MyDialog);
        headerDiaLog.getWindow().setGravity(Gravity.BOTTOM);
        headerDiaLog.show();
        WindowManager.LayoutParams lp = headerDiaLog.getWindow().getAttributes();
        lp.width = ScreenUtil.getInstance(App.getContext()).getWidth();
        headerDiaLog.getWindow().setAttributes(lp);
        headerDiaLog.setClickListener(new HeaderDiaLog.ClickListenerInterface() {
            @Override
            public void takePhoto() {
                PhotoAlbumUtils.takePhoto(UserDetailActivity.this);
                headerDiaLog.dismiss();
            }

            @Override
            public void fromAlbum() {
                PhotoAlbumUtils.pickFromGallery(UserDetailActivity.this);
                headerDiaLog.dismiss();
            }

            @Override
            public void cancel() {
                headerDiaLog.dismiss();
            }
        });
    }

    /**
     * An inner, non-static class, so onPostExecute can call updateUserCardAvatar on the enclosing
     * activity.
     */
    class  UploadFileTasks extends AsyncTask<String, Void, String> {

        /** The context. */
        private Activity context = null;

        /**
         * Instantiates a new upload file tasks.
         *
         * @param ctx
         *            the context
         */
        public UploadFileTasks(Activity ctx) {
            this.context = ctx;
        }

        @Override
        protected void onPostExecute(String result) {
            // Requires a '[' followed later by a ']'; otherwise the response is ignored with no
            // message. For example, {"data":[{"url":"u"}]} yields the text between them,
            // {"url":"u"}.
            if (result == null || result.indexOf("[") < 0 || result.indexOf("]") < result.indexOf("[")) {
                return;
            }
            String json=result.substring(result.indexOf("[")+1,result.indexOf("]"));
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(json);
                // The "url" of that element becomes the new avatar address. A JSON error there
                // stops the flow with only a printed stack trace.
                updateUserCardAvatar(jsonObject.getString("url"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a worker thread. params[0] is the path passed to uploadImage, and the raw
            // server reply goes to onPostExecute on the UI thread.
            File file = new File(params[0]);
            // result来自服务器的返回值
            String result = UploadUtil.uploadFile(file, Constants.API.UPLOAD);
            return result;
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }

}
