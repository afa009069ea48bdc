/*
 * Shows a paged list of a user's cash-flow (income) entries in a RecyclerView and fetches those
 * pages itself. loadFirst resets the page to 0 and loadNextPage increments it; both then call
 * initData. initData posts the token, app key, the item type fixed at construction, the page index
 * and the page size to the cash-flow endpoint. A non-empty reply hides the caller's no-data view,
 * replaces or extends the list and redraws; an empty reply shows that view. Tapping a bound row
 * opens IncomeDetailActivity with that entry.
 */
package izx.mwode.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import izx.mwode.bean.UserCashFlowList;
import izx.mwode.core.App;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.ui.activity.IncomeDetailActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomeQueryAdapter extends RecyclerView.Adapter<IncomeQueryAdapter.ViewHolder> {
    private Activity mActivity;
    private List<UserCashFlowList.UserCashFlowListResult> list;
    /**
     * Supplied by the caller; made visible when a page comes back empty and hidden when a page has
     * rows.
     */
    private LinearLayout income_query_fragment_no_data;
    /**
     * Sent as itemType on every request and never changed after construction.
     */
    private String type;
    /**
     * Zero-based index sent as PageIndex; only loadFirst resets it, and loadNextPage raises it
     * before requesting, whatever the previous page returned.
     */
    private int page;

    public IncomeQueryAdapter(Activity activity, String type,LinearLayout income_query_fragment_no_data) {
        this.mActivity = activity;
        this.income_query_fragment_no_data = income_query_fragment_no_data;
        this.type = type;
        // Starts empty, so getItemCount is 0 until the first successful load.
        this.list = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_query, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final UserCashFlowList.UserCashFlowListResult userCashFlowListResult = list.get(position);
        // The crop-scaled preview image is loaded only when the entry has order info, an item
        // snapshot and a non-empty preview URL; otherwise the holder's image view is left
        // unchanged.
        if(userCashFlowListResult.getOrder_Info()!=null&&userCashFlowListResult.getOrder_Info().getItemSnapshot()!=null){
            if(!TextUtils.isEmpty(userCashFlowListResult.getOrder_Info().getItemSnapshot().getPreviewImageUrl())){
                if(!TextUtils.isEmpty(userCashFlowListResult.getOrder_Info().getItemSnapshot().getPreviewImageUrl()))
                    GlideImage.setImageCrop(mActivity,userCashFlowListResult.getOrder_Info().getItemSnapshot().getPreviewImageUrl(),holder.item_income_query_head);
                else
                    holder.item_income_query_head.setImageResource(R.mipmap.no_img_small);
            }
        }

        // Empty fields skip setText, so the view keeps whatever text it already had.
        if(!TextUtils.isEmpty(userCashFlowListResult.getItemName())){
            holder.item_income_query_title.setText(userCashFlowListResult.getItemName());
        }

        if(!TextUtils.isEmpty(userCashFlowListResult.getItemValue())){
            // The price gets a yuan sign and a space in front, e.g. "12.50" is shown as "￥ 12.50".
            holder.item_income_query_price.setText("￥ "+userCashFlowListResult.getItemValue());
        }

        if(userCashFlowListResult.getOrder_Info()!=null&&!TextUtils.isEmpty(userCashFlowListResult.getOrder_Info().getOrderTimeStr())){
            holder.item_income_query_time.setText(userCashFlowListResult.getOrder_Info().getOrderTimeStr());
        }

        // Entries whose itemType is "other" hide the name line; every other type, a null type
        // included, shows it, filled with the target user's nickname when one is present.
        if(!"other".equals(userCashFlowListResult.getItemType())){
            if(!TextUtils.isEmpty(userCashFlowListResult.getTargetUser_Info().getNickName())){
                holder.item_income_query_name.setText(userCashFlowListResult.getTargetUser_Info().getNickName());
            }
            holder.item_income_query_name.setVisibility(View.VISIBLE);
        }else{
            holder.item_income_query_name.setVisibility(View.GONE);
        }
        // The listener captures this row's final entry, so a tap opens the detail for the row it
        // was bound with.
        holder.item_income_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toIncomeDetail(userCashFlowListResult);
            }
        });
    }

    /** 收入详情
     * @param userCashFlowListResult
     */
    private void toIncomeDetail(UserCashFlowList.UserCashFlowListResult userCashFlowListResult) {
        // The detail screen receives the whole entry as a Serializable under the key
        // "UserCashFlow".
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserCashFlow",userCashFlowListResult);
        ActivityUtils.startActivity(mActivity, IncomeDetailActivity.class,bundle, false);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** 刷新
     */
    public void loadFirst(){
        page = 0;
        initData();
    }

    /** 获取下一页数据
     */
    public void loadNextPage(){
        page ++;
        initData();
    }

    private void initData(){

        // Offline, no request is made: on page 0 the list is cleared and redrawn, so a refresh
        // empties the list, while a later page only redraws; the no-data view is not touched.
        if(NetWorkUtil.isNetWorkConnected(App.getContext())){
            String url = Constants.API.GETUSERCASHFLOWLIST;
            Map<String,Object> map = new HashMap<>();
            map.put("tokenKey", Constants.ConstantsValue.tokenkey);
            map.put("appKey",App.AppKey);
            map.put("itemType",type);
            map.put("PageIndex",page);
            map.put("pageSize", Constants.ConstantsValue.pageSize);
            OkHttpHelper.getInstance().post(url,map,new SimpleCallback<UserCashFlowList>(mActivity) {
                @Override
                public void onSuccess(com.squareup.okhttp.Response response, UserCashFlowList listResult) {
                    LogHelper.i("xiaosu","收入信息->获取成功");
                    // A null or empty result leaves the list unchanged and only shows the no-data
                    // view.
                    if(listResult.getResult()!=null&&listResult.getResult().size()>0){
                        income_query_fragment_no_data.setVisibility(View.GONE);
                        // Page 0 replaces the old rows and later pages append to them, e.g. a
                        // second page of pageSize rows after the first doubles the list.
                        if(page==0)
                            list.clear();
                        list.addAll(listResult.getResult());
                        IncomeQueryAdapter.this.notifyDataSetChanged();
                    }else{
                        income_query_fragment_no_data.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(com.squareup.okhttp.Response response, int code, Exception e) {
                    // Failures are only logged; list, page and the no-data view stay as they were.
                    LogHelper.i("xiaosu","收入信息->获取失败");
                }
            });
        }else{
            if(page==0)
                list.clear();
            IncomeQueryAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields in the constructor from the
     * ids in the inflated item_income_query layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_income_query_head)
        ImageView item_income_query_head;
        @Bind(R.id.item_income_query_title)
        TextView item_income_query_title;
        @Bind(R.id.item_income_query_name)
        TextView item_income_query_name;
        @Bind(R.id.item_income_query_time)
        TextView item_income_query_time;
        @Bind(R.id.item_income_query_price)
        TextView item_income_query_price;
        @Bind(R.id.item_income_query)
        LinearLayout item_income_query;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
