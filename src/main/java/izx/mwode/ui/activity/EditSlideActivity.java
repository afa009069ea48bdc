/*
 * Lets a user replace up to three slide images and save them to the server. onCreate binds the
 * views, styles the title bar from Constants and posts the token to load the current slides, which
 * fill the three tiles and the imgArr list. Tapping a tile records its index in positions and
 * opens a picker dialog. The camera or gallery result goes to cropping, the cropped file is
 * uploaded on a background task, and the returned URL is shown in that tile and written into
 * imgArr at that index. Save posts imgArr as a JSON array and closes the screen when the server
 * reports success.
 */
package izx.mwode.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kevin.crop.UCrop;
import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.FindKnow;
import izx.mwode.bean.UserCardInfo;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.http.SpotsCallBack;
import izx.mwode.ui.adapter.EditSlideAdapter;
import izx.mwode.utils.Constants;
import izx.mwode.utils.ImageUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.PhotoAlbumUtils;
import izx.mwode.utils.ScreenUtil;
import izx.mwode.utils.ShowToast;
import izx.mwode.utils.UploadUtil;
import izx.mwode.utils.glideutil.GlideImage;
import izx.mwode.view.dialog.HeaderDiaLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑顶部幻灯图片
 */

public class EditSlideActivity extends BaseActivity {

