// Stand-in for the Alipay SDK's AuthTask: every sign-in succeeds with a fresh auth_code and a
// user_id derived from it, in the SDK's result string form.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.UUID;

public class AuthTask {

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers as the Alipay app would after the user agreed to sign in. */
    public String auth(String authInfo) {
        // authInfo is ignored; the real AuthTask sends it to Alipay for approval.
        String authCode = UUID.randomUUID().toString().replace("-", "");
        String userId = String.format("2088%012d", authCode.hashCode() & 0x7fffffffL);
        return "resultStatus={9000};memo={};result={success=true&result_code=200&auth_code="
                + authCode + "&user_id=" + userId + "}";
    }
}
