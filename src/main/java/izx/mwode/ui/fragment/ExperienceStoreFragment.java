/*
 * Shows either a paged list of stores or a two-column grid of categories under a banner carousel,
 * chosen from the "tabArrObjs" list in the fragment arguments. onActivityCreated calls setToolbar,
 * which reads the arguments, picks the mode and calls initView. initView wires the
 * swipe-to-refresh listener for that mode and starts the first load. In list mode
 * FindCategoryListAdapter pages the data and reports back through the LoadResultCallBack methods,
 * which stop the refresh indicator. In grid mode getZjbzUrl and getClassType post to the server
 * and fill the views in their callbacks. Runnables posted to the shared Handler are dropped in
 * onDestroyView.
 */
package izx.mwode.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.FindBanner;
import izx.mwode.bean.FindInit;
import izx.mwode.bean.GetClassType;
import izx.mwode.callback.LoadMoreListener;
import izx.mwode.callback.LoadResultCallBack;
import izx.mwode.core.App;
import izx.mwode.core.BaseFragment;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.ui.adapter.FindCategoryListAdapter;
import izx.mwode.ui.adapter.GridItemAdapter;
import izx.mwode.ui.adapter.LoopRollViewPagerAdapter;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.ScreenUtil;
import izx.mwode.utils.ShowToast;
import izx.mwode.view.AutoLoadRecyclerView;
import izx.mwode.view.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperienceStoreFragment extends BaseFragment implements LoadResultCallBack{
    private LoopRollViewPagerAdapter mRollViewPagerAdapter;

    @Bind(R.id.title_iv_right)
    ImageView title_iv_right;
    @Bind(R.id.title)
    TextView tv_toolbar;
    @Bind(R.id.fragment_experiencestore_header)
    RecyclerViewHeader fragment_experiencestore_header;
    @Bind(R.id.fragment_experiencestore_auto_recyclerview)
    AutoLoadRecyclerView fragment_experiencestore_auto_recyclerview;
    @Bind(R.id.fragment_experiencestore_swiperefreshlayout)
    SwipeRefreshLayout fragment_experiencestore_swiperefreshlayout;

    @Bind(R.id.fragment_experiencestore_rool_view_pager)
    RollPagerView fragment_experiencestore_rool_view_pager;

    @Bind(R.id.fragment_experiencestore_ll)
    FrameLayout fragment_experiencestore_ll;
    @Bind(R.id.fragment_experiencestore_recyclerview)
    AutoLoadRecyclerView fragment_experiencestore_recyclerview;

    /**
     * Built only in grid mode, and only when a category request returns at least one entry; each
     * such answer replaces it.
     */
    private GridItemAdapter gridItemAdapter;
    /**
     * Built only in list mode; the load-more and refresh listeners call into it, and it reports
     * results back to this fragment.
     */
    private FindCategoryListAdapter findCategoryListAdapter;

    private Bundle bundle;

    private List<FindInit.TabArrObj> tabArrObjs;
    /**
     * Stays "" when no tab entry matches, and initView sends every value other than
     * "ti_yan_dian_list", "" included, to the grid branch.
     */
    private String type = "";

    /**
     * Screen density factor; the banner callback multiplies it to get the header height in pixels.
     */
    private float  density;
    /**
     * Posts the banner image update; onDestroyView removes whatever is still queued on it.
     */
    private Handler handler = new Handler();

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_experiencestore, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setToolbar();
    }

    private void setToolbar() {
        title_iv_right.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(Constants.ConstantsValue.ti_yan_dian_list))
            tv_toolbar.setText(Constants.ConstantsValue.ti_yan_dian_list);

        // Without arguments initView never runs, so no listeners are set and nothing is loaded.
        bundle = getArguments();
        if(bundle != null){
            tabArrObjs = (List<FindInit.TabArrObj>) bundle.getSerializable("tabArrObjs");

            // The loop does not stop at the first match, so the last matching entry decides the
            // mode: a list entry followed by a Sudoku entry gives "ti_yan_dian_Sudoku".
            for (int i = 0; i < tabArrObjs.size(); i++) {
                if("ti_yan_dian_list".equals(tabArrObjs.get(i).getType())){
                    type = "ti_yan_dian_list";
                }
                if("ti_yan_dian_Sudoku".equals(tabArrObjs.get(i).getType())){   // 体验店对象Sudoku
                    type = "ti_yan_dian_Sudoku";
                }
            }

            // initView runs only after type has been settled by the full loop.
            initView();
        }

        density = ScreenUtil.getInstance(App.getContext()).getDensity();
    }


    /**
     * 获取商品分类
     */
    private void getClassType() {
        // With no connection no request is sent and neither callback runs.
        if(NetWorkUtil.isNetWorkConnected(App.getContext())){
            String url = Constants.API.GETCLASSTYPE;
            Map<String, Object> map = new HashMap<>();
            map.put("appKey", App.AppKey);

            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<GetClassType>(App.getContext()) {
                @Override public void onSuccess(Response response, GetClassType getClassType) {
                    LogHelper.i("appdebug","商品分类->获取成功");
                    // The answer can come back after the fragment has left its activity; returning
                    // here keeps getActivity() and the bound views from being used then.
                    if (isDetached() || !isAdded()) {
                        LogHelper.i(getClass().getSimpleName(), "run: 界面被关闭，不需要要执行回调了！");
                        return;
                    }
                    // The categories fill the grid; the refresh indicator is cleared on any answer,
                    // an empty result or an error too.
                    if(getClassType.getResult() != null && getClassType.getResult().size() > 0){
                        gridItemAdapter = new GridItemAdapter(getActivity(), getClassType.getResult());
                        fragment_experiencestore_recyclerview.setAdapter(gridItemAdapter);
                    }
                    if(fragment_experiencestore_swiperefreshlayout.isRefreshing())
                        fragment_experiencestore_swiperefreshlayout.setRefreshing(false);
                }

                @Override public void onError(Response response, int code, Exception e) {
                    LogHelper.i("appdebug","商品分类->获取失败");
                    if(fragment_experiencestore_swiperefreshlayout.isRefreshing())
                        fragment_experiencestore_swiperefreshlayout.setRefreshing(false);
                }
            });
        }
    }

    private void initView() {
        // Only the exact list type picks the paged list; the grid branch also hides the list and
        // shows the grid container, so one of the two is always visible.
        if("ti_yan_dian_list".equals(type)){
            fragment_experiencestore_ll.setVisibility(View.GONE);
            fragment_experiencestore_auto_recyclerview.setVisibility(View.VISIBLE);

            fragment_experiencestore_auto_recyclerview.setHasFixedSize(false);
            fragment_experiencestore_auto_recyclerview.setLayoutManager(new LinearLayoutManager(App.getContext()));

            fragment_experiencestore_auto_recyclerview.setOnPauseListenerParams(false,true);
            // The adapter is created below, before setAdapter, so it exists by the time the list
            // can ask for more.
            fragment_experiencestore_auto_recyclerview.setLoadMoreListener(new LoadMoreListener() {
                @Override public void loadMore() {
                    findCategoryListAdapter.loadNextPage();
                }
            });

            fragment_experiencestore_swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull restarts paging from the first page; onSuccess or onError below then
                    // stops the indicator.
                    findCategoryListAdapter.loadFirst();
                }
            });

            // Passing this as the LoadResultCallBack routes the adapter's results to onSuccess and
            // onError in this fragment.
            findCategoryListAdapter = new FindCategoryListAdapter(getActivity(), fragment_experiencestore_auto_recyclerview,this);
            fragment_experiencestore_auto_recyclerview.setAdapter(findCategoryListAdapter);

            findCategoryListAdapter.loadFirst();
        }else{                                  // 体验店对象Sudoku
            fragment_experiencestore_ll.setVisibility(View.VISIBLE);
            fragment_experiencestore_auto_recyclerview.setVisibility(View.GONE);

            // Two columns, so categories are laid out two per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment_experiencestore_auto_recyclerview.getContext(), 2);
            fragment_experiencestore_recyclerview.setLayoutManager(gridLayoutManager);
            fragment_experiencestore_recyclerview.addItemDecoration(new SpaceItemDecoration(2));

            // In grid mode a pull reloads only the categories; the banner is fetched once, from
            // initView.
            fragment_experiencestore_swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getClassType();
                }
            });

            //获取轮播图
            getZjbzUrl();
            getClassType();
        }

        // The refresh spinner takes the configured color only when one is set; otherwise it keeps
        // its default colors.
        if(!TextUtils.isEmpty(Constants.ConstantsValue.init_color))
            fragment_experiencestore_swiperefreshlayout.setColorSchemeColors(Color.parseColor(Constants.ConstantsValue.init_color));
    }

    /**
     * Created on the first banner answer and then reused, so the height computed at that point is
     * the one that stays on the header.
     */
    private FrameLayout.LayoutParams params;
    private void getZjbzUrl() {
        //1.设置轮播时间
        fragment_experiencestore_rool_view_pager.setPlayDelay(2000);
        //2.设置轮播适配器
        fragment_experiencestore_rool_view_pager.setAdapter(mRollViewPagerAdapter = new LoopRollViewPagerAdapter(fragment_experiencestore_rool_view_pager));
        //3.设置指示器
        fragment_experiencestore_rool_view_pager.setHintView(new ColorPointHintView(App.getContext(), Color.parseColor("#cccccc"), Color.parseColor("#999999")));

        // Unlike the categories, the carousel is set up even without a connection; it is only the
        // image request that is skipped.
        if(NetWorkUtil.isNetWorkConnected(App.getContext())){
            String url = Constants.API.FINDBANNER;
            Map<String, Object> map = new HashMap<>();
            map.put("appKey", App.AppKey);
            map.put("module", 2);

            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<FindBanner>(App.getContext()) {
                @Override public void onSuccess(Response response, final FindBanner listResult) {
                    LogHelper.i("appdebug","体验店->轮播图->获取成功");
                    if (isDetached() || !isAdded()) {
                        LogHelper.i(getClass().getSimpleName(), "run: 界面被关闭，不需要要执行回调了！");
                        return;
                    }
                    final int height;
                    if(listResult.getResult() != null && listResult.getResult().size() > 0){
                        // Images are set through the Handler, so the update runs later on the
                        // thread that created it; onDestroyView drops it if it is still queued.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mRollViewPagerAdapter.setImgs(getActivity(),listResult.getResult());
                            }
                        });

                        // For example, a density of 2.0 gives a header height of 260 pixels.
                        height = (int) (density*130);
                    }else{
                        // This is always 0, so an empty banner result collapses the header.
                        height = (int) density*0;
                    }

                    if (params == null) {
                        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                                ,height);
                    }

                    // The header is attached to the grid list only after an answer arrives, and
                    // then takes the height computed above.
                    fragment_experiencestore_header.attachTo(fragment_experiencestore_recyclerview, true);

                    fragment_experiencestore_header.setLayoutParams(params);
                }

                @Override public void onError(Response response, int code, Exception e) {
                    LogHelper.i("appdebug","体验店->轮播图->获取失败");
                }
            });
        }
    }

    /**
     * Called by the list adapter after a load; the count and the object are not used, and the
     * indicator is stopped.
     */
    @Override public void onSuccess(int count, Object obj) {
        if(fragment_experiencestore_swiperefreshlayout.isRefreshing())
            fragment_experiencestore_swiperefreshlayout.setRefreshing(false);
    }

    /**
     * The toast is posted through runOnUiThread, while the indicator below is stopped on whichever
     * thread called onError.
     */
    @Override public void onError(int errorCount, final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override public void run() {
                ShowToast.Short("加载失败，请检查网络 ⊙︿⊙");
            }
        });
        if(fragment_experiencestore_swiperefreshlayout.isRefreshing())
            fragment_experiencestore_swiperefreshlayout.setRefreshing(false);
    }


    @Override public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending runnable, so a queued banner update cannot reach a
        // view that has been destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
