/*
 * Adds a clear button to a text field. The right compound drawable doubles as the clear icon,
 * shown only while the field has focus and holds text, and a tap released over it empties the
 * field. The class registers itself as both text watcher and the platform focus listener.
 * setOnFocusChangeListener is overridden to store outside listeners, which are called after the
 * icon is updated, instead of replacing that wiring. It also offers a horizontal shake animation.
 */
package com.melrelor.doctor.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.melrelor.patient.R;

/** 
 * 自定义EditText
 *  
 */
public class ClearEditText extends EditText implements TextWatcher,
		View.OnFocusChangeListener {
	/**
	 * Kept even while hidden, since setClearIconVisible swaps it in and out of the right slot.
	 */
	private Drawable clearIcon;// 右边图标
	/**
	 * Mirrors focus, so text changes show the icon only while editing.
	 */
	private boolean focused;
	View.OnFocusChangeListener focusListener = null;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		// 获取右边图标
		clearIcon = getCompoundDrawables()[2];// Drawable[0]-[3] 依次为左上右下
		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(R.drawable.btn_close_down);
		}
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
				clearIcon.getIntrinsicHeight());
		setClearIconVisible(false);
		// Calls super directly because this class's setOnFocusChangeListener only stores the
		// listener.
		super.setOnFocusChangeListener(this);// CleanEditText将自身focusListener设置给super
		addTextChangedListener(this);
		setCursorVisible(true);

	}
	
	/**
	 * 产生一个抖动动画
	 * @param counts
	 * @return
	 */
	public static Animation createShakeAnimation(int counts){
		// CycleInterpolator repeats the move counts times within the 1000 ms, swinging the view up
		// to 10 px either side; startShake therefore gives 5 cycles in one second.
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(1000);
		return translateAnimation;
	}
	
	/**
	 * 开启抖动
	 */
	public void startShake(){
		setAnimation(createShakeAnimation(5));
	}

	/**
	 * 设置显示图标
	 * 
	 * @param visible
	 */
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
		// The left, top and bottom drawables are read back and passed through unchanged, so only
		// the right slot changes.
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	/**
	 * 输入框发生变化
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Without focus the icon stays hidden, even when text is set from code.
		if (focused) {
			setClearIconVisible(s.length() > 0);
		}
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}


	/**
	 * touch事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (getCompoundDrawables()[2] != null) {
				// The hit zone is the strip between the text area's right edge and the right
				// padding: width 300, paddingRight 10 and total right padding 60 give x from 240
				// to 290.
				boolean touchable = event.getX() > (getWidth()
						- getTotalPaddingRight())
						&& (event.getX() < ((getWidth() - getPaddingRight())));
				if (touchable) {
					// Clearing fires onTextChanged with length 0, which hides the icon again.
					this.setText("");
				}
			}
			setCursorVisible(true);
		}
		return super.onTouchEvent(event);
	}


	/**
	 * 对焦点改变事件进行监听
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		this.focused = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
			requestFocus();
		} else {
			setClearIconVisible(false);
		}
		// The outside listener runs after the icon has been updated for the new focus.
		if (focusListener != null) {
			focusListener.onFocusChange(v, hasFocus);
		}

	}

	/**
	 * 保存外部设置的焦点监听
	 */
	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener l) {
		// Stored rather than passed to super, so the view keeps receiving focus changes itself.
		this.focusListener = l;
	}

}
