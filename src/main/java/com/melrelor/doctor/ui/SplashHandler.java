/*
 * Ends the splash screen: message 0 starts MainActivity from the activity's context and then
 * finishes the splash activity; other message codes are ignored.
 */
package com.melrelor.doctor.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.melrelor.doctor.store.AppPreferences;

class SplashHandler extends Handler {
    final SplashPageActivity activity;

    SplashHandler(SplashPageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent intent;
        switch (msg.what) {
            case 0:
                intent = new Intent();
                if (!AppPreferences.getInstance(activity.context).isLoginFirst()) {
                }
                intent.setClass(activity.context, MainActivity.class);
                activity.startActivity(intent);
                // Finishing after the start removes the splash screen from the back stack, so Back
                // does not return to it.
                activity.finish();
                break;
            default:
                break;
        }
    }
}