    /**
     * The nine views are filled in by the view binder in initView: the three ImageViews show the
     * slides, and the three LinearLayouts are the tap targets for tiles 0, 1 and 2.
     */
    @Bind(R.id.title_iv_left)
    ImageView title_iv_left;
    @Bind(R.id.edit_slide_imgurl1)
    ImageView edit_slide_imgurl1;
    @Bind(R.id.edit_slide_imgurl2)
    ImageView edit_slide_imgurl2;
    @Bind(R.id.edit_slide_imgurl3)
    ImageView edit_slide_imgurl3;
    @Bind(R.id.edit_slide_ll1)
    LinearLayout edit_slide_ll1;
    @Bind(R.id.edit_slide_ll2)
    LinearLayout edit_slide_ll2;
    @Bind(R.id.edit_slide_ll3)
    LinearLayout edit_slide_ll3;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.title_save)
    TextView title_save;

    private EditSlideAdapter editSlideAdapter;
    /**
     * Holds the slides as last loaded from the server; a load replaces the list rather than
     * merging into it, and the list is only read while the tiles and imgArr are filled.
     */
    private List<FindKnow.SlideShowResult> SlideShow = new ArrayList<>();
    /**
     * Slide URLs in tile order, so index 0 to 2 matches positions. It is filled from the server,
     * and an upload at a tile past its end grows it with empty entries up to that tile.
     */
    private List<String>imgArr = new ArrayList<>();

    private Bitmap bitMap;
    /**
     * Tile index, 0 to 2, that the next upload result is written to; onclick sets it before the
     * picker opens, and onPostExecute reads it after the crop and upload round trip.
     */
    private int positions = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_slide);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        title.setText("顶部幻灯编辑");

        // The back icon follows the init_icon name: red, green, blue or purple each pick their own
        // icon, any other non-empty name picks grey, and an empty or null name picks purple.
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

        // init_color must be a string that Color.parseColor accepts, such as #RRGGBB, or that call
        // throws; when it is empty the save label keeps its existing color.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color)) {
            title_save.setTextColor(Color.parseColor(Constants.ConstantsValue.init_color));
        }

        ImageUtils.AspectRatio16_9_RelativeLayout(edit_slide_imgurl1);
        ImageUtils.AspectRatio16_9_RelativeLayout(edit_slide_imgurl2);
        ImageUtils.AspectRatio16_9_RelativeLayout(edit_slide_imgurl3);
        ImageUtils.AspectRatio16_9_RelativeLayout(edit_slide_ll1);
        ImageUtils.AspectRatio16_9_RelativeLayout(edit_slide_ll2);
        ImageUtils.AspectRatio16_9_RelativeLayout(edit_slide_ll3);
    }

    @Override
    protected void initData() {
        getUserCard();
    }

    /**
     * Does nothing, and shows no message, when there is no network. On success with a non-empty
     * slide list, slides 0 to 2 load into tiles 1 to 3, skipping empty URLs so that tile keeps its
     * current image. Each slide's URL, empty ones included, is appended to imgArr so that index i
     * there matches slide i.
     */
    private void getUserCard() {

        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.FINDMYCARD;
            Map<String, Object> map = new HashMap<>();
            map.put("tokenKey", Constants.ConstantsValue.tokenkey);

            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<UserCardInfo>(

                    App.getContext()) {
                @Override
                public void onSuccess(Response response, UserCardInfo listResult) {
                    LogHelper.i("devlog", "用户个人名片信息->获取成功");
                    if (listResult.getUserCard().getSlideShow() !=null &&
                            listResult.getUserCard().getSlideShow().size() >0){
                        SlideShow = listResult.getUserCard().getSlideShow();
                        if (SlideShow.size()>0&&!TextUtils.isEmpty(SlideShow.get(0).getImageUrl())){
                            GlideImage.setImage(EditSlideActivity.this,SlideShow.get(0).getImageUrl(),edit_slide_imgurl1);
                        }
                        if (SlideShow.size()>1&&!TextUtils.isEmpty(SlideShow.get(1).getImageUrl())){
                            GlideImage.setImage(EditSlideActivity.this,SlideShow.get(1).getImageUrl(),edit_slide_imgurl2);
                        }
                        if (SlideShow.size()>2&&!TextUtils.isEmpty(SlideShow.get(2).getImageUrl())){
                            GlideImage.setImage(EditSlideActivity.this,SlideShow.get(2).getImageUrl(),edit_slide_imgurl3);
                        }
                        // This appends rather than replaces, so imgArr is expected to be empty
                        // here; initData runs it once per onCreate. With 4 slides imgArr gets 4
                        // entries, one more than there are tiles, and all of them are saved.
                        for (int i = 0; i < SlideShow.size(); i++) {
                            imgArr.add(SlideShow.get(i).getImageUrl());
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("devlog", "用户个人名片信息->获取失败");
                }
            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.title_iv_left, R.id.title_save, R.id.edit_slide_ll1, R.id.edit_slide_ll2, R.id.edit_slide_ll3})
    public void onclick(View v) {
        // Each tile tap sets positions before the dialog opens, so the upload that follows lands
        // in that tile; the back icon closes the screen without saving.
        switch (v.getId()) {
            case R.id.edit_slide_ll1:
                positions = 0;
                OpenHeaderDiaLog();
                break;
            case R.id.edit_slide_ll2:
                positions = 1;
                OpenHeaderDiaLog();
                break;

            case R.id.edit_slide_ll3:
                positions = 2;
                OpenHeaderDiaLog();
                break;

            case R.id.title_iv_left:
                EditSlideActivity.this.finish();
                break;

            // Gson turns imgArr into JSON array text, e.g. the list a, empty, c becomes
            // ["a","","c"]; that text is logged and then sent.
            case R.id.title_save:
                LogHelper.i("imgArr",""+imgArr);
                Gson gson = new Gson();
                String str = gson.toJson(imgArr);
                LogHelper.i("str",str);
                updateUserCardImgArr(gson.toJson(imgArr));
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the two request codes handled here start the gallery or the camera after a grant; a
        // denial does nothing, and other codes go to the base class.
        switch (requestCode) {

            case 101:   //相册权限
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoAlbumUtils.pickFromGallery(EditSlideActivity.this);
                }
                break;

            case 102:   //相机权限
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoAlbumUtils.takePhoto(EditSlideActivity.this);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker, camera or crop falls through to the
        // base class, which is called for every result.
        if (resultCode == Activity.RESULT_OK) {
            final Uri resultUri;
            File temp;

            switch (requestCode) {

                // A gallery pick carries its image Uri in data, while the camera result is read
                // from the file at PhotoAlbumUtils.mTempPhotoPath. Both are sent on to cropping,
                // whose result comes back as UCrop.REQUEST_CROP.
                case 0:
                    PhotoAlbumUtils.startCropActivity(EditSlideActivity.this, data.getData());   //用户点击了从相册获取
                    break;

                case 1:
                    temp = new File(PhotoAlbumUtils.mTempPhotoPath);
                    PhotoAlbumUtils.startCropActivity(EditSlideActivity.this, Uri.fromFile(temp));   //用户点击了从照相机获取
                    break;

                // A non-null crop output only confirms that the crop produced a result; the upload
                // reads the file at PhotoAlbumUtils.path, not resultUri.
                case UCrop.REQUEST_CROP:   //裁剪完成
                    resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        uploadImage(PhotoAlbumUtils.path);
                    } else {
                        ShowToast.Short("无法剪切选择图片- -、");
                    }
                    break;
                case UCrop.RESULT_ERROR:   //裁剪出错
                    PhotoAlbumUtils.handleCropError(data);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private void OpenHeaderDiaLog() {
        PhotoAlbumUtils.create();
        final HeaderDiaLog headerDiaLog = new HeaderDiaLog(EditSlideActivity.this, R.style.MyDialog);
        headerDiaLog.getWindow().setGravity(Gravity.BOTTOM);
        headerDiaLog.show();
        // The width is set on the window after show(), so the bottom-anchored dialog spans the
        // screen width that ScreenUtil reports.
        WindowManager.LayoutParams lp = headerDiaLog.getWindow().getAttributes();
        lp.width = ScreenUtil.getInstance(App.getContext()).getWidth();
        headerDiaLog.getWindow().setAttributes(lp);
        headerDiaLog.setClickListener(new HeaderDiaLog.ClickListenerInterface() {
            @Override
            public void takePhoto() {
                PhotoAlbumUtils.takePhoto(EditSlideActivity.this);
                headerDiaLog.dismiss();
            }

            @Override
            public void fromAlbum() {
                PhotoAlbumUtils.pickFromGallery(EditSlideActivity.this);
                headerDiaLog.dismiss();
            }

            @Override
            public void cancel() {
                headerDiaLog.dismiss();
            }
        });
    }

    /**
     * Null or empty paths are ignored; otherwise each upload gets a new task, because an AsyncTask
     * instance can execute only once.
     */
    private void uploadImage(final String url) {
        if (url != null && url.length() > 0) {
            UploadFileTasks uploadFileTask = new UploadFileTasks(EditSlideActivity.this);
            uploadFileTask.execute(url);
        }
    }


    /**
     * Does nothing when offline. To count as saved, the server reply must be a JSON object whose
     * result field reads as true, and then the screen closes. Any other value shows a failure
     * toast and keeps the screen open, and a reply that cannot be parsed is only printed.
     */
    private void updateUserCardImgArr(String strArr){

        if (NetWorkUtil.isNetWorkConnected(App.getContext())){

            String url = Constants.API.UPDATEUSERCARDIMGARR;

            Map<String,Object> map = new HashMap<>();

            // PreviewImageUrlArr is the JSON array text built in onclick, sent as a single string
            // value next to CreatorId.
            map.put("CreatorId",Constants.ConstantsValue.user_id);
            map.put("PreviewImageUrlArr",strArr);

            OkHttpHelper.getInstance().post(url, map, new SpotsCallBack<String>(

                    EditSlideActivity.this,"正在保存...") {
                @Override
                public void onSuccess(Response response, String listResult) {

                    LogHelper.i("devlog","修改轮播图->获取成功"+listResult);

                    try {
                        JSONObject jb = new JSONObject(listResult);
                        if ("true".equals(jb.getString("result"))){

                            ShowToast.Short("保存成功");
                            EditSlideActivity.this.finish();
                        }else{

                            ShowToast.Short("保存失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("devlog","修改轮播图->获取失败");
                }
            });
        }
    }


    /**
     * 上传图片
     */
    class UploadFileTasks extends AsyncTask<String, Void, String> {

        private Activity context = null;

        public UploadFileTasks(Activity ctx) {
            this.context = ctx;
        }

        @Override
        protected void onPreExecute() {

        }

        /**
         * Runs off the main thread: uploads the file at the given path to Constants.API.UPLOAD and
         * returns the server's reply text for onPostExecute.
         */
        @Override
        protected String doInBackground(String... params) {

            File file = new File(params[0]);
            return UploadUtil.uploadFile(file, Constants.API.UPLOAD);
        }

        /**
         * Runs on the main thread. The reply must hold a JSON object between its first [ and its
         * first ]. A null reply, a reply with no [, or one whose ] is missing or comes before [
         * (indexOf gives -1) returns without any change. For example {"data":[{"url":"u"}]} yields
         * {"url":"u"}, so url is u.
         */
        @Override
        protected void onPostExecute(String result) {
            if (result == null || result.indexOf("[") < 0 || result.indexOf("]") < result.indexOf("[")) {
                return;
            }
            String str = result.substring(result.indexOf("[") + 1, result.indexOf("]"));
            try {
                JSONObject jsonObject = new JSONObject(str);
                LogHelper.i("positions",""+positions);

                String url = jsonObject.getString("url");
                if (positions == 0) {
                    GlideImage.display(EditSlideActivity.this, edit_slide_imgurl1, url);
                } else if (positions == 1) {
                    GlideImage.display(EditSlideActivity.this, edit_slide_imgurl2, url);
                } else if (positions == 2) {
                    GlideImage.display(EditSlideActivity.this, edit_slide_imgurl3, url);
                }


                // The URL is stored at its tile; tiles before it without a slide get empty entries.
                while (imgArr.size() <= positions){
                    imgArr.add("");
                }
                // For example, with imgArr empty and positions 2, the loop adds three empty
                // entries and this line sets index 2, giving ["","",url].
                imgArr.set(positions,jsonObject.getString("url"));

            } catch (JSONException e) {
                // A reply without a url string leaves both the tile and imgArr unchanged, because
                // url is read before either is touched; the error is only printed.
                e.printStackTrace();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        /**
         * Never called, since doInBackground publishes no progress.
         */
        @Override
        protected void onProgressUpdate(Void... values) {
        }

    }
}
