// Stand-in for the Alipay SDK payment (com.alipay.sdk.app.PayTask), a plain billing stand-in:
// every payment answers "cancelled by the user" (resultStatus 6001), so nothing is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Blocking, like the SDK (callers run it on a worker thread). */
    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
