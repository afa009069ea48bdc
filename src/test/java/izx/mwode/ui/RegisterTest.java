/*
 * Covers registration with an SMS code and password, a later password login, and the form's
 * refusals, against the test server. openUserLogin puts UserLoginActivity over LoginActivity. Both
 * tests judge the outcome by asking GETUSERINFO which mobile a token belongs to. Flows that end on
 * the login screens poll with LoginTest.clockUntil because those screens wait on the app's clock.
 */
package izx.mwode.ui;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

import izx.mwode.Host;
import izx.mwode.R;
import izx.mwode.core.App;
import izx.mwode.ui.activity.LoginActivity;
import izx.mwode.ui.activity.MenuDetailActivity;
import izx.mwode.ui.activity.RegisterActivity;
import izx.mwode.ui.activity.UserLoginActivity;
import izx.mwode.utils.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /** LoginActivity with UserLoginActivity on top: nothing in the app starts UserLoginActivity, so the test does. */
    private static Host openUserLogin() {
        Host host = Host.start(new Intent(App.getContext(), LoginActivity.class));
        // Starting from LoginActivity keeps it underneath, so the stack holds both screens.
        host.top().startActivity(new Intent(host.top(), UserLoginActivity.class));
        host.settle();
        host.top(UserLoginActivity.class);
        return host;
    }

    private static String mobileOf(String token) {
        return Host.post("GETUSERINFO", "tokenKey=" + token).getAsJsonObject("result").get("Mobile").getAsString();
    }

    @Test
    public void registerThenLogInWithThePassword() {
        final String phone = "13800061005";
        final Host host = openUserLogin();
        host.tap("注册");
        host.top(RegisterActivity.class);
        host.type("register_name", phone);
        host.tap("register_getcode");
        host.until(() -> "已发送验证码".equals(host.toast()));
        host.type("register_code", Host.server.smsCode(phone));
        host.type("register_pwd", "abc12345");
        host.type("register_pwd2", "abc12345");
        host.tap("register_btn");
        // A finished registration closes every screen on the stack, so top() becomes null.
        LoginTest.clockUntil(host, () -> host.top() == null);
        String registered = Constants.ConstantsValue.tokenkey;
        assertEquals(phone, mobileOf(registered));

        final Host again = openUserLogin();
        again.type("user_login_name", phone);
        // Off by the last digit, so the server must answer 密码错误 and keep the user on the form.
        again.type("user_login_pwd", "abc12346");
        again.tap("user_login_btn");
        again.until(() -> "密码错误".equals(again.toast()));
        again.type("user_login_pwd", "abc12345");
        again.tap("user_login_btn");
        LoginTest.clockUntil(again, () -> again.top() == null);
        // A password login issues a token of its own, different from the one registration left.
        assertNotEquals(registered, Constants.ConstantsValue.tokenkey);
        assertEquals(phone, mobileOf(Constants.ConstantsValue.tokenkey));
    }

    @Test
    public void registrationRefusalsAndPrivacyLink() throws Exception {
        final Host host = Host.start(new Intent(App.getContext(), RegisterActivity.class));
        // Ten digits starting with 2 fail the phone check before any code is sent.
        host.type("register_name", "2380006100");
        host.tap("register_getcode");
        assertEquals("请输入正确的手机号", host.toast());
        host.type("register_name", "13800061006");
        host.type("register_code", "123456");
        host.type("register_pwd", "abc12345");
        host.type("register_pwd2", "abc12346");
        host.tap("register_btn");
        assertEquals("两次输入的密码不一致", host.toast());
        // The server must confirm that no account was made for this phone.
        assertEquals("账号不存在", Host.post("USER_LOGIN", "username=13800061006&password=abc12345")
                .getAsJsonObject("error").get("msg").getAsString());
        host.tap("隐私协议");
        WebView page = (WebView) host.top(MenuDetailActivity.class).findViewById(R.id.wv_jxzs_detail);
        // The WebView must have loaded the privacy URL from Constants, and that URL must answer
        // 200.
        assertEquals(Constants.ConstantsValue.privacy, shadowOf(page).getLastLoadedUrl());
        assertEquals(200, ((HttpURLConnection) new URL(Constants.ConstantsValue.privacy).openConnection()).getResponseCode());
        host.back();
        // back() leaves the privacy page and returns to the register form.
        host.top(RegisterActivity.class);
    }
}
