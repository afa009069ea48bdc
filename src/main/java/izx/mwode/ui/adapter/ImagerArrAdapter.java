/*
 * Lists the image and video entries of a knowledge item in a ListView, each row as wide as the
 * screen. A video row is 16:9, shows the play layout, and on tap pauses the shared Player before
 * opening the video player. An image row keeps the picture's own aspect ratio, taken from its
 * imageWidth and imageHeight strings. A non-empty ImageType set in the constructor decides the row
 * kind for every entry; otherwise each entry's own type does. The preview loads as an animated GIF
 * when its URL contains ".gif", and as a still bitmap otherwise.
 */
package izx.mwode.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import izx.mwode.R;
import izx.mwode.bean.FindKnow;
import izx.mwode.core.App;
import izx.mwode.utils.ImageUtils;
import izx.mwode.utils.JumpUtils;
import izx.mwode.utils.Player;
import izx.mwode.utils.ScreenUtil;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.List;

public class ImagerArrAdapter extends BaseAdapter {
    private List<FindKnow.ImageArrayResult> results;
    private Activity mActivity;
    /**
     * When non-empty, applies to every row and overrides each entry's getType. An empty or null
     * value lets each entry decide.
     */
    private String ImageType;

    public ImagerArrAdapter(List<FindKnow.ImageArrayResult> results, Activity mActivity, String ImageType) {
        this.results = results;
        this.mActivity = mActivity;
        this.ImageType = ImageType;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id, so ids are stable only while the list order stays
        // the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds its ViewHolder in its tag. Only a new row is inflated and
        // tagged, which saves the view lookups.
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consultation_detail2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        final FindKnow.ImageArrayResult imageArrayResult = (FindKnow.ImageArrayResult) getItem(position);


        //得到屏幕的宽度
        int mScreenWidth = ScreenUtil.getInstance(App.getContext()).getWidth();

        // Width and height are parsed for image rows only. Text that is not a
        // number throws NumberFormatException, and null throws NullPointerException.
        String rowType = TextUtils.isEmpty(ImageType) ? imageArrayResult.getType() : ImageType;
        boolean isVideoRow = "video".equals(rowType);
        // Video rows use 0 and 1 so nothing is parsed, and their ratio is never used. For example,
        // a 1080 by 720 image gives a ratio of 1.5.
        double get_w = isVideoRow ? 0 : Double.parseDouble(imageArrayResult.getImageWidth());

        double get_h = isVideoRow ? 1 : Double.parseDouble(imageArrayResult.getImageHeight());

        double aspectRatio = get_w / get_h;

        // Runs for every row, including image rows whose play layout is hidden.
        ImageUtils.AspectRatio16_9_RelativeLayout(holder.item_consultation_detail2_play_btn_bg);

        // Same choice as rowType: ImageType decides first, and an entry's own type is consulted
        // only when ImageType is empty.
        if (!TextUtils.isEmpty(ImageType)) {
            if ("video".equals(ImageType)) {
                holder.item_consultation_detail2_rl.setVisibility(View.VISIBLE);
                // Integer division truncates before the multiply. A 1080 px screen gives 1080 / 16
                // = 67, then 67 × 9 = 603 px, not 607.5.
                int showImgHeight = mScreenWidth / 16 * 9;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mScreenWidth, showImgHeight);
                holder.item_consultation_detail2_imgurl.setLayoutParams(layoutParams);

                // A final copy so the click listener below can reach the holder.
                final ViewHolder itemHolder = holder;
                holder.item_consultation_detail2_play_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Pauses the shared Player before the video screen opens, passing the play
                        // button view and an empty string along with the URL.
                        Player.getInstance().pause();
                        JumpUtils.goToVideoPlayer(mActivity, itemHolder.item_consultation_detail2_play_btn, imageArrayResult.getVideoUrl(), "");
                    }
                });

            } else {
                holder.item_consultation_detail2_rl.setVisibility(View.GONE);
                // Floating-point division, then the int cast truncates. For example, 1080 / 1.5 =
                // 720. A width of "0" makes the ratio 0 and the height Infinity, which the cast
                // turns into Integer.MAX_VALUE.
                double showImgHeight = mScreenWidth / aspectRatio;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mScreenWidth, (int) showImgHeight);
                holder.item_consultation_detail2_imgurl.setLayoutParams(layoutParams);
            }
        } else {
            // An entry with an empty type is laid out as an image.
            if (!TextUtils.isEmpty(imageArrayResult.getType())) {
                if ("video".equals(imageArrayResult.getType())) {
                    holder.item_consultation_detail2_rl.setVisibility(View.VISIBLE);
                    int showImgHeight = mScreenWidth / 16 * 9;
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mScreenWidth, showImgHeight);
                    holder.item_consultation_detail2_imgurl.setLayoutParams(layoutParams);

                    final ViewHolder itemHolder = holder;
                    holder.item_consultation_detail2_play_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Player.getInstance().pause();
                            JumpUtils.goToVideoPlayer(mActivity, itemHolder.item_consultation_detail2_play_btn, imageArrayResult.getVideoUrl(), "");
                        }
                    });

                } else {
                    holder.item_consultation_detail2_rl.setVisibility(View.GONE);
                    double showImgHeight = mScreenWidth / aspectRatio;
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mScreenWidth, (int) showImgHeight);
                    holder.item_consultation_detail2_imgurl.setLayoutParams(layoutParams);
                }
            } else {
                holder.item_consultation_detail2_rl.setVisibility(View.GONE);
                double showImgHeight = mScreenWidth / aspectRatio;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mScreenWidth, (int) showImgHeight);
                holder.item_consultation_detail2_imgurl.setLayoutParams(layoutParams);
            }
        }


        // An empty preview URL loads nothing, so a recycled row can keep its earlier picture.
        if (!TextUtils.isEmpty(imageArrayResult.getPreviewImageUrl())) {
            String picUrl = imageArrayResult.getPreviewImageUrl();

            // Matches ".gif" anywhere in the URL, including a query string.
            if (picUrl.contains(".gif")) {
                GlideImage.setImageGif(mActivity, holder.item_consultation_detail2_imgurl, picUrl);
            } else {
                GlideImage.displayBitmapImage(mActivity, holder.item_consultation_detail2_imgurl, picUrl);
            }

        }
        return convertView;
    }

    /**
     * Kept in each row's tag by getView. ButterKnife.bind fills the fields from the row view.
     */
    static class ViewHolder {
        @Bind(R.id.item_consultation_detail2_imgurl)
        ImageView item_consultation_detail2_imgurl;
        @Bind(R.id.item_consultation_detail2_play_btn)
        ImageView item_consultation_detail2_play_btn;
        @Bind(R.id.item_consultation_detail2_play_btn_bg)
        ImageView item_consultation_detail2_play_btn_bg;
        @Bind(R.id.item_consultation_detail2_rl)
        RelativeLayout item_consultation_detail2_rl;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
