/*
 * The constructor inflates the sheet, sizes it to fill the screen, shows it at the bottom of
 * parent and wires its three buttons to onClick, which sends camera taps to the activity and album
 * taps to TestPicActivity.
 */
package com.melrelor.doctor.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.melrelor.patient.R;

/**
 * Bottom sheet of PublishedActivity: take a photo, pick from the album, or cancel. Shown as soon as
 * it is built.
 */
class PhotoPicker extends PopupWindow implements View.OnClickListener {

	final PublishedActivity activity;

	PhotoPicker(PublishedActivity activity, Context context, View parent) {
		super();
		this.activity = activity;
		View view = View.inflate(context, R.layout.photo_item_popupwindows, null);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		// A background drawable is set so that, with focusable and outside-touchable, a touch
		// outside the content can dismiss the popup.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		update();
		// Listeners are attached after the popup is shown, and all three share this object's
		// onClick.
		view.findViewById(R.id.item_popupwindows_camera).setOnClickListener(this);
		view.findViewById(R.id.item_popupwindows_Photo).setOnClickListener(this);
		view.findViewById(R.id.item_popupwindows_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.item_popupwindows_camera) {
			activity.launchCamera();
		} else if (id == R.id.item_popupwindows_Photo) {
			activity.startActivity(new Intent(activity, TestPicActivity.class));
		}
		// Reached for every button, cancel included, so the sheet always closes after a tap.
		dismiss();
	}
}
