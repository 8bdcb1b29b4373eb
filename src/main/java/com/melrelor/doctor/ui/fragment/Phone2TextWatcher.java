package com.melrelor.doctor.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the fragment's copy of emergency phone 2 (the server's contact2) in step with its input.
 */
class Phone2TextWatcher implements TextWatcher {
    final FragmentEmergencyContact owner;

    Phone2TextWatcher(FragmentEmergencyContact fragment) {
        owner = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        owner.mobileText = editable.toString();
    }
}
