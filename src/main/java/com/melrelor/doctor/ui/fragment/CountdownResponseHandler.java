/*
 * Starts RegisterFragment's code countdown. A separate override dismisses the progress dialog and
 * clears requesting, so that a new request is accepted.
 */
package com.melrelor.doctor.ui.fragment;

import com.loopj.android.http.h;

import cz.msebera.android.httpclient.Header;

import java.util.Timer;

class CountdownResponseHandler extends h {
    final RegisterFragment owner;

    CountdownResponseHandler(RegisterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void a(int statusCode, Header[] headers, byte[] responseBody) {
        // A fresh Timer is made each time, because a cancelled Timer cannot schedule again.
        owner.getCodeButton.setEnabled(false);
        owner.timer = new Timer();
        owner.timerTask = new CountdownTask(this);
        // Ticks start at once and then come every second: 59 shows immediately, and 0 shows about
        // 59 seconds later.
        owner.timer.scheduleAtFixedRate(owner.timerTask, 0, 1 * 1000);
    }

    @Override
    public void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

    }

    @Override
    public void h() {
        super.h();
        owner.dismissProgressDialog();
        owner.requesting = false;
    }
}
