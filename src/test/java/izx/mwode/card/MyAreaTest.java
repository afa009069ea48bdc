/*
 * Exercises the 我的 tab. openMyTab signs in and switches to the tab, and rowText reads settings
 * rows by position from the visible zview_name labels. tapRow finds a row by its text, taps it and
 * reports the screen or toast that followed, then returns to the tab each time. Which screen a row
 * opens depends on the user's roles. So eachSettingsRowOpensItsScreen adds a channel role on the
 * server before reading the rows, and makes the user a member partway through, after which the
 * same rows open other screens.
 */
package izx.mwode.card;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import izx.mwode.Host;
import izx.mwode.ui.activity.MainActivity;
import izx.mwode.utils.Constants;
import stubserver.Shop;

import static org.junit.Assert.assertEquals;

/** The 我的 tab and its settings rows. A tall screen so every settings row is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MyAreaTest {

    private static Host openMyTab(String mobile) {
        Host.login(mobile);
        Host host = Host.launch();
        // Waits for the bottom tabs to exist before tapping 我的 by its text.
        host.untilTabs();
        host.tap("我的");
        return host;
    }

    @Test
    public void myTabShowsProfileAndOneTopTabPerEntry() {
        Host host = openMyTab("13800001101");
        host.until(() -> ((ImageView) host.find("my_head")).getDrawable() != null);
        assertEquals("n13800001101", host.text("my_name"));
        TabLayout tabs = (TabLayout) host.find("my_tab");
        assertEquals(2, tabs.getTabCount());
        assertEquals("订单", tabs.getTabAt(0).getText());
        assertEquals("设置", tabs.getTabAt(1).getText());
        host.tap("设置");
        host.until(() -> "个人信息".equals(rowText(host, 0)));
    }

    private static String rowText(Host host, int i) {
        List<View> rows = host.visible("zview_name");
        // Returns null when fewer than i + 1 rows are visible, which lets callers wait for a row.
        // For i = 6, at least seven rows must be on screen.
        return rows.size() > i ? ((TextView) rows.get(i)).getText().toString() : null;
    }

    /** Taps the settings row with this text; returns the screen it opened, or the toast it showed. */
    private static String tapRow(Host host, String row) {
        // Waiting for the seventh row makes sure the list is filled in before the scan by text
        // begins.
        host.until(() -> rowText(host, 6) != null);
        int i = 0;
        while (!row.equals(rowText(host, i))) i++;
        host.tap("zview_ll", i);
        // A row either opens a new screen or leaves MainActivity on top and shows a toast, and the
        // wait ends on whichever happens.
        host.until(() -> !(host.top() instanceof MainActivity) || host.toast() != null);
        // For example, 编辑名片 for a non-member leaves MainActivity on top, so the toast text is
        // returned instead of a class name.
        String seen = host.top() instanceof MainActivity ? host.toast() : host.top().getClass().getSimpleName();
        if (!(host.top() instanceof MainActivity)) host.back();
        // Clearing toasts keeps this row's toast from ending the next row's wait early.
        ShadowToast.reset();
        return seen;
    }

    /** Gives the user a channel role (渠道会员) through an invite code of the seed's channel seller, as the web page would. */
    private static void joinChannel(String userId) {
        String saler = "13800000001";
        Host.post("SENDSMSCODEONLY", "mobile=" + saler);
        // The seller signs in with the SMS code the stub server reports, and the token from
        // SMS_LOGIN is used to build a channel invite code.
        String token = Host.post("SMS_LOGIN", "mobile=" + saler + "&smsCode=" + Host.server.smsCode(saler)).get("result").getAsString();
        String code = Host.post("BUILDCHANNELINVITECODE", "tokenKey=" + token + "&channelInviteKey=inv-l3")
                .getAsJsonObject("result").get("ChannelInviteCode").getAsString();
        // Redeeming the code on the stub server gives userId the channel role directly, without
        // going through the web page.
        Shop.redeemInviteCode(Host.server, code, userId);
    }

    @Test
    public void eachSettingsRowOpensItsScreen() {
        Host host = openMyTab("13800001102");
        joinChannel(Constants.ConstantsValue.user_id);
        host.tap("设置");
        assertEquals("UserDetailActivity", tapRow(host, "个人信息"));
        assertEquals("NoVcardActivity", tapRow(host, "电子名片"));
        assertEquals("亲，还没开通电子名片哦~", tapRow(host, "编辑名片"));
        assertEquals("TravelsListActivity", tapRow(host, "我的游记"));
        assertEquals("EditGoodMorningOneActivity", tapRow(host, "早安正能量"));
        assertEquals("MarketingActivity", tapRow(host, "推广中心"));
        assertEquals("ContactUsActivity", tapRow(host, "联系客服"));
        // After makeMember, 电子名片 and 编辑名片 open VcardActivity and EditVcardActivity instead of
        // NoVcardActivity and a toast.
        Host.makeMember();
        assertEquals("VcardActivity", tapRow(host, "电子名片"));
        assertEquals("EditVcardActivity", tapRow(host, "编辑名片"));
    }
}
