/*
 * Makes a ListView report the full height of all its rows instead of a scrolling window. It does
 * this by replacing only the height spec it passes to ListView's own measuring; the width spec is
 * left as given.
 */
package izx.mwode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that is as tall as all its rows, so it can sit inside a ScrollView.
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size makes ListView measure every row and sum their heights.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 fits in the 30 bits a MeasureSpec keeps for the size, because the
        // top two bits hold the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
