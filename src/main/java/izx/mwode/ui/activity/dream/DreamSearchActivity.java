/*
 * Search screen for the dream section. When the user presses Enter in the search box, the text is
 * stored in dataSource and posted with the app key to the search-page API. The response fills
 * three sections, packages, user cards and post info, each a RecyclerView inside its own
 * LinearLayout within one scroll view. A section whose list is null or empty is set to GONE, and
 * the whole scroll view is hidden when the result is null. Each "more" text opens a list activity
 * carrying the current dataSource, and the cancel text finishes the activity.
 */
package izx.mwode.ui.activity.dream;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.SearchPage;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SpotsCallBack;
import izx.mwode.ui.activity.GoodsListActivity;
import izx.mwode.ui.adapter.DreamSearchArticleAdapter;
import izx.mwode.ui.adapter.DreamSearchPackageAdapter;
import izx.mwode.ui.adapter.dream.DreamMasterAdapter;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.ShowToast;
import izx.mwode.view.MyScrollview;
import izx.mwode.view.rcvlayoutmanager.FullLinearLayoutManager;

import java.util.HashMap;
import java.util.Map;

public class DreamSearchActivity extends BaseActivity {

    /**
     * Holds the last submitted query. It starts empty and is overwritten only when Enter is
     * pressed. Both the request body and the "more" Bundles read it, so before any search they
     * carry the empty string.
     */
    private String dataSource = "";

    @Bind(R.id.dream_search_etSearch)
    EditText dream_search_etSearch;
    @Bind(R.id.dream_search_etCencel)
    TextView dream_search_etCencel;
    @Bind(R.id.dream_search_slv)                    //滚动View
    MyScrollview dream_search_slv;

    @Bind(R.id.dream_search_llPackage)              //套餐
    LinearLayout dream_search_llPackage;
    @Bind(R.id.dream_search_llMaster)               //达人
    LinearLayout dream_search_llMaster;
    @Bind(R.id.dream_search_llArticle)              //文章
    LinearLayout dream_search_llArticle;

    @Bind(R.id.dream_search_rvPackage)              //商品套餐
    RecyclerView dream_search_rvPackage;
    @Bind(R.id.dream_search_rvMaster)               //推荐达人
    RecyclerView dream_search_rvMaster;
    @Bind(R.id.dream_search_rvArticle)              //文章
    RecyclerView dream_search_rvArticle;

