package com.melrelor.doctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * A dialog sheet showing a {@link DialogContent}, built with {@link #create(Context)}. Every view
 * of the content that has an id (and is not a layout, unless that layout is itself clickable)
 * reports its clicks to the ItemViewCallback together with this dialog.
 */
public class PopupDialog {

	private final Dialog dialog;
	private final ItemViewCallback itemCallback;

	private PopupDialog(Builder builder) {
		this.itemCallback = builder.itemCallback;
		dialog = new Dialog(builder.context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		FrameLayout container = new FrameLayout(builder.context);
		// Key events of the content go on to the dialog, which dismisses on back when cancelable.
		builder.content.setKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				return false;
			}
		});
		View contentView = builder.content.createView(LayoutInflater.from(builder.context), container);
		container.addView(contentView);
		bindClicks(contentView);
		dialog.setContentView(container);
		dialog.setCancelable(builder.cancelable);
		dialog.setCanceledOnTouchOutside(builder.outsideCancel);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(builder.gravity);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public static Builder create(Context context) {
		return new Builder(context);
	}

	/**
	 * Sets the click reporter on the view and on every descendant with an id.
	 */
	private void bindClicks(View view) {
		boolean isGroup = view instanceof ViewGroup;
		if (view.getId() != View.NO_ID && !(view instanceof AdapterView) && (!isGroup || view.isClickable())) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (itemCallback != null) {
						itemCallback.onItemView(PopupDialog.this, v);
					}
				}
			});
		}
		if (isGroup && !(view instanceof AdapterView)) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				bindClicks(group.getChildAt(i));
			}
		}
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	/**
	 * Collects the settings of a PopupDialog. The content is required; gravity defaults to the
	 * bottom, and the dialog is cancelable, also by a touch outside, unless told otherwise.
	 */
	public static class Builder {
		private final Context context;
		private DialogContent content;
		private int gravity = Gravity.BOTTOM;
		private boolean cancelable = true;
		private boolean outsideCancel = true;
		private ItemViewCallback itemCallback;

		Builder(Context context) {
			this.context = context;
		}

		public Builder setContent(DialogContent content) {
			this.content = content;
			return this;
		}

		public Builder setGravity(int gravity) {
			this.gravity = gravity;
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public Builder setOutsideCancel(boolean outsideCancel) {
			this.outsideCancel = outsideCancel;
			return this;
		}

		public Builder setItemCallback(ItemViewCallback itemCallback) {
			this.itemCallback = itemCallback;
			return this;
		}

		public PopupDialog build() {
			return new PopupDialog(this);
		}
	}
}
