/*
 * Covers the packages screen opened from the 体验店 tab: its category grid, the goods list, filtered
 * lists for a category or destination, and paging. StoreKit.record starts logging requests, so the
 * paging check can read the parameters of the GETMALLGOODSLIST calls. The two back presses return
 * to the packages screen before scrolling, so the scroll pages that screen's list.
 */
package izx.mwode.store;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import izx.mwode.Host;
import izx.mwode.ui.activity.GoodsListActivity;
import izx.mwode.ui.activity.GoodsListDetailActivity;
import izx.mwode.ui.activity.dream.NewDreamPackageActivity;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PackagesTest {

    @Test
    public void packagesGridDestinationsAndPaging() {
        Host host = HomeTest.openHome();
        // Recording starts after the home tab has loaded, so only requests from the packages
        // screen on are logged.
        StoreKit.record();
        host.tap("trave_package_tvDream");
        host.until(NewDreamPackageActivity.class);
        host.until(() -> host.shows("海岛度假") && host.shows("巴黎浪漫七日游"));
        assertEquals(5, ((RecyclerView) host.find("new_dream_package_rv")).getAdapter().getItemCount());
        // The list reports 1 + 5 rows here, and the same count after paging shows the next page
        // added nothing.
        assertEquals(1 + 5, StoreKit.rows(host, "overall_XRecylcerView"));
        // A grid cell lists its category; a row opens the package.
        host.tap("海岛度假");
        host.until(GoodsListActivity.class);
        host.until(() -> host.shows("巴厘岛海景五日游"));
        assertEquals("海岛度假", host.text("tv_toolbar"));
        assertEquals(1, StoreKit.rows(host, "overall_XRecylcerView"));
        host.tap("巴厘岛海景五日游");
        assertEquals("g2", host.until(GoodsListDetailActivity.class).getIntent().getStringExtra("goods_id"));
        host.until(() -> "巴厘岛海景五日游".equals(host.text("goods_list_detail_title")));
        host.back();
        host.back();
        // Scrolling to the end asks for the next page (the server has no more).
        StoreKit.scrollToEnd(host, "overall_XRecylcerView");
        // The third recorded GETMALLGOODSLIST (index 2) is the one the scroll triggered.
        host.until(() -> StoreKit.sent("GETMALLGOODSLIST").size() == 3);
        Map<String, String> next = StoreKit.sent("GETMALLGOODSLIST").get(2);
        assertEquals("1", next.get("pageIndex"));
        // The unfiltered list pages with pageIndex "1" and an empty category.
        assertEquals("", next.get("category"));
        assertEquals(1 + 5, StoreKit.rows(host, "overall_XRecylcerView"));
        host.back();
        // A destination lists the packages at that place.
        host.tap("Paris");
        host.until(GoodsListActivity.class);
        host.until(() -> host.shows("巴黎浪漫七日游"));
        // The destination's list holds only the one package at that place.
        assertEquals(1, StoreKit.rows(host, "overall_XRecylcerView"));
    }
}
