/*
 * Toggles one grid image in or out of the selection while keeping stored plus newly selected
 * images below seven. Each change restyles the holder's icon and background, adjusts the adapter's
 * selectedCount and reports it to the optional count listener. It also keeps selectedMap holding
 * each bucket name that still has a selected image.
 */
package com.melrelor.doctor.photo;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.melrelor.patient.R;

class SelectClickListener implements View.OnClickListener {
    SelectClickListener(ImageGridAdapter adapter, int position, ImageItem item, ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    final ImageGridAdapter adapter;

    final ImageItem item;

    final int position;

    final ViewHolder holder;

    @Override
    public void onClick(View view) {
        // The bucket is looked up from the adapter item at this position, not from item.
        String bucketName = adapter.items.get(position).bucketName;
        // A total below 7 allows a toggle either way. For example, 4 stored paths and 2 selected
        // gives 6, so one more pick is allowed and the next tap on an unselected image sees 7.
        if ((ImageStore.paths.size() + adapter.selectedCount) < 7) {
            item.selected = !item.selected;
            if (item.selected) {
                holder.selectIcon.setImageResource(R.drawable.icon_data_select);
                holder.layout.setBackgroundResource(R.drawable.bgd_relatly_line);
                adapter.selectedCount++;
                if (adapter.selectedCountListener != null)
                    adapter.selectedCountListener.onSelectedCountChanged(adapter.selectedCount);
                // The bucket name is both key and value, so repeated picks in one bucket keep a
                // single entry.
                adapter.selectedMap.put(bucketName, bucketName);
            } else if (!item.selected) {
                holder.selectIcon.setImageResource(-1);
                holder.layout.setBackgroundColor(0);
                adapter.selectedCount--;
                if (adapter.selectedCountListener != null)
                    adapter.selectedCountListener.onSelectedCountChanged(adapter.selectedCount);
                // The bucket stays in selectedMap while any other item of it is still selected.
                if (!bucketStillSelected(bucketName))
                    adapter.selectedMap.remove(bucketName);
            }
        } else if ((ImageStore.paths.size() + adapter.selectedCount) >= 5) {
            // At the limit only deselecting is allowed.
            if (item.selected) {
                item.selected = item.selected ? false : true;
                holder.selectIcon.setImageResource(-1);
                holder.layout.setBackgroundColor(0);
                adapter.selectedCount--;
                if (adapter.selectedCountListener != null)
                    adapter.selectedCountListener.onSelectedCountChanged(adapter.selectedCount);
                if (!bucketStillSelected(bucketName))
                    adapter.selectedMap.remove(bucketName);
            } else {
                // Tapping an unselected image at the limit sends message 0 to the adapter's
                // handler instead of selecting it.
                Message.obtain(adapter.handler, 0).sendToTarget();
            }
        }
    }

    /**
     * Scans every adapter item. It runs after item.selected is cleared, so the tapped item no
     * longer counts.
     */
    private boolean bucketStillSelected(String bucketName) {
        for (ImageItem other : adapter.items) {
            if (other.selected && TextUtils.equals(bucketName, other.bucketName)) return true;
        }
        return false;
    }
}
