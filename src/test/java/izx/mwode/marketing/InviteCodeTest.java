/*
 * Checks the saler's invite flow. A code made in the app is shared to WeChat, and the generation
 * record lists it as unused next to a code already redeemed. Resending the unused code shares it
 * again over QQ. The redeemed code is prepared directly on the server before any screen starts.
 */
package izx.mwode.marketing;

import android.content.Intent;
import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import izx.mwode.Host;
import izx.mwode.R;
import izx.mwode.ui.activity.ChannelLevelSelectActivity;
import izx.mwode.ui.activity.ChannelManagementActivity;
import izx.mwode.ui.activity.GenerateRecordActivity;
import izx.mwode.utils.Constants;
import stubserver.Shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InviteCodeTest {

    @Test
    public void generatedCodeIsSharedAndAnUnusedOneSentAgainFromTheRecord() {
        Host.login(Channels.SALER);
        String used = Host.post("BUILDCHANNELINVITECODE", "tokenKey=" + Constants.ConstantsValue.tokenkey + "&channelInviteKey=inv-l3")
                .getAsJsonObject("result").get("ChannelInviteCode").getAsString();
        Shop.redeemInviteCode(Host.server, used, Host.login("17713130002"));
        // Redeeming signed in another user, so the saler logs in again before the screen opens.
        Host.login(Channels.SALER);
        final Host host = Host.start(new Intent(RuntimeEnvironment.getApplication(), ChannelManagementActivity.class));
        host.tap("title_save");
        final ChannelLevelSelectActivity levels = host.until(ChannelLevelSelectActivity.class);
        // Polls until the level-2 option has loaded from the server.
        host.until(() -> Channels.texts(levels.getWindow().getDecorView()).contains("|邀请二级渠道|"));
        host.find("邀请渠道会员");
        host.tap("生成");
        host.until(() -> host.dialog() != null);
        final String code = host.text("dialog_multimedia_code");
        host.tap("微信");
        ShareAction.Share share = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN, share.platform);
        assertEquals("n13800000001邀请您成为渠道合伙人", share.title);
        assertEquals(Constants.ConstantsValue.BIND + code, share.url);

        host.tap("生成记录");
        host.until(GenerateRecordActivity.class);
        host.until(() -> Channels.texts(host.top().getWindow().getDecorView()).contains("|" + code + "|"));
        // Each record row is read through the parent of the code's TextView: level label, usage
        // state, code, and the 发邀请 button only for an unused code.
        assertEquals("二级渠道:|未使用|" + code + "|发邀请|", Channels.texts((View) host.find(code).getParent()));
        assertEquals("渠道会员:|已使用|" + used + "|", Channels.texts((View) host.find(used).getParent()));
        ((View) host.find(code).getParent()).findViewById(R.id.channel_management_tv_position).performClick();
        // That button reopens the share dialog with the same code, and sharing closes it, as the
        // final assertion shows.
        host.settle();
        assertEquals(code, host.text("dialog_multimedia_code"));
        host.tap("QQ");
        assertEquals(SHARE_MEDIA.QQ, ShareAction.getLastShare().platform);
        assertEquals(Constants.ConstantsValue.BIND + code, ShareAction.getLastShare().url);
        assertTrue(host.dialog() == null);
    }
}
