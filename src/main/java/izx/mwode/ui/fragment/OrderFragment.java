/*
 * Shows the user's orders in a list that supports pull-to-refresh and loading further pages, and
 * hands an empty-state layout to the adapter. Every resume rebuilds the adapter and starts again
 * from the first page. Swipe-refresh reloads page one only when no load is running, and reaching
 * the end of the list asks the adapter for the next page.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import izx.mwode.R;
import izx.mwode.core.BaseFragment;
import izx.mwode.ui.adapter.MyOrderAdapter;
import izx.mwode.utils.Constants;
import izx.mwode.view.recyclerview.XRecylcerView;

public class OrderFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener{
    @Bind(R.id.order_no_data)
    LinearLayout order_no_data;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Bind(R.id.overall_SwipeRefreshLayout)
    SwipeRefreshLayout overall_SwipeRefreshLayout;
    @Bind(R.id.overall_XRecylcerView)
    XRecylcerView overall_XRecylcerView;
    private MyOrderAdapter myOrderAdapter;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    public void onResume() {
        super.onResume();
        initView();

    }

    /**
     * A fresh adapter is made on each call; the list's previous total and no-more flag are reset
     * before loadFirst, so paging starts over from zero.
     */
    private void initView() {
        layoutManager = new LinearLayoutManager(getActivity());
        overall_XRecylcerView.setLayoutManager(layoutManager);
        myOrderAdapter = new MyOrderAdapter(getActivity(), order_no_data);
        overall_XRecylcerView.setPreviousTotal(0);
        overall_XRecylcerView.setIsnomore(false);
        myOrderAdapter.loadFirst();
        overall_XRecylcerView.setLoadingListener(this);
        overall_XRecylcerView.setItemAnimator(new DefaultItemAnimator());
        overall_XRecylcerView.setAdapter(myOrderAdapter);
        // Color.parseColor throws on a string it cannot read, so the stored colour must be in a
        // form such as #RRGGBB.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color)) {
            overall_SwipeRefreshLayout.setColorSchemeColors(Color.parseColor(Constants.ConstantsValue.init_color));
        }
        overall_SwipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void onRefresh() {
        // In both branches the spinner is hidden at once rather than when loading ends; a refresh
        // that arrives during a running load does nothing else.
        if (!overall_XRecylcerView.isLoadData()){
            overall_SwipeRefreshLayout.setRefreshing(false);
            overall_XRecylcerView.setPreviousTotal(0);
            overall_XRecylcerView.setIsnomore(false);
            myOrderAdapter.loadFirst();
        }else {
            overall_SwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onLoadMore() {
        // loadMoreComplete is called right after the next-page request is started, not when its
        // result arrives.
        myOrderAdapter.loadNextPage();
        overall_XRecylcerView.loadMoreComplete();
    }
}
