/*
 * Animation that moves a view's layout height linearly from a start value to a target.
 */
package com.melrelor.doctor.dialog;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 高度动画。
 */
class HeightAnimation extends Animation {

    protected final View target;
    protected final int startHeight;
    protected float heightDelta;

    public HeightAnimation(View v, int startHeight, int targetHeight) {
        this.target = v;
        this.startHeight = startHeight;
        // Stored as a float, so each frame's multiplication keeps the fraction until the final
        // cast.
        this.heightDelta = targetHeight - startHeight;
    }

    /*@see android.view.animation.Animation#applyTransformation(float, android.view.animation.Transformation)*/
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // From 200 to 1000 the delta is 800, so at time 0.5 the height is 600. The cast truncates,
        // and requestLayout applies the in-place edit.
        target.getLayoutParams().height = (int) (startHeight + heightDelta * interpolatedTime);
        target.requestLayout();
    }

    /*@see android.view.animation.Animation#willChangeBounds()*/
    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
