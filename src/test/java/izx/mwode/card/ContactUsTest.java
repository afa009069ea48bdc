/*
 * Opens the contact screen as a signed-in user and waits for the server's title, text and image to
 * load. It then checks that the phone button sends a dial intent with the number, rather than
 * placing a call.
 */
package izx.mwode.card;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import izx.mwode.Host;
import izx.mwode.ui.activity.ContactUsActivity;

import static org.junit.Assert.assertEquals;

/** The contact screen (联系客服) shows the server's text and picture and dials the number. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    @Test
    public void showsTheContactAndDialsIt() {
        Host.login("13800001108");
        Host host = Host.start(new Intent(RuntimeEnvironment.getApplication(), ContactUsActivity.class));
        host.until(() -> "联系我们".equals(host.text("tv_us_title1")));
        assertEquals("客服热线工作时间：周一至周五 9:00-18:00。行程咨询、订单问题都可以找我们。", host.text("tv_us_title2"));
        host.until(() -> ((ImageView) host.find("iv_us_img")).getDrawable() != null);
        // The tap's intent lands in host.external instead of opening another app, so entry 0 is
        // the first outgoing intent of this test.
        host.tap("bt_us_phone");
        assertEquals(Intent.ACTION_DIAL, host.external.get(0).getAction());
        assertEquals("tel:4008001234", host.external.get(0).getDataString());
    }
}
