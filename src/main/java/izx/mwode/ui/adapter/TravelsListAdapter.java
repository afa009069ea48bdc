/*
 * Shows a paged list of posts in a RecyclerView and opens a detail or card screen when a row is
 * tapped. loadFirst and loadNextPage set the zero-based page and call initData, which posts a
 * query; its callback clears the list on page 0, appends the results and calls
 * notifyDataSetChanged, and onBindViewHolder then fills each row from that list. Two modes share
 * the class: the first constructor supplies the RecyclerView and empty-data layout that get
 * toggled, while the second sets dataSource and isArticle and leaves those views null. With a
 * token present, a row tap runs getPersonCard, which chooses between NoVcardActivity and toDetail.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.FindKnowInfo;
import izx.mwode.bean.TravelsList;
import izx.mwode.bean.Vcard;
import izx.mwode.core.App;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.ui.activity.ConsultationDetailActivity;
import izx.mwode.ui.activity.LoginActivity;
import izx.mwode.ui.activity.NoVcardActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants.API;
import izx.mwode.utils.Constants.ConstantsValue;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.TimeUtil;
import izx.mwode.utils.glideutil.GlideImage;
import izx.mwode.view.recyclerview.XRecylcerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelsListAdapter extends RecyclerView.Adapter<TravelsListAdapter.ItemViewHolder> {

    private Activity mActivity;
    private String creatorId;
    private String iswd;
    /**
     * Zero-based page index sent as pageIndex; the response callback reads it again, so it
     * reflects the latest loadFirst or loadNextPage call at the time the reply arrives.
     */
    private int page;

    /**
     * This view and the empty-data layout below are set only by the first constructor, which
     * leaves isArticle false; every use of them sits behind a !isArticle check.
     */
    private XRecylcerView overall_XRecylcerView;
    private LinearLayout travels_list_no_date;

    /**
     * Rows shown by the adapter: replaced on a page-0 response, appended to on later pages, and
     * only read by the bind code.
     */
    private List<FindKnowInfo.FindKnowData> list;
    //为true时不切换空数据界面，也不设置长按事件
    private boolean isArticle = false;
    /**
     * Added to the query as dataSource only when non-empty; only the second constructor sets it.
     */
    private String dataSource;

    /**
     * Profile mode: creatorId filters the query and iswd is forwarded to the detail screen;
     * isArticle stays false, so empty first pages swap in travels_list_no_date and long-press is
     * wired.
     */
    public TravelsListAdapter(Activity mActivity, String creatorId, String iswd, XRecylcerView overall_XRecylcerView, LinearLayout travels_list_no_date) {
        this.mActivity = mActivity;
        this.creatorId = creatorId;
        this.iswd = iswd;
        this.overall_XRecylcerView = overall_XRecylcerView;
        this.travels_list_no_date = travels_list_no_date;
        list = new ArrayList<>();
    }

    /**
     * creatorId and iswd stay null here, so the query omits hotStatus and toDetail forwards a null
     * iswd.
     */
    public TravelsListAdapter(Activity mActivity, String dataSource, boolean isArticle) {
        this.mActivity = mActivity;
        this.dataSource = dataSource;
        this.isArticle = isArticle;
        list = new ArrayList<>();
    }

    public interface OnRecyclerViewItemOnLongClickListener {
        void onItemOnLongClick(FindKnowInfo.FindKnowData findKnowData);
    }

    /**
     * Receives the row's data on a long press; it is called without a null check, so it must be
     * set before rows are long-pressed when isArticle is false.
     */
    private OnRecyclerViewItemOnLongClickListener mOnItemOnLongClickListener = null;

    /**
     * 设置长按事件
     *
     * @param listener
     */
    public void setOnItemOnLongClickListener(OnRecyclerViewItemOnLongClickListener listener) {
        this.mOnItemOnLongClickListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travels_list, parent, false);
        ItemViewHolder vh = new ItemViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final FindKnowInfo.FindKnowData createTravels = list.get(position);
        // An empty logo URL clears the image so a recycled row does not keep the previous item's
        // picture.
        if (!TextUtils.isEmpty(createTravels.getLogoUrl())) {
            GlideImage.setImage(mActivity, createTravels.getLogoUrl(), holder.item_travels_list_imurl);
        } else {
            holder.item_travels_list_imurl.setImageDrawable(null);
        }
        // When the title is empty the TextView is left as it was; no default text is set.
        if (!TextUtils.isEmpty(createTravels.getTitle())) {
            holder.item_travels_list_title.setText(createTravels.getTitle());
        }

        if (!TextUtils.isEmpty(createTravels.getPubTime())) {

            // A trailing ".0" is stripped before parsing as a long, e.g. "1480000000000.0" becomes
            // 1480000000000, which TimeUtil.getDateToString then formats.
            holder.item_travels_list_time.setText(TimeUtil.getDateToString(Long.parseLong(createTravels.getPubTime().replace(".0", ""))));
        }
        // With no user info, the label, name and avatar views are not updated at all.
        if (createTravels.getUserInfo() != null) {
            if (!TextUtils.isEmpty(createTravels.getUserInfo().getLable())) {
                holder.item_travels_list_youji.setText(createTravels.getUserInfo().getLable());
                holder.item_travels_list_youji.setVisibility(View.VISIBLE);
            } else {
                holder.item_travels_list_youji.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(createTravels.getUserInfo().getNickName())) {
                holder.item_travels_list_name.setText(createTravels.getUserInfo().getNickName());
                holder.item_travels_list_name.setVisibility(View.VISIBLE);
            } else {
                holder.item_travels_list_name.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(createTravels.getUserInfo().getAvatar())) {
                GlideImage.setImageCrop(mActivity, createTravels.getUserInfo().getAvatar(), holder.item_travels_list_head);
            } else {
                // A missing avatar falls back to the small placeholder image.
                holder.item_travels_list_head.setImageResource(R.mipmap.no_img_small);
            }
        }
        // isVerify is compared as the string "true", so null or any other value hides
        // item_travels_list_key.
        if ("true".equals(createTravels.getIsVerify())) {
            holder.item_travels_list_key.setVisibility(View.VISIBLE);
        } else {
            holder.item_travels_list_key.setVisibility(View.GONE);
        }
        holder.item_travels_list_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty token key counts as logged in; otherwise the tap only opens
                // LoginActivity.
                if (!TextUtils.isEmpty(ConstantsValue.tokenkey)) {
                    getPersonCard(createTravels);
                } else {
                    ActivityUtils.startActivity(mActivity, LoginActivity.class, null, false);
                }
            }
        });
        // Long-press is wired only outside article mode, so article rows get no long-press
        // listener here.
        if (!isArticle) {
            holder.item_travels_list_ll.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mOnItemOnLongClickListener.onItemOnLongClick(createTravels);
                    // Returning true consumes the long press so the click listener does not also
                    // fire.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_travels_list_head)
        ImageView item_travels_list_head;
        @Bind(R.id.item_travels_list_imurl)
        ImageView item_travels_list_imurl;
        @Bind(R.id.item_travels_list_youji)
        TextView item_travels_list_youji;
        @Bind(R.id.item_travels_list_name)
        TextView item_travels_list_name;
        @Bind(R.id.item_travels_list_title)
        TextView item_travels_list_title;
        @Bind(R.id.item_travels_list_time)
        TextView item_travels_list_time;
        @Bind(R.id.item_travels_list_ll)
        LinearLayout item_travels_list_ll;
        @Bind(R.id.item_travels_list_key)
        RelativeLayout item_travels_list_key;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Posts the logged-in user's id (ConstantsValue.user_id, not the item's creator) as creatorId
     * to fetch a card, then picks the screen in onSuccess; with no network nothing happens.
     */
    private void getPersonCard(final FindKnowInfo.FindKnowData findKnowData) {
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = API.GETPERSONCARD;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("creatorId", ConstantsValue.user_id);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<Vcard>(
                    App.getContext()) {
                @Override
                public void onSuccess(Response response, Vcard listResult) {
                    LogHelper.i("devtag", "电子名片->获取成功");
                    if (listResult.getResult() != null) {
                        // A card whose creatorId is "default", together with a vipLevel above 0
                        // (e.g. "2"), leads to NoVcardActivity; a vipLevel of "0" or empty, or any
                        // other creatorId, goes to the detail screen.
                        if ("default".equals(listResult.getResult().getCreatorId()) && !TextUtils.isEmpty(findKnowData.getVipLevel()) && Integer.parseInt(findKnowData.getVipLevel()) > 0) {
                            // Without extendsPrototypes there is no vipId to pass, so no screen
                            // opens.
                            if (listResult.getResult().getExtendsPrototypes() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("vipId", listResult.getResult().getExtendsPrototypes().getVipId());
                                ActivityUtils.startActivity(mActivity, NoVcardActivity.class, bundle, false);

                            }
                        } else {
                            toDetail(findKnowData.getId(), findKnowData.getIsVerify());
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("devtag", "电子名片->获取失败");
                }
            });
        }
    }

    /**
     * Passes the item id, the adapter's iswd and the item's verify flag to
     * ConsultationDetailActivity under these exact keys.
     */
    private void toDetail(String id, String IsVerify) {
        Bundle data = new Bundle();
        data.putString("id", id);
        data.putString("iswd", iswd);
        data.putString("IsVerify", IsVerify);
        ActivityUtils.startActivity(mActivity, ConsultationDetailActivity.class, data, false);
    }

    /**
     * Resets to page 0 so the next successful response replaces the list instead of appending to
     * it.
     */
    public void loadFirst() {
        page = 0;
        initData();
    }

    /**
     * Increments before the request and is not rolled back on an error or empty result; e.g.
     * loadFirst followed by two loadNextPage calls requests page 2 even if page 1 failed.
     */
    public void loadNextPage() {
        page++;
        initData();
    }

    private void initData() {
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = API.FINDKNOW;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("creatorId", creatorId);
            map.put("pageIndex", page);
            map.put("pageSize", ConstantsValue.pageSize);
            map.put("appKey", App.AppKey);
            // auditStatus 2 is added only when the list belongs to the logged-in user and iswd is
            // empty.
            if (ConstantsValue.user_id.equals(creatorId) && TextUtils.isEmpty(iswd)) {
                map.put("auditStatus", 2);
            }
            // hotStatus 0 accompanies any non-empty creatorId.
            if (!TextUtils.isEmpty(creatorId)) {
                map.put("hotStatus", 0);
            }
            if (!TextUtils.isEmpty(dataSource)) {
                map.put("dataSource", dataSource);
            }
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<TravelsList>(
                    mActivity) {
                @Override
                public void onSuccess(Response response, TravelsList listResult) {
                    LogHelper.i("devtag", "游记列表->获取成功");
                    // On a null or empty result the list is left as it is; only on page 0 outside
                    // article mode does the empty layout replace the list.
                    if (listResult.getResult() != null && listResult.getResult().size() > 0) {
                        if (!isArticle) {
                            travels_list_no_date.setVisibility(View.GONE);
                            overall_XRecylcerView.setVisibility(View.VISIBLE);
                        }
                        if (page == 0) {
                            list.clear();
                        }
                        list.addAll(listResult.getResult());
                        notifyDataSetChanged();
                    } else {
                        if (page == 0 && !isArticle) {
                            travels_list_no_date.setVisibility(View.VISIBLE);
                            overall_XRecylcerView.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("devtag", "游记列表->获取失败");
                }
            });
        }
    }

}
