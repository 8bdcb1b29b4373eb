/*
 * Feeds DragResizeListener the vertical scroll direction and reports taps to its detector.
 */
package com.melrelor.doctor.dialog;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 滚动方向监听
 */
class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener {
    final DragResizeListener owner;
    
    ScrollDirectionListener(DragResizeListener owner){
        this.owner=owner;
    }

    /*@see android.view.GestureDetector.SimpleOnGestureListener#onScroll(android.view.MotionEvent, android.view.MotionEvent, float, float)*/
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceY is the previous y minus the current one, so a finger moving from 500 to 480
        // gives 20 and sets scrollingDown. Returning false leaves the event unconsumed.
        owner.scrollingDown = distanceY > 0;
        return false;
    }

    /*@see android.view.GestureDetector.SimpleOnGestureListener#onSingleTapUp(android.view.MotionEvent)*/
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning true makes the detector report a tap, so DragResizeListener lets the touch
        // through to the list.
        return true;
    }
}
