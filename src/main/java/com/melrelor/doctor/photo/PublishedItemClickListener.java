/*
 * Handles grid clicks on the published screen. It opens the photo picker from the cell after the
 * last image and opens PhotoActivity for any image cell.
 */
package com.melrelor.doctor.photo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PublishedItemClickListener implements AdapterView.OnItemClickListener {
    PublishedItemClickListener(PublishedActivity activity) {
        this.activity = activity;
    }

    final PublishedActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The cell at index bitmaps.size() comes after the last image, e.g. index 3 with 3 images.
        // Any other index is passed to PhotoActivity as the "ID" extra.
        if (position == ImageStore.bitmaps.size()) {
            // 调用相册
            new PhotoPicker(activity, activity, activity.gridView);
        } else {
            Intent intent = new Intent(activity, PhotoActivity.class);
            intent.putExtra("ID", position);
            activity.startActivity(intent);
        }
    }
}
