/*
 * Feeds the publish screen's grid from ImageStore. update() starts a thread that decodes each path
 * from selectedPosition onward, saves a compressed copy through PhotoFiles and posts each bitmap
 * to the main thread, where it joins ImageStore.bitmaps. The grid has one cell more than the
 * decoded bitmaps, and that extra cell is the add button.
 */
package com.melrelor.doctor.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melrelor.patient.R;

import java.io.IOException;

/**
 * Grid of PublishedActivity: the photos in ImageStore plus a trailing add cell, hidden once 9
 * photos are shown.
 */
class PublishedImageAdapter extends BaseAdapter {

	final PublishedActivity activity;
	private final LayoutInflater inflater;
	private final Handler handler = new Handler(Looper.getMainLooper());

	PublishedImageAdapter(PublishedActivity activity, Context context) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Decodes the paths not decoded yet on a background thread, then redraws the grid.
	 */
	public void update() {
		new Thread(new DecodeTask()).start();
	}

	@Override
	public int getCount() {
		return ImageStore.bitmaps.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.photo_item_published_grida, parent, false);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.item_grida_image);
		if (position == ImageStore.bitmaps.size()) {
			imageView.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(),
					R.drawable.icon_addpic_unfocused));
			// With 9 bitmaps the add cell sits at position 9 and is hidden.
			imageView.setVisibility(position == 9 ? View.GONE : View.VISIBLE);
		} else {
			// A recycled view may have been hidden as the add cell, so its visibility is reset
			// here.
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageBitmap(ImageStore.bitmaps.get(position));
		}
		return convertView;
	}

	private final class DecodeTask implements Runnable {
		@Override
		public void run() {
			// Locking on ImageStore.class stops two update() threads from decoding the same index
			// at once.
			synchronized (ImageStore.class) {
			while (ImageStore.selectedPosition < ImageStore.paths.size()) {
				String path = ImageStore.paths.get(ImageStore.selectedPosition);
				try {
					final Bitmap bitmap = ImageStore.decodeBitmap(path);
					// The copy is named after the file name between the last slash and the last
					// dot, e.g. /sdcard/DCIM/a.jpg gives a.
					PhotoFiles.saveBitmap(bitmap,
							path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")));
					handler.post(new Runnable() {
						@Override
						public void run() {
							// Bitmaps are added on the main thread, because getView reads the list
							// there.
							ImageStore.bitmaps.add(bitmap);
							notifyDataSetChanged();
						}
					});
				} catch (IOException e) {
					e.printStackTrace();
					// A path that fails to decode is dropped, and selectedPosition stays put
					// because the next path shifts into this index.
					ImageStore.paths.remove((int) ImageStore.selectedPosition);
					continue;
				}
				ImageStore.selectedPosition++;
			}
			}
			handler.post(new Refresh());
		}
	}

	private final class Refresh implements Runnable {
		@Override
		public void run() {
			notifyDataSetChanged();
		}
	}
}
