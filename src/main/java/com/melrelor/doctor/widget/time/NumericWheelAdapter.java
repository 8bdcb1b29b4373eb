/*
 * Turns a wheel index into the number that far above minValue, as text, and derives the item count
 * and widest text from the two bounds alone.
 */
package com.melrelor.doctor.widget.time;

/**
 * Wheel adapter for the whole numbers from minValue to maxValue, both included.
 */
public class NumericWheelAdapter implements WheelAdapter {

    private int minValue;

    private int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return Integer.toString(minValue + index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // Both ends are counted, so 0 to 59 gives 60 items.
        return maxValue - minValue + 1;
    }

    @Override
    public int getMaximumLength() {
        // The widest text belongs to the larger absolute bound; one more character is kept for a
        // minus sign when minValue is negative, so -5 to 12 gives 3.
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int maxLen = Integer.toString(max).length();
        if (minValue < 0) {
            maxLen++;
        }
        return maxLen;
    }
}
