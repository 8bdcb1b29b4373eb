/*
 * Provides a labelled form row whose value is either editable text or a read-only label. The
 * two-argument constructor copies the XML attributes into fields, onFinishInflate builds the row
 * from them, and the setters afterwards change the built views directly. The editable flag decides
 * which of the edit field and the label is visible and which one getValue reads; setFocusable
 * switches it at run time. Rows made with the one-argument constructor keep Java field defaults
 * instead of the attribute defaults.
 */
package com.melrelor.doctor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrelor.doctor.StyleAttrs;
import com.melrelor.patient.R;

/**
 * 可编辑的itemView
 */

public class EditTextItemView extends LinearLayout {

    private Context context;

    /**
     * Initial label text; a blank value hides the label view.
     */
    private CharSequence tipText;

    /**
     * Initial value, written to both the label and the edit field.
     */
    private CharSequence valueText;

    private TextView tipView;
    private TextView valueView;
    private ImageView arrowView;
    private EditText editText;
    private boolean hasArrow;
    private boolean editable;
    private TextView unitView;
    private String unit;
    /**
     * An InputType bit set, applied to the edit field only.
     */
    private int inputType;
    /**
     * Character limit for the edit field; 0, the default, means no limit.
     */
    private int maxLength;

    private boolean marquee;
    /**
     * 0 aligns the label value left; any other number, including the default 1, aligns it right.
     */
    private int gravity;
    private String hint;
    private boolean showBottomLine;
    private View bottomLine;

    public EditTextItemView(Context context) {
        super(context);
        this.context = context;
    }

    public EditTextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Each index refers to a position in this styleable array, so reordering the array changes
        // which attribute each read returns.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleAttrs.EDIT_TEXT_ITEM_STYLEABLE);
        tipText = typedArray.getString(0);
        valueText = typedArray.getString(2);
        // When an attribute is missing, the arrow, the bottom line and right alignment default to
        // on, and editing and marquee default to off.
        hasArrow = typedArray.getBoolean(3, true);
        inputType = typedArray.getInt(4, InputType.TYPE_CLASS_TEXT);
        editable = typedArray.getBoolean(6, false);
        maxLength = typedArray.getInteger(7, 0);
        marquee = typedArray.getBoolean(8, false);
        gravity = typedArray.getInt(5, 1);
        unit = typedArray.getString(1);
        hint = typedArray.getString(9);
        showBottomLine = typedArray.getBoolean(10, true);
        // Recycled once all values are copied; the array must not be read after this.
        typedArray.recycle();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_edit_text_item, null);
        addView(view);
        tipView = (TextView) view.findViewById(R.id.tv_tip);
        valueView = (TextView) view.findViewById(R.id.tv_value);
        editText = (EditText) view.findViewById(R.id.et_value);
        unitView = (TextView) view.findViewById(R.id.tv_unit);
        bottomLine = view.findViewById(R.id.bottom_line);

        // A unit of only spaces counts as none. The view is made INVISIBLE, so it still holds its
        // width.
        if (unit != null && unit.trim().length() > 0) {
            unitView.setVisibility(VISIBLE);
            unitView.setText(unit);
        } else {
            unitView.setVisibility(INVISIBLE);
        }

        if (maxLength > 0) {
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
            // Replaces any filters the edit field already had.
            editText.setFilters(new InputFilter[]{lengthFilter});
        }

        if (editable) {
            editText.setVisibility(VISIBLE);
            valueView.setVisibility(GONE);
        } else {
            editText.setVisibility(GONE);
            valueView.setVisibility(VISIBLE);
        }

        arrowView = (ImageView) view.findViewById(R.id.iv_narrow_down);
        if (hasArrow) {
            arrowView.setVisibility(VISIBLE);
        } else {
            arrowView.setVisibility(INVISIBLE);
        }

        if (marquee) {
            valueView.setSingleLine(true);
            valueView.setFocusable(true);
            valueView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }

        tipView.setText(tipText);
        valueView.setText(valueText);
        editText.setText(valueText);
        // The raw type is set first, then setInputType applies the same type again, which also
        // updates the key listener and text transformation.
        editText.setRawInputType(inputType);
        editText.setInputType(inputType);

        // A null or blank tip is made GONE, unlike the unit, so the row closes up that space.
        if (tipText == null || tipText.toString().trim().length() <= 0) {
            tipView.setVisibility(GONE);
        }

        if (gravity == 0) {
            valueView.setGravity(Gravity.LEFT);
        } else {
            valueView.setGravity(Gravity.RIGHT);
        }

        if(hint!=null&&hint.toString().length()>0){
            editText.setHint(hint);
        }

        if(showBottomLine){
            bottomLine.setVisibility(VISIBLE);
        }else{
            bottomLine.setVisibility(INVISIBLE);
        }

    }

    /**
     * 获取当前的值
     *
     * @return
     */
    public String getValue() {
        String value = "";
        if (editable) {
            // The nested ternaries turn a missing view or text into an empty string, so the result
            // is never null.
            value = editText == null ? "" : editText.getText() == null ? "" : editText.getText().toString();
        } else {
            value = valueView == null ? "" : valueView.getText() == null ? "" : valueView.getText().toString();
        }
        return value;
    }

    public void setOnArrowClickListener(ActionCallback callback) {
        // Requires initView to have run, since arrowView is assigned there.
        arrowView.setOnClickListener(new ItemClickListener(this, callback));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /**
     * 设置标题
     */
    public void setTipText(CharSequence tipText) {
        this.tipText = tipText;
        tipView.setText(tipText);
    }

    public void setArrowVisible(boolean visible) {
        if (visible) {
            arrowView.setVisibility(VISIBLE);
        } else {
            // Uses GONE, whereas initView uses INVISIBLE when hasArrow is false, so hiding the
            // arrow here also releases its space.
            arrowView.setVisibility(GONE);
        }
    }

    public void setValue(CharSequence value) {
        // Writing both views keeps them equal, so switching with setFocusable shows the same
        // value; text typed into the edit field is not copied back to the label.
        this.valueText = value;
        valueView.setText(value);
        editText.setText(value);
    }

    /**
     * Same as setValue.
     */
    public void setContent(String value) {
        setValue(value);
    }

    /**
     * Swaps the same two views as editable and updates editable, so getValue reads the shown
     * view.
     */
    @Override
    public void setFocusable(boolean focusable) {
        // Requires initView to have run, since both views are assigned there.
        super.setFocusable(focusable);
        editable = focusable;
        if (focusable) {
            editText.setVisibility(VISIBLE);
            valueView.setVisibility(GONE);
        } else {
            editText.setVisibility(GONE);
            valueView.setVisibility(VISIBLE);
        }
    }
}
