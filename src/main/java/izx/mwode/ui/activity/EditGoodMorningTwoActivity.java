/*
 * Lets the user style a good-morning card before previewing it. The picture and text come from the
 * intent, and the avatar, QR code, name and phone come from Constants. initView themes the
 * title-bar icons by the chosen color, reads the extras and calls initData to fill the views. Taps
 * on the style and alignment icons change the text view directly and record the choice in
 * textStyle and textGravity. The preview tap passes those two strings, with the picture and text,
 * to EditGoodMorningThreeActivity, which rebuilds the same look from them.
 */
package izx.mwode.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import izx.mwode.R;
import izx.mwode.core.BaseActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.ImageUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.glideutil.GlideImage;

/**
 * 编辑早安正能量（第二种款式）
 */

public class EditGoodMorningTwoActivity extends BaseActivity {

    @Bind(R.id.title_iv_left)
    ImageView title_iv_left;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.title_save)
    TextView title_save;

    @Bind(R.id.edit_good_morning_two_ivImage)
    ImageView edit_good_morning_two_ivImage;

    @Bind(R.id.edit_good_morning_two_tvContent)
    TextView edit_good_morning_two_tvContent;

    @Bind(R.id.edit_good_morning_two_ivHead)
    ImageView edit_good_morning_two_ivHead;

    @Bind(R.id.edit_good_morning_two_tvName)
    TextView edit_good_morning_two_tvName;

    @Bind(R.id.edit_good_morning_two_tvPhone)
    TextView edit_good_morning_two_tvPhone;

    @Bind(R.id.edit_good_morning_two_ivImageCode)
    ImageView edit_good_morning_two_ivImageCode;

    @Bind(R.id.edit_good_morning_two_ivTextStyle)
    ImageView edit_good_morning_two_ivTextStyle;

    @Bind(R.id.edit_good_morning_two_ivGravity)
    ImageView edit_good_morning_two_ivGravity;

    private Bundle bundle;

    private String imageUrl="";

    private String textContent="";

    /**
     * Both start at the values the preview maps to left-aligned regular text. They are changed
     * only by the icon taps and are never read from the extras.
     */
    private String textGravity="LEFT";

    private String textStyle="DEFAULT";

    //字体风格控制
    private Typeface[] textStyleArr={Typeface.DEFAULT,Typeface.DEFAULT_BOLD};

    /**
     * True while the text is bold; it and textStyle are updated together on each style tap.
     */
    private boolean isTypeface=false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_good_morning_two);
        initView();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        title.setText("编辑早安正能量");

        title_save.setText("预览");
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
        // init_color must be a valid color string such as #RRGGBB.
        if(!TextUtils.isEmpty(Constants.ConstantsValue.init_color)){
            title_save.setTextColor(Color.parseColor(Constants.ConstantsValue.init_color));
        }

        // An empty init_icon gives the purple icon set. A non-empty name other than red, green,
        // blue or purple gives the grey set.
        if(!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)){
            if("red".equals(Constants.ConstantsValue.init_icon)){//用户如果选择的不是默认的颜色
                title_iv_left.setImageResource(R.mipmap.red_0007);
                edit_good_morning_two_ivTextStyle.setImageResource(R.mipmap.red_0069);
                edit_good_morning_two_ivGravity.setImageResource(R.mipmap.red_0070);
            }else if("green".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.green_0007);
                edit_good_morning_two_ivTextStyle.setImageResource(R.mipmap.green_0069);
                edit_good_morning_two_ivGravity.setImageResource(R.mipmap.green_0070);
            }else if("blue".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.blue_0007);
                edit_good_morning_two_ivTextStyle.setImageResource(R.mipmap.blue_0069);
                edit_good_morning_two_ivGravity.setImageResource(R.mipmap.blue_0070);
            }else if("purple".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.purple_0007);
                edit_good_morning_two_ivTextStyle.setImageResource(R.mipmap.purple_0069);
                edit_good_morning_two_ivGravity.setImageResource(R.mipmap.purple_0070);
            }else{
                title_iv_left.setImageResource(R.mipmap.grey_0007);
                edit_good_morning_two_ivTextStyle.setImageResource(R.mipmap.grey_0069);
                edit_good_morning_two_ivGravity.setImageResource(R.mipmap.grey_0070);
            }
        }else{
            title_iv_left.setImageResource(R.mipmap.purple_0007);
            edit_good_morning_two_ivTextStyle.setImageResource(R.mipmap.purple_0069);
            edit_good_morning_two_ivGravity.setImageResource(R.mipmap.purple_0070);
        }

        /**获取文章的图片**/
        ImageUtils.AspectRatio4_3(edit_good_morning_two_ivImage);
        bundle=getIntent().getExtras();
        // Only imageUrl and textContent are taken from the extras. A missing key yields null,
        // which initData treats as no image and shows as empty text.
        if(bundle!=null){
            imageUrl=bundle.getString("imageUrl");
            textContent=bundle.getString("textContent");
            textContent=bundle.getString("textContent");
        }
        initData();
    }

    @Override
    protected void initData() {
        // Images load only when their source is non-empty, so an absent URL leaves the view as the
        // layout drew it.
        if(!TextUtils.isEmpty(imageUrl)){
            GlideImage.setImage(EditGoodMorningTwoActivity.this,imageUrl,edit_good_morning_two_ivImage);
        }
        if(!TextUtils.isEmpty(Constants.ConstantsValue.user_head)){
            GlideImage.setImageCrop(EditGoodMorningTwoActivity.this,Constants.ConstantsValue.user_head,edit_good_morning_two_ivHead);
        }

        if(!TextUtils.isEmpty(Constants.ConstantsValue.qr_code)){
            GlideImage.setImage(EditGoodMorningTwoActivity.this,Constants.ConstantsValue.qr_code,edit_good_morning_two_ivImageCode);
        }
        edit_good_morning_two_tvContent.setText(textContent);
        edit_good_morning_two_tvName.setText(Constants.ConstantsValue.user_name);
        edit_good_morning_two_tvPhone.setText(Constants.ConstantsValue.user_phone);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.title_iv_left,R.id.title_save, R.id.edit_good_morning_two_ivTextStyle,R.id.edit_good_morning_two_ivGravity})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_left:
                finish();
                break;
            case R.id.title_save:
                // The keys match what EditGoodMorningThreeActivity reads in its initView, so
                // renaming a key on one side breaks the preview.
                Bundle bundle = new Bundle();
                bundle.putString("imageUrl", imageUrl);
                bundle.putString("textContent", textContent);
                bundle.putString("textGravity", textGravity);
                bundle.putString("textStyle", textStyle);
                ActivityUtils.startActivity(EditGoodMorningTwoActivity.this, EditGoodMorningThreeActivity.class,bundle,false);
                break;
            case R.id.edit_good_morning_two_ivTextStyle:
                // Example: the first tap, with isTypeface false, sets bold and DEFAULT_BOLD, and
                // the flip below makes isTypeface true; the second tap restores DEFAULT.
                if(isTypeface){//当前已加粗，恢复常规
                    edit_good_morning_two_tvContent.setTypeface(Typeface.DEFAULT);
                    textStyle="DEFAULT";
                }else{
                    edit_good_morning_two_tvContent.setTypeface(Typeface.DEFAULT_BOLD);
                    textStyle="DEFAULT_BOLD";
                }
                isTypeface=(!isTypeface?true:false);
                break;
            case  R.id.edit_good_morning_two_ivGravity:
                // Logs the raw gravity integer, for example 51 for TOP|LEFT, to show which branch
                // below is taken.
                LogHelper.i("edit_good_morning_two_tvContent.getGravity()",edit_good_morning_two_tvContent.getGravity()+"");

                // Gravity.TOP+Gravity.LEFT equals TOP|LEFT because the two flags share no bits.
                // TextView adds TOP to a gravity with no vertical part, so after LEFT is set it
                // reads back as TOP|LEFT and the cycle LEFT, CENTER, RIGHT, LEFT repeats. Any
                // other starting gravity, such as TOP|RIGHT, falls to the last branch and becomes
                // LEFT.
                if(edit_good_morning_two_tvContent.getGravity()==Gravity.TOP+Gravity.LEFT){//居左-下一个居中
                    edit_good_morning_two_tvContent.setGravity(Gravity.CENTER);
                    textGravity="CENTER";
                }else if(edit_good_morning_two_tvContent.getGravity()==Gravity.CENTER){//居中-下一个居右
                    edit_good_morning_two_tvContent.setGravity(Gravity.RIGHT);
                    textGravity="RIGHT";
                }else{//居右-下一个居左
                    edit_good_morning_two_tvContent.setGravity(Gravity.LEFT);
                    textGravity="LEFT";
                }
                break;
        }
    }
}
