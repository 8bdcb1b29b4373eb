/*
 * Grid adapter for the photos chosen on the add-case screen. Thumbnails come from the shared
 * ImageStore.bitmaps list, which PhotoLoadTask fills on a background thread. PhotoLoadTask posts
 * to this adapter's handler so that the grid is resized and redrawn on the main thread. The grid
 * shows every thumbnail plus one trailing add-picture cell.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melrelor.doctor.photo.ImageStore;
import com.melrelor.patient.R;

public class PhotoGridAdapter extends BaseAdapter {

    final AddCaseActivity activity;

    private LayoutInflater inflater;

    private int selectedIndex = -1;
    private boolean uploading;					//当前是否处于正在上传状态

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the adapter, which
     * is where the grid updates then run.
     */
    Handler handler = new PhotoHandler(this);

    public PhotoGridAdapter(AddCaseActivity activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    public void setSelectedIndex(int i) {
        selectedIndex = i;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void refresh() {
        loadPhotosAsync();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void loadPhotosAsync() {
        new Thread(new PhotoLoadTask(this)).start();
    }

    @Override public int getCount() {
        // One more than the bitmap count for the add cell: two photos give three cells.
        return ImageStore.bitmaps.size() + 1;
    }

    @Override public Object getItem(int i) {
        return null;
    }

    @Override public long getItemId(int id) {
        return 0;
    }

    @Override public View getView(int index, View convertView, ViewGroup parent) {
        PhotoGridViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.photo_item_published_grida, parent, false);
            holder = new PhotoGridViewHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_grida_image);
            convertView.setTag(holder);
        } else {
            holder = (PhotoGridViewHolder) convertView.getTag();
        }
        holder.imageView.setVisibility(View.VISIBLE);
        if (index == ImageStore.bitmaps.size()) {
            holder.imageView.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(),
                R.drawable.icon_addpic_focused));
            // With seven photos the add cell sits at index 7 and is hidden, so the grid offers no
            // way to add an eighth photo.
            if (index == 7) {
                holder.imageView.setVisibility(View.GONE);
            }
        } else {
            holder.imageView.setImageBitmap(ImageStore.bitmaps.get(index));
        }
        return convertView;
    }
}
