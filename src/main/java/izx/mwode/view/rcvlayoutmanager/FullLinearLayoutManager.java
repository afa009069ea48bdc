/*
 * Replaces RecyclerView's measuring with one pass over every adapter position. For each position
 * it takes a view from the Recycler and measures it with its margins and item-decoration insets.
 * The sizes are summed along the orientation and the largest is taken across it, and each view is
 * then recycled. The totals, plus the RecyclerView's padding, are resolved against the parent's
 * specs.
 */
package izx.mwode.view.rcvlayoutmanager;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * LinearLayoutManager that measures every item, so the RecyclerView is as long as all its rows
 * together (for a RecyclerView inside a ScrollView). Vertical: the heights are summed and the width
 * is the widest row; horizontal: the widths are summed and the height is the tallest row.
 */
public class FullLinearLayoutManager extends LinearLayoutManager {

    /**
     * Reused for each child's decoration insets, so the loop allocates no Rect.
     */
    private final Rect decorInsets = new Rect();

    public FullLinearLayoutManager(Context context) {
        super(context);
        // The size comes from onMeasure below, not from RecyclerView's own measuring pass.
        setAutoMeasureEnabled(false);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        boolean vertical = getOrientation() == VERTICAL;
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        // An UNSPECIFIED spec of size 0 lets a row be as long as it needs along the scrolling
        // direction.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int width = 0;
        int height = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            calculateItemDecorationsForChild(view, decorInsets);
            int extraH = lp.leftMargin + lp.rightMargin + decorInsets.left + decorInsets.right;
            int extraV = lp.topMargin + lp.bottomMargin + decorInsets.top + decorInsets.bottom;
            // Along the scrolling direction a row takes the room it wants; across it the list's
            // own size applies.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(vertical ? widthSpec : unspecified,
                    paddingH + extraH, lp.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(vertical ? unspecified : heightSpec,
                    paddingV + extraV, lp.height);
            view.measure(childWidthSpec, childHeightSpec);
            // Margins and insets are added back after measuring: a 100px-tall row with 8px top and
            // bottom margins and no decoration adds 116 to the height.
            int childWidth = view.getMeasuredWidth() + extraH;
            int childHeight = view.getMeasuredHeight() + extraV;
            if (vertical) {
                width = Math.max(width, childWidth);
                height += childHeight;
            } else {
                width += childWidth;
                height = Math.max(height, childHeight);
            }
            // Returns the view to the Recycler so the following layout pass can reuse it.
            recycler.recycleView(view);
        }
        // resolveSize uses the sum under AT_MOST unless the spec is smaller, uses the spec's size
        // under EXACTLY, and uses the sum under UNSPECIFIED. Rows summing to 900 with an AT_MOST
        // 600 spec give 600; with UNSPECIFIED they give 900.
        setMeasuredDimension(View.resolveSize(width + paddingH, widthSpec),
                View.resolveSize(height + paddingV, heightSpec));
    }
}
