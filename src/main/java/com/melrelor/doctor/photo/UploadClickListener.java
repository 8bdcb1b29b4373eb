/*
 * For each stored path, builds PhotoFiles.directory plus the name between the last '/' and the
 * last '.' plus ".JPEG", e.g. "/a/img1.png" gives directory + "img1.JPEG". It then clears the
 * photo files through PhotoFiles.clearFiles.
 */
package com.melrelor.doctor.photo;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class UploadClickListener implements View.OnClickListener {

    UploadClickListener(PublishedActivity activity) {
        this.activity = activity;
    }

    final PublishedActivity activity;

    @Override
    public void onClick(View view) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < ImageStore.paths.size(); i++) {
            String picName = ImageStore.paths.get(i).substring(
                    ImageStore.paths.get(i).lastIndexOf("/") + 1,
                    ImageStore.paths.get(i).lastIndexOf("."));
            list.add(PhotoFiles.directory + picName + ".JPEG");
        }
        PhotoFiles.clearFiles();
    }

}
