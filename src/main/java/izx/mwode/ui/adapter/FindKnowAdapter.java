/*
 * Fetches pages of knowledge items from the FINDKNOW endpoint into a RecyclerView list and opens
 * one when its row is tapped. A caller starts with loadFirst and asks for more with loadNextPage.
 * Both go through initData, whose success callback replaces the list on page 0 or appends to it on
 * later pages, then redraws. onBindViewHolder fills each row from its FindKnowData and, for a
 * logged-in user, sends a tap to getPersonCard. getPersonCard fetches the current user's card and,
 * from that card and the item's VIP level, opens either NoVcardActivity or the detail screen
 * through toDetail.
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
import izx.mwode.bean.FindKnow;
import izx.mwode.bean.Vcard;
import izx.mwode.core.App;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.ui.activity.ConsultationDetailActivity;
import izx.mwode.ui.activity.LoginActivity;
import izx.mwode.ui.activity.NoVcardActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.ImageUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.TimeUtil;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FindKnowAdapter extends RecyclerView.Adapter<FindKnowAdapter.ItemViewHolder> {

    /**
     * Rows shown by the adapter. It is changed only in initData's success callback: cleared and
     * refilled on page 0, appended to on later pages.
     */
    private List<FindKnow.FindKnowData> list;
    private Activity mActivity;
    /**
     * Both are sent with every page request. A non-empty creatorId also adds hotStatus 0 to the
     * request.
     */
    private String creatorId,channelKey;
    /**
     * Zero-based page index sent as pageIndex. loadFirst sets it to 0, and loadNextPage raises it
     * by one before each request.
     */
    private int page;

    public FindKnowAdapter(Activity mActivity, String creatorId,String channelKey) {
        this.mActivity = mActivity;
        this.creatorId = creatorId;
        this.channelKey = channelKey;
        // The list starts empty, so getItemCount returns 0 until the first page arrives.
        list = new ArrayList<>();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_consultation, parent, false);
        ItemViewHolder vh = new ItemViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final FindKnow.FindKnowData findKnowData = list.get(position);
        ImageUtils.AspectRatio16_9(holder.item_consultation_imurl);

        // Every field has an else branch that resets it, because holders are recycled. Without the
        // reset, a row would keep the text or image of the item it showed before.
        if (!TextUtils.isEmpty(findKnowData.getLogoUrl())) {
            GlideImage.setImage(mActivity,findKnowData.getLogoUrl(),holder.item_consultation_imurl);
        } else {
            holder.item_consultation_imurl.setImageResource(R.mipmap.no_img_small);
        }

        if (!TextUtils.isEmpty(findKnowData.getTitle())) {
            holder.item_consultation_title.setText(findKnowData.getTitle());
        } else {
            holder.item_consultation_title.setText("");
        }

        if (!TextUtils.isEmpty(findKnowData.getPubTime())) {
            // pubTime is a numeric string that may carry ".0". For example, "1500000000000.0"
            // becomes "1500000000000" and is parsed as a long. Text that is not a number throws
            // NumberFormatException, which nothing here catches.
            holder.item_consultation_time.setText(TimeUtil.getDateToString(Long.parseLong(findKnowData.getPubTime().replace(".0", ""))));
        } else {
            holder.item_consultation_time.setText("");
        }

        if (!TextUtils.isEmpty(findKnowData.getSummary())) {
            holder.item_consultation_youji.setText(findKnowData.getSummary());
            holder.item_consultation_youji.setVisibility(View.VISIBLE);
        } else {
            // An empty summary hides the view with GONE instead of showing blank text, so it takes
            // no space in the row.
            holder.item_consultation_youji.setVisibility(View.GONE);
        }

        if (findKnowData.getUserInfo() != null) {
            if (!TextUtils.isEmpty(findKnowData.getUserInfo().getNickName())) {
                holder.item_consultation_name.setText(findKnowData.getUserInfo().getNickName());
                holder.item_consultation_name.setVisibility(View.VISIBLE);
            } else {
                holder.item_consultation_name.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(findKnowData.getUserInfo().getAvatar())) {
                GlideImage.setImageCrop(mActivity,findKnowData.getUserInfo().getAvatar(),holder.item_consultation_head);
            } else {
                holder.item_consultation_head.setImageResource(R.mipmap.no_img_small);
            }
        } else {
            holder.item_consultation_name.setVisibility(View.GONE);
            holder.item_consultation_head.setImageResource(R.mipmap.no_img_small);
        }

        // A new listener is set on each bind and replaces the one from the holder's earlier item,
        // so a tap always acts on the item shown now.
        holder.item_consultation_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both shared flags are set on every tap, before the login check, so they change
                // even when the user is sent to log in.
                Constants.ConstantsValue.isGoumai = true;
                Constants.ConstantsValue.isWode = false;
                // A non-empty tokenkey counts as logged in. Otherwise LoginActivity opens and the
                // tapped item is not opened.
                if (!TextUtils.isEmpty(Constants.ConstantsValue.tokenkey)) {
                    getPersonCard(findKnowData);
                } else {
                    ActivityUtils.startActivity(mActivity, LoginActivity.class, null, false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Asks for the card of the current user, sending user_id as creatorId rather than the item's
     * creator. With no network nothing is sent, and on error only a log line is written, so a tap
     * can end with no screen opened.
     */
    private void getPersonCard(final FindKnow.FindKnowData findKnowData) {
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETPERSONCARD;
            HashMap<String, Object> map = new HashMap<>();
            map.put("creatorId", Constants.ConstantsValue.user_id);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<Vcard>(App.getContext()) {
                @Override
                public void onSuccess(Response response, Vcard listResult) {
                    LogHelper.i("adapter_log", "电子名片->获取成功");
                    if (listResult.getResult() != null) {
                        // a default card with a VIP item leads to the no-card page instead of the detail
                        if ("default".equals(listResult.getResult().getCreatorId()) && !TextUtils.isEmpty(findKnowData.getVipLevel()) && Integer.parseInt(findKnowData.getVipLevel()) > 0) {
                            // If the card has no extendsPrototypes, nothing opens. For example, a
                            // creatorId of "default" with vipLevel "2" opens NoVcardActivity;
                            // vipLevel "0" or empty opens the detail screen. A vipLevel that is
                            // not a number throws NumberFormatException.
                            if (listResult.getResult().getExtendsPrototypes() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("vipId", listResult.getResult().getExtendsPrototypes().getVipId());
                                ActivityUtils.startActivity(mActivity, NoVcardActivity.class, bundle, false);
                            }
                        } else {
                            toDetail(findKnowData.getId());
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("adapter_log", "电子名片->获取失败");

                }
            });
        }
    }

    /**
     * The detail screen gets the item id under the key "id".
     */
    private void toDetail(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        ActivityUtils.startActivity(mActivity, ConsultationDetailActivity.class, bundle, false);
    }

    /**
     * Must run before loadNextPage, since only page 0 clears the list. Otherwise new rows would be
     * added after the old ones.
     */
    public void loadFirst() {
        page = 0;
        initData();
    }

    public void loadNextPage() {
        page++;
        initData();
    }

    /**
     * Builds the page request from the current page field. With no network nothing is sent and the
     * list stays as it is.
     */
    private void initData() {
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.FINDKNOW;
            HashMap<String, Object> map = new HashMap<>();
            map.put("appKey", App.AppKey);
            map.put("pageIndex", page);
            map.put("pageSize", Constants.ConstantsValue.pageSize);
            map.put("creatorId", creatorId);
            map.put("channelKey", channelKey);
            if (!TextUtils.isEmpty(creatorId))
            {
                map.put("hotStatus",0);
            }
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<FindKnow>(mActivity) {
                @Override
                public void onSuccess(Response response, FindKnow listResult) {
                    LogHelper.i("adapter_log", "精选知识列表->获取成功");
                    // A null or empty page changes nothing. An empty first page therefore leaves
                    // the old rows in place, and an empty later page adds none.
                    if (listResult.getResult() != null && listResult.getResult().size() > 0) {
                        // The page field is read when the response arrives, not when the request
                        // was sent.
                        if (page == 0)
                            list.clear();
                        list.addAll(listResult.getResult());
                        // Redraws every row, not only the new ones.
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("adapter_log", "精选知识列表->获取失败");

                }
            });
        }
    }

    /**
     * The fields are not private so that the ViewBinder can assign them. ButterKnife.bind in the
     * constructor fills them from the inflated row.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_consultation_head)
        ImageView item_consultation_head;
        @Bind(R.id.item_consultation_imurl)
        ImageView item_consultation_imurl;
        @Bind(R.id.item_consultation_youji)
        TextView item_consultation_youji;
        @Bind(R.id.item_consultation_name)
        TextView item_consultation_name;
        @Bind(R.id.item_consultation_title)
        TextView item_consultation_title;
        @Bind(R.id.item_consultation_time)
        TextView item_consultation_time;
        @Bind(R.id.item_consultation_ll)
        LinearLayout item_consultation_ll;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
