/*
 * Handles taps on AddCaseActivity's photo grid. A tap on the position just after the last stored
 * bitmap opens PhotoPopupWindow anchored on photoGrid, and a tap on any other cell opens
 * PhotoActivity for that position.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melrelor.doctor.photo.PhotoActivity;

class AddCasePhotoClickListener implements AdapterView.OnItemClickListener {
    final AddCaseActivity activity;

    AddCasePhotoClickListener(AddCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Positions 0 to size-1 match ImageStore.bitmaps; with 3 bitmaps, position 3 is the extra
        // cell.
        if (position == com.melrelor.doctor.photo.ImageStore.bitmaps.size()) {
            new com.melrelor.doctor.ui.healthfiles.PhotoPopupWindow(activity, activity,
                    activity.photoGrid);
        } else {
            Intent intent = new Intent(activity, PhotoActivity.class);
            // PhotoActivity receives the cell index under the "ID" extra.
            intent.putExtra("ID", position);
            activity.startActivity(intent);

        }
    }
}
