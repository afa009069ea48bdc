/*
 * Shows user u1's card to another signed-in user. It checks the loaded fields, and that opening
 * the card raises the server's view count by one. It checks that the slide and note counts match
 * the server, and that the edit icon stays hidden for someone who isn't the owner. It then walks
 * through the share menu through Umeng's last recorded share, the two chat buttons that copy an
 * account and try to open an app, and the phone row's dial intent.
 */
package izx.mwode.card;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import izx.mwode.Host;
import izx.mwode.R;
import izx.mwode.ui.activity.VcardActivity;
import izx.mwode.utils.Constants;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Someone else's card, as a signed-in visitor sees it. */
@RunWith(RobolectricTestRunner.class)
public class VcardTest {

    private static int cardViews() {
        // Read before and after opening the card, so the difference shows that the visit counted
        // exactly one view.
        return Host.post("GETPERSONCARD", "creatorId=u1").getAsJsonObject("result")
                .getAsJsonObject("ExtendsPrototypes").get("CardNumber").getAsInt();
    }

    @Test
    public void visitorSeesTheCardSharesItAndReachesItsOwner() throws Exception {
        String me = Host.login("13800001103");
        int views = cardViews();
        Host host = Host.start(new Intent(RuntimeEnvironment.getApplication(), VcardActivity.class).putExtra("CreatorId", "u1"));
        host.until(() -> "林远".equals(host.text("vcard_name")));
        assertEquals("徒步领队", host.text("vcard_position"));
        assertEquals(views + 1, cardViews());
        assertEquals(2, ((RollPagerView) host.find("vcard_rool_view_pager")).getViewPager().getAdapter().getCount());
        assertEquals("3", host.text("vcard_phone"));
        // The note count shown must equal what FINDKNOW returns for u1, and the list waits until
        // it has that many child views.
        int notes = Host.post("FINDKNOW", "creatorId=u1&appKey=mwode&hotStatus=0").getAsJsonArray("result").size();
        assertEquals(String.valueOf(notes), host.text("vcard_youji"));
        host.until(() -> ((ViewGroup) host.find("vcard_rv")).getChildCount() == notes);
        // The edit icon is GONE for a visitor, while the owner in EditVcardTest sees it VISIBLE.
        assertEquals(View.GONE, host.top().findViewById(R.id.title_iv_right).getVisibility());

        host.tap("title_iv_right2");
        // Item 0 of the share dialog is checked below as WEIXIN; settle lets the share run before
        // getLastShare reads it.
        shadowOf((AlertDialog) host.dialog()).clickOnItem(0);
        host.settle();
        ShareAction.Share share = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN, share.platform);
        assertEquals("林远", share.title);
        assertEquals(Constants.ConstantsValue.SHARE_CARD + "u1&userId=" + me, share.url);

        // Registers a launchable activity with a MAIN/LAUNCHER filter for this package, so the
        // package manager treats the app as installed. Nothing is registered for the second chat
        // button's app, so that button gives the not-installed toast.
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(qq);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(qq, launcher);
        host.tap("vcard_ll_qq");
        host.tap("打开QQ");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The account is copied to the clipboard before the app is opened, and the launch itself
        // goes to host.external.
        assertEquals("10001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("com.tencent.mobileqq", host.external.get(0).getComponent().getPackageName());
        host.tap("vcard_ll_wx");
        host.tap("打开微信");
        assertEquals("linyuan_trip", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("您还没有安装微信", host.toast());

        host.tap("vcard_phone_tv");
        // Index 1 is the dial intent because entry 0 is the first button's launch, and the failed
        // second launch added no entry.
        assertEquals("tel:13912340001", host.external.get(1).getDataString());
    }
}
