/*
 * Runs the wheel's scroll animation: each message advances the scroller, applies the change in Y
 * to the wheel, and posts itself again until the scroller is finished.
 */
package com.melrelor.doctor.widget.time;

import android.os.Handler;
import android.os.Message;

class WheelScrollHandler extends Handler {

    final WheelView wheel;

    WheelScrollHandler(WheelView wheel) {
        super();
        this.wheel = wheel;
    }

    @Override
    public void handleMessage(Message msg) {
        wheel.scroller.computeScrollOffset();
        int currY = wheel.scroller.getCurrY();
        // Previous minus current position, e.g. last 125 and current 110 give a delta of 15 for
        // doScroll.
        int delta = wheel.lastScrollY - currY;
        wheel.lastScrollY = currY;
        if (delta != 0) {
            wheel.doScroll(delta);
        }

        // scrolling is not finished when it comes to final Y
        // so, finish it manually
        if (Math.abs(currY - wheel.scroller.getFinalY()) < 1) {
            wheel.scroller.getFinalY();
            wheel.scroller.forceFinished(true);
        }
        // Re-sending the same message code keeps the phase; once finished, code 0 justifies the
        // wheel and any other code ends scrolling.
        if (!wheel.scroller.isFinished()) {
            wheel.animationHandler.sendEmptyMessage(msg.what);
        } else if (msg.what == 0) {
            wheel.justify();
        } else {
            wheel.finishScrolling();
        }
    }

}
