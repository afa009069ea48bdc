/*
 * Supplies the pages of a rolling image banner from a list of slide entries. Each page is a new
 * full-size, center-cropped ImageView whose image is loaded from the slide's URL. The page count
 * is the size of that list.
 */
package izx.mwode.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import izx.mwode.bean.FindKnow;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.List;

public class ConsultationStaticRollViewPagerAdapter extends StaticPagerAdapter {

    /**
     * Stored as passed, so later changes to the caller's list change getCount and getView.
     */
    private List<FindKnow.SlideShowResult> SlideShow;
    private Activity mActivity;


    public ConsultationStaticRollViewPagerAdapter(Activity mActivity, List<FindKnow.SlideShowResult> SlideShow) {
        this.SlideShow = SlideShow;
        this.mActivity = mActivity;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        String strUrl = SlideShow.get(position).getImageUrl();
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // An empty URL leaves the page as a blank ImageView rather than skipping it.
        if (!TextUtils.isEmpty(strUrl)) {
            GlideImage.setImage(mActivity, strUrl, view);
        }
        return view;
    }

    @Override
    public int getCount() {
        return SlideShow.size();
    }
}
