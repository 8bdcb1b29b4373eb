/*
 * Binds one album's ImageItems to grid cells. getView reuses a ViewHolder kept in each cell's tag,
 * loads the thumbnail through the adapter's own BitmapCache, and draws the selected look from
 * item.selected. Each bind attaches a SelectClickListener for that position; it toggles the
 * selection. The count listener is told the new count after each toggle. The state fields are
 * package-private so those helper classes can reach them.
 */
package com.melrelor.doctor.photo;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrelor.patient.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picture grid of one album. Tapping a picture toggles its selection (SelectClickListener), within
 * the limit of 7 photos per case.
 */
public class ImageGridAdapter extends BaseAdapter {

	final Activity activity;
	final List<ImageItem> items;
	/**
	 * Receives message 0 when a selection is refused because the limit is reached.
	 */
	final Handler handler;
	/**
	 * Starts at zero; nothing in this class changes it, so the select listener keeps it in step
	 * with the toggles.
	 */
	int selectedCount = 0;
	OnSelectedCountListener selectedCountListener;
	Map<String, String> selectedMap = new HashMap<String, String>();
	private final BitmapCache cache = new BitmapCache();
	private final BitmapLoadCallback callback = new TagImageCallback();

	public ImageGridAdapter(Activity activity, List<ImageItem> items, Handler handler) {
		this.activity = activity;
		this.items = items;
		this.handler = handler;
	}

	/**
	 * Told the new count after every toggle.
	 */
	public void setItemCallback(OnSelectedCountListener listener) {
		this.selectedCountListener = listener;
	}

	@Override
	public int getCount() {
		// A null list shows as an empty grid.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.photo_item_image_grid,
					parent, false);
			holder = new ViewHolder(this);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.image);
			holder.selectIcon = (ImageView) convertView.findViewById(R.id.isselected);
			holder.layout = (TextView) convertView.findViewById(R.id.item_image_grid_text);
			// Keeping the holder in the tag lets recycled cells skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageItem item = items.get(position);
		// The tag is set before loading, so on a recycled cell it names the item shown now.
		holder.thumbnail.setTag(item.path);
		cache.loadBitmap(holder.thumbnail, item.thumbnailPath, item.path, callback);
		if (item.selected) {
			holder.selectIcon.setImageResource(R.drawable.icon_data_select);
			holder.layout.setBackgroundResource(R.drawable.bgd_relatly_line);
		} else {
			// Both branches set the icon and background, so a recycled cell never keeps the
			// previous item's selected look.
			holder.selectIcon.setImageDrawable(null);
			holder.layout.setBackgroundColor(0);
		}
		// A new listener on each bind makes a tap act on the item this cell shows now, not on the
		// one it held before recycling.
		holder.thumbnail.setOnClickListener(new SelectClickListener(this, position, item, holder));
		return convertView;
	}
}
