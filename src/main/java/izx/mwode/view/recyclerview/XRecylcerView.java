/*
 * Wraps the caller's adapter in a HeaderAdapter whose positions list the header views first and
 * then the caller's rows, shifted by the header count. View types, holder creation and binding for
 * non-header positions go straight to the wrapped adapter with the shift removed. An observer on
 * the wrapped adapter relays its change notifications, shifted the same way, to the RecyclerView.
 * onScrolled drives paging by comparing the last visible position with the wrapper's last
 * position.
 */
package izx.mwode.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header rows and load-more paging.
 *
 * Headers added with addHeaderView are shown as the first rows, above the rows of the adapter passed
 * to setAdapter (that adapter is wrapped, and its notify calls are forwarded with the header offset).
 *
 * Load-more: a scroll towards the end that brings the last row into view calls
 * LoadingListener.onLoadMore once, provided no load is in progress (isLoadData() is false), the list
 * is not marked as having no more data (setIsnomore(true)), and the adapter now holds more rows than
 * when the previous load started (previousTotal). Starting a load sets isLoadData() to true and
 * previousTotal to the adapter's row count; loadMoreComplete() ends the load. A page that adds no rows
 * therefore stops further loads until setPreviousTotal lowers the mark (the callers reset it to 0 on
 * refresh).
 */
public class XRecylcerView extends RecyclerView {

    /**
     * View types of header rows: header i gets TYPE_HEADER_BASE - i.
     */
    private static final int TYPE_HEADER_BASE = -1000;

    private LoadingListener mLoadingListener;
    /**
     * Headers keep insertion order; a header's index in this list is both its position and the key
     * for its view type.
     */
    private final List<View> mHeaderViews = new ArrayList<>();
    private HeaderAdapter mHeaderAdapter;
    /**
     * True from the moment onLoadMore is called until loadMoreComplete.
     */
    private boolean isLoadData = false;
    /**
     * When true no further load is started.
     */
    private boolean isnomore = false;
    /**
     * Row count of the user's adapter when the last load started. A load starts only when the count
     * is above it.
     */
    private int previousTotal = 0;

    public XRecylcerView(Context context) {
        super(context);
    }

    public XRecylcerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecylcerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface LoadingListener {
        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /**
     * Adds a header row below the headers added before. Works before and after setAdapter; a view
     * that is already a header is not added again.
     */
    public void addHeaderView(View view) {
        if (mHeaderViews.contains(view)) {
            return;
        }
        mHeaderViews.add(view);
        if (mHeaderAdapter != null) {
            // A full change keeps the first position at the top, so a list showing its start shows
            // the new header (an insert would keep the old first row there, the header above it).
            mHeaderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mHeaderAdapter != null) {
            // The old wrapper stops observing its adapter, so changes to an adapter that is no
            // longer shown are not relayed.
            mHeaderAdapter.release();
            mHeaderAdapter = null;
        }
        if (adapter != null) {
            // A null adapter leaves mHeaderAdapter null, which also turns load-more off in
            // onScrolled.
            mHeaderAdapter = new HeaderAdapter(adapter);
        }
        // The RecyclerView holds only the wrapper, so getAdapter returns the HeaderAdapter, not
        // the caller's adapter.
        super.setAdapter(mHeaderAdapter);
    }

    public boolean isLoadData() {
        return isLoadData;
    }

    public void loadMoreComplete() {
        // previousTotal is left as it is, so the next load still needs more rows than there were
        // when this one started.
        isLoadData = false;
    }

    public void setIsnomore(boolean isnomore) {
        this.isnomore = isnomore;
    }

    public void setPreviousTotal(int previousTotal) {
        // With pages of 10 rows, loads at 10 and 20 rows leave the mark at 20. A refresh back to
        // 10 rows stays blocked until this is set below 10.
        this.previousTotal = previousTotal;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only a scroll towards the end can reach the last row.
        if (dx <= 0 && dy <= 0) {
            return;
        }
        if (mLoadingListener == null || mHeaderAdapter == null || isLoadData || isnomore) {
            return;
        }
        // Counts only the caller's rows; headers are left out so the mark matches the caller's own
        // data.
        int total = mHeaderAdapter.mAdapter.getItemCount();
        // With previousTotal at 20, a total of 20 (a page that added nothing) returns here, while
        // a total of 30 goes on.
        if (total <= previousTotal) {
            return;
        }
        // Compared with the wrapper's last position, which includes headers: 2 headers and 30 rows
        // make the last position 31.
        if (lastVisiblePosition() >= mHeaderAdapter.getItemCount() - 1) {
            // The state is set before the listener runs, since the callers call loadMoreComplete
            // from inside onLoadMore.
            isLoadData = true;
            previousTotal = total;
            mLoadingListener.onLoadMore();
        }
    }

    private int lastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        // LinearLayoutManager and its subclasses report the position directly. Other managers fall
        // back to the adapter position of their last attached child.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return NO_POSITION;
        }
        return layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
    }

    /**
     * A header holder wraps the header view itself; binding leaves it untouched.
     */
    private static class HeaderViewHolder extends ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shows the header views first, then the rows of the wrapped adapter.
     */
    private class HeaderAdapter extends Adapter<ViewHolder> {
        private final Adapter mAdapter;

        /**
         * Every relayed position is shifted by the header count as it stands when the notification
         * arrives.
         */
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // RecyclerView only reports single-item moves.
                notifyItemMoved(fromPosition + mHeaderViews.size(), toPosition + mHeaderViews.size());
            }
        };

        HeaderAdapter(Adapter adapter) {
            mAdapter = adapter;
            // The wrapper observes the adapter until release is called from setAdapter.
            mAdapter.registerAdapterDataObserver(mObserver);
        }

        void release() {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }

        private boolean isHeader(int position) {
            return position < mHeaderViews.size();
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + mAdapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeader(position)) {
                // With 2 headers, position 0 gets type -1000 and position 1 gets -1001. Giving
                // each header its own type means a header's holder is never reused at another
                // header's position, which would show the wrong view because headers are not
                // rebound.
                return TYPE_HEADER_BASE - position;
            }
            // The wrapped adapter's own types must stay outside TYPE_HEADER_BASE down to
            // TYPE_HEADER_BASE minus the header count plus one. Otherwise onCreateViewHolder takes
            // them for headers.
            return mAdapter.getItemViewType(position - mHeaderViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reverses the type mapping: type -1001 gives header index 1, and any type outside the
            // header range gives an index out of range, which goes to the wrapped adapter.
            int headerIndex = TYPE_HEADER_BASE - viewType;
            if (headerIndex >= 0 && headerIndex < mHeaderViews.size()) {
                View header = mHeaderViews.get(headerIndex);
                // Headers inflated without a parent have no layout params; they span the list.
                if (header.getLayoutParams() == null) {
                    // The header view itself becomes the holder's item view.
                    header.setLayoutParams(new RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new HeaderViewHolder(header);
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isHeader(position)) {
                // position is shifted back to the wrapped adapter's index. The holder's
                // getAdapterPosition still counts the headers, though, so code in the wrapped
                // adapter that uses it must subtract the header count.
                mAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!isHeader(position)) {
                // Partial rebinds with payloads get the same shift; header positions are skipped
                // here as well.
                mAdapter.onBindViewHolder(holder, position - mHeaderViews.size(), payloads);
            }
        }
    }
}
