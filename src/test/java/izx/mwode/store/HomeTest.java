/*
 * Covers the 体验店 tab of the main screen. The tests check that its banners and rows match the
 * server's home page data and that a pull refresh picks up a new master. They also check the
 * morning strip, which shows at one hour but not at another, and that each banner type routes to
 * its screen by link. openHome is shared with the other store tests. open taps a banner page,
 * reads the extras of the screen it opened, and goes back, so several banners can be checked in a
 * row.
 */
package izx.mwode.store;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

import izx.mwode.Host;
import izx.mwode.ui.activity.ConsultationActivity;
import izx.mwode.ui.activity.ConsultationDetailActivity;
import izx.mwode.ui.activity.GoodsListActivity;
import izx.mwode.ui.activity.GoodsListDetailActivity;
import izx.mwode.ui.activity.JxzsDetailActivity;
import izx.mwode.ui.activity.MainActivity;
import izx.mwode.ui.activity.NoVcardActivity;
import izx.mwode.ui.activity.VcardActivity;
import izx.mwode.ui.activity.dream.DreamManActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Captured when the test instance is created, so restoreZone can put back whatever default
     * zone a test changed.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** From the launcher to the 体验店 tab, once its rows have come from the server. */
    static Host openHome() {
        Host host = Host.launch();
        // Gives the launch screen time before waiting for the main screen.
        host.waitFor(2000);
        host.until(MainActivity.class);
        host.until(() -> host.shows("体验店"));
        host.tap("体验店");
        // The last row to fill is the masters row, so its name view showing means the tab's rows
        // have arrived.
        host.until(() -> host.shows("dream_master_tvName"));
        return host;
    }

    @Test
    public void homeShowsBannersRowsAndTheMorningStrip() {
        // At hour 20 the morning strip is not shown. At hour 8 it is.
        StoreKit.atHour(20);
        Host host = openHome();
        assertFalse(host.shows("trave_package_llSun"));
        JsonObject home = Host.post("GETHOMEPAGE", "appKey=mwode").getAsJsonObject("result");
        assertEquals(3, StoreKit.bannerPages(host, "trave_package_rpv"));
        assertEquals("巴黎浪漫七日游", host.text("dream_package_tvTitle"));
        assertEquals("城市漫游", host.text("dream_package_tvType"));
        // The row counts must match the sizes of the lists in the server's home page.
        assertEquals(home.getAsJsonArray("PostInfo_List").size(), StoreKit.rows(host, "trave_package_rvDream"));
        assertEquals("Paris", host.text("dream_destination_tvLocation"));
        assertEquals(home.getAsJsonArray("Tags_List").size(), StoreKit.rows(host, "trave_package_rvDreamDestination"));
        assertEquals("山野行者", host.text("dream_master_tvName"));
        int masters = home.getAsJsonArray("User_List").size();
        assertEquals(masters, StoreKit.rows(host, "trave_package_rvMaster"));
        // A new e-card owner shows in the masters row after a pull.
        StoreKit.newMaster("13800008101");
        StoreKit.pull(host, "trave_package_swipeRefreshLayout");
        // The refresh requests the masters again, so one more row appears: masters + 1.
        host.until(() -> StoreKit.rows(host, "trave_package_rvMaster") == masters + 1);

        StoreKit.atHour(8);
        // A fresh launch is needed so the tab reads the new hour when it loads.
        Host morning = openHome();
        assertTrue(morning.shows("trave_package_llSun"));
        morning.tap("trave_package_ivClose");
        // Closing the strip hides it at once.
        assertFalse(morning.shows("trave_package_llSun"));
    }

    /** Taps banner page {@code page} and returns the extras of the screen it opened, then goes back. */
    private static Bundle open(Host host, String pager, int page, Class<? extends Activity> screen) {
        StoreKit.tapBanner(host, pager, page);
        Bundle extras = host.until(screen).getIntent().getExtras();
        // Waits for any dialog to be gone, so back closes the opened screen and not a loading
        // dialog.
        host.until(() -> host.dialog() == null);
        host.back();
        return extras;
    }

    @Test
    public void bannerTapsRouteByTheirLink() {
        Host.login("13800008102");
        Host host = Host.launch();
        host.waitFor(2000);
        host.until(MainActivity.class);
        host.until(() -> StoreKit.bannerPages(host, "rool_view_pager") == 3);
        // 推荐 tab (module 1): a web page (type 1) and a project (2, "5;pr1").
        assertEquals(Host.server.root() + "/files/guide.html", open(host, "rool_view_pager", 2, JxzsDetailActivity.class).getString("detailUrl"));
        assertEquals("pr1", open(host, "rool_view_pager", 1, ConsultationActivity.class).getString("projectId"));
        // 体验店 tab (module 2): goods "2;g1", category "1;island", members' article "6;p3".
        host.tap("体验店");
        host.until(() -> StoreKit.bannerPages(host, "trave_package_rpv") == 3);
        assertEquals("g1", open(host, "trave_package_rpv", 0, GoodsListDetailActivity.class).getString("goods_id"));
        // A category banner opens a filtered goods list, not a detail screen, so it is checked by
        // its rows instead of open.
        StoreKit.tapBanner(host, "trave_package_rpv", 1);
        host.until(GoodsListActivity.class);
        host.until(() -> host.shows("巴厘岛海景五日游"));
        assertEquals(1, StoreKit.rows(host, "overall_XRecylcerView"));
        host.back();
        // The members' article opens NoVcardActivity for a non-member, with the vip id.
        assertEquals("vip1", open(host, "trave_package_rpv", 2, NoVcardActivity.class).getString("vipId"));
        Host.makeMember();
        // The same banner opens the article itself once the user is a member.
        assertEquals("p3", open(host, "trave_package_rpv", 2, ConsultationDetailActivity.class).getString("id"));
        // 梦幻达人秀 (module 5): a card owner "7;u1".
        host.tap("trave_package_tvMaster");
        host.until(DreamManActivity.class);
        host.until(() -> StoreKit.bannerPages(host, "dream_man_rpv") == 2);
        // A card-owner banner opens that owner's card with CreatorId.
        assertEquals("u1", open(host, "dream_man_rpv", 0, VcardActivity.class).getString("CreatorId"));
    }
}
