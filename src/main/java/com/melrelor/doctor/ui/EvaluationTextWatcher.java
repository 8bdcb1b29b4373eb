/*
 * Tracks the evaluation text: each edit copies it into pendingText and updates the
 * remaining-characters label.
 */
package com.melrelor.doctor.ui;

import android.text.Editable;
import android.text.TextWatcher;

class EvaluationTextWatcher implements TextWatcher {
    final EvaluationActivity activity;

    EvaluationTextWatcher(EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.pendingText = s.toString();
        // The label counts down from 100, so 37 characters show 63 left; clearing the text leaves
        // the last count shown.
        if (activity.pendingText.length() > 0) {
            activity.wordsLeftText.setText(String.format("还可输入%d字", 100 - activity.pendingText.length()));
        }
    }
}
