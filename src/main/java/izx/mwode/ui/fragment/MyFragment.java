/*
 * Builds the user-center screen: a background image, the user's avatar and nickname, and a tab
 * strip paired with a pager whose pages come from the tab list in the fragment arguments. initView
 * runs once the activity exists and fills the tabs and pages. onResume fetches the profile again
 * whenever a token is stored, posts the token to the server and writes the reply into the avatar
 * and name views.
 */
package izx.mwode.ui.fragment;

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

import com.androidkun.xtablayout.XTabLayout;
import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.FindInit;
import izx.mwode.bean.UserInit;
import izx.mwode.core.BaseFragment;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.ui.adapter.MyFragmentTabAdapter;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFragment extends BaseFragment {


    @Bind(R.id.my_head)
    ImageView my_head;
    @Bind(R.id.my_bg)
    ImageView my_bg;
    @Bind(R.id.my_name)
    TextView my_name;
    @Bind(R.id.my_viewpager)
    ViewPager my_viewpager;
    @Bind(R.id.my_tab)
    XTabLayout my_tab;

    /**
     * Tab descriptions from the arguments; each entry supplies a tab's text and a type that picks
     * its page.
     */
    private List<FindInit.MyTopTabArrObj> myTopTabArrObjs;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wd, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so coming back to this screen reloads the profile; with an empty
        // token the views keep whatever they showed before.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.tokenkey)){
            getWxUserInit();
        }

    }

    private void initView() {
        Bundle bundle=getArguments();
        if (bundle!=null){
            // initData reads this list without a null check, so the arguments must carry it under
            // this key.
            myTopTabArrObjs= (List<FindInit.MyTopTabArrObj>) bundle.getSerializable("myTopTabArrObjs");
            initData();
        }

    }

    private void initData() {
        if (!TextUtils.isEmpty("https://www.app.example/img/mineBg.jpg")){
            //背景图-用户中心（我的界面）
            GlideImage.setImage(getActivity(),"https://www.app.example/img/mineBg.jpg",my_bg);
        }
        List<Fragment> fragments = new ArrayList<>();
        // Every entry gets a tab, but only the ding_dan and she_zhi types add a page (an
        // OrderFragment or a SettingFragment), so tabs and pages line up one to one only when each
        // entry has one of those two types.
        for (int i=0;i<myTopTabArrObjs.size();i++){
            my_tab.addTab(my_tab.newTab().setText(myTopTabArrObjs.get(i).getText()));

            if ("ding_dan".equals(myTopTabArrObjs.get(i).getType())){
                //订单
               fragments.add(new OrderFragment());
            }else if ("she_zhi".equals(myTopTabArrObjs.get(i).getType())){
                //设置
                fragments.add(new SettingFragment());
            }


        }

        // The adapter gets both the page list and the tab list, and it is set on the pager before
        // the tab strip is linked to that pager.
        MyFragmentTabAdapter myFragmentTabAdapter=new MyFragmentTabAdapter(getActivity().getSupportFragmentManager(),fragments,myTopTabArrObjs);
        my_viewpager.setAdapter(myFragmentTabAdapter);
        my_tab.setupWithViewPager(my_viewpager);
        my_tab.setTabsFromPagerAdapter(myFragmentTabAdapter);
        // fixed tab mode
        my_tab.setTabMode(1);
    }

    private void getWxUserInit() {
        // When offline the request is skipped silently and nothing on screen changes.
        if (NetWorkUtil.isNetWorkConnected(getActivity())) {
               String url= Constants.API.GETUSERINFO;
            Map<String,Object> map=new HashMap<>();
            map.put("tokenKey",Constants.ConstantsValue.tokenkey);
            OkHttpHelper.getInstance().post(url,map, new SimpleCallback<UserInit>(getActivity()) {
                @Override
                public void onSuccess(Response response, UserInit listResult) {
                    LogHelper.i("appdev","用户信息->获取成功");
                    // The reply can arrive after the fragment has left its activity; returning
                    // here avoids loading images or setting text through an activity that is gone.
                    if (isDetached() || !isAdded()) {
                        LogHelper.i(getClass().getSimpleName(), "run: 界面被关闭，不需要要执行回调了！");
                        return;
                    }
                   // A reply with no result leaves the old avatar and name in place, while an
                   // empty avatar or name clears that view (resource id 0 leaves the image view
                   // with no drawable).
                   if (listResult.getResult()!=null){
                       if (!TextUtils.isEmpty(listResult.getResult().getAvatar())){
                           GlideImage.setImageCrop(getActivity(),listResult.getResult().getAvatar(),my_head);
                       }else {
                           my_head.setImageResource(0);
                       }
                       if (!TextUtils.isEmpty(listResult.getResult().getNickName())){
                           my_name.setText(listResult.getResult().getNickName());
                       }else {
                           my_name.setText("");
                       }
                   }

                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    // Failures are only logged, and the views keep their previous content.
                    LogHelper.i("appdev","用户信息->获取失败");
                }
            });
        }




    }
}
