/*
 * Robolectric tests of reading articles: the detail page's content blocks, its author row,
 * sharing, and the gates met on the way. detail and notesOf build the intents for an article and
 * for an author's note list. Each test logs in through Host, starts one of these intents, and
 * polls with until until server data shows on the screen.
 */
package izx.mwode.knowledge;

import android.content.Intent;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import izx.mwode.Host;
import izx.mwode.core.App;
import izx.mwode.ui.activity.ConsultationDetailActivity;
import izx.mwode.ui.activity.LoginActivity;
import izx.mwode.ui.activity.MenuDetailActivity;
import izx.mwode.ui.activity.NoVcardActivity;
import izx.mwode.ui.activity.TravelsListActivity;
import izx.mwode.ui.activity.VcardActivity;
import izx.mwode.utils.Constants;
import izx.mwode.utils.Player;
import izx.mwode.view.dialog.DetailDialog;
import izx.mwode.view.dialog.PublicDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReadTest {

    static Intent detail(String id) {
        return new Intent(App.getContext(), ConsultationDetailActivity.class).putExtra("id", id);
    }

    static Intent notesOf(String creatorId) {
        return new Intent(App.getContext(), TravelsListActivity.class).putExtra("creatorId", creatorId);
    }

    /** An article's detail: title, author, its text/image/link/audio blocks; the link and the audio work. */
    @Test
    public void articleShowsTitleAuthorAndBlocks() {
        Host.login("13977070002");
        String bell = Host.server.root() + "/files/bell.wav";
        // Robolectric's ShadowMediaPlayer can only play a data source after media info is
        // registered for it; here that is a 2000 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(bell), new ShadowMediaPlayer.MediaInfo(2000, 0));
        Host host = Host.start(detail("p1"));
        // Waiting on the title makes sure the article has loaded before the other fields are read.
        host.until(() -> "西湖一日游攻略".equals(((TextView) host.find("consultation_detail_title")).getText().toString()));
        assertEquals("山野行者", host.text("consultation_detail_youji"));
        host.find("清晨：断桥残雪");
        host.find("苏堤春晓");
        assertEquals(2, ((ListView) host.find("item_consultation_detail1_lv")).getAdapter().getCount());
        host.tap("西湖交通指南");
        // Tapping the link block opens MenuDetailActivity, whose web view must have loaded the
        // link's URL.
        WebView web = (WebView) host.top(MenuDetailActivity.class).findViewById(izx.mwode.R.id.wv_jxzs_detail);
        assertEquals(Host.server.root() + "/files/guide.html", shadowOf(web).getLastLoadedUrl());
        host.back();
        host.tap("灵隐寺的钟声");
        // The short wait gives the shared Player singleton's MediaPlayer time to start after the
        // audio block is tapped.
        host.waitFor(500);
        assertTrue(Player.getInstance().mediaPlayer.isPlaying());
    }

    /** The detail's author row lists the author's notes; its card button opens the author's e-card. */
    @Test
    public void authorRowOpensTheAuthorsNotesAndCard() {
        Host.login("13977070004");
        Host host = Host.start(detail("p6"));
        host.until(() -> "海岛日记".equals(((TextView) host.find("consultation_detail_youji")).getText().toString()));
        host.tap("consultation_detail_youji");
        host.top(TravelsListActivity.class);
        assertEquals("海岛日记", host.text("travels_list_title"));
        // The expected row count comes from the server through Notes.of rather than a fixed
        // number.
        host.until(() -> ((RecyclerView) host.find("overall_XRecylcerView")).getAdapter().getItemCount() == Notes.of("u2").size());
        host.find("江南水乡：周庄与同里");
        host.tap("travels_list_vcard");
        host.until(() -> host.top() instanceof VcardActivity && "苏晴".equals(host.text("vcard_name")));
    }

    /** The detail's share icon shares the article's title and a link with its id. */
    @Test
    public void shareSendsTitleAndArticleLink() {
        String uid = Host.login("13977070005");
        Host host = Host.start(detail("p7"));
        host.until(() -> "杭州小吃地图".equals(((TextView) host.find("consultation_detail_title")).getText().toString()));
        host.tap("title_iv_right2");
        ((AlertDialog) host.dialog()).getListView().performItemClick(null, 0, 0);
        // For this article the first share row is WEIXIN. The expected link is SHARE_ARTICLE
        // followed by the article id and the user id returned by Host.login.
        host.settle();
        ShareAction.Share share = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN, share.platform);
        assertEquals("杭州小吃地图", share.title);
        assertEquals(Constants.ConstantsValue.SHARE_ARTICLE + "p7&userId=" + uid, share.url);
        assertEquals("WEIXIN 分享成功啦", host.toast());
    }

    /** The gates before and on the detail: login, members-only, unapproved, deleted, password. */
    @Test
    public void gatesOnTheWayToAnArticle() {
        Host out = Host.start(notesOf("u2"));
        // find can return null until the list is laid out, so null is checked before children are
        // counted.
        out.until(() -> out.find("overall_XRecylcerView") != null && ((RecyclerView) out.find("overall_XRecylcerView")).getChildCount() > 0);
        out.tap("item_travels_list_title");
        out.top(LoginActivity.class);

        Host.login("13977070003");
        Host host = Host.start(notesOf("u2"));
        RecyclerView list = (RecyclerView) host.find("overall_XRecylcerView");
        // u2's list has three rows; the members-only note is at position 2 and the unapproved one
        // at position 1. Each is scrolled into view before it is tapped by text.
        host.until(() -> list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(2);
        host.settle();
        host.tap("会员专享：巴厘岛自由行路线");
        host.until(NoVcardActivity.class);
        host.back();
        list.scrollToPosition(1);
        host.settle();
        // An unapproved note opens DetailDialog with the audit message instead of the detail, and
        // OK leaves the list on top.
        host.tap("古镇夜游（待审核）");
        host.until(() -> host.dialog() instanceof DetailDialog);
        assertEquals("该游记审核未通过", host.text("detail_dialog_text"));
        host.tap("detail_dialog_ok");
        host.top(TravelsListActivity.class);

        // Opening the deleted p5 goes straight to DetailDialog with the deletion message.
        Host deleted = Host.start(detail("p5"));
        deleted.until(() -> deleted.dialog() instanceof DetailDialog);
        assertEquals("该游记已删除", deleted.text("detail_dialog_text"));

        Host locked = Host.start(detail("p2").putExtra("IsVerify", "true"));
        // With IsVerify set to true, the password dialog is already showing at start, with no
        // waiting.
        assertTrue(locked.dialog() instanceof PublicDialog);
        locked.type("to_public_et_code", "1234");
        locked.tap("to_public_tv_binding");
        // A wrong code keeps the dialog open and changes its title to the error text; only the
        // right code loads the article.
        locked.until(() -> locked.dialog() instanceof PublicDialog && locked.text("to_public_tv_title").equals("密钥错误，请重新输入"));
        locked.type("to_public_et_code", "8888");
        locked.tap("to_public_tv_binding");
        locked.until(() -> "私藏的山间小屋".equals(((TextView) locked.find("consultation_detail_title")).getText().toString()));
    }
}
