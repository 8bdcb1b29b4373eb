/*
 * Animation-end listener that marks its DragResizeListener fully open.
 */
package com.melrelor.doctor.dialog;

import android.view.animation.Animation;

class ExpandEndListener extends SheetAnimListener {
    final DragResizeListener owner;
    
    ExpandEndListener(DragResizeListener owner){
        this.owner=owner;
    }

    /*@see com.melrelor.doctor.dialog.SheetAnimListener#onAnimationEnd(android.view.animation.Animation)*/
    @Override
    public void onAnimationEnd(Animation animation) {
        // settle passes this on shrinking releases above four fifths of maxHeight, which animate
        // back to maxHeight.
        owner.fullyOpen = true;
    }
}
