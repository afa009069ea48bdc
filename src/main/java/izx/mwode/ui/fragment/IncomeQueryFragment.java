/*
 * Lists income records for one "type_fram" value given to newInstance, in an XRecylcerView with
 * pull-to-refresh and load-more. initView, run from onActivityCreated, builds IncomeQueryAdapter
 * with that value and the no-data view, and starts the first load. It then makes this fragment the
 * loading listener and the refresh listener. onRefresh starts paging again from the first page
 * unless the list reports a load in progress, and onLoadMore asks the adapter for the next page.
 */
package izx.mwode.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.LoginRegResult;
import izx.mwode.core.App;
import izx.mwode.core.BaseFragment;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.ui.adapter.IncomeQueryAdapter;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.view.recyclerview.XRecylcerView;

import java.util.HashMap;
import java.util.Map;

public class IncomeQueryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener {
    @Bind(R.id.overall_XRecylcerView)
    XRecylcerView overall_XRecylcerView;
    @Bind(R.id.overall_SwipeRefreshLayout)
    SwipeRefreshLayout overall_SwipeRefreshLayout;

    @Bind(R.id.income_query_fragment_no_data)
    LinearLayout income_query_fragment_no_data;
    @Bind(R.id.income_query_fragment_total)
    TextView income_query_fragment_total;
    @Bind(R.id.income_query_fragment_deal)
    TextView income_query_fragment_deal;

    private RecyclerView.LayoutManager layoutManager;

    private IncomeQueryAdapter incomeQueryAdapter;

    /**
     * initView reads the value back under "type_fram", so the fragment is meant to be created
     * through this method so that its arguments are set.
     */
    public static IncomeQueryFragment newInstance(String str){
        IncomeQueryFragment incomeQueryFragment = new IncomeQueryFragment();

        Bundle bundle = new Bundle();
        bundle.putString("type_fram",str);
        incomeQueryFragment.setArguments(bundle);

        return incomeQueryFragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_income_query, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(getActivity());
        overall_XRecylcerView.setLayoutManager(layoutManager);

        // The adapter gets the no-data layout so that it can switch that view itself; this
        // fragment never changes its visibility.
        incomeQueryAdapter = new IncomeQueryAdapter(getActivity(),getArguments().getString("type_fram"),income_query_fragment_no_data);
        // The first page is requested before the adapter is attached to the list below.
        incomeQueryAdapter.loadFirst();

        overall_XRecylcerView.setLoadingListener(this);
        overall_XRecylcerView.setItemAnimator(new DefaultItemAnimator());
        overall_XRecylcerView.setAdapter(incomeQueryAdapter);

        if(!TextUtils.isEmpty(Constants.ConstantsValue.init_color))
            overall_SwipeRefreshLayout.setColorSchemeColors(Color.parseColor(Constants.ConstantsValue.init_color));
        overall_SwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Posts the token and the app key to the user data panel endpoint; only a non-empty result is
     * looked at on success, and a missing connection sends nothing.
     */
    private void getUserDistribution_UserDataPanel_Info() {
        if(NetWorkUtil.isNetWorkConnected(App.getContext())){
            String url = Constants.API.GETUSERDISTRIBUTION_USERDATAPANEL_INFO;
            Map<String, Object> map = new HashMap<>();
            map.put("tokenKey", Constants.ConstantsValue.tokenkey);
            map.put("appKey", App.AppKey);

            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<LoginRegResult>(App.getContext()) {
                @Override public void onSuccess(Response response, final LoginRegResult listResult) {
                    LogHelper.i("appdebug","获取总额->获取成功");
                    if(!TextUtils.isEmpty(listResult.getResult())){

                    }
                }
                @Override public void onError(Response response, int code, Exception e) {
                    LogHelper.i("appdebug","获取总额->获取失败");
                }
            });
        }
    }

    @Override public void onRefresh() {
        // When isLoadData is true, the pull only stops the indicator and no reload starts, so two
        // loads do not overlap.
        if (!overall_XRecylcerView.isLoadData()){
            // The indicator is stopped at once in both branches, not when the reload finishes.
            overall_SwipeRefreshLayout.setRefreshing(false);
            // The list's paging counters are reset before loadFirst, so load-more can fire again
            // after a reload.
            overall_XRecylcerView.setPreviousTotal(0);
            overall_XRecylcerView.setIsnomore(false);
            incomeQueryAdapter.loadFirst();
        }else{
            overall_SwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override public void onLoadMore() {
        incomeQueryAdapter.loadNextPage();
        // The list is told loading is done right after the next page is requested, not when that
        // page arrives.
        overall_XRecylcerView.loadMoreComplete();
    }
}
