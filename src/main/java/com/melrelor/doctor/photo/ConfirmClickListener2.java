/*
 * Commits an edit made in the photo viewer. It copies the activity's bitmaps, paths and selected
 * position into the static ImageStore, deletes one file per caption name, notifies EventDispatcher
 * listeners and then closes the activity.
 */
package com.melrelor.doctor.photo;

import android.view.View;

import com.melrelor.doctor.event.EventDispatcher;

class ConfirmClickListener2 implements View.OnClickListener {

    ConfirmClickListener2(PhotoActivity activity) {
        this.activity = activity;
    }

    final PhotoActivity activity;

    @Override
    public void onClick(View view) {

        ImageStore.bitmaps = activity.bitmaps;
        ImageStore.paths = activity.paths;
        ImageStore.selectedPosition = activity.selectedPosition;
        // Captions hold the names of pages removed in the viewer, so their files are deleted only
        // once the edit is confirmed.
        for (int i = 0; i < activity.captions.size(); i++) {
            PhotoFiles.deleteFile(activity.captions.get(i) + ".JPEG");
        }
        EventDispatcher.getInstance().dispatchDataChanged();
        activity.finish();
    }
}
