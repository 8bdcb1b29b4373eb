package com.melrelor.doctor;

import com.melrelor.patient.R;

/**
 * The styleable attribute arrays of the custom widgets, read by index. Each points at the
 * declare-styleable of the same widget in attrs.xml, whose attributes are declared in index
 * order.
 */
public final class StyleAttrs {

    /**
     * MyRatingBar: 0 rating.
     */
    public static final int[] MyRatingBar = R.styleable.MyRatingBar;

    /**
     * EditTextItemView: 0 tip, 1 unit, 2 value, 3 hasArrow, 4 inputType, 5 gravity, 6 editable,
     * 7 maxLength, 8 marquee, 9 hint, 10 showBottomLine.
     */
    public static final int[] EDIT_TEXT_ITEM_STYLEABLE = R.styleable.EditTextItemView;

    /**
     * ErrorTipView: 0 hint, 1 tip, 2 error, 3 maxLength, 4 imeOptions, 5 inputType, 6 extraFlag,
     * 7 showToggle, 8 title, 9 showTitle, 10 icon.
     */
    public static final int[] ErrorTipView = R.styleable.ErrorTipView;

    private StyleAttrs() {
    }
}
