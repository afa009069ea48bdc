/*
 * Shows one channel's list. newInstance stores the channel class in the arguments; after the
 * activity is created, initView builds a banner header, a list adapter keyed by that channel and
 * the refresh listeners. Only when the channel class is empty is a banner request sent, and the
 * header is added once images arrive. Pull-to-refresh restarts paging from the first page and
 * scrolling to the end asks the adapter for the next page; queued handler work is dropped when the
 * view is destroyed.
 */
package izx.mwode.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.FindBanner;
import izx.mwode.core.App;
import izx.mwode.core.BaseFragment;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.ui.adapter.FindKnowAdapter;
import izx.mwode.ui.adapter.LoopRollViewPagerAdapter;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.view.recyclerview.XRecylcerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 精选知识
 */
public class ConsultationListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener {

    /**
     * Key under which newInstance stores the channel class, read back twice in initView.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    @Bind(R.id.overall_XRecylcerView)
    XRecylcerView overall_XRecylcerView;
    @Bind(R.id.overall_SwipeRefreshLayout)
    SwipeRefreshLayout overall_SwipeRefreshLayout;
    private FindKnowAdapter findKnowAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private View head_view; // recycler view HeaderView
    private RollPagerView rool_view_pager;  //轮播图
    private LoopRollViewPagerAdapter mRollViewPagerAdapter;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private Handler handler = new Handler();
    public ConsultationListFragment() {
    }

    /**
     * ConsultationFragment passes an empty string, never null, when a channel has no class.
     */
    public static ConsultationListFragment newInstance(String ChannelClass) {
        LogHelper.i("appdev",ChannelClass);
        ConsultationListFragment fragment = new ConsultationListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SECTION_NUMBER, ChannelClass);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_consultation_list, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }
    private void initView() {
        // Inflated without a parent and not attached until banner data arrives.
        head_view = LayoutInflater.from(getActivity()).inflate(R.layout.head_counsultation_view, null);

        rool_view_pager = (RollPagerView) head_view.findViewById(R.id.rool_view_pager);
        // Slides change every 2000 ms.
        rool_view_pager.setPlayDelay(2000);
        // The adapter is kept in a field so the banner callback can hand it images later.
        rool_view_pager.setAdapter(mRollViewPagerAdapter = new LoopRollViewPagerAdapter(rool_view_pager));

        rool_view_pager.setHintView(new ColorPointHintView(App.getContext(), Color.parseColor("#cccccc"), Color.parseColor("#999999")));


        layoutManager = new LinearLayoutManager(getActivity());
        overall_XRecylcerView.setLayoutManager(layoutManager);
        // Needs the arguments set by newInstance; a fragment built through the bare constructor
        // has none to read here.
        findKnowAdapter = new FindKnowAdapter(getActivity(),"",getArguments().getString(ARG_SECTION_NUMBER));
        // The first page is requested before the adapter is attached to the list.
        findKnowAdapter.loadFirst();
        overall_XRecylcerView.setLoadingListener(this);
        overall_XRecylcerView.setItemAnimator(new DefaultItemAnimator());
        overall_XRecylcerView.setAdapter(findKnowAdapter);
        
        // The stored color must be a string Color.parseColor accepts, such as "#ff0000", or
        // parsing throws.
        if(!TextUtils.isEmpty(Constants.ConstantsValue.init_color)){
            overall_SwipeRefreshLayout.setColorSchemeColors(Color.parseColor(Constants.ConstantsValue.init_color));
        }

        overall_SwipeRefreshLayout.setOnRefreshListener(this);

        // Only the channel with an empty class, for example one whose class came back null, shows
        // a banner.
        if(TextUtils.isEmpty(getArguments().getString(ARG_SECTION_NUMBER))){
            getUrl();
        }
    }

    /**
     * 获取轮播图
     */
    private   void getUrl() {
         if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url= Constants.API.FINDBANNER;
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("appKey", App.AppKey);
            paramMap.put("module", 1);
            OkHttpHelper.getInstance().post(url, paramMap, new SimpleCallback<FindBanner>(App.getContext()) {
                 @Override
                 public void onSuccess(Response response, final FindBanner listResult) {
                     LogHelper.i("appdev", "精选知识->轮播图->获取成功");

                     // The view is also checked because the header is added to the list inside it.
                     if (ConsultationListFragment.this.isDetached() || !ConsultationListFragment.this.isAdded()
                             || ConsultationListFragment.this.getView() == null) {
                         LogHelper.i(getClass().getSimpleName(), "run: 界面被关闭，不需要要执行回调了！");
                         return;
                     }
                     // With no banner entries no header is added, so the list shows without a
                     // banner.
                     if(listResult.getResult()!=null&&listResult.getResult().size()>0){
                         // Images are set through the handler, so the task is removed if
                         // onDestroyView runs before it does; the header itself is added right
                         // away.
                         handler.post(new Runnable() {
                             @Override
                             public void run() {
                                 mRollViewPagerAdapter.setImgs(ConsultationListFragment.this.getActivity(),listResult.getResult());
                             }
                         });

                         overall_XRecylcerView.addHeaderView(head_view);
                     }
                 }

                 @Override
                 public void onError(Response response, int errorCode, Exception e) {

                     LogHelper.i("appdev", "精选知识->轮播图->获取失败");
                 }
             });
         }
    }
    //下拉刷新
    @Override
    public void onRefresh() {
        // When isLoadData returns true the refresh only hides the spinner; otherwise the paging
        // state is reset and the first page reloaded.
        if (!overall_XRecylcerView.isLoadData()) {
            overall_SwipeRefreshLayout.setRefreshing(false);
            // Zeroing the previous total and clearing the no-more flag lets load-more fire again
            // as if starting fresh.
            overall_XRecylcerView.setPreviousTotal(0);
            overall_XRecylcerView.setIsnomore(false);
            findKnowAdapter.loadFirst();
        } else {
            overall_SwipeRefreshLayout.setRefreshing(false);

        }


    }

    //上拉加载
    @Override
    public void onLoadMore() {
        // The footer is marked complete right after the request is issued, not when the page
        // arrives.
        findKnowAdapter.loadNextPage();
        overall_XRecylcerView.loadMoreComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending callback and message, so a queued banner image update
        // cannot run against destroyed views.
        handler.removeCallbacksAndMessages(null);
    }

}
