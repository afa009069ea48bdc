/*
 * Shows the finished good-morning card from the values the second editing screen passed in, then
 * lets the user close it or share it as one image. initView reads the intent extras into the four
 * string fields. initData then paints the picture, avatar, QR code, user name and styled text from
 * those fields and from Constants. A share tap turns the scroll view into a bitmap that the share
 * panel sends. initView must run after setContentView so the bound views exist.
 */
package izx.mwode.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import izx.mwode.R;
import izx.mwode.core.BaseActivity;
import izx.mwode.utils.Constants;
import izx.mwode.utils.ImageUtils;
import izx.mwode.utils.PhotoAlbumUtils;
import izx.mwode.utils.glideutil.GlideImage;

/**
 * 编辑早安三代
 */
public class EditGoodMorningThreeActivity extends BaseActivity {

    @Bind(R.id.edit_good_morning_three_ivImage)
    ImageView edit_good_morning_three_ivImage;

    @Bind(R.id.edit_good_morning_three_tvNameWhite)
    TextView edit_good_morning_three_tvNameWhite;

    @Bind(R.id.edit_good_morning_three_ivClose)
    ImageView edit_good_morning_three_ivClose;

    @Bind(R.id.edit_good_morning_three_tvContent)
    TextView edit_good_morning_three_tvContent;

    @Bind(R.id.edit_good_morning_three_ivHead)
    ImageView edit_good_morning_three_ivHead;

    @Bind(R.id.edit_good_morning_three_ivImageCode)
    ImageView edit_good_morning_three_ivImageCode;

    @Bind(R.id.edit_good_morning_three_slv)
    ScrollView edit_good_morning_three_slv;

    @Bind(R.id.edit_good_morning_three_btnShare)
    Button edit_good_morning_three_btnShare;

    private Bundle bundle;

    private String imageUrl="";

    private String textContent="";

    /**
     * Expected to be LEFT or CENTER; any other value, including the empty default when no extras
     * arrive, is shown right-aligned.
     */
    private String textGravity="";

    /**
     * Only DEFAULT gives the regular face; anything else, the empty default included, makes the
     * text bold.
     */
    private String textStyle="";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_good_morning_three);
        initView();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // When extras exist, getString returns null for any key the sender left out, and the
        // checks in initData treat null as empty or unmatched.
        bundle=getIntent().getExtras();
        if(bundle!=null){
            imageUrl=bundle.getString("imageUrl");
            textContent=bundle.getString("textContent");
            textGravity=bundle.getString("textGravity");
            textStyle=bundle.getString("textStyle");
        }
        ImageUtils.AspectRatio4_3(edit_good_morning_three_ivImage);
        initData();
    }

    @Override
    protected void initData() {
        // Each image load is skipped when its source is empty, so the view keeps whatever the
        // layout gave it.
        if(!TextUtils.isEmpty(imageUrl)){
            GlideImage.setImage(EditGoodMorningThreeActivity.this,imageUrl,edit_good_morning_three_ivImage);
        }
        if(!TextUtils.isEmpty(Constants.ConstantsValue.user_head)){
            GlideImage.setImageCrop(EditGoodMorningThreeActivity.this,Constants.ConstantsValue.user_head,edit_good_morning_three_ivHead);
        }

        if(!TextUtils.isEmpty(Constants.ConstantsValue.qr_code)){
            GlideImage.setImage(EditGoodMorningThreeActivity.this,Constants.ConstantsValue.qr_code,edit_good_morning_three_ivImageCode);
        }
        // For example, the second screen sends CENTER after one alignment tap and DEFAULT_BOLD
        // after one style tap, which gives centered bold text here.
        if("LEFT".equals(textGravity)){
            edit_good_morning_three_tvContent.setGravity(Gravity.LEFT);
        }else if("CENTER".equals(textGravity)){
            edit_good_morning_three_tvContent.setGravity(Gravity.CENTER);
        }else{
            edit_good_morning_three_tvContent.setGravity(Gravity.RIGHT);
        }

        if("DEFAULT".equals(textStyle)){
            edit_good_morning_three_tvContent.setTypeface(Typeface.DEFAULT);
        }else{
            edit_good_morning_three_tvContent.setTypeface(Typeface.DEFAULT_BOLD);
        }
        edit_good_morning_three_tvContent.setText(textContent);
        edit_good_morning_three_tvNameWhite.setText(Constants.ConstantsValue.user_name);
    }

    /**
     * Passed to the share panel as the per-platform callback for success, error and cancel; none
     * of the three acts on the outcome.
     */
    private UMShareListener umShareListener=new UMShareListener() {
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

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.edit_good_morning_three_btnShare,R.id.edit_good_morning_three_ivClose})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.edit_good_morning_three_ivClose:
                finish();
                break;
            case R.id.edit_good_morning_three_btnShare:
                // Sharing writes an image to external storage, so without WRITE_EXTERNAL_STORAGE
                // this tap only requests the permission under request code 102 and shares nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                        && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    PhotoAlbumUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_write_storage_rationale), 102);
                } else {
                    openShare();
                }
                break;
        }
    }

    private void openShare() {
        // The bitmap is taken from the scroll view, then compressed and saved to the gallery. The
        // saved file is decoded again, so the shared image is what was written to disk.
        Bitmap bitmap = ImageUtils.getBitmapByView(edit_good_morning_three_slv);
        Bitmap  dstbmp= ImageUtils.compressImage(bitmap);
        String imagePath= ImageUtils.saveImageToGallery(dstbmp,"");
        UMImage imagelocal = new UMImage(this,BitmapFactory.decodeFile(imagePath));
        // The panel offers four targets: WeChat chat, WeChat Moments, QQ and Qzone. It reports
        // back through umShareListener.
        new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE
                )
                .withMedia(imagelocal)
                .setCallback(umShareListener).open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarding the result to UMShareAPI lets the share SDK complete platform hand-offs and
        // deliver its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
