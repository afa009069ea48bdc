/*
 * Shows article search results as rows with a title, logo, publish time, verified badge and the
 * author's avatar, name and label. The adapter owns its list and fills it only through addData. A
 * row tap needs a login token: without one LoginActivity opens. With one, getPersonCard asks the
 * server for the current user's card, and the answer together with the article's VIP level picks
 * either NoVcardActivity or ConsultationDetailActivity.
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
import izx.mwode.bean.Vcard;
import izx.mwode.core.App;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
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

/**
 * 自定义的Adapter
 * 必须继承自RecyclerView.Adapter类,然后泛型是RecyclerView.ViewHolder的具体实现
 */
public class DreamSearchArticleAdapter extends RecyclerView.Adapter<DreamSearchArticleAdapter.GoodsDetailViewHolder> {
    private Activity mActivity;
    /**
     * Created empty in the constructor and changed only through addData, so getItemCount returns 0
     * until the first addData.
     */
    private List<FindKnowInfo.FindKnowData> list;

    /**
     * Replaces the contents instead of appending. It does not notify the RecyclerView, so the
     * caller must call a notify method before the new rows show. A null argument throws at addAll
     * after the old items are already cleared.
     */
    public void addData(List<FindKnowInfo.FindKnowData> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    public DreamSearchArticleAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        this.list = new ArrayList<>();
    }

    /**
     * 重写onCreateViewHolder方法返回一个自定义的ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public GoodsDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travels_list, parent, false);
        GoodsDetailViewHolder vh = new GoodsDetailViewHolder(view);
        return vh;
    }


    /**
     * 绑定每个Item的数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(GoodsDetailViewHolder holder, int position) {
        final FindKnowInfo.FindKnowData createTravels = list.get(position);
        // Only the exact string "true" shows the verified badge; any other value, including null,
        // hides it.
        if ("true".equals(createTravels.getIsVerify())) {
            holder.item_travels_list_key.setVisibility(View.VISIBLE);
        } else {
            holder.item_travels_list_key.setVisibility(View.GONE);
        }
        // Logo, title and time are set only when present; otherwise those views are left as they
        // are.
        if (!TextUtils.isEmpty(createTravels.getLogoUrl())) {
            GlideImage.setImage(mActivity, createTravels.getLogoUrl(), holder.item_travels_list_imurl);
        }
        if (!TextUtils.isEmpty(createTravels.getTitle())) {
            holder.item_travels_list_title.setText(createTravels.getTitle());
        }
        if (!TextUtils.isEmpty(createTravels.getPubTime())) {
            // Every ".0" is removed before parsing, so "1496380800000.0" becomes "1496380800000";
            // a remainder that is still not a whole number throws NumberFormatException.
            holder.item_travels_list_time.setText(TimeUtil.getDateToString(Long.parseLong(createTravels.getPubTime().replace(".0", ""))));
        }
        // Without user info, the label, name and avatar views are not touched. With it, an empty
        // label or name hides that view, and an empty avatar shows the no_img_small placeholder.
        if (createTravels.getUserInfo()!=null){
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

        //给view加点击事件
        holder.item_travels_list_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty tokenkey counts as logged out and sends the user to login instead of
                // requesting the card.
                if (!TextUtils.isEmpty(Constants.ConstantsValue.tokenkey)) {
                    getPersonCard(mActivity, createTravels);
                } else {
                    ActivityUtils.startActivity(mActivity, LoginActivity.class, null, false);
                }

            }
        });
    }

    private void getPersonCard(Activity mActivity, FindKnowInfo.FindKnowData findKnowData) {
        // With no network the method returns without a request or any feedback.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETPERSONCARD;
            Map<String, Object> map = new HashMap<String, Object>();
            // The request sends the current user's id as creatorId, not anything from the tapped
            // article; the article supplies only its VIP level and the detail screen's extras.
            map.put("creatorId", Constants.ConstantsValue.user_id);

            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<Vcard>(App.getContext()) {
                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    // A failed request is only logged, and no screen opens.
                    LogHelper.i("dev_tag", "电子名片->获取失败");
                }

                @Override
                public void onSuccess(Response response, Vcard listResult) {
                    LogHelper.i("dev_tag", "电子名片->获取成功");
                    if (listResult.getResult() != null) {
                        // NoVcard is chosen only when the returned creatorId is "default" and the
                        // article's VIP level parses to more than 0. For example, VIP "2" with
                        // creatorId "default" goes there, while VIP "0", an empty VIP or any other
                        // creatorId opens the detail screen. The isEmpty check runs before
                        // parseInt, so an empty level does not throw, but a non-numeric one does.
                        if ("default".equals(listResult.getResult().getCreatorId()) && !TextUtils.isEmpty(findKnowData.getVipLevel()) && Integer.parseInt(findKnowData.getVipLevel()) > 0) {
                            //无名片且文章有VIP等级时跳到NoVcard界面
                            if (listResult.getResult().getExtendsPrototypes() != null) {
                                // If extendsPrototypes is null, this branch opens nothing.
                                Bundle bundle = new Bundle();
                                bundle.putString("vipId", listResult.getResult().getExtendsPrototypes().getVipId());
                                ActivityUtils.startActivity(mActivity, NoVcardActivity.class, bundle, false);
                            }
                        } else {
                            // The detail screen receives the article id and its IsVerify string.
                            Bundle bundle = new Bundle();
                            bundle.putString("id", findKnowData.getId());
                            bundle.putString("IsVerify", findKnowData.getIsVerify());
                            ActivityUtils.startActivity(mActivity, ConsultationDetailActivity.class, bundle, false);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public static class GoodsDetailViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_travels_list_head)
        ImageView item_travels_list_head;
        @Bind(R.id.item_travels_list_imurl)
        ImageView item_travels_list_imurl;
        @Bind(R.id.item_travels_list_key)
        RelativeLayout item_travels_list_key;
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

        public GoodsDetailViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }

    }
}
