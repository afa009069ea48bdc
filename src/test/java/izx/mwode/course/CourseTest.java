/*
 * Covers the course area: the tab that lists projects and single courses, a project's paged list,
 * buying, watching, sharing a give-away course, and ownership after payment. detail and project
 * open the two course screens with their extras and wait until the network is idle, so the checks
 * read data that has arrived. shown looks for a view id in the text dump from Host.screen.
 */
package izx.mwode.course;

import android.content.Intent;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import izx.mwode.Host;
import izx.mwode.ui.activity.CourseLiveListActivity;
import izx.mwode.ui.activity.CourseLiveListDetailActivity;
import izx.mwode.ui.activity.FillInOrderActivity;
import izx.mwode.ui.activity.LoginActivity;
import izx.mwode.ui.activity.MainActivity;
import izx.mwode.ui.activity.ToGenerateOrdersActivity;
import izx.mwode.utils.Constants;
import izx.mwode.view.dialog.PurchaseTypeDialog;
import izx.mwode.view.dialog.ShareSuccessDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    private static Host detail(String coursewareId) {
        Host host = Host.start(new Intent(RuntimeEnvironment.getApplication(), CourseLiveListDetailActivity.class)
                .putExtra("coursewareId", coursewareId));
        // Without this wait, the price and the buttons could still show their defaults when the
        // test reads them.
        host.untilNetworkIdle();
        return host;
    }

    private static Host project(String projectId, String title) {
        Host host = Host.start(new Intent(RuntimeEnvironment.getApplication(), CourseLiveListActivity.class)
                .putExtra("projectId", projectId).putExtra("title", title));
        host.untilNetworkIdle();
        return host;
    }

    private static boolean shown(Host host, String id) {
        // Requires a newline or space after the id so one id doesn't match as the start of a
        // longer one. For example, course_live_list_detail_bt_course would otherwise match inside
        // course_live_list_detail_bt_course_centre.
        return host.screen().contains("#" + id + "\n") || host.screen().contains("#" + id + " ");
    }

    /** The 精品课 tab lists the server's projects and single courses and opens each. */
    @Test
    public void tabListsProjectsAndSingleCourses() {
        Host host = Host.launch();
        // Gives start-up time to pass before waiting for MainActivity and the 精品课 tab text.
        host.waitFor(2000);
        host.until(MainActivity.class);
        host.until(() -> host.screen().contains("精品课"));
        host.tap("精品课");
        host.until(() -> host.screen().contains("出行必修课"));
        host.tap("出行必修课");
        host.top(CourseLiveListActivity.class);
        assertEquals("出行必修课", host.text("title"));
        host.back();
        // The single course sits further down the list, so the list is scrolled before tapping it
        // by its text.
        host.scroll("ward_excellent_course_rv", 1000);
        host.tap("旅行英语100句");
        host.until(CourseLiveListDetailActivity.class);
        host.until(() -> "李文".equals(host.text("course_live_list_detail_tv_name")));
    }

    /** A project's courses with the header image, free / priced rows, and the next page on scrolling. */
    @Test
    public void projectListsItsCoursesPageByPage() {
        Host host = project("pj1", "出行必修课");
        host.until(() -> ((ImageView) host.find("activity_consultation_headImage")).getDrawable() != null);
        assertEquals("免费", host.text("course_live_list_price"));
        // The last course is not on the first page. It appears only after a scroll to the end
        // loads the next page and a further scroll brings it into view.
        assertFalse(host.screen().contains("出境旅行安全须知"));
        host.scroll("overall_XRecylcerView", 5000);
        host.untilNetworkIdle();
        host.scroll("overall_XRecylcerView", 1000);
        assertTrue(host.screen().contains("出境旅行安全须知"));
        assertTrue(host.screen().contains("￥19"));
    }

    /** Buying: one package orders the course itself, several go through PurchaseTypeDialog. */
    @Test
    public void buyingACourseFillsInItsOrder() {
        Host.login("13900090301");
        Host.makeMember(); // the detail offers buying only to a user who owns something (its code's rule)
        Host host = detail("cw3");
        assertEquals("￥99", host.text("course_live_list_detail_tv_price"));
        host.tap("course_live_list_detail_bt_course");
        host.until(() -> host.top() instanceof FillInOrderActivity && host.screen().contains("旅行摄影入门课"));
        // cw3 has one package, so the tap goes straight to the order form; cw4 has several, so
        // PurchaseTypeDialog comes first.
        Host several = detail("cw4");
        several.tap("course_live_list_detail_bt_course");
        assertTrue(several.dialog() instanceof PurchaseTypeDialog);
        several.tap("视频版 + 纸质手册");
        several.tap("dialog_purchase_type_to_pay");
        // The order form must show the price of the package picked in the dialog, 169.0.
        several.until(() -> several.top() instanceof FillInOrderActivity && several.screen().contains("￥169.0"));
    }

    /** Watching: a free course plays in the video player; without a login the app asks for one. */
    @Test
    public void watchingNeedsALoginThenOpensThePlayer() {
        Host anonymous = detail("cw1");
        // Without a login, the watch button opens LoginActivity instead of the player.
        anonymous.tap("course_live_list_detail_bt_course_centre");
        anonymous.top(LoginActivity.class);
        Host.login("13900090302");
        Host host = detail("cw1");
        assertEquals("免费", host.text("course_live_list_detail_tv_price"));
        host.tap("course_live_list_detail_bt_course_centre");
        // The video is handed outside the app as an ACTION_VIEW intent on the stub server's mp4
        // address.
        Intent player = host.external.get(0);
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertEquals(Host.server.root() + "/files/course_english.mp4", player.getDataString());
    }

    /** Sharing: a give-away course is shared through Umeng, recorded by the server, and its message shown. */
    @Test
    public void sharingAGiveAwayCourseGrantsIt() {
        Host.login("13900090303");
        Host.makeMember();
        Host host = detail("cw2");
        // For a give-away course, the share button is on screen and the watch button is not.
        assertTrue(shown(host, "course_live_list_detail_bt_share_course"));
        assertFalse(shown(host, "course_live_list_detail_bt_course_centre"));
        host.tap("course_live_list_detail_bt_share_course");
        host.tapItem("微信");
        host.untilNetworkIdle();
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastShare().platform);
        assertTrue(ShareAction.getLastShare().url.contains("cw2"));
        assertTrue(host.dialog() instanceof ShareSuccessDialog);
        assertEquals("分享成功，已为您免费开通《出境旅行安全须知》", host.text("share_tv_text"));
        // The grant is checked on the server: the user's Sales must now include pk-safety.
        assertTrue(Host.post("GETCOURSEFORUSER", "tokenKey=" + Constants.ConstantsValue.tokenkey)
                .getAsJsonObject("result").get("Sales").toString().contains("pk-safety"));
    }

    /** A course paid only in the pay stand-in stays for sale; once the provider notifies, detail and list show it owned. */
    @Test
    public void courseIsOwnedOnlyAfterThePaymentNotification() {
        Host.login("13900090304");
        Host.makeMember();
        Host host = detail("cw3");
        host.tap("course_live_list_detail_bt_course");
        host.until(() -> host.screen().contains("旅行摄影入门课"));
        host.tap("fill_in_order_tv_order_commit");
        host.until(ToGenerateOrdersActivity.class);
        host.untilNetworkIdle();
        host.tap("generate_orders_ll_zfb");
        // setNextPaid makes the next PayTask report success, so the app reaches its 支付成功 screen.
        PayTask.setNextPaid(true);
        host.tap("generate_orders_btn_pay");
        host.until(() -> host.screen().contains("支付成功"));
        // Even after the 支付成功 screen, both the detail and the list still show the price, because
        // ownership comes only from the server's notification below.
        assertEquals("￥99", detail("cw3").text("course_live_list_detail_tv_price"));
        assertEquals("￥99", project("pj2", "旅行进阶课").text("course_live_list_price"));

        // Notifies payment for the first order in the user's list, the one just placed, after
        // which the detail shows 已获得.
        Host.server.notifyPaid(Host.post("GETMYORDERLIST", "tokenKey=" + Constants.ConstantsValue.tokenkey)
                .getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString());
        Host owned = detail("cw3");
        assertEquals("已获得", owned.text("course_live_list_detail_tv_price"));
        assertTrue(shown(owned, "course_live_list_detail_bt_course_centre"));
        Host list = project("pj2", "旅行进阶课");
        list.top(CourseLiveListActivity.class).onRefresh(); // rows bound before the purchase list came are not redrawn by the app
        list.untilNetworkIdle();
        // After the refresh the row shows 观看, and tapping it sends the photo course's video
        // address out as an intent.
        list.tap("观看");
        assertTrue(list.external.get(0).getDataString().endsWith("/files/course_photo.mp4"));
    }
}