    @Bind(R.id.dream_search_tvPackage)              //套餐-更多
    TextView dream_search_tvPackage;
    @Bind(R.id.dream_search_tvMaster)               //达人-更多
    TextView dream_search_tvMaster;
    @Bind(R.id.dream_search_tvArticle)              //文章-更多
    TextView dream_search_tvArticle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dream_search);
        // setContentView must come first, because ButterKnife.bind inside initView looks up views
        // in the layout it has just inflated.
        initView();
    }

    @Override
    protected void initView() {
        // Binding must happen before the listener is attached, otherwise dream_search_etSearch
        // would still be null.
        ButterKnife.bind(this);

        dream_search_etSearch.setOnKeyListener(new View.OnKeyListener() {   //键盘监听事件
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter delivers both ACTION_DOWN and ACTION_UP. Matching only ACTION_DOWN runs
                // the search once per key press.
                if(keyCode == event.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){   //键盘搜索事件
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden using the window token of the currently focused view.
                    imm.hideSoftInputFromWindow(DreamSearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The query is read here, just before initData, so the request always sends
                    // the text as it is at this key press.
                    dataSource = dream_search_etSearch.getText().toString();
                    initData();
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // normal Enter handling.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // initData is reached only from the Enter key listener. Nothing is loaded until the first
        // search.
        getSearchPage();            //搜索信息
    }

    /**
     * The three adapters are created on the first non-empty result for their section, then reused
     * by later searches.
     */
    private DreamSearchArticleAdapter dreamSearchArticleAdapter;            //文章适配器
    private DreamMasterAdapter dreamMasterAdapter;                          //推荐达人适配器
    private DreamSearchPackageAdapter dreamSearchPackageViews;              //商品套餐适配器

    /**
     * 搜索信息
     */
    private void getSearchPage(){
        String url = Constants.API.GETSEARCHPAGE;                                           //获取地址
        // The body has two keys: appKey from App and dataSource, the query text.
        Map<String, Object> map =new HashMap<>();                                           //post提交
        map.put("appKey", App.AppKey);
        map.put("dataSource" , dataSource);
        OkHttpHelper.getInstance().post(url, map, new SpotsCallBack<SearchPage>(this, "正在加载数据...") {
                    @Override
                    public void onSuccess(Response response, SearchPage listResult) {
                        LogHelper.i("devlog","搜索出来的数据->获取成功");
                        // A null result hides the entire scroll view through the else branch
                        // below, whatever the previous search showed.
                        if(listResult.getResult() != null){
                            dream_search_slv.setVisibility(View.VISIBLE);
                            // Scrolling to the top makes new results start from the first section
                            // rather than the old scroll position.
                            dream_search_slv.smoothScrollTo(0, 0);//滚动到顶部

                            // The section is shown only for a non-null list with at least one
                            // item. For example, an empty package list sets llPackage to GONE,
                            // while the master and article sections are decided separately.
                            if (listResult.getResult().getPackageList() !=null && listResult.getResult().getPackageList().size()>0) {
                                // On the first search the adapter is created. On later searches
                                // the existing adapter is notified and then given the new list
                                // through addData.
                                if (dreamSearchPackageViews == null) {
                                    dreamSearchPackageViews = new DreamSearchPackageAdapter(DreamSearchActivity.this);
                                } else {
                                    dreamSearchPackageViews.notifyDataSetChanged();
                                }
                                dreamSearchPackageViews.addData(listResult.getResult().getPackageList());
                                // The layout manager and adapter are set again on every successful
                                // search, not only when the adapter is created.
                                dream_search_rvPackage.setLayoutManager(new LinearLayoutManager(App.getContext()));
                                dream_search_rvPackage.setAdapter(dreamSearchPackageViews);
                                dream_search_llPackage.setVisibility(View.VISIBLE);
                            }else {
                                dream_search_llPackage.setVisibility(View.GONE);
                            }

                            if(listResult.getResult().getUserCardList() !=null && listResult.getResult().getUserCardList().size()>0 ){
                                if (dreamMasterAdapter == null){
                                    dreamMasterAdapter = new DreamMasterAdapter(DreamSearchActivity.this);
                                }else {
                                    dreamMasterAdapter.notifyDataSetChanged();
                                }
                                dreamMasterAdapter.addData(listResult.getResult().getUserCardList());

                                //设置RV适配器
                                FullLinearLayoutManager linearLayoutManager=new FullLinearLayoutManager(App.getContext());  //设置Manager
                                // Master cards are laid out horizontally with
                                // FullLinearLayoutManager, unlike the vertical package and article
                                // lists.
                                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);                        //设置方向为横向
                                dream_search_rvMaster.setLayoutManager(linearLayoutManager);
                                dream_search_rvMaster.setAdapter(dreamMasterAdapter);
                                dream_search_llMaster.setVisibility(View.VISIBLE);
                            }else {
                                dream_search_llMaster.setVisibility(View.GONE);
                            }

                            // The articles section follows the same rule as packages: it is
                            // visible only for a non-null list with at least one item.
                            if(listResult.getResult().getPostInfoList() != null && listResult.getResult().getPostInfoList().size()>0){
                                if (dreamSearchArticleAdapter == null){
                                    dreamSearchArticleAdapter = new DreamSearchArticleAdapter(DreamSearchActivity.this);
                                }else {
                                    dreamSearchArticleAdapter.notifyDataSetChanged();
                                }
                                dreamSearchArticleAdapter.addData(listResult.getResult().getPostInfoList());
                                dream_search_rvArticle.setLayoutManager(new LinearLayoutManager(App.getContext()));
                                dream_search_rvArticle.setAdapter(dreamSearchArticleAdapter);
                                dream_search_llArticle.setVisibility(View.VISIBLE);
                            }else {
                                dream_search_llArticle.setVisibility(View.GONE);
                            }
                        }else {
                            dream_search_slv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        LogHelper.i("devlog","搜索出来的数据->获取错误");
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        LogHelper.i("devlog","搜索出来的数据->获取失败");
                        ShowToast.Short("网络错误，请检查网络");
                    }
                }
        );
    }

    /**
     * 点击事件
     * @param view
     */
    @OnClick({R.id.dream_search_etCencel, R.id.dream_search_tvPackage,R.id.dream_search_tvMaster,R.id.dream_search_tvArticle})
    public void onclick(View view) {
        // Dispatches on the clicked view's id. Only the four ids in @OnClick reach this method
        // through the binder.
        switch (view.getId()){
            case R.id.dream_search_etCencel:
                // Cancel simply closes the search screen.
                finish();
                break;
        // Each "more" branch puts dataSource under the key "dataSource" in a new Bundle, so the
        // target screen can repeat the same query.
        case R.id.dream_search_tvPackage:              //套餐-更多
                Bundle bundle_GoodsList = new Bundle();
                bundle_GoodsList.putString("dataSource", dataSource);                      //搜索内容
                ActivityUtils.startActivity(this,GoodsListActivity.class, bundle_GoodsList , false);
                break;
            // The masters "more" opens RecommendedTalentActivity with the same query.
            case R.id.dream_search_tvMaster:             //达人-更多
                Bundle bundle_RecommendedTalent = new Bundle();
                bundle_RecommendedTalent.putString("dataSource", dataSource);             //搜索内容
                ActivityUtils.startActivity(this,RecommendedTalentActivity.class, bundle_RecommendedTalent , false);
                break;
            // The articles "more" opens ArticleActivity with the same query.
            case R.id.dream_search_tvArticle:            //文章-更多
                Bundle bundle_Article = new Bundle();
                bundle_Article.putString("dataSource", dataSource);                      //搜索内容
                ActivityUtils.startActivity(this,ArticleActivity.class, bundle_Article , false);
                break;
            // Any other id does nothing.
            default:
                break;
        }
    }
}
