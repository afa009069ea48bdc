/*
 * Lists recommended users in a RecyclerView with avatar, nickname and summary, and opens a user
 * card screen on tap. loadFirst or loadNextPage sets the page and calls initData, which posts the
 * data source and page to the user card list API. A successful reply replaces the list on page 0
 * or is appended otherwise, and then the list is redrawn. onBindViewHolder fills each
 * item_recommended_talent row from one User_ListResult and resets fields that have no value.
 */
package izx.mwode.ui.adapter.dream;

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
import izx.mwode.bean.TravelPackage;
import izx.mwode.bean.UserCardList;
import izx.mwode.core.App;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.ui.activity.VcardActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推荐达人
 */

public class RecommendedTalentAdapter extends RecyclerView.Adapter<RecommendedTalentAdapter.ViewHolder>  {
    private Activity mActivity;
    /**
     * Rows in display order, written only by the success callback.
     */
    private List<TravelPackage.User_ListResult> list;
    private String dataSource;
    /**
     * Zero-based page index sent as pageIndex.
     */
    private  int page;

    /**
     * The list starts empty, so nothing shows until a request succeeds.
     */
    public RecommendedTalentAdapter(Activity mActivity, String dataSource ) {
        this.dataSource=dataSource;
        this.mActivity=mActivity;
        list = new ArrayList<>();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommended_talent, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TravelPackage.User_ListResult user_listResult=list.get(position);
        // A missing avatar falls back to the no_img_pig placeholder, so a recycled row never keeps
        // another user's picture.
        if (!TextUtils.isEmpty(user_listResult.getAvatar())) {
            GlideImage.setImageCrop(mActivity, user_listResult.getAvatar(), holder.recommended_talent_ivAvatar);
        } else {
            holder.recommended_talent_ivAvatar.setImageResource(R.mipmap.no_img_pig);
        }
        if (!TextUtils.isEmpty(user_listResult.getNickName())) {
            holder.recommended_talent_tvNickName.setText(user_listResult.getNickName());
        }else {
            holder.recommended_talent_tvNickName.setText("");
        }
        if (!TextUtils.isEmpty(user_listResult.getSummary())) {
            holder.recommended_talent_tvSummary.setText(user_listResult.getSummary());
        }else {
            holder.recommended_talent_tvSummary.setText("");
        }
        // The listener captures this row's user and passes its id and nickname to VcardActivity as
        // CreatorId and NickName.
        holder.recommended_talent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("CreatorId", user_listResult.getId());
                bundle.putString("NickName", user_listResult.getNickName());
                ActivityUtils.startActivity(  mActivity, VcardActivity.class, bundle, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.recommended_talent_ivAvatar)
        ImageView recommended_talent_ivAvatar;
        @Bind(R.id.recommended_talent_tvNickName)
        TextView recommended_talent_tvNickName;
        @Bind(R.id.recommended_talent_tvSummary)
        TextView recommended_talent_tvSummary;
        @Bind(R.id.recommended_talent)
        LinearLayout  recommended_talent;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
    //分页
    public void loadFirst() {
        // Resets to the first page, whose result replaces the rows rather than adding to them.
        page = 0;
        initData();
    }
    public void loadNextPage() {
        // The page advances even when the request is then skipped for lack of a network.
        page++;
        initData();
    }
    private void initData() {
        if (!NetWorkUtil.isNetWorkConnected(App.getContext())) {
            return;
        }
        String url = Constants.API.GETUSERCARDLIST;
        Map<String, Object> map = new HashMap<>();
        map.put("appKey", App.AppKey);
        map.put("pageIndex", page);
        map.put("pageSize", Constants.ConstantsValue.pageSize);
        map.put("dataSource", dataSource);
        // No loading message is passed here; only the activity goes to the callback.
        OkHttpHelper.getInstance().post(url, map, new SimpleCallback<UserCardList>(mActivity) {
            @Override
            public void onSuccess(Response response, UserCardList listResult) {
                LogHelper.i("alexm", "推荐达人->获取成功");
                // A null or empty reply leaves the list as it is, even for page 0.
                if (listResult.getResult() == null || listResult.getResult().size() <= 0) {
                } else {
                    // Page 0 clears the list before adding, so a refresh that returns 8 rows over
                    // 20 shows 8. Later pages append.
                    if (page == 0) {
                        list.clear();
                    }
                    list.addAll(listResult.getResult());
                    notifyDataSetChanged();
                }
            }

            // Errors are only logged; the rows and the page counter stay as they are.
            @Override
            public void onError(Response response, int code, Exception e) {
                LogHelper.i("alexm", "推荐达人->获取失败");
            }
        });
    }
}
