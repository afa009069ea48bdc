/*
 * Holds one TextView per item, with offset blank rows added at each end, in a vertical
 * LinearLayout inside the ScrollView; every row is itemHeight tall. Because of that padding,
 * scrollY divided by itemHeight is directly the index of the item in the middle row. Each scroll
 * change recolours the rows and reposts a delayed settle, while a touch holds settling off until
 * the finger lifts. settle then reports the item and smooth-scrolls to its exact row. That snap
 * scroll produces more scroll changes, which end in a settle with nothing left to do. setOffset
 * must come before setItems, because the blank rows are built with the offset in effect at that
 * time.
 */
package izx.mwode.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of strings built on ScrollView. It shows offset * 2 + 1 rows; the middle row is
 * the selected one. When a scroll (drag, fling or scrollTo) comes to rest the wheel snaps to the
 * nearest item, and if that item differs from the last one reported it calls
 * OnWheelViewListener.onSelected(index into the items, item). Nothing is reported before the first
 * scroll.
 */
public class WheelView extends ScrollView {

    /**
     * A scroll position unchanged for this long counts as at rest.
     */
    private static final int SETTLE_DELAY = 50;

    /**
     * This is a class rather than an interface, so callers override only onSelected; the default
     * does nothing.
     */
    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }

    private LinearLayout views;
    private List<String> items = new ArrayList<>();
    /**
     * Number of blank rows above the first and below the last item.
     */
    private int offset = 1;
    /**
     * Row height in pixels, set once in init; the rows, the measured height and all index
     * arithmetic share it.
     */
    private int itemHeight;
    /**
     * Index of the last item reported to the listener, -1 before the first report.
     */
    private int selectedIndex = -1;
    /**
     * Set between ACTION_DOWN and ACTION_UP or CANCEL. While it is set, scroll changes post no
     * settle and settle returns at once.
     */
    private boolean touching = false;
    private OnWheelViewListener onWheelViewListener;

    /**
     * Removed before every repost, so only the last post survives and it runs once the position
     * has stopped changing.
     */
    private final Runnable settleTask = new Runnable() {
        @Override
        public void run() {
            settle();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        // 40dp at density 3 gives an itemHeight of 120 pixels, with any fraction truncated.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        views = new LinearLayout(getContext());
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        // The list is copied, so later changes to the caller's list do not reach the wheel.
        items = new ArrayList<>(list);
        // Resetting the index makes the first settle after new items report even when its index
        // equals the old one.
        selectedIndex = -1;
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            views.addView(createView(""));
        }
        for (String item : items) {
            views.addView(createView(item));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(createView(""));
        }
        // Scrolling back to the top puts the first item in the middle row. refreshItemColors(0)
        // highlights it directly, because scrollTo to a position the view is already at fires no
        // scroll change.
        scrollTo(0, 0);
        refreshItemColors(0);
        requestLayout();
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        // Each row has a fixed height of itemHeight, so one row is exactly one index step of
        // scroll.
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#BBBBBB"));
        return tv;
    }

    /**
     * With offset 1 and itemHeight 120, the wheel is measured 360 pixels tall, which shows three
     * rows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Exactly offset rows above and below the middle row are visible.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sees every touch before ScrollView handles it, and always passes the event on unchanged.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // A new touch cancels any pending settle, so the wheel does not snap under the
                // finger.
                removeCallbacks(settleTask);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                removeCallbacks(settleTask);
                // Lifting the finger queues a settle. If a fling follows, its scroll changes keep
                // removing and reposting that settle until the fling stops.
                postDelayed(settleTask, SETTLE_DELAY);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Recolours on every scroll change, so the highlight follows the nearest item during drags
        // and flings.
        refreshItemColors(nearestIndex());
        removeCallbacks(settleTask);
        if (!touching) {
            postDelayed(settleTask, SETTLE_DELAY);
        }
    }

    /**
     * Index of the item nearest to the middle row for the current scroll position.
     */
    private int nearestIndex() {
        if (items.isEmpty()) {
            return -1;
        }
        // Rounding picks the nearer row: with itemHeight 120, scrollY 170 gives 1.42, which rounds
        // to 1, and scrollY 185 gives 1.54, which rounds to 2. The clamp keeps the result inside
        // the item range.
        int index = Math.round((float) getScrollY() / itemHeight);
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    /**
     * Reports the item in the middle row if it changed, and aligns it to the middle.
     */
    private void settle() {
        // Guards against a settle that was already queued when a new touch began; the later lift
        // queues a fresh one.
        if (touching) {
            return;
        }
        int index = nearestIndex();
        if (index < 0) {
            return;
        }
        if (index != selectedIndex) {
            selectedIndex = index;
            if (onWheelViewListener != null) {
                onWheelViewListener.onSelected(index, items.get(index));
            }
        }
        // This snap scroll fires onScrollChanged, which queues another settle. That settle finds
        // the same index already reported and the row aligned, so it stops there.
        if (getScrollY() != index * itemHeight) {
            smoothScrollTo(0, index * itemHeight);
        }
    }

    private void refreshItemColors(int index) {
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView tv = (TextView) views.getChildAt(i);
            // Child i shows item i - offset. With offset 1, the item at index 2 is child 3 and
            // gets the highlight colour; every other child, blank rows included, is grey.
            tv.setTextColor(Color.parseColor(i == index + offset ? "#0288CE" : "#BBBBBB"));
        }
    }
}
