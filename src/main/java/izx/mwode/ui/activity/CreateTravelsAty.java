/*
 * Screen for writing a travel post or editing an existing one. It gathers a title, summary, cover
 * image, optional access code and a list of image or link blocks, and posts them as JSON together
 * with a chosen channel key. onCreate binds the views, fills state from a serialized post if the
 * launching intent carries extras, and starts fetching the channel list. Blocks come back from the
 * block editor screens through onNewIntent into createImageModuleList, which the adapter displays.
 * The cover goes through pick or capture, then crop, then an AsyncTask upload whose returned url
 * becomes imgStr; publishing checks the fields, opens the channel dialog, and release sends the
 * post.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kevin.crop.UCrop;
import com.squareup.okhttp.Response;

import dmax.dialog.SpotsDialog;

import izx.mwode.R;
import izx.mwode.bean.ChannelClass;
import izx.mwode.bean.FindKnow;
import izx.mwode.bean.FindKnowInfo;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.http.SpotsCallBack;
import izx.mwode.ui.adapter.CreateTravelsAdapter;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.ImageUtils;
import izx.mwode.utils.KeyBoardUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.PhotoAlbumUtils;
import izx.mwode.utils.ScreenUtil;
import izx.mwode.utils.ShowToast;
import izx.mwode.utils.UploadUtil;
import izx.mwode.utils.glideutil.GlideImage;
import izx.mwode.view.MaxLengthWatcher;
import izx.mwode.view.dialog.ChannelClassDialog;
import izx.mwode.view.dialog.HeaderDiaLog;
import izx.mwode.view.dialog.PublicDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建文章页
 */
public class CreateTravelsAty extends BaseActivity{

    private Bitmap bitMap;
    /**
     * Post being built. It starts empty, is replaced by the intent's post in edit mode, and
     * release fills it in just before serializing it.
     */
    private FindKnowInfo.FindKnowData createTravels;
    /**
     * Lock toggle state. Each tap on the public button flips it, and the code dialog's cancel
     * resets it to false.
     */
    private boolean is_public = false;
    /**
     * Sent as Code. It is empty until the lock is first touched, "-1" after switching back to
     * public, and otherwise holds the text typed into the code dialog.
     */
    private String publicCode = "";
    private String titleStr = "";
    private String contentStr = "";
    /**
     * Cover url. It comes from the edited post or the upload reply, controls whether the cover
     * panel is shown, and must be non-empty before publishing.
     */
    private String imgStr = "";
    /**
     * Id of the post being edited. It stays empty for a new post, and release adds Id to the
     * request only when this is non-empty.
     */
    private String updateId = "";

    /**
     * Block list shared by reference with the adapter. Edits to it followed by
     * notifyDataSetChanged show up in the list.
     */
    private List<FindKnow.RichTextBlockArrResult> createImageModuleList;

    /**
     * Progress dialog, shown when a crop succeeds and dismissed once the upload reply is parsed.
     */
    private SpotsDialog spotsDialog;
    //创建模块适配器
    private CreateTravelsAdapter createTravelsAdapter;

