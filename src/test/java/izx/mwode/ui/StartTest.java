/*
 * Robolectric tests of the app's start-up against the test server behind Host. The main screen's
 * tab RadioGroup must list exactly the tab texts in the server seed's init.AppConfig.TabArr. With
 * the server stopped, an empty view appears, and tapping it retries once the server is back.
 * Raising checkServer.softNumber brings up the update dialog, whose button downloads the APK. The
 * static helpers read texts from dialogs, tab groups and the seed. Tests edit Host.server.seed()
 * in place, so the server and sentTabs() both see whatever they change; the try/finally blocks put
 * the server and softNumber back.
 */
package izx.mwode.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import izx.mwode.Host;
import izx.mwode.R;
import izx.mwode.ui.activity.MainActivity;
import izx.mwode.view.dialog.CheckVersionDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The open update dialog (loading dialogs shown and closed later do not cover it), or null. */
    private static Dialog versionDialog() {
        // getShownDialogs keeps every dialog shown so far in the test, closed ones too, so the
        // isShowing check is what skips a dismissed one; the first open CheckVersionDialog in that
        // list is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CheckVersionDialog && d.isShowing()) return d;
        }
        return null;
    }

    private static String text(Dialog d, int id) {
        // Throws if id is not in the dialog's layout or is not a TextView, which fails the calling
        // test instead of giving an empty text.
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static List<String> texts(RadioGroup tabs) {
        List<String> out = new ArrayList<>();
        // Children are read in layout order, so comparing this list with sentTabs() also checks
        // the tabs' order and count; each child must be a TextView, as a RadioButton is.
        for (int i = 0; i < tabs.getChildCount(); i++) out.add(((TextView) tabs.getChildAt(i)).getText().toString());
        return out;
    }

    /** The tab texts the server sends in FINDINIT. */
    private static List<String> sentTabs() {
        List<String> sent = new ArrayList<>();
        // Reads the same seed object the test server answers from, so edits other tests make to it
        // show here; a missing init, AppConfig or TabArr key throws.
        for (JsonElement t : Host.server.seed().getAsJsonObject("init").getAsJsonObject("AppConfig").getAsJsonArray("TabArr")) {
            sent.add(t.getAsJsonObject().get("text").getAsString());
        }
        return sent;
    }

    @Test
    public void splashLeadsToMainWithTheServersTabs() {
        Host host = Host.launch();
        RadioGroup tabs = host.untilTabs();
        // List equality checks size and order, so a missing, extra or reordered tab fails.
        assertEquals(sentTabs(), texts(tabs));
        // The first sent tab's text is also expected in the view Host finds as title.
        assertEquals(sentTabs().get(0), host.text("title"));
    }

    /** A tab without a page (the live class) takes no page, and a MainActivity started again opens any tab. */
    @Test
    public void eachTabOpensItsOwnPage() {
        Host.login("13700000091");
        // The seed is changed in place: TabArr is rebuilt with a zhi_bo_ke_tang entry first and
        // the seed's own tabs after it, so the first tab has no page and 体验店 must still open its
        // own.
        JsonObject appConfig = Host.server.seed().getAsJsonObject("init").getAsJsonObject("AppConfig");
        JsonArray tabs = new JsonArray();
        JsonObject live = new JsonObject();
        live.addProperty("type", "zhi_bo_ke_tang");
        live.addProperty("text", "直播课堂");
        tabs.add(live);
        tabs.addAll(appConfig.getAsJsonArray("TabArr"));
        appConfig.add("TabArr", tabs);
        // MainActivity is started twice, so the second pass checks a MainActivity started again,
        // which must still show 体验店 and open the page showing dream_master_tvName.
        for (int start = 0; start < 2; start++) {
            Host host = Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            host.until(() -> host.shows("体验店"));
            host.tap("体验店");
            host.until(() -> host.shows("dream_master_tvName"));
        }
    }

    @Test
    public void withoutServerTheEmptyViewsRetryLoadsTheTabsOnceTheServerIsUp() {
        Host.stopServer();
        // host and tabs are declared outside the try so the steps after finally can use them; each
        // is assigned once, which keeps them effectively final for the lambdas.
        Host host;
        RadioGroup tabs;
        try {
            host = Host.launch();
            // Gives the start-up requests time to fail against the stopped server before the main
            // screen is inspected.
            host.waitFor(2000);
            tabs = (RadioGroup) host.until(MainActivity.class).findViewById(R.id.radiogroup);
            host.until(() -> host.find("empty_layout").getVisibility() == View.VISIBLE);
            assertEquals(0, tabs.getChildCount());
        } finally {
            // Restarted even when an assertion above fails, so later tests find the server
            // running.
            Host.restartServer();
        }
        // Tapping the empty view after the restart must load the tabs; the test waits for at least
        // one tab, then expects the empty view gone and the same tabs as sentTabs().
        host.tap("empty_layout");
        host.until(() -> tabs.getChildCount() > 0);
        assertEquals(View.GONE, host.top().findViewById(R.id.empty_layout).getVisibility());
        assertEquals(sentTabs(), texts(tabs));
    }

    @Test
    public void onlyANewerVersionOffersTheUpdateWhichDownloadsTheApk() throws Exception {
        // First launch with the seed's own softNumber: once the tabs and all network calls have
        // settled, no update dialog may be open.
        Host same = Host.launch();
        same.untilTabs();
        same.untilNetworkIdle();
        assertNull(versionDialog());

        JsonObject release = Host.server.seed().getAsJsonObject("checkServer");
        String current = release.get("softNumber").getAsString();
        // softNumber is a decimal string raised by one, e.g. "12" becomes "13", so the server now
        // reports a newer version; a non-numeric value throws NumberFormatException here.
        release.addProperty("softNumber", String.valueOf(Integer.parseInt(current) + 1));
        try {
            Host host = Host.launch();
            host.untilTabs();
            host.until(() -> versionDialog() != null);
            Dialog update = versionDialog();
            assertEquals(release.get("softContent").getAsString(), text(update, R.id.check_version_content));
            // Granted before the click so the app finds WRITE_EXTERNAL_STORAGE held when the
            // download starts.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            update.findViewById(R.id.check_version_determine).performClick();
            host.until(() -> "下载完成".equals(text(update, R.id.check_version_determine)));
            File apk = new File(android.os.Environment.getExternalStorageDirectory(), "mhlt_update_version/mwode-update.apk");
            // The expected bytes are the UTF-8 encoding of the seed's texts entry
            // mwode-update.apk, compared byte for byte with the file under external storage.
            byte[] served = Host.server.seed().getAsJsonObject("texts").get("mwode-update.apk").getAsString().getBytes("UTF-8");
            assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
            // The last entry recorded in host.external must carry the APK MIME type.
            assertEquals("application/vnd.android.package-archive", host.external.get(host.external.size() - 1).getType());
        } finally {
            // Puts the original softNumber back whether or not the update steps passed, since the
            // seed is shared with other tests.
            release.addProperty("softNumber", current);
        }
    }
}
