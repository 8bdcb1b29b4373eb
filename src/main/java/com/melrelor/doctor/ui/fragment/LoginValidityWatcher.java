/*
 * Forwards every validity change to LoginFragment.updateSubmitState, which also requires a valid
 * phone before enabling submit.
 */
package com.melrelor.doctor.ui.fragment;

import com.melrelor.doctor.widget.InputCheckListener;

class LoginValidityWatcher implements InputCheckListener {
    final LoginFragment fragment;

    LoginValidityWatcher(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValidityChanged(boolean valid) {
        fragment.updateSubmitState(valid);
    }
}
