/*
 * Robolectric tests of pages reached from a banner and from side-menu rows. Each test starts an
 * activity through Host and drives it by tapping views found by id or visible text. It then
 * asserts on the detail WebView's last loaded URL, the last recorded share, or which activity is
 * on top.
 */
package izx.mwode.knowledge;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import izx.mwode.Host;
import izx.mwode.R;
import izx.mwode.bean.FindInit;
import izx.mwode.core.App;
import izx.mwode.ui.activity.ConsultationActivity;
import izx.mwode.ui.activity.JxzsDetailActivity;
import izx.mwode.ui.activity.MenuDetailActivity;
import izx.mwode.ui.activity.NoVcardActivity;
import izx.mwode.ui.fragment.MenuFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    static String loaded(Host host) {
        // The lookup uses whatever activity Host reports as top, so callers must have navigated to
        // the detail page first.
        return shadowOf((WebView) host.top().findViewById(R.id.wv_jxzs_detail)).getLastLoadedUrl();
    }

    /** A web banner's page (link type 1) loads its URL and shares title, picture and URL. */
    @Test
    public void webBannerPageLoadsItsUrlAndShares() {
        String url = Host.server.root() + "/files/guide.html";
        // The content and detailUrl extras come back below as the share title and share URL.
        Host host = Host.start(new Intent(App.getContext(), JxzsDetailActivity.class).putExtra("content", "出行指南")
                .putExtra("bitmapUrl", Host.server.root() + "/files/banner3.png").putExtra("detailUrl", url));
        assertEquals(url, loaded(host));
        host.tap("title_iv_right2");
        ((AlertDialog) host.dialog()).getListView().performItemClick(null, 0, 0);
        // Clicking the dialog's first row picks QQ; settle lets that work finish before the last
        // share is read.
        host.settle();
        ShareAction.Share share = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.QQ, share.platform);
        assertEquals("出行指南", share.title);
        assertEquals(url, share.url);
    }

    /** MenuFragment in a plain activity lists its rows; they open a PDF, a web page, a project and the card gate. */
    @Test
    public void menuRowsOpenDocumentWebPageProjectAndArticle() {
        Host.login("13977070020");
        ActivityInfo plain = new ActivityInfo();
        plain.packageName = App.getContext().getPackageName();
        plain.name = FragmentActivity.class.getName();
        // Registering FragmentActivity with the shadow package manager lets Host start it as a
        // bare host for the fragment.
        shadowOf(App.getContext().getPackageManager()).addOrUpdateActivity(plain);
        Host host = Host.start(new Intent(App.getContext(), FragmentActivity.class));
        String files = Host.server.root() + "/files/";
        // LinkType 1 rows carry a direct URL and differ only in its extension; LinkType 2 rows
        // carry a ShowType and a Content id.
        ArrayList<FindInit.LeftMenuObj> rows = new Gson().fromJson("[{Name:'出行须知',LinkType:'1',Url:'" + files + "guide.pdf'},"
                + "{Name:'出行指南',LinkType:'1',Url:'" + files + "guide.html'},{Name:'江南水乡专题',LinkType:'2',ShowType:'1',Content:'pr1'},"
                + "{Name:'西湖一日游攻略',LinkType:'2',ShowType:'2',Content:'p1'}]", new TypeToken<ArrayList<FindInit.LeftMenuObj>>() {}.getType());
        MenuFragment menu = new MenuFragment();
        Bundle args = new Bundle();
        args.putSerializable("leftMenuObjs", rows);
        menu.setArguments(args);
        ((FragmentActivity) host.top()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        // A short wait lets the fragment lay out its rows so they can be found by text.
        host.waitFor(100);

        host.tap("出行须知");
        MenuDetailActivity pdf = host.top(MenuDetailActivity.class);
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.pdfView).getVisibility());
        assertEquals(View.GONE, pdf.findViewById(R.id.wv_jxzs_detail).getVisibility());
        // This passes once exactly one .pdf file sits in the cache with the same length as the
        // seed's guide.pdf text, that is, once the download has finished.
        host.until(() -> {
            File[] cached = pdf.getCacheDir().listFiles((dir, name) -> name.endsWith(".pdf"));
            return cached != null && cached.length == 1 && cached[0].length() == Host.server.seed().getAsJsonObject("texts").get("guide.pdf").getAsString().length();
        });
        host.back();
        host.tap("出行指南");
        assertEquals(files + "guide.html", loaded(host));
        host.back();
        host.tap("江南水乡专题");
        host.until(() -> host.top() instanceof ConsultationActivity && host.shows("江南水乡：周庄与同里"));
        host.back();
        host.tap("西湖一日游攻略");
        // The ShowType 2 row stops at the card gate for this user instead of opening the article.
        host.until(NoVcardActivity.class);
    }
}
