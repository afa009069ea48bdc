/*
 * Builds a screen with a rotating banner, a horizontal top list and a vertical stack of
 * recommended entries, all filled from two POST requests. onCreate sets the layout and calls
 * initView, which binds views, styles the toolbar and pull-to-refresh from theme settings, sets up
 * the banner pager and then calls initData to send both requests. Each pull-to-refresh calls
 * initData again, so the success callbacks reuse the list adapter and the stack of entry views
 * kept in fields. Banner results reach the pager through a Handler, and onDestroy drops any post
 * still pending.
 */
package izx.mwode.ui.activity.dream;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.rollviewpager.RollPagerView;
import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.DreamMan;
import izx.mwode.bean.FindBanner;
import izx.mwode.bean.TravelPackage;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.http.SpotsCallBack;
import izx.mwode.ui.adapter.LoopRollViewPagerAdapter;
import izx.mwode.ui.adapter.dream.DreamMasterAdapter;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.view.drem.DremManView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 梦幻达人秀
 */

public class DreamManActivity extends BaseActivity {
    @Bind(R.id.dream_man_rpv)
    RollPagerView dream_man_rpv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_toolbar)
    TextView tv_toolbar;
    @Bind(R.id.dream_man_swipeRefreshLayout)
    SwipeRefreshLayout dream_man_swipeRefreshLayout;
    @Bind(R.id.dream_man_rvTop10)
    RecyclerView dream_man_rvTop10;
    @Bind(R.id.dream_man_tvRecommended)
    TextView dream_man_tvRecommended;
    @Bind(R.id.dream_man_rvRecommended)
    LinearLayout dream_man_rvRecommended;
    /**
     * Created as the object is built, on the main thread, so runnables posted to it run on the UI
     * thread.
     */
    private Handler handler = new Handler();
    private LoopRollViewPagerAdapter loopRollViewPagerAdapter;
    private DreamMasterAdapter dreamMasterAdapter;
    /**
     * Slot i holds the view for entry i of the latest bottom list; the array only grows, and slots
     * past the current list size stay in place but hidden.
     */
    private DremManView[] detailViews;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dream_man);
        initView();
    }

    @Override
    protected void initView() {
        // Must come before the lines below, since every view field is null until binding runs.
        ButterKnife.bind(this);
        tv_toolbar.setText("梦幻达人秀");
        setSupportActionBar(toolbar);
        // An empty icon setting falls back to the red icon, and an unrecognized one to grey; for
        // example "blue" picks blue_0007, while "orange" picks grey_0007.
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
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color)){
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the setting must hold a valid color string whenever it is non-empty.
            dream_man_swipeRefreshLayout.setColorSchemeColors(Color.parseColor(Constants.ConstantsValue.init_color));
        }
        dream_man_swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
                // initData only starts the requests, so the spinner is cleared at once rather than
                // when the responses arrive.
                dream_man_swipeRefreshLayout.setRefreshing(false);
            }
        });
        // The banner advances every 3000 ms, and passing a null hint view leaves it with no page
        // indicator.
        dream_man_rpv.setPlayDelay(3000);
        dream_man_rpv.setAdapter(loopRollViewPagerAdapter = new LoopRollViewPagerAdapter(dream_man_rpv));
        dream_man_rpv.setHintView(null);
        initData();
    }

    @Override
    protected void initData() {
        getUrl();
        getUserCardHomePage();
    }

    /**
     * 获取轮播图
     */
    private void getUrl() {
        // When offline nothing is sent and nothing is logged, so the banner keeps whatever images
        // it already has.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.FINDBANNER;
            Map<String, Object> map = new HashMap<>();
            map.put("appKey", App.AppKey);
            map.put("module", 5);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<FindBanner>(App.getContext()) {
                @Override
                public void onSuccess(Response response, final FindBanner banner) {
                    LogHelper.i("mwode_log", "梦幻达人->轮播图->获取成功");
                    // A null or empty result leaves the current banner images unchanged.
                    if (banner.getResult() != null && banner.getResult().size() > 0) {
                        // The update goes through the handler so that it runs on the UI thread,
                        // whichever thread invoked the callback.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                loopRollViewPagerAdapter.setImgs(DreamManActivity.this, banner.getResult());
                            }
                        });
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("mwode_log", "梦幻达人->轮播图->获取失败");
                }
            });
        }
    }

    /**
     * 获取梦幻达人首页
     */
    private void getUserCardHomePage() {
        // Same offline rule as the banner: with no connection the lists keep their current
        // content.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETUSERCARDHOMEPAGE;
            Map<String, Object> map = new HashMap<>();
            map.put("appKey", App.AppKey);
            OkHttpHelper.getInstance().post(url, map, new SpotsCallBack<DreamMan>(DreamManActivity.this, "正在加载数据...") {
                @Override
                public void onSuccess(Response response, DreamMan dreamMan) {
                    LogHelper.i("mwode_log", "获取新版梦幻会员首页数据->获取成功");
                    if (dreamMan.getResult() != null) {
                        if (dreamMan.getResult().getTopUserCardList() != null && dreamMan.getResult().getTopUserCardList().size() > 0) {
                            // The first successful response creates the adapter; later refreshes
                            // reuse it and hand it the new list through addData.
                            if (dreamMasterAdapter == null) {
                                dreamMasterAdapter = new DreamMasterAdapter(DreamManActivity.this);
                            } else {
                                dreamMasterAdapter.notifyDataSetChanged();
                            }
                            dreamMasterAdapter.addData(dreamMan.getResult().getTopUserCardList());
                            // A new horizontal layout manager is set on every response, and nested
                            // scrolling is turned off so the outer scroll view handles vertical
                            // drags.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getContext());
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            dream_man_rvTop10.setNestedScrollingEnabled(false);
                            dream_man_rvTop10.setLayoutManager(linearLayoutManager);
                            dream_man_rvTop10.setAdapter(dreamMasterAdapter);
                        }
                        if (dreamMan.getResult().getButtonUserCardList() != null && dreamMan.getResult().getButtonUserCardList().size() > 0) {
                            // Example: a first load of 4 entries makes 4 slots; a refresh with 6
                            // copies them into a 6-slot array with 2 new empty slots; a later
                            // refresh with 3 shows slots 0 to 2 and hides 3 to 5.
                            if (detailViews == null) {
                                detailViews = new DremManView[dreamMan.getResult().getButtonUserCardList().size()];
                            } else if (detailViews.length < dreamMan.getResult().getButtonUserCardList().size()) {
                                // A refresh may return more entries than the first load
                                detailViews = Arrays.copyOf(detailViews, dreamMan.getResult().getButtonUserCardList().size());
                            }
                            for (int i = 0; i < dreamMan.getResult().getButtonUserCardList().size(); i++) {
                                // New views are added to the container in index order, so
                                // on-screen order follows list order.
                                if (detailViews[i] == null) {
                                    detailViews[i] = new DremManView(DreamManActivity.this);
                                    dream_man_rvRecommended.addView(detailViews[i]);
                                }
                                detailViews[i].setVisibility(View.VISIBLE);
                                // Each list element must really be a
                                // TravelPackage.User_ListResult, or this cast throws
                                // ClassCastException.
                                detailViews[i].getView(DreamManActivity.this, (TravelPackage.User_ListResult) dreamMan.getResult().getButtonUserCardList().get(i));
                            }
                            // Slots beyond the current entries are hidden until a later load uses them again.
                            for (int i = dreamMan.getResult().getButtonUserCardList().size(); i < detailViews.length; i++) {
                                if (detailViews[i] != null) {
                                    detailViews[i].setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("mwode_log", "获取新版梦幻会员首页数据->获取失败");
                }
            });
        }
    }

    @OnClick({R.id.dream_man_tvRecommended})
    public void onclick(View view) {
        // Only the recommended-title id is handled; a click from any other view does nothing.
        switch (view.getId()) {
            case R.id.dream_man_tvRecommended:
                ActivityUtils.startActivity(this, RecommendedTalentActivity.class, null, false);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops banner updates still waiting in the queue, so none runs after the activity is
        // destroyed; requests already sent are not cancelled.
        handler.removeCallbacksAndMessages(null);
    }
}
