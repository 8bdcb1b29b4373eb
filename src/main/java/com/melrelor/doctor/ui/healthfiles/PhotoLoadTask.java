/*
 * Background job started by PhotoGridAdapter.loadPhotosAsync. It turns newly selected image paths
 * into thumbnails and saved files, and it notifies the grid through the adapter's handler after
 * each image and once more at the end.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.graphics.Bitmap;
import android.os.Message;

import com.melrelor.doctor.photo.ImageStore;
import com.melrelor.doctor.photo.PhotoFiles;

import java.io.IOException;

class PhotoLoadTask implements Runnable {
    final PhotoGridAdapter adapter;

    PhotoLoadTask(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Decodes selected paths from ImageStore.selectedPosition onward and advances it. Paths already
     * decoded are skipped on later refreshes, and a path that can't be decoded is removed.
     */
    @Override public void run() {
        while (ImageStore.selectedPosition != ImageStore.paths.size()) {
            try {
                Bitmap bitmap;
                String path = ImageStore.paths.get(ImageStore.selectedPosition);
                System.out.println(path);
                bitmap = ImageStore.decodeBitmap(path);
                ImageStore.bitmaps.add(bitmap);
                // The saved file name is the last path segment without its extension:
                // /a/b/img01.jpg gives img01.
                PhotoFiles.saveBitmap(bitmap, "" + path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")));
                ImageStore.selectedPosition++;
                Message message = new Message();
                message.what = 1;
                adapter.handler.sendMessage(message);
            } catch (IOException e1) {
                e1.printStackTrace();
                // Removing the path shrinks the list, so the unchanged selectedPosition now points
                // at the next path and the loop condition still ends at the list size.
                ImageStore.paths.remove(ImageStore.selectedPosition);
            }
        }
        Message message = new Message();
        message.what = 1;
        adapter.handler.sendMessage(message);
    }
}
