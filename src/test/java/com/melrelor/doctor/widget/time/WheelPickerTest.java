package com.melrelor.doctor.widget.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.melrelor.doctor.callback.TextCallback;
import com.melrelor.doctor.ui.ActivityOrderInfo;
import com.melrelor.doctor.util.DateUtils;
import com.melrelor.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The wheel time picker (DateUtils.showTimePickerDialog; no screen of the first commit opens
 * it): a finger drags a wheel to another value, 确定 hands the picked time on.
 */
@RunWith(RobolectricTestRunner.class)
public class WheelPickerTest {

    /** Dragging the month wheel up two rows picks the month two on; the day wheel follows its length; 确定 gives the time. */
    @Test
    public void draggingTheMonthWheelPicksAnotherMonth() {
        ActivityOrderInfo activity = Robolectric.buildActivity(ActivityOrderInfo.class).setup().get();
        AtomicReference<String> picked = new AtomicReference<>();
        DateUtils.showTimePickerDialog(activity, (TextCallback) picked::set);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        WheelView year = (WheelView) dialog.findViewById(R.id.year);
        WheelView month = (WheelView) dialog.findViewById(R.id.month);
        WheelView day = (WheelView) dialog.findViewById(R.id.day);
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.MONTH), month.getCurrentItem());

        drag(month, -2 * month.getItemHeight());
        int newMonth = (now.get(Calendar.MONTH) + 2) % 12;
        assertEquals(newMonth, month.getCurrentItem());
        int length = new GregorianCalendar(year.getCurrentItem() + 1990, newMonth, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        assertEquals(length, day.adapter.getItemsCount());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        WheelView hour = (WheelView) dialog.findViewById(R.id.hour);
        WheelView minute = (WheelView) dialog.findViewById(R.id.min);
        assertEquals(now.get(Calendar.YEAR) + "-" + (newMonth + 1) + "-" + (day.getCurrentItem() + 1) + " "
                + hour.getCurrentItem() + ":" + minute.getCurrentItem(), picked.get());
        assertEquals(Math.min(now.get(Calendar.DAY_OF_MONTH), length), day.getCurrentItem() + 1);
    }

    /** A finger moves over the wheel by dy pixels, rests, lifts; the wheel settles. */
    private static void drag(WheelView wheel, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        for (int i = 1; i <= 10; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 200 + i * 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, x, y + dy, 0));
        settle();
    }

    /**
     * Lets the wheel's animation run as frames pass: its handler posts each next step at once, so
     * the clock is moved on 16 ms before each step (idling the looper alone would never end).
     */
    private static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            looper.runOneTask();
        }
        assertTrue("the wheel settles", looper.isIdle());
    }
}
