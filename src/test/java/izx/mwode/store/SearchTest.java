/*
 * Drives the dream search screen against the test server. The search helper starts
 * DreamSearchActivity, types and submits a query, and waits for a known post, so results have
 * loaded before anything is counted. The first test checks each result section. It then opens each
 * section's more link and expects the query to travel on as the dataSource extra, pressing back to
 * return to the same results each time. The second test checks what tapping a post does for a
 * guest, for a logged-in user without an e-card, and for a free post.
 */
package izx.mwode.store;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import izx.mwode.Host;
import izx.mwode.core.App;
import izx.mwode.ui.activity.ConsultationDetailActivity;
import izx.mwode.ui.activity.GoodsListActivity;
import izx.mwode.ui.activity.LoginActivity;
import izx.mwode.ui.activity.NoVcardActivity;
import izx.mwode.ui.activity.dream.ArticleActivity;
import izx.mwode.ui.activity.dream.DreamSearchActivity;
import izx.mwode.ui.activity.dream.RecommendedTalentActivity;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * The helpers both wait for and tap this title, so it must match the title the server returns
     * character for character.
     */
    private static final String BALI_POST = "会员专享：巴厘岛自由行路线";

    /** Opens the search screen, types the text and presses Enter; waits until the article comes. */
    private static Host search(String text, String article) {
        Host host = Host.start(new Intent(App.getContext(), DreamSearchActivity.class));
        host.type("dream_search_etSearch", text);
        host.enter("dream_search_etSearch");
        // The loop polls until the post's text is on screen, so the caller's first row count never
        // runs against an empty result.
        host.until(() -> host.shows(article));
        return host;
    }

    @Test
    public void searchShowsPackagesMastersArticlesAndMore() {
        Host.login("13800008501");
        Host.makeMember();
        Host host = search("岛", BALI_POST);
        assertEquals(2, StoreKit.rows(host, "dream_search_rvPackage"));
        assertEquals("海岛日记", host.text("dream_master_tvName"));
        assertEquals(1, StoreKit.rows(host, "dream_search_rvArticle"));
        host.tap("dream_search_tvPackage");
        // until(Class) waits for that screen and returns it, so its launch intent can be read. The
        // query must arrive unchanged as dataSource.
        assertEquals("岛", host.until(GoodsListActivity.class).getIntent().getStringExtra("dataSource"));
        host.until(() -> StoreKit.rows(host, "overall_XRecylcerView") == 2);
        // back() returns to the same search screen, so the next more link is tapped on the results
        // already shown.
        host.back();
        host.tap("dream_search_tvMaster");
        assertEquals("岛", host.until(RecommendedTalentActivity.class).getIntent().getStringExtra("dataSource"));
        host.until(() -> host.shows("海岛日记") && StoreKit.rows(host, "overall_XRecylcerView") == 1);
        host.back();
        host.tap("dream_search_tvArticle");
        assertEquals("岛", host.until(ArticleActivity.class).getIntent().getStringExtra("dataSource"));
        host.until(() -> host.shows(BALI_POST) && StoreKit.rows(host, "overall_XRecylcerView") == 1);
        host.back();
        // This tap comes after the member login above, so the post opens directly and carries its
        // id p3 instead of hitting a gate.
        host.tap(BALI_POST);
        assertEquals("p3", host.until(ConsultationDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void articleTapsPassTheLoginAndECardGates() {
        // No login has happened yet in this test, so the members-only post sends the guest to
        // LoginActivity.
        Host guest = search("岛", BALI_POST);
        guest.tap(BALI_POST);
        guest.until(LoginActivity.class);
        // Without an e-card, a members-only post leads to the membership offer, a free post opens.
        Host.login("13800008502");
        Host host = search("岛", BALI_POST);
        host.tap(BALI_POST);
        // The membership offer receives the id of the membership to buy as vipId.
        assertEquals("vip1", host.until(NoVcardActivity.class).getIntent().getStringExtra("vipId"));
        Host free = search("西湖", "西湖一日游攻略");
        free.tap("西湖一日游攻略");
        assertEquals("p1", free.until(ConsultationDetailActivity.class).getIntent().getStringExtra("id"));
    }
}
