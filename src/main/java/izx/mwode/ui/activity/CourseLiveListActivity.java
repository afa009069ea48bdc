/*
 * Shows a paged, pull-to-refresh list of live course entries for one project, under a themed back
 * icon and a title passed in by the launching intent. onCreate binds the views and calls initView,
 * which themes the icon and, only when the intent has extras, reads the title and projectId and
 * calls initData. initData is the only place the adapter and the refresh and load-more listeners
 * are set up, so those callbacks arrive only after it has run. Fetching lives in
 * CourseLiveListAdapter: first load and refresh call loadFirst, and reaching the end of the list
 * calls loadNextPage.
 */
package izx.mwode.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import izx.mwode.R;
import izx.mwode.core.BaseActivity;
import izx.mwode.ui.adapter.CourseLiveListAdapter;
import izx.mwode.utils.Constants.ConstantsValue;
import izx.mwode.utils.ImageUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.view.recyclerview.XRecylcerView;

public class CourseLiveListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,XRecylcerView.LoadingListener{
    @Bind(R.id.title_iv_left)
    ImageView title_iv_left;
    @Bind(R.id.title_iv_right)
    ImageView title_iv_right1;
    @Bind(R.id.title)
    TextView tv_toolbar;
    @Bind(R.id.activity_consultation_headImage)
    ImageView activity_consultation_headImage;
    @Bind(R.id.overall_XRecylcerView)
    XRecylcerView overall_XRecylcerView;
    @Bind(R.id.overall_SwipeRefreshLayout)
    SwipeRefreshLayout overall_SwipeRefreshLayout;

    private RecyclerView.LayoutManager layoutManager;
    private CourseLiveListAdapter courseLiveListAdapter;
    private Bundle bundle;
    private String projectId;
    private View head_view;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_live_list);
        // Binding has to follow setContentView because the lookups search the inflated layout, and
        // initView uses the bound fields straight away.
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        title_iv_right1.setVisibility(View.GONE);
        // The theme name picks the back icon: for example "green" gives green_0007, an unknown
        // name such as "orange" falls back to grey, and an empty or missing name gives purple.
        if(!TextUtils.isEmpty(ConstantsValue.init_icon)){
            if("red".equals(ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.red_0007);
            }else if("green".equals(ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.green_0007);
            }else if("blue".equals(ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.blue_0007);
            }else if("purple".equals(ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.purple_0007);
            }else{
                title_iv_left.setImageResource(R.mipmap.grey_0007);
            }
        }else{
            title_iv_left.setImageResource(R.mipmap.purple_0007);
        }
        // Without extras the layout's own title stays and no adapter or listeners are created.
        bundle= getIntent().getExtras();
        if(bundle!=null){
            tv_toolbar.setText(bundle.getString("title"));
            projectId=bundle.getString("projectId");
            LogHelper.i("projectId",projectId);
            initData();
        }
    }

    protected void initData() {
        head_view = LayoutInflater.from(this).inflate(R.layout.head_consultation_view, null, false);
        ImageUtils.AspectRatio16_9(head_view);
        layoutManager = new LinearLayoutManager(this);
        overall_XRecylcerView.setLayoutManager(layoutManager);
        overall_XRecylcerView.addHeaderView(head_view);
        // The adapter receives the header image view and projectId, and loadFirst starts the first
        // page before the adapter is attached to the list.
        courseLiveListAdapter=new CourseLiveListAdapter(this, activity_consultation_headImage,projectId);
        courseLiveListAdapter.loadFirst();
        overall_XRecylcerView.setLoadingListener(this);
        overall_XRecylcerView.setItemAnimator(new DefaultItemAnimator());
        overall_XRecylcerView.setAdapter(courseLiveListAdapter);
        // Only a non-empty theme colour is parsed; Color.parseColor throws
        // IllegalArgumentException on a string it cannot read, such as one not in #RRGGBB form.
        if(!TextUtils.isEmpty(ConstantsValue.init_color)){
            overall_SwipeRefreshLayout.setColorSchemeColors(Color.parseColor(ConstantsValue.init_color));
        }
        overall_SwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Only the back icon is wired to this handler, so in practice every call closes the screen.
     */
    @OnClick(R.id.title_iv_left)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_iv_left:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    public void onRefresh() {
        // The spinner is dismissed at once in both branches. When no load is in progress, the
        // paging state is reset (previous total 0, no-more flag cleared) so load-more works again
        // from page one, then the first page is reloaded. While a load is running the refresh is
        // ignored, so no second request starts alongside it.
        if(!overall_XRecylcerView.isLoadData()){
            overall_SwipeRefreshLayout.setRefreshing(false);
            overall_XRecylcerView.setPreviousTotal(0);
            overall_XRecylcerView.setIsnomore(false);
            courseLiveListAdapter.loadFirst();
        }else{
            overall_SwipeRefreshLayout.setRefreshing(false);
        }
    }
    @Override
    public void onLoadMore() {
        // loadMoreComplete runs right after the next page is requested, without waiting for it to
        // arrive, so the load-more footer resets at once.
        courseLiveListAdapter.loadNextPage();
        overall_XRecylcerView.loadMoreComplete();
    }
}
