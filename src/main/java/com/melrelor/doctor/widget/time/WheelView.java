package com.melrelor.doctor.widget.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel picker. It shows a few items of its adapter around the current one, which sits
 * between two lines in the middle. Dragging scrolls the items, a fling keeps them turning, and when
 * the wheel stops it snaps to the nearest item. Every change of the current item, by touch or by
 * setCurrentItem, is reported to the changing listeners.
 * WheelGestureListener turns touches into scrolls and flings; WheelScrollHandler drives the fling
 * and snap animations from the scroller.
 */
public class WheelView extends View {

    /** Duration of the snap to the nearest item, in milliseconds. */
    private static final int SCROLLING_DURATION = 400;

    /** Offsets up to this many pixels count as none. */
    private static final int MIN_DELTA_FOR_SCROLLING = 1;

    /** Handler message: a fling goes on; when it ends the wheel snaps. */
    static final int MESSAGE_SCROLL = 0;

    /** Handler message: a snap goes on; when it ends scrolling is finished. */
    static final int MESSAGE_JUSTIFY = 1;

    /** Items shown at once: the current one and two on each side. */
    private static final int VISIBLE_ITEMS = 5;

    /** Text size in sp while textSize is not set. */
    private static final int DEFAULT_TEXT_SIZE = 18;

    private static final int VALUE_TEXT_COLOR = 0xF0000000;

    private static final int ITEMS_TEXT_COLOR = 0xFF999999;

    private static final int LINE_COLOR = 0xFFCCCCCC;

    /** Text size in pixels; 0 means the default size. Set by WheelDatePicker. */
    int textSize;

    WheelAdapter adapter;

    int currentItem;

    boolean isCyclic;

    private String label;

    /** How far the items are drawn from their rest position, in pixels (positive: down). */
    int scrollingOffset;

    boolean isScrollingPerformed;

    int lastScrollY;

    Scroller scroller;

    Handler animationHandler;

    private GestureDetector gestureDetector;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    private final Paint itemsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        animationHandler = new WheelScrollHandler(this);
        itemsPaint.setColor(ITEMS_TEXT_COLOR);
        itemsPaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(VALUE_TEXT_COLOR);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setFakeBoldText(true);
        linePaint.setColor(LINE_COLOR);
    }

    /**
     * Sets the items. A current item beyond the new items moves to the last one.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null && currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    /**
     * A cyclic wheel goes on from the last item to the first and back.
     */
    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    /**
     * Text drawn after the current value.
     */
    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes index the current item. An index out of range wraps round on a cyclic wheel and is
     * ignored otherwise. The changing listeners hear of every change.
     */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            index = wrap(index, count);
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private static int wrap(int index, int count) {
        index %= count;
        return index < 0 ? index + count : index;
    }

    private int getEffectiveTextSize() {
        if (textSize > 0) {
            return textSize;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE,
                getResources().getDisplayMetrics());
    }

    /**
     * Height of one row in pixels.
     */
    int getItemHeight() {
        return Math.max(1, getEffectiveTextSize() * 7 / 4);
    }

    /**
     * Text of the item at index, wrapped round on a cyclic wheel; null where there is none.
     */
    private String getTextItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return null;
        }
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return null;
            }
            index = wrap(index, count);
        }
        return adapter.getItem(index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        valuePaint.setTextSize(getEffectiveTextSize());
        int maxLength = adapter != null ? adapter.getMaximumLength() : 0;
        float textWidth = valuePaint.measureText("0") * (maxLength + 1);
        if (label != null && label.length() > 0) {
            textWidth += valuePaint.measureText(" " + label);
        }
        int width = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = getEffectiveTextSize();
        itemsPaint.setTextSize(size);
        valuePaint.setTextSize(size);
        int itemHeight = getItemHeight();
        int width = getWidth();
        int centerY = getHeight() / 2;

        // The lines round the current item.
        canvas.drawLine(0, centerY - itemHeight / 2, width, centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, width, centerY + itemHeight / 2, linePaint);

        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        Paint.FontMetrics metrics = valuePaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        float x = (getPaddingLeft() + width - getPaddingRight()) / 2f;
        int range = getHeight() / (2 * itemHeight) + 2;
        for (int i = -range; i <= range; i++) {
            String text = getTextItem(currentItem + i);
            if (text == null) {
                continue;
            }
            int dy = i * itemHeight + scrollingOffset;
            if (Math.abs(dy) < itemHeight / 2) {
                if (label != null && label.length() > 0) {
                    text = text + " " + label;
                }
                canvas.drawText(text, x, centerY + dy + baselineShift, valuePaint);
            } else {
                canvas.drawText(text, x, centerY + dy + baselineShift, itemsPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // A release that was no fling snaps to the nearest item.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    /**
     * Moves the items by delta pixels. Whole rows passed change the current item; on a wheel that
     * is not cyclic the current item stays within the first and the last.
     */
    void doScroll(int delta) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        scrollingOffset += delta;
        int itemHeight = getItemHeight();
        int count = scrollingOffset / itemHeight;
        int pos = currentItem - count;
        int itemsCount = adapter.getItemsCount();
        if (isCyclic) {
            pos = wrap(pos, itemsCount);
        } else if (isScrollingPerformed) {
            if (pos < 0) {
                count = currentItem;
                pos = 0;
            } else if (pos >= itemsCount) {
                count = currentItem - itemsCount + 1;
                pos = itemsCount - 1;
            }
        } else {
            pos = Math.max(pos, 0);
            pos = Math.min(pos, itemsCount - 1);
        }

        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        } else {
            invalidate();
        }

        // What is left over after the whole rows, kept within one wheel height.
        scrollingOffset = offset - count * itemHeight;
        int height = getHeight();
        if (height > 0 && scrollingOffset > height) {
            scrollingOffset = scrollingOffset % height + height;
        } else if (height > 0 && scrollingOffset < -height) {
            scrollingOffset = scrollingOffset % height - height;
        }
    }

    /**
     * Scrolls to the nearest item: past half a row the wheel moves on to the next item, otherwise
     * it goes back.
     */
    void justify() {
        if (adapter == null) {
            return;
        }
        lastScrollY = 0;
        int offset = scrollingOffset;
        int itemHeight = getItemHeight();
        boolean canMove = offset > 0 ? currentItem > 0 : currentItem < adapter.getItemsCount() - 1;
        if ((isCyclic || canMove) && Math.abs((float) offset) > (float) itemHeight / 2) {
            if (offset < 0) {
                offset += itemHeight + MIN_DELTA_FOR_SCROLLING;
            } else {
                offset -= itemHeight + MIN_DELTA_FOR_SCROLLING;
            }
        }
        if (Math.abs(offset) > MIN_DELTA_FOR_SCROLLING) {
            scroller.startScroll(0, 0, 0, offset, SCROLLING_DURATION);
            setNextMessage(MESSAGE_JUSTIFY);
        } else {
            finishScrolling();
        }
    }

    void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
        }
    }

    void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
        }
        scrollingOffset = 0;
        invalidate();
    }

    /**
     * Drops pending animation steps and posts message as the next one.
     */
    void setNextMessage(int message) {
        clearMessages();
        animationHandler.sendEmptyMessage(message);
    }

    void clearMessages() {
        animationHandler.removeMessages(MESSAGE_SCROLL);
        animationHandler.removeMessages(MESSAGE_JUSTIFY);
    }
}
