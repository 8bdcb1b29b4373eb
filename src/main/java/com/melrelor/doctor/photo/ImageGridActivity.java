/*
 * Shows a grid of ImageItem entries passed in the launching intent under IMAGE_LIST_EXTRA. Item
 * callbacks, item clicks and the confirm button are handled by helper classes that receive this
 * activity.
 */
package com.melrelor.doctor.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;

import com.melrelor.patient.R;

import java.util.List;

public class ImageGridActivity extends Activity {
	public static final String IMAGE_LIST_EXTRA = "imagelist";

	ImageHelper imageHelper;
	List<ImageItem> images;
	GridView gridView;
	Button confirmButton;
	
	ImageGridAdapter adapter;
	/**
	 * Built when the activity is constructed, before onCreate, and handed to the adapter in
	 * initGridView.
	 */
	Handler handler = new GridHandler(this);

	private void initGridView() {
		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new ImageGridAdapter(this, images, handler);
		gridView.setAdapter(adapter);
		adapter.setItemCallback(new GridItemCallback(this));
		gridView.setOnItemClickListener(new ImageItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_activity_image_grid);
		imageHelper = ImageHelper.getInstance();
		imageHelper.init(getApplicationContext());
		Intent intent = getIntent();
		// The cast is unchecked; a missing extra leaves images null, and that null goes straight
		// into the adapter.
		images = (List<ImageItem>) intent.getSerializableExtra(IMAGE_LIST_EXTRA);

		// Must run after images is read, since the adapter is built from that list.
		initGridView();
		confirmButton = (Button) findViewById(R.id.bt);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
	}

}