    /**
     * Kept as a field so the publish success callback can dismiss the dialog and onDestroy can
     * release it.
     */
    private ChannelClassDialog channelClassDialog;
    /**
     * Channels for the publish dialog. The list starts empty and is replaced only by a non-empty
     * server answer.
     */
    private List<ChannelClass.ChannelClassResult> result;
    /**
     * Extras of the launching intent. Any non-null value here switches the screen into edit mode.
     */
    private Bundle bundleS;
    //标题栏
    @Bind(R.id.title_iv_left)
    ImageView title_iv_left;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.title_save)
    TextView title_save;
    //封面
    @Bind(R.id.create_travls_rl)
    RelativeLayout create_travls_rl;
    @Bind(R.id.create_travls_image)
    ImageView create_travls_image;
    @Bind(R.id.create_travls_edit)
    ImageView create_travls_edit;
    @Bind(R.id.create_travls_addimage)
    TextView create_travls_addimage;
    //标题、正文
    @Bind(R.id.create_travls_title)
    EditText create_travls_title;
    @Bind(R.id.create_travls_content)
    EditText create_travls_content;
    //列表
    @Bind(R.id.create_travls_rv)
    RecyclerView create_travls_rv;
    @Bind(R.id.create_travls_addmodule)
    TextView create_travls_addmodule;
    //底部
    @Bind(R.id.create_travls_tv_public)
    TextView create_travls_tv_public;
    @Bind(R.id.create_travls_tv_photo)
    TextView create_travls_tv_photo;
    @Bind(R.id.create_travls_tv_link)
    TextView create_travls_tv_link;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before initView, because binding needs the layout. initData
        // needs the bound views, and the channel fetch finishes later, asynchronously.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_travls);
        initView();
        initData();
        getChannelClass();
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        // Must run first, because every later line in the setup uses a bound field.
        ButterKnife.bind(this);
        title.setText("创建游记");
        title_save.setText("发布");
        // A theme colour is applied only when one is set. parseColor accepts strings such as
        // #RRGGBB.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color)) {
            title_save.setTextColor(Color.parseColor(Constants.ConstantsValue.init_color));
        }
        // Back icon follows the theme name. An unset name falls back to purple, and an unknown
        // non-empty name falls back to grey.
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
        create_travls_title.addTextChangedListener(new MaxLengthWatcher(30, create_travls_title));
        create_travls_content.addTextChangedListener(new MaxLengthWatcher(200, create_travls_content));
        // Created once here and shown later from onActivityResult.
        spotsDialog = new SpotsDialog(this,"正在上传，请稍后...");
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        //设置不规则16_9比例布局
        ImageUtils.AspectRatio16_9_RelativeLayout(create_travls_image);
        // The placeholder gets the same aspect treatment as the cover, so both fill the same box.
        ImageUtils.AspectRatio16_9_RelativeLayout(create_travls_addimage);
        // The layout manager is set now. An adapter is attached only once there are blocks to
        // show.
        create_travls_rv.setLayoutManager(new LinearLayoutManager(App.getContext()));

        // Defaults for a new post. Edit mode overwrites the post and the list just below.
        createImageModuleList = new ArrayList<>();
        createTravels = new FindKnowInfo.FindKnowData();
        result = new ArrayList<>();

        // Any extras switch to edit mode. The post is then read under the key createTravels and
        // dereferenced at once.
        bundleS = getIntent().getExtras();
        if (null != bundleS) {
            title.setText("修改游记");
            createTravels = (FindKnowInfo.FindKnowData) bundleS.getSerializable("createTravels");
            updateId = createTravels.getId();

            create_travls_title.setText(createTravels.getTitle());
            create_travls_content.setText(createTravels.getSummary());
            imgStr = createTravels.getLogoUrl();
            // Replaces the empty list with the post's blocks, which may be null. onNewIntent
            // creates a fresh list in that case.
            createImageModuleList = createTravels.getRichTextBlockArr();

            GlideImage.setImage(this, createTravels.getLogoUrl(), create_travls_image);
            // The adapter is built here only when the edited post already has blocks. Otherwise
            // the first arriving block creates it in onNewIntent.
            if (null != createImageModuleList && createImageModuleList.size() > 0) {
                if (null == createTravelsAdapter) {
                    createTravelsAdapter = new CreateTravelsAdapter(createImageModuleList, this);
                } else {
                    createTravelsAdapter.notifyDataSetChanged();
                }

                createTravelsAdapter.setCreateTravelsInterface(new CreateTravelsAdapter.CreateTravelsInterface() {
                    @Override
                    public void delete(int position) {
                        // Removes by adapter position from the shared list and then redraws it.
                        createImageModuleList.remove(position);
                        createTravelsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void update(FindKnow.RichTextBlockArrResult createImageModule, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("updateModule", createImageModule);
                        // The position travels as the string isupdate. onNewIntent reads the same
                        // key to decide between replacing a block and appending one.
                        bundle.putString("isupdate", String.valueOf(position));
                        // A block whose type is neither image nor link opens no editor.
                        if ("image".equals(createImageModule.getType())) {
                            ActivityUtils.startActivity(CreateTravelsAty.this, CreateImageModuleAty.class, bundle, false);
                        } else if ("link".equals(createImageModule.getType())) {
                            ActivityUtils.startActivity(CreateTravelsAty.this, CreateLinkModuleAty.class, bundle, false);
                        }

                    }
                });
                create_travls_rv.setAdapter(createTravelsAdapter);

            }
        }
        // With a cover url, the panel is shown and the placeholder stops taking clicks. Without
        // one, the panel is hidden and the placeholder is clickable. The upload result repeats
        // this check.
        if (!TextUtils.isEmpty(imgStr)) {
            create_travls_rl.setVisibility(View.VISIBLE);
            create_travls_addimage.setClickable(false);
        } else {
            create_travls_rl.setVisibility(View.GONE);
            create_travls_addimage.setClickable(true);
        }
        LogHelper.i("createImageModuleList=", "" + createImageModuleList);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Runs when an intent is delivered to this running instance, which is how finished blocks
        // from the editor screens arrive here.
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            FindKnow.RichTextBlockArrResult createImageModule = (FindKnow.RichTextBlockArrResult) bundle.getSerializable("createImageModule");
            // The list can be null when the edited post had no blocks.
            if(null == createImageModuleList) {
                createImageModuleList = new ArrayList<>();
            }
            // Replaces a block at the given index. For example, isupdate "2" with four blocks
            // matches i == 2 and overwrites index 2; an index at or past the size never matches,
            // so the list is left as it is.
            if(!TextUtils.isEmpty(bundle.getString("isupdate"))) {
                for (int i = 0; i <createImageModuleList.size() ; i++) {
                    if (i == Integer.parseInt(bundle.getString("isupdate"))) {
                        createImageModuleList.set(Integer.parseInt(bundle.getString("isupdate")), createImageModule);
                    }
                }
            } else {
                // Without isupdate, the block is a new one and goes at the end.
                createImageModuleList.add(createImageModule);
            }
            //更新模块列表
            if (null == createTravelsAdapter) {
                createTravelsAdapter = new CreateTravelsAdapter(createImageModuleList, this);
            } else {
                createTravelsAdapter.notifyDataSetChanged();
            }
            createTravelsAdapter.setCreateTravelsInterface(new CreateTravelsAdapter.CreateTravelsInterface() {
                @Override
                public void delete(int position) {
                    // Same delete behaviour as in edit mode: remove at that position, then redraw.
                    createImageModuleList.remove(position);
                    createTravelsAdapter.notifyDataSetChanged();
                }

                @Override
                public void update(FindKnow.RichTextBlockArrResult createImageModule, int position) {
                    // Same round trip as in edit mode: the block and its position go to the
                    // editor, and its result returns through onNewIntent.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("updateModule", createImageModule);
                    bundle.putString("isupdate", String.valueOf(position));

                    if ("image".equals(createImageModule.getType())) {
                        ActivityUtils.startActivity(CreateTravelsAty.this, CreateImageModuleAty.class, bundle, false);
                    } else if ("link".equals(createImageModule.getType())) {
                        ActivityUtils.startActivity(CreateTravelsAty.this, CreateLinkModuleAty.class, bundle, false);
                    }

                }
            });
            create_travls_rv.setAdapter(createTravelsAdapter);
        }
    }

    /**
     * View点击
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.title_iv_left,R.id.title_save, R.id.create_travls_edit, R.id.create_travls_addimage, R.id.create_travls_addmodule, R.id.create_travls_tv_public, R.id.create_travls_tv_photo, R.id.create_travls_tv_link})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_iv_left:
                // Leaves without saving anything.
                finish();
                break;
            case R.id.title_save://打开标签弹窗
                // Values are read at tap time and checked in this order: title, then content, then
                // cover. The first missing one shows its toast and stops the publish.
                titleStr = create_travls_title.getText().toString();
                contentStr = create_travls_content.getText().toString();

                if (TextUtils.isEmpty(titleStr)) {
                    ShowToast.Short("请输入标题");
                } else if (TextUtils.isEmpty(contentStr)) {
                    ShowToast.Short("请输入正文");
                } else if (TextUtils.isEmpty(imgStr)) {
                    ShowToast.Short("请选择封面");
                } else {
                    // Passes the current block list, which release stores into the post.
                    openChannelClass(titleStr,contentStr,imgStr,createImageModuleList);
                }

                break;
            case R.id.create_travls_edit://选择封面
            // The edit icon and the empty placeholder both open the photo source chooser.
            case R.id.create_travls_addimage:
                OpenHeaderDiaLog();
                break;
            case R.id.create_travls_tv_public://公开加密
                // First tap (false) shows the locked text and opens the code dialog. The next tap
                // (true) restores public and sets the code to "-1".
                if (is_public) {
                    create_travls_tv_public.setText("公开");
                    publicCode = "-1";
                } else {
                    create_travls_tv_public.setText("加密");
                    openPublic();
                }
                // The flip happens as soon as the dialog is shown, not when it closes. The
                // dialog's cancel therefore sets the flag back itself.
                is_public = !is_public;
                break;
            case R.id.create_travls_tv_photo://图片模块
                // A null bundle means a new block, so onNewIntent later appends the editor's
                // result.
                ActivityUtils.startActivity(this, CreateImageModuleAty.class, null, false);
                break;
            case R.id.create_travls_tv_link://链接模块
                ActivityUtils.startActivity(this, CreateLinkModuleAty.class, null, false);
                break;
        }

    }

    /**
     * 获取标签信息
     */
    private void getChannelClass() {
        // Runs only when a network is connected, with no retry. Until a reply arrives, the dialog
        // receives the empty list.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETCHANNELCLASS;
            Map<String, Object> map = new HashMap<>();
            map.put("appKey", App.AppKey);
            map.put("type", "other");

            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<ChannelClass>(App.getContext()) {
                @Override
                public void onSuccess(Response response, ChannelClass channelClass) {
                    LogHelper.i("travels", "标签栏->获取成功");
                    // A null or empty answer keeps the previous list.
                    if (null != channelClass.getResult() && channelClass.getResult().size() > 0) {
                        result = channelClass.getResult();
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // Failure is only logged, and result stays as it was.
                    LogHelper.i("travels", "标签栏->获取失败");
                }
            });
        }
    }

    /**
     * 加密弹窗
     */
    private void openPublic() {
        final PublicDialog publicDialog = new PublicDialog(this, R.style.MyDialog);
        Window window = publicDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        publicDialog.show();
        // Not cancelable, so only the dialog's two buttons close it.
        publicDialog.setCancelable(false);
        publicDialog.setExamClickListener(new PublicDialog.ExamClickListenerInterface() {
            @Override
            public void cancel() {
                // Reverts to public, code "-1" and false, so the next tap on the lock opens this
                // dialog again.
                publicDialog.dismiss();
                create_travls_tv_public.setText("公开");
                publicCode = "-1";
                is_public = false;
                KeyBoardUtils.closeKeybord(publicDialog.getEditView());
            }

            @Override
            public void binding() {
                // Keeps the typed text as the access code, and is_public stays true.
                publicCode = publicDialog.getText();
                publicDialog.dismiss();
                KeyBoardUtils.closeKeybord(publicDialog.getEditView());
            }
        });
    }

    /**
     * 标签选择弹窗
     * @param title
     * @param content
     * @param image
     */
    private void openChannelClass(final String title, final String content, final String image, final List<FindKnow.RichTextBlockArrResult> createImageModuleList) {
        // A new dialog is made on each publish attempt and stored in the field, so the success
        // path can dismiss it.
        channelClassDialog = new ChannelClassDialog(this, R.style.MyDialog);
        Window window = channelClassDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        channelClassDialog.show();
        channelClassDialog.setCancelable(false);
        channelClassDialog.setExamClickListener(new ChannelClassDialog.ExamClickListenerInterface() {
            @Override
            public void cancel() {
                channelClassDialog.dismiss();
            }

            @Override
            public void determine() {
                // The channel key is the dialog's text. The dialog stays open during the request
                // and closes only on success.
                release(title,content,image,channelClassDialog.getText(),createImageModuleList);

            }
        });
        // Hands over the channel list as fetched so far. A slow or failed fetch leaves it empty.
        channelClassDialog.getChannelClass(this, result);
    }

    /**
     * 发布
     * @param title
     * @param content
     */
    private void release(String title, String content, String image,String channelkey, List<FindKnow.RichTextBlockArrResult> createImageModuleList) {
        // Fills the post, then serializes the whole object, including its blocks, into ObjData.
        createTravels.setTitle(title);
        createTravels.setAppKey(App.AppKey);
        createTravels.setType("postinfo");
        createTravels.setLogoUrl(image);
        createTravels.setSummary(content);
        createTravels.setChannelKey(channelkey);
        createTravels.setRichTextBlockArr(createImageModuleList);
        String json = new Gson().toJson(createTravels);
        LogHelper.i("json", json);
        LogHelper.i("数组", "" + createImageModuleList);
        // When offline, nothing is sent and no message is shown.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.CREATEPOSTINFOFORCLIENT;
            Map<String, Object> map = new HashMap<>();
            map.put("TokenKey", Constants.ConstantsValue.tokenkey);
            map.put("ObjData", json);
            map.put("Code", publicCode);
            // Only edit mode sends Id, so a new post goes without one.
            if(!TextUtils.isEmpty(updateId)) {
                map.put("Id", updateId);
            }

            OkHttpHelper.getInstance().post(url, map, new SpotsCallBack<String>(this,"正在发布游记...") {
                @Override
                public void onSuccess(Response response, String result) {
                    LogHelper.i("travels", "创建游记->获取成功");
                    try {
                        // The reply must be JSON with a result field. Only the value "true" counts
                        // as success, and a missing field lands in the JSONException toast.
                        JSONObject jsonObject = new JSONObject(result);
                        String result_ = jsonObject.getString("result");
                        if ("true".equals(result_)) {
                            if (null != channelClassDialog && channelClassDialog.isShowing()){
                                channelClassDialog.dismiss();
                            }
                            Bundle bundle = new Bundle();
                            // The list screen is opened for the current user's id.
                            bundle.putString("creatorId",Constants.ConstantsValue.user_id);
                            ActivityUtils.startActivity(CreateTravelsAty.this, TravelsListActivity.class, bundle, true);
                        } else {
                            ShowToast.Short("编辑游记失败");
                        }
                    } catch (JSONException e) {
                        ShowToast.Short("编辑游记异常");
                    }

                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // Errors are only logged. The channel dialog stays open, so determine can be
                    // tried again.
                    LogHelper.i("travels", "创建游记->获取失败");
                }
            });
        }
    }

    /**
     * 权限申请回调
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes 101 and 102 resume the album or camera action once permission is granted. Any
        // other code goes to the base class.
        switch (requestCode) {
            case 101://相册权限
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoAlbumUtils.pickFromGallery(this);
                }
                break;
            case 102://拍照权限
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoAlbumUtils.takePhoto(this);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * 获取Activity回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Chain of results: album (0) or camera (1) leads to crop, and a crop result leads to the
        // upload. Any non-OK result skips all of these.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0://相册回调
                    // Crops the Uri returned by the album.
                    PhotoAlbumUtils.startCropActivity(this, data.getData());
                    break;
                case 1://拍照回调
                    File temp = new File(PhotoAlbumUtils.mTempPhotoPath);
                    // The camera result is read from the temporary file path held by
                    // PhotoAlbumUtils, not from the intent.
                    PhotoAlbumUtils.startCropActivity(this, Uri.fromFile(temp));
                    break;
                case UCrop.REQUEST_CROP://裁剪回调
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        // The progress dialog shows before the upload starts, and onPostExecute
                        // dismisses it.
                        spotsDialog.show();
                        // The output Uri is only checked for null. The file actually uploaded is
                        // the one at PhotoAlbumUtils.path.
                        uploadImage(PhotoAlbumUtils.path);
                    } else {
                        ShowToast.Short("无法剪切选择图片- -、");
                    }
                    break;
                case UCrop.RESULT_ERROR://裁剪出错
                    PhotoAlbumUtils.handleCropError(data);
                    break;
            }
        }
        // The base class sees every result, including non-OK ones.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @MethodName:     OpenHeaderDiaLog
     * @Description:    打开选择【拍照、相册】弹窗
     * @Parameters:     null
     * @Return:     none
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void OpenHeaderDiaLog(){
        PhotoAlbumUtils.create();
        final HeaderDiaLog headerDiaLog = new HeaderDiaLog(this, R.style.MyDialog);
        Window window = headerDiaLog.getWindow();
        // Sits at the bottom, and its width is stretched to the screen width after show.
        window.setGravity(Gravity.BOTTOM);
        headerDiaLog.show();
        WindowManager.LayoutParams lp = headerDiaLog.getWindow().getAttributes();
        lp.width = ScreenUtil.getInstance(App.getContext()).getWidth();
        headerDiaLog.getWindow().setAttributes(lp);

        headerDiaLog.setClickListener(new HeaderDiaLog.ClickListenerInterface() {
            @Override
            public void takePhoto() { //拍照
                // Each choice starts its action and then closes the chooser.
                PhotoAlbumUtils.takePhoto(CreateTravelsAty.this);
                headerDiaLog.dismiss();
            }

            @Override
            public void fromAlbum() { //相册
                PhotoAlbumUtils.pickFromGallery(CreateTravelsAty.this);
                headerDiaLog.dismiss();
            }

            @Override
            public void cancel() {
                headerDiaLog.dismiss();
            }
        });
    }

    /**
     * @MethodName:     uploadImage
     * @Description:    上传封面图片
     * @Parameters:     key : 本地图片路径
     */
    private void uploadImage(String key){
        // A null or empty path is ignored. A fresh task is made each time, because an AsyncTask
        // instance runs only once.
        if ((null != key) && (key.length() > 0)) {
            UploadFileTasks uploadFileTask = new UploadFileTasks(this);
            uploadFileTask.execute(key);
        }
    }

    /**
     * Inner class, so onPostExecute on the main thread can write imgStr and update the cover
     * views.
     */
    class UploadFileTasks extends AsyncTask<String, Void, String> {
        private Activity context = null;

        public UploadFileTasks(Activity ctx) {
            context = ctx;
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
            // Runs off the main thread and returns the raw reply text from the upload.
            File file = new File(params[0]);
            String results = UploadUtil.uploadFile(file, Constants.API.UPLOAD);
            return results;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(String result) {
            // Needs a '[' followed by a later ']'; otherwise it returns quietly. For example, the
            // reply {"data":[{"url":"u"}]} yields {"url":"u"}, parsed below.
            if (null == result || result.indexOf("[") < 0 || result.indexOf("]") <= result.indexOf("[")) {
                return;
            }
            String scope = result.substring(result.indexOf("[") + 1, result.indexOf("]"));
            try {
                JSONObject jsonObject = new JSONObject(scope);
                // This url becomes the cover that the publish check requires.
                imgStr = jsonObject.getString("url");
                if (null != spotsDialog && spotsDialog.isShowing()){
                    spotsDialog.dismiss();
                }

                GlideImage.setImage(CreateTravelsAty.this, imgStr, create_travls_image);
                if (!TextUtils.isEmpty(imgStr)) {
                    create_travls_rl.setVisibility(View.VISIBLE);
                    create_travls_addimage.setClickable(false);
                } else {
                    create_travls_rl.setVisibility(View.GONE);
                    create_travls_addimage.setClickable(true);
                }

            } catch (JSONException e) {
                // A parse failure is only printed, so imgStr keeps its previous value.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The channel dialog exists only if publishing was attempted. When it does, it gets its
        // own teardown call.
        if (null != channelClassDialog) {
            channelClassDialog.onDestory();
        }

    }
}
