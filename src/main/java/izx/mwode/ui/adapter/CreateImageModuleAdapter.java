/*
 * Feeds a list-style widget with one row per image. Each row is sized to the image's width and
 * height and filled with its preview, plus delete and update buttons that report the row position
 * to a callback set by the owner. Rows are recycled through a holder stored as the view's tag.
 */
package izx.mwode.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import izx.mwode.R;
import izx.mwode.bean.FindKnow;
import izx.mwode.utils.ImageUtils;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.List;

/**
 * @description :创建图片模块
 */

public class CreateImageModuleAdapter extends BaseAdapter {

    /**
     * Kept by reference, not copied, so changes the caller makes show up once the adapter is told
     * to refresh.
     */
    private List<FindKnow.ImageArrayResult> list;
    private Activity mActivity;
    private CreateImageInterface createImageInterface;

    /**
     * Must be called before any row's button is tapped, since the click handlers call this
     * callback directly.
     */
    public void setCreateTravelsInterface(CreateImageInterface createImageInterface) {
        this.createImageInterface = createImageInterface;
    }


    public CreateImageModuleAdapter(List<FindKnow.ImageArrayResult> list, Activity mActivity) {
        this.list = list;
        this.mActivity = mActivity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the position itself, so ids are not stable when rows are removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled view already carries its holder as the tag. A new view is inflated without a
        // parent and gets a holder attached.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_create_image_module, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        FindKnow.ImageArrayResult imagerArr = list.get(position);
        // Sizes the image view from the item's width and height before the preview loads.
        ImageUtils.AspectRatio(holder.item_create_image_module_image, imagerArr.getImageWidth(), imagerArr.getImageHeight());

        if (!TextUtils.isEmpty(imagerArr.getPreviewImageUrl())) {
            GlideImage.setImage(mActivity, imagerArr.getPreviewImageUrl(), holder.item_create_image_module_image);
        }

        // Listeners are replaced on every bind so a recycled row reports its current position.
        holder.item_create_image_module_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createImageInterface.delete(position);
            }
        });

        holder.item_create_image_module_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createImageInterface.update(position);
            }
        });


        return view;
    }

    static class ViewHolder {
        @Bind(R.id.item_create_image_module_update)
        ImageView item_create_image_module_update;
        @Bind(R.id.item_create_image_module_delete)
        ImageView item_create_image_module_delete;
        @Bind(R.id.item_create_image_module_ll)
        LinearLayout item_create_image_module_ll;
        @Bind(R.id.item_create_image_module_image)
        ImageView item_create_image_module_image;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface CreateImageInterface {
        void delete(int position);

        void update(int position);

    }

}
