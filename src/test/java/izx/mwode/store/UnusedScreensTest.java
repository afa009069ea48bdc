package izx.mwode.store;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import izx.mwode.Host;
import izx.mwode.TestRecylcerViewActivity;
import izx.mwode.bean.FindInit;
import izx.mwode.core.App;
import izx.mwode.ui.fragment.ExperienceStoreFragment;
import izx.mwode.utils.ScreenUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnusedScreensTest {

    /** Hosts ExperienceStoreFragment in a plain activity, with the app's tabs holding a 体验店 tab of this type. */
    private static Host store(String tabType) {
        ActivityInfo plain = new ActivityInfo();
        plain.name = FragmentActivity.class.getName();
        plain.packageName = App.getContext().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(plain);
        Host host = Host.start(new Intent(App.getContext(), FragmentActivity.class));
        ArrayList<FindInit.TabArrObj> tabs = new ArrayList<>();
        for (String type : new String[]{"tui_jian_zhi_shi", tabType, "wo_de"}) {
            FindInit.TabArrObj tab = new FindInit.TabArrObj();
            tab.setType(type);
            tabs.add(tab);
        }
        Bundle args = new Bundle();
        args.putSerializable("tabArrObjs", tabs);
        ExperienceStoreFragment fragment = new ExperienceStoreFragment();
        fragment.setArguments(args);
        ((FragmentActivity) host.top()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        host.settle();
        return host;
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void experienceStoreListsCategoriesOrShowsBannersByItsTab() {
        ReflectionHelpers.setStaticField(ScreenUtil.class, "mInstance", null); // it keeps an earlier test's mdpi app
        StoreKit.record();
        Host list = store("ti_yan_dian_list");
        list.until(() -> StoreKit.rows(list, "fragment_experiencestore_auto_recyclerview") == 3);
        assertEquals("阳光、沙滩与私人泳池", list.text("ifcl_content"));
        assertFalse(list.shows("fragment_experiencestore_rool_view_pager"));
        StoreKit.scrollToEnd(list, "fragment_experiencestore_auto_recyclerview");
        list.until(() -> StoreKit.sent("FINDCATEGORYLIST").size() == 2);
        assertEquals("1", StoreKit.sent("FINDCATEGORYLIST").get(1).get("PageIndex"));
        assertEquals(3, StoreKit.rows(list, "fragment_experiencestore_auto_recyclerview"));

        Host grid = store("ti_yan_dian_Sudoku");
        grid.until(() -> StoreKit.bannerPages(grid, "fragment_experiencestore_rool_view_pager") == 3);
        grid.until(() -> StoreKit.sent("GETCLASSTYPE").size() == 1);
        assertFalse(grid.shows("fragment_experiencestore_auto_recyclerview"));
        grid.until(() -> StoreKit.rows(grid, "fragment_experiencestore_recyclerview") == 5);
        assertEquals("海岛度假", grid.text("item_grid_text"));
        assertEquals(195, grid.find("fragment_experiencestore_header").getLayoutParams().height); // 130dp at hdpi

        Host.stopServer(); // a pull whose category request fails still ends
        grid.scroll("fragment_experiencestore_recyclerview", -600);
        grid.untilNetworkIdle();
        assertFalse(((SwipeRefreshLayout) grid.find("fragment_experiencestore_swiperefreshlayout")).isRefreshing());
    }

    @Test
    public void testRecyclerViewPagesTheMall() {
        StoreKit.record();
        Host host = Host.start(new Intent(App.getContext(), TestRecylcerViewActivity.class));
        host.until(() -> StoreKit.rows(host, "overall_XRecylcerView") == 5);
        assertEquals("巴黎浪漫七日游", host.text("ll_shop_title"));
        StoreKit.scrollToEnd(host, "overall_XRecylcerView");
        host.until(() -> StoreKit.sent("GETMALLGOODSLIST").size() == 2);
        assertEquals("1", StoreKit.sent("GETMALLGOODSLIST").get(1).get("pageIndex"));
        assertEquals(5, StoreKit.rows(host, "overall_XRecylcerView"));
    }
}
