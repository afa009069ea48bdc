/*
 * Shows the category list it is given as grid cells, each with a name and a preview image. Tapping
 * a cell opens GoodsListActivity with that category's name and code. The adapter makes no network
 * calls; the caller owns the list, which is kept as passed and not copied.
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

import izx.mwode.R;
import izx.mwode.bean.GetClassType;
import izx.mwode.ui.activity.GoodsListActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.List;

public class GridItemAdapter extends RecyclerView.Adapter<GridItemAdapter.ViewHolder> {

    private Activity mActivity;
    private List<GetClassType.GetClassTypeData> result;

    /**
     * The list must not be null, since getItemCount calls size on it. Changes the caller makes to
     * it show only after the adapter is told of them.
     */
    public GridItemAdapter(Activity mActivity, List<GetClassType.GetClassTypeData> result) {
        this.mActivity = mActivity;
        this.result = result;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grid, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GetClassType.GetClassTypeData getClassTypeData = result.get(position);
        // Neither check has an else branch. A recycled cell whose new item has an empty name or
        // URL keeps the text or image of its earlier item.
        if (!TextUtils.isEmpty(getClassTypeData.getName())) {
            holder.item_grid_text.setText(getClassTypeData.getName());
        }
        if (!TextUtils.isEmpty(getClassTypeData.getPreviewImageUrl())) {
            GlideImage.setImage(mActivity,getClassTypeData.getPreviewImageUrl(),holder.item_grid_imgurl);
        }

        // The listener captures this cell's item, and each bind replaces the one set before.
        holder.item_grid_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toGoodsList(getClassTypeData.getName(),getClassTypeData.getCode());
            }
        });
    }

    /**
     * Passes the name under "title" and the code under "Category"; the keys are case-sensitive.
     */
    private void toGoodsList(String title, String Category) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("Category", Category);
        ActivityUtils.startActivity(mActivity, GoodsListActivity.class, bundle, false);
    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_grid_text)
        TextView item_grid_text;
        @Bind(R.id.item_grid_imgurl)
        ImageView item_grid_imgurl;
        @Bind(R.id.item_grid_ll)
        LinearLayout item_grid_ll;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
