/*
 * Covers the dream masters screen: its two-page banner, the top and bottom card lists from
 * GETUSERCARDHOMEPAGE, and the recommended-talents list, which loads ten masters a page. Ten extra
 * masters are added first so the list has more than one page. The expected counts are read from
 * the server, so the test holds for any seed size.
 */
package izx.mwode.store;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import izx.mwode.Host;
import izx.mwode.ui.activity.VcardActivity;
import izx.mwode.ui.activity.dream.DreamManActivity;
import izx.mwode.ui.activity.dream.RecommendedTalentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MastersTest {

    @Test
    public void mastersShowBannersCardListsAndPagedTalents() {
        for (int i = 0; i < 10; i++) {
            // Adds ten masters with distinct mobiles, ending in 0 through 9.
            StoreKit.newMaster("1380000861" + i);
        }
        Host host = HomeTest.openHome();
        host.tap("trave_package_tvMaster");
        host.until(DreamManActivity.class);
        JsonObject page = Host.post("GETUSERCARDHOMEPAGE", "appKey=mwode").getAsJsonObject("result");
        int top = page.getAsJsonArray("TopUserCardList").size();
        int bottom = page.getAsJsonArray("ButtonUserCardList").size();
        LinearLayout rows = (LinearLayout) host.find("dream_man_rvRecommended");
        // The recommended area is a LinearLayout filled by hand, so its child count must reach the
        // size of ButtonUserCardList.
        host.until(() -> StoreKit.bannerPages(host, "dream_man_rpv") == 2 && rows.getChildCount() == bottom);
        assertTrue(host.shows("十年徒步经验的领队"));
        assertEquals(top, StoreKit.rows(host, "dream_man_rvTop10"));
        // 推荐达人 lists every master, ten a page.
        int all = Host.post("GETUSERCARDLIST", "appKey=mwode&pageIndex=0&pageSize=1000").getAsJsonArray("result").size();
        host.tap("dream_man_tvRecommended");
        host.until(RecommendedTalentActivity.class);
        host.until(() -> StoreKit.rows(host, "overall_XRecylcerView") == 10);
        StoreKit.scrollToEnd(host, "overall_XRecylcerView");
        // Scrolling to the end loads the second page. With 25 masters, rows go from 10 to 20. With
        // 14, they stop at 14.
        host.until(() -> StoreKit.rows(host, "overall_XRecylcerView") == Math.min(all, 20));
        ((RecyclerView) host.find("overall_XRecylcerView")).scrollToPosition(0);
        host.settle();
        host.tap("海岛日记");
        assertEquals("u2", host.until(VcardActivity.class).getIntent().getStringExtra("CreatorId"));
    }
}
