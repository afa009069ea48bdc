/*
 * Shows a member-invitation list. onCreate inflates the layout and calls initView, which binds
 * views and styles the title bar from the shared theme constants. initView then calls initData to
 * attach a ChannelManagementAdapter and load its first page. The back icon closes the screen, and
 * the title-bar text opens ChannelLevelSelectActivity to create an invitation code. onRefresh
 * restarts paging from the first page unless the list is in the middle of a load.
 */
package izx.mwode.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import izx.mwode.R;
import izx.mwode.core.BaseActivity;
import izx.mwode.ui.adapter.ChannelManagementAdapter;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.view.recyclerview.XRecylcerView;

//会员邀请页面
public class ChannelManagementActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Fields are package-private because the view binder in this package assigns them directly.
     * They stay null until ButterKnife.bind runs.
     */
    @Bind(R.id.title_iv_left)
    ImageView title_iv_left;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.title_save)
    TextView title_save;
    @Bind(R.id.channel_management_no_data)
    LinearLayout channel_management_no_data;
    @Bind(R.id.overall_XRecylcerView)
    XRecylcerView overall_XRecylcerView;
    @Bind(R.id.overall_SwipeRefreshLayout)
    SwipeRefreshLayout overall_SwipeRefreshLayout;

    private RecyclerView.LayoutManager layoutManager;
    /**
     * Created in initData. onRefresh checks it for null because it may not exist yet.
     */
    private ChannelManagementAdapter channelManagementAdapter;//会员邀请列表适配器

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_management);
        initView();
    }

    @Override
    protected void initView() {
        // Binding must come first, because every line below dereferences the bound views.
        ButterKnife.bind(this);
        title.setText("会员邀请");
        // The save label and its color are set only when a theme color exists; with an empty
        // init_color the layout's own text stays. Color.parseColor throws IllegalArgumentException
        // for a value it cannot parse.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color)) {
            title_save.setTextColor(Color.parseColor(Constants.ConstantsValue.init_color));
            title_save.setText("生成邀请码");
        }
        // Picks the back icon by theme name. "red", "green", "blue" or "purple" selects the
        // matching image. Any other non-empty value, such as "orange", falls to grey. An empty or
        // null init_icon uses purple.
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
        // initData runs last because it uses the bound list, refresh layout and empty-state view.
        initData();
    }

    @Override
    protected void initData() {
        //初始化RecyclerView
        layoutManager = new LinearLayoutManager(this);
        overall_XRecylcerView.setLayoutManager(layoutManager);
        // Turns off the pull-to-refresh gesture; the listener registered below stays in place.
        overall_SwipeRefreshLayout.setEnabled(false);
        //初始化适配器
        channelManagementAdapter = new ChannelManagementAdapter(this, channel_management_no_data);
        overall_XRecylcerView.setItemAnimator(new DefaultItemAnimator());
        overall_XRecylcerView.setAdapter(channelManagementAdapter);
        // The spinner tint follows the theme color only when one is set.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color)) {
            overall_SwipeRefreshLayout.setColorSchemeColors(Color.parseColor(Constants.ConstantsValue.init_color));
        }
        //设置刷新控件的监听事件
        overall_SwipeRefreshLayout.setOnRefreshListener(this);
        //加载第一页数据
        channelManagementAdapter.loadFirst();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.title_iv_left, R.id.title_save})
    public void onclick(View view) {
        // Both views arrive through one listener, so the id chooses the action; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.title_iv_left://点击左上角返回任务
                finish();
                break;
            case R.id.title_save: //创建邀请码
                // Passes no extras, and the last argument is false.
                ActivityUtils.startActivity(this, ChannelLevelSelectActivity.class, null, false);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // isLoadData guards against restarting while a page is in flight. The spinner is stopped
        // at once in both branches.
        if (!overall_XRecylcerView.isLoadData()) {
            overall_SwipeRefreshLayout.setRefreshing(false);
            // Resetting previousTotal to 0 and clearing the no-more flag lets the list page
            // forward again after loadFirst.
            overall_XRecylcerView.setPreviousTotal(0);
            overall_XRecylcerView.setIsnomore(false);
            // The null check covers a refresh arriving before initData has built the adapter.
            if (channelManagementAdapter != null) {
                channelManagementAdapter.loadFirst();
            }
        } else {
            overall_SwipeRefreshLayout.setRefreshing(false);
        }

    }

}
