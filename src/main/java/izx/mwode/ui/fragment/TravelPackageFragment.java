/*
 * Runs a discovery screen with a rotating banner and three horizontal rows (packages, destination
 * tags and users) loaded from the server, plus a title bar whose icons open a business-card flow
 * or a search screen. onCreateView inflates and binds the views, then onActivityCreated styles the
 * title bar from global settings in Constants.ConstantsValue and starts both data requests;
 * pull-to-refresh sends the same two requests again. Replies arrive through callbacks that first
 * check the fragment still has an activity, and for the UI requests a view, before touching any
 * widget. Row adapters are created on the first reply and reused afterwards, and banner updates
 * travel through a Handler whose pending work onDestroyView cancels.
 */
package izx.mwode.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.rollviewpager.RollPagerView;
import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.FindBanner;
import izx.mwode.bean.TravelPackage;
import izx.mwode.bean.Vcard;
import izx.mwode.core.App;
import izx.mwode.core.BaseFragment;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.http.SpotsCallBack;
import izx.mwode.ui.activity.CreateTravelsAty;
import izx.mwode.ui.activity.EditGoodMorningOneActivity;
import izx.mwode.ui.activity.LoginActivity;
import izx.mwode.ui.activity.NoVcardActivity;
import izx.mwode.ui.activity.dream.DreamManActivity;
import izx.mwode.ui.activity.dream.DreamSearchActivity;
import izx.mwode.ui.activity.dream.NewDreamPackageActivity;
import izx.mwode.ui.adapter.LoopRollViewPagerAdapter;
import izx.mwode.ui.adapter.dream.DreamDestinationAdapter;
import izx.mwode.ui.adapter.dream.DreamMasterAdapter;
import izx.mwode.ui.adapter.dream.DreamPackageAdapter;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.TimeUtil;
import izx.mwode.view.drem.DreamDestinationView;
import izx.mwode.view.drem.DreamPackageView;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：梦幻达人
 */

