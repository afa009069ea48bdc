/*
 * Drives the signed-in saler through the app's settings to the promotion centre and its channel
 * list, then checks the dial intent for a channel member. A member is first joined to the saler's
 * channel on the server side, so the list has a known entry to look for. The test depends on this
 * order: server-side setup, then launch, then the tab taps and the screen waits in turn.
 */
package izx.mwode.marketing;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import izx.mwode.Host;
import izx.mwode.ui.activity.ChannelManagementActivity;
import izx.mwode.ui.activity.MainActivity;
import izx.mwode.ui.activity.MarketingActivity;
import izx.mwode.utils.Constants;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough for every settings row
public class MarketingTest {

    @Test
    public void settingsMarketingRowListsTheChannelsMembersAndDialsOne() {
        Host.login(Channels.SALER);
        // The join uses the token key that the first login just set. That is how the new member
        // lands in this saler's channel.
        Channels.join(Constants.ConstantsValue.tokenkey, "inv-l2", "17713130001");
        // Logging in again before launch makes the app start signed in as the saler after the
        // join.
        Host.login(Channels.SALER);
        final Host host = Host.launch();
        host.waitFor(2000);
        host.until(MainActivity.class);
        // The texts are pipe-delimited, so "|我的|" matches a whole view text and not a longer text
        // that merely contains it.
        host.until(() -> Channels.texts(host.top().getWindow().getDecorView()).contains("|我的|"));
        host.tap("我的");
        host.tap("设置");
        host.until(() -> Channels.texts(host.top().getWindow().getDecorView()).contains("|推广中心|"));
        host.tap("推广中心");
        MarketingActivity marketing = host.until(MarketingActivity.class);
        // The promotion centre is reached as a saler, so it is opened with markType "saler".
        assertEquals("saler", marketing.getIntent().getStringExtra("markType"));

        host.tap("邀请码");
        host.until(ChannelManagementActivity.class);
        host.until(() -> Channels.texts(host.top().getWindow().getDecorView()).contains("|17713130001|"));
        assertEquals("n17713130001", host.text("channel_management_name"));
        host.tap("17713130001");
        // The tap hands the number to the dialer, so the newest entry in host.external is the dial
        // intent.
        Intent dial = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:17713130001", dial.getDataString());
    }
}
