/*
 * Toggles a check mark beside a tapped patient name and records that entry's id in the owner's
 * patientName, so one entry is selected at a time. The owner's tipView and photoView remember the
 * name view and flag view tapped last, so the next click can hide the earlier flag.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class HealthItemClickListener implements View.OnClickListener {
    final HealthListAdapter adapter;
    final TextView nameView;
    final ImageView flagView;
    final int position;

    HealthItemClickListener(HealthListAdapter adapter, TextView nameView, ImageView flagView, int position) {
        this.adapter = adapter;
        this.nameView = nameView;
        this.flagView = flagView;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // On the first tap, while tipView is still null, the row is simply marked.
        if (adapter.owner.tipView != null) {
            // Tapping the same name again toggles its flag and sets or clears patientName to
            // match.
            if (adapter.owner.tipView == nameView) {
                if (flagView.getVisibility() == View.GONE) {
                    flagView.setVisibility(View.VISIBLE);
                    adapter.owner.patientName = adapter.owner.healthList.get(position).getId() + "";
                } else if (flagView.getVisibility() == View.VISIBLE) {
                    flagView.setVisibility(View.GONE);
                    adapter.owner.patientName = null;
                }
            } else {
                // For a different row, a hidden flag is shown and the previous row's flag is
                // hidden, so only one row stays marked. A visible flag is hidden and the selection
                // is cleared.
                if (flagView.getVisibility() == View.GONE) {
                    flagView.setVisibility(View.VISIBLE);
                    adapter.owner.photoView.setVisibility(View.GONE);
                    // patientName holds the id as text, not the name; for example, id 12 becomes
                    // "12".
                    adapter.owner.patientName = adapter.owner.healthList.get(position).getId() + "";
                } else if (flagView.getVisibility() == View.VISIBLE) {
                    flagView.setVisibility(View.GONE);
                    adapter.owner.patientName = null;
                }
            }
        } else {
            flagView.setVisibility(View.VISIBLE);
            adapter.owner.patientName = adapter.owner.healthList.get(position).getId() + "";
        }
        // Stored after every branch, so the row tapped last becomes the reference for the next
        // click.
        adapter.owner.tipView = nameView;
        adapter.owner.photoView = flagView;

    }
}
