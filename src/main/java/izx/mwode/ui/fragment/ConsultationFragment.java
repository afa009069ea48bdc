/*
 * Shows a title bar and a tabbed pager of knowledge channels. Once the activity exists, init fills
 * the title and picks icon images from static Constants values, then requests the channel list; on
 * success it builds one tab and one ConsultationListFragment per channel and links the tab strip
 * to the pager. The left icon leads either to the login screen or to an electronic card lookup
 * that chooses the next screen, and the second right icon opens search. Views must be bound in
 * onCreateView before init dereferences them.
 */
package izx.mwode.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.ChannelClass;
import izx.mwode.bean.Vcard;
import izx.mwode.core.App;
import izx.mwode.core.BaseFragment;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.ui.activity.CreateTravelsAty;
import izx.mwode.ui.activity.LoginActivity;
import izx.mwode.ui.activity.NoVcardActivity;
import izx.mwode.ui.activity.dream.DreamSearchActivity;
import izx.mwode.ui.adapter.FragmentTabAdapter;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 精选知识
 */
public class ConsultationFragment extends BaseFragment {
    @Bind(R.id.title_iv_left)
    ImageView title_iv_left;  //左侧我的
    /**
     * Hidden in init; no click is routed for it.
     */
    @Bind(R.id.title_iv_right)
    ImageView title_iv_right;
    @Bind(R.id.title_iv_right2)
    ImageView title_iv_right2;//右侧搜索
    @Bind(R.id.title)
    TextView title; //推荐知识标题
    /**
     * Gets no adapter until the channel request succeeds, so it stays empty when offline or on
     * failure.
     */
    @Bind(R.id.fragment_consultation_viewpager)
    ViewPager fragment_consultation_viewpager;
    @Bind(R.id.fragment_consultation_tab)
    XTabLayout fragment_consultation_tab;

