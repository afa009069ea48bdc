/*
 * Walks each login path through the real screens against the test server: SMS code, WeChat and
 * Alipay. It also covers the refusals and a cancelled WeChat authorisation. The WeChat and Alipay
 * paths end on BindPhoneActivity. Success is judged by assertLoggedIn, which compares the token
 * kept in preferences and in Constants with the profile the server returns, then checks that the
 * 我的 tab shows the nickname. Steps after a tap poll through clockUntil, which moves the app's
 * clock forward between checks; RegisterTest reuses it.
 */
package izx.mwode.ui;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.tencent.mm.sdk.openapi.WXApiStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import izx.mwode.Host;
import izx.mwode.core.App;
import izx.mwode.ui.activity.BindPhoneActivity;
import izx.mwode.ui.activity.LoginActivity;
import izx.mwode.ui.activity.MainActivity;
import izx.mwode.ui.activity.SmsLoginActivity;
import izx.mwode.utils.Constants;
import izx.mwode.utils.PerferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** From the launcher to the 我的 tab, which opens LoginActivity while no one is logged in. */
    private static Host openLogin() {
        final Host host = Host.launch();
        host.untilTabs();
        host.tap("我的");
        // Tapping 我的 with no stored login must bring LoginActivity to the front.
        host.top(LoginActivity.class);
        return host;
    }

    /** Settles, letting the app's clock run (LoginActivity waits 300 ms twice), until the condition holds. */
    static void clockUntil(final Host host, final Callable<Boolean> condition) {
        host.until(() -> {
            // Each poll moves the clock 100 ms before checking, so a 300 ms delay has passed after
            // three polls.
            host.waitFor(100);
            return condition.call();
        });
    }

    /** A new WeChat/Alipay account: BindPhoneActivity binds the phone, then the login completes. */
    private static void bindPhone(final Host host, String phone) {
        clockUntil(host, () -> host.top() instanceof BindPhoneActivity);
        host.type("bing_phone_name", phone);
        host.tap("bing_phone_getcode");
        // Waits for the confirmation toast so the code exists before the test asks the server for
        // it.
        host.until(() -> "已发送验证码".equals(host.toast()));
        host.type("bing_phone_code", Host.server.smsCode(phone));
        host.tap("bing_phone_next_btn");
        clockUntil(host, () -> host.top() instanceof MainActivity);
    }

    /** The login is stored (token and profile) and the user's profile is what the server has for that token. */
    private static JsonObject assertLoggedIn(final Host host, String phone) {
        String token = PerferenceUtil.getInstance(App.getContext()).getString("tokenkey", "");
        // The stored token and the in-memory one must agree, so a login that set only one of them
        // fails here.
        assertEquals(token, Constants.ConstantsValue.tokenkey);
        JsonObject user = Host.post("GETUSERINFO", "tokenKey=" + token).getAsJsonObject("result");
        assertEquals(phone, user.get("Mobile").getAsString());
        assertEquals(user.get("id").getAsString(), Constants.ConstantsValue.user_id);
        assertEquals(phone, PerferenceUtil.getInstance(App.getContext()).getString("user_phone", ""));
        assertEquals(user.get("NickName").getAsString(), Constants.ConstantsValue.user_name);
        // With a login present, tapping 我的 must keep MainActivity in front instead of opening
        // LoginActivity.
        host.top(MainActivity.class);
        host.tap("我的");
        host.top(MainActivity.class);
        // The nickname on the 我的 tab arrives after a request, so this polls with the clock
        // running.
        clockUntil(host, () -> user.get("NickName").getAsString().equals(host.text("my_name")));
        return user;
    }

    @Test
    public void smsLoginFromTheMyTab() throws Exception {
        final String phone = "13800061001";
        final Host host = openLogin();
        host.tap("用户登录");
        host.top(SmsLoginActivity.class);
        host.type("sms_login_name", phone);
        host.tap("sms_login_getcode");
        host.until(() -> "已发送验证码".equals(host.toast()));
        // After two seconds of countdown the button reads 5, a digit and s (for example 58s), and
        // stays disabled.
        host.waitFor(2000);
        assertTrue(host.text("sms_login_getcode").matches("5\\ds"));
        assertFalse(host.find("sms_login_getcode").isEnabled());
        host.type("sms_login_code", Host.server.smsCode(phone));
        host.tap("sms_login_btn");
        clockUntil(host, () -> host.top() instanceof MainActivity);
        String avatar = assertLoggedIn(host, phone).get("Avatar").getAsString();
        // The avatar URL on the profile must be served by the server, not only recorded.
        assertEquals(200, ((HttpURLConnection) new URL(avatar).openConnection()).getResponseCode());
    }

    @Test
    public void smsLoginRefusesBadPhoneAndWrongCode() {
        final String phone = "13800061002";
        final Host host = Host.start(new Intent(App.getContext(), SmsLoginActivity.class));
        host.tap("sms_login_getcode");
        assertEquals("请输入手机号", host.toast());
        // Ten digits fail the format check; the eleven-digit phone below passes.
        host.type("sms_login_name", "1380006100");
        host.tap("sms_login_getcode");
        assertEquals("请输入正确的手机号", host.toast());
        host.type("sms_login_name", phone);
        host.tap("sms_login_getcode");
        host.until(() -> "已发送验证码".equals(host.toast()));
        // Appending a 0 makes the code wrong even though it starts with the right one.
        host.type("sms_login_code", Host.server.smsCode(phone) + "0");
        host.tap("sms_login_btn");
        host.until(() -> "验证码错误".equals(host.toast()));
        host.top(SmsLoginActivity.class);
        // A refused code must leave no token in memory.
        assertTrue(Constants.ConstantsValue.tokenkey.isEmpty());
    }

    @Test
    public void weChatLoginBindsAPhone() {
        final Host host = openLogin();
        host.tap("微信登录");
        bindPhone(host, "13800061003");
        JsonObject user = assertLoggedIn(host, "13800061003");
        // AuthTypeList must name the outside login the account came from, here weixin.
        assertTrue(user.get("AuthTypeList").toString().contains("weixin"));
    }

    @Test
    public void cancelledWeChatLoginStaysLoggedOut() {
        final Host host = Host.start(new Intent(App.getContext(), LoginActivity.class));
        // Tells the WeChat stub to report the next authorisation as cancelled.
        WXApiStub.setNextAuthCancelled(true);
        host.tap("微信登录");
        // Waits a second of clock time for any login to land, then checks that none did, in memory
        // or in preferences.
        host.waitFor(1000);
        host.top(LoginActivity.class);
        assertEquals("", Constants.ConstantsValue.tokenkey);
        assertEquals("", PerferenceUtil.getInstance(App.getContext()).getString("tokenkey", ""));
    }

    @Test
    public void alipayLoginBindsAPhone() {
        final Host host = openLogin();
        host.tap("支付宝登录");
        bindPhone(host, "13800061004");
        JsonObject user = assertLoggedIn(host, "13800061004");
        assertTrue(user.get("AuthTypeList").toString().contains("alipay"));
    }
}
