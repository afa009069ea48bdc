/*
 * Screen for picking and saving places the user has visited. initView binds views, applies the
 * theme colour and icon, and installs an Enter-key handler on the search box. That handler stores
 * the query in placeData and calls initData, which rebuilds the list from CountryDao and wires the
 * item-click toggle. Clicks add or remove place names in placeBeenList, which lives across
 * searches. Save serializes that list with Gson and posts it with the user id.
 */
package izx.mwode.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.LoginRegResult;
import izx.mwode.bean.PlaceBean;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.db.CountryDao;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.ui.adapter.SearchNationalAreaAdapter;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.ShowToast;
import izx.mwode.view.rcvlayoutmanager.FullLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择并保存去过的地方
 */
public class SearchNationalAreaActivity extends BaseActivity {

    @Bind(R.id.title_save) TextView title_save;
    @Bind(R.id.title) TextView title;
    @Bind(R.id.title_iv_left) ImageView title_iv_left;
    @Bind(R.id.search_national_area_etSearch) EditText search_national_area_etSearch;
    @Bind(R.id.search_national_area_rv) RecyclerView search_national_area_rv;
    private CountryDao countryDao;
    private SearchNationalAreaAdapter searchNationalAreaAdapter;
    /**
     * Search text passed to CountryDao.getProvinceList. It starts empty and is replaced on each
     * Enter press.
     */
    private String placeData = "";
    /**
     * Rebuilt on every item click; it holds the name about to be added.
     */
    private PlaceBean placeBean;
    /**
     * Selected places. This list survives adapter rebuilds, so picks made under one search are
     * still sent after another.
     */
    private List<PlaceBean> placeBeenList = new ArrayList<>();

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_national_area);
        initView();
    }

    @Override protected void initView() {
        ButterKnife.bind(this);
        // Color.parseColor throws IllegalArgumentException if the value is not a colour string
        // such as "#FF0000".
        if(!TextUtils.isEmpty(Constants.ConstantsValue.init_color)){
            title_save.setTextColor(Color.parseColor(Constants.ConstantsValue.init_color));
        }
        title.setText("去过的地方");
        // Same icon mapping as the other screens: empty gives purple, an unknown name gives grey.
        if(!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)){
            if ("red".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.red_0007);
            } else if ("green".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.green_0007);
            } else if ("blue".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.blue_0007);
            } else if ("purple".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.purple_0007);
            } else {
                title_iv_left.setImageResource(R.mipmap.grey_0007);
            }
        }else {
            title_iv_left.setImageResource(R.mipmap.purple_0007);
        }

        search_national_area_etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On Enter the keyboard is hidden and the list is rebuilt from the current text.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    //隐藏软键盘
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(
                            SearchNationalAreaActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    placeData = search_national_area_etSearch.getText().toString();
                    initData();
                }
                // Returning false leaves the key event unconsumed, so the EditText's own handling
                // still runs.
                return false;
            }
        });
    }

    @Override protected void initData() {
        // Each call creates a new DAO, adapter and layout manager and replaces the previous ones
        // on the RecyclerView.
        countryDao = new CountryDao();
        searchNationalAreaAdapter =
                new SearchNationalAreaAdapter(this, countryDao.getProvinceList(placeData));
        search_national_area_rv.setLayoutManager(new FullLinearLayoutManager(App.getContext()));
        search_national_area_rv.setAdapter(searchNationalAreaAdapter);

        // Despite the setter's name, the callback gives the tapped position and name and toggles
        // that name in placeBeenList.
        searchNationalAreaAdapter.setOnItemOnLongClickListener(
                new SearchNationalAreaAdapter.OnRecyclerViewItemClickListener() {

                    @Override public void onItemClick(int position, String Str) {

                        placeBean = new PlaceBean();

                        // Clicking a name already in the list removes it. Example: list [A, B],
                        // click B: at i=0 there is no match, at i=1 B matches, is removed and the
                        // method returns. Click C: no match is found, so the loop ends and C is
                        // added.
                        if (placeBeenList != null && placeBeenList.size() > 0) {
                            for (int i = 0; i < placeBeenList.size(); i++) {
                                if (placeBeenList.get(i).getPlace().equals(Str)) {
                                    placeBeenList.remove(i);
                                    return;
                                } else {
                                    placeBean.setPlace(Str);
                                }
                            }
                            placeBeenList.add(placeBean);
                        } else {
                            placeBean.setPlace(Str);
                            placeBeenList.add(placeBean);
                        }
                    }
                });
    }

    //保存用户去过的地方
    private void getUserPlaceList(String json) {

        // Without a network connection nothing is sent and no message appears.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.ADDUSERPLACE;
            Map<String, Object> map = new HashMap<>();
            map.put("creatorId", Constants.ConstantsValue.user_id);
            map.put("placeData", json);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<LoginRegResult>(App.getContext()) {
                @Override public void onSuccess(Response response, LoginRegResult listResult) {
                    LogHelper.i("applog", "保存去过的地方->获取成功");
                    if (!TextUtils.isEmpty(listResult.getResult())) {
                        // Only the exact result "true" shows the saved toast; any other result is
                        // silent.
                        if ("true".equals(listResult.getResult())) {
                            ShowToast.Short("保存成功");
                        }
                    }
                }

                // Failures are only logged.
                @Override public void onError(Response response, int code, Exception e) {
                    LogHelper.i("applog", "保存去过的地方->获取失败");
                }
            });
        }
    }

    @OnClick({ R.id.title_iv_left, R.id.title_save }) public void onclick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_left: // 返回
                finish();
                break;
            case R.id.title_save: // 保存设置
                LogHelper.i("最终的集合", "" + placeBeenList);
                // Gson turns the list into a JSON array of PlaceBean objects. An empty selection
                // is sent as "[]".
                String json = new Gson().toJson(placeBeenList);
                LogHelper.i("json..", "" + json);
                getUserPlaceList(json);
                break;
        }
    }
}