public class TravelPackageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{


    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are null before it runs, so
     * nothing may touch them earlier.
     */
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.title_iv_left)
    ImageView title_iv_left;
    @Bind(R.id.title_iv_right)
    ImageView title_iv_right;
    @Bind(R.id.title_iv_right2)
    ImageView title_iv_right2;
    @Bind(R.id.trave_package_rpv)
    RollPagerView trave_package_rpv;
    @Bind(R.id.trave_package_tvDream)
    TextView trave_package_tvDream;
    @Bind(R.id.trave_package_tvMaster)
    TextView trave_package_tvMaster;
    @Bind(R.id.trave_package_rvDream)
    RecyclerView trave_package_rvDream;
    @Bind(R.id.trave_package_rvDreamDestination)
    RecyclerView trave_package_rvDreamDestination;
    @Bind(R.id.trave_package_rvMaster)
    RecyclerView trave_package_rvMaster;
    @Bind(R.id.trave_package_swipeRefreshLayout)
    SwipeRefreshLayout trave_package_swipeRefreshLayout;
    @Bind(R.id.trave_package_llSun)
    LinearLayout trave_package_llSun;
    @Bind(R.id.trave_package_tvSunTitle)
    TextView trave_package_tvSunTitle;
    @Bind(R.id.trave_package_ivClose)
    ImageView trave_package_ivClose;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * fragment; onDestroyView drops anything still queued on it.
     */
    private Handler handler = new Handler();


    private LoopRollViewPagerAdapter loopRollViewPagerAdapter;
    private DreamPackageView[] dreamPackageViews;
    private DreamPackageAdapter dreamPackageAdapter;
    private DreamDestinationView[] dreamDestinationViews;
    private DreamDestinationAdapter dreamDestinationAdapter;
    private DreamMasterAdapter dreamMasterAdapter;

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trave_package, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Setup waits until here, when the view exists and the activity is attached, because initView
     * reads getActivity() resources and every bound field.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // An empty global title leaves whatever text the layout gives the title view, in its
        // normal typeface.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.ti_yan_dian_list)) {
            title.setText(Constants.ConstantsValue.ti_yan_dian_list);
            title.setTypeface(Typeface.DEFAULT_BOLD);
        }
        title_iv_right.setVisibility(View.GONE);
        // The resource string is parsed as HTML so any markup in it renders as styling rather than
        // showing as raw tags.
        trave_package_tvSunTitle.setText(Html.fromHtml(getActivity().getResources().getString(R.string.trave_package_tvSunTitle)));
        // The strip keeps its layout visibility unless TimeUtil.Calendar() returns true; the check
        // runs once per view creation.
        if (TimeUtil.Calendar()) {
            trave_package_llSun.setVisibility(View.VISIBLE);
        }
        // Picks the icon pair for the colour theme: red, green, blue and purple map to their own
        // icons, any other non-empty value such as "orange" falls to grey, and an empty value uses
        // purple.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)) {
            if ("red".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.red_0016);
                title_iv_right2.setImageResource(R.mipmap.red_0011);
            } else if ("green".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.green_0016);
                title_iv_right2.setImageResource(R.mipmap.green_0011);
            } else if ("blue".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.blue_0016);
                title_iv_right2.setImageResource(R.mipmap.blue_0011);
            } else if ("purple".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.purple_0016);
                title_iv_right2.setImageResource(R.mipmap.purple_0011);
            } else {
                title_iv_left.setImageResource(R.mipmap.grey_0016);
                title_iv_right2.setImageResource(R.mipmap.grey_0011);
            }
        } else {
            title_iv_left.setImageResource(R.mipmap.purple_0016);
            title_iv_right2.setImageResource(R.mipmap.purple_0011);
        }

        // init_color must be a string Color.parseColor accepts, such as "#FF6600", since that call
        // throws on anything else; when empty, the refresh spinner keeps its default colours.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color)) {
            trave_package_swipeRefreshLayout.setColorSchemeColors(Color.parseColor(Constants.ConstantsValue.init_color));
        }
        trave_package_swipeRefreshLayout.setOnRefreshListener(this);
        //设置播放时间间隔
        trave_package_rpv.setPlayDelay(2000);
        //设置适配器
        trave_package_rpv.setAdapter(loopRollViewPagerAdapter = new LoopRollViewPagerAdapter(trave_package_rpv));
        //隐藏指示器
        trave_package_rpv.setHintView(null);

        // Both requests start together and finish independently; either may return first, and each
        // fills only its own widgets.
        getUrl();
        getHomePage();
    }

    /**
     * The spinner is cleared as soon as the requests are sent rather than when they return, so it
     * only flashes; new data appears later when the callbacks run.
     */
    @Override
    public void onRefresh() {
        getUrl();
        getHomePage();
        trave_package_swipeRefreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.trave_package_tvDream, R.id.trave_package_tvMaster, R.id.title_iv_left,R.id.title_iv_right2 ,R.id.trave_package_llSun, R.id.trave_package_ivClose})
    public void onclick(View view) {
        // All six clickable views share this handler and are told apart by id; an id with no case
        // here does nothing.
        switch (view.getId()) {
            case R.id.title_iv_left:
                /**
                 * 点击头像，先判断token是否存在，在判断VIP电子名片是否存在
                 * 存在就直接跳转到电子名片界面（名片里面有修改按钮）
                 */
                Constants.ConstantsValue.isGoumai = true;
                Constants.ConstantsValue.isWode = false;
                // A non-empty tokenkey counts as logged in; with no token the user goes to login
                // instead of the card lookup.
                if (!TextUtils.isEmpty(Constants.ConstantsValue.tokenkey)) {
                    getPersonCard();
                } else {
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class, null, false);
                }

                break;
            case R.id.title_iv_right2:
                ActivityUtils.startActivity(getActivity(), DreamSearchActivity.class, null, false);
                break;
            case R.id.trave_package_ivClose:
                // Hides the strip only; nothing is stored, so a recreated view runs the
                // TimeUtil.Calendar() check again and may show it.
                trave_package_llSun.setVisibility(View.GONE);
                break;
            case R.id.trave_package_llSun:
                // Both global flags are set before leaving the screen, whether the user goes on to
                // the next screen or to login, and they stay as set afterwards.
                Constants.ConstantsValue.isGoumai = true;
                Constants.ConstantsValue.isWode = false;
                if (!TextUtils.isEmpty(Constants.ConstantsValue.tokenkey)) {
                    ActivityUtils.startActivity(getActivity(), EditGoodMorningOneActivity.class, null, false);
                } else {
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class, null, false);
                }
                break;
            case R.id.trave_package_tvDream:
                ActivityUtils.startActivity(getActivity(), NewDreamPackageActivity.class, null, false);
                break;
            case R.id.trave_package_tvMaster:
                ActivityUtils.startActivity(getActivity(), DreamManActivity.class, null, false);
                break;
        }
    }

    /**
     * 获取顶部轮播图链接
     */
    private void getUrl() {
        // With no connection the request is skipped silently and the banner keeps its current
        // images; only a later refresh tries again.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.FINDBANNER;
            Map<String, Object> map = new HashMap<>();
            map.put("appKey", App.AppKey);
            map.put("module", 2);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<FindBanner>(App.getContext()) {
                @Override
                public void onSuccess(Response response, final FindBanner listResult) {
                    LogHelper.i("appdebug", "梦幻达人->轮播图->获取成功");
                    //界面消失之后就没有必要执行UI回调了
                    if (isDetached() || getActivity() == null || getView() == null) {
                        LogHelper.i(getClass().getSimpleName(), "run: 界面被关闭，不需要要执行回调了！");
                        return;
                    }
                    // A null or empty list leaves the banner unchanged, so an empty reply never
                    // clears images already shown.
                    if (listResult.getResult() != null && listResult.getResult().size() > 0) {
                        // The adapter update goes through handler so it runs on that handler's
                        // thread and is cancelled by onDestroyView if the view is torn down before
                        // it runs.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                loopRollViewPagerAdapter.setImgs(getActivity(), listResult.getResult());
                            }
                        });
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    // Failures are only logged; the banner keeps what it had.
                    LogHelper.i("appdebug", "梦幻达人->轮播图->获取失败");
                }
            });
        }
    }

    /**
     * 获取梦幻达人首页数据
     */
    private void getHomePage() {
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETHOMEPAGE;
            Map<String, Object> map = new HashMap<>();
            map.put("appKey", App.AppKey);
            // Unlike the other two requests, this callback is given the activity rather than the
            // application context, together with a loading message.
            OkHttpHelper.getInstance().post(url, map, new SpotsCallBack<TravelPackage>(getActivity(), "正在加载数据...") {
                @Override
                public void onSuccess(Response response, final TravelPackage listResult) {
                    LogHelper.i("appdebug", "新版首页数据->获取成功");
                    //界面消失之后就没有必要执行UI回调了
                    if (isDetached() || getActivity() == null || getView() == null) {
                        LogHelper.i(getClass().getSimpleName(), "run: 界面被关闭，不需要要执行回调了！");
                        return;
                    }
                    // Each of the three lists below is handled separately: a null or empty list
                    // skips that row, leaving its earlier adapter and items in place.
                    if (listResult.getResult() != null) {
                        //梦幻拾取
                        if (listResult.getResult().getPostInfo_List() != null && listResult.getResult().getPostInfo_List().size() > 0) {
                            // The adapter is made once and kept across refreshes; on later replies
                            // the existing one is notified and then given the new list through
                            // addData.
                            if (dreamPackageAdapter == null) {
                                dreamPackageAdapter = new DreamPackageAdapter(getActivity());
                            } else {
                                dreamPackageAdapter.notifyDataSetChanged();
                            }
                            dreamPackageAdapter.addData(listResult.getResult().getPostInfo_List());
                            // A new horizontal layout manager is built on every reply, and
                            // setLayoutManager replaces the one the row had before.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(App.getContext());
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            // Nested scrolling is turned off so this horizontal row does not pass
                            // scroll events to an enclosing nested-scrolling parent.
                            trave_package_rvDream.setNestedScrollingEnabled(false);
                            trave_package_rvDream.setLayoutManager(layoutManager);
                            trave_package_rvDream.setAdapter(dreamPackageAdapter);
                        }
                        //任意门
                        if (listResult.getResult().getTags_List() != null && listResult.getResult().getTags_List().size() > 0) {
                            // Same create-once, reuse-later pattern as the package row, here for
                            // the destination tags.
                            if (dreamDestinationAdapter == null) {
                                dreamDestinationAdapter = new DreamDestinationAdapter(getActivity());
                            } else {
                                dreamDestinationAdapter.notifyDataSetChanged();
                            }
                            dreamDestinationAdapter.addData(listResult.getResult().getTags_List());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(App.getContext());
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            trave_package_rvDreamDestination.setNestedScrollingEnabled(false);
                            trave_package_rvDreamDestination.setLayoutManager(layoutManager);
                            trave_package_rvDreamDestination.setAdapter(dreamDestinationAdapter);
                        }
                        //梦幻达人
                        if (listResult.getResult().getUser_List() != null && listResult.getResult().getUser_List().size() > 0) {
                            // Same pattern again for the user row.
                            if (dreamMasterAdapter == null) {
                                dreamMasterAdapter = new DreamMasterAdapter(getActivity());
                            } else {
                                dreamMasterAdapter.notifyDataSetChanged();
                            }
                            dreamMasterAdapter.addData(listResult.getResult().getUser_List());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(App.getContext());
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            trave_package_rvMaster.setNestedScrollingEnabled(false);
                            trave_package_rvMaster.setLayoutManager(layoutManager);
                            trave_package_rvMaster.setAdapter(dreamMasterAdapter);
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    LogHelper.i("appdebug", "新版首页数据->获取失败");
                }
            });
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending banner update, so a posted setImgs cannot run against
        // a destroyed view.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 点击头像，先判断token是否存在，在判断VIP电子名片是否存在，
     * 1：存在就直接跳转到电子名片界面（名片里面有修改按钮）
     * 2：不存在，就跳转到申请成为VIP的推荐界面
     */
    private void getPersonCard() {
        // Offline, a tap on the avatar does nothing and shows no message.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETPERSONCARD;
            Map<String, Object> map = new HashMap<>();
            // The card is looked up by the logged-in user's id taken from the global settings.
            map.put("creatorId", Constants.ConstantsValue.user_id);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<Vcard>(App.getContext()) {
                @Override
                public void onSuccess(Response response, final Vcard listResult) {
                    LogHelper.i("appdebug", "电子名片->获取成功");
                    // No view check here because this callback only starts activities and touches
                    // no widgets.
                    if (isDetached() || getActivity() == null) {
                        LogHelper.i(getClass().getSimpleName(), "run: 界面被关闭，不需要要执行回调了！");
                        return;
                    }
                    // A null result opens no screen.
                    if (listResult.getResult() != null) {
                        // A creator id of "default" means the user has no card of their own, so
                        // the reply's vipId is passed to the VIP offer screen; if
                        // extendsPrototypes is null in that case, nothing opens.
                        if ("default".equals(listResult.getResult().getCreatorId())) {
                            //跳转到申请成为VIP的推荐界面
                            if (listResult.getResult().getExtendsPrototypes() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("vipId", listResult.getResult().getExtendsPrototypes().getVipId());
                                ActivityUtils.startActivity(getActivity(), NoVcardActivity.class, bundle, false);
                            }
                        } else {
                            //跳转到电子名片创建编辑界面
                            ActivityUtils.startActivity(getActivity(), CreateTravelsAty.class, null, false);
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    // Failure is only logged, so the tap has no visible result.
                    LogHelper.i("appdebug", "电子名片->获取失败");
                }
            });
        }
    }
}
