/*
 * Shows the current token's orders in a RecyclerView and fetches them page by page from the
 * order-list API. Callers start with loadFirst, which resets the page to 0, and call loadNextPage
 * to add more. Both go through initData, which posts the request and, on a non-empty result,
 * replaces or extends the shared list before notifying the view. onBindViewHolder reads each
 * order's checkType, checkStatus, payStatus and handleStatus strings to choose the row text, which
 * of the price and pay views show, and what a tap on the pay button or the row does. A tap either
 * opens ToGenerateOrdersActivity with the order's id, title, image, price and number, or shows a
 * MyOrderItemDialog with a status message.
 */
package izx.mwode.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.MyOrder;
import izx.mwode.bean.MyOrderData;
import izx.mwode.core.App;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.ui.activity.ToGenerateOrdersActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.glideutil.GlideImage;
import izx.mwode.view.dialog.MyOrderItemDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单的Adapter
 */
public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {

    /**
     * Holds the views of one item_my_order row. ButterKnife.bind in the constructor fills the
     * fields through the matching binder, so they are set before onBindViewHolder uses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.my_order_img2)
        ImageView my_order_img2;                //图片
        @Bind(R.id.my_order_title)
        TextView my_order_title;                //标题
        @Bind(R.id.my_order_time)
        TextView my_order_time;                 //时间
        @Bind(R.id.my_order_price)
        TextView my_order_price;                //价格
        @Bind(R.id.my_order_pay)
        TextView my_order_pay;                  //是否支付
        @Bind(R.id.my_order_ll)
        LinearLayout my_order_ll;               //父布局

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

    /**
     * Used to load images, build dialogs and start the payment screen from row clicks.
     */
    private Activity mActivity;
    /**
     * Orders shown so far, in response order. Replaced when page 0 loads and extended for later
     * pages.
     */
    private List<MyOrderData> list;
    /**
     * Zero-based page index sent as pageIndex. loadFirst and loadNextPage set it before each
     * request.
     */
    private int page;
    /**
     * Supplied by the caller. initData hides it when a response has results and shows it when it
     * has none.
     */
    private LinearLayout order_no_data;             //无数据时显示的布局

    public MyOrderAdapter(Activity mActivity, LinearLayout order_no_data) {
        this.mActivity = mActivity;
        this.order_no_data = order_no_data;
        // Starts empty, so getItemCount is 0 until the first successful response.
        list = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the layout params of the item root apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false);
        ViewHolder vh = new ViewHolder(view);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MyOrderData myOrder = list.get(position);
        // Nothing is bound for an order without an item snapshot, because every branch below reads
        // the snapshot's title or image.
        if (myOrder.getItemSnapshot() != null) {
            if (!TextUtils.isEmpty(myOrder.getItemSnapshot().getPreviewImageUrl())) {
                GlideImage.setImage(mActivity, myOrder.getItemSnapshot().getPreviewImageUrl(), holder.my_order_img2);
            }
            // checkType "1" is a direct order. Every other value, null included, takes the
            // application branch.
            if ("1".equals(myOrder.getCheckType())) {  //直接下单
                holder.my_order_title.setText(myOrder.getItemSnapshot().getTitle());
                holder.my_order_time.setText("下单时间：" + myOrder.getOrderTimeStr());
                // For example, a payPrice of "99.00" is shown as "￥99.00".
                holder.my_order_price.setText("￥" + myOrder.getPayPrice());
                // Any payStatus other than "1", null included, is treated as unpaid and shows the
                // pay button.
                if ("1".equals(myOrder.getPayStatus())) {    //支付状态 0 待付款 1 已付款
                    holder.my_order_pay.setVisibility(View.GONE);
                    holder.my_order_price.setVisibility(View.VISIBLE);
                } else {
                    holder.my_order_pay.setVisibility(View.VISIBLE);
                    holder.my_order_price.setVisibility(View.VISIBLE);
                    //直接下单的待付款处理
                    holder.my_order_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("mypreid", myOrder.getId());
                            bundle.putString("goodName", myOrder.getItemSnapshot().getTitle());     //服务名称
                            bundle.putString("goodImg", myOrder.getItemSnapshot().getPreviewImageUrl());  //服务缩略图
                            bundle.putString("goodprice", myOrder.getPayPrice());                   //支付价格
                            bundle.putString("goodorderid", myOrder.getOrderNo());                  //订单号
                            // The approved-application pay button and the dialog's pay action
                            // below send the same five keys and values.
                            ActivityUtils.startActivity(mActivity, ToGenerateOrdersActivity.class, bundle, false);
                        }
                    });
                }
                // Row taps are disabled for direct orders, so a listener left on a reused row from
                // an application order does not fire. Only the pay button reacts.
                holder.my_order_ll.setClickable(false);
            } else {        // 申请服务
                // Re-enabled because the row may have been disabled when it last showed a direct
                // order.
                holder.my_order_ll.setClickable(true);
                if (myOrder.getApplyInfoObj() != null) {        //有申请信息时显示客户名字
                    // Every link in the chain is null-checked, and when no customer name is found
                    // the title is not set here. For example, customer "A" and title "B" give
                    // "A的B".
                    if (myOrder.getApplyInfoObj().getApplyData() != null && myOrder.getApplyInfoObj().getApplyData().getCustomeInformation() != null && !TextUtils.isEmpty(myOrder.getApplyInfoObj().getApplyData().getCustomeInformation().getCustomerName())) {
                        holder.my_order_title.setText(myOrder.getApplyInfoObj().getApplyData().getCustomeInformation().getCustomerName() + "的" + myOrder.getItemSnapshot().getTitle());
                    }
                } else {            //其他服务显示服务名称
                    holder.my_order_title.setText(myOrder.getItemSnapshot().getTitle());
                }
                //申请服务的状态处理
                if ("0".equals(myOrder.getCheckStatus())) {    //申请状态： 0 已提交审核中
                    holder.my_order_time.setText("该服务申请已经提交正在审核中");
                    holder.my_order_pay.setVisibility(View.GONE);
                    holder.my_order_price.setVisibility(View.GONE);
                    //提交之后有个弹框显示
                    holder.my_order_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A new dialog is built on each tap. isShow gets false here and in the
                            // other message-only dialogs, and true only in the approved-unpaid
                            // case, the one case that also sets a pay listener.
                            MyOrderItemDialog myOrderItemDialog = new MyOrderItemDialog(mActivity, R.style.MyDialog);
                            myOrderItemDialog.getWindow().setGravity(Gravity.CENTER);
                            myOrderItemDialog.show();
                            myOrderItemDialog.isShow(false);
                            myOrderItemDialog.setText("该服务申请已经提交正在审核中");
                        }
                    });

                } else if ("1".equals(myOrder.getCheckStatus())) {
                    //1 审核通过
                    if ("0".equals(myOrder.getPayStatus())) {      //申请服务支付状态0 待付款 1 已付款
                        holder.my_order_time.setText("您的申请已经审核通过，请点击支付");
                        holder.my_order_price.setText("￥" + myOrder.getPayPrice());
                        holder.my_order_pay.setVisibility(View.VISIBLE);
                        holder.my_order_price.setVisibility(View.VISIBLE);
                        holder.my_order_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("mypreid", myOrder.getId());
                                bundle.putString("goodName", myOrder.getItemSnapshot().getTitle());     //服务名称
                                bundle.putString("goodImg", myOrder.getItemSnapshot().getPreviewImageUrl());  //服务缩略图
                                bundle.putString("goodprice", myOrder.getPayPrice());                   //支付价格
                                bundle.putString("goodorderid", myOrder.getOrderNo());                  //订单号
                                ActivityUtils.startActivity(mActivity, ToGenerateOrdersActivity.class, bundle, false);
                            }
                        });

                        holder.my_order_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final MyOrderItemDialog myOrderItemDialog = new MyOrderItemDialog(mActivity, R.style.MyDialog);
                                myOrderItemDialog.getWindow().setGravity(Gravity.CENTER);
                                myOrderItemDialog.show();
                                myOrderItemDialog.isShow(true);
                                myOrderItemDialog.setText("您的申请已经审核通过，请点击支付");
                                // The dialog variable is final so these anonymous callbacks can
                                // refer to it and dismiss it.
                                myOrderItemDialog.setExamClickListener(new MyOrderItemDialog.ExamClickListenerInterface() {
                                    @Override
                                    public void quxiao() {
                                        myOrderItemDialog.dismiss();
                                    }

                                    @Override
                                    public void pay() {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("mypreid", myOrder.getId());
                                        bundle.putString("goodName", myOrder.getItemSnapshot().getTitle());     //服务名称
                                        bundle.putString("goodImg", myOrder.getItemSnapshot().getPreviewImageUrl());  //服务缩略图
                                        bundle.putString("goodprice", myOrder.getPayPrice());                   //支付价格
                                        bundle.putString("goodorderid", myOrder.getOrderNo());                  //订单号
                                        ActivityUtils.startActivity(mActivity, ToGenerateOrdersActivity.class, bundle, false);
                                        if (myOrderItemDialog != null){
                                            myOrderItemDialog.dismiss();
                                        }
                                    }
                                });
                            }
                        });

                    } else {                                            //已付款
                        if (!TextUtils.isEmpty(myOrder.getHandleStatus())) { //办理状态： 0 审核通过，正在办理中  1 审核通过，已办理完成，可查看
                            if("0".equals(myOrder.getHandleStatus())){     //0 审核通过，正在办理中
                                holder.my_order_time.setText("申请资格已经审核通过，正在为您发卡，请耐心等待...");
                                holder.my_order_pay.setVisibility(View.GONE);
                                holder.my_order_price.setVisibility(View.GONE);

                                holder.my_order_ll.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        MyOrderItemDialog myOrderItemDialog = new MyOrderItemDialog(mActivity, R.style.MyDialog);
                                        myOrderItemDialog.getWindow().setGravity(Gravity.CENTER);
                                        myOrderItemDialog.show();
                                        myOrderItemDialog.isShow(false);
                                        myOrderItemDialog.setText("申请资格已经审核通过，正在为您发卡，请耐心等待...");
                                    }
                                });

                            }else{      //1 审核通过，已办理完成，可查看
                                // Any handleStatus other than "0" is shown as completed. For
                                // example, title "B" gives "欢迎您成为B健康管理会员，点击查看卡号". The row's
                                // click action is cleared on this path.
                                holder.my_order_time.setText("欢迎您成为" + myOrder.getItemSnapshot().getTitle() + "健康管理会员，点击查看卡号");
                                holder.my_order_ll.setOnClickListener(null);
                                holder.my_order_pay.setVisibility(View.GONE);
                                holder.my_order_price.setVisibility(View.GONE);
                            }

                        }
                    }
                } else {
                    // Reached for any checkStatus other than "0" and "1". Tapping the row shows
                    // the reason, prefixed with "拒绝原因:", only when checkInformation is non-empty.
                    holder.my_order_time.setText("您的申请被拒绝，请重新申请");

                    holder.my_order_pay.setVisibility(View.GONE);
                    holder.my_order_price.setVisibility(View.GONE);
                    //点击弹框显示拒绝原因
                    holder.my_order_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!TextUtils.isEmpty(myOrder.getCheckInformation())) {
                                MyOrderItemDialog myOrderItemDialog = new MyOrderItemDialog(mActivity, R.style.MyDialog);
                                myOrderItemDialog.getWindow().setGravity(Gravity.CENTER);
                                myOrderItemDialog.show();
                                myOrderItemDialog.isShow(false);
                                myOrderItemDialog.setText("拒绝原因:" + myOrder.getCheckInformation());
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 供外部调用，加载首页
     */
    public void loadFirst() {
        // Resetting to 0 makes the response handler clear the list before adding, so the first
        // page replaces old rows.
        page = 0;
        initData();
    }

    /**
     * 供外部调用，加载下一页
     */
    public void loadNextPage() {
        // Incremented before the request, so the first call after loadFirst asks for pageIndex 1.
        page++;
        initData();
    }

    /**
     * page 用于刷新加载 不同的pageIndex
     */
    private void initData() {
        // Without a connection no request is made and nothing is shown or changed, yet page keeps
        // the value the caller just set.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETMYORDERLIST;
            Map<String, Object> map = new HashMap<>();
            map.put("tokenKey", Constants.ConstantsValue.tokenkey);
            map.put("action", "payAndCoupon");
            map.put("appKey", App.AppKey);
            map.put("pageIndex", page);
            map.put("pageSize", Constants.ConstantsValue.pageSize);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<MyOrder>(App.getContext()) {
                @Override
                public void onSuccess(Response response, MyOrder listResult) {
                    LogHelper.i("xiaosu", "我的订单->获取成功");
                    // A null or empty result shows the no-data layout and leaves the list
                    // untouched, even when a later page was requested.
                    if (listResult.getResult() != null && listResult.getResult().size() > 0) {
                        order_no_data.setVisibility(View.GONE);
                        // Only the first page clears the list; later pages append. For example,
                        // loadFirst and then loadNextPage, each returning 10 results, leaves 20
                        // rows.
                        if (page == 0) {
                            list.clear();
                        }
                        list.addAll(listResult.getResult());
                        // A full refresh is used because clearing and refilling the list may
                        // change every position.
                        notifyDataSetChanged();
                    } else {
                        order_no_data.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // Failures are only logged; the list, page and no-data view stay as they were.
                    LogHelper.i("xiaosu", "我的订单->获取失败");
                }
            });
        }
    }

}
