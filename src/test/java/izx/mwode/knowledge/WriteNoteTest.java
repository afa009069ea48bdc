/*
 * Robolectric tests of writing notes. A member composes a note with a cover, image and link
 * modules, a password and a channel. Empty required fields are refused on the client, and an
 * author edits and deletes notes from their own list. Each test ends by reading the server's copy
 * through Notes. picture supplies the image that a picker returns by copying a server image to a
 * local file.
 */
package izx.mwode.knowledge;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import izx.mwode.Host;
import izx.mwode.R;
import izx.mwode.core.App;
import izx.mwode.ui.activity.CreateImageModuleAty;
import izx.mwode.ui.activity.CreateLinkModuleAty;
import izx.mwode.ui.activity.CreateTravelsAty;
import izx.mwode.ui.activity.MainActivity;
import izx.mwode.ui.activity.NoVcardActivity;
import izx.mwode.ui.activity.TravelsListActivity;
import izx.mwode.utils.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WriteNoteTest {

    /** The picture the camera or the gallery hands back: one of the server's pictures, saved to the file. */
    static File picture(File file) throws Exception {
        // mkdirs creates a cache subfolder that may not exist yet, and REPLACE_EXISTING lets
        // repeated calls overwrite the file.
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(Host.server.root() + "/files/photo1.png").openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** The write icon (member only), cover, title, text, an image and a link module, a password and a channel. */
    @Test
    public void memberWritesANoteWithCoverModulesPasswordAndChannel() throws Exception {
        String uid = Host.login("13977070010");
        // Storage and camera permissions are granted up front for the album and camera pickers
        // used below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Host host = Host.start(new Intent(App.getContext(), MainActivity.class));
        host.until(() -> host.top().findViewById(R.id.fragment_consultation_tab) != null);
        // Before Host.makeMember the write icon leads only to the card gate; afterwards the same
        // icon opens CreateTravelsAty.
        host.tap("title_iv_left");
        host.until(NoVcardActivity.class);
        host.back();
        Host.makeMember();
        host.tap("title_iv_left");
        CreateTravelsAty create = host.until(CreateTravelsAty.class);

        host.tap("create_travls_addimage");
        host.tap("dialog_header_album");
        // The picked file comes back as the album result, and the cover row becomes visible once
        // the image is taken.
        host.pick(picture(new File(create.getCacheDir(), "album.png")));
        host.until(() -> create.findViewById(R.id.create_travls_rl).getVisibility() == View.VISIBLE);
        host.type("create_travls_title", "西溪湿地半日游");
        host.type("create_travls_content", "坐摇橹船看芦苇。");

        host.tap("create_travls_tv_photo");
        CreateImageModuleAty imageModule = host.top(CreateImageModuleAty.class);
        host.tap("create_image_module_addimage");
        host.tap("dialog_header_camera");
        host.pick(picture(new File(imageModule.getCacheDir(), "camera.png")));
        ListView images = (ListView) host.find("create_image_module_rv");
        // Waits until the camera image is the single entry in the module's list.
        host.until(() -> images.getAdapter() != null && images.getAdapter().getCount() == 1);
        host.type("create_image_module_title", "芦苇荡");
        // title_save here saves the module and returns to the editor; the same id later publishes
        // from the editor.
        host.tap("title_save");

        host.tap("create_travls_tv_link");
        host.top(CreateLinkModuleAty.class);
        host.type("create_link_module_title", "西溪攻略");
        host.type("create_link_module_content", "门票与船票");
        host.type("create_link_module_link", Host.server.root() + "/files/guide.html");
        host.tap("title_save");
        // Once both modules are saved the editor is back on top and shows both module titles.
        assertEquals(create, host.top());
        host.waitFor(100);
        host.find("芦苇荡");
        host.find("西溪攻略");

        // Setting the password 2468 is what makes the stored note's IsVerify equal true.
        host.tap("create_travls_tv_public");
        host.type("to_public_et_code", "2468");
        host.tap("to_public_tv_binding");
        host.tap("title_save");
        // Publishing asks for a channel first; picking 美食 is stored as ChannelKey mei_shi.
        host.tap("美食");
        host.tap("dialog_channel_class_determine");
        host.until(() -> host.top() instanceof TravelsListActivity && host.shows("西溪湿地半日游"));

        JsonObject note = Notes.find(uid, "西溪湿地半日游");
        assertEquals("mei_shi", note.get("ChannelKey").getAsString());
        assertEquals("true", note.get("IsVerify").getAsString());
        assertTrue(note.get("LogoUrl").getAsString().startsWith(Host.server.root() + "/files/"));
        // Blocks keep the order the modules were added in: the image block with its one picture,
        // then the link block. The LogoUrl under the server's files path shows that the cover was
        // uploaded.
        JsonArray blocks = note.getAsJsonArray("RichTextBlockArr");
        assertEquals("image", blocks.get(0).getAsJsonObject().get("Type").getAsString());
        assertEquals(1, blocks.get(0).getAsJsonObject().getAsJsonArray("ImageArray").size());
        assertEquals(Host.server.root() + "/files/guide.html", blocks.get(1).getAsJsonObject().get("Url").getAsString());
    }

    /** Publishing without a title, a text or a cover is refused before anything is sent. */
    @Test
    public void noteWithoutTitleTextOrCoverIsRefused() {
        String uid = Host.login("13977070011");
        Host host = Host.start(new Intent(App.getContext(), CreateTravelsAty.class));
        // Validation checks title, then text, then cover, with one toast per tap that stops at the
        // first missing field.
        host.tap("title_save");
        assertEquals("请输入标题", host.toast());
        host.type("create_travls_title", "没有封面的游记");
        host.tap("title_save");
        assertEquals("请输入正文", host.toast());
        host.type("create_travls_content", "正文");
        host.tap("title_save");
        assertEquals("请选择封面", host.toast());
        assertNull(host.dialog());
        // No dialog opened and the server holds no note for this user, so nothing was sent.
        assertEquals(0, Notes.of(uid).size());
    }

    /** 我的游记: long-press → update loads the note into the editor and saving changes it; delete removes it. */
    @Test
    public void myNotesUpdateAndDelete() {
        String uid = Host.login("13977070012");
        // These notes are created on the server with the token that Host.login left in Constants.
        // Each gets the summary title+的正文, which the editor shows later.
        Notes.create(Constants.ConstantsValue.tokenkey, "旧标题");
        Notes.create(Constants.ConstantsValue.tokenkey, "要删除的游记");
        Host host = Host.start(new Intent(App.getContext(), TravelsListActivity.class).putExtra("creatorId", uid).putExtra("iswd", "iswd"));
        // The id is taken before editing so the update can be shown to change this same note
        // rather than add a new one.
        String id = Notes.find(uid, "旧标题").get("id").getAsString();
        host.until(() -> host.shows("旧标题"));
        host.longTap("旧标题", 0);
        host.tap("dialog_to_tv_update");
        host.until(CreateTravelsAty.class);
        assertEquals("旧标题的正文", host.text("create_travls_content"));
        host.type("create_travls_title", "新标题");
        host.untilNetworkIdle(); // the channel list the dialog offers
        host.tap("title_save");
        host.tap("游记");
        host.tap("dialog_channel_class_determine");
        host.until(() -> host.top() instanceof TravelsListActivity && host.shows("新标题"));
        // The same id under the new title, and nothing under the old one, proves an update in
        // place.
        assertEquals(id, Notes.find(uid, "新标题").get("id").getAsString());
        assertNull(Notes.find(uid, "旧标题"));

        host.longTap("要删除的游记", 0);
        host.tap("dialog_to_tv_delete");
        host.until(() -> "已删除".equals(host.toast()) && !host.shows("要删除的游记"));
        assertNull(Notes.find(uid, "要删除的游记"));
        // Of the two notes created, only the updated one remains.
        assertEquals(1, Notes.of(uid).size());
    }
}
