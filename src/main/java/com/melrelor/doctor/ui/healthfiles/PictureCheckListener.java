package com.melrelor.doctor.ui.healthfiles;

import android.widget.CompoundButton;
import android.widget.Toast;

/**
 * Adds or removes one picture key in the owner's selection. A pick beyond the adapter's maxCount
 * is undone with a toast.
 */
class PictureCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CasePictureAdapter adapter;
    final String key;

    PictureCheckListener(CasePictureAdapter adapter, String key) {
        this.adapter = adapter;
        this.key = key;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (adapter.selected.contains(key)) {
                return;
            }
            if (adapter.selected.size() >= adapter.maxCount) {
                buttonView.setChecked(false);
                Toast.makeText(adapter.activity, "病例和检查结果最多添加3张~", Toast.LENGTH_SHORT).show();
                return;
            }
            adapter.selected.add(key);
        } else {
            adapter.selected.remove(key);
        }
    }
}
