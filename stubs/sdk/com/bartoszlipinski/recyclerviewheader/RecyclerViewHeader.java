// Stand-in for RecyclerViewHeader: a layout shown above a RecyclerView's first row that scrolls
// with the list. It stays where it is in its parent (laid over the list, at its top); the list's
// first row is pushed down by the header's height and the header follows that row.
package com.bartoszlipinski.recyclerviewheader;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class RecyclerViewHeader extends RelativeLayout {

    private RecyclerView recyclerView;

    private final RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, isInFirstRow(parent, parent.getChildAdapterPosition(view)) ? getHeight() : 0, 0, 0);
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            follow();
        }
    };

    private final OnLayoutChangeListener listLayoutListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            follow();
        }
    };

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A new header height changes the first row's offset.
                if (recyclerView != null && bottom - top != oldBottom - oldTop) {
                    recyclerView.invalidateItemDecorations();
                }
            }
        });
    }

    /**
     * Attaches the header to the list. headerAlreadyAligned says the header already sits over the
     * list's top in the layout (the app passes true); the header is kept in its parent either way.
     * Attaching again to the same list only refreshes the first row's offset.
     */
    public void attachTo(RecyclerView recycler, boolean headerAlreadyAligned) {
        if (recyclerView == recycler) {
            recycler.invalidateItemDecorations();
            return;
        }
        if (recyclerView != null) {
            recyclerView.removeItemDecoration(decoration);
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.removeOnLayoutChangeListener(listLayoutListener);
        }
        recyclerView = recycler;
        recycler.addItemDecoration(decoration);
        recycler.addOnScrollListener(scrollListener);
        recycler.addOnLayoutChangeListener(listLayoutListener);
    }

    /** Moves the header with the first row: above it while shown, out of sight once it is scrolled away. */
    private void follow() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View first = layoutManager.findViewByPosition(0);
        if (first != null) {
            setTranslationY(layoutManager.getDecoratedTop(first) - recyclerView.getPaddingTop());
        } else if (layoutManager.getItemCount() == 0) {
            // An empty list has no first row to follow: the header stays at the top.
            setTranslationY(0);
        } else {
            setTranslationY(-getHeight());
        }
    }

    private static boolean isInFirstRow(RecyclerView parent, int position) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            return grid.getSpanSizeLookup().getSpanGroupIndex(position, grid.getSpanCount()) == 0;
        }
        return position == 0;
    }
}
