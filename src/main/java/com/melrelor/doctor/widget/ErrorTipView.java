/*
 * A LinearLayout that wraps a titled text field with a tip line, styled from XML attributes. The
 * constructor only copies attributes into fields. The child views are inflated and wired in
 * onFinishInflate, which then runs applyAttributes and updateTexts, so the setters depend on
 * inflation having finished. A PasswordToggleListener on the checkbox switches masking through
 * setPasswordVisible, and setError recolours the tip between the normal and red colours.
 */
package com.melrelor.doctor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrelor.doctor.StyleAttrs;
import com.melrelor.patient.R;

/**
 * 输入出错误提示的View
 * 
 */
public class ErrorTipView extends LinearLayout {
	private TextView tipText;
	private ClearEditText editText;
	private LinearLayout container;
	private CheckBox visibleCheckBox;
	private View landLine;
	private TextView titleText;
	/**
	 * Kept for the inflation and colour lookups done later in initView.
	 */
	private Context context;

	private int textColorNormal = 0;
	private int textColorError = 0;

	private String hint;
	private String tipMessage;
	private boolean errorState;
	private int imeOptions;
	private int maxLength;
	private int inputType; // 0 密码类型输入， -1默认不处理
	private int extraFlag; // 特殊的标记
	private boolean showToggle;
	private String title;
	private boolean showTitle;
	private Drawable icon;

	public ErrorTipView(Context context) {
		super(context);
		this.context = context;
	}

	public ErrorTipView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Values are read by position 0 to 10 of StyleAttrs.ErrorTipView. When an attribute is
		// absent the defaults are maxLength 20, imeOptions 5, inputType -1, extraFlag 0, the
		// toggle hidden and the title shown.
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				StyleAttrs.ErrorTipView);
		hint = typedArray.getString(0);
		tipMessage = typedArray.getString(1);
		errorState = typedArray.getBoolean(2,
				false);
		maxLength = typedArray.getInteger(3, 20);
		imeOptions = typedArray
				.getInteger(4, 5);
		inputType = typedArray.getInteger(5, -1);
		extraFlag = typedArray.getInteger(6, 0);
		showToggle = typedArray.getBoolean(7,
				false);
		title = typedArray.getString(8);
		showTitle = typedArray.getBoolean(9,
				true);
		icon = typedArray.getDrawable(10);
		// The TypedArray is returned to the pool after the last read and must not be touched
		// afterwards.
		typedArray.recycle();
	}

	// 等待系统初始化完成后再初始化
	private void initView() {
		textColorNormal = context.getResources()
				.getColor(R.color.text_color_2);
		textColorError = context.getResources().getColor(R.color.red);

		// Inflated with no parent and then added as the single child of this layout.
		View view = LayoutInflater.from(context).inflate(
				R.layout.layout_error_tip, null);
		editText = (ClearEditText) view.findViewById(R.id.et_value);
		tipText = (TextView) view.findViewById(R.id.tv_tip);
		container = (LinearLayout) view.findViewById(R.id.con);
		visibleCheckBox = (CheckBox) view.findViewById(R.id.ck_visi_pwd);
		landLine = view.findViewById(R.id.land_line_1);
		titleText = (TextView) view.findViewById(R.id.tv_title);
		visibleCheckBox.setOnCheckedChangeListener(new PasswordToggleListener(
				this));

		if (icon != null) {
			// setCompoundDrawables draws nothing unless bounds are set, so the icon gets its
			// minimum size here.
			icon.setBounds(0, 0, icon.getMinimumWidth(),
					icon.getMinimumHeight());
			editText.setCompoundDrawables(icon, null, null, null);
		}

		addView(view);

		// Both steps touch the child views, so they must run after the findViewById calls above.
		applyAttributes();
		updateTexts();
	}

	private void applyAttributes() {
		// 应用参数
		editText.setImeOptions(imeOptions);
		// Only 0 starts the field masked. Any other value leaves the field's default
		// transformation.
		if (inputType == 0) { // 关于密码的输入设置
			setPasswordVisible(true);
		} else if (inputType == -1) { // 默认不处理
		}
		// setFilters replaces any filters the layout declared, leaving only this length limit (20
		// when unset).
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });

		if (showToggle) {
			visibleCheckBox.setVisibility(View.VISIBLE);
		} else {
			visibleCheckBox.setVisibility(View.GONE);
		}

		titleText.setText(title);
		if (showTitle) {
			titleText.setVisibility(View.VISIBLE);
		} else {
			titleText.setVisibility(View.GONE);
		}
	}

	private void updateTexts() {

		tipText.setText(tipMessage);
		editText.setHint(hint);

		if (errorState) {
			tipText.setTextColor(textColorError);
		} else {
			tipText.setTextColor(textColorNormal);
		}

	}

	/**
	 * Returns an empty string until the views exist, so it can be called before inflation
	 * finishes.
	 */
	public String getText() {
		if (editText != null) {
			return editText.getText().toString();
		}
		return "";
	}

	// 设置错误状态
	public void setError(boolean isError) {
		// The stored flag is applied right away, and it also survives into the first updateTexts
		// call.
		errorState = isError;
		updateTexts();
	}

	public void setTipVisible(boolean visible) {
		if (visible) {
			tipText.setVisibility(View.VISIBLE);
		} else {
			tipText.setVisibility(View.GONE);
		}
	}

	/**
	 * true applies the password mask and false shows plain text. PasswordToggleListener passes the
	 * inverse of the checkbox state.
	 */
	public void setPasswordVisible(boolean isVisible) {
		if (isVisible) {
			editText.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
		} else {
			editText.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
		}
		// Puts the cursor after the last character once the display form has been swapped.
		editText.setSelection(editText.getText().toString().length());
	}

	/**
	 * The children are built here rather than in a constructor, so only instances inflated from
	 * XML get them.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initView();
	}

}
