/*
 * Supplies the pages of a rolling image pager from a list of slideshow results. getCount is the
 * list size, and getView builds one full-size, center-cropped ImageView per position and loads its
 * image URL through GlideImage when the URL is non-empty.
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

public class NewStaticRollViewPagerAdapter extends StaticPagerAdapter {

    //建立一个集合去接收动态传过来的值
    private List<FindKnow.SlideShowResult> SlideShow;
    private Activity mActivity;

    //设置一个构造函数接收动态传过来的slideshow
    public NewStaticRollViewPagerAdapter(Activity mActivity, List<FindKnow.SlideShowResult> SlideShow) {
        // Only the reference to the list is stored, so the page count follows later changes to
        // that same list.
        this.SlideShow = SlideShow;
        this.mActivity = mActivity;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        String strUrl = SlideShow.get(position).getImageUrl();
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!TextUtils.isEmpty(strUrl)){
            GlideImage.setImage(mActivity, strUrl, view);
        }
        return view;
    }

    @Override
    public int getCount() {
        return SlideShow.size();
    }
}
