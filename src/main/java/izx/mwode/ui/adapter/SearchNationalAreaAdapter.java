/*
 * Lists place records as a multi-select RecyclerView, each row showing a comma-joined Chinese
 * city, state and country with a checkbox. Checked states live in a map keyed by adapter position,
 * which onBindViewHolder fills as rows are bound and which the checkbox and row taps update. A row
 * tap goes through setSelectItem, which flips the stored state, reports the position and text to
 * the listener, and rebinds that row.
 */
package izx.mwode.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import izx.mwode.R;
import izx.mwode.db.CountryBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchNationalAreaAdapter extends RecyclerView.Adapter<SearchNationalAreaAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.search_national_area_ll)
        LinearLayout search_national_area_ll;                //布局
        @Bind(R.id.search_national_area_tv)
        TextView search_national_area_tv;                    //国家
        @Bind(R.id.search_national_area_cb)
        CheckBox search_national_area_cb;                    //点击状态（选中没有选中）

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

    private Activity mActivity;
    private List<CountryBean> list;
    /**
     * Maps position to checked state. A position has no entry until it is first bound; after that
     * it holds false or the last value set.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Stores the listener that setSelectItem notifies on each row tap. setSelectItem calls it
     * without a null check.
     */
    public void setOnItemOnLongClickListener(OnRecyclerViewItemClickListener mOnItemOnLongClickListener) {
        this.mOnItemClickListener = mOnItemOnLongClickListener;
    }

    public SearchNationalAreaAdapter(Activity mActivity, List<CountryBean> list) {
        this.mActivity = mActivity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_national_area, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    //设置选中多个
    public void setSelectItem(int position, String country) {
        // Relies on the entry created in onBindViewHolder. For example, a bound row at position 3
        // holding false becomes true, then the listener runs and notifyItemChanged(3) rebinds its
        // checkbox.
        if (map.get(position)) {
            map.put(position, false);
        } else {
            map.put(position, true);
        }
        mOnItemClickListener.onItemClick(position, country);
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CountryBean countryBean = list.get(position);
        // Empty parts are dropped along with their comma. For example, city "A", an empty state
        // and country "C" give "A,C".
        final String country = (TextUtils.isEmpty(countryBean.getCity_zh()) ? "" : countryBean.getCity_zh()) + (TextUtils.isEmpty(countryBean.getState_zh()) ? "" : "," + countryBean.getState_zh()) + (TextUtils.isEmpty(countryBean.getCountry_zh()) ? "" : "," + countryBean.getCountry_zh());
        holder.search_national_area_tv.setText(country);

        // The listener is replaced before setChecked so that, on a reused holder, the programmatic
        // check updates this position's entry rather than the one the holder showed before.
        holder.search_national_area_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                map.put(position, b);
            }
        });
        if (map.get(position) == null) {
            map.put(position, false);
        }
        holder.search_national_area_cb.setChecked(map.get(position));

        holder.search_national_area_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelectItem(position, country);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position, String country);
    }
}
