/*
 * Seeds a saler's income on the stub server and checks the three income tabs. Setup builds two
 * channel levels below the saler with join. The first member buys g2 eleven times, the second
 * member buys g1 once, and an outside buyer buys g1 with the saler's coupon. The test then logs in
 * as the saler again before opening IncomeQueryActivity.
 */
package izx.mwode.marketing;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import izx.mwode.Host;
import izx.mwode.R;
import izx.mwode.ui.activity.IncomeDetailActivity;
import izx.mwode.ui.activity.IncomeQueryActivity;
import izx.mwode.ui.adapter.IncomeQueryTabAdapter;
import izx.mwode.utils.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    @Test
    public void threeTabsPageTheirCashFlowAndARowOpensItsOrder() {
        Host.login(Channels.SALER);
        String saler = Constants.ConstantsValue.tokenkey;
        // APPLYCOUPON returns the coupon code as a plain string result.
        String coupon = Host.post("APPLYCOUPON", "couponId=cpt50&tokenKey=" + saler).get("result").getAsString();
        String member = Channels.join(saler, "inv-l2", "17713130003");
        String second = Channels.join(member, "inv-l3", "17713130004");
        // With eleven orders the sales list first shows ten rows, so reaching the eleventh needs a
        // scroll that loads more.
        for (int i = 0; i < 11; i++) Channels.buy(member, "g2", "");
        JsonObject channelOrder = Channels.buy(second, "g1", "");
        // This buyer is outside the channel, and each login replaces the stored token.
        Host.login("17713130005");
        Channels.buy(Constants.ConstantsValue.tokenkey, "g1", coupon);
        Host.login(Channels.SALER);

        final Host host = Host.start(new Intent(RuntimeEnvironment.getApplication(), IncomeQueryActivity.class));
        assertEquals("销售收入|渠道收入|其他收入|", Channels.texts(host.find("income_query_tab")));
        final IncomeQueryTabAdapter tabs = (IncomeQueryTabAdapter) ((ViewPager) host.find("income_query_viewpager")).getAdapter();
        // Tab pages are taken straight from the adapter's fragments, so their lists can be read
        // without switching tabs.
        final RecyclerView sale = (RecyclerView) tabs.getItem(0).getView().findViewById(R.id.overall_XRecylcerView);
        host.until(() -> sale.getAdapter().getItemCount() == 10);
        assertTrue(Channels.texts(sale.getChildAt(0)).startsWith("n17713130003|￥ 939.80|"));
        // Scrolling far past the end makes the list load its next page.
        sale.scrollBy(0, 100000);
        host.until(() -> sale.getAdapter().getItemCount() == 11);

        host.tap("渠道收入");
        host.until(() -> Channels.texts(tabs.getItem(1).getView()).contains("n17713130004|￥ 424.95|"));
        host.tap("其他收入");
        host.until(() -> Channels.texts(tabs.getItem(2).getView()).contains("|￥ 1789.80|"));
        assertTrue(Channels.texts(tabs.getItem(2).getView()).endsWith("|巴黎浪漫七日游|"));

        // The channel row named after the second member opens that member's g1 order, matched by
        // its order number.
        host.tap("n17713130004");
        host.until(IncomeDetailActivity.class);
        assertEquals("巴黎浪漫七日游", host.text("income_detail_title"));
        assertEquals("订单编号:" + channelOrder.get("OrderNo").getAsString(), host.text("income_detail_orderNum"));
        assertEquals("￥ 8499.00", host.text("income_detail_PayPrice"));
        assertEquals("原价 ￥ 8999.00", host.text("income_detail_TradePrice"));
    }
}
