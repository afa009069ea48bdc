/*
 * Shows the payment screen for one order and hands the chosen payment to the WeChat or Alipay SDK.
 * initView reads the order from the launching intent. With mypreid present, it reuses that order
 * id and fills the views from the extras. Otherwise, given a Sku_id, buildOrderSimple posts a
 * create-order request and fills the views and preid from the reply. The pay button sends preid to
 * prePay, whose reply becomes either a PayReq for App.api or an order string that PayTask runs on
 * a worker thread; results come back through mHandler or the resultCode extra in onNewIntent, and
 * both end in showDialog.
 */
package izx.mwode.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.squareup.okhttp.Response;
import com.tencent.mm.sdk.modelpay.PayReq;

import izx.mwode.R;
import izx.mwode.bean.BuildOrder;
import izx.mwode.core.App;
import izx.mwode.core.BaseActivity;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.ShowToast;
import izx.mwode.utils.glideutil.GlideImage;
import izx.mwode.utils.zfbpay.PayResult;
import izx.mwode.view.dialog.ToGenerateDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能:支付
 */

public class ToGenerateOrdersActivity extends BaseActivity{

    /**
     * Created at the end of initView and reused for every result, so showDialog relies on initView
     * having finished.
     */
    private ToGenerateDialog toGenerateDialog;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tv_toolbar)
    TextView tv_toolbar;

    @Bind(R.id.generate_orders_iv_image)
    ImageView  generate_orders_iv_image;//商品图片

    @Bind(R.id.generate_orders_tv_title)
    TextView   generate_orders_tv_title;//商品标题

    @Bind(R.id.generate_orders_tv_price)
    TextView   generate_orders_tv_price;//商品价格

    @Bind(R.id.generate_orders_tv_orderid)
    TextView   generate_orders_tv_orderid;//商品订单编号

    @Bind(R.id.generate_orders_btn_pay)
    Button     generate_orders_btn_pay;//点击支付

    @Bind(R.id.generate_orders_ll_wx)
    LinearLayout generate_orders_ll_wx;//点击选中微信支付

    @Bind(R.id.generate_orders_ll_zfb)
    LinearLayout generate_orders_ll_zfb;//点击选中支付宝支付

    /**
     * onclick keeps at most one of these two boxes checked whenever a row is tapped.
     */
    @Bind(R.id.generate_orders_cb_wx)
    CheckBox   generate_orders_cb_wx;//微信选中按钮

    @Bind(R.id.generate_orders_cb_zfb)
    CheckBox   generate_orders_cb_zfb;//支付宝选中按钮

    private Bundle bundle;
    /**
     * One PayReq is made in initView and refilled on every WeChat prepay reply, so its fields hold
     * the values from the last reply.
     */
    private PayReq req;
    /**
     * These start as empty strings, but Bundle.getString returns null for a missing key, so after
     * initView any of them may be null; the TextUtils.isEmpty checks cover both cases.
     */
    private String Sku_id = "";
    private String goodName = "";
    private String goodImg = "";
    private String goodprice = "";
    private String goodorderid = "";
    private String item_id = "";
    private String itemType = "";
    /**
     * The order id sent to the prepay endpoint as outTradeNo; set from mypreid in initView or from
     * the create-order reply, and empty until one of them has run.
     */
    private String preid = "";
    private String mypreid = "";
    private String cash_coupon_code_id = "";
    private String cash_coupon_code_CardNo = "";
    /**
     * Set only when the pay button is pressed with a box checked; otherwise it keeps its previous
     * value, which is empty at first.
     */
    private String pay_type = "";

    /**
     * Message.what tag marking the Alipay result posted from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since ButterKnife.bind looks up the views in it.
        setContentView(R.layout.activity_to_generate_orders);
        initView();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tv_toolbar.setText("支付");
        setSupportActionBar(toolbar);
        // The navigation icon follows the colour named in init_icon: an unknown name gives grey,
        // while an empty or null value gives purple.
        if(!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)){
            if("red".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.red_0007);
            }else if("green".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.green_0007);
            }else if("blue".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.blue_0007);
            }else if("purple".equals(Constants.ConstantsValue.init_icon)){
                toolbar.setNavigationIcon(R.mipmap.purple_0007);
            }else{
                toolbar.setNavigationIcon(R.mipmap.grey_0007);
            }
        }else{
            toolbar.setNavigationIcon(R.mipmap.purple_0007);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     ToGenerateOrdersActivity.this.finish();
                                                 }
                                             }
        );

        req = new PayReq();
        // getExtras returns null when the intent carries none; every field then keeps its empty
        // default, and neither branch below runs.
        bundle=this.getIntent().getExtras();
        if(bundle!=null){
            mypreid = bundle.getString("mypreid");
            Sku_id = bundle.getString("Sku_id");
            item_id = bundle.getString("item_id");
            itemType = bundle.getString("itemType");
            goodName = bundle.getString("goodName");
            goodImg = bundle.getString("goodImg");
            goodprice = bundle.getString("goodprice");
            goodorderid = bundle.getString("goodorderid");
            cash_coupon_code_id = bundle.getString("cash_coupon_code_id");
            cash_coupon_code_CardNo = bundle.getString("cash_coupon_code_CardNo");
        }

        LogHelper.i("mypreid=", mypreid);
        LogHelper.i("goodprice=", goodprice);
        LogHelper.i("goodorderid=", goodorderid);

        if(!TextUtils.isEmpty(mypreid)){
            //直接继续支付不用传递请求参数了
            //获取到了订单编号ID就不用创建订单请求了
            preid = mypreid;
            //元
            if(!TextUtils.isEmpty(goodprice)){
                // Each view is set only when its extra is present, so missing extras leave the
                // layout's own content.
                generate_orders_tv_price.setText(goodprice + "元");
            }
            if(!TextUtils.isEmpty(goodorderid)){
                generate_orders_tv_orderid.setText("订单编号:" + goodorderid);
            }
            if(!TextUtils.isEmpty(goodImg)){
                GlideImage.setImage(this, goodImg, generate_orders_iv_image);
            }
            if(!TextUtils.isEmpty(goodName)){
                generate_orders_tv_title.setText(goodName);
            }
        }else{
            // Without mypreid or Sku_id, nothing is loaded and preid stays empty, so a later pay
            // press sends an empty outTradeNo.
            if(!TextUtils.isEmpty(Sku_id)){
                LogHelper.i("Sku_id=", Sku_id);
                initData();
            }
        }

        toGenerateDialog = new ToGenerateDialog(this, R.style.MyDialog);
    }

    @Override
    protected void initData() {
        // Only starts the create-order request; the views are filled later, when its callback
        // runs.
        buildOrderSimple();
    }

    //先创建订单
    private void buildOrderSimple(){
        // With no network connection, the method does nothing and shows nothing, leaving preid
        // empty.
        if(NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.BUILDORDERSIMPLE;
            try{
                JSONObject jsonObject=new JSONObject();
                // applyOrderInfo is always sent: with couponNum when a card number was passed,
                // otherwise as an empty object. For example, CardNo "A1" gives
                // "applyOrderInfo":{"couponNum":"A1"}.
                if(!TextUtils.isEmpty(cash_coupon_code_CardNo)){
                    JSONObject jsonObjectcouponNum=new JSONObject();
                    jsonObjectcouponNum.put("couponNum",cash_coupon_code_CardNo);
                    jsonObject.put("applyOrderInfo",jsonObjectcouponNum);
                }else{
                    JSONObject jsonObjectcouponNum=new JSONObject("{}");
                    jsonObject.put("applyOrderInfo",jsonObjectcouponNum);
                }
                // itemId and itemType are put as they are, and JSONObject.put drops the key when
                // the value is null.
                jsonObject.put("itemId",Sku_id);
                jsonObject.put("itemType",itemType);
                // concactId is sent as an empty string when item_id is empty or null, so this key
                // is always present.
                if(!TextUtils.isEmpty(item_id)){
                    jsonObject.put("concactId",item_id);
                }else{
                    jsonObject.put("concactId","");
                }
                // The body is logged before tokenKey and appKey are added, so the log never shows
                // them.
                LogHelper.i("xiaosu", "" + jsonObject);
                jsonObject.put("tokenKey", Constants.ConstantsValue.tokenkey);
                jsonObject.put("appKey", App.AppKey);
                OkHttpHelper.getInstance().postJson(url, "" + jsonObject, new SimpleCallback<BuildOrder>(App.getContext()) {
                    @Override
                    public void onSuccess(Response response, BuildOrder listResult) {
                        LogHelper.i("xiaosu", "创建订单->获取成功");
                        // A reply without a result leaves the screen unchanged and preid empty.
                        if(listResult.getResult()!=null){
                            if(!TextUtils.isEmpty(listResult.getResult().getPayPrice())){
                                generate_orders_tv_price.setText(listResult.getResult().getPayPrice() + "元");
                            }
                            generate_orders_tv_orderid.setText("订单编号:" + listResult.getResult().getOrderNo());
                            if(listResult.getResult().getItemSnapshot()!=null){
                                if(!TextUtils.isEmpty(listResult.getResult().getItemSnapshot().getPreviewImageUrl())){
                                    GlideImage.setImage(ToGenerateOrdersActivity.this, listResult.getResult().getItemSnapshot().getPreviewImageUrl(), generate_orders_iv_image);
                                }
                                if(!TextUtils.isEmpty(listResult.getResult().getItemSnapshot().getTitle())){
                                    generate_orders_tv_title.setText(listResult.getResult().getItemSnapshot().getTitle());
                                }
                            }
                            // preid is set after the views are filled, and it is what the next pay
                            // press sends.
                            preid = listResult.getResult().getId();
                        }
                    }
                    @Override
                    public void onError(Response response, int code, Exception e) {
                        // Failure is only logged; preid keeps its value and the user sees no
                        // message.
                        LogHelper.i("xiaosu", "创建订单->获取失败");
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Bound to the same three ids that the binder wires, and the binder calls this method for all
     * of them.
     */
    @OnClick({R.id.generate_orders_btn_pay,R.id.generate_orders_ll_wx,R.id.generate_orders_ll_zfb})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.generate_orders_btn_pay:
                // WeChat is chosen if both boxes are checked. If neither is checked, pay_type
                // keeps its last value; on a first press it is empty and reaches prePay as an
                // empty pay source.
                if(generate_orders_cb_wx.isChecked()){
                    pay_type = "wxpay";
                }else if(generate_orders_cb_zfb.isChecked()){
                    pay_type = "alipay";
                }
                prePay(preid, App.AppKey, pay_type);
                break;
            case R.id.generate_orders_ll_wx:
                // The two rows act as a radio pair: tapping one unchecks the other and checks its
                // own box, and tapping the already selected row changes nothing.
                if(generate_orders_cb_zfb.isChecked()){
                    generate_orders_cb_zfb.setChecked(false);
                }
                if(!generate_orders_cb_wx.isChecked()){
                    generate_orders_cb_wx.setChecked(true);
                }
                break;
            case R.id.generate_orders_ll_zfb:
                if(generate_orders_cb_wx.isChecked()){
                    generate_orders_cb_wx.setChecked(false);
                }
                if(!generate_orders_cb_zfb.isChecked()){
                    generate_orders_cb_zfb.setChecked(true);
                }
                break;
        }
    }

    //预支付接口
    private void prePay(String preid, String appKey, final String paySource){
        LogHelper.i("xiaosu", preid);
        LogHelper.i("xiaosu", appKey);
        LogHelper.i("xiaosu", paySource);
        // With no network, there is no request and no feedback.
        if(NetWorkUtil.isNetWorkConnected(App.getContext())){
            // The URL is PREPAY followed by appKey, an underscore, the pay source and "_app"; for
            // appKey "K" and "alipay" the suffix is "K_alipay_app", and an empty pay source gives
            // "K__app".
            String url= Constants.API.PREPAY+appKey+"_"+paySource+"_app";
            Map<String,Object> map=new HashMap<>();
            map.put("outTradeNo", preid);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<String>(App.getContext()) {
                @Override
                public void onSuccess(Response response, String listResult) {
                    LogHelper.i("xiaosu", "产生预订单->获取成功");
                    // Any pay source other than "wxpay", including an empty one, takes the Alipay
                    // branch below.
                    if("wxpay".equals(paySource)){
                        // WeChat must be installed before sendReq; otherwise only a toast is shown
                        // and req is left as it was.
                        if(!App.api.isWXAppInstalled()){
                            ShowToast.Short("亲，还没有安装微信应用哦");
                        }else{
                            try {
                                // The reply must be a JSON object with all seven keys. getString
                                // throws on any missing key, and the catch then skips sendReq, so
                                // a partly filled req is never sent.
                                JSONObject jsonObject =new JSONObject(listResult);
                                req.appId=jsonObject.getString("appid");
                                req.partnerId=jsonObject.getString("partnerid");
                                req.prepayId=jsonObject.getString("prepayid");
                                req.packageValue=jsonObject.getString("package");
                                req.nonceStr=jsonObject.getString("noncestr");
                                req.timeStamp=jsonObject.getString("timestamp");
                                req.sign=jsonObject.getString("sign");
                                App.api.sendReq(req);
                            } catch (Exception e) {
                                LogHelper.i("xiaosu", "产生预订单->有异常了");
                            }
                        }
                    }else{
                        try {
                            JSONObject  jsonObject = new JSONObject(listResult);
                            // The reply's result string is the order info passed unchanged to
                            // PayTask.pay.
                            final String payInfo = jsonObject.getString("result");

                            // PayTask.pay waits until the payment flow ends, so it runs on a new
                            // thread and returns its result string through mHandler.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // 构造PayTask 对象
                                    PayTask alipay = new PayTask(ToGenerateOrdersActivity.this);
                                    String result = alipay.pay(payInfo);
                                    // 调用支付接口，获取支付结果
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } catch (Exception e) {
                            LogHelper.i("xiaosu", "产生预订单->有异常了");
                        }
                    }
                }
                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("xiaosu", "产生预订单->获取失败");
                }
            });
        }
    }

    /**
     * Field initialisers run while the activity is built on the main thread, so this Handler uses
     * the main looper and handleMessage may touch the dialog.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw string returned by PayTask.pay, and only its
                    // resultStatus decides the outcome.
                    PayResult payResult = new PayResult((String) msg.obj);
                    LogHelper.i("1",""+payResult);

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showDialog(true);
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // For the pending status, only a toast is shown, with no dialog, so
                            // the user stays on this screen.
                            ShowToast.Short("支付结果确认中");

                        } else {
                            // 其他值就判断为支付失败
                            showDialog(false);

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    @Override
    protected void onNewIntent( Intent intent) {
        super.onNewIntent(intent);
        // A missing resultCode defaults to 1, which matches neither case, so such an intent shows
        // nothing.
        int code = intent.getIntExtra("resultCode", 1);
        switch (code) {
            // 成功
            case 0:
                showDialog(true);
                break;
            // 失败
            case -1:
                showDialog(false);
                break;
        }
    }

    /**
     * Both branches centre and show the dialog before calling setText; they differ only in what
     * the listener's quxiao does.
     */
    private void showDialog(boolean isSuccess) {
        if(isSuccess){
            toGenerateDialog.getWindow().setGravity(Gravity.CENTER);
            toGenerateDialog.show();
            toGenerateDialog.setText(true);
            toGenerateDialog.setExamClickListener(new ToGenerateDialog.ExamClickListenerInterface() {
                                                      @Override
                                                      public void quxiao() {
                                                          // On success, quxiao opens MainActivity with
                                                          // isSuccess set to 1; this activity is not finished
                                                          // and the dialog is not dismissed here.
                                                          Intent intent1 = new Intent(ToGenerateOrdersActivity.this, MainActivity.class);
                                                          intent1.putExtra("isSuccess", 1);
                                                          startActivity(intent1);
                                                      }
                                                  }
            );
        }else{
            toGenerateDialog.getWindow().setGravity(Gravity.CENTER);
            toGenerateDialog.show();
            toGenerateDialog.setText(false);
            toGenerateDialog.setExamClickListener(new ToGenerateDialog.ExamClickListenerInterface() {
                                                      @Override
                                                      public void quxiao() {
                                                          // On failure, quxiao only dismisses the dialog,
                                                          // leaving the user on this screen to pay again.
                                                          toGenerateDialog.dismiss();
                                                      }
                                                  }
            );
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any result message still queued, so none is handled after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
