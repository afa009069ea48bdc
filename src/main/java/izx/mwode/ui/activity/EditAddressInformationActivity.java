/*
 * Screen for creating or editing a delivery address. onCreate inflates the layout, initView binds
 * the views and sets up the toolbar, and initData fills the form from the intent extras. Tapping
 * et_sheng opens a bottom region selector; its callback writes a space-joined region name into the
 * form and keeps a semicolon-joined id string in ContactCode. Tapping save checks the required
 * fields, then posts the form to the update endpoint if an id arrived, or to the create endpoint
 * otherwise. A successful result closes the screen.
 */
package izx.mwode.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.EditAddressInformation;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SpotsCallBack;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.ShowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description <h2>修改收货地址</h2>
 */
public class EditAddressInformationActivity extends BaseActivity implements OnAddressSelectedListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_toolbar)
    TextView tv_toolbar;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_sheng)
    TextView et_sheng;
    @Bind(R.id.et_xiangxi)
    EditText et_xiangxi;
    @Bind(R.id.et_youbian)
    EditText et_youbian;
    @Bind(R.id.save_address)
    LinearLayout save_address;
    /**
     * An empty or null id means a new address is being created; a non-empty id means an existing
     * one is updated.
     */
    private String id = "";
    private String name = "";
    private String phone = "";
    private String sheng = "";
    private String xiangxi = "";
    private String youbian = "";
    private String address = "";
    /**
     * Set only in onAddressSelected. If the user never picks a region, an empty code is sent even
     * when et_sheng shows text loaded from the extras.
     */
    private String ContactCode = "";
    private Bundle bundle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editaddress_information);
        // initView must run first, because initData writes into views that only exist once
        // ButterKnife.bind has run.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tv_toolbar.setText("编辑收获地址");
        setSupportActionBar(toolbar);
        // Picks the back-arrow colour from the app-wide theme value: an empty value gives purple,
        // and an unrecognised value gives grey.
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
            toolbar.setNavigationIcon(R.mipmap.purple_0007);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_sheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSelectorAddressWindow(view);
            }
        });
    }

    @Override
    protected void initData() {
        // getString returns null for a missing key, so id can become null. TextUtils.isEmpty
        // treats that like empty, and TextView shows null as empty text.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            name = bundle.getString("name");
            phone = bundle.getString("phone");
            sheng = bundle.getString("sheng");
            xiangxi = bundle.getString("xiangxi");
            youbian = bundle.getString("youbian");
        }
        et_name.setText(name);
        et_phone.setText(phone);
        et_sheng.setText(sheng);
        et_xiangxi.setText(xiangxi);
        et_youbian.setText(youbian);
    }

    /**
     * Created on the first tap and reused on later taps, with this activity registered once as its
     * listener.
     */
    BottomDialog dialog;

    public void openSelectorAddressWindow(View v) {
        if (dialog == null) {
            dialog = new BottomDialog(this);
            dialog.setOnAddressSelectedListener(this);
        }
        dialog.show();
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Null parts keep their separating spaces here but add nothing to the code. For example,
        // province A (id 1), city B (id 2), no county and no street give "A B" plus two trailing
        // spaces, and the code "1;2".
        address = (province == null ? "" : province.name)
                + " " + (city == null ? "" : city.name)
                + " " + (county == null ? "" : county.name)
                + " " + (street == null ? "" : street.name);
        ContactCode = (province == null ? "" : province.id + "")
                + (city == null ? "" : ";" + city.id)
                + (county == null ? "" : ";" + county.id)
                + (street == null ? "" : ";" + street.id);
        LogHelper.i("ContactCode=", ContactCode);
        // Closes the selector after a choice, then the chosen text replaces the region field.
        if (dialog != null) {
            dialog.dismiss();
        }
        et_sheng.setText(address);
    }

    @OnClick({R.id.save_address})
    public void onclick(View v) {
        // Only the save view is wired to this handler.
        switch (v.getId()) {
            case R.id.save_address:
                // Fields are checked in order (name, phone, region, detail), and the first empty
                // one shows a toast and stops the save. The zip field is optional.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    ShowToast.Short("收货人不能为空");
                } else if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ShowToast.Short("电话不能为空");
                } else if (TextUtils.isEmpty(et_sheng.getText().toString())) {
                    ShowToast.Short("地址不能为空");
                } else if (TextUtils.isEmpty(et_xiangxi.getText().toString())) {
                    ShowToast.Short("详细地址不能为空");
                } else {
                    // Sends the fields' current text, so edits made after initData are what get
                    // saved.
                    createUserContact(id, et_name.getText().toString(), et_phone.getText().toString(),
                            et_sheng.getText().toString(),et_xiangxi.getText().toString(),et_youbian.getText().toString(),ContactCode);
                }
                break;
        }
    }

    /*创建或修改用户联系地址*/
    private void createUserContact(String id, String strName, String strPhone, String strSheng, String strXiangxi, String strYoubian, String ContactCode) {
        // When there is no network connection, the method returns without a request or a message.
        if (NetWorkUtil.isNetWorkConnected(this)) {
            String url;
            if (!TextUtils.isEmpty(id)) {
                url = Constants.API.UPDATEUSERCONTACT;
            } else {
                url = Constants.API.CREATEUSERCONTACT;
            }
            Map<String, Object> map = new HashMap<>();
            // The Id key is sent only on update, so the create request carries no Id.
            if (!TextUtils.isEmpty(id)) {
                map.put("Id", id);
            }
            map.put("TokenKey", Constants.ConstantsValue.tokenkey);
            map.put("ContactName", strName);
            map.put("ContactMobile", strPhone);
            map.put("ContactAddress", strSheng);
            map.put("ContactArea", strXiangxi);
            map.put("ContactZip", strYoubian);
            map.put("AppKey", App.AppKey);
            map.put("ContactCode", ContactCode);
            OkHttpHelper.getInstance().post(url, map, new SpotsCallBack<EditAddressInformation>(this, "正在保存...") {
                @Override
                public void onSuccess(Response response, EditAddressInformation listResult) {
                    LogHelper.i("xiaosu", "收货地址->获取成功");
                    // Only a true result closes the screen. A false result leaves it open with no
                    // message. The toast wording depends on whether this was an update or a
                    // create.
                    if (listResult.isResult()) {
                        if (!TextUtils.isEmpty(id)) {
                            ShowToast.Short("地址修改成功");
                        } else {
                            ShowToast.Short("地址保存成功");
                        }
                        finish();
                    }
                }

                // A failed request is only logged; the form stays open so the user can tap save
                // again.
                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("xiaosu", "收货地址->获取失败");
                }
            });
        }
    }

}
