/*
 * Covers the package detail screen for the Paris goods. A member gets share options, either the
 * page link or a generated poster image. Others get a reserve path: guests are sent to log in,
 * while signed-in non-members see a reserve dialog leading to the seller's card. openParis waits
 * until both the title and the button text have arrived. The button text depends on membership, so
 * the wait also proves the member status was loaded. shareTo presses a chooser item and reads what
 * ShareAction recorded.
 */
package izx.mwode.store;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;

import com.jude.rollviewpager.RollPagerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import izx.mwode.Host;
import izx.mwode.core.App;
import izx.mwode.ui.activity.GoodsImageShareActivity;
import izx.mwode.ui.activity.GoodsListDetailActivity;
import izx.mwode.ui.activity.LoginActivity;
import izx.mwode.ui.activity.VcardActivity;
import izx.mwode.utils.Constants;
import izx.mwode.view.dialog.ReserveDialog;
import izx.mwode.view.dialog.SelectedShareDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /** The detail of the Paris package as the lists open it, once its description and the member status came. */
    private static Host openParis(String button) {
        Host host = Host.start(new Intent(App.getContext(), GoodsListDetailActivity.class)
                .putExtra("goods_id", "g1").putExtra("goods_appkey", "mwode"));
        // Waiting on the title alone could pass before the member status arrives, and the button
        // would still show the wrong text.
        host.until(() -> "巴黎浪漫七日游".equals(host.text("goods_list_detail_title")) && button.equals(host.text("goods_list_detail_reserve")));
        return host;
    }

    /** Picks a platform in the share chooser (0 微信, 1 微信朋友圈) and returns what was shared. */
    private static ShareAction.Share shareTo(Host host, int platform) {
        shadowOf((AlertDialog) host.dialog()).clickOnItem(platform);
        host.settle();
        return ShareAction.getLastShare();
    }

    @Test
    public void memberSharesThePackageAsPageOrPoster() {
        String userId = Host.login("13800008401");
        // Makes the signed-in user a member, so the detail screen offers "分享给好友" instead of
        // reserving.
        Host.makeMember();
        Host host = openParis("分享给好友");
        // The expected end date is formatted in the default time zone, in the same yyyy-MM-dd
        // pattern the screen shows.
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(1893456000000L));
        // The package has two pictures, so the banner pager has two pages.
        assertEquals(2, ((RollPagerView) host.find("goods_list_detail_rool_view_pager")).getViewPager().getAdapter().getCount());
        assertTrue(host.shows("行程亮点") && host.shows("费用说明"));
        assertEquals("$ 1299", host.text("goods_list_detail_price_rmb"));
        assertEquals("铂金会员价可低至 $ 1199", host.text("goods_list_detail_tvPrice_USD"));
        assertEquals("约合人民币 ￥ 8599", host.text("goods_list_detail_tvPrice_RMB"));
        assertEquals(endDate, host.text("goods_list_detail_tvDate"));
        host.tap("goods_list_detail_reserve");
        assertTrue(host.dialog() instanceof SelectedShareDialog);
        host.tap("分享网站");
        ShareAction.Share web = shareTo(host, 0);
        assertEquals(SHARE_MEDIA.WEIXIN, web.platform);
        // The shared link appends the goods id, appKey and the sharer's user id, so the page is
        // attributed to this member.
        assertEquals(Constants.ConstantsValue.SHARE_GOODS + "g1&appKey=mwode&userId=" + userId, web.url);
        assertEquals(Constants.ConstantsValue.PACKAGE_CONTENT, web.text);
        host.tap("goods_list_detail_reserve");
        host.tap("分享素材");
        GoodsImageShareActivity share = host.until(GoodsImageShareActivity.class);
        // The share button and the close icon stay out of the picture that is shared.
        View picture = host.find("goods_image_share_slv");
        // Walks every ancestor of each control up to the root. If the poster view were a parent,
        // the control would be drawn into the shared picture.
        for (String control : new String[] {"goods_image_share_btnShare", "goods_image_share_ivClose"}) {
            for (ViewParent parent = host.find(control).getParent(); parent != null; parent = parent.getParent()) assertNotSame(picture, parent);
        }
        assertEquals("巴黎浪漫七日游", host.text("goods_image_share_tvTitle"));
        assertEquals("预订截止日期: " + endDate + " 名额有限 预报从速", host.text("goods_image_share_tvEndDate"));
        // Granted before the tap, so the share goes straight to the chooser instead of asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.tap("goods_image_share_btnShare");
        ShareAction.Share poster = shareTo(host, 1);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, poster.platform);
        assertNotNull(poster.image.getBitmap());
        host.tap("goods_image_share_ivClose");
        // The close icon finishes the poster screen.
        assertTrue(share.isFinishing());
    }

    @Test
    public void othersReserveThroughTheSellerAndGuestsLogIn() {
        Host guest = openParis("立即预订！");
        guest.tap("goods_list_detail_reserve");
        // Without a login, reserving leads to LoginActivity.
        guest.until(LoginActivity.class);

        Host.login("13800008402");
        Host host = openParis("立即预订！");
        host.tap("goods_list_detail_reserve");
        // A signed-in non-member gets the reserve dialog.
        assertTrue(host.dialog() instanceof ReserveDialog);
        host.tap("推荐联系人");
        // "推荐联系人" opens the card of u1, the creator the package is reserved through.
        assertEquals("u1", host.until(VcardActivity.class).getIntent().getStringExtra("CreatorId"));
    }
}
