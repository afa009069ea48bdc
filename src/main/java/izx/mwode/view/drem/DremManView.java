/*
 * Compound row that shows one recommended user: every constructor inflates item_recommended_talent
 * into this LinearLayout and caches its avatar, nickname and summary views, and getView later
 * fills them from a TravelPackage.User_ListResult. Tapping the row opens VcardActivity with that
 * user's id and nickname. getView must run before the row does anything on tap, and each call
 * replaces the previous click target.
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
import izx.mwode.utils.glideutil.GlideImage;

/**
 * 描述 ：推荐达人条目
 */
public class DremManView extends LinearLayout {

    private Context context;
    private LinearLayout recommended_talent;
    private ImageView recommended_talent_ivAvatar;
    private TextView recommended_talent_tvNickName;
    private TextView recommended_talent_tvSummary;

    public DremManView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Delegates to the three-argument constructor with no default style, so inflation from XML
     * also runs init exactly once.
     */
    public DremManView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DremManView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Attaching the layout with this as root puts its views under this LinearLayout, which is
        // why the findViewById lookups below can find them.
        View.inflate(getContext(), R.layout.item_recommended_talent, this);
        recommended_talent = (LinearLayout) findViewById(R.id.recommended_talent);
        recommended_talent_ivAvatar = (ImageView) findViewById(R.id.recommended_talent_ivAvatar);
        recommended_talent_tvNickName = (TextView) findViewById(R.id.recommended_talent_tvNickName);
        recommended_talent_tvSummary = (TextView) findViewById(R.id.recommended_talent_tvSummary);
    }

    public void getView(final Activity mActivity, final TravelPackage.User_ListResult user_listResult) {
        // An empty avatar URL shows the bundled placeholder image instead of starting a load.
        if (!TextUtils.isEmpty(user_listResult.getAvatar())) {
            GlideImage.setImageCrop(mActivity, user_listResult.getAvatar(), recommended_talent_ivAvatar);
        } else {
            recommended_talent_ivAvatar.setImageResource(R.mipmap.no_img_pig);
        }

        if (!TextUtils.isEmpty(user_listResult.getNickName())) {
            recommended_talent_tvNickName.setText(user_listResult.getNickName());
        } else {
            // The text is cleared rather than skipped, so a row bound a second time does not keep
            // the previous user's text.
            recommended_talent_tvNickName.setText("");
        }

        if (!TextUtils.isEmpty(user_listResult.getSummary())) {
            recommended_talent_tvSummary.setText(user_listResult.getSummary());
        } else {
            recommended_talent_tvSummary.setText("");
        }

        recommended_talent.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The captured item is read at tap time, so the bundle holds the id and nickname
                // of the user last bound to this row.
                bundle.putString("CreatorId", user_listResult.getId());
                bundle.putString("NickName", user_listResult.getNickName());
                ActivityUtils.startActivity(mActivity, VcardActivity.class, bundle, false);
            }
        });
    }


}
