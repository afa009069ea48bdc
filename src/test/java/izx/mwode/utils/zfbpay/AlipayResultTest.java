/*
 * Checks that AuthResult and PayResult read resultStatus, result_code and auth_code out of Alipay
 * result strings, made here by the AuthTask and PayTask on the test classpath.
 */
package izx.mwode.utils.zfbpay;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AlipayResultTest {

    @Test
    public void authAndPayResultsAreReadFromTheSdkStrings() {
        String raw = new AuthTask(null).auth("app_id=1&method=alipay.user.info.auth");
        AuthResult auth = new AuthResult(raw);
        assertEquals("9000", auth.getResultStatus());
        assertEquals("200", auth.getResultCode());
        // The code must be followed by &, so the parsed auth_code is the whole value and nothing
        // past it.
        assertTrue(raw.contains("auth_code=" + auth.getAuthCode() + "&"));

        // An empty result gives status 6001 and no auth code.
        AuthResult cancelled = new AuthResult("resultStatus={6001};memo={用户取消};result={}");
        assertEquals("6001", cancelled.getResultStatus());
        assertNull(cancelled.getAuthCode());

        assertEquals("6001", new PayResult(new PayTask(null).pay("out_trade_no=o1")).getResultStatus());
        // Makes only the next pay() succeed; its order info puts a semicolon inside the result
        // braces, which must not disturb reading resultStatus.
        PayTask.setNextPaid(true);
        assertEquals("9000", new PayResult(new PayTask(null).pay("out_trade_no=o1&subject=会员;年卡")).getResultStatus());
    }
}
