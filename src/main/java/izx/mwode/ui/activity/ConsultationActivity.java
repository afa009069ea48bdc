/*
 * Shows a paged consultation list for one project, under a header image sized to 16:9. initView
 * binds views, installs the toolbar with a themed back icon and reads the launching intent's
 * extras. Only when extras exist does it set the title from "title" and call initData. initData
 * builds the header, creates a ConsultationAdapter for the "projectId" extra and requests the
 * first page. Pull-to-refresh restarts from page one, and loading more asks the adapter for the
 * next page.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import izx.mwode.R;
import izx.mwode.core.BaseActivity;
import izx.mwode.ui.adapter.ConsultationAdapter;
import izx.mwode.utils.Constants;
import izx.mwode.utils.ImageUtils;
import izx.mwode.view.recyclerview.XRecylcerView;

//资讯界面
public class ConsultationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_toolbar)
    TextView tv_toolbar;
    @Bind(R.id.overall_XRecylcerView)
    XRecylcerView overall_XRecylcerView;
    @Bind(R.id.overall_SwipeRefreshLayout)
    SwipeRefreshLayout overall_SwipeRefreshLayout;
    /**
     * The header row is inflated here rather than bound, so its image view is looked up by hand
     * and passed to the adapter.
     */
    private View head_view;
    ImageView activity_consultation_headImage;
    private ConsultationAdapter travelsListAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Extras from the launching intent. initData reads "projectId" from them, so it must run only
     * when they are non-null.
     */
    private Bundle bundle;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation);
        initView();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The toolbar becomes the support action bar before its navigation icon and click handler
        // are set below.
        setSupportActionBar(toolbar);
        // Same theme mapping as the other screens: a named color picks its icon, any other
        // non-empty value gives grey, and an empty value gives purple.
        if(!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)){
            if("red".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.red_0007);
            }else if("green".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.green_0007);
            }else if("blue".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.blue_0007);
            }else if("purple".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.purple_0007);
            }else {
                toolbar.setNavigationIcon(R.mipmap.grey_0007);
            }
        }else {
            toolbar.setNavigationIcon(R.mipmap.purple_0007);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConsultationActivity.this.finish();
            }
        });
        bundle = getIntent().getExtras();
        // Without extras nothing loads: no title, no header and no adapter.
        if (bundle != null) {
            tv_toolbar.setText(bundle.getString("title"));
            initData();
        }
    }

    @Override
    protected void initData() {
        head_view = LayoutInflater.from(this).inflate(R.layout.head_consultation_view, null);
        // The header image is taken from the freshly inflated header, not from the activity
        // layout.
        activity_consultation_headImage = (ImageView) head_view.findViewById(R.id.activity_consultation_headImage);
        //头部大图按16:9比例显示
        ImageUtils.AspectRatio16_9(head_view);
        //初始化RecyclerView
        layoutManager = new LinearLayoutManager(this);
        overall_XRecylcerView.setLayoutManager(layoutManager);
        overall_XRecylcerView.addHeaderView(head_view);
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color)) {
            overall_SwipeRefreshLayout.setColorSchemeColors(Color.parseColor(Constants.ConstantsValue.init_color));
        }
        //初始化适配器
        travelsListAdapter = new ConsultationAdapter(this,activity_consultation_headImage,bundle.getString("projectId"));
        // The first page is requested before the adapter is attached to the list.
        travelsListAdapter.loadFirst();
        overall_XRecylcerView.setAdapter(travelsListAdapter);
        //设置刷新控件的监听事件
        overall_XRecylcerView.setLoadingListener(this);
        overall_SwipeRefreshLayout.setOnRefreshListener(this);
        overall_XRecylcerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onRefresh() {
        // Resets the paging counters and reloads page one unless a load is in progress. The
        // spinner is cleared in both cases.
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
        // loadMoreComplete is called straight after loadNextPage returns, not from the adapter's
        // load result.
        travelsListAdapter.loadNextPage();
        overall_XRecylcerView.loadMoreComplete();
    }
}
