/*
 * Builds and shows CustomDialog instances from a few layouts and keeps references to their title,
 * message and buttons, so callers can set text and listeners after the dialog appears. Each show
 * method creates a new dialog and stores it without dismissing the old one, so dismissDialog and
 * setKeyListener reach only the newest dialog. Getters return whatever the latest show call
 * stored. Fields that the current layout does not set keep their values from earlier calls.
 */
package com.melrelor.doctor.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrelor.patient.R;

public class CustomDialogHelper {

	private CustomDialog dialog;
	public TextView messageView;
	public Button singleButton;
	private Button leftButton;
	private Button rightButton;
	public Button extraButton;
	public TextView titleView;
	public TextView extraTextView;
	public TextView footerView;
	private ImageView quitIcon;

	/**
	 * Does nothing when no dialog has been created or the held one is not showing.
	 */
	public void dismissDialog() {
		if (this.dialog != null && this.dialog.isShowing()) {
			this.dialog.dismiss();
		}
	}

	/**
	 * Makes the title visible but sets no text; the caller fills the title, message and both
	 * buttons.
	 */
	public void showTwoButtonDialog(Context context) {
		this.dialog = new CustomDialog(context, 280, 200
				, R.layout.dialog_self_title_two
				, R.style.add_dialog);
		this.dialog.show();
		titleView = (TextView) this.dialog.findViewById(R.id.tv_dialog_title);
		titleView.setVisibility(View.VISIBLE);
		messageView = (TextView) this.dialog.findViewById(R.id.tv_dialog_no_title);
		leftButton = (Button) this.dialog.findViewById(R.id.bt_dialog_no_title_left);
		rightButton = (Button) this.dialog.findViewById(R.id.bt_dialog_no_title_right);
	}

	/**
	 * Confirmation dialog: the title text is fixed, the email becomes the message, and the left
	 * and right buttons are labelled to cancel and to send.
	 */
	public void showSendConfirmDialog(Context context, String email) {
		this.dialog = new CustomDialog(context, 500, 200
				, R.layout.dialog_self_title_two
				, R.style.add_dialog);
		this.dialog.show();
		titleView = (TextView) this.dialog.findViewById(R.id.tv_dialog_title);
		messageView = (TextView) this.dialog.findViewById(R.id.tv_dialog_no_title);
		leftButton = (Button) this.dialog.findViewById(R.id.bt_dialog_no_title_left);
		rightButton = (Button) this.dialog.findViewById(R.id.bt_dialog_no_title_right);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText("您确定要将报告发送至此邮箱吗？");
		messageView.setText(email);
		leftButton.setText("取消");
		rightButton.setText("发送");
	}

	/**
	 * Single-button layout. The email argument is only the message text, and the button is stored
	 * as singleButton.
	 */
	public void showOneButtonDialog(Context context, String email, String buttonText) {
		this.dialog = new CustomDialog(context, 500, 200
				, R.layout.dialog_self_title_one
				, R.style.add_dialog);
		this.dialog.show();
		messageView = (TextView) this.dialog.findViewById(R.id.tv_dialog_no_title_one);
		singleButton = (Button) this.dialog.findViewById(R.id.bt_dialog_one);
		messageView.setText(email);
		singleButton.setText(buttonText);
	}

	public void showTwoButtonMessageDialog(Context context, String message, String leftButtonText, String rightButtonText) {
		this.dialog = new CustomDialog(context, 500, 200
				, R.layout.dialog_self_title_two
				, R.style.add_dialog);
		this.dialog.show();
		titleView = (TextView) this.dialog.findViewById(R.id.tv_dialog_title);
		messageView = (TextView) this.dialog.findViewById(R.id.tv_dialog_no_title);
		leftButton = (Button) this.dialog.findViewById(R.id.bt_dialog_no_title_left);
		rightButton = (Button) this.dialog.findViewById(R.id.bt_dialog_no_title_right);
		// Hiding the title leaves only the message above the two buttons.
		titleView.setVisibility(View.GONE);
		messageView.setText(message);
		leftButton.setText(leftButtonText);
		rightButton.setText(rightButtonText);
	}

