/*
 * Click handler for EquipResponseAdapter's row boxes; its holder field is that adapter, and the
 * handler updates the adapter's selectedBox and selectedPosition through the view's selected flag.
 */
package com.melrelor.doctor.adapter;

import android.view.View;
import android.widget.CheckBox;

class EquipResponseClickListener implements View.OnClickListener {
    final EquipResponseAdapter holder;

    EquipResponseClickListener(EquipResponseAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        CheckBox selectedCheckBox = (CheckBox) v;
        int catchedPosition = (Integer) v.getTag();

        // With no previous box, the clicked box is selected. Clicking the same box toggles it, and
        // deselecting sets -1. Clicking another box always selects it and records its position,
        // and clears the previous box only if that box was selected.
        if (this.holder.selectedBox != null) {
            if (this.holder.selectedBox == v) {
                if (!this.holder.selectedBox.isSelected()) {
                    this.holder.selectedBox.setSelected(true);
                    this.holder.selectedPosition = catchedPosition;
                } else if (this.holder.selectedBox.isSelected()) {
                    this.holder.selectedBox.setSelected(false);
                    this.holder. selectedPosition = -1;
                }
            } else {
                if (!this.holder.selectedBox.isSelected()) {
                    selectedCheckBox.setSelected(true);
                    this.holder.selectedPosition = catchedPosition;
                } else if (this.holder.selectedBox.isSelected()) {
                    selectedCheckBox.setSelected(true);
                    this.holder.selectedBox.setSelected(false);
                    this.holder.selectedPosition = catchedPosition;
                }
            }
        } else {
            selectedCheckBox.setSelected(true);
            this.holder.selectedPosition = catchedPosition;
        }

        // Stored in every case so the next click compares against this box; getView re-syncs the
        // checked state, which the framework toggles on click, on the next redraw.
        holder.selectedBox = (CheckBox) v;
    }
}
