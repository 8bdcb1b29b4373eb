package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stands in for the Alipay SDK's payment task (not rebuilt: no Alipay client or server here).
 * {@link #pay(String)} takes the order string the app's server signed and always answers "not
 * paid": {@code resultStatus={6001}} (the user left the payment), in the
 * {@code resultStatus={…};memo={…};result={…}} form the app's {@code store.PayResult} parses.
 * Nothing in the app can make it answer otherwise; only test code, in this package, sets
 * {@code answer}.
 */
public class PayTask {

    /** The answer of every payment: not paid. */
    public static final String UNPAID = "resultStatus={6001};memo={};result={}";

    static volatile String answer = UNPAID;

    final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs the payment of the given order string (the app calls it on a worker thread) and
     * returns its result string, which is {@link #UNPAID} unless a test has set another.
     */
    public String pay(String orderInfo) {
        return answer;
    }

    /**
     * @return the result string payments answer, shown by the app as the SDK's information
     */
    public String a() {
        return answer;
    }
}
