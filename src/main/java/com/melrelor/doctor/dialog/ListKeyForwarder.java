/*
 * Forwards the list's key events to the owner's current keyListener and returns its result.
 */
package com.melrelor.doctor.dialog;

import android.view.KeyEvent;
import android.view.View;

class ListKeyForwarder implements View.OnKeyListener {
    final ListDialogContent owner;
    
    ListKeyForwarder(ListDialogContent owner){
        this.owner=owner;
    }

    /*@see android.view.View.OnKeyListener#onKey(android.view.View, int, android.view.KeyEvent)*/
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // A missing listener makes the first key event throw NullPointerException.
        if (owner.keyListener == null) {
            throw new NullPointerException("keyListener should not be null");
        }

        return owner.keyListener.onKey(v, keyCode, event);
    }
}
