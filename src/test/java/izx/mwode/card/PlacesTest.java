/*
 * Checks the member's list of visited places. It adds a place through the search screen, saves it
 * and sees it listed, then uses a long press to bring up the delete dialog. It ends with direct
 * CountryDao lookups against the shipped place database, all inside one test.
 */
package izx.mwode.card;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import izx.mwode.Host;
import izx.mwode.db.CountryDao;
import izx.mwode.ui.activity.NationalAreaActivity;
import izx.mwode.ui.activity.SearchNationalAreaActivity;
import izx.mwode.utils.Constants;
import izx.mwode.view.dialog.DialogDelete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The places a member has been to. The shipped place database is copied once per
 * class load into the first test's data folder (deleted after that test), so every search is in this one test.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {

    private static int rows(Host host) {
        return ((RecyclerView) host.find("search_national_area_rv")).getAdapter().getItemCount();
    }

    private static void search(Host host, String text) {
        host.type("search_national_area_etSearch", text);
        // Typing alone does not search; the enter action on the field starts the search.
        host.enter("search_national_area_etSearch");
    }

    @Test
    public void searchedPlacesAreSavedAndListed() {
        Host.login("13800001107");
        Host.makeMember();
        Host host = Host.start(new Intent(RuntimeEnvironment.getApplication(), NationalAreaActivity.class));
        host.tap("添加");
        host.until(SearchNationalAreaActivity.class);
        search(host, "hangzhou");
        // Searching the pinyin "hangzhou" must return exactly one row, which is then tapped by its
        // Chinese text.
        assertEquals(1, rows(host));
        host.tap("杭州,浙江,中国");
        host.tap("title_save");
        host.until(() -> "保存成功".equals(host.toast()));
        host.back();
        host.until(NationalAreaActivity.class);
        assertEquals("杭州,浙江,中国", host.text("item_national_area_name"));

        // A long press on the first row (index 0) must open DialogDelete.
        host.longTap("item_national_area_name", 0);
        assertTrue(host.dialog() instanceof DialogDelete);
        host.tap("删除");
        // Reads the place list back from the server as raw JSON after tapping 删除 in the dialog.
        assertEquals("[\"杭州,浙江,中国\"]", Host.post("GETUSERPLACELIST", "creatorId=" + Constants.ConstantsValue.user_id).get("result").toString());

        // Lookups accept both Chinese names and pinyin; "guangdong" matches two entries, and an
        // unknown name gives an empty list.
        assertEquals("东京", new CountryDao().getProvinceList("东京").get(0).getCity_zh());
        assertEquals(2, new CountryDao().getProvinceList("guangdong").size());
        assertEquals(0, new CountryDao().getProvinceList("亚特兰蒂斯").size());
    }
}
