/*
 * Screen listing the newest dream packages in a pull-to-refresh, load-more list backed by
 * NewDreamPackageAdapter, with an optional grid header of product categories. initView binds the
 * views, titles the toolbar, picks its back icon from the configured theme name and inflates the
 * header. It then requests the categories and calls initData, which builds the list adapter and
 * loads the first page. A swipe refresh resets the list's paging state and reloads page one unless
 * a load is in progress. Reaching the end of the list asks the adapter for the next page.
 */
package izx.mwode.ui.activity.dream;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.GetClassType;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.ui.adapter.GridItemAdapter;
import izx.mwode.ui.adapter.dream.NewDreamPackageAdapter;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.view.recyclerview.XRecylcerView;

import java.util.HashMap;
import java.util.Map;

public class NewDreamPackageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,XRecylcerView.LoadingListener{

    @Bind(R.id.toolbar)                     //标题栏
    Toolbar toolbar;
    @Bind(R.id.tv_toolbar)                  //标题栏文字
    TextView tv_toolbar;
    @Bind(R.id.overall_XRecylcerView)
    XRecylcerView overall_XRecylcerView;
    @Bind(R.id.overall_SwipeRefreshLayout)
    SwipeRefreshLayout overall_SwipeRefreshLayout;

    private NewDreamPackageAdapter newDreamPackageAdapter;

    private RecyclerView.LayoutManager layoutManager;                           //RV布局管理
    /**
     * Category, dataSource and position are passed to the adapter once in initData. They stay
     * empty, because nothing in this class assigns them.
     */
    private String Category = "";                                            //列表类型
    private String dataSource = "";                                          //查询条件
    private String position = "";                                            //经纬度

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_dream_package);

        initView();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tv_toolbar.setText("最新梦幻套餐");                 //设置标题

        setSupportActionBar(toolbar);                    //设置标题栏
        // The back icon follows init_icon: empty gives purple, "red", "green", "blue" or "purple"
        // give their own icon, and any other value gives grey.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)){
            if ("red".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.red_0007);
            }else if ("green".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.green_0007);
            }else if ("blue".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.blue_0007);
            }else if ("purple".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.purple_0007);
            }else {
                toolbar.setNavigationIcon(R.mipmap.grey_0007);
            }
        }else {
            toolbar.setNavigationIcon(R.mipmap.purple_0007);
        }
        // The navigation icon closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The header is inflated without a parent. It is added to the list only from the category
        // success callback.
        head_view = LayoutInflater.from(this).inflate(R.layout.head_new_dream_package_view, null);
        new_dream_package_rv = (RecyclerView) head_view.findViewById(R.id.new_dream_package_rv);
        // The grid has five columns, so, for example, 12 categories fill rows of 5, 5 and 2.
        new_dream_package_rv.setLayoutManager(new GridLayoutManager(this, 5)); //设置管理器

        getClassType();                                 //获取分类
        initData();
    }

    @Override
    protected void initData() {
        //设置布局管理器
        layoutManager = new LinearLayoutManager(this);
        overall_XRecylcerView.setLayoutManager(layoutManager);
        // loadFirst is called on the adapter before it is attached to the list below.
        newDreamPackageAdapter = new NewDreamPackageAdapter(this,Category,dataSource,position);
        newDreamPackageAdapter.loadFirst();

        overall_XRecylcerView.setLoadingListener(this);
        overall_XRecylcerView.setItemAnimator(new DefaultItemAnimator());
        overall_XRecylcerView.setAdapter(newDreamPackageAdapter);
        // The refresh spinner takes its colour from init_color through Color.parseColor, for
        // example "#FF0000". When init_color is empty the default colours remain.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color)){
            overall_SwipeRefreshLayout.setColorSchemeColors(Color.parseColor(Constants.ConstantsValue.init_color));
        }
        overall_SwipeRefreshLayout.setOnRefreshListener(this);
    }

    private View head_view;
    private RecyclerView new_dream_package_rv;                  //头部的分类列表
    private void getClassType() {                               //获取商品分类
        // With no network connection no request is made and the category header never appears.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETCLASSTYPE;                        //获取地址
            Map<String, Object> map =new HashMap<>();                       //post提交
            map.put("appKey", App.AppKey);
            // The body carries only appKey.
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<GetClassType>(App.getContext()) {
                @Override
                public void onSuccess(Response response, GetClassType listResult) {
                    LogHelper.i("devlog","商品分类->获取成功");

                    // The header is added only when at least one category comes back. An empty or
                    // null result leaves the list without a header.
                    if (listResult.getResult()!= null && listResult.getResult().size()>0){
                        // The grid adapter is created and attached only once. Later successes
                        // reuse it without passing the new list.
                        if (gridItemAdapter == null){
                            gridItemAdapter = new GridItemAdapter(NewDreamPackageActivity.this,listResult.getResult());            //设置分类列表的适配器
                            new_dream_package_rv.setAdapter(gridItemAdapter);
                        }
                        overall_XRecylcerView.addHeaderView(head_view);
                    }
                }
                @Override
                public void onError(Response response, int code, Exception e) {
                    // A failed category request is only logged, and the package list still works
                    // without a header.
                    LogHelper.i("devlog","商品分类->获取失败");
                }
            });
        }
    }
    private GridItemAdapter gridItemAdapter;
    @Override
    public void onRefresh() {
        // The refresh is skipped while the list reports a load in progress, and in both branches
        // the spinner is stopped at once.
        if (!overall_XRecylcerView.isLoadData()){
            overall_SwipeRefreshLayout.setRefreshing(false);
            // Resetting previousTotal to 0 and the no-more flag to false lets load-more work again
            // after the list had reached its end. Only then is page one requested.
            overall_XRecylcerView.setPreviousTotal(0);
            overall_XRecylcerView.setIsnomore(false);
            newDreamPackageAdapter.loadFirst();
        }else {
            overall_SwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onLoadMore() {
        // The adapter fetches the next page, and the list is told right away that its load-more
        // step is complete.
        newDreamPackageAdapter.loadNextPage();
        overall_XRecylcerView.loadMoreComplete();
    }
}
