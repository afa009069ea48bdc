/*
 * Shows a list of recommended talent entries that can be pulled to refresh and paged, under a
 * themed toolbar. onCreate inflates the layout and calls initView, which binds the views, sets the
 * icon and title, and calls initData. initData attaches a RecommendedTalentAdapter built from the
 * dataSource extra. The activity registers itself for pull-to-refresh and scroll-to-end, so both
 * reach the adapter through onRefresh and onLoadMore.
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
import izx.mwode.ui.adapter.dream.RecommendedTalentAdapter;
import izx.mwode.utils.Constants.ConstantsValue;
import izx.mwode.view.recyclerview.XRecylcerView;

public class RecommendedTalentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_toolbar)
    TextView tv_toolbar;
    @Bind(R.id.overall_XRecylcerView)
    XRecylcerView overall_XRecylcerView;
    @Bind(R.id.overall_SwipeRefreshLayout)
    SwipeRefreshLayout overall_SwipeRefreshLayout;

    /**
     * Starts empty, so the adapter gets a string when the intent has no extras. If the extras
     * exist but lack the key, getString returns null and null is passed on instead.
     */
    private String dataSource = "";
    private RecyclerView.LayoutManager layoutManager;
    private RecommendedTalentAdapter recommendedTalentAdapter;
    private Bundle bundle;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        initView();
    }

    @Override
    protected void initView() {
        // Must come first because every step below uses the bound views, and it needs
        // setContentView to have run already.
        ButterKnife.bind(this);
        tv_toolbar.setText("推荐达人");
        setSupportActionBar(toolbar);
        // The back icon follows the global theme name. An empty or null name gives red, and an
        // unknown name such as "orange" falls through to grey.
        if(!TextUtils.isEmpty(ConstantsValue.init_icon)){
            if("red".equals(ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.red_0007);
            }else if("green".equals(ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.green_0007);
            }else if("blue".equals(ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.blue_0007);
            }else if("purple".equals(ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.purple_0007);
            }else{
                toolbar.setNavigationIcon(R.mipmap.grey_0007);
            }
        }else{
            toolbar.setNavigationIcon(R.mipmap.red_0007);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fixed title stays unless the extras carry a non-empty dataSource, which then
        // replaces it.
        bundle = getIntent().getExtras();
        if(bundle!=null){
            dataSource = bundle.getString("dataSource");
            if(!TextUtils.isEmpty(dataSource)){
                tv_toolbar.setText(dataSource);
            }
        }
        initData();
    }

    @Override
    protected void initData() {
        layoutManager = new LinearLayoutManager(RecommendedTalentActivity.this);
        overall_XRecylcerView.setLayoutManager(layoutManager);
        recommendedTalentAdapter = new RecommendedTalentAdapter(RecommendedTalentActivity.this, dataSource);
        recommendedTalentAdapter.loadFirst();
        overall_XRecylcerView.setLoadingListener(RecommendedTalentActivity.this);
        overall_XRecylcerView.setItemAnimator(new DefaultItemAnimator());
        overall_XRecylcerView.setAdapter(recommendedTalentAdapter);
        //设置刷新小圈圈颜色
        if(!TextUtils.isEmpty(ConstantsValue.init_color)){
            overall_SwipeRefreshLayout.setColorSchemeColors(Color.parseColor(ConstantsValue.init_color));
        }
        overall_SwipeRefreshLayout.setOnRefreshListener(RecommendedTalentActivity.this);
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once in both branches. Paging is reset only when isLoadData()
        // returns false: previous total goes to 0, the no-more flag is cleared and the first page
        // is reloaded. Otherwise the pull changes nothing.
        if(!overall_XRecylcerView.isLoadData()){
            overall_SwipeRefreshLayout.setRefreshing(false);
            overall_XRecylcerView.setPreviousTotal(0);
            overall_XRecylcerView.setIsnomore(false);
            recommendedTalentAdapter.loadFirst();
        }else{
            overall_SwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        // loadMoreComplete runs right after the next page is requested; this method does not wait
        // for any result.
        recommendedTalentAdapter.loadNextPage();
        overall_XRecylcerView.loadMoreComplete();
    }
}
