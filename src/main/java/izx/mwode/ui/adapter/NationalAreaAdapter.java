/*
 * RecyclerView adapter that shows one TextView row per place name and passes a long-pressed name
 * to an optional listener. Rows are bound by position from the list, which is kept by reference,
 * so after the caller changes it the adapter must be notified.
 */
package izx.mwode.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import izx.mwode.R;

import java.util.List;

/**
 * 去过的地方列表：每行一个地名（"城市,省/州,国家"），长按把该地名交给监听器。
 * The server returns only the names, so the name itself is what identifies a row.
 */
public class NationalAreaAdapter extends RecyclerView.Adapter<NationalAreaAdapter.ViewHolder> {

    private Activity mActivity;
    private List<String> list;
    private OnRecyclerViewItemOnLongClickListener mOnItemOnLongClickListener = null;

    public NationalAreaAdapter(Activity mActivity, List<String> list) {
        this.mActivity = mActivity;
        this.list = list;
    }

    public void setOnItemOnLongClickListener(OnRecyclerViewItemOnLongClickListener mOnItemOnLongClickListener) {
        this.mOnItemOnLongClickListener = mOnItemOnLongClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_national_area, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String place = list.get(position);
        holder.item_national_area_name.setText(place);
        // A new listener is attached on every bind and captures this row's name, so a recycled
        // view always reports the name it currently shows.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mOnItemOnLongClickListener != null) {
                    mOnItemOnLongClickListener.onItemOnLongClick(place);
                }
                // Returns true even when no listener is set, so the long press is always consumed
                // and no click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_national_area_name;    //地名

        public ViewHolder(View contentView) {
            super(contentView);
            item_national_area_name = (TextView) contentView.findViewById(R.id.item_national_area_name);
        }
    }

    /**
     * Receives the long-pressed place name.
     */
    public interface OnRecyclerViewItemOnLongClickListener {
        /**
         * Receives the place name itself, such as "城市,省/州,国家", not a separate id, so two rows with
         * the same name give the same value.
         */
        void onItemOnLongClick(String id);
    }
}