    public ConsultationFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_consultation, container, false);
        // Binding here is what makes the fields non-null when init runs later in
        // onActivityCreated.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        // When the value is empty the layout's own title text is kept.
        if(!TextUtils.isEmpty(Constants.ConstantsValue.tui_jian_zhi_shi)){ //设置标题
            title.setText(Constants.ConstantsValue.tui_jian_zhi_shi);
            title.setTypeface(Typeface.DEFAULT_BOLD);
        }

        title_iv_right.setVisibility(View.GONE);

        // The icon pair is picked by color name: "green" gives green_0016 and green_0011, an
        // unknown non-empty name such as "orange" falls to the grey pair, and an empty or null
        // value takes the purple pair.
        if(!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)){
            if("red".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.red_0016);
                title_iv_right2.setImageResource(R.mipmap.red_0011);

            }else if("green".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.green_0016);
                title_iv_right2.setImageResource(R.mipmap.green_0011);

            }else if("blue".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.blue_0016);
                title_iv_right2.setImageResource(R.mipmap.blue_0011);

            }else if("purple".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.purple_0016);
                title_iv_right2.setImageResource(R.mipmap.purple_0011);
            }else{
                title_iv_left.setImageResource(R.mipmap.grey_0016);
                title_iv_right2.setImageResource(R.mipmap.grey_0011);
            }
        }else{
            title_iv_left.setImageResource(R.mipmap.purple_0016);
            title_iv_right2.setImageResource(R.mipmap.purple_0011);

        }

        // Runs last, so the header is configured even when the request never returns.
        getChannelClass();
    }

    /**
     * 获取标签栏的名字
     */
    private void getChannelClass() {
        // Without a connection no request is made and nothing here retries, leaving the tab bar
        // empty.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETCHANNELCLASS;
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("appKey", App.AppKey);
            paramMap.put("type", "show");

            OkHttpHelper.getInstance().post(url, paramMap,  new SimpleCallback<ChannelClass>(App.getContext()) {
                @Override
                public void onSuccess(Response response, ChannelClass listResult) {
                    LogHelper.i("appdev", "精选知识->标签栏->获取成功");

                    // The response comes back asynchronously; if the fragment was removed
                    // meanwhile, touching its views or its activity below would fail, so the
                    // callback stops.
                    if (ConsultationFragment.this.isDetached() || !ConsultationFragment.this.isAdded()) {
                        LogHelper.i(getClass().getSimpleName(), "run: 界面被关闭，不需要要执行回调了！");
                        return;
                    }
                    // A null or empty list leaves both the tab bar and the pager untouched.
                    if(listResult.getResult()!=null&&listResult.getResult().size()>0){
                        List<android.support.v4.app.Fragment> fragments = new ArrayList<>();
                        // Tab i and fragment i are created in the same pass, so positions line up:
                        // three channels give three tabs and three pages in the same order.
                        for (int i = 0; i <listResult.getResult().size() ; i++) {
                            fragment_consultation_tab.addTab(fragment_consultation_tab.newTab().setText(listResult.getResult().get(i).getChannelClassName()));
                            String channelClass=listResult.getResult().get(i).getChannelClass();

                            // A missing channel class becomes an empty string, which is the value
                            // that makes ConsultationListFragment also load its banner header.
                            if(TextUtils.isEmpty(channelClass)){
                                channelClass="";
                            }
                            fragments.add(ConsultationListFragment.newInstance(channelClass));
                        }
                        // The adapter gets the page fragments together with the raw channel list,
                        // using the activity's fragment manager.
                        FragmentTabAdapter mFragmentAdapteradapter = new FragmentTabAdapter(ConsultationFragment.this.getActivity().getSupportFragmentManager(), fragments,listResult.getResult());
                        fragment_consultation_viewpager.setAdapter(mFragmentAdapteradapter);

                        // The link is made only after the adapter is set, so the tab strip has
                        // pages to follow.
                        fragment_consultation_tab.setupWithViewPager(fragment_consultation_viewpager);
                        fragment_consultation_tab.setTabsFromPagerAdapter(mFragmentAdapteradapter);

                    }

                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    LogHelper.i("appdev", "精选知识->标签栏->获取失败");


                }
            });
        }
    }


    /**
     * The same two ids are also wired to this method by the view binder.
     */
    @OnClick({R.id.title_iv_left, R.id.title_iv_right2})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_iv_left:  //我的
                // These static flags are set before either path below, whether or not the user
                // ends up on the card lookup.
                Constants.ConstantsValue.isGoumai = true;
                Constants.ConstantsValue.isWode = false;
                // A non-empty stored token leads to the card lookup; an empty one opens the login
                // screen instead.
                if (!TextUtils.isEmpty(Constants.ConstantsValue.tokenkey)) {
                    getPersonCard();
                } else {
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class, null, false);

                }
                break;
            case R.id.title_iv_right2:  //搜索
                ActivityUtils.startActivity(getActivity(), DreamSearchActivity.class, null, false);

                break;
            default:
                break;
        }
    }

    /**
     * 获取电子名片
     */
    private void getPersonCard() {
        // Offline, the click has no visible effect.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETPERSONCARD;
            Map<String, Object> paramMap = new HashMap<>();
            // The card is requested by the stored user id.
            paramMap.put("creatorId", Constants.ConstantsValue.user_id);

            OkHttpHelper.getInstance().post(url, paramMap, new SimpleCallback<Vcard>(App.getContext()) {
                @Override
                public void onSuccess(Response response, Vcard listResult) {
                    LogHelper.i("appdev", "电子名片->获取成功");
                    if (listResult.getResult() != null) {
                        // A result whose creator id is "default" opens NoVcardActivity with its
                        // vipId, but only when extendsPrototypes is present; any other creator id
                        // opens CreateTravelsAty, and a null result opens nothing.
                        if ("default".equals(listResult.getResult().getCreatorId())) {
                            if (listResult.getResult().getExtendsPrototypes() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("vipId", listResult.getResult().getExtendsPrototypes().getVipId());
                                ActivityUtils.startActivity(ConsultationFragment.this.getActivity(), NoVcardActivity.class, bundle, false);

                            }

                        } else {

                            ActivityUtils.startActivity(ConsultationFragment.this.getActivity(), CreateTravelsAty.class, null, false);
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    LogHelper.i("appdev", "电子名片->获取失败");


                }
            });
        }
    }

}
