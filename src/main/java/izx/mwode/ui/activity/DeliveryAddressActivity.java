/*
 * 地址管理: shows the user's saved delivery addresses, or an empty-state label, and offers a row that
 * opens EditAddressInformationActivity to add one. onCreate inflates the layout and runs initView,
 * which binds views and sets up the toolbar. Loading happens in onResume instead, so the list is
 * fetched again every time the screen comes back to the front, for example after returning from
 * adding an address. initData posts the token to the contact-list API and, on success, toggles
 * between the RecyclerView and the empty label.
 */
package izx.mwode.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.DeliveryAddress;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.ui.adapter.DeliveryAddressAdapter;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 地址管理
 */

public class DeliveryAddressActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_toolbar)
    TextView tv_toolbar;
    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;
    @Bind(R.id.no_address)
    TextView no_address;
    @Bind(R.id.add_address)
    LinearLayout add_address;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before initView, because ButterKnife.bind searches it for the
        // views.
        setContentView(R.layout.activity_deliver_adderss);
        initView();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tv_toolbar.setText("地址管理");
        setSupportActionBar(toolbar);
        // Same theme mapping as the other screens, using the _0007 navigation icons. An unknown
        // non-empty name gives grey and an empty name gives purple.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)){
            if ("red".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.red_0007);
            }else if ("green".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.green_0007);
            }else if ("blue".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.blue_0007);
            }else if ("purple".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.purple_0007);
            }else {
                toolbar.setNavigationIcon(R.mipmap.grey_0007);
            }
        }else {
            toolbar.setNavigationIcon(R.mipmap.purple_0007);
        }
        // Tapping the navigation icon just closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so a change made on another screen shows up on return.
        initData();
    }

    @Override
    protected void initData() {
        // Without a connection no request is sent and both views keep whatever visibility they
        // already had.
        if (NetWorkUtil.isNetWorkConnected(DeliveryAddressActivity.this)) {
            String url = Constants.API.FINDUSERCONTACTLIST;
            Map<String, Object> map = new HashMap<>();
            // The token is the only request parameter.
            map.put("TokenKey", Constants.ConstantsValue.tokenkey);
            //地址列表
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<DeliveryAddress>(this) {
                //请求成功
                @Override
                public void onSuccess(Response response, DeliveryAddress listResult) {
                    LogHelper.i("devtag", "地址管理->获取成功");
                    // A response whose result flag is false changes nothing on screen.
                    if (listResult.isResult()) {
                        // A null or empty list shows the no-address label and hides the list.
                        if (listResult.getData()!=null&&listResult.getData().size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            no_address.setVisibility(View.GONE);
                            // Each load builds a new adapter and layout manager from the returned
                            // list.
                            DeliveryAddressAdapter deliveryAddressAdapter = new DeliveryAddressAdapter(DeliveryAddressActivity.this,listResult.getData());
                            LinearLayoutManager layout = new LinearLayoutManager(App.getContext());
                            // Reversing the layout and stacking from the end shows the last item
                            // at the top. Data [A, B, C] is shown as C, B, A from top to bottom.
                            layout.setStackFromEnd(true);//列表再底部开始展示，反转后由上面开始展示
                            layout.setReverseLayout(true);//列表翻转
                            recycler_view.setLayoutManager(layout);
                            recycler_view.setAdapter(deliveryAddressAdapter);
                        }else {
                            recycler_view.setVisibility(View.GONE);
                            no_address.setVisibility(View.VISIBLE);
                        }
                    }
                }

                //请求失败，
                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    // A failed request is only logged, and the views keep their previous state.
                    LogHelper.i("devtag", "地址管理->获取失败");
                }
            });
        }
    }

    @OnClick(R.id.add_address)
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.add_address:
                // Opens the edit screen with no extras, so it starts blank. The list reloads
                // through onResume when the user comes back.
                ActivityUtils.startActivity(this, EditAddressInformationActivity.class, null, false);
                break;
        }
    }
}
