// Stand-in for the Alipay SDK's PayTask: a payment answers unpaid (the user cancelled) unless a
// test's own call to setNextPaid(true) made the next payment succeed. No app code calls setNextPaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

public class PayTask {

    private static final AtomicBoolean nextPaid = new AtomicBoolean(false);

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: the next pay() call (only that one) answers paid when true. */
    public static void setNextPaid(boolean paid) {
        nextPaid.set(paid);
    }

    public String pay(String orderInfo) {
        // Unlike the real PayTask, no Alipay payment screen opens and orderInfo goes unchecked.
        if (nextPaid.getAndSet(false)) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=true}";
        }
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
