/*
 * Gives every RecyclerView item the same inset on all four sides. As a result, two neighbouring
 * items end up 2 * space pixels apart, while items at the outer edges keep space pixels.
 */
package izx.mwode.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves space pixels of room on every side of each item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
