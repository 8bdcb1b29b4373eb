package com.melrelor.doctor.photo;

/**
 * Shows the number of picked pictures on the confirm button.
 */
class GridItemCallback implements OnSelectedCountListener {
	final ImageGridActivity activity;

	GridItemCallback(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelectedCountChanged(int count) {
		activity.confirmButton.setText("完成(" + count + ")");
	}
}
