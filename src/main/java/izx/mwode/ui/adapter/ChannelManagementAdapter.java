/*
 * Shows users with their nickname, avatar, mobile number and channel level in a RecyclerView,
 * filled from one server request. loadFirst sets page to 0 and calls initData, which posts the
 * token and app key. On success the returned rows replace the list, the view is redrawn and the
 * caller's empty-state layout is hidden; an empty or missing result shows that layout instead.
 * onBindViewHolder clears each recycled row before filling it, and makes the phone number tap to
 * dial.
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
import izx.mwode.bean.AvailableCouponList;
import izx.mwode.core.App;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.ui.activity.GenerateCouponActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.ShowToast;
import izx.mwode.utils.TelUtils;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelManagementAdapter extends RecyclerView.Adapter<ChannelManagementAdapter.ViewHolder> {
    private Activity mActivity;
    /**
     * Backing rows for the adapter: empty at construction and changed only in initData's success
     * callback.
     */
    private List<AvailableCouponList.AvailableCouponListResult> list;
    /**
     * The page counter decides whether a successful response replaces the list (0) or appends to
     * it (any other value).
     */
    private int page;
    /**
     * The caller owns this empty-state view; it is made GONE when a response has rows and VISIBLE
     * when it has none.
     */
    private LinearLayout channel_management_no_data;

    public ChannelManagementAdapter(Activity mActivity, LinearLayout channel_management_no_data) {
        this.mActivity = mActivity;
        this.channel_management_no_data = channel_management_no_data;
        list = new ArrayList<>();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent's layout params apply but the RecyclerView still
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_management, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.channel_management_name)
        TextView channel_management_name;
        @Bind(R.id.channel_management_head)
        ImageView channel_management_head;
        @Bind(R.id.channel_management_position)
        TextView channel_management_position;
        @Bind(R.id.channel_management_tv_position)
        TextView channel_management_tv_position;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each field is written only when its value is non-empty. A null user info leaves the
        // name, avatar and phone views empty.
        final AvailableCouponList.AvailableCouponListResult availableCouponListResult = list.get(position);
        // Holders are recycled, so these resets clear the previous row's name, avatar, phone text
        // and dial listener before the new data is written.
        holder.channel_management_name.setText("");
        holder.channel_management_head.setImageDrawable(null);
        holder.channel_management_tv_position.setText("");
        holder.channel_management_tv_position.setOnClickListener(null);
        if (availableCouponListResult.getUser_Info() != null) {
            if (!TextUtils.isEmpty(availableCouponListResult.getUser_Info().getNickName())) {
                holder.channel_management_name.setText(availableCouponListResult.getUser_Info().getNickName());
            }
            if (!TextUtils.isEmpty(availableCouponListResult.getUser_Info().getAvatar())) {
                GlideImage.setImageCrop(mActivity, availableCouponListResult.getUser_Info().getAvatar(), holder.channel_management_head);
            }
            if (!TextUtils.isEmpty(availableCouponListResult.getUser_Info().getMobile())) {
                holder.channel_management_tv_position.setText(availableCouponListResult.getUser_Info().getMobile());
                // The listener reads the mobile number again at click time and hands it to
                // TelUtils.tel with the activity.
                holder.channel_management_tv_position.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TelUtils.tel(mActivity,availableCouponListResult.getUser_Info().getMobile());
                    }
                });
            }
        }
        // The channel level comes from the item itself, not its user info, so it is written even
        // when user info is null.
        if (!TextUtils.isEmpty(availableCouponListResult.getChannelLevel())) {
            holder.channel_management_position.setText(availableCouponListResult.getChannelLevel());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Puts the id under the key "Coupon_id" and starts GenerateCouponActivity with that bundle.
     */
    private void toCoupon(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("Coupon_id", id);
        ActivityUtils.startActivity(mActivity, GenerateCouponActivity.class, bundle, false);
    }


    /**
     * This is the only entry point to loading: it resets page to 0, so the next successful
     * response replaces the rows rather than adding to them.
     */
    public void loadFirst() {
        page = 0;
        initData();
    }

    private void initData() {
        // Without a network connection no request is sent, and the list and empty-state view stay
        // as they are.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETDISTRIBUTIONUSERLIST;
            Map<String, Object> map = new HashMap<>();
            map.put("tokenKey", Constants.ConstantsValue.tokenkey);
            map.put("appKey", App.AppKey);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<AvailableCouponList>(mActivity) {
                @Override
                public void onSuccess(Response response, AvailableCouponList listResult) {
                    LogHelper.i("applog", "客户管理信息->获取成功");
                    // For example, with page 0, a result of 3 rows clears the list, adds the 3
                    // rows and hides the empty view. A null or empty result leaves the current
                    // rows untouched, shows the empty view and toasts the server's error message
                    // if one is present.
                    if (listResult.getResult() != null && listResult.getResult().size() > 0) {
                        channel_management_no_data.setVisibility(View.GONE);
                        if (page == 0) {
                            list.clear();
                        }
                        list.addAll(listResult.getResult());
                        notifyDataSetChanged();
                    } else {
                        channel_management_no_data.setVisibility(View.VISIBLE);
                        if (listResult.getError() != null && !TextUtils.isEmpty(listResult.getError().getMsg())) {
                            ShowToast.Short(listResult.getError().getMsg());
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // A failed request is only logged: rows and empty-state visibility are left
                    // unchanged.
                    LogHelper.i("applog", "客户管理信息->获取失败");
                }
            });
        }
    }

}
