package com.melrelor.doctor.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the emergency message, its remaining-count label and the SMS preview in step with the
 * message input. Text over MAX_LENGTH characters gives a negative count.
 */
class MessageTextWatcher implements TextWatcher {
    /**
     * Length the remaining-count label counts down from.
     */
    static final int MAX_LENGTH = 100;
    final FragmentEmergencyContact owner;

    MessageTextWatcher(FragmentEmergencyContact fragment) {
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
        owner.contactText = editable.toString();
        owner.feedbackWordsLeftView.setText(String.format("还可输入%d字",
                MAX_LENGTH - owner.contactText.length()));
        owner.messageView.setText(String.format(
                owner.emergencyMessageTemplate,
                owner.contactText,
                owner.locatedPhone));
    }
}
