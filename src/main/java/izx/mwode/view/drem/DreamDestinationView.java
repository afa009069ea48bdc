/*
 * Fills one destination tile of the dream page from a tag result: the tag image, a city line and a
 * country line split from the tag name, and a click that opens the goods list for that tag. The
 * one-argument constructor inflates item_dream_destination and looks up the child views. getView
 * then binds the data into those fields, so it must run after that constructor.
 */
package izx.mwode.view.drem;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import izx.mwode.R;
import izx.mwode.bean.TravelPackage;
import izx.mwode.ui.activity.GoodsListActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.glideutil.GlideImage;

/**
 * 完美梦想页 目的地
 */
public class DreamDestinationView extends LinearLayout {
    private Context context;

    /**
     * Only this constructor calls init, so only views built in code have the inflated children
     * that getView writes to. The attribute constructors leave those fields null.
     */
    public DreamDestinationView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DreamDestinationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DreamDestinationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private LinearLayout dream_destination;
    private ImageView dream_destination_ivImageUrl;
    private TextView dream_destination_tvLocation;
    private TextView dream_destination_tvLocation2;

    private void init() {
        inflate(getContext(), R.layout.item_dream_destination, this);
        dream_destination = (LinearLayout) this.findViewById(R.id.dream_destination);
        dream_destination_ivImageUrl = (ImageView) this.findViewById(R.id.dream_destination_ivImageUrl);
        dream_destination_tvLocation = (TextView) this.findViewById(R.id.dream_destination_tvLocation);
        dream_destination_tvLocation2 = (TextView) this.findViewById(R.id.dream_destination_tvLocation2);
    }

    public void getView(final Activity mActivity, final TravelPackage.Tags_ListResult tags_listResult) {
        //图片
        String ivUrl = "";
        // A null or empty tag image URL is passed on to GlideImage.display as an empty string
        // rather than null.
        if (!TextUtils.isEmpty(tags_listResult.getTagImageUrl())) {
            ivUrl = tags_listResult.getTagImageUrl();
        }
        GlideImage.display(mActivity, dream_destination_ivImageUrl, ivUrl);

        //文字
        if (!TextUtils.isEmpty(tags_listResult.getTagName())) {
            // When the tag name is empty, neither location text is set, so a reused view keeps its
            // earlier text.
            String Countstring = tags_listResult.getTagName();
            //城市,国家；没有逗号时整个名称作为城市
            int commaIndex = Countstring.indexOf(",");
            // Only the first comma splits the name, and the comma stays at the start of the
            // country part until the replace below turns it into a space. "Paris,France" gives
            // comma index 5, city "Paris" and country " France"; "A,B,C" gives "A" and " B C"; a
            // name with no comma is all city, with an empty country line.
            String CountryStr = commaIndex >= 0 ? Countstring.substring(commaIndex, Countstring.length()) : "";
            String CityStr = commaIndex >= 0 ? Countstring.substring(0, commaIndex) : Countstring;
            dream_destination_tvLocation.setText(CityStr.replace(",", " "));
            dream_destination_tvLocation2.setText(CountryStr.replace(",", " "));
        }
        dream_destination.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The goods list receives the whole unsplit tag name, commas included, under the
                // "position" key.
                bundle.putString("position", tags_listResult.getTagName());
                ActivityUtils.startActivity(mActivity, GoodsListActivity.class, bundle, false);
            }
        });
    }
}
