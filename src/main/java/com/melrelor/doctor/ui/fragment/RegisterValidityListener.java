/*
 * Passes each validity result from the InputChecker to setAgreed, which stores it and recomputes
 * the submit button state.
 */
package com.melrelor.doctor.ui.fragment;

import com.melrelor.doctor.widget.InputCheckListener;

class RegisterValidityListener implements InputCheckListener {
    final RegisterFragment owner;

    RegisterValidityListener(RegisterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onValidityChanged(boolean valid) {
        owner.setAgreed(valid);
    }
}
