/*
 * Shows the settings entries in a list inside a swipe-refresh wrapper. On every resume initView
 * makes a new adapter, attaches it and loads the first page. Pulling to refresh reloads that page
 * when the list reports no load in progress. No load-more listener is set here.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import izx.mwode.R;
import izx.mwode.core.BaseFragment;
import izx.mwode.ui.adapter.SettingAdapter;
import izx.mwode.utils.Constants;
import izx.mwode.view.recyclerview.XRecylcerView;

public class SettingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.overall_SwipeRefreshLayout)
    SwipeRefreshLayout overall_SwipeRefreshLayout;
    @Bind(R.id.overall_XRecylcerView)
    XRecylcerView overall_XRecylcerView;
    private RecyclerView.LayoutManager layoutManager;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
    private SettingAdapter settingAdapter;

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    /**
     * Each call replaces the previous adapter, so items loaded before are dropped and fetched
     * again by loadFirst.
     */
    private void initView() {
        layoutManager = new LinearLayoutManager(getActivity());
        overall_XRecylcerView.setLayoutManager(layoutManager);
        settingAdapter = new SettingAdapter(getActivity());
        overall_XRecylcerView.setItemAnimator(new DefaultItemAnimator());
        overall_XRecylcerView.setAdapter(settingAdapter);
        // A colour string that Color.parseColor cannot read makes it throw, so the stored value
        // must be in a form it accepts.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color)) {
            overall_SwipeRefreshLayout.setColorSchemeColors(Color.parseColor(Constants.ConstantsValue.init_color));
        }
        overall_SwipeRefreshLayout.setOnRefreshListener(this);
        settingAdapter.loadFirst();
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden immediately either way. A refresh while the list is loading does
        // nothing more; otherwise the list's paging state is reset before the first page is
        // reloaded.
        if (!overall_XRecylcerView.isLoadData()){
            overall_SwipeRefreshLayout.setRefreshing(false);
            overall_XRecylcerView.setPreviousTotal(0);
            overall_XRecylcerView.setIsnomore(false);
            settingAdapter.loadFirst();
        }else {
            overall_SwipeRefreshLayout.setRefreshing(false);

        }
    }
}
