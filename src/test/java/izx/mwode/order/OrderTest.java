/*
 * Runs the order flow end to end against the test server: filling in an order, coupons and channel
 * prices, delivery addresses, paying, membership gating and the order list. Most tests log in with
 * their own mobile so the server's orders and addresses don't mix between tests. latestOrder reads
 * the server directly to check what the UI caused. fillIn opens the order form for a goods id and
 * waits until its requests finish, so prices are filled before any assertion.
 */
package izx.mwode.order;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.sdk.openapi.WXApiStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import izx.mwode.Host;
import izx.mwode.ui.activity.CashCouponActivity;
import izx.mwode.ui.activity.CreateTravelsAty;
import izx.mwode.ui.activity.DeliveryAddressActivity;
import izx.mwode.ui.activity.EditAddressInformationActivity;
import izx.mwode.ui.activity.FillInOrderActivity;
import izx.mwode.ui.activity.MainActivity;
import izx.mwode.ui.activity.NoVcardActivity;
import izx.mwode.ui.activity.ToGenerateOrdersActivity;
import izx.mwode.ui.activity.TravelsListActivity;
import izx.mwode.utils.Constants;
import izx.mwode.view.dialog.MyOrderItemDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Waits for network idle because the title and prices arrive by request after the activity
     * starts.
     */
    private static Host fillIn(String id) {
        Host host = Host.start(new Intent(RuntimeEnvironment.getApplication(), FillInOrderActivity.class).putExtra("Id", id));
        host.untilNetworkIdle();
        return host;
    }

    /**
     * Matching "#id" followed by a newline or a space keeps a match whole. For example, looking
     * for fill_in_order_ll_fill1 won't match a longer id such as fill_in_order_ll_fill10.
     */
    private static boolean shown(Host host, String id) {
        return host.screen().contains("#" + id + "\n") || host.screen().contains("#" + id + " ");
    }

    /**
     * Takes entry 0 of GETMYORDERLIST for the current token key. The tests treat that entry as the
     * order just made.
     */
    private static JsonObject latestOrder() {
        return Host.post("GETMYORDERLIST", "tokenKey=" + Constants.ConstantsValue.tokenkey)
                .getAsJsonArray("result").get(0).getAsJsonObject();
    }

    /** A goods' order shows its price; a checked coupon lowers it, an unknown code shows the server's message. */
    @Test
    public void fillInOrderWithACoupon() {
        Host.login("13900091001");
        Host host = fillIn("g2");
        assertEquals("巴厘岛海景五日游", host.text("fill_in_order_title"));
        // The form shows one decimal place, for example 4999.0.
        assertEquals("实付款：￥4999.0", host.text("fill_in_order_tv_order_price"));
        // For g2 the delivery-address row is not on screen. The address test below uses g3
        // instead.
        assertFalse(shown(host, "fill_in_order_ll_fill1"));
        host.tap("fill_in_order_cash_coupon");
        host.top(CashCouponActivity.class);
        host.type("cash_coupon_code", "NOSUCHCODE");
        host.tap("cash_coupon_btn");
        // An unknown code keeps the coupon screen open and shows the server's message as a toast.
        host.until(() -> "优惠码不存在".equals(host.toast()));
        host.type("cash_coupon_code", "MWODE50");
        host.tap("cash_coupon_btn");
        host.until(FillInOrderActivity.class);
        // A valid code returns to the form with the price lowered: 4999.0 − 50 = 4949.0.
        assertEquals("实付款：￥4949.0", host.text("fill_in_order_tv_order_price"));
        assertEquals("梦幻旅途代金券 50元", host.text("name"));
        assertEquals(0xFF999999, ((TextView) host.find("name")).getCurrentTextColor());
        host.tap("fill_in_order_tv_order_commit");
        host.until(ToGenerateOrdersActivity.class);
        // The payment screen shows the same amount with two decimals and a unit, so 4949.0 becomes
        // "4949.00元".
        host.until(() -> "4949.00元".equals(host.text("generate_orders_tv_price")));
    }

    /** A user with a channel role sees the channel price, the normal one struck through. */
    @Test
    public void channelUserSeesTheChannelPrice() {
        Host.login("13800000001"); // the seed's channel seller
        Host host = fillIn("g2");
        // With a channel role, the main price line shows the channel price, 4699.0. The normal
        // price of 4999.0 moves to the "原价" line.
        assertEquals("￥4699.0", host.text("fill_in_order_price"));
        assertEquals("原价：￥4999.0", host.text("fill_in_order_ChannelPrice"));
        assertEquals("实付款：￥4699.0", host.text("fill_in_order_tv_order_price"));
        // a coupon is taken off the channel price
        host.tap("fill_in_order_cash_coupon");
        host.until(CashCouponActivity.class);
        host.type("cash_coupon_code", "MWODE50");
        host.tap("cash_coupon_btn");
        host.until(FillInOrderActivity.class);
        // The coupon is taken off the channel price, not the normal one: 4699.0 − 50 = 4649.0.
        assertEquals("实付款：￥4649.0", host.text("fill_in_order_tv_order_price"));
    }

    /** Fills in and saves the address screen, the area picked through the picker's four levels. */
    private static void saveAddress(Host host, String name, String street) {
        host.type("et_name", name);
        host.type("et_phone", "13900091002");
        host.type("et_xiangxi", street);
        host.tap("et_sheng");
        // The picker is tapped level by level, province down to street, in this order. Each tap
        // opens the next level.
        for (String level : new String[]{"广东省", "深圳市", "南山区", "粤海街道"}) host.tapItem(level);
        // The field shows the four picked levels joined by single spaces.
        assertEquals("广东省 深圳市 南山区 粤海街道", host.text("et_sheng"));
        host.tap("save_address");
    }

    /** Jobs 1-2: a goods that ships needs an address; one is added, changed and picked, then another picked for the order. */
    @Test
    public void addressesAreAddedChangedAndPickedForTheOrder() {
        Host.login("13900091002");
        Host host = fillIn("g3");
        // Committing before any address is chosen is refused with a toast, and the screen doesn't
        // change.
        host.tap("fill_in_order_tv_order_commit");
        assertEquals("收货地址不能为空", host.toast());
        host.tap("fill_in_order_ll_fill1");
        // Both conditions are needed. The list screen must be on top, and its empty-state view
        // must show, since this user has no addresses yet.
        host.until(() -> host.top() instanceof DeliveryAddressActivity && shown(host, "no_address"));
        host.tap("add_address");
        host.top(EditAddressInformationActivity.class);
        saveAddress(host, "张三", "科技园1号");
        host.until(() -> host.top() instanceof DeliveryAddressActivity && host.screen().contains("张三"));
        // Editing reopens the address form filled with the saved entry. Only the name is retyped,
        // so the street must survive unchanged (checked below).
        host.tap("tv_delivery_address_bianji");
        host.type("et_name", "李四");
        host.tap("save_address");
        host.until(() -> host.top() instanceof DeliveryAddressActivity && host.screen().contains("李四"));
        assertEquals("地址修改成功", host.toast());
        assertEquals("科技园1号", host.text("tv_delivery_address_xiangxi"));
        // Tapping an entry picks it and returns to the order form, which then shows that address.
        host.tap("李四");
        host.top(FillInOrderActivity.class);
        assertEquals("李四", host.text("tv_delivery_address_name"));
        assertEquals("广东省 深圳市 南山区 粤海街道", host.text("tv_delivery_address_sheng"));
        assertEquals("科技园1号", host.text("tv_delivery_address_xiangxi"));
        // Once an address is chosen, the form offers fill_in_order_ll_fill2 to change it.
        host.tap("fill_in_order_ll_fill2");
        host.until(DeliveryAddressActivity.class);
        host.tap("add_address");
        saveAddress(host, "王五", "海岸城2号");
        host.until(() -> host.top() instanceof DeliveryAddressActivity && host.screen().contains("王五"));
        host.tap("王五");
        host.top(FillInOrderActivity.class);
        assertEquals("王五", host.text("tv_delivery_address_name"));
        host.tap("fill_in_order_tv_order_commit");
        host.until(ToGenerateOrdersActivity.class);
        host.until(() -> host.text("generate_orders_tv_orderid").startsWith("订单编号:"));
        // The contact stored on the server's order is the second address picked, not the first
        // one.
        assertEquals("王五", Host.server.orderContact(latestOrder().get("id").getAsString()).get("ContactName").getAsString());
    }

    /** Both pay stand-ins answer unpaid (failure dialog); a paid answer shows success and returns to tab 1 - the server's order stays unpaid. */
    @Test
    public void payingShowsTheProvidersAnswer() {
        Host.login("13900091003");
        Host host = Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.untilNetworkIdle();
        // Opens the payment screen straight from the main screen with a goods sku, which skips the
        // order form.
        host.top().startActivity(new Intent(host.top(), ToGenerateOrdersActivity.class).putExtra("Sku_id", "g2").putExtra("itemType", "goods"));
        host.settle();
        host.untilNetworkIdle();
        assertEquals("巴厘岛海景五日游", host.text("generate_orders_tv_title"));
        // Without setNextPayPaid, both the WeChat and the Alipay rows answer unpaid, and each
        // shows the failure dialog. "我知道了" dismisses it.
        for (String method : new String[]{"generate_orders_ll_wx", "generate_orders_ll_zfb"}) {
            host.tap(method);
            host.tap("generate_orders_btn_pay");
            host.until(() -> host.dialog() != null);
            assertEquals("支付失败", host.text("tv_tg_title"));
            host.tap("我知道了");
        }
        host.tap("generate_orders_ll_wx");
        // Makes only the next WeChat answer report paid.
        WXApiStub.setNextPayPaid(true);
        host.tap("generate_orders_btn_pay");
        host.until(() -> host.dialog() != null);
        assertEquals("支付成功", host.text("tv_tg_title"));
        host.tap("查看更多产品");
        RadioGroup tabs = (RadioGroup) host.top(MainActivity.class).findViewById(izx.mwode.R.id.radiogroup);
        // Tab index 1 of the main radio group is checked after "查看更多产品".
        assertTrue(((RadioButton) tabs.getChildAt(1)).isChecked());
        // A paid answer on the client does not change the server. PayStatus stays "0" there.
        assertEquals("0", latestOrder().get("PayStatus").getAsString());
    }

    /** 立即开通 orders the membership product; only after the provider's notification does the card gate let the user in. */
    @Test
    public void membershipOpensTheGatesOnlyOncePaid() {
        // login returns the user id, which opens this user's own travels list.
        String userId = Host.login("13900091004");
        Host host = Host.start(new Intent(RuntimeEnvironment.getApplication(), TravelsListActivity.class)
                .putExtra("creatorId", userId).putExtra("iswd", "iswd"));
        host.untilNetworkIdle();
        host.tap("title_iv_right2");
        host.until(NoVcardActivity.class);
        host.tap("立即开通");
        // The membership product's order form opens, so the screen text is awaited along with the
        // activity.
        host.until(() -> host.top() instanceof FillInOrderActivity && host.screen().contains("梦幻旅途电子名片会员（一年）"));
        assertEquals("实付款：￥199.0", host.text("fill_in_order_tv_order_price"));
        host.tap("fill_in_order_tv_order_commit");
        host.until(ToGenerateOrdersActivity.class);
        host.untilNetworkIdle();
        assertEquals("199.00元", host.text("generate_orders_tv_price"));
        // A second, freshly started host re-checks the gate from the same travels list.
        Host gate = Host.start(new Intent(RuntimeEnvironment.getApplication(), TravelsListActivity.class)
                .putExtra("creatorId", userId).putExtra("iswd", "iswd"));
        gate.untilNetworkIdle();
        gate.tap("title_iv_right2");
        // Ordering alone doesn't open the gate. The user still reaches NoVcardActivity.
        gate.until(NoVcardActivity.class);
        // Only after the server is told the order was paid does the gate let the user through to
        // CreateTravelsAty on the next tap.
        Host.server.notifyPaid(latestOrder().get("id").getAsString());
        gate.back();
        gate.tap("title_iv_right2");
        gate.until(CreateTravelsAty.class);
    }

    /** The 我的 tab's 订单 page lists the orders; an unpaid one can be paid, an application shows its review state. */
    @Test
    public void orderPageListsOrdersAndApplications() {
        Host.login("13900091005"); // the seed files a service application under review for this mobile
        JsonObject order = new JsonObject();
        order.addProperty("itemId", "g2");
        order.addProperty("tokenKey", Constants.ConstantsValue.tokenkey);
        // Builds the order directly on the server, so its OrderNo is known for the check at the
        // end.
        JsonObject built = Host.post("BUILDORDERSIMPLE", order.toString()).getAsJsonObject("result");
        Host host = Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.until(() -> host.screen().contains("我的"));
        host.tap("我的");
        host.until(() -> host.screen().contains("巴厘岛海景五日游"));
        // Scrolls down so the service-application row, further down the list, is on screen to tap.
        host.scroll("overall_XRecylcerView", 1000);
        host.tap("王小明的皇后镇极限户外八日游");
        assertTrue(host.dialog() instanceof MyOrderItemDialog);
        assertEquals("该服务申请已经提交正在审核中", host.text("tv_my_order_item_title"));
        // An application under review opens a dialog with its state, and no pay button.
        assertFalse(host.shows("tv_my_order_item_pay"));
        host.back();
        // Scrolls back up so the unpaid order's "去支付" is on screen.
        host.scroll("overall_XRecylcerView", -1000);
        host.tap("去支付");
        host.top(ToGenerateOrdersActivity.class);
        assertEquals("巴厘岛海景五日游", host.text("generate_orders_tv_title"));
        // The payment screen carries the built order's number.
        assertEquals("订单编号:" + built.get("OrderNo").getAsString(), host.text("generate_orders_tv_orderid"));
    }
}
