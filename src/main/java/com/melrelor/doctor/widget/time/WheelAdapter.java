package com.melrelor.doctor.widget.time;

/**
 * Supplies the items a WheelView shows.
 */
public interface WheelAdapter {

    /**
     * Number of items on the wheel.
     */
    int getItemsCount();

    /**
     * Text of the item at index, or null when index is out of range.
     */
    String getItem(int index);

    /**
     * Length in characters of the longest item; the wheel sizes its width by it.
     */
    int getMaximumLength();
}
