package com.melrelor.doctor.ui;

import android.app.Activity;
import android.os.Handler;

/**
 * Host of the Alipay demo classes (PayRunnable, PayCheckRunnable, PayResultHandler,
 * FinishOnClickListener): their results come back to payHandler.
 */
public class PayDemoActivity extends Activity {

    /**
     * Takes the pay result (what 1) and the check result (what 2).
     */
    Handler payHandler = new PayResultHandler(this);
}
