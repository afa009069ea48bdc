/*
 * Shows the user's list of visited places and opens a search screen to add one. onCreate sets the
 * layout and calls initView, which binds the views, colours the add button and picks the back icon
 * from the theme constants. onResume then calls initData, so the list is fetched from the server
 * on first show and again each time the screen comes back to the foreground. A non-empty result
 * fills the RecyclerView through a fresh adapter whose long press opens a delete dialog, while an
 * empty or null result shows the placeholder layout instead.
 */
package izx.mwode.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.NationalArea;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.ui.adapter.NationalAreaAdapter;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.view.dialog.DialogDelete;

import java.util.HashMap;
import java.util.Map;

/**
 * 去过的地方界面
 */

public class NationalAreaActivity extends BaseActivity{
    @Bind(R.id.title_iv_left)
    ImageView title_iv_left;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.title_save)
    TextView title_save;
    @Bind(R.id.national_area_no_iv)
    LinearLayout national_area_no_iv;
    @Bind(R.id.national_area_rv)
    RecyclerView national_area_rv;
    /**
     * This adapter is replaced by a new instance on every successful non-empty fetch and stays
     * null until one arrives.
     */
    private NationalAreaAdapter nationalAreaAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_national_area);

        initView();
    }

    @Override
    protected void initView() {
        // This must come after setContentView, because the binder looks up the views in the
        // content just set.
        ButterKnife.bind(this);
        //设置主题颜色
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color)) {
            title_save.setTextColor(Color.parseColor(Constants.ConstantsValue.init_color));
        }

        //根据主题设置返回图标
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)) {
            if ("red".equals(Constants.ConstantsValue.init_icon)) {
                title_iv_left.setImageResource(R.mipmap.red_0007);
            }else if ("green".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.green_0007);
            }else if ("blue".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.blue_0007);
            }else if ("purple".equals(Constants.ConstantsValue.init_icon)){
                title_iv_left.setImageResource(R.mipmap.purple_0007);
            }else {
                title_iv_left.setImageResource(R.mipmap.grey_0007);
            }
        }else {
            title_iv_left.setImageResource(R.mipmap.purple_0007);
        }
        title_save.setText("添加");
        title.setText("去过的地方");
    }

    @Override
    protected void initData() {
        getUserPlaceList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is loaded here on every resume, not in onCreate, so it refreshes after
        // returning from SearchNationalAreaActivity.
        initData();
    }

    /**
     * 获取去过的地方列表
     */
    private void getUserPlaceList() {
        //判断网络状态
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETUSERPLACELIST;
            Map<String, Object> map = new HashMap<>();
            map.put("creatorId", Constants.ConstantsValue.user_id);//用户ID
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<NationalArea>(App.getContext()) {
                @Override
                public void onSuccess(Response response, NationalArea listResult) {
                    LogHelper.i("debuglog","去过的地方->获取成功");
                    // A null result and an empty list are both treated as having no places.
                    if (listResult.getResult()!=null && listResult.getResult().size()>0){
                        // A new layout manager and adapter are set on each success, so the
                        // previous list is replaced rather than merged.
                        national_area_rv.setLayoutManager(new LinearLayoutManager(App.getContext()));
                        nationalAreaAdapter = new NationalAreaAdapter(NationalAreaActivity.this,listResult.getResult());
                        //设置长按
                        nationalAreaAdapter.setOnItemOnLongClickListener(new NationalAreaAdapter.OnRecyclerViewItemOnLongClickListener() {
                            @Override
                            public void onItemOnLongClick(String id) {
                                // The id string that the adapter reports for the long-pressed row
                                // is passed on to the dialog.
                                deleteDialog(id);
                            }
                        });
                        national_area_rv.setAdapter(nationalAreaAdapter);
                        national_area_no_iv.setVisibility(View.GONE);
                    }else {
                        national_area_no_iv.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // Failures are only logged, and the views keep their current state.
                    LogHelper.i("debuglog","去过的地方->获取失败");
                }
            });
        }
    }

    private void deleteDialog(String id) {
        DialogDelete dialogDelete = new DialogDelete(this, R.style.MyDialog);
        dialogDelete.getWindow().setGravity(Gravity.CENTER);
        dialogDelete.show();
        //设置监听
        dialogDelete.setExamClickListener(new DialogDelete.ExamClickListenerInterface() {
            @Override
            public void delete() {

            }
        });

    }

    /**
     * Both clicks arrive here through the binder, and the view id chooses between closing the
     * screen and opening the search screen with no extras.
     */
    @OnClick({R.id.title_save,R.id.title_iv_left})
    public void onclick(View view){
        switch (view.getId()) {
            case R.id.title_iv_left://返回
                finish();
                break;
            case R.id.title_save://添加
                ActivityUtils.startActivity(NationalAreaActivity.this,SearchNationalAreaActivity.class,null,false);
                break;
        }
    }
}
