/*
 * Builds the app's bottom-tab home screen at runtime from a server configuration. onCreate resets
 * the shared tab index, then starts the init request and a version check. A successful init
 * response is copied into fields, static Constants values and preferences. initData then adds one
 * ViewFlipper child per known tab type and one RadioButton per tab. Taps and onNewIntent extras
 * both go through checkRadioButtonchange, which maps a tab position to a flipper child with
 * childIndexOf. A failed or offline init hides the main view behind an empty view whose tap
 * repeats the request.
 */
package izx.mwode.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.FindInit;
import izx.mwode.bean.checkServer;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.ui.fragment.ConsultationFragment;
import izx.mwode.ui.fragment.MyFragment;
import izx.mwode.ui.fragment.TravelPackageFragment;
import izx.mwode.ui.fragment.WardExcellentCourseFragment;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.PerferenceUtil;
import izx.mwode.utils.PhotoAlbumUtils;
import izx.mwode.utils.ShowToast;
import izx.mwode.utils.VersionUtils;
import izx.mwode.view.CustomEmptyView;
import izx.mwode.view.dialog.CheckVersionDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {

    /**
     * Refers to the most recently created instance, because onCreate overwrites it each time.
     */
    public static MainActivity mainActivity;
    @Bind(R.id.viewfliper)
    ViewFlipper viewfliper;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.empty_layout)
    CustomEmptyView empty_layout;
    @Bind(R.id.main)
    View main;
    private ConsultationFragment jxzsFragment;
    private TravelPackageFragment tydFragment;
    private WardExcellentCourseFragment wardExcellentCourseFragment;
    private MyFragment wdFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Its starting value
     * of 0 makes the first press always show the toast.
     */
    private long exitTime;
    /**
     * One button per entry of tabArrObjs, in the same order, so radioBtn[i] and tabArrObjs.get(i)
     * describe the same tab. It stays null until initData runs with a non-empty list.
     */
    private RadioButton[] radioBtn;
    private FindInit.AppConfigObj appConfigObj;
    /**
     * Tab descriptions from the server. Their order fixes both the button order and, through
     * childIndexOf, the flipper child order.
     */
    private List<FindInit.TabArrObj> tabArrObjs;
    /**
     * Passed to MyFragment as arguments by addFragment, but only when non-empty.
     */
    private List<FindInit.MyTopTabArrObj> myTopTabArrObjs;
    /**
     * Static, and reset to -1 in onCreate so that a recreated activity, which shows tab 0, takes
     * the first tap on any tab, including tab 0, as a change.
     */
    public static int index = -1;
    /**
     * Tags under which initData adds each fragment to the support fragment manager.
     */
    private final String ConsultationFragment = "consultationFragment";
    private final String TydFragment = "tydFragment";
    private final String ZbktFragment = "zbktFragment";
    private final String WdFragment = "wdFragment";
    private final String WardExcellentCourseFragment = "wardExcellentCourseFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //必须在setContentView之后才能初始化bind
        ButterKnife.bind(this);
        mainActivity = this;
        index = -1;
        checkNetWork();
        initView();
        checkVersion();//检查版本更新
    }

    @Override
    protected void initView() {
        // Empty, non-null defaults. If the init response has no app config, initData still runs
        // and returns right after addFragment because tabArrObjs is empty.
        appConfigObj = new FindInit.AppConfigObj();
        tabArrObjs = new ArrayList<>();
        myTopTabArrObjs = new ArrayList<>();
        getInit();
    }

    private void checkVersion() {
        // Does nothing when offline. Unlike getInit, a skipped or failed check shows no empty view
        // and is never retried.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            //请求检查版本更新
            Map<String, Object> params = new HashMap<>();
            params.put("deviceOS", "android");
            params.put("appKey", App.AppKey);
            OkHttpHelper.getInstance()
                    .post(Constants.SERVER + "/checkServer", params, new SimpleCallback<checkServer>(App.getContext()) {
                        @Override
                        public void onSuccess(Response response, checkServer listResult) {
                            // A null result does nothing. Otherwise the server's soft number must
                            // parse as a decimal integer and is compared with this build's version
                            // code: 12 against 11 opens the dialog, while 11 or lower does
                            // nothing.
                            LogHelper.i("xiaosu", "检查版本更新->获取成功");
                            //后台版本号>当前版本号，提示框弹出升级
                            if (listResult.getResult() != null && Integer.parseInt(listResult.getResult().getSoftNumber()) > VersionUtils.getVersionCode(MainActivity.this)) {
                                openCheckDialog(listResult.getResult().getSoftContent(), listResult.getResult().getSoftApk());
                            }
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                            // Only logged, so the user sees nothing and keeps the installed
                            // version.
                            LogHelper.i("xiaosu", "检查版本更新->获取失败");
                        }
                    });
        }
    }

    /**
     * 版本检测Dialog
     */
    private void openCheckDialog(String tip, final String downLoadUrl) {
        // The dialog is centered and made non-cancelable after show, so neither an outside touch
        // nor the back key closes it. Of the callbacks below, only cancel dismisses it.
        final CheckVersionDialog channelClassDialog = new CheckVersionDialog(this, R.style.MyDialog);
        Window window = channelClassDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        channelClassDialog.show();
        channelClassDialog.setCancelable(false); //点击屏幕其他地方 退不掉
        channelClassDialog.setText(tip);
        channelClassDialog.setExamClickListener(new CheckVersionDialog.ExamClickListenerInterface() {
            @Override
            public void cancel() {
                channelClassDialog.dismiss();
            }

            @Override
            public void determine() {
                // On API 16 and later, storage write permission is checked first. Without it, the
                // permission is requested with code 102 and the dialog stays open; this callback
                // does not itself continue after the request. With permission, the URL goes to the
                // dialog's setTextDetermine.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    PhotoAlbumUtils.requestPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_write_storage_rationale), 102);
                } else {
                    channelClassDialog.setTextDetermine(MainActivity.this, downLoadUrl);
                }
            }
        });
    }

    /**
     * 获取初始化数据
     */
    private void getInit() {
        // Runs on first load and again from the empty view's retry. When offline it goes straight
        // to the empty view without sending a request.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String URL = Constants.API.FINDINIT;
            Map<String, Object> params = new HashMap<>();
            params.put("AppKey", App.AppKey);
            OkHttpHelper.getInstance().post(URL, params, new SimpleCallback<FindInit>(App.getContext()) {
                @Override
                public void onSuccess(Response response, FindInit listResult) {
                    LogHelper.i("xiaosu", "初始化数据->获取成功");
                    // The empty view is hidden as soon as any success response arrives, before its
                    // content is checked.
                    hideEmptyView();
                    // With no app config, the fields keep their earlier values, which on first
                    // load are the empty lists from initView.
                    if (listResult.getAppConfig() != null) {
                        MainActivity.this.appConfigObj = listResult.getAppConfig();
                        MainActivity.this.tabArrObjs = appConfigObj.getTabArr();
                        MainActivity.this.myTopTabArrObjs = appConfigObj.getMyTopTabArr();
                    }
                    // Color and icon are stored only when non-empty, so an empty value leaves both
                    // the stored preference and the static Constants value unchanged. Each static
                    // value is read back from the preference just written, so the two match.
                    if (listResult.getColor() != null) {
                        if (!TextUtils.isEmpty(listResult.getColor().getText())) {
                            PerferenceUtil.getInstance(App.getContext()).putString("init_color", listResult.getColor().getText());
                            Constants.ConstantsValue.init_color = PerferenceUtil.getInstance(App.getContext()).getString("init_color", "");
                        }
                        if (!TextUtils.isEmpty(listResult.getColor().getIcon())) {
                            PerferenceUtil.getInstance(App.getContext()).putString("init_icon", listResult.getColor().getIcon());
                            Constants.ConstantsValue.init_icon = PerferenceUtil.getInstance(App.getContext()).getString("init_icon", "");
                        }
                    }
                    // The customer mobile is saved only when the app config is present, although
                    // it is read from the top-level response. The six user-process image entries
                    // are written even when null or empty. Only IsPerfectInfo is skipped when
                    // empty, which keeps any value stored earlier.
                    if (listResult.getAppConfig() != null) {
                        PerferenceUtil.getInstance(App.getContext()).putString("CustomerMobile", listResult.getCustomerMobile());
                        if (listResult.getAppConfig().getUserProcess() != null) {
                            PerferenceUtil.getInstance(App.getContext()).putString("RegisterImg", listResult.getAppConfig().getUserProcess().getRegisterImg());
                            PerferenceUtil.getInstance(App.getContext()).putString("LoginImg", listResult.getAppConfig().getUserProcess().getLoginImg());
                            PerferenceUtil.getInstance(App.getContext()).putString("BindPhoneImg", listResult.getAppConfig().getUserProcess().getBindPhoneImg());
                            PerferenceUtil.getInstance(App.getContext()).putString("OaPageImage", listResult.getAppConfig().getUserProcess().getOaPageImage());
                            PerferenceUtil.getInstance(App.getContext()).putString("ForgetPwdImage", listResult.getAppConfig().getUserProcess().getForgetPwdImage());
                            PerferenceUtil.getInstance(App.getContext()).putString("UserBuyImage", listResult.getAppConfig().getUserProcess().getUserBuyImage());
                            if (!TextUtils.isEmpty(listResult.getAppConfig().getUserProcess().getIsPerfectInfo())) {
                                PerferenceUtil.getInstance(App.getContext()).putString("IsPerfectInfo", listResult.getAppConfig().getUserProcess().getIsPerfectInfo());
                            }
                        }
                    }
                    // Called last because initData reads the tab lists and the init_color and
                    // init_icon values stored above.
                    initData();
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    LogHelper.i("xiaosu", "初始化数据->获取失败");
                    // Failure and offline share the same empty view, and its tap calls getInit
                    // again.
                    initEmptyView();
                }
            });
        } else {
            initEmptyView();
        }
    }

    /**
     * Each call adds fragments and buttons without removing earlier ones, so it must run once,
     * after the tab lists are final. For each tab, the type decides which fragment is added and
     * which static title is stored. zhi_bo_ke_tang and any unknown type get a button but no
     * flipper child.
     */
    @Override
    protected void initData() {
        // Fragment instances are created before the loop, which adds them by reference. When there
        // are no tabs, they are created but never added.
        addFragment();
        if (tabArrObjs == null || tabArrObjs.size() <= 0) {
            return;
        }
        // The array length follows the tab count, so every index from 0 to size-1 gets a button,
        // even when its type adds no fragment.
        radioBtn = new RadioButton[tabArrObjs.size()];
        //设置初始化样式
        for (int i = 0; i < tabArrObjs.size(); i++) {
            // Each matched type adds its fragment in its own commit, so the flipper gains children
            // in tab order, which is the order childIndexOf counts. Both ti_yan_dian types share
            // tydFragment.
            if ("tui_jian_zhi_shi".equals(tabArrObjs.get(i).getType())) {
                Constants.ConstantsValue.tui_jian_zhi_shi = tabArrObjs.get(i).getText();
                getSupportFragmentManager().beginTransaction().add(R.id.viewfliper, jxzsFragment, ConsultationFragment).commit();
            } else if ("ti_yan_dian_list".equals(tabArrObjs.get(i).getType()) ||
                    "ti_yan_dian_Sudoku".equals(tabArrObjs.get(i).getType())) {
                Constants.ConstantsValue.ti_yan_dian_list = tabArrObjs.get(i).getText();
                getSupportFragmentManager().beginTransaction().add(R.id.viewfliper, tydFragment, TydFragment).commit();
            } else if ("jing_pin_ke".equals(tabArrObjs.get(i).getType())) {
                Constants.ConstantsValue.jing_pin_ke = tabArrObjs.get(i).getText();
                getSupportFragmentManager().beginTransaction().add(R.id.viewfliper, wardExcellentCourseFragment, WardExcellentCourseFragment).commit();
            } else if ("wo_de".equals(tabArrObjs.get(i).getType())) {
                getSupportFragmentManager().beginTransaction().add(R.id.viewfliper, wdFragment, WdFragment).commit();
            }
            radioBtn[i] = new RadioButton(this);
            radioBtn[i].setGravity(Gravity.CENTER);
            // From API 20, resource id 0 clears the radio mark; earlier levels are given the
            // touming drawable in its place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                radioBtn[i].setButtonDrawable(0);
            } else {
                radioBtn[i].setButtonDrawable(R.mipmap.touming);
            }
            radioBtn[i].setTextSize(10);
            radioBtn[i].setText(tabArrObjs.get(i).getText());
            // The stored color must be a string Color.parseColor accepts, such as #FF0000; other
            // strings make it throw. An empty value keeps the default text color.
            if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color)) {
                radioBtn[i].setTextColor(Color.parseColor(Constants.ConstantsValue.init_color));
            }
            // init_icon picks an icon set: red, green, blue and purple by name, the grey set for
            // any other non-empty value, and no icon when empty. Within a set, tab types without
            // their own icon, wo_de included, fall to the last branch.
            if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)) {
                if ("red".equals(Constants.ConstantsValue.init_icon)) {
                    if ("tui_jian_zhi_shi".equals(tabArrObjs.get(i).getType())) {
                        Drawable img_jxzs = getResources().getDrawable(R.drawable.wd_red_tjzx_selector);
                        // setCompoundDrawables draws a drawable at its current bounds, so each
                        // icon is first sized to its minimum width and height; with empty bounds
                        // it would not show.
                        img_jxzs.setBounds(0, 0, img_jxzs.getMinimumWidth(), img_jxzs.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_jxzs, null, null);
                    } else if ("ti_yan_dian_list".equals(tabArrObjs.get(i).getType()) ||
                            "ti_yan_dian_Sudoku".equals(tabArrObjs.get(i).getType())) {
                        Drawable img_tyd = getResources().getDrawable(R.drawable.wd_red_tyd_selector);
                        img_tyd.setBounds(0, 0, img_tyd.getMinimumWidth(), img_tyd.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_tyd, null, null);
                    } else if ("zhi_bo_ke_tang".equals(tabArrObjs.get(i).getType())) {
                        Drawable img_zbkt = getResources().getDrawable(R.drawable.wd_red_zbkt_selector);
                        img_zbkt.setBounds(0, 0, img_zbkt.getMinimumWidth(), img_zbkt.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_zbkt, null, null);
                    } else if ("jing_pin_ke".equals(tabArrObjs.get(i).getType())) {
                        Drawable img_jpk = getResources().getDrawable(R.drawable.wd_red_jpk_selector);
                        img_jpk.setBounds(0, 0, img_jpk.getMinimumWidth(), img_jpk.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_jpk, null, null);
                    } else {
                        Drawable img_wd = getResources().getDrawable(R.drawable.wd_red_wode_selector);
                        img_wd.setBounds(0, 0, img_wd.getMinimumWidth(), img_wd.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_wd, null, null);
                    }
                } else if ("green".equals(Constants.ConstantsValue.init_icon)) {
                    if ("tui_jian_zhi_shi".equals(tabArrObjs.get(i).getType())) {
                        Drawable img_jxzs = getResources().getDrawable(R.drawable.wd_green_tjzx_selector);
                        img_jxzs.setBounds(0, 0, img_jxzs.getMinimumWidth(), img_jxzs.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_jxzs, null, null);
                    } else if ("ti_yan_dian_list".equals(tabArrObjs.get(i).getType()) ||
                            "ti_yan_dian_Sudoku".equals(tabArrObjs.get(i).getType())) {
                        Drawable img_tyd = getResources().getDrawable(R.drawable.wd_green_tyd_selector);
                        img_tyd.setBounds(0, 0, img_tyd.getMinimumWidth(), img_tyd.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_tyd, null, null);
                    } else if ("zhi_bo_ke_tang".equals(tabArrObjs.get(i).getType())) {
                        Drawable img_zbkt = getResources().getDrawable(R.drawable.wd_green_zbkt_selector);
                        img_zbkt.setBounds(0, 0, img_zbkt.getMinimumWidth(), img_zbkt.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_zbkt, null, null);
                    } else if ("jing_pin_ke".equals(tabArrObjs.get(i).getType())) {
                        Drawable img_jpk = getResources().getDrawable(R.drawable.wd_green_jpk_selector);
                        img_jpk.setBounds(0, 0, img_jpk.getMinimumWidth(), img_jpk.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_jpk, null, null);
                    } else {
                        Drawable img_wd = getResources().getDrawable(R.drawable.wd_green_wode_selector);
                        img_wd.setBounds(0, 0, img_wd.getMinimumWidth(), img_wd.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_wd, null, null);
                    }
                } else if ("blue".equals(Constants.ConstantsValue.init_icon)) {
                    if ("tui_jian_zhi_shi".equals(tabArrObjs.get(i).getType())) {
                        Drawable img_jxzs = getResources().getDrawable(R.drawable.wd_blue_tjzx_selector);
                        img_jxzs.setBounds(0, 0, img_jxzs.getMinimumWidth(), img_jxzs.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_jxzs, null, null);
                    } else if ("ti_yan_dian_list".equals(tabArrObjs.get(i).getType()) ||
                            "ti_yan_dian_Sudoku".equals(tabArrObjs.get(i).getType())) {
                        Drawable img_tyd = getResources().getDrawable(R.drawable.wd_blue_tyd_selector);
                        img_tyd.setBounds(0, 0, img_tyd.getMinimumWidth(), img_tyd.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_tyd, null, null);
                    } else if ("zhi_bo_ke_tang".equals(tabArrObjs.get(i).getType())) {
                        Drawable img_zbkt = getResources().getDrawable(R.drawable.wd_blue_zbkt_selector);
                        img_zbkt.setBounds(0, 0, img_zbkt.getMinimumWidth(), img_zbkt.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_zbkt, null, null);
                    } else if ("jing_pin_ke".equals(tabArrObjs.get(i).getType())) {
                        Drawable img_jpk = getResources().getDrawable(R.drawable.wd_blue_jpk_selector);
                        img_jpk.setBounds(0, 0, img_jpk.getMinimumWidth(), img_jpk.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_jpk, null, null);
                    } else {
                        Drawable img_wd = getResources().getDrawable(R.drawable.wd_blue_wode_selector);
                        img_wd.setBounds(0, 0, img_wd.getMinimumWidth(), img_wd.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_wd, null, null);
                    }
                } else if ("purple".equals(Constants.ConstantsValue.init_icon)) {
                    if ("tui_jian_zhi_shi".equals(tabArrObjs.get(i).getType())) {
                        Drawable img_jxzs = getResources().getDrawable(R.drawable.wd_purple_tjzx_selector);
                        img_jxzs.setBounds(0, 0, img_jxzs.getMinimumWidth(), img_jxzs.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_jxzs, null, null);
                    } else if ("ti_yan_dian_list".equals(tabArrObjs.get(i).getType()) ||
                            "ti_yan_dian_Sudoku".equals(tabArrObjs.get(i).getType())) {
                        Drawable img_tyd = getResources().getDrawable(R.drawable.wd_purple_tyd_selector);
                        img_tyd.setBounds(0, 0, img_tyd.getMinimumWidth(), img_tyd.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_tyd, null, null);
                    } else if ("zhi_bo_ke_tang".equals(tabArrObjs.get(i).getType())) {
                        Drawable img_zbkt = getResources().getDrawable(R.drawable.wd_purple_zbkt_selector);
                        img_zbkt.setBounds(0, 0, img_zbkt.getMinimumWidth(), img_zbkt.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_zbkt, null, null);
                    } else if ("jing_pin_ke".equals(tabArrObjs.get(i).getType())) {
                        Drawable img_jpk = getResources().getDrawable(R.drawable.wd_purple_jpk_selector);
                        img_jpk.setBounds(0, 0, img_jpk.getMinimumWidth(), img_jpk.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_jpk, null, null);
                    } else {
                        Drawable img_wd = getResources().getDrawable(R.drawable.wd_purple_wode_selector);
                        img_wd.setBounds(0, 0, img_wd.getMinimumWidth(), img_wd.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_wd, null, null);
                    }
                } else {
                    //其他值使用灰色
                    if ("tui_jian_zhi_shi".equals(tabArrObjs.get(i).getType())) {
                        Drawable img_jxzs = getResources().getDrawable(R.drawable.wd_grey_tjzx_selector);
                        img_jxzs.setBounds(0, 0, img_jxzs.getMinimumWidth(), img_jxzs.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_jxzs, null, null);
                    } else if ("ti_yan_dian_list".equals(tabArrObjs.get(i).getType()) ||
                            "ti_yan_dian_Sudoku".equals(tabArrObjs.get(i).getType())) {
                        Drawable img_tyd = getResources().getDrawable(R.drawable.wd_grey_tyd_selector);
                        img_tyd.setBounds(0, 0, img_tyd.getMinimumWidth(), img_tyd.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_tyd, null, null);
                    } else if ("zhi_bo_ke_tang".equals(tabArrObjs.get(i).getType())) {
                        Drawable img_zbkt = getResources().getDrawable(R.drawable.wd_grey_zbkt_selector);
                        img_zbkt.setBounds(0, 0, img_zbkt.getMinimumWidth(), img_zbkt.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_zbkt, null, null);
                    } else if ("jing_pin_ke".equals(tabArrObjs.get(i).getType())) {
                        Drawable img_jpk = getResources().getDrawable(R.drawable.wd_grey_jpk_selector);
                        img_jpk.setBounds(0, 0, img_jpk.getMinimumWidth(), img_jpk.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_jpk, null, null);
                    } else {
                        Drawable img_wd = getResources().getDrawable(R.drawable.wd_grey_wode_selector);
                        img_wd.setBounds(0, 0, img_wd.getMinimumWidth(), img_wd.getMinimumHeight());
                        radioBtn[i].setCompoundDrawables(null, img_wd, null, null);
                    }
                }
            }
            // Every button has weight 1.0, so each takes an equal share of the group along its
            // orientation.
            radioBtn[i].setLayoutParams(new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            // Copied to a final local so that each listener keeps its own tab position instead of
            // the loop variable.
            final int position = i;
            // Switching is driven by this click listener. setChecked from code does not fire it,
            // which is why onNewIntent calls checkRadioButtonchange itself.
            radioBtn[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkRadioButtonchange(position);
                }
            });
            radiogroup.addView(radioBtn[i]);
        }
        // Only marks the first button; no switch happens here. The flipper already shows child 0
        // and index stays -1. The early return above guarantees at least one button exists.
        radioBtn[0].setChecked(true);
    }

    /**
     * Creates each fragment only once, so repeated calls reuse the same instances. Arguments are
     * attached only for non-empty lists: TravelPackageFragment gets the whole tab list under
     * tabArrObjs, and MyFragment gets the top-tab list under myTopTabArrObjs. Each cast succeeds
     * only if the list's runtime class implements Serializable.
     */
    private void addFragment() {
        if (jxzsFragment == null) {
            jxzsFragment = new ConsultationFragment();
        }
        if (tydFragment == null) {
            tydFragment = new TravelPackageFragment();
        }
        if (tabArrObjs != null && tabArrObjs.size() > 0) {
            Bundle args = new Bundle();
            args.putSerializable("tabArrObjs", (Serializable) tabArrObjs);
            tydFragment.setArguments(args);
        }
        if (wardExcellentCourseFragment == null) {
            wardExcellentCourseFragment = new WardExcellentCourseFragment();
        }
        if (wdFragment == null) {
            wdFragment = new MyFragment();
        }
        if (myTopTabArrObjs != null && myTopTabArrObjs.size() > 0) {
            Bundle myargs = new Bundle();
            myargs.putSerializable("myTopTabArrObjs", (Serializable) myTopTabArrObjs);
            wdFragment.setArguments(myargs);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra gives -1, which the default branch ignores. Values 0 and 1 select the
        // first or second tab and assume initData has already built that many buttons. setChecked
        // alone would not switch the page, so the switch is called first.
        int isSuccess = intent.getIntExtra("isSuccess", -1);
        switch (isSuccess) {
            case 0:
                checkRadioButtonchange(0);
                radioBtn[0].setChecked(true);
                break;
            case 1:
                checkRadioButtonchange(1);
                radioBtn[1].setChecked(true);
                break;
            // Value 9 calls the inherited protectApp.
            case 9:
                protectApp();
                break;
            default:
                break;
        }
    }

    /**
     * 切换底部导航
     */
    private void checkRadioButtonchange(int position) {
        // Repeating the current position does nothing. index is set before the type checks,
        // including the wo_de case that opens login instead of switching.
        if (MainActivity.index != position) {
            MainActivity.index = position;
            if ("tui_jian_zhi_shi".equals(tabArrObjs.get(position).getType())) {
                // The flipper child index counts only the earlier tabs that added a child in
                // initData.
                viewfliper.setDisplayedChild(childIndexOf(position));
            } else if ("ti_yan_dian_list".equals(tabArrObjs.get(position).getType()) ||
                    "ti_yan_dian_Sudoku".equals(tabArrObjs.get(position).getType())) {
                viewfliper.setDisplayedChild(childIndexOf(position));
            } else if ("jing_pin_ke".equals(tabArrObjs.get(position).getType())) {
                viewfliper.setDisplayedChild(childIndexOf(position));
            } else if ("wo_de".equals(tabArrObjs.get(position).getType())) {
                // Choosing wo_de sets the static isGoumai to false and isWode to true before the
                // token check, whether or not the page is then shown.
                Constants.ConstantsValue.isGoumai = false;
                Constants.ConstantsValue.isWode = true;
                // A non-empty tokenkey shows the flipper child. Otherwise LoginActivity is started
                // and the current child stays.
                if (!TextUtils.isEmpty(Constants.ConstantsValue.tokenkey)) {
                    viewfliper.setDisplayedChild(childIndexOf(position));
                } else {
                    ActivityUtils.startActivity(MainActivity.this, LoginActivity.class, null, false);
                }
            }
        }
    }

    /**
     * Counts the tabs before position whose type adds a flipper child in initData. For example,
     * types [tui_jian_zhi_shi, zhi_bo_ke_tang, jing_pin_ke, wo_de] map position 2 to child 1 and
     * position 3 to child 2, because zhi_bo_ke_tang adds none. The type list here must stay in
     * step with initData's.
     */
    private int childIndexOf(int position) {
        int child = 0;
        for (int i = 0; i < position; i++) {
            String type = tabArrObjs.get(i).getType();
            if ("tui_jian_zhi_shi".equals(type) || "ti_yan_dian_list".equals(type) || "ti_yan_dian_Sudoku".equals(type)
                    || "jing_pin_ke".equals(type) || "wo_de".equals(type)) {
                child++;
            }
        }
        return child;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Two presses within 2000 ms exit. A press at 10000 ms shows the toast and records
                // that time, and a press at 11500 ms (1500 ms later) calls exitApp. A press at
                // 12500 ms would show the toast again instead.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    ShowToast.Short("再按一次退出" + getResources().getString(R.string.app_name));
                    exitTime = System.currentTimeMillis();
                } else {
                    exitApp();
                    // 系统退出时的动画
                    overridePendingTransition(R.anim.fast_in, R.anim.fast_out);
                }
                // Back is always consumed, so the default back handling never runs from this key.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * 初始化数据失败的时候的空布局
     */
    private void initEmptyView() {
        // Swaps visibility so only the empty view shows; hideEmptyView does the reverse.
        empty_layout.setVisibility(View.VISIBLE);
        main.setVisibility(View.GONE);
        empty_layout.setEmptyText("加载失败~(≧▽≦)~啦啦啦.\n点击重新加载");
        empty_layout.setEmptyImage(R.mipmap.img_tips_error_load_error);
        // The retry handler repeats the whole init request, and a success then runs initData.
        empty_layout.setLLClick(new CustomEmptyView.LLClick() {
            @Override
            public void toLLClick() {
                getInit();
            }
        });
    }

    /**
     * 初始化数据成功的时候隐藏空布局
     */
    public void hideEmptyView() {
        // Reverses initEmptyView. getInit calls it on every successful response.
        main.setVisibility(View.VISIBLE);
        empty_layout.setVisibility(View.GONE);
    }
}
