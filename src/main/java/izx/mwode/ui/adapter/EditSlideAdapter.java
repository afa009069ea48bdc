/*
 * Shows carousel slides from a list of FindKnow.SlideShowResult as item_edit_slide rows and
 * reports taps through an optional listener. onBindViewHolder loads each slide's image and sets a
 * click handler. That handler passes the row, its image view and its current position to whichever
 * listener setOnItemClickListener last stored.
 */
package izx.mwode.ui.adapter;

import android.app.Activity;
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
import izx.mwode.bean.FindKnow;
import izx.mwode.utils.ImageUtils;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.List;

/*追梦界详情页轮播图*/
public class EditSlideAdapter extends RecyclerView.Adapter<EditSlideAdapter.GoodsDetailViewHolder>
{

    private Activity mActivity;

    private List<FindKnow.SlideShowResult> result;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;


    /**
     * Keeps a reference to the caller's list, not a copy, so later changes to that list appear on
     * the next bind. A null list gives zero items.
     */
    public EditSlideAdapter(Activity activity,List<FindKnow.SlideShowResult> result){
        this.mActivity = activity;
        this.result = result;
    }

    @Override
    public GoodsDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_slide, parent, false);
        GoodsDetailViewHolder vh = new GoodsDetailViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final GoodsDetailViewHolder holder, int position) {

        FindKnow.SlideShowResult slideShowResult = result.get(position);

        ImageUtils.AspectRatio16_9_RelativeLayout(holder.edit_slide_imgurl);
        if (!TextUtils.isEmpty(slideShowResult.getImageUrl())) {
            GlideImage.setImage(mActivity, slideShowResult.getImageUrl(), holder.edit_slide_imgurl);
        }

        ImageUtils.AspectRatio16_9_RelativeLayout(holder.edit_slide_ll);
        // Taps do nothing until setOnItemClickListener has been called, and passing null to it
        // turns them off again.
        holder.edit_slide_ll.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (mOnItemClickListener != null) {
                    // The position is read from the holder at tap time instead of using the
                    // bind-time argument, which can be stale once items move.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.edit_slide_ll,holder.edit_slide_imgurl,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return  (result == null ? 0 : result.size());
    }

    /**
     * Receives the tapped row container, its image view and the row's layout position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, ImageView img ,int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener ) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Holds a slide's views, which its constructor binds through the matching ViewBinder.
     */
    public static class GoodsDetailViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.edit_slide_imgurl)
        ImageView edit_slide_imgurl;
        @Bind(R.id.edit_slide_position)
        TextView edit_slide_position;
        @Bind(R.id.edit_slide_ll)
        LinearLayout edit_slide_ll;

        public GoodsDetailViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
