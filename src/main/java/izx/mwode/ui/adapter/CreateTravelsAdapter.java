/*
 * Lists the rich text blocks being composed as RecyclerView rows, showing a thumbnail, title and
 * description. Delete and update taps go back to the owner through a callback interface. The block
 * list is the caller's own list, held by reference, so the caller edits it and refreshes the
 * adapter.
 */
package izx.mwode.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import izx.mwode.R;
import izx.mwode.bean.FindKnow;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.List;

/**
 * @description :创建发现Adapter
 */

public class CreateTravelsAdapter extends RecyclerView.Adapter<CreateTravelsAdapter.GoodsDetailViewHolder> {
    private List<FindKnow.RichTextBlockArrResult> list;
    private Activity mActivity;
    /**
     * Set through setCreateTravelsInterface before rows can be tapped, since the click handlers
     * call it directly.
     */
    private CreateTravelsInterface createTravelsInterface;

    public void setCreateTravelsInterface(CreateTravelsInterface createTravelsInterface) {
        this.createTravelsInterface = createTravelsInterface;
    }

    public CreateTravelsAdapter(List<FindKnow.RichTextBlockArrResult> list, Activity mActivity) {
        this.list = list;
        this.mActivity = mActivity;
    }

    @Override
    public GoodsDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_trvaels, parent, false);
        GoodsDetailViewHolder vh = new GoodsDetailViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(GoodsDetailViewHolder holder, final int position) {
        final FindKnow.RichTextBlockArrResult createImageModule = list.get(position);
        // Link blocks get a fixed icon. Any other block first clears the image so a recycled row
        // loses its old picture, then loads the preview of its first image if that URL is
        // non-empty.
        if ("link".equals(createImageModule.getType())) {
            holder.item_create_trvaels_image.setImageResource(R.mipmap.blue_0002);
        } else {
            holder.item_create_trvaels_image.setImageDrawable(null);
            if (createImageModule.getImageArray() != null && createImageModule.getImageArray().size() > 0) {
                if (!TextUtils.isEmpty(createImageModule.getImageArray().get(0).getPreviewImageUrl())) {
                    GlideImage.setImage(mActivity, createImageModule.getImageArray().get(0).getPreviewImageUrl(), holder.item_create_trvaels_image);
                }
            }
        }

        // Title and description are only written when non-empty, so an empty value leaves what the
        // recycled row showed before.
        if (!TextUtils.isEmpty(createImageModule.getTitle())) {
            holder.item_create_trvaels_title.setText(createImageModule.getTitle());
        }

        if (!TextUtils.isEmpty(createImageModule.getDescription())) {
            holder.item_create_trvaels_content.setText(createImageModule.getDescription());
        }

        // position is fixed at bind time, so after removing a block the owner must refresh the
        // adapter for later taps to report current indices. For example, deleting row 0 without a
        // refresh leaves the old row 2 reporting 2, though it is now at 1.
        holder.item_create_trvaels_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createTravelsInterface.delete(position);
            }
        });
        holder.item_create_trvaels_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Update passes the block itself as well as its index, so the owner can edit it
                // without looking it up.
                createTravelsInterface.update(createImageModule, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class GoodsDetailViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_create_trvaels_delete)
        ImageView item_create_trvaels_delete;
        @Bind(R.id.item_create_trvaels_update)
        ImageView item_create_trvaels_update;
        @Bind(R.id.item_create_trvaels_image)
        ImageView item_create_trvaels_image;
        @Bind(R.id.item_create_trvaels_title)
        TextView item_create_trvaels_title;
        @Bind(R.id.item_create_trvaels_content)
        TextView item_create_trvaels_content;

        public GoodsDetailViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

    /**
     * Callback the owner implements to handle the two row buttons.
     */
    public interface CreateTravelsInterface {
        void delete(int position);

        void update(FindKnow.RichTextBlockArrResult createImageModule, int position);

    }


}
