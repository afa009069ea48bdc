/*
 * Shows a list screen with pull-to-refresh and paging. onCreate sets the layout and calls
 * initView, which binds the views and picks the toolbar's back icon from the theme value. initView
 * then calls initData, which attaches a linear layout manager, the adapter and both listeners.
 * Swiping down reaches onRefresh and scrolling to the end reaches onLoadMore, and both drive
 * paging through the adapter's loadFirst and loadNextPage. The adapter field is shared by both
 * listeners, so they depend on initData having run.
 */
package izx.mwode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import izx.mwode.core.BaseActivity;
import izx.mwode.ui.adapter.dream.NewDreamPackageAdapter;
import izx.mwode.utils.Constants;
import izx.mwode.view.recyclerview.XRecylcerView;

public class TestRecylcerViewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_toolbar)
    TextView tv_toolbar;
    @Bind(R.id.overall_XRecylcerView)
    XRecylcerView overall_XRecylcerView;
    @Bind(R.id.overall_SwipeRefreshLayout)
    SwipeRefreshLayout overall_SwipeRefreshLayout;
    private RecyclerView.LayoutManager mLayoutManager;  //线性布局
    /**
     * Created in initData with three empty strings; onRefresh and onLoadMore both use it.
     */
    private NewDreamPackageAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because ButterKnife.bind there looks up the views inside this
        // layout.
        setContentView(R.layout.activity_test_recylcerview);
        initView();

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        //根据主题设置ToolBar返回图标
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)) {
            // A null or empty init_icon skips this chain and gets purple_0007; any unmatched
            // value, e.g. "orange", falls through to grey_0007.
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
        //返回事件监听
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the toolbar's back icon closes this screen.
                finish();
            }
        });
        initData();
    }

    @Override
    protected void initData() {
        // 创建一个线性布局管理器
        mLayoutManager = new LinearLayoutManager(this);
        // 设置布局管理器
        overall_XRecylcerView.setLayoutManager(mLayoutManager);
        // 创建 Adapter 并加载第一页
        adapter = new NewDreamPackageAdapter(this, "", "", "");
        // loadFirst runs before the adapter is attached to the list by setAdapter.
        adapter.loadFirst();
        //加载更多监听
        overall_XRecylcerView.setLoadingListener(this);
        overall_XRecylcerView.setItemAnimator(new DefaultItemAnimator());
        // 设置 Adapter
        overall_XRecylcerView.setAdapter(adapter);
        //刷新监听
        overall_SwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Both branches stop the refresh spinner at once. Only when isLoadData() is false does
        // this reset the list's paging state (previous total 0, no-more flag cleared) and reload
        // the first page.
        if (!overall_XRecylcerView.isLoadData()) {
            overall_SwipeRefreshLayout.setRefreshing(false);
            overall_XRecylcerView.setPreviousTotal(0);
            overall_XRecylcerView.setIsnomore(false);
            adapter.loadFirst();
        } else {
            overall_SwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onLoadMore() {
        adapter.loadNextPage();
        // Called as soon as loadNextPage returns, so the list's loading state ends right after the
        // next-page call.
        overall_XRecylcerView.loadMoreComplete();
    }
}
