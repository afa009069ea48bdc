/*
 * Shows destination tags in a RecyclerView, one row per tag with a rounded image and the tag name
 * split across two text lines. A caller fills the adapter through addData, which replaces the
 * whole backing list that getItemCount and onBindViewHolder read by position. Each row's views
 * come from the nested ViewHolder, whose constructor binds its fields. Tapping a row opens the
 * goods list screen with the tag's full name in a Bundle.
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
import izx.mwode.ui.activity.GoodsListActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.ArrayList;
import java.util.List;

public class DreamDestinationAdapter extends RecyclerView.Adapter<DreamDestinationAdapter.ViewHolder> {
    /**
     * Backing rows, created empty in the constructor and never reassigned, so addData can refill
     * the same list in place.
     */
    private List<TravelPackage.Tags_ListResult> list;
    private Activity mActivity;

    public DreamDestinationAdapter(Activity activity) {
        mActivity = activity;
        list = new ArrayList<>();
    }

    /**
     * Clears before copying, so a second call replaces rows rather than appending, and an empty
     * argument leaves zero rows; a null argument throws from addAll after the old rows are already
     * gone.
     */
    public void addData(List<TravelPackage.Tags_ListResult> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dream_destination, parent, false);
        ViewHolder holder = new ViewHolder(contentView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TravelPackage.Tags_ListResult tags_listResult = list.get(position);
        // An empty string, not null, goes to the image loader when the tag has no URL, and the
        // same placeholder is passed for both drawable arguments.
        String ImgUrl = "";
        if (!TextUtils.isEmpty(tags_listResult.getTagImageUrl())) {
            ImgUrl = tags_listResult.getTagImageUrl();
        }
        GlideImage.setImageCropRound(mActivity, ImgUrl, R.mipmap.no_img_pig, R.mipmap.no_img_pig, holder.dream_destination_ivImageUrl);

        if (!TextUtils.isEmpty(tags_listResult.getTagName())){
            // A name with no comma goes whole to the first line and leaves the second empty.
            // Otherwise text before the first comma goes to the first line. The rest, starting at
            // that comma, goes to the second line with every comma turned into a space, so "A,B,C"
            // gives "A" and " B C".
            int commaIndex = tags_listResult.getTagName().indexOf(",");
            // Worked case: "Paris" has no comma, so commaIndex becomes 5, the first line is
            // substring(0,5) "Paris" and the second is substring(5,5), which is empty.
            if (commaIndex < 0) {
                commaIndex = tags_listResult.getTagName().length();
            }
            String CountryStr = tags_listResult.getTagName().substring(commaIndex,tags_listResult.getTagName().length());
            String CityStr = tags_listResult.getTagName().substring(0,commaIndex);
            holder.dream_destination_tvLocation.setText(CityStr.replace(","," "));
            holder.dream_destination_tvLocation2.setText(CountryStr.replace(","," "));

        }


        // The listener captures this position's item as a final local, so a tap uses the item
        // bound here; rebinding the holder replaces the listener.
        holder.dream_destination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unsplit name, commas included, is what gets passed on, not the two display
                // lines.
                toGoodsList(tags_listResult.getTagName());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.dream_destination)
        LinearLayout dream_destination;
        @Bind(R.id.dream_destination_ivImageUrl)
        ImageView dream_destination_ivImageUrl;
        @Bind(R.id.dream_destination_tvLocation)
        TextView dream_destination_tvLocation;
        @Bind(R.id.dream_destination_tvLocation2)
        TextView dream_destination_tvLocation2;


        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

    /**
     * 产品列表
     */
    private void toGoodsList(String position) {

        Bundle bundle = new Bundle();
        // The tag name travels under the key "position", so the receiving screen must read that
        // key.
        bundle.putString("position", position);
        ActivityUtils.startActivity(mActivity, GoodsListActivity.class, bundle, false);

    }
}
