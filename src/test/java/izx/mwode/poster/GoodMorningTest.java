/*
 * Drives the three-step good-morning poster. Step one picks an image and a QR code from the album
 * and enters text. Step two styles the text. Step three previews the poster and shares it. The
 * first test goes through the app's settings. The others start a step directly with the extras the
 * previous step would pass. Album supplies picked images, and the server stores uploads and the
 * user's QR code. Sharing is checked through ShareAction's record of shares and the permission
 * shadow.
 */
package izx.mwode.poster;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

import izx.mwode.Host;
import izx.mwode.card.Album;
import izx.mwode.ui.activity.EditGoodMorningOneActivity;
import izx.mwode.ui.activity.EditGoodMorningThreeActivity;
import izx.mwode.ui.activity.EditGoodMorningTwoActivity;
import izx.mwode.utils.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The good-morning poster (早安正能量). A tall screen so every settings row is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class GoodMorningTest {

    /**
     * Returns the ImageView's current drawable, which is null until an image has loaded.
     */
    private static Drawable picture(Host host, String id) {
        return ((ImageView) host.find(id)).getDrawable();
    }

    /** Signs in and starts the app; returns once the main screen has its tabs (the splash has loaded the account). */
    private static Host launch(String mobile) {
        Host.login(mobile);
        Host host = Host.launch();
        host.untilTabs();
        return host;
    }

    @Test
    public void pickAnImageAndAQrCodeThenGoOnWithTheText() throws Exception {
        Host host = launch("13800001201");
        host.tap("我的");
        host.tap("设置");
        // Waits until the second view with this id (index 1) has all 7 settings rows. The tall
        // screen from @Config lets every row be laid out.
        host.until(() -> ((ViewGroup) host.find("overall_XRecylcerView", 1)).getChildCount() == 7);
        // The fifth zview_ll (index 4) is the 早安正能量 row.
        host.tap("zview_ll", 4); // 早安正能量
        host.until(EditGoodMorningOneActivity.class);
        host.until(() -> picture(host, "edit_good_morning_one_ivImage") != null);

        // Kept so the pick can be detected: after a new image loads, the ImageView holds a
        // different Drawable instance.
        Drawable listImage = picture(host, "edit_good_morning_one_ivImage");
        Album.allow();
        host.tap("edit_good_morning_one_ivUpdate");
        host.tap("dialog_header_album");
        host.pick(Album.photo("own.png", 800, 800));
        // Compares by identity, so the wait ends once any new drawable replaces the list image.
        host.until(() -> picture(host, "edit_good_morning_one_ivImage") != listImage);

        host.tap("edit_good_morning_one_ivImageCode");
        host.pick(Album.qrCode("wx.png", "https://u.wechat.com/n13800001201"));
        // qr_code stays empty until the picked QR code has been read and stored.
        host.until(() -> !Constants.ConstantsValue.qr_code.isEmpty());
        // The stored value is the one the server now holds as the user's wxQrCode.
        assertEquals(Host.post("GETUSERINFO", "tokenKey=" + Constants.ConstantsValue.tokenkey).getAsJsonObject("result").get("wxQrCode").getAsString(),
                Constants.ConstantsValue.qr_code);
        host.until(() -> picture(host, "edit_good_morning_one_ivImageCode") != null);

        host.type("edit_good_morning_one_etContent", "早安，出发！");
        host.tap("edit_good_morning_one_btnNext");
        Intent next = host.until(EditGoodMorningTwoActivity.class).getIntent();
        assertEquals("早安，出发！", next.getStringExtra("textContent"));
        String own = next.getStringExtra("imageUrl");
        // The image is passed to step two as an upload URL under the server's /files/up path, not
        // as a local file.
        assertTrue(own.startsWith(Host.server.root() + "/files/up"));
        BufferedImage uploaded = ImageIO.read(new URL(own));
        // The 800×800 pick is cropped to width:height 4:3. For example, a width of 800 and height
        // of 600 gives 4×600 = 3×800 = 2400.
        assertEquals(4 * uploaded.getHeight(), 3 * uploaded.getWidth());
    }

    @Test
    public void styleTheTextAndPreviewIt() {
        Host.login("13800001202");
        Host host = Host.start(new Intent(RuntimeEnvironment.getApplication(), EditGoodMorningTwoActivity.class)
                .putExtra("imageUrl", Host.server.root() + "/files/morning1.png").putExtra("textContent", "早安"));
        TextView text = (TextView) host.find("edit_good_morning_two_tvContent");
        // One tap on the style icon makes the text bold, and one tap on the gravity icon centres
        // it.
        host.tap("edit_good_morning_two_ivTextStyle");
        assertEquals(Typeface.DEFAULT_BOLD, text.getTypeface());
        host.tap("edit_good_morning_two_ivGravity");
        assertEquals(Gravity.CENTER, text.getGravity());
        // The preview screen must carry the text and both style choices.
        host.tap("预览");
        host.until(EditGoodMorningThreeActivity.class);
        TextView poster = (TextView) host.find("edit_good_morning_three_tvContent");
        assertEquals("早安", poster.getText().toString());
        assertEquals(Typeface.DEFAULT_BOLD, poster.getTypeface());
        assertEquals(Gravity.CENTER, poster.getGravity());
    }

    @Test
    public void sharePosterAsAnImageOnceStorageIsAllowed() {
        Host.login("13800001203");
        // Stores a QR code for this user on the server before launch, so the poster has a code
        // image to load.
        Host.post("QRCODE", "tokenKey=" + Constants.ConstantsValue.tokenkey + "&qrCodeUrl=https://u.wechat.com/n13800001203");
        // Launching signs the app in and loads the account, which fills in the name and avatar on
        // the poster.
        launch("13800001203");
        Host host = Host.start(new Intent(RuntimeEnvironment.getApplication(), EditGoodMorningThreeActivity.class)
                .putExtra("imageUrl", Host.server.root() + "/files/morning2.png").putExtra("textContent", "早安")
                .putExtra("textGravity", "LEFT").putExtra("textStyle", "DEFAULT"));
        assertEquals("n13800001203", host.text("edit_good_morning_three_tvNameWhite"));
        host.until(() -> picture(host, "edit_good_morning_three_ivHead") != null && picture(host, "edit_good_morning_three_ivImageCode") != null
                && picture(host, "edit_good_morning_three_ivImage") != null);

        // Counted now so the next assertion can show that the first tap shared nothing.
        int shares = ShareAction.getShares().size();
        host.tap("edit_good_morning_three_btnShare");
        // Without storage permission, the tap only requests WRITE_EXTERNAL_STORAGE. No share is
        // made and no chooser opens.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(host.top()).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(shares, ShareAction.getShares().size());
        assertNull(host.dialog());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.tap("edit_good_morning_three_btnShare");
        // Item 1 of the chooser is SHARE_MEDIA.WEIXIN_CIRCLE.
        shadowOf((AlertDialog) host.dialog()).clickOnItem(1);
        host.settle();
        ShareAction.Share share = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, share.platform);
        Bitmap image = share.image.getBitmap();
        // The shared bitmap is as wide as the edit_good_morning_three_slv view.
        assertEquals(host.find("edit_good_morning_three_slv").getWidth(), image.getWidth());
    }
}
