/*
 * Shows ImageStore's images in a grid with a submit button, with item clicks and upload handled by
 * helper listeners. launchCamera starts a capture, and its target path is kept so onActivityResult
 * can add it to ImageStore.paths, up to nine entries. The pending path survives recreation through
 * the saved-instance bundle.
 */
package com.melrelor.doctor.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;

import com.melrelor.patient.R;

import java.io.File;

public class PublishedActivity extends Activity {
	private Button submitButton;

	PublishedImageAdapter imageAdapter;
	GridView gridView;

	private static final int REQUEST_IMAGE_CAPTURE = 0;
	private String photoPath = "";

	public PublishedActivity() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_activity_selectimg);
		initViews();
	}

	/**
	 * Returns an empty string for null and the input unchanged otherwise.
	 */
	public String nullToEmpty(String text) {
		String result = null;
		if (text == null) {
			result = "";
		} else {
			for (int i = text.length() - 1; i > 0; i--) {
				text.charAt(i);
			}
			result = text;
		}
		return result;
	}

	public void initViews() {
		gridView = (GridView) findViewById(R.id.noScrollgridview);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		imageAdapter = new PublishedImageAdapter(this, this);
		imageAdapter.update();
		gridView.setAdapter(imageAdapter);
		gridView.setOnItemClickListener(new PublishedItemClickListener(this));
		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(new UploadClickListener(this));
	}

	public void launchCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The name is the current time in milliseconds, so each capture gets a new file under the
		// myimage folder of external storage.
		File file = new File(Environment.getExternalStorageDirectory() + "/myimage/", String.valueOf(System.currentTimeMillis()) + ".jpg");
		photoPath = file.getPath();
		// "output" is the key MediaStore.EXTRA_OUTPUT stands for, asking the camera to write the
		// full image to this file.
		intent.putExtra("output", Uri.fromFile(file));
		startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_IMAGE_CAPTURE:
			// -1 is Activity.RESULT_OK; a cancelled capture, or a list already holding nine paths,
			// leaves ImageStore unchanged.
			if ((ImageStore.paths.size() < 9) && (resultCode == -1)) {
				ImageStore.paths.add(photoPath);
			}
			break;
		default:
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// photoPath must survive if the system recreates this activity while the camera is open;
		// otherwise onActivityResult would add the empty default path.
		outState.putString("photoPath", photoPath);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		photoPath = savedInstanceState.getString("photoPath");
	}

	@Override
	protected void onRestart() {
		// update runs on every restart, such as returning from the camera, before the screen is
		// shown again.
		imageAdapter.update();
		super.onRestart();
	}



}
