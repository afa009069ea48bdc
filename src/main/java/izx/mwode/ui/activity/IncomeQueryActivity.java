/*
 * Splits income into three tabs (sales, channel and other), and each tab shows its own
 * IncomeQueryFragment inside a ViewPager. onCreate inflates the layout and then calls initView,
 * which binds the views and themes the back icon. It then calls initData, which builds the tabs,
 * one fragment per label, and the adapter that joins them. The strArr labels drive the tab text,
 * the fragment type and the adapter's titles, so all three follow the same order.
 */
package izx.mwode.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;

import izx.mwode.R;
import izx.mwode.core.BaseActivity;
import izx.mwode.ui.adapter.IncomeQueryTabAdapter;
import izx.mwode.ui.fragment.IncomeQueryFragment;
import izx.mwode.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 收入查询
 */

public class IncomeQueryActivity extends BaseActivity {

    @Bind(R.id.title_iv_left)
    ImageView title_iv_left;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.title_save)
    TextView title_save;
    @Bind(R.id.income_query_viewpager)
    ViewPager income_query_viewpager;
    @Bind(R.id.income_query_tab)
    XTabLayout income_query_tab;
    /**
     * These are the tab labels, and their order is the page order. initData compares against these
     * exact strings to choose each fragment's type.
     */
    private String[] strArr = {"销售收入", "渠道收入", "其他收入"};
    /**
     * This is a scratch value reused by the loop in initData. After that loop it holds the last
     * type chosen, which is "other".
     */
    private String type = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_query);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title.setText("收入查询");
        title_save.setText("总收益：");
        // The total-income label is given its text and colour but is kept hidden.
        title_save.setVisibility(View.GONE);
        title_save.setTextColor(Color.parseColor("#FF2462"));
        // Known colour names each get their own back icon, an unknown non-empty value gets grey,
        // and an empty or null value gets purple.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)) {
            if ("red".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.red_0007);
            } else if ("green".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.green_0007);
            } else if ("blue".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.blue_0007);
            } else if ("purple".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.purple_0007);
            }else{
                title_iv_left.setImageResource(R.mipmap.grey_0007);
            }
        } else {
            title_iv_left.setImageResource(R.mipmap.purple_0007);
        }
    }


    @Override
    protected void initData() {
        for (int i = 0; i < strArr.length; i++) {
            // These tabs are added by hand, before the tab strip is tied to the pager below.
            income_query_tab.addTab(income_query_tab.newTab().setText(strArr[i]));
        }
        List<Fragment> fragments = new ArrayList<>();
        // Each label maps to a type: the first label gives "sale", the second gives "channel", and
        // anything else gives "other". A fourth label would therefore also become "other".
        for (int i = 0; i < strArr.length; i++) {
            if("销售收入".equals(strArr[i])){
                type = "sale";
            }else if("渠道收入".equals(strArr[i])){
                type = "channel";
            }else{
                type = "other";
            }
            fragments.add(IncomeQueryFragment.newInstance(type));
        }
        IncomeQueryTabAdapter mFragmentAdapteradapter = new IncomeQueryTabAdapter(getSupportFragmentManager(), fragments, strArr);
        income_query_viewpager.setAdapter(mFragmentAdapteradapter);
        // This ties the tab strip to the pager, so selecting a tab or swiping a page moves the
        // other. The adapter's titles are then applied to the tabs.
        income_query_tab.setupWithViewPager(income_query_viewpager);
        income_query_tab.setTabsFromPagerAdapter(mFragmentAdapteradapter);
        income_query_tab.setTabMode(XTabLayout.MODE_FIXED);
    }

    @OnClick({R.id.title_iv_left})
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onclick(View v){
        switch (v.getId()) {
            case R.id.title_iv_left:
                finish();
                break;
        }
    }


}
