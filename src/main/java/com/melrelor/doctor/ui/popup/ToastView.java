/*
 * FrameLayout that inflates the toast layout into itself and exposes its title, second title and
 * two icon views for ToastManager to fill. The constructors chain down to the four-argument one,
 * which stores the owning manager and inflates at once, so the child fields are ready when
 * construction returns.
 */
package com.melrelor.doctor.ui.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrelor.patient.R;

class ToastView extends FrameLayout {
	public TextView secondTitleView;
	public TextView titleView;
	public ImageView secondIconView;
	public ImageView iconView;
	final ToastManager manager;

	public ToastView(ToastManager manager, Context context) {
		this(manager, context, null);
	}

	public ToastView(ToastManager manager, Context context, AttributeSet attrs) {
		this(manager, context, attrs, 0);
	}

	public ToastView(ToastManager manager, Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.manager = manager;
		this.initViews();
	}

	private void initViews() {
		// With attachToRoot set to true, the layout's views become children of this FrameLayout,
		// which lets the findViewById calls below find them.
		LayoutInflater.from(getContext()).inflate(R.layout.view_base_toast, this, true);
		secondTitleView = (TextView) findViewById(R.id.second_title_tv);
		secondIconView = (ImageView) findViewById(R.id.second_icon_iv);
		titleView = (TextView) findViewById(R.id.title_tv);
		iconView = (ImageView) findViewById(R.id.icon_iv);
	}

}
