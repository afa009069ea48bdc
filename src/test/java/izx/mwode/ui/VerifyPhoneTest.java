/*
 * Checks that the phone-verification page's "registerStatus" message ends the login flow. A token
 * comes from the test server through an SMS-code login. VerifyPhoneActivity is opened with that
 * token over LoginActivity, and the page must load PAGE with the token as its cookie. Once "ok"
 * arrives, every activity must close and the token and phone must be in the preferences. With
 * isGoumai set, a second run with another number's token also empties the stack, but the first
 * number's token stays stored.
 */
package izx.mwode.ui;

import android.content.Intent;
import android.webkit.CookieManager;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import izx.mwode.Host;
import izx.mwode.core.App;
import izx.mwode.ui.activity.LoginActivity;
import izx.mwode.ui.activity.VerifyPhoneActivity;
import izx.mwode.utils.Constants;
import izx.mwode.utils.PerferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VerifyPhoneTest {

    /**
     * Both the URL the verification WebView must load and the URL whose cookie is checked.
     */
    private static final String PAGE = "https://app.service.example/mwode/myself.html";

    /** LoginActivity with VerifyPhoneActivity on top for a token the server just gave; returns the page's view. */
    private static BridgeWebView verify(Host host, String token) {
        // Started from whatever activity is on top, so it lands over the LoginActivity that
        // Host.start opened.
        host.top().startActivity(new Intent(RuntimeEnvironment.getApplication(), VerifyPhoneActivity.class).putExtra("tokenkey", token));
        host.settle();
        // The verify page's WebView, found only after settle() has let the activity start.
        return (BridgeWebView) host.top(VerifyPhoneActivity.class).findViewById(izx.mwode.R.id.vp_wv);
    }

    private static String token(String mobile) {
        // The server must send a code first, since smsCode(mobile) reads back the code sent to
        // that number.
        Host.post("SENDSMSCODEONLY", "mobile=" + mobile);
        // The "result" field of the SMS_LOGIN reply is the session token.
        return Host.post("SMS_LOGIN", "mobile=" + mobile + "&smsCode=" + Host.server.smsCode(mobile)).get("result").getAsString();
    }

    @Test
    public void registerStatusFromThePageCompletesTheLoginOrLeavesForThePurchase() {
        String token = token("13700000051");
        Host host = Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        BridgeWebView page = verify(host, token);
        assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());
        // Exactly one cookie, token=<token>, must be set for the page.
        assertEquals("token=" + token, CookieManager.getInstance().getCookie(PAGE));

        // Stands in for the page's JavaScript sending "registerStatus" with status ok.
        page.handleMessage("registerStatus", "{\"status\":\"ok\"}");
        // Closing the stack is not immediate, so this polls, waiting 100 ms each round, until no
        // activity is left.
        host.until(() -> {
            host.waitFor(100);
            return host.top() == null;
        });
        assertEquals(token, PerferenceUtil.getInstance(App.getContext()).getString("tokenkey", ""));
        assertEquals("13700000051", PerferenceUtil.getInstance(App.getContext()).getString("user_phone", ""));

        Host buying = Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Set before the second verify page opens, so the purchase branch handles its message.
        Constants.ConstantsValue.isGoumai = true;
        verify(buying, token("13700000052")).handleMessage("registerStatus", "{\"status\":\"ok\"}");
        buying.settle();
        assertNull(buying.top());
        // Still the first number's token, so the purchase branch closes the stack without storing
        // the new token.
        assertEquals(token, PerferenceUtil.getInstance(App.getContext()).getString("tokenkey", ""));
    }
}
