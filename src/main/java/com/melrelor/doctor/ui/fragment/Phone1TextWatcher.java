package com.melrelor.doctor.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the fragment's copy of emergency phone 1 (the server's contact1) in step with its input.
 */
class Phone1TextWatcher implements TextWatcher {
    final FragmentEmergencyContact owner;

    Phone1TextWatcher(FragmentEmergencyContact fragment) {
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
        owner.addressText = editable.toString();
    }
}
