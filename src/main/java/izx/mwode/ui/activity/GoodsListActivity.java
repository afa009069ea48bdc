/*
 * Shows a paged list of goods under a themed toolbar, with pull-to-refresh and load-more on
 * scroll. initView sets up the toolbar and reads position, Category, dataSource and title from the
 * extras, finishing when there are none. initData then builds NewDreamPackageAdapter with those
 * values and requests the first page. onRefresh and onLoadMore serve the two listeners and leave
 * the paging itself to the adapter. The XRecylcerView keeps the paging state that onRefresh
 * resets.
 */
package izx.mwode.ui.activity;

import android.graphics.Color;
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

import izx.mwode.R;
import izx.mwode.core.BaseActivity;
import izx.mwode.ui.adapter.dream.NewDreamPackageAdapter;
import izx.mwode.utils.Constants;
import izx.mwode.view.recyclerview.XRecylcerView;

public class GoodsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;                                                //标题栏

    @Bind(R.id.tv_toolbar)
    TextView tv_toolbar;                                            //标题文本

    @Bind(R.id.overall_XRecylcerView)
    XRecylcerView overall_XRecylcerView;                            //侧滑reclying

    @Bind(R.id.overall_SwipeRefreshLayout)
    SwipeRefreshLayout overall_SwipeRefreshLayout;                  //刷新控件

    private Bundle bundle;
    private RecyclerView.LayoutManager layoutManager;
    private NewDreamPackageAdapter newDreamPackageAdapter;
    /**
     * These "" defaults hold only until initView. bundle.getString returns null for a missing key,
     * so the adapter can receive null for any of these values.
     */
    private String title = "";
    private String Category = "";
    private String dataSource = "";
    private String position = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        initView();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        //后退按钮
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
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsListActivity.this.finish();

            }
        });
        bundle = getIntent().getExtras();
        if (bundle != null) {
            position = bundle.getString("position");
            Category = bundle.getString("Category");
            dataSource = bundle.getString("dataSource");
            // dataSource is shown first, and a non-empty title then replaces it. With dataSource
            // "A" and title "B" the toolbar reads "B".
            if (!TextUtils.isEmpty(dataSource)) {
                tv_toolbar.setText(dataSource);
            }
            title = bundle.getString("title");
            if (!TextUtils.isEmpty(title)) {
                tv_toolbar.setText(title);
            }
            initData();
        } else {
            // Without extras the activity closes, and initData never runs, so the adapter is never
            // created.
            finish();
        }
    }

    @Override
    protected void initData() {

        layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        overall_XRecylcerView.setLayoutManager(layoutManager);
        newDreamPackageAdapter = new NewDreamPackageAdapter(GoodsListActivity.this, Category, dataSource, position);
        //先请求第一页
        newDreamPackageAdapter.loadFirst();
        overall_XRecylcerView.setLoadingListener(this);
        overall_XRecylcerView.setItemAnimator(new DefaultItemAnimator());
        overall_XRecylcerView.setAdapter(newDreamPackageAdapter);
             /*设置进度条的颜色，主题颜色*/
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color)) {
            // Color.parseColor throws IllegalArgumentException when the global color string is not
            // a colour it can parse.
            overall_SwipeRefreshLayout.setColorSchemeColors(Color.parseColor(Constants.ConstantsValue.init_color));
        }
        //监听刷新
        overall_SwipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void onRefresh() {

        // A refresh is ignored while a load-more is in progress. In both branches the spinner is
        // stopped at once rather than when data arrives.
        if (!overall_XRecylcerView.isLoadData()) {
            //刷新数据
            overall_SwipeRefreshLayout.setRefreshing(false);
            //刷新是第一页
            overall_XRecylcerView.setPreviousTotal(0);
            //没有停止加载
            overall_XRecylcerView.setIsnomore(false);
            newDreamPackageAdapter.loadFirst();

        } else {
            //正在加载更多
            overall_SwipeRefreshLayout.setRefreshing(false);
        }

    }

    //上滑
    @Override
    public void onLoadMore() {
        // Paging state is kept in the adapter, which fetches the page after the last one it
        // loaded.
        newDreamPackageAdapter.loadNextPage();
        // Called as soon as loadNextPage returns, so the list's loading state is reset without
        // waiting on the adapter.
        overall_XRecylcerView.loadMoreComplete();
    }
}
