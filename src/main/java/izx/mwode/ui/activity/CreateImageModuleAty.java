/*
 * Screen for building or editing an image block: a title, a description and a list of uploaded
 * images. initView binds views and themes the header, and initData optionally loads an existing
 * block passed in the intent extras. Photos come from the camera (takeSuccess) or the gallery
 * (onActivityResult); either path records the image size, shows a progress dialog and runs
 * UploadFileTasks, whose onPostExecute appends or replaces an entry in ImageArray and refreshes
 * the list. Saving packs title, description and images into createImageModule and opens
 * CreateTravelsAty with it.
 */
package izx.mwode.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import dmax.dialog.SpotsDialog;

import izx.mwode.R;
import izx.mwode.bean.FindKnow;
import izx.mwode.core.App;
import izx.mwode.ui.adapter.CreateImageModuleAdapter;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.ImageUtils;
import izx.mwode.utils.KeyBoardUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.PhotoAlbumUtils;
import izx.mwode.utils.ScreenUtil;
import izx.mwode.utils.ShowToast;
import izx.mwode.utils.TakePhotoUtils;
import izx.mwode.utils.UploadUtil;
import izx.mwode.view.MaxLengthWatcher;
import izx.mwode.view.MyListView;
import izx.mwode.view.dialog.HeaderDiaLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建图片模块
 */
public class CreateImageModuleAty extends TakePhotosActivity {
    /**
     * onActivityResult handles a gallery result only when it comes back with this request code, 0.
     */
    private static final int RESULT_LOAD_IMAGE = 0;

