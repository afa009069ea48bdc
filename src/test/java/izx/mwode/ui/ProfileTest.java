/*
 * Checks the profile screens against the test server: the refresh at start, avatar changes from
 * the album and from the camera, logout, and editing the nickname and contacts. Most tests log in
 * through Host.login and reach UserDetailActivity the way a user does, via openProfile. They then
 * compare what the screen shows, and what the app keeps in preferences and Constants, with what
 * GETUSERINFO returns for the stored token. profile() asks the server directly, so it sees the
 * saved state even where the screen has not refreshed.
 */
package izx.mwode.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import izx.mwode.Host;
import izx.mwode.card.Album;
import izx.mwode.core.App;
import izx.mwode.ui.activity.LoginActivity;
import izx.mwode.ui.activity.MainActivity;
import izx.mwode.ui.activity.UserDetailActivity;
import izx.mwode.ui.activity.UserEditActivity;
import izx.mwode.utils.Constants;
import izx.mwode.utils.PerferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private static PerferenceUtil prefs() {
        return PerferenceUtil.getInstance(App.getContext());
    }

    private static JsonObject profile(String token) {
        return Host.post("GETUSERINFO", "tokenKey=" + token).getAsJsonObject("result");
    }


    /** Types into the EditText of an ItemEditClear row. */
    private static void type(Host host, String row, String text) {
        ViewGroup g = (ViewGroup) host.find(row);
        // Sets every EditText that is a direct child of the row; nested fields are not reached.
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof EditText) ((EditText) g.getChildAt(i)).setText(text);
        }
        host.settle();
    }

    /** Logged in, from the launcher: 我的, 设置, 个人信息; waits for the server's nickname on UserDetailActivity. */
    private static Host openProfile(String mobile) {
        Host.login(mobile);
        Host host = Host.launch();
        host.untilTabs();
        host.tap("我的");
        host.tap("设置");
        host.until(() -> host.shows("个人信息"));
        host.tap("个人信息");
        host.top(UserDetailActivity.class);
        host.until(() -> host.shows("n" + mobile));
        // Waits for the screen's own requests to finish so none of them lands after the test's
        // first step.
        host.untilNetworkIdle();
        return host;
    }

    @Test
    public void aStoredTokenAtTheNextStartRefreshesTheStoredProfile() {
        String id = Host.login("13700000061");
        // Renames the user on the server only, leaving the app's stored profile outdated until the
        // next start.
        Host.post("UPDATEUSERINFO", "Id=" + id + "&NickName=Renamed+elsewhere");
        // Launching with the stored token must refresh user_name in preferences, and until() keeps
        // polling until it does.
        Host.launch().until(() -> "Renamed elsewhere".equals(prefs().getString("user_name", "")));
        assertEquals("Renamed elsewhere", Constants.ConstantsValue.user_name);
        assertEquals(profile(prefs().getString("tokenkey", "")).get("Avatar").getAsString(), Constants.ConstantsValue.user_head);
    }

    @Test
    public void anAlbumPictureCroppedAndUploadedBecomesTheAvatar() throws Exception {
        Host host = openProfile("13700000071");
        UserDetailActivity detail = host.top(UserDetailActivity.class);
        host.tap("user_detail_my_head");
        // The read permission must be held before 相册 is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        host.tap("相册");
        // host.external holds the intents that left the app. The last one is the pick request, and
        // the same intent object answers it below.
        Intent pick = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File picture = new File(Environment.getExternalStorageDirectory(), "beach.png");
        try (InputStream in = new URL(Host.server.root() + "/files/avatar2.png").openStream()) {
            // Files.copy with no options fails if beach.png already exists, so external storage
            // must not hold it yet.
            Files.copy(in, picture.toPath());
        }
        // Answers the pick as a gallery would, with a file Uri to the copied picture.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        host.until(() -> "头像修改成功".equals(host.toast()));
        String avatar = profile(Constants.ConstantsValue.tokenkey).get("Avatar").getAsString();
        // An avatar under /files/up shows the server took a new upload rather than keeping the old
        // picture.
        assertTrue(avatar, avatar.startsWith(Host.server.root() + "/files/up"));
        // The screen's refresh on resume races the upload, so the stored avatar is read after the next visit.
        host.back();
        host.tap("个人信息");
        host.top(UserDetailActivity.class);
        host.untilNetworkIdle();
        // On this second visit the stored user_head must equal the uploaded avatar.
        assertEquals(avatar, prefs().getString("user_head", ""));
    }

    @Test
    public void aCameraPictureCroppedAndUploadedBecomesTheAvatar() throws Exception {
        Host host = openProfile("13700000073");
        host.tap("user_detail_ll_head");
        host.tap("拍照");
        host.allow();
        host.pick(Album.photo("selfie.png", 300, 500));
        host.until(() -> "头像修改成功".equals(host.toast()));
        String avatar = profile(Constants.ConstantsValue.tokenkey).get("Avatar").getAsString();
        assertTrue(avatar, avatar.startsWith(Host.server.root() + "/files/up"));
        BufferedImage square = ImageIO.read(new URL(avatar));
        // A 300 by 500 photo comes back 300 by 300, so the crop made it square.
        assertEquals(300, square.getWidth());
        assertEquals(300, square.getHeight());
        // an upload that reaches no server changes nothing, and the screen stays
        Host.stopServer();
        host.tap("user_detail_ll_head");
        host.tap("拍照");
        host.pick(Album.photo("selfie.png", 300, 500));
        // Waits out the failed request before checking the screen.
        host.untilNetworkIdle();
        assertFalse(host.top(UserDetailActivity.class).isFinishing());
    }

    @Test
    public void logoutEndsTheSessionAndMainAsksForALoginAgain() {
        Host host = openProfile("13700000072");
        String token = Constants.ConstantsValue.tokenkey;
        host.tap("user_detail_bt_login_out");
        host.until(() -> host.top() instanceof MainActivity);
        // The default x tells a removed key from an emptied one: the key must still exist and hold
        // an empty string.
        assertEquals("", prefs().getString("tokenkey", "x"));
        assertEquals("", prefs().getString("user_id", "x"));
        // The old token no longer yields a profile object, so logout also ended the session on the
        // server.
        assertFalse(Host.post("GETUSERINFO", "tokenKey=" + token).get("result") instanceof JsonObject);
        host.tap("我的");
        // Without a token, 我的 opens LoginActivity again.
        host.top(LoginActivity.class);
    }

    @Test
    public void editedNicknameAndContactsAreSavedAndShown() {
        String mobile = "13700000081";
        Host host = openProfile(mobile);
        host.tap("user_detail_useredit");
        host.top(UserEditActivity.class);
        // The phone row only shows the mobile; it is checked, not edited.
        assertEquals(mobile, host.text("user_edit_phone"));
        type(host, "user_edit_nickname", "Lake Walker");
        type(host, "user_edit_wx", "lake_wx");
        type(host, "user_edit_qq", "123456");
        type(host, "user_edit_eamil", "lake@mail.example.cn");
        host.tap("title_save");
        // Saving returns to UserDetailActivity, which must show the new nickname before the toast
        // is read.
        host.until(() -> host.top() instanceof UserDetailActivity && host.shows("Lake Walker"));
        assertEquals("个人信息修改成功", host.toast());
        JsonObject saved = profile(Constants.ConstantsValue.tokenkey);
        assertEquals("Lake Walker", saved.get("NickName").getAsString());
        JsonObject contacts = saved.getAsJsonObject("ExtendsPrototypes");
        // The three contacts are joined with spaces so one assert compares them all.
        assertEquals("lake_wx 123456 lake@mail.example.cn", contacts.get("Weixin").getAsString() + " "
                + contacts.get("QQ").getAsString() + " " + contacts.get("Email").getAsString());
    }

    @Test
    public void editRefusesAnEmptyNicknameNoContactAndAMalformedEmail() {
        String mobile = "13700000082";
        Host.login(mobile);
        // Opened directly with Mobile and NickName extras instead of through the profile screen.
        Host host = Host.start(new Intent(RuntimeEnvironment.getApplication(), UserEditActivity.class)
                .putExtra("Mobile", mobile).putExtra("NickName", "n" + mobile));
        type(host, "user_edit_nickname", "");
        type(host, "user_edit_qq", "123456");
        // The checks come in order: nickname first, then at least one contact, then the email
        // format. Each refusal shows as a toast.
        host.tap("title_save");
        assertEquals("请输入昵称", host.toast());
        type(host, "user_edit_nickname", "Lake Walker");
        type(host, "user_edit_qq", "");
        host.tap("title_save");
        assertEquals("亲，微信、QQ、邮箱至少输入一项哦", host.toast());
        // lake@mail has no dot after the @, and the app must refuse it.
        type(host, "user_edit_eamil", "lake@mail");
        host.tap("title_save");
        assertEquals("请输入正确的邮箱", host.toast());
        host.top(UserEditActivity.class);
        host.untilNetworkIdle();
        // After all three refusals the server still holds the original nickname, n followed by the
        // mobile.
        assertEquals("n" + mobile, profile(Constants.ConstantsValue.tokenkey).get("NickName").getAsString());
    }
}
