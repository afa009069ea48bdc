/*
 * Displays users in a RecyclerView, each row showing a rounded poster image, a nickname and a
 * place summary. addData swaps the whole backing list, which getItemCount and onBindViewHolder
 * then read by position. The nested ViewHolder binds its views in its constructor, and tapping a
 * row opens the user card screen with the user's id and nickname.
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

import izx.mwode.R;
import izx.mwode.bean.TravelPackage;
import izx.mwode.ui.activity.VcardActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.StringUtils;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.ArrayList;
import java.util.List;

public class DreamMasterAdapter extends RecyclerView.Adapter<DreamMasterAdapter.ViewHolder> {
    private List<TravelPackage.User_ListResult>list;
    private Activity mActivity;

    public DreamMasterAdapter(Activity activity) {
        mActivity = activity;
        list = new ArrayList<>();
    }
    /**
     * Clears then copies, so each call replaces all rows; a null argument throws after the clear.
     */
    public void addData(List<TravelPackage.User_ListResult> list) {
        this.list.clear();
        this.list.addAll(list);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dream_master, parent, false);
        ViewHolder holder = new ViewHolder(contentView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final TravelPackage.User_ListResult user_listResult = list.get(position);
        // A missing or empty poster URL becomes an empty string, and the face placeholder is
        // passed for both drawable arguments.
        String Posters="";
        if (!TextUtils.isEmpty(user_listResult.getPosters())){
            Posters = user_listResult.getPosters();
        }
        GlideImage.setImageCropRound(mActivity, Posters, R.mipmap.nofaceshow, R.mipmap.nofaceshow, holder.dream_master_ivImageUrl);
        // Both branches set the text, so a recycled row never keeps a previous user's nickname.
        if (!TextUtils.isEmpty(user_listResult.getNickName())){
            holder.dream_master_tvName.setText(user_listResult.getNickName());
        }else {
            holder.dream_master_tvName.setText("");
        }
        // A null or empty place list gives blank text; otherwise StringUtils.str turns the list
        // into the shown string.
        if (user_listResult.getPlace() != null && user_listResult.getPlace().size() > 0 ){
            holder.dream_master_tvPlace.setText(StringUtils.str(user_listResult.getPlace()));
        }else {
            holder.dream_master_tvPlace.setText("");
        }


        holder.dream_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Id and nickname come from the item captured when this row was bound; NickName is
                // not checked here, so it may be null or empty.
                bundle.putString("CreatorId", user_listResult.getId());
                bundle.putString("NickName", user_listResult.getNickName());
                ActivityUtils.startActivity(mActivity, VcardActivity.class, bundle, false);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.dream_master)
        LinearLayout dream_master;
        @Bind(R.id.dream_master_ivImageUrl)
        ImageView dream_master_ivImageUrl;
        @Bind(R.id.dream_master_tvName)
        TextView dream_master_tvName;
        @Bind(R.id.dream_master_tvPlace)
        TextView dream_master_tvPlace;


        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
