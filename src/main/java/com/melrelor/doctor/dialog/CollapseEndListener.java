/*
 * Animation-end listener that marks its DragResizeListener fully open.
 */
package com.melrelor.doctor.dialog;

import android.view.animation.Animation;

class CollapseEndListener extends SheetAnimListener {
    final DragResizeListener owner;
    
    CollapseEndListener(DragResizeListener owner){
        this.owner=owner;
    }

    /*@see com.melrelor.doctor.dialog.SheetAnimListener#onAnimationEnd(android.view.animation.Animation)*/
    @Override
    public void onAnimationEnd(Animation animation) {
        // settle passes this on growing releases that animate to maxHeight.
        owner.fullyOpen = true;
    }
}
