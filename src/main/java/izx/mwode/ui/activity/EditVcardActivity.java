/*
 * Shows and edits the user's electronic card: a poster image, a name, a WeChat QR code and links
 * to related screens. Each onResume fetches the card from the server, keeps it in UserCard and
 * fills the name and poster views. Six rows route through onclick to other activities, a
 * camera/album dialog, a gallery pick for a QR image, or a dialog that copies an address. Camera
 * or album images go to crop, then UploadFileTasks uploads the file and updateUserCardImgArr saves
 * the returned URL as the poster. A gallery pick made while type is "ImageCode" is decoded as a QR
 * code on a worker thread, then mHandler carries the result to getQrCode on the main thread.
 */
package izx.mwode.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.Result;
import com.kevin.crop.UCrop;
import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.UserCardInfo;
import izx.mwode.bean.UserInit;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.http.SpotsCallBack;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.KeyBoardUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.PerferenceUtil;
import izx.mwode.utils.PhotoAlbumUtils;
import izx.mwode.utils.ScreenUtil;
import izx.mwode.utils.ShowToast;
import izx.mwode.utils.UploadUtil;
import izx.mwode.utils.glideutil.GlideImage;
import izx.mwode.utils.qrcode.QRCodeUtils;
import izx.mwode.view.CustomLinearView;
import izx.mwode.view.dialog.HeaderDiaLog;
import izx.mwode.view.dialog.ReserveDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditVcardActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_toolbar)
    TextView tv_toolbar;
    @Bind(R.id.edit_vcard_ivImageUrl)
    ImageView edit_vcard_ivImageUrl;
    @Bind(R.id.edit_vcard_ivWxqrcode)
    ImageView edit_vcard_ivWxqrcode;
    @Bind(R.id.edit_vcard_dbhd)
    CustomLinearView edit_vcard_dbhd;
    @Bind(R.id.edit_vcard_mpxx)
    CustomLinearView edit_vcard_mpxx;
    @Bind(R.id.edit_vcard_ylxdgjdq)
    CustomLinearView edit_vcard_ylxdgjdq;
    @Bind(R.id.edit_vcard_lxdrhb)
    CustomLinearView edit_vcard_lxdrhb;
    @Bind(R.id.edit_vcard_wxqrcode)
    CustomLinearView edit_vcard_wxqrcode;
    @Bind(R.id.edit_vcard_gdxcmk)
    CustomLinearView edit_vcard_gdxcmk;
    /**
     * Holds the card from the last successful fetch. It is null until a fetch succeeds and is then
     * handed unchanged to the information screen.
     */
    private UserCardInfo.UserCardResult UserCard;
    /**
     * Routes the next gallery result: "ImageCode" means decode it as a QR code, and any other
     * value means send it to crop. It is reset to "" once consumed and whenever the album is
     * chosen from the photo dialog.
     */
    private String type = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_vcard);
        initView();
    }

    @Override
    protected void initView() {
        // Binding must come before any field is used below; every field read after this line
        // depends on it.
        ButterKnife.bind(this);
        tv_toolbar.setText("编辑电子名片");
        //设置返回按钮
        setSupportActionBar(toolbar);
        // TextUtils.isEmpty also covers null. "red", "green", "blue" and "purple" pick matching
        // icons, any other non-empty value picks grey, and an empty or null value picks purple.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)) {
            if ("red".equals(Constants.ConstantsValue.init_icon)) {
                toolbar.setNavigationIcon(R.mipmap.red_0007);
            } else if ("green".equals(Constants.ConstantsValue.init_icon)) {
                toolbar.setNavigationIcon(R.mipmap.green_0007);
            } else if ("blue".equals(Constants.ConstantsValue.init_icon)) {
                toolbar.setNavigationIcon(R.mipmap.blue_0007);
            } else if ("purple".equals(Constants.ConstantsValue.init_icon)) {
                toolbar.setNavigationIcon(R.mipmap.purple_0007);
            } else {
                toolbar.setNavigationIcon(R.mipmap.grey_0007);
            }
        } else {
            toolbar.setNavigationIcon(R.mipmap.purple_0007);
        }
        //返回按钮监听事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows the QR code URL already stored from an earlier upload, before any new one is
        // chosen.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.qr_code)) {
            GlideImage.setImage(this, Constants.ConstantsValue.qr_code, edit_vcard_ivWxqrcode);
        }

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means changes made in screens opened from here appear when the
        // user returns.
        getUserCard();

    }

    /**
     * 获取用户电子名片信息
     */
    private void getUserCard() {
        // With no network the request is skipped without any message, so the views keep whatever
        // they last showed.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.FINDMYCARD;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tokenKey", Constants.ConstantsValue.tokenkey);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<UserCardInfo>(App.getContext()) {
                @Override
                public void onSuccess(Response response, UserCardInfo listResult) {
                    LogHelper.i("xiaosu", "用户个人名片信息->获取成功");
                    // A missing card leaves UserCard and both views unchanged, and an empty name
                    // or poster leaves that view as it was.
                    if (listResult.getUserCard() != null) {
                        UserCard = listResult.getUserCard();
                        if (!TextUtils.isEmpty(listResult.getUserCard().getTrueName())) {
                            edit_vcard_mpxx.setText(listResult.getUserCard().getTrueName());
                        }
                        if (!TextUtils.isEmpty(listResult.getUserCard().getPosters())) {
                            GlideImage.setImage(EditVcardActivity.this, listResult.getUserCard().getPosters(), edit_vcard_ivImageUrl);
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("xiaosu", "用户个人名片信息->获取失败");

                }
            });
        }
    }

    /**
     * The click listeners registered on these six ids all arrive here, and the view id picks the
     * action.
     */
    @OnClick({R.id.edit_vcard_dbhd, R.id.edit_vcard_mpxx, R.id.edit_vcard_ylxdgjdq, R.id.edit_vcard_lxdrhb, R.id.edit_vcard_wxqrcode, R.id.edit_vcard_gdxcmk})
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.edit_vcard_dbhd:
                ActivityUtils.startActivity(this, EditSlideActivity.class, null, false);
                break;
            case R.id.edit_vcard_mpxx:
                Bundle bundle = new Bundle();
                // UserCard may still be null here if no fetch has succeeded yet.
                bundle.putSerializable("UserCard", UserCard);
                ActivityUtils.startActivity(this, EditVcardInformationActivity.class, bundle, false);
                break;
            case R.id.edit_vcard_ylxdgjdq:
                ActivityUtils.startActivity(this, NationalAreaActivity.class, null, false);
                break;
            case R.id.edit_vcard_lxdrhb:
                OpenHeaderDiaLog();
                break;
            case R.id.edit_vcard_wxqrcode:
                // The flag is set before the picker opens so that onActivityResult reads the
                // returned image as a QR code rather than cropping it.
                type = "ImageCode";
                PhotoAlbumUtils.pickFromGallery(this);
                break;
            case R.id.edit_vcard_gdxcmk:
                // The dialog cannot be closed by back or by touching outside it, so only cancel()
                // dismisses it; toreserve() copies and shows a toast but leaves the dialog open.
                final ReserveDialog reserveDialog = new ReserveDialog(this, R.style.MyDialog);
                reserveDialog.getWindow().setGravity(Gravity.CENTER);
                reserveDialog.show();
                reserveDialog.setCancelable(false);
                reserveDialog.setImgText("");
                reserveDialog.setClickListener(new ReserveDialog.ClickListenerInterface() {

                    @Override
                    public void toreserve() {
                        KeyBoardUtils.copy(Constants.ConstantsValue.COPY_ADDRESS, EditVcardActivity.this);
                        ShowToast.Short("已复制");
                    }

                    @Override
                    public void cancel() {
                        reserveDialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 获取二维码图片
     */
    private void getQrCode(String QrCodeUrl) {
        // The decoded QR content is sent to the server with the token, and the server returns the
        // QR image URL.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.QRCODE;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tokenKey", Constants.ConstantsValue.tokenkey);
            map.put("qrCodeUrl", QrCodeUrl);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<UserInit>(App.getContext()) {
                @Override
                public void onSuccess(Response response, UserInit listResult) {
                    LogHelper.i("xiaosu", "二维码图片->获取成功");
                    if (listResult.getResult() != null && !TextUtils.isEmpty(listResult.getResult().getWxQrCode())) {
                        // The URL is written to preferences and read back into the shared
                        // constant, so initView on a later visit shows it too.
                        PerferenceUtil.getInstance(App.getContext()).putString("wxQrCode", listResult.getResult().getWxQrCode());
                        Constants.ConstantsValue.qr_code = PerferenceUtil.getInstance(App.getContext()).getString("wxQrCode", "");
                        GlideImage.setImage(EditVcardActivity.this, Constants.ConstantsValue.qr_code, edit_vcard_ivWxqrcode);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("xiaosu", "二维码图片->获取失败");
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results skip the whole switch, but super still receives every
        // result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 拍照返回
                case 1:
                    // The camera result carries no data: the photo sits at mTempPhotoPath and goes
                    // straight to crop.
                    PhotoAlbumUtils.startCutPicture3_4Aty(this, Uri.fromFile(new File(PhotoAlbumUtils.mTempPhotoPath)));
                    break;
                // 相册返回
                case 0:
                    if (type.equals("ImageCode")) {
                        // Clearing the flag first means any later gallery pick goes to crop unless
                        // the QR row sets the flag again.
                        type = "";
                        try {
                            Uri selectedImage = data.getData();
                            // The content Uri is turned into a file path through the first row of
                            // the MediaStore DATA column, because the scanner reads a path.
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            final String filePath = cursor.getString(columnIndex);
                            cursor.close();

                            // Decoding runs on a new thread so the main thread is not blocked
                            // while the image is scanned.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Result result = QRCodeUtils.scanningImage(filePath);
                                    if (result == null) {
                                        // A toast shown from this worker thread needs a Looper, so
                                        // one is prepared and run on the thread.
                                        Looper.prepare();
                                        ShowToast.Short("请选择正确的二维码图片");
                                        Looper.loop();
                                    } else {
                                        // The result goes through mHandler so that getQrCode and
                                        // its view updates run on the thread that owns the
                                        // handler.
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
                    } else {
                        // Any other gallery pick, such as the album choice from the photo dialog,
                        // is cropped before upload.
                        PhotoAlbumUtils.startCutPicture3_4Aty(this, data.getData());
                    }

                    break;

                // 裁剪返回
                case UCrop.REQUEST_CROP:
                    // The crop output Uri is only checked for null; the upload itself reads the
                    // file at PhotoAlbumUtils.path.
                    final Uri resultUri = UCrop.getOutput(data);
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
                default:
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void OpenHeaderDiaLog() {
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
                PhotoAlbumUtils.takePhoto(EditVcardActivity.this);
                headerDiaLog.dismiss();

            }

            @Override
            public void fromAlbum() {
                // Clearing the flag sends this album result to crop and upload instead of QR
                // decoding.
                type = "";
                PhotoAlbumUtils.pickFromGallery(EditVcardActivity.this);
                headerDiaLog.dismiss();
            }

            @Override
            public void cancel() {
                headerDiaLog.dismiss();
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadImage(String path) {
        // A null or empty path starts no upload and shows no message.
        if (path != null && path.length() > 0) {
            UploadFileTasks uploadFileTask = new UploadFileTasks(this);
            uploadFileTask.execute(new String[]{path});
        }
    }

    /**
     * 上传服务器
     */
    class UploadFileTasks extends AsyncTask<String, Void, String> {

        private Activity context = null;

        public UploadFileTasks(Activity ctx) {
            this.context = ctx;
        }

        @Override
        protected void onPostExecute(String result) {
            // The upload response is read as one JSON object between the first "[" and the first
            // "]", and its "url" becomes the poster. For example, {"data":[{"url":"a.jpg"}]}
            // yields {"url":"a.jpg"}. A null result or one without both brackets updates
            // nothing.
            if (result == null || result.indexOf("[") < 0 || result.indexOf("]") < result.indexOf("[")) {
                ShowToast.Short("上传海报失败");
                return;
            }
            String str = result.substring(result.indexOf("[") + 1, result.indexOf("]"));
            try {
                JSONObject jsonObject = new JSONObject(str);
                // A missing "url" key throws JSONException, which is only printed, so the poster
                // stays unchanged with no toast.
                updateUserCardImgArr(jsonObject.getString("url"));
            } catch (JSONException e) {
                // JSON解析异常
                e.printStackTrace();
            }
        }

        /*
         * (non-Javadoc)
         * @see android.os.AsyncTask#onPreExecute()
         */
        @Override
        protected void onPreExecute() {

        }

        /*
         * (non-Javadoc)
         * @see android.os.AsyncTask#onCancelled()
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        /*
         * (non-Javadoc)
         * @see android.os.AsyncTask#doInBackground(Params[])
         */
        @Override
        protected String doInBackground(String... params) {
            // Only the first parameter is used. The returned string is the raw server reply, which
            // onPostExecute parses on the main thread.
            File file = new File(params[0]);
            return UploadUtil.uploadFile(file, Constants.API.UPLOAD);
        }

        /*
         * (non-Javadoc)
         * @see android.os.AsyncTask#onProgressUpdate(Progress[])
         */
        @Override
        protected void onProgressUpdate(Void... values) {

        }

    }

    /**
     * Saves the uploaded image URL as the user's poster and, on success, shows it in the poster
     * view.
     */
    private void updateUserCardImgArr(final String strArr) {
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.UPDATEUSERCARDINFOPOSTER;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("CreatorId", Constants.ConstantsValue.user_id);
            map.put("Posters", strArr);
            OkHttpHelper.getInstance().post(url, map, new SpotsCallBack<String>(this, "正在上传海报...") {
                @Override
                public void onSuccess(Response response, String listResult) {
                    LogHelper.i("xiaosu", "上传海报->获取成功" + listResult);
                    try {
                        // Success is the "result" field read as the exact string "true"; any other
                        // value shows the failure toast.
                        String result = new JSONObject(listResult).getString("result");
                        if ("true".equals(result)) {
                            ShowToast.Short("上传海报成功");
                            GlideImage.display(EditVcardActivity.this, edit_vcard_ivImageUrl, strArr);
                        } else {
                            ShowToast.Short("上传海报失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("xiaosu", "上传海报->获取失败");

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending decode messages are dropped so that getQrCode is not called after the activity
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    //声明handler
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 0 is the only message sent. Its bundle carries the decoded QR content under
            // "recode".
            switch (msg.what) {
                case 0:
                    getQrCode(msg.getData().getString("recode"));
                    break;
                default:
                    break;
            }
        }

    };
}
