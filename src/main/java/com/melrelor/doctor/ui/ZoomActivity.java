/*
 * Full-screen image viewer that loads the picture named by the intent's path extra into an
 * ImageView through Universal Image Loader.
 */
package com.melrelor.doctor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.patient.R;

public class ZoomActivity extends Activity {

	private ImageView zoomPic;
	private String picPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zoom);
		zoomPic = (ImageView) findViewById(R.id.zoom_pic);
		Intent intent = getIntent();
		if (intent != null) {
			// Without a path extra nothing is loaded; with one, ImageOptions is given the
			// icon_moren_littile_pic drawable.
			if (intent.getStringExtra("path")!=null) {
				picPath = intent.getStringExtra("path");
				ImageLoader.getInstance().displayImage(picPath, zoomPic, ImageOptions.getOptions(R.drawable.icon_moren_littile_pic));

			}
		}
	}

}
