/*
 * 创建链接模块: lets the user enter a title, description and web address for a link block, either blank
 * or prefilled from a block passed in the intent extras. onCreate inflates the layout, then
 * initView binds and themes the title bar and initData loads any passed block. On save, onclick
 * checks the three inputs in order, writes them into that same block object, marks it as type
 * "link" and starts CreateTravelsAty with it and the isupdate value. The block object and isupdate
 * are the state carried from initData to the save click.
 */
package izx.mwode.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import izx.mwode.R;
import izx.mwode.bean.FindKnow;
import izx.mwode.core.BaseActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.KeyBoardUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.ShowToast;
import izx.mwode.view.MaxLengthWatcher;

/**
 * 创建链接模块
 */

public class CreateLinkModuleAty extends BaseActivity {
    @Bind(R.id.title_iv_left)
    ImageView title_iv_left;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.title_save)
    TextView title_save;
    @Bind(R.id.create_link_module_title)
    EditText create_link_module_title;
    @Bind(R.id.create_link_module_content)
    EditText create_link_module_content;
    @Bind(R.id.create_link_module_link)
    EditText create_link_module_link;

    /**
     * Filled from the inputs only when save is tapped.
     */
    private String titleStr = "";
    private String contentStr = "";
    private String linkStr = "";

    /**
     * The block being built; it starts empty and is replaced by the passed block in edit mode.
     */
    private FindKnow.RichTextBlockArrResult createImageModule;
    private Bundle bundle;
    /**
     * Forwarded unchanged to CreateTravelsAty. It stays empty without extras, and becomes null if
     * extras exist but lack the isupdate key, because Bundle.getString returns null then.
     */
    private String isupdate = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, since ButterKnife.bind looks up the views
        // in it.
        setContentView(R.layout.activity_create_link_module);
        initView();
        initData();
    }
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title.setText("创建链接模块");

        // An empty init_color keeps the save text's layout colour; otherwise the string goes
        // through Color.parseColor.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color)){
            title_save.setTextColor(Color.parseColor(Constants.ConstantsValue.init_color));
        }

        // Picks the back icon from the theme name. "blue" gives blue_0001, any other non-empty
        // unknown name gives grey_0001, and an empty name gives purple_0001.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)){
            if ("red".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.red_0001);
            }else if ("green".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.green_0001);
            }else if ("blue".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.blue_0001);
            }else if ("purple".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.purple_0001);
            }else {
                title_iv_left.setImageResource(R.mipmap.grey_0001);
            }
        }else {
            title_iv_left.setImageResource(R.mipmap.purple_0001);
        }
        //限制输入框字符
        create_link_module_title.addTextChangedListener(new MaxLengthWatcher(30,create_link_module_title));
    }

    @Override
    protected void initData() {
        // Starting with an empty block lets save work when the screen is opened without extras.
        createImageModule = new FindKnow.RichTextBlockArrResult();
        bundle=getIntent().getExtras();
        // Any extras at all are treated as edit mode: the block under "updateModule" replaces the
        // empty one and prefills all three inputs.
        if (bundle!=null){
            isupdate=bundle.getString("isupdate");
            createImageModule= (FindKnow.RichTextBlockArrResult) bundle.getSerializable("updateModule");
            create_link_module_title.setText(createImageModule.getTitle());
            create_link_module_content.setText(createImageModule.getDescription());
            create_link_module_link.setText(createImageModule.getUrl());
        }

    }

    /**
     * The back icon closes the screen without passing anything on. Save validates the inputs, then
     * hands the block to CreateTravelsAty.
     */
    @OnClick({R.id.title_iv_left, R.id.title_save})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.title_iv_left:
                finish();
                break;
            case R.id.title_save:
                titleStr=create_link_module_title.getText().toString();
                contentStr=create_link_module_content.getText().toString();
                linkStr=create_link_module_link.getText().toString();

                // The checks run title, then content, then link, and the first empty one shows its
                // toast and returns. For example, a title of "Tokyo" with empty content shows
                // 请输入正文, and the link is never checked.
                if (TextUtils.isEmpty(titleStr)){
                    ShowToast.Short("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(contentStr)){
                    ShowToast.Short("请输入正文");
                    return;
                }
                if (TextUtils.isEmpty(linkStr)){
                    ShowToast.Short("请输入网页链接地址");
                    return;
                }

                // Only these four fields are set on the existing object, so in edit mode the
                // passed block's other fields are kept.
                createImageModule.setTitle(titleStr);
                createImageModule.setDescription(contentStr);
                createImageModule.setUrl(linkStr);
                createImageModule.setType("link");
                LogHelper.i("对象是",""+createImageModule+"");
                // This local bundle shadows the field holding the incoming extras.
                Bundle bundle = new Bundle();
                bundle.putSerializable("createImageModule",createImageModule);
                bundle.putString("isupdate",isupdate);
                ActivityUtils.startActivity(CreateLinkModuleAty.this,CreateTravelsAty.class,bundle,true);

                // Hides the soft keyboard for each of the three inputs after the next screen is
                // started.
                KeyBoardUtils.closeKeybord(create_link_module_title);
                KeyBoardUtils.closeKeybord(create_link_module_content);
                KeyBoardUtils.closeKeybord(create_link_module_link);
                break;
        }
    }

}
