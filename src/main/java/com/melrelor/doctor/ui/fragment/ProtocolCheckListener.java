/*
 * Rechecks whether submit is enabled on every toggle, since the protocol checkbox is one of the
 * three conditions that updateSubmitState combines.
 */
package com.melrelor.doctor.ui.fragment;

import android.widget.CompoundButton;

class ProtocolCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterFragment owner;

    ProtocolCheckListener(RegisterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        owner.updateSubmitState();
    }
}
