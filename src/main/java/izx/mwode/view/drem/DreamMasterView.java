/*
 * Binds one expert tile of the dream page from a user result: a round-cropped avatar, the
 * nickname, the joined place list, and a click that opens that user's card screen with their id
 * and nickname. The one-argument constructor inflates item_dream_master and finds the child views.
 * getView writes to those fields, so it must come after that constructor.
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
import izx.mwode.ui.activity.VcardActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.StringUtils;
import izx.mwode.utils.glideutil.GlideImage;

/**
 * 完美梦想页 达人
 */
public class DreamMasterView extends LinearLayout {
    private Context context;

    /**
     * Only this path runs init; views created with XML attributes never inflate the layout or fill
     * the fields.
     */
    public DreamMasterView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DreamMasterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DreamMasterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private LinearLayout dream_master;
    private ImageView dream_master_ivImageUrl;
    private TextView dream_master_tvName;
    private TextView dream_master_tvPlace;

    private void init() {
        inflate(getContext(), R.layout.item_dream_master, this);
        dream_master = (LinearLayout) this.findViewById(R.id.dream_master);
        dream_master_ivImageUrl = (ImageView) this.findViewById(R.id.dream_master_ivImageUrl);
        dream_master_tvName = (TextView) this.findViewById(R.id.dream_master_tvName);
        dream_master_tvPlace = (TextView) this.findViewById(R.id.dream_master_tvPlace);
    }

    public void getView(final Activity mActivity, final TravelPackage.User_ListResult user_listResult) {
        //图片
        String ivUrl = "";
        if (!TextUtils.isEmpty(user_listResult.getPosters())) {
            ivUrl = user_listResult.getPosters();
        }
        // The same default face resource fills both drawable arguments of the round-crop loader,
        // and an empty URL is passed as an empty string rather than null.
        GlideImage.setImageCropRound(mActivity, ivUrl, R.mipmap.nofaceshow, R.mipmap.nofaceshow, dream_master_ivImageUrl);
        //文字
        if (!TextUtils.isEmpty(user_listResult.getNickName())) {
            // Each text is cleared explicitly when its data is missing, so a view bound again
            // never keeps the previous user's name or places.
            dream_master_tvName.setText(user_listResult.getNickName());
        } else {
            dream_master_tvName.setText("");
        }
        // A null or empty place list clears the line; otherwise StringUtils.str turns the list
        // into the displayed text.
        if (user_listResult.getPlace() != null && user_listResult.getPlace().size() > 0) {
            dream_master_tvPlace.setText(StringUtils.str(user_listResult.getPlace()));
        } else {
            dream_master_tvPlace.setText("");
        }
        dream_master.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // VcardActivity gets the values under the CreatorId and NickName keys. Binding
                // again replaces this listener, so a click always uses the latest user result.
                bundle.putString("CreatorId", user_listResult.getId());
                bundle.putString("NickName", user_listResult.getNickName());
                ActivityUtils.startActivity(mActivity, VcardActivity.class, bundle, false);
            }
        });
    }
}
