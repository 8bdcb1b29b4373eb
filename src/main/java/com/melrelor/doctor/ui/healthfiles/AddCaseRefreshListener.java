/*
 * Passes a data-changed notification on to the add-case screen's photo adapter, whose refresh
 * reloads the selected photos on a background thread.
 */
package com.melrelor.doctor.ui.healthfiles;

import com.melrelor.doctor.event.DataListener;

class AddCaseRefreshListener implements DataListener {
    final AddCaseActivity activity;

    AddCaseRefreshListener(AddCaseActivity activity) {
        this.activity = activity;
    }

    @Override public void onDataChanged() {
        activity.photoAdapter.refresh();
    }
}
