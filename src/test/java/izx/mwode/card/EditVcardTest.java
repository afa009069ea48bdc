/*
 * Drives the card editor for a new member. Each test signs in under its own mobile number, opens
 * its own card through the edit icon and works one section of the editor. It checks both the
 * screen and the server's stored data, through GETPERSONCARD or GETUSERINFO. editOwnCard is the
 * shared way in, and card() reads back under Constants user_id, which holds the signed-in user
 * after Host.login. Album supplies the pictures and the permission before any album pick.
 */
package izx.mwode.card;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import izx.mwode.Host;
import izx.mwode.R;
import izx.mwode.ui.activity.EditSlideActivity;
import izx.mwode.ui.activity.EditVcardActivity;
import izx.mwode.ui.activity.EditVcardInformationActivity;
import izx.mwode.ui.activity.VcardActivity;
import izx.mwode.utils.Constants;
import izx.mwode.utils.qrcode.QRCodeUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A member edits the card from the card's edit icon. */
@RunWith(RobolectricTestRunner.class)
public class EditVcardTest {

    /** A new member on their own card, which shows them the edit icon; tapping it opens the editor. */
    private static Host editOwnCard(String mobile) {
        // Host.login returns the user id, and it is passed as CreatorId so that the card opened is
        // the user's own. makeMember runs before start so the card loads with member status, which
        // the wait below needs in order to see the edit icon.
        String me = Host.login(mobile);
        Host.makeMember();
        Host host = Host.start(new Intent(RuntimeEnvironment.getApplication(), VcardActivity.class).putExtra("CreatorId", me));
        // The icon can turn visible after the card's request returns, so the test waits for it
        // instead of tapping at once.
        host.until(() -> host.top().findViewById(R.id.title_iv_right).getVisibility() == View.VISIBLE);
        host.tap("title_iv_right");
        host.until(EditVcardActivity.class);
        return host;
    }


    private static JsonObject card() {
        // Each call posts again, so it returns the server's current card and not an earlier read.
        return Host.post("GETPERSONCARD", "creatorId=" + Constants.ConstantsValue.user_id).getAsJsonObject("result");
    }

    @Test
    public void informationWithAPickedPositionIsSavedAndShownOnTheCard() {
        Host host = editOwnCard("13800001104");
        host.until(() -> host.shows("n13800001104"));
        host.tap("edit_vcard_mpxx");
        host.until(EditVcardInformationActivity.class);
        host.tap("edit_vcard_information_club");
        View wheel = host.find("wheelview_layout_wheelview");
        // Scrolls the wheel two rows down, using the height of the 活跃会员 row as the row height, so
        // that confirming selects 总监(DIR).
        wheel.scrollTo(0, 2 * host.find("活跃会员").getHeight());
        // The pause lets the wheel settle on the scrolled row before the confirm button reads the
        // selection.
        host.waitFor(200);
        host.tap("wheelview_layout_determine");
        assertEquals("总监(DIR)", host.text("edit_vcard_information_club"));
        host.type("edit_vcard_information_introduction", "周末带队爬山");
        host.tap("title_save");
        host.until(EditVcardActivity.class);
        assertEquals("名片信息修改成功", host.toast());
        // Going back lands on the card screen, which then has to load the saved position and
        // introduction from the server.
        host.back();
        host.until(() -> "总监(DIR)".equals(host.text("vcard_position")));
        assertEquals("周末带队爬山", host.text("vcard_content"));
    }

    @Test
    public void aFreshCardGainsSlides() throws Exception {
        Host host = editOwnCard("13800001105");
        host.tap("edit_vcard_dbhd");
        host.until(EditSlideActivity.class);
        // Permission is granted before the first album dialog, because the app asks for it before
        // opening the album.
        Album.allow();
        for (String tile : new String[]{"2", "3"}) {
            host.tap("edit_slide_ll" + tile);
            host.tap("dialog_header_album");
            host.pick(Album.photo("slide" + tile + ".png", 640, 480));
            // Each tile waits until its ImageView has a drawable, so that the picked photo is
            // applied before the next tile is tapped.
            host.until(() -> ((ImageView) host.find("edit_slide_imgurl" + tile)).getDrawable() != null);
        }
        host.tap("title_save");
        host.until(EditVcardActivity.class);
        assertEquals("保存成功", host.toast());
        // Two filled tiles must give exactly two slides, and each ImageUrl must point under the
        // stub server's /files/up.
        assertEquals(2, card().getAsJsonArray("SlideShow").size());
        for (int i = 0; i < 2; i++) {
            assertTrue(card().getAsJsonArray("SlideShow").get(i).getAsJsonObject().get("ImageUrl").getAsString().startsWith(Host.server.root() + "/files/up"));
        }
    }

    @Test
    public void posterQrCodeAndWebTips() throws Exception {
        Host host = editOwnCard("13800001106");
        Album.allow();
        host.tap("edit_vcard_wxqrcode");
        // The QR pick goes straight to the album with no dialog. The wait below ends once the app
        // has put the picture's address into qr_code.
        host.pick(Album.qrCode("wx.png", "https://u.wechat.com/n13800001106"));
        host.until(() -> !Constants.ConstantsValue.qr_code.isEmpty());
        String stored = Host.post("GETUSERINFO", "tokenKey=" + Constants.ConstantsValue.tokenkey).getAsJsonObject("result").get("wxQrCode").getAsString();
        assertEquals(stored, Constants.ConstantsValue.qr_code);
        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "stored-qr.png");
        // The stored URL is downloaded and decoded again, so the check covers what the server
        // holds and not only the app's own state.
        Files.copy(new URL(stored).openStream(), copy.toPath());
        assertEquals("https://u.wechat.com/n13800001106", QRCodeUtils.scanningImage(copy.getPath()).getText());
        host.until(() -> ((ImageView) host.find("edit_vcard_ivWxqrcode")).getDrawable() != null);

        // after the QR code, and after a QR code pick left in the album, the poster's album pick is
        // cropped and uploaded, not decoded
        host.tap("edit_vcard_wxqrcode");
        host.tap("edit_vcard_lxdrhb");
        host.tap("dialog_header_album");
        host.pick(Album.photo("poster.png", 600, 800));
        // The upload runs in the background, so the test waits for the success toast before
        // reading Posters from the server.
        host.until(() -> "上传海报成功".equals(host.toast()));
        assertTrue(card().get("Posters").getAsString().startsWith(Host.server.root() + "/files/up"));

        host.tap("edit_vcard_gdxcmk");
        // Taps the menu entry by its text. The clipboard must then hold COPY_ADDRESS exactly, and
        // a toast confirms the copy.
        host.tap("复制网站地址");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Constants.ConstantsValue.COPY_ADDRESS, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", host.toast());
    }
}