    @Bind(R.id.title_iv_left)
    ImageView title_iv_left;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.title_save)
    TextView title_save;
    @Bind(R.id.create_image_module_slv)
    ScrollView create_image_module_slv;
    @Bind(R.id.create_image_module_rv)
    MyListView create_image_module_rv;
    @Bind(R.id.create_image_module_addimage)
    TextView create_image_module_addimage;
    @Bind(R.id.create_image_module_title)
    EditText create_image_module_title;
    @Bind(R.id.create_image_module_content)
    EditText create_image_module_content;

    /**
     * Block being built. On save it is filled from the inputs and handed on, so it carries the
     * edited fields back to the travels screen.
     */
    private FindKnow.RichTextBlockArrResult createImageModule;
    private CreateImageModuleAdapter createImageModuleAdapter;
    /**
     * Images shown by the adapter and later saved with the block; delete, replace and upload all
     * change this list and then refresh the adapter.
     */
    private List<FindKnow.ImageArrayResult> ImageArray;
    private String titleStr = "";
    private String contentStr = "";
    /**
     * Taken from the extras and passed back unchanged on save; it stays "" when the screen starts
     * without extras.
     */
    private String isupdate = "";
    /**
     * Target index for the next finished upload, stored as text. "" means append a new image; a
     * number such as "2" means replace the entry at index 2.
     */
    private String imagePosition = "";
    private Bundle bundle;
    /**
     * Shown just before an upload starts and dismissed in onPostExecute once the server reply has
     * been handled or rejected.
     */
    private SpotsDialog dialogLoginBg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initView must come before initData, because initData writes into the EditTexts that
        // ButterKnife binds there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_image_module);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title.setText("创建图片模块");
    /*初始化界面颜色*/
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color)) {
            title_save.setTextColor(Color.parseColor(Constants.ConstantsValue.init_color));
        }
        // The back icon follows the configured colour name: "red", "green", "blue" and "purple"
        // pick matching icons, any other non-empty name gets grey, and an empty setting falls back
        // to purple.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)) {
            if ("red".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.red_0001);
            } else if ("green".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.green_0001);
            } else if ("blue".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.blue_0001);
            } else if ("purple".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.purple_0001);
            } else {
                title_iv_left.setImageResource(R.mipmap.grey_0001);
            }
        } else {
            title_iv_left.setImageResource(R.mipmap.purple_0001);
        }

        //限制标题和内容的输入长度
        create_image_module_title.addTextChangedListener(new MaxLengthWatcher(30, create_image_module_title));
        create_image_module_content.addTextChangedListener(new MaxLengthWatcher(2000, create_image_module_content));
        dialogLoginBg = new SpotsDialog(this, "正在上传，请稍后...");
    }

    /**
     * Without extras the screen starts empty and no adapter is set, so the list stays empty until
     * the first upload creates it. With extras, the block under "updateModule" replaces the empty
     * one and its images, title and description fill the screen.
     */
    @Override
    protected void initData() {
        createImageModule = new FindKnow.RichTextBlockArrResult();
        ImageArray = new ArrayList<>();

        bundle = getIntent().getExtras();
        if (bundle != null) {
            isupdate = bundle.getString("isupdate");
            createImageModule = (FindKnow.RichTextBlockArrResult) bundle.getSerializable("updateModule");
            ImageArray = createImageModule.getImageArray();
            create_image_module_title.setText(createImageModule.getTitle());
            create_image_module_content.setText(createImageModule.getDescription());

            createImageModuleAdapter = new CreateImageModuleAdapter(ImageArray, this);
            // Delete removes the row at once. Update only records the row index and opens the
            // picker, and the replacement happens later when the upload returns.
            createImageModuleAdapter.setCreateTravelsInterface(new CreateImageModuleAdapter.CreateImageInterface() {
                @Override
                public void delete(int position) {
                    ImageArray.remove(position);
                    createImageModuleAdapter.notifyDataSetChanged();
                }

                @Override
                public void update(int position) {
                    imagePosition = String.valueOf(position);
                    OpenHeaderDiaLog(getTakePhoto());
                }
            });
            create_image_module_rv.setAdapter(createImageModuleAdapter);
        }
    }


    /**
     * All three bound views share this handler, which tells them apart by view id.
     */
    @OnClick({R.id.title_iv_left, R.id.title_save, R.id.create_image_module_addimage})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_left:    //finish
                finish();
                break;

            case R.id.title_save:    //保存
                titleStr = create_image_module_title.getText().toString();
                contentStr = create_image_module_content.getText().toString();
                // Saving is refused only when the title, the description and the image list are
                // all empty; any one of them is enough to continue.
                if (TextUtils.isEmpty(titleStr) && TextUtils.isEmpty(contentStr) && (ImageArray == null || ImageArray.size() <= 0)) {
                    ShowToast.Short("请选择图片或者输入标题、正文");
                } else {
                    createImageModule.setTitle(titleStr);
                    createImageModule.setDescription(contentStr);
                    createImageModule.setType("image");
                    createImageModule.setImageArray(ImageArray);
                    LogHelper.i("对象是", createImageModule + "");
                    // The built block goes to CreateTravelsAty under "createImageModule", together
                    // with the isupdate flag received at start.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("createImageModule", createImageModule);
                    bundle.putString("isupdate", isupdate);
                    ActivityUtils.startActivity(this, CreateTravelsAty.class, bundle, true);
                    KeyBoardUtils.closeKeybord(create_image_module_title);
                    KeyBoardUtils.closeKeybord(create_image_module_content);
                }
                break;

            case R.id.create_image_module_addimage:  //添加图片
                // 新增图片，不替换之前选中的图片
                imagePosition = "";
                OpenHeaderDiaLog(getTakePhoto());
                break;
        }
    }

    /**
     * 打开选择拍照或从相册获取对话框
     */
    private void OpenHeaderDiaLog(TakePhoto takePhoto) {

        // The camera writes to this fixed path, and takeSuccess reads the same path back, so the
        // two strings must stay identical.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/mhlt.jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        Uri imageUri = Uri.fromFile(file);

        TakePhotoUtils.configCompress(takePhoto); // 配置压缩.
        TakePhotoUtils.configTakePhotoOption(takePhoto); // 配置拍照选项.

        // The chooser is pinned to the bottom and widened to the screen width after show(), when
        // its window attributes can be changed.
        final HeaderDiaLog headerDiaLog = new HeaderDiaLog(this, R.style.MyDialog);
        headerDiaLog.getWindow().setGravity(Gravity.BOTTOM);
        headerDiaLog.show();
        final WindowManager.LayoutParams lp = headerDiaLog.getWindow().getAttributes();
        lp.width = ScreenUtil.getInstance(App.getContext()).getWidth();
        headerDiaLog.getWindow().setAttributes(lp);
        headerDiaLog.setClickListener(new HeaderDiaLog.ClickListenerInterface() {
            @Override
            public void takePhoto() {
                // The capture goes through the library's crop step before takeSuccess is called.
                takePhoto.onPickFromCaptureWithCrop(imageUri, TakePhotoUtils.getCropOptions());
                headerDiaLog.dismiss();
            }

            @Override
            public void fromAlbum() {
                PhotoAlbumUtils.pickFromGallery(CreateImageModuleAty.this);
                headerDiaLog.dismiss();
            }

            @Override
            public void cancel() {
                headerDiaLog.dismiss();
            }
        });
    }


    /**
     * Gallery picks are turned into a file path, measured, compressed, saved and uploaded. Any
     * exception here, for example a failed query, is only printed, and no upload starts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK
                && null != data) {
            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // The content URI returned by the gallery is resolved to a file path through its
                // MediaStore DATA column.
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String imgDecodableString = cursor.getString(columnIndex);
                cursor.close();

                // 只读取图片宽高
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills
                // outWidth and outHeight. The recorded size is therefore that of the picked file,
                // not of the compressed copy that is uploaded.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imgDecodableString, options);

                dialogLoginBg.show();
                // The full bitmap is decoded, compressed and saved, and the path returned by
                // saveImageToGallery is what gets uploaded.
                uploadImage(ImageUtils.saveImageToGallery(ImageUtils.compressImage(BitmapFactory.decodeFile(imgDecodableString)), "upload")
                        , String.valueOf(options.outWidth),
                        String.valueOf(options.outHeight));  //执行上传


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * A null or empty path starts no task. Callers show the progress dialog beforehand, so in that
     * case it stays on screen.
     */
    private void uploadImage(String url, String Width, String Height) {
        if (url != null && url.length() > 0) {
            UploadFileTasks uploadFileTask = new UploadFileTasks(CreateImageModuleAty.this, Width, Height);
            uploadFileTask.execute(url);
        }
    }

    /**
     * The result object is not used. The size is read from the fixed capture file that
     * OpenHeaderDiaLog handed to the camera, and that same file is uploaded.
     */
    @Override
    public void takeSuccess(TResult result) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        String path = Environment.getExternalStorageDirectory() + "/temp/mhlt.jpg";
        BitmapFactory.decodeFile(path, options);
        LogHelper.i("path", path);
        dialogLoginBg.show();
        uploadImage(path, String.valueOf(options.outWidth), String.valueOf(options.outHeight));  //执行上传

    }

    /**
     * A failed or cancelled capture does nothing: the list is unchanged and no dialog was shown.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Uploads one file off the main thread and, back on the main thread, adds the returned image
     * URL with the width and height it was created with. It is an inner class, so it works
     * directly on the activity's list, adapter and dialog.
     */
    class UploadFileTasks extends AsyncTask<String, Void, String> {
        private Activity context;
        private String Width;
        private String Height;

        public UploadFileTasks(Activity context, String Width, String Height) {
            this.context = context;
            this.Width = Width;
            this.Height = Height;
        }

        @Override
        protected void onPostExecute(String result) {

            // The server reply is cut from its first "[" to its first "]" and the text between
            // them is parsed as one JSON object. For example, a reply of {"data":[{"url":"u"}]}
            // yields {"url":"u"}. A null reply, or one without a "[" before a "]", only closes the
            // dialog.
            int start = result == null ? -1 : result.indexOf("[");
            int end = result == null ? -1 : result.indexOf("]");
            if (start < 0 || end <= start) {
                if (dialogLoginBg != null && dialogLoginBg.isShowing()) {
                    dialogLoginBg.dismiss();
                }
                return;
            }
            String message = result.substring(start + 1, end);
            try {
                JSONObject jsonObject = new JSONObject(message);
                LogHelper.i("获取成功返回来的数据url", jsonObject.getString("url"));
                FindKnow.ImageArrayResult createImage = new FindKnow.ImageArrayResult();
                createImage.setPreviewImageUrl(jsonObject.getString("url"));
                createImage.setImageWidth(Width);
                createImage.setImageHeight(Height);

                // Replacement happens only when the stored index falls inside the list. With 3
                // images, "1" replaces the second image, while "5" matches no i and the new image
                // is dropped.
                if (!TextUtils.isEmpty(imagePosition)) {
                    for (int i = 0; i < ImageArray.size(); i++) {
                        if (i == Integer.parseInt(imagePosition)) {
                            ImageArray.set(Integer.parseInt(imagePosition), createImage);
                        }
                    }
                } else {
                    ImageArray.add(createImage);
                }

                // If no adapter exists yet (the screen started without extras), the first upload
                // creates it around ImageArray. Otherwise the existing adapter is told the data
                // changed.
                if (createImageModuleAdapter == null) {
                    createImageModuleAdapter = new CreateImageModuleAdapter(ImageArray, context);
                } else {
                    createImageModuleAdapter.notifyDataSetChanged();
                }
                createImageModuleAdapter.setCreateTravelsInterface(new CreateImageModuleAdapter.CreateImageInterface() {
                    @Override
                    public void delete(int position) {
                        ImageArray.remove(position);
                        createImageModuleAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void update(int position) {
                        imagePosition = String.valueOf(position);
                        OpenHeaderDiaLog(getTakePhoto());
                    }
                });
                // Setting the adapter again after the refresh also covers the case where it was
                // just created.
                create_image_module_rv.setAdapter(createImageModuleAdapter);
                if (dialogLoginBg != null && dialogLoginBg.isShowing()) {
                    dialogLoginBg.dismiss();
                }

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

        /**
         * params[0] is the local file path passed to execute. The server's raw response text, or
         * whatever uploadFile returns on failure, goes to onPostExecute.
         */
        @Override
        protected String doInBackground(String... params) {
            File file = new File(params[0]);
            String result = UploadUtil.uploadFile(file, Constants.API.UPLOAD);
            return result;
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }

}
