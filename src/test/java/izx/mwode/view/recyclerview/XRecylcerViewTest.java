/*
 * Robolectric test of XRecylcerView's load-more trigger: a 500 px list of 100 px rows is scrolled
 * by hand, and the LoadingListener calls are counted. The fields are the adapter's row count
 * (raised by morePages()), the load counter and the list under test. Each step idles the main
 * looper so posted scroll and layout work has run before the count is checked.
 */
package izx.mwode.view.recyclerview;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class XRecylcerViewTest {

    private int rows = 30;
    private int loads = 0;
    private XRecylcerView list;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            TextView row = new TextView(parent.getContext());
            // With 100 px rows in a 500 px list, five rows fit, so the 30 starting rows need 2500
            // px of scrolling to reach the end.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) { };
        }
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }
        public int getItemCount() {
            return rows;
        }
    };

    /** A person's swipe: down by dy pixels (negative: back up). */
    private void swipe(int dy) {
        list.scrollBy(0, dy);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void swipeToEnd() {
        // Up, then down, by more than the content height: scrollBy stops at the edges, so this
        // always ends with a fresh scroll that reaches the last row.
        swipe(-100000);
        swipe(100000);
    }

    private void morePages(int n) {
        rows += n;
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadMoreStartsOnceAtTheEndPerNewPageAndNeverAfterNoMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new XRecylcerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.setLoadingListener(() -> loads++);
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500));
        shadowOf(Looper.getMainLooper()).idle();

        // 300 px down shows rows 3 to 7 of 30, far from the end.
        swipe(300);
        assertEquals("not at the end yet", 0, loads);
        swipeToEnd();
        assertEquals(1, loads);
        // Reaching the end again before loadMoreComplete() must not start another load.
        swipeToEnd();
        assertEquals("a load is in progress", 1, loads);
        list.loadMoreComplete();
        // After completion the row count is unchanged, and no new load is expected for the same
        // total.
        swipeToEnd();
        assertEquals("the last page added no rows", 1, loads);
        // Ten new rows (40 in all) let the next end start load 2.
        morePages(10);
        swipeToEnd();
        assertEquals(2, loads);

        list.loadMoreComplete();
        // With isnomore set, even ten more rows (50) start nothing; clearing it lets the same end
        // start load 3.
        list.setIsnomore(true);
        morePages(10);
        swipeToEnd();
        assertEquals("no more data", 2, loads);
        list.setIsnomore(false);
        swipeToEnd();
        assertEquals(3, loads);

        list.loadMoreComplete();
        // setPreviousTotal(0) clears the remembered total, so the end of the same 50 rows starts
        // load 4.
        list.setPreviousTotal(0);
        swipeToEnd();
        assertEquals("a refresh resets the mark", 4, loads);
    }
}
