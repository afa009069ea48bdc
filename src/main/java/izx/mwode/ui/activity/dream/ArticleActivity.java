/*
 * Shows a paged, pull-to-refresh list whose contents and title come from the dataSource extra.
 * initView binds views, themes the back icon and reads the extras, and calls initData only when
 * extras exist. initData builds TravelsListAdapter for that dataSource, starts the first load and
 * registers this class for refresh and load-more events. Paging state lives in the adapter and the
 * list view, and onRefresh resets the list view's counters before it reloads.
 */
package izx.mwode.ui.activity.dream;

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
import izx.mwode.ui.adapter.TravelsListAdapter;
import izx.mwode.utils.Constants;
import izx.mwode.view.recyclerview.XRecylcerView;

public class ArticleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener {
    @Bind(R.id.overall_SwipeRefreshLayout)
    SwipeRefreshLayout overall_SwipeRefreshLayout;//外层布局
    @Bind(R.id.overall_XRecylcerView)
    XRecylcerView overall_XRecylcerView;//列表
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_toolbar)
    TextView tv_toolbar;

    private Bundle bundle;
    private TravelsListAdapter travelsListAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private String dataSource = "";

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
        // A known theme name picks its own back icon, any other non-empty name gives grey, and an
        // empty one gives red.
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
            toolbar.setNavigationIcon(R.mipmap.red_0007);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // The title changes only for a non-empty dataSource; otherwise the layout's own text
            // stays.
            dataSource = bundle.getString("dataSource");
            if (!TextUtils.isEmpty(dataSource)) {
                tv_toolbar.setText(dataSource);
            }
            initData();
        }
    }

    @Override
    protected void initData() {
        layoutManager = new LinearLayoutManager(this);
        overall_XRecylcerView.setLayoutManager(layoutManager);
        travelsListAdapter = new TravelsListAdapter(this, dataSource, true);
        // The first page is requested before the adapter is attached, using the dataSource read in
        // initView.
        travelsListAdapter.loadFirst();
        overall_XRecylcerView.setLoadingListener(this);
        overall_XRecylcerView.setItemAnimator(new DefaultItemAnimator());
        overall_XRecylcerView.setAdapter(travelsListAdapter);
        // init_color must be in a form Color.parseColor accepts, such as #FF0000, or parsing
        // throws.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color)) {
            overall_SwipeRefreshLayout.setColorSchemeColors(Color.parseColor(Constants.ConstantsValue.init_color));
        }
        overall_SwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // While the list reports a load in progress, the refresh is dropped. Otherwise
        // previousTotal returns to 0 and the no-more flag clears, so paging restarts from the
        // first page. Either way the spinner stops at once.
        if (!overall_XRecylcerView.isLoadData()) {
            overall_SwipeRefreshLayout.setRefreshing(false);
            overall_XRecylcerView.setPreviousTotal(0);
            overall_XRecylcerView.setIsnomore(false);
            travelsListAdapter.loadFirst();
        } else {
            overall_SwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        // loadMoreComplete runs straight after the next page is requested, so the list's loading
        // state ends without waiting for the result.
        travelsListAdapter.loadNextPage();
        overall_XRecylcerView.loadMoreComplete();
    }
}
