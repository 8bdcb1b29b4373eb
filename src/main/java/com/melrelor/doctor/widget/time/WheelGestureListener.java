/*
 * Turns touch gestures on a WheelView into scrolling: a press stops a running scroll, a drag moves
 * the wheel directly, and a fling starts the wheel's scroller and hands the animation to its
 * message handler.
 */
package com.melrelor.doctor.widget.time;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

    final WheelView wheel;

    WheelGestureListener(WheelView wheel) {
        super();
        this.wheel = wheel;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Consumes the press only when it interrupts a scroll, stopping the scroller and dropping
        // pending animation messages.
        if (wheel.isScrollingPerformed) {
            wheel.scroller.forceFinished(true);
            wheel.clearMessages();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        // The absolute pixel position the fling starts from, e.g. item 3 with height 40 and offset
        // 5 gives 125; WheelScrollHandler measures each step against it.
        wheel.lastScrollY = wheel.currentItem * wheel.getItemHeight() + wheel.scrollingOffset;
        // A cyclic wheel gets a range of nearly plus or minus Integer.MAX_VALUE; a non-cyclic one
        // is bounded by its total content height.
        int maxY = (wheel.isCyclic ? Integer.MAX_VALUE : wheel.adapter.getItemsCount()
                * wheel.getItemHeight());
        int minY = wheel.isCyclic ? -maxY : 0;
        // Vertical velocity is halved and reversed; message 0 starts the handler loop, which ends
        // by justifying the wheel.
        wheel.scroller.fling(0, wheel.lastScrollY, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
        wheel.setNextMessage(0);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
            float distanceX, float distanceY) {
        wheel.startScrolling();
        wheel.doScroll((int) -distanceY);
        return true;
    }
}