	/**
	 * The extra button, extra text and footer views are set only through these setters; no show
	 * method looks them up.
	 */
	public void setExtraButton(Button extraButton) {
		this.extraButton = extraButton;
	}

	public void setExtraTextView(TextView extraTextView) {
		this.extraTextView = extraTextView;
	}

	public void setDialog(CustomDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Needs a dialog to be held already, so it must come after one of the show methods.
	 */
	public void setKeyListener() {
		this.dialog.setOnKeyListener(new DialogBackKeyListener(this));
	}

	/**
	 * The single button is stored in rightButton, so getRightButton and getConfirmButton return
	 * it, while singleButton keeps any earlier value.
	 */
	public void showOneButtonTitleDialog(Context context) {
		this.dialog = new CustomDialog(context, 280, 150
				, R.layout.dialog_self_title_one
				, R.style.add_dialog);
		this.dialog.show();
		titleView = (TextView) this.dialog.findViewById(R.id.tv_dialog_title);
		titleView.setVisibility(View.VISIBLE);
		messageView = (TextView) this.dialog.findViewById(R.id.tv_dialog_no_title_one);
		rightButton = (Button) this.dialog.findViewById(R.id.bt_dialog_one);
	}

	public void setFooterView(TextView footerView) {
		this.footerView = footerView;
	}

	public Button getLeftButton() {
		return leftButton;
	}

	/**
	 * Same one-button layout as above, but here the button is stored in singleButton and no title
	 * is looked up.
	 */
	public void showOneButtonPlainDialog(Context context) {
		this.dialog = new CustomDialog(context, 280, 150
				, R.layout.dialog_self_title_one
				, R.style.add_dialog);
		this.dialog.show();
		messageView = (TextView) this.dialog.findViewById(R.id.tv_dialog_no_title_one);
		singleButton = (Button) this.dialog.findViewById(R.id.bt_dialog_one);
	}

	public Button getSingleButton() {
		return singleButton;
	}

	/**
	 * The left button is also returned by getSingleButton and getCancelButton.
	 */
	public void showTwoButtonPlainDialog(Context context) {
		this.dialog = new CustomDialog(context, 500, 200
				, R.layout.dialog_self_title_two
				, R.style.add_dialog);
		this.dialog.show();
		messageView = (TextView) this.dialog.findViewById(R.id.tv_dialog_no_title);
		leftButton = (Button) this.dialog.findViewById(R.id.bt_dialog_no_title_left);
		rightButton = (Button) this.dialog.findViewById(R.id.bt_dialog_no_title_right);
		singleButton = leftButton;
	}

	/**
	 * Same as show: both open the plain two-button dialog.
	 */
	public void showDialog(Context context) {
		showTwoButtonPlainDialog(context);
	}

	public void show(Context context) {
		showTwoButtonPlainDialog(context);
	}

	public Button getRightButton() {
		return rightButton;
	}

	/**
	 * Cancel maps to the left button and confirm to the right, matching the button layout.
	 */
	public Button getCancelButton() {
		return getLeftButton();
	}

	public Button getConfirmButton() {
		return getRightButton();
	}

	public TextView getMessageText() {
		return getMessageView();
	}

	/**
	 * Uses the layout with a close icon; tapping the icon dismisses the dialog through
	 * DialogCloseClickListener.
	 */
	public void showQuitTitleDialog(Context context) {
		this.dialog = new CustomDialog(context, 280, 150
				, R.layout.dialog_self_title
				, R.style.add_dialog);
		this.dialog.show();
		quitIcon = (ImageView) this.dialog.findViewById(R.id.image_dialog_title_quit);
		titleView = (TextView) this.dialog.findViewById(R.id.tv_dialog_title);
		messageView = (TextView) this.dialog.findViewById(R.id.tv_dialog_title_message);
		quitIcon.setOnClickListener(new DialogCloseClickListener(this));
	}

	public TextView getMessageView() {
		return messageView;
	}

	public TextView getExtraTextView() {
		return extraTextView;
	}

	public Button getExtraButton() {
		return extraButton;
	}

	public TextView getFooterView() {
		return footerView;
	}

	public CustomDialog getDialog() {
		return dialog;
	}
}
