/*
 * Lists the posts of one project in a RecyclerView, page by page, and loads the project's topic
 * image into a header ImageView the caller supplies. loadFirst and loadNextPage set page and call
 * initData. initData posts the project id, app key, page index and page size; page 0 replaces the
 * rows and later pages append. Tapping a row sends a logged-out user to login. Otherwise it
 * fetches the user's card first and, depending on the card and the post's VIP level, opens either
 * NoVcardActivity or the post's detail screen.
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
import izx.mwode.bean.Consultation;
import izx.mwode.bean.FindKnow;
import izx.mwode.bean.Vcard;
import izx.mwode.core.App;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.http.SpotsCallBack;
import izx.mwode.ui.activity.ConsultationDetailActivity;
import izx.mwode.ui.activity.LoginActivity;
import izx.mwode.ui.activity.NoVcardActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.TimeUtil;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsultationAdapter extends RecyclerView.Adapter<ConsultationAdapter.ItemViewHolder> {
    private Activity mActivity;
    /**
     * Rows across all loaded pages, in request order; they are cleared only when a non-empty page
     * 0 arrives.
     */
    private List<FindKnow.FindKnowData> list;
    /**
     * Zero-based page index sent as pageIndex; page 0 decides whether a response replaces or
     * appends.
     */
    private int page;
    /**
     * The project id is fixed at construction and sent with every page request.
     */
    private String projectId;
    /**
     * Owned by the caller; each successful response with a topic URL reloads it.
     */
    private ImageView rool_view_pager;//背景图

    public ConsultationAdapter(Activity mActivity, ImageView rool_view_pager, String projectId) {
        this.mActivity = mActivity;
        this.projectId = projectId;
        this.rool_view_pager = rool_view_pager;
        list = new ArrayList<>();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travels_list, parent, false);
        ItemViewHolder vh = new ItemViewHolder(view);
        return vh;
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final FindKnow.FindKnowData createTravels = list.get(position);
        // Clearing the logo when there is no URL keeps a recycled row from showing the previous
        // post's image.
        if (!TextUtils.isEmpty(createTravels.getLogoUrl())) {
            GlideImage.setImage(mActivity, createTravels.getLogoUrl(), holder.item_travels_list_imurl);
        } else {
            holder.item_travels_list_imurl.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(createTravels.getTitle())) {
            holder.item_travels_list_title.setText(createTravels.getTitle());
        }
        if (!TextUtils.isEmpty(createTravels.getPubTime())) {
            // The text ".0" is removed before parsing as a long, e.g. "1500000000000.0" becomes
            // 1500000000000, which TimeUtil.getDateToString formats.
            holder.item_travels_list_time.setText(TimeUtil.getDateToString(Long.parseLong(createTravels.getPubTime().replace(".0", ""))));
        }
        // Label and nickname are hidden rather than left blank when empty, and a missing avatar
        // falls back to the no_img_small placeholder.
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
                holder.item_travels_list_head.setImageResource(R.mipmap.no_img_small);
            }
        }
        // Only the exact string "true" shows the badge; any other value, null included, hides it.
        if ("true".equals(createTravels.getIsVerify())) {
            holder.item_travels_list_key.setVisibility(View.VISIBLE);
        } else {
            holder.item_travels_list_key.setVisibility(View.GONE);
        }
        // The token is checked at click time, so a user who logs in later gets the card lookup
        // without the row being rebound.
        holder.item_travels_list_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(Constants.ConstantsValue.tokenkey)) {
                    getPersonCard(createTravels);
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
     * Being a non-static inner class, each holder keeps a reference to its adapter instance.
     */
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

        public ItemViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

    /**
     * This posts the current user_id as creatorId. NoVcardActivity is opened, with the vipId from
     * extendsPrototypes, only when the card's creatorId is "default" and the post's vipLevel
     * parses to more than 0. For example, "default" with vipLevel "2" opens NoVcardActivity, while
     * vipLevel "0" or an empty value opens the detail screen. A null result or a failure does
     * nothing beyond logging.
     */
    private void getPersonCard(final FindKnow.FindKnowData findKnowData) {
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETPERSONCARD;
            Map<String, Object> map = new HashMap<>();
            map.put("creatorId", Constants.ConstantsValue.user_id);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<Vcard>(App.getContext()) {
                @Override
                public void onSuccess(Response response, Vcard listResult) {
                    LogHelper.i("applog", "电子名片->获取成功");
                    if (listResult.getResult() != null) {
                        if ("default".equals(listResult.getResult().getCreatorId()) && !TextUtils.isEmpty(findKnowData.getVipLevel()) && Integer.parseInt(findKnowData.getVipLevel()) > 0) {
                            // When extendsPrototypes is null this branch starts nothing, even
                            // though the detail screen is not opened either.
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
                    LogHelper.i("applog", "电子名片->获取失败");
                }
            });
        }
    }

    /**
     * The post id goes under the key "id" for ConsultationDetailActivity.
     */
    private void toDetail(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        ActivityUtils.startActivity(mActivity, ConsultationDetailActivity.class, bundle, false);
    }

    /**
     * Resets to page 0 so the next non-empty response replaces all rows.
     */
    public void loadFirst() {
        page = 0;
        initData();
    }

    /**
     * The counter is incremented before the request, so after loadFirst two calls request
     * pageIndex 1 and then 2. It is not rolled back when a page fails or comes back empty.
     */
    public void loadNextPage() {
        page++;
        initData();
    }

    private void initData() {
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETPOSTINFOBYPROJECT;
            Map<String, Object> map = new HashMap<>();
            map.put("projectId", projectId);
            map.put("appKey", App.AppKey);
            map.put("pageIndex", page);
            map.put("pageSize", Constants.ConstantsValue.pageSize);
            // SpotsCallBack receives the activity and a loading message for this request.
            OkHttpHelper.getInstance().post(url, map, new SpotsCallBack<Consultation>(mActivity, "正在加载数据...") {
                @Override
                public void onSuccess(Response response, Consultation listResult) {
                    LogHelper.i("applog", "咨询列表->获取成功");
                    // The header image is loaded whenever a topic URL is present, whether or not
                    // this page has any posts.
                    if (!TextUtils.isEmpty(listResult.getResult().getProjectTopics()) && !TextUtils.isEmpty(listResult.getResult().getProjectTopics())) {
                        GlideImage.setImage(mActivity, listResult.getResult().getProjectTopics(), rool_view_pager);
                    }
                    // An empty or null post list leaves the rows unchanged, so a page past the end
                    // adds nothing and triggers no redraw.
                    if (listResult.getResult().getPostInfoList() != null && listResult.getResult().getPostInfoList().size() > 0) {
                        if (page == 0) {
                            list.clear();
                        }
                        list.addAll(listResult.getResult().getPostInfoList());
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("applog", "咨询列表->获取失败");
                }
            });
        }
    }
}
