/*
 * Follows one coupon code from creation to use. The saler applies for a code for cpt50 and copies
 * it to the clipboard, then a separate order form for g1 accepts it. The two Host instances run
 * one after the other.
 */
package izx.mwode.marketing;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import izx.mwode.Host;
import izx.mwode.ui.activity.CashCouponActivity;
import izx.mwode.ui.activity.FillInOrderActivity;
import izx.mwode.ui.activity.GenerateCouponActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Test
    public void appliedCouponCodeIsShownCopiedAndTakenByTheOrderForm() {
        Context app = RuntimeEnvironment.getApplication();
        Host.login(Channels.SALER);
        final Host host = Host.start(new Intent(app, GenerateCouponActivity.class).putExtra("Coupon_id", "cpt50"));
        host.tap("申请优惠码");
        // The code is read only once the server has filled the field.
        host.until(() -> !host.text("generate_coupon_tv_region").isEmpty());
        final String code = host.text("generate_coupon_tv_region");
        host.tap("复制");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast holds the code inside a longer message, so only containment is checked; the
        // toast itself is the failure message.
        assertTrue(host.toast(), host.toast().contains("VIP 优惠码：" + code + "，"));

        final Host order = Host.start(new Intent(app, FillInOrderActivity.class).putExtra("Id", "g1"));
        order.tap("fill_in_order_cash_coupon");
        order.until(CashCouponActivity.class);
        order.type("cash_coupon_code", code);
        order.tap("cash_coupon_btn");
        order.until(FillInOrderActivity.class);
        // The accepted code returns to the order form with its deduction shown in the cash-coupon
        // row.
        assertEquals("-￥50.0", order.text("fill_in_order_tv_cash_coupon"));
    }
}
