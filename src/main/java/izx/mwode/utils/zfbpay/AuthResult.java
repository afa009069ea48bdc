package izx.mwode.utils.zfbpay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result string of an Alipay sign-in, e.g.
 * "resultStatus={9000};memo={};result={success=true&result_code=200&auth_code=XXXX&user_id=YYYY}".
 * The sign-in succeeded when resultStatus is "9000" and result_code is "200"; auth_code is then
 * exchanged for the user's token.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    public AuthResult(String rawResult) {
        Map<String, String> values = PayResult.parse(rawResult);
        resultStatus = values.get("resultStatus");
        result = values.get("result");
        memo = values.get("memo");
        if (!TextUtils.isEmpty(result)) {
            for (String pair : result.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                String key = pair.substring(0, eq);
                String value = pair.substring(eq + 1);
                if ("result_code".equals(key)) {
                    resultCode = value;
                } else if ("auth_code".equals(key)) {
                    authCode = value;
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo
                + "}; result={" + result + "}";
    }
}
