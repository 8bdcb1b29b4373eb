/*
 * Removes the current page from the photo viewer. When only one page is left, it empties the
 * shared ImageStore and the photo files and closes the viewer. Otherwise it edits the activity's
 * own lists and rebuilds the pager.
 */
package com.melrelor.doctor.photo;

import android.view.View;

import com.melrelor.doctor.event.EventDispatcher;

class DeleteClickListener implements View.OnClickListener {
    DeleteClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    final PhotoActivity activity;

    @Override
    public void onClick(View view) {

        // Deleting the last page clears the shared store directly, instead of the activity's
        // lists, and finishes the viewer.
        if (activity.pageViews.size() == 1) {
            ImageStore.bitmaps.clear();
            ImageStore.paths.clear();
            ImageStore.selectedPosition = 0;
            PhotoFiles.clearFiles();
            EventDispatcher.getInstance().dispatchDataChanged();
            activity.finish();

        } else {
            // This is the name between the last '/' and the last '.', e.g. "/sd/x/abc.jpg" gives
            // "abc". It is queued in captions so that ConfirmClickListener2 later deletes
            // "abc.JPEG".
            String picName = activity.paths.get(activity.pageIndex).substring(activity.paths.get(activity.pageIndex)
                    .lastIndexOf("/") + 1, activity.paths.get(activity.pageIndex).lastIndexOf("."));
            activity.bitmaps.remove(activity.pageIndex);
            activity.paths.remove(activity.pageIndex);
            activity.captions.add(picName);
            activity.selectedPosition -= 1;
            // The views are detached before the shortened list is handed to the adapter, so that
            // all pages are re-instantiated from the new list.
            activity.viewPager.removeAllViews();
            activity.pageViews.remove(activity.pageIndex);
            activity.pagerAdapter.setViews(activity.pageViews);
            activity.pagerAdapter.notifyDataSetChanged();
            EventDispatcher.getInstance().dispatchDataChanged();
        }
    }
}
