/*
 * Sends the search box text through EventDispatcher when the keyboard's search action or an Enter
 * key event arrives, and reports the event as handled only in that case.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melrelor.doctor.event.EventDispatcher;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    SearchEditorActionListener(ActivityAppointmentPlus outer) {
        this.outer = outer;
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            EventDispatcher.getInstance().dispatchMessage(v.getText().toString());

            handled = true;
        }
        return handled;

    }
    final ActivityAppointmentPlus outer;
}
