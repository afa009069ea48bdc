/*
 * Shows a paged list of travel notes for one creator, with a header built from profile data passed
 * in the launch extras. initView themes the back icon, reads the extras and either fills the
 * header or switches to "my notes" mode, then calls initData to build the adapter and load the
 * first page. Pull-to-refresh reloads page one and scrolling to the end asks the adapter for the
 * next page. A long press on an item opens a dialog that can fetch the note for editing or delete
 * it and reload. Each network call runs only when connected, and failures are only logged.
 */
package izx.mwode.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import izx.mwode.R;
import izx.mwode.bean.FindKnow;
import izx.mwode.bean.FindKnowInfo;
import izx.mwode.bean.Vcard;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.ui.adapter.TravelsListAdapter;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.Constants.ConstantsValue;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.ShowToast;
import izx.mwode.utils.glideutil.GlideImage;
import izx.mwode.view.dialog.DialogDeleteUpdate;
import izx.mwode.view.recyclerview.XRecylcerView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 游记列表
 */

public class TravelsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener{

    @Bind(R.id.title_iv_left)
    ImageView title_iv_left;
    @Bind(R.id.title_iv_right)
    ImageView title_iv_right;
    @Bind(R.id.title_iv_right2)
    ImageView title_iv_right2;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.travels_list_head)
    ImageView travels_list_head;
    @Bind(R.id.travels_list_title)
    TextView travels_list_title;
    @Bind(R.id.travels_list_content)
    TextView travels_list_content;
    @Bind(R.id.travels_list_vcard)
    TextView travels_list_vcard;
    @Bind(R.id.travels_list_ll)
    LinearLayout travels_list_ll;
    @Bind(R.id.travels_list_no_date)
    LinearLayout travels_list_no_date;

    @Bind(R.id.overall_XRecylcerView)
    XRecylcerView overall_XRecylcerView;
    @Bind(R.id.overall_SwipeRefreshLayout)
    SwipeRefreshLayout overall_SwipeRefreshLayout;

    private RecyclerView.LayoutManager layoutManager;
    private TravelsListAdapter travelsListAdapter;
    /**
     * Profile data for the header. When it is null, the screen is shown as the user's own notes.
     */
    private FindKnow.UserInfoResult appInfoResult;
    /**
     * Overwritten from the extras and passed to the adapter. Bundle.getString returns null if the
     * key is absent, so these can end up null rather than "".
     */
    private String creatorId="";
    private String iswd="";
    private String NickName="";
    private Bundle bundle;
    /**
     * Kept as a field so the network callbacks can close it after a successful edit fetch or
     * delete.
     */
    private DialogDeleteUpdate dialogDelete;  //长按条目修改和删除 dialog

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travels_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        // Picks the back icon matching the theme colour name. Unknown names get grey and an empty
        // setting gets purple.
        if(!TextUtils.isEmpty(ConstantsValue.init_icon)) {
            if("red".equals(ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.red_0007);
            } else if("green".equals(ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.green_0007);
            } else if("blue".equals(ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.blue_0007);
            } else if("purple".equals(ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.purple_0007);
            } else  {
                title_iv_left.setImageResource(R.mipmap.grey_0007);
            }
        } else {
            title_iv_left.setImageResource(R.mipmap.purple_0007);
        }
        title_iv_right.setVisibility(View.GONE);
        bundle = getIntent().getExtras();
        // Everything below, including initData, runs only when extras exist. Without them the
        // adapter, refresh and load-more listeners are never set up.
        if (bundle !=null) {
            appInfoResult = (FindKnow.UserInfoResult) bundle.getSerializable("appInfoResult");
            creatorId = bundle.getString("creatorId");
            iswd = bundle.getString("iswd");
            if (appInfoResult !=null ) {
                if (!TextUtils.isEmpty(appInfoResult.getAvatar())){
                    GlideImage.setImageCrop(this,appInfoResult.getAvatar(),travels_list_head);
                }
                if (!TextUtils.isEmpty(appInfoResult.getNickName())) {
                    NickName = appInfoResult.getNickName();
                    travels_list_title.setText(NickName);
                }
                if (!TextUtils.isEmpty(appInfoResult.getLable())) {
                    // The label "[官方]" maps to a fixed title. Any other label is shown with every
                    // square bracket removed, so "[abc]" becomes "abc".
                    if ("[官方]".equals(appInfoResult.getLable())) {
                        title.setText("梦幻旅游");
                    } else {
                        title.setText(appInfoResult.getLable().replaceAll("[\\[\\]]", ""));
                    }
                }
                if (!TextUtils.isEmpty(appInfoResult.getSummary())){
                    travels_list_content.setText(appInfoResult.getSummary());
                }
                // Binding the click listener made this icon clickable. Turning that off here means
                // taps on it reach getPersonCard only in own-notes mode.
                title_iv_right2.setClickable(false);
            } else {
                // 没数据时按自己的游记显示
                travels_list_ll.setVisibility(View.GONE);
                // Own-notes mode: the profile header is hidden and the second right icon becomes
                // the "add note" button.
                title.setText("我的游记");
                title_iv_right2.setImageResource(R.mipmap.purple_0016);  //添加游记
            }

            initData();
        }

    }



    @Override
    protected void initData() {
        overall_XRecylcerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the list and the empty-state view so it can fetch pages for
        // creatorId itself and show travels_list_no_date when there is nothing to list.
        travelsListAdapter = new TravelsListAdapter(this,creatorId,iswd,overall_XRecylcerView,travels_list_no_date);
        travelsListAdapter.setOnItemOnLongClickListener(new TravelsListAdapter.OnRecyclerViewItemOnLongClickListener() {
            @Override
            public void onItemOnLongClick(final FindKnowInfo.FindKnowData createTravels) {
                    dialogDelete = new DialogDeleteUpdate(TravelsListActivity.this, R.style.MyDialog);
                    dialogDelete.getWindow().setGravity(Gravity.CENTER);
                    dialogDelete.show();
                    dialogDelete.setExamClickListener(new DialogDeleteUpdate.ExamClickListenerInterface() {
                        @Override
                        public void update() {   // 修改
                            getNewResourceInfoClient(createTravels.getId());
                        }

                        @Override
                        public void delete() {   // 删除
                            detele(createTravels.getId());
                        }
                    });
            }
        });
        overall_XRecylcerView.setLoadingListener(this);
        overall_XRecylcerView.setItemAnimator(new DefaultItemAnimator());
        overall_XRecylcerView.setAdapter(travelsListAdapter);

        // The refresh spinner colour follows the theme colour string; Color.parseColor throws if
        // that string is not a valid colour.
        if (!TextUtils.isEmpty(ConstantsValue.init_color)) {
            overall_SwipeRefreshLayout.setColorSchemeColors(Color.parseColor(ConstantsValue.init_color));
        }
        overall_SwipeRefreshLayout.setOnRefreshListener(this);
        // The first page is requested only after the adapter, the load listener and the refresh
        // listener are all in place.
        travelsListAdapter.loadFirst();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 游记详情  编辑修改
     *
     * @param id 游记ID
     */
    private void getNewResourceInfoClient(String id) {

        // Offline, nothing happens and the dialog stays open.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETNEWRESOURCEINFOCLIENT;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("id", id);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<FindKnowInfo>(App.getContext()) {
                @Override
                public void onSuccess(com.squareup.okhttp.Response response, FindKnowInfo listResult) {
                    LogHelper.i("devlog", "修改信息->获取成功");
                    // On success the full note is passed under "createTravels" to CreateTravelsAty
                    // for editing, and then the dialog is closed. A null result leaves the dialog
                    // open.
                    if (listResult.getResult()!=null){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("createTravels",listResult.getResult());   //游记修改/编辑返回详情
                        ActivityUtils.startActivity(TravelsListActivity.this, CreateTravelsAty.class, bundle, false);

                        if (dialogDelete != null && dialogDelete.isShowing()) {
                            dialogDelete.dismiss();
                        }
                    }
                }

                @Override
                public void onError(com.squareup.okhttp.Response response, int code, Exception e) {
                    LogHelper.i("devlog", "修改信息->获取失败");
                }
            });
        }
    }

    @OnClick({ R.id.title_iv_left,R.id.title_iv_right2,R.id.travels_list_vcard})
    public void onclick(View view) {
        // The three cases cover exactly the ids bound to this handler.
        switch (view.getId()) {
            case R.id.title_iv_left:
                finish();
                break;
            case R.id.title_iv_right2:   //添加游记   自己
                getPersonCard();
                break;
            case R.id.travels_list_vcard:   //电子名片判断
                Bundle bundle = new Bundle();
                // The card screen looks up the card by the listed creator's id, not the logged-in
                // user's.
                bundle.putString("CreatorId", creatorId);   //通过创建人ID取电子名片
                bundle.putString("NickName", NickName);
                ActivityUtils.startActivity(TravelsListActivity.this, VcardActivity.class, bundle, false);
                break;
           }

        }

    /**
     * 电子名片
     */

    private void getPersonCard() {

        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETPERSONCARD;
            Map<String, Object> map = new HashMap<String, Object>();
            // This request uses the logged-in user's id, because adding a note is only offered in
            // own-notes mode.
            map.put("creatorId", ConstantsValue.user_id);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<Vcard>(App.getContext()) {
                @Override
                public void onSuccess(com.squareup.okhttp.Response response, Vcard listResult) {
                    LogHelper.i("devlog", "电子名片->获取成功");
                    if (listResult.getResult() != null) {
                        // A returned creatorId of "default" means the user has no card yet, so
                        // NoVcardActivity opens with the vipId instead of the editor. Any other
                        // creatorId opens an empty CreateTravelsAty.
                        if ("default".equals(listResult.getResult().getCreatorId())) {
                            if (listResult.getResult().getExtendsPrototypes() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("vipId", listResult.getResult().getExtendsPrototypes().getVipId());
                                ActivityUtils.startActivity(TravelsListActivity.this, NoVcardActivity.class, bundle, false);
                            }
                        } else {
                            ActivityUtils.startActivity(TravelsListActivity.this, CreateTravelsAty.class, null, false);    //添加游记
                        }
                    }
                }

                @Override
                public void onError(com.squareup.okhttp.Response response, int code, Exception e) {
                    LogHelper.i("devlog", "电子名片->获取失败");
                }
            });
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // If a load is already running, the spinner is simply stopped. Otherwise the paging state
        // is reset first (previous total 0, no-more flag cleared) so that load-more can fire again
        // after page one reloads.
        if (!overall_XRecylcerView.isLoadData()) {
            // The spinner is stopped right away in both branches, not when the new data arrives.
            overall_SwipeRefreshLayout.setRefreshing(false);
            overall_XRecylcerView.setPreviousTotal(0);
            overall_XRecylcerView.setIsnomore(false);
            travelsListAdapter.loadFirst();
        } else {
            overall_SwipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        travelsListAdapter.loadNextPage();
        // loadMoreComplete is called as soon as loadNextPage returns, which resets the list's
        // loading flag checked in onRefresh.
        overall_XRecylcerView.loadMoreComplete();
    }

    /**
     * 删除游记
     *
     * @param ItemId 要删除的游记ID
     */
    private void detele(String ItemId) {

        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {

            String url = Constants.API.DELETEPOSTINFOFORCLIENT;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("Id", ItemId);    //要删除的游记ID
            // The session token from the shared constants is sent along with the note id.
            map.put("TokenKey", Constants.ConstantsValue.tokenkey);

            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<String>(App.getContext()) {
                @Override
                public void onSuccess(com.squareup.okhttp.Response response, String listResult) {
                    LogHelper.i("devlog", "删除游记->获取成功");
                    try {
                        // The body is parsed as JSON, and only a "result" value of "true" counts
                        // as a deletion; on that the list reloads from page one and the dialog
                        // closes. A non-JSON body or a missing "result" key throws, which the
                        // catch below only logs.
                        JSONObject jsonObject = new JSONObject(listResult);
                        String info = jsonObject.getString("result");
                        if ("true".equals(info)) {
                            ShowToast.Short("已删除");
                            travelsListAdapter.loadFirst();
                            travelsListAdapter.notifyDataSetChanged();
                            if (dialogDelete != null && dialogDelete.isShowing()) {
                                dialogDelete.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        LogHelper.i("devlog", "用户信息->有异常了");
                    }
                }

                @Override
                public void onError(com.squareup.okhttp.Response response, int code, Exception e) {
                    LogHelper.i("devlog", "删除游记->获取失败");
                }
            });
        }
    }




}
