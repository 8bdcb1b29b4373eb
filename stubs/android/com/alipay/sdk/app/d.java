package com.alipay.sdk.app;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Stands in for the short-named Alipay SDK payment task, used where the app's other copies use
 * {@link PayTask}: it answers as PayTask does (always unpaid).
 */
public class d {

    private final PayTask task;

    public d(Activity activity) {
        task = new PayTask(activity);
    }

    /**
     * Runs the payment of the given order string and returns its result string
     * ({@link PayTask#pay(String)}).
     */
    public String pay(String orderInfo) {
        return task.pay(orderInfo);
    }

    /**
     * @return the result string payments answer ({@link PayTask#a()})
     */
    public String a() {
        return task.a();
    }

    /**
     * @return whether the Alipay client ({@code com.eg.android.AlipayGphone}) is installed on this
     *         device
     */
    public boolean b() {
        try {
            task.activity.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
