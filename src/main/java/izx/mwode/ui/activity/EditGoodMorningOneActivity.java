/*
 * Runs the first step of composing a good-morning post. It shows a random image fetched from the
 * server and lets the user replace it with a cropped photo that is uploaded, or change the QR code
 * by picking a gallery picture. It then passes the chosen image URL and the typed text to
 * EditGoodMorningTwoActivity. The type field records which button started a picker, so
 * onActivityResult can route the result: "Update" goes through cropping and an AsyncTask upload
 * that sets imageUrl, while "ImageCode" is scanned on a worker thread and handed through mHandler
 * to getQrCode. The QR code URL is shared with the rest of the app through
 * Constants.ConstantsValue.qr_code and a saved preference.
 */
package izx.mwode.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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

import com.kevin.crop.UCrop;
import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.GoodMorningList;
import izx.mwode.bean.UserInit;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.ImageUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.PerferenceUtil;
import izx.mwode.utils.PhotoAlbumUtils;
import izx.mwode.utils.ScreenUtil;
import izx.mwode.utils.ShowToast;
import izx.mwode.utils.UploadUtil;
import izx.mwode.utils.glideutil.GlideImage;
import izx.mwode.utils.qrcode.QRCodeUtils;
import izx.mwode.view.dialog.HeaderDiaLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditGoodMorningOneActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_toolbar)
    TextView tv_toolbar;
    @Bind(R.id.edit_good_morning_one_ivImage)
    ImageView edit_good_morning_one_ivImage;
    @Bind(R.id.edit_good_morning_one_ivRefresh)
    ImageView edit_good_morning_one_ivRefresh;
    @Bind(R.id.edit_good_morning_one_ivUpdate)
    ImageView edit_good_morning_one_ivUpdate;
    @Bind(R.id.edit_good_morning_one_ivImageCode)
    ImageView edit_good_morning_one_ivImageCode;
    @Bind(R.id.edit_good_morning_one_etContent)
    EditText edit_good_morning_one_etContent;
    @Bind(R.id.edit_good_morning_one_btnNext)
    TextView edit_good_morning_one_btnNext;

    /**
     * Set to "Update" or "ImageCode" just before a picker starts and empty until then, so a
     * gallery result arriving while it holds neither value does nothing.
     */
    private String type = "";
    private List<String> stringList = new ArrayList<>();
    /**
     * URL of the image currently shown. It stays empty until a fetch or upload succeeds, and
     * whatever it holds is what the next button sends on.
     */
    private String imageUrl = "";
    private String textContent = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_good_morning_one);
        initView();
    }

    @Override
    protected void initView() {
        //绑定Butterknife
        ButterKnife.bind(this);
        //初始化Toolbar
        setSupportActionBar(toolbar);
        tv_toolbar.setText("编辑早安正能量");
        // init_icon picks the theme. "red", "green", "blue" and "purple" each get their own back
        // icon and QR placeholder, any other non-empty value gets grey, and an empty or null value
        // falls back to purple.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)) {
            if ("red".equals(Constants.ConstantsValue.init_icon)) {
                toolbar.setNavigationIcon(R.mipmap.red_0007);
                edit_good_morning_one_ivImageCode.setImageResource(R.mipmap.red_0068);
            }else if ("green".equals(Constants.ConstantsValue.init_icon)) {
                toolbar.setNavigationIcon(R.mipmap.green_0007);
                edit_good_morning_one_ivImageCode.setImageResource(R.mipmap.green_0068);
            } else if ("blue".equals(Constants.ConstantsValue.init_icon)) {
                toolbar.setNavigationIcon(R.mipmap.blue_0007);
                edit_good_morning_one_ivImageCode.setImageResource(R.mipmap.blue_0068);
            } else if ("purple".equals(Constants.ConstantsValue.init_icon)) {
                toolbar.setNavigationIcon(R.mipmap.purple_0007);
                edit_good_morning_one_ivImageCode.setImageResource(R.mipmap.purple_0068);
            } else {
                toolbar.setNavigationIcon(R.mipmap.grey_0007);
                edit_good_morning_one_ivImageCode.setImageResource(R.mipmap.grey_0068);
            }
        } else {
            toolbar.setNavigationIcon(R.mipmap.purple_0007);
            edit_good_morning_one_ivImageCode.setImageResource(R.mipmap.purple_0068);
        }
        ImageUtils.AspectRatio4_3(edit_good_morning_one_ivImage);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // From press until release or cancel, the parent is asked not to intercept touches, so a
        // drag inside the text field stays with the field. Returning false leaves the normal
        // handling of the event to the EditText.
        edit_good_morning_one_etContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
        // Runs after the theme placeholder was set, so a saved QR code URL replaces the
        // placeholder once Glide has loaded it.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.qr_code)) {
            GlideImage.setImage(this, Constants.ConstantsValue.qr_code, edit_good_morning_one_ivImageCode);
        }
        initData();
    }

    @Override
    protected void initData() {
        getGoodMorningList();
    }


    /**
     * Nothing is requested without a network connection, and the current image stays. Otherwise
     * the app key is posted and, on success, a random entry is picked. The index is (int)(random ×
     * size): with 5 URLs and a random value of 0.73 it is (int) 3.65 = 3, always within 0..size-1.
     * A null or empty list leaves imageUrl and the image unchanged, and errors are only logged.
     */
    private void getGoodMorningList() {
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETGOODMORNINGLIST;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("appKey", App.AppKey);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<GoodMorningList>(App.getContext()) {
                @Override
                public void onSuccess(Response response, GoodMorningList listResult) {
                    LogHelper.i("appdebug","随机素材图->获取成功");
                    stringList = listResult.getResult();
                    if (stringList != null && stringList.size() > 0) {
                        int index = (int) (Math.random() * stringList.size());
                        imageUrl = stringList.get(index);
                        GlideImage.setImage(EditGoodMorningOneActivity.this, imageUrl, edit_good_morning_one_ivImage);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("appdebug","随机素材图->获取失败");
                }
            });
        }
    }

    /**
     * Sends the token key and the text decoded from a scanned QR picture. A reply with a non-empty
     * wxQrCode is saved under "wxQrCode", read back into the global qr_code that initView shows on
     * later openings, and displayed at once. A reply without one shows a failure toast; errors are
     * only logged, and nothing is sent while offline.
     */
    private void getQrCode(String qrCodeUrl) {
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.QRCODE;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tokenKey", Constants.ConstantsValue.tokenkey);
            map.put("qrCodeUrl", qrCodeUrl);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<UserInit>(App.getContext()) {
                @Override
                public void onSuccess(Response response, UserInit listResult) {
                    LogHelper.i("appdebug","二维码图片->获取成功");
                    if (listResult.getResult() != null && !TextUtils.isEmpty(listResult.getResult().getWxQrCode())) {
                        PerferenceUtil.getInstance(App.getContext()).putString("wxQrCode", listResult.getResult().getWxQrCode());
                        Constants.ConstantsValue.qr_code = PerferenceUtil.getInstance(App.getContext()).getString("wxQrCode", "");
                        GlideImage.setImage(EditGoodMorningOneActivity.this, Constants.ConstantsValue.qr_code, edit_good_morning_one_ivImageCode);
                    }else {
                        ShowToast.Short("二维码上传失败");
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("appdebug","二维码图片->获取失败");

                }
            });
        }
    }

    @OnClick({R.id.edit_good_morning_one_ivRefresh, R.id.edit_good_morning_one_ivUpdate, R.id.edit_good_morning_one_ivImageCode, R.id.edit_good_morning_one_btnNext})
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onclick(View v) {
        // Refresh fetches another random image. Update and ImageCode set type first because
        // onActivityResult reads it to decide what to do with the picked picture. Update offers a
        // choice of camera or gallery, while ImageCode opens the gallery directly.
        switch (v.getId()) {
            case R.id.edit_good_morning_one_ivRefresh:
                getGoodMorningList();
                break;
            case R.id.edit_good_morning_one_ivUpdate:
                type = "Update";
                OpenHeaderDiaLog();
                break;
            case R.id.edit_good_morning_one_ivImageCode:
                type = "ImageCode";
                PhotoAlbumUtils.pickFromGallery(this);
                break;
            case R.id.edit_good_morning_one_btnNext:
                textContent = edit_good_morning_one_etContent.getText().toString();
                Bundle bundle = new Bundle();
                bundle.putString("imageUrl", imageUrl.replace("https", "http"));
                bundle.putString("textContent", textContent);
                ActivityUtils.startActivity(this, EditGoodMorningTwoActivity.class, bundle, false);
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes 101 and 102 start the gallery pick or the camera once the first requested
        // permission is granted. A denial or an empty result does nothing, and any other code goes
        // to the superclass.
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoAlbumUtils.pickFromGallery(this);
                }
                break;
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoAlbumUtils.takePhoto(this);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so a cancelled picker or crop is only passed to super. Camera
        // results (1) are always sent to cropping, and gallery results (0) depend on type.
        if (resultCode == -1) {
            switch (requestCode) {
                // 拍照
                case 1:
                    // The camera result is read from the file at PhotoAlbumUtils.mTempPhotoPath
                    // rather than from data.
                    File temp = new File(PhotoAlbumUtils.mTempPhotoPath);
                    PhotoAlbumUtils.startCutPicture4_3Aty(this, Uri.fromFile(temp));
                    break;
                //相册
                case 0:
                    if (type.equals("Update")) {
                        PhotoAlbumUtils.startCutPicture4_3Aty(this, data.getData());
                    } else if (type.equals("ImageCode")) {
                        try {
                            Uri selectedImage = data.getData();
                            // Resolves the picked content URI to a file path through the
                            // MediaStore DATA column, because the QR scanner is given a path.
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                            cursor.moveToFirst();

                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            String filePath = cursor.getString(columnIndex);
                            cursor.close();
                            // Scanning runs off the main thread. If no code can be read, a toast
                            // is shown from this thread, which first needs its own Looper for
                            // that. A decoded result is passed through QRCodeUtils.recode and sent
                            // to mHandler under "recode", so getQrCode starts on the main thread.
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    com.google.zxing.Result result = QRCodeUtils.scanningImage(filePath);
                                    if (result == null) {

                                        Looper.prepare();
                                        ShowToast.Short("请选择正确的二维码图片");
                                        Looper.loop();
                                    } else {

                                        String recode = QRCodeUtils.recode(result.toString());
                                        Bundle bundle = new Bundle();
                                        bundle.putString("recode", recode);
                                        Message msg = mHandler.obtainMessage();
                                        msg.setData(bundle);
                                        msg.what = 0;
                                        mHandler.sendMessageAtTime(msg, 500);
                                    }
                                }
                            }).start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // 裁剪完成
                case UCrop.REQUEST_CROP:
                    // resultUri is only checked for null. The file actually uploaded is the one at
                    // PhotoAlbumUtils.path.
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        uploadImage(PhotoAlbumUtils.path);
                    } else {
                        ShowToast.Short("无法剪切选择图片- -、");
                    }
                    break;
                // 裁剪出错
                case UCrop.RESULT_ERROR:
                    PhotoAlbumUtils.handleCropError(data);
                    break;
            }
        }
        // super runs for every result, whether it was handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, which
     * is the main thread, so handleMessage runs on the UI thread. Only message 0 is handled; it
     * carries the decoded QR text.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    getQrCode(msg.getData().getString("recode"));
                    break;
            }
        }
    };

    /**
     * 弹出拍照/相册选择对话框
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void OpenHeaderDiaLog() {
        // The dialog is anchored to the bottom of the screen. Its width is set to the screen width
        // after show(), through the window's layout attributes. Each choice starts its picker and
        // then dismisses the dialog, and cancel only dismisses it.
        PhotoAlbumUtils.create();
        final HeaderDiaLog headerDiaLog = new HeaderDiaLog(this, R.style.MyDialog);
        headerDiaLog.getWindow().setGravity(Gravity.BOTTOM);
        headerDiaLog.show();
        WindowManager.LayoutParams lp = headerDiaLog.getWindow().getAttributes();
        lp.width = ScreenUtil.getInstance(App.getContext()).getWidth();
        headerDiaLog.getWindow().setAttributes(lp);
        headerDiaLog.setClickListener(new HeaderDiaLog.ClickListenerInterface() {
            @Override
            public void takePhoto() {
                PhotoAlbumUtils.takePhoto(EditGoodMorningOneActivity.this);
                headerDiaLog.dismiss();
            }

            @Override
            public void fromAlbum() {
                PhotoAlbumUtils.pickFromGallery(EditGoodMorningOneActivity.this);
                headerDiaLog.dismiss();
            }

            @Override
            public void cancel() {
                headerDiaLog.dismiss();
            }
        });
    }

    /**
     * A null or empty path is ignored. Otherwise the upload runs in an AsyncTask, so the network
     * call stays off the main thread.
     */
    private void uploadImage(String url) {
        if (url != null && url.length() > 0) {
            UploadFileTasks uploadFileTask = new UploadFileTasks(this);
            uploadFileTask.execute(url);
        }
    }

    /**
     * doInBackground uploads the file on a worker thread and returns the server reply as text.
     * onPostExecute then runs on the main thread, where it may set imageUrl and the main image.
     */
    class UploadFileTasks extends AsyncTask<String, Void, String> {

        private Activity context = null;

        public UploadFileTasks(Activity ctx) {
            this.context = ctx;
        }


        @Override
        protected void onPostExecute(String result) {
            // Keeps the text between the first "[" and the first "]", then reads its "url". For
            // example, {"data":[{"url":"u"}]} gives {"url":"u"}. Invalid JSON is logged and
            // imageUrl stays unchanged, and so it does when the upload failed (null) or the reply
            // holds no brackets.
            if (result == null || result.indexOf("[") < 0 || result.indexOf("]") < result.indexOf("[")) {
                return;
            }
            result = result.substring(result.indexOf("[") + 1, result.indexOf("]"));
            try {
                JSONObject jsonObject = new JSONObject(result);
                imageUrl = jsonObject.getString("url");
                GlideImage.setImage(EditGoodMorningOneActivity.this, imageUrl, edit_good_morning_one_ivImage);
                LogHelper.i("Update", jsonObject.getString("url"));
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
            // Only the first path is used, and uploadImage always passes exactly one.
            File file = new File(params[0]);
            return UploadUtil.uploadFile(file, Constants.API.UPLOAD);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

    }

    public void onDestroy() {
        super.onDestroy();
        // Drops pending handler messages, so a queued QR result cannot call getQrCode after the
        // screen is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
