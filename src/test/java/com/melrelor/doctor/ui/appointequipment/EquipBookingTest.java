/*
 * Robolectric tests for booking an equipment check from the home page: picking an item and a time,
 * searching, choosing equipment, sending, and then paying for an answered request. openForm,
 * pickItem and pickTomorrowAt drive the form in that order; pickTomorrow works on whatever
 * date-time dialog is open and is also used by the nursing tests. buyPage sends a request, opens
 * it from the order list, chooses its answer and stops on the payment page, and the payment tests
 * continue from there. Picker activities are built by hand, and their results are passed back with
 * receiveResult, because separately built activities do not exchange results.
 */
package com.melrelor.doctor.ui.appointequipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alipay.sdk.app.AlipayAnswer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melrelor.doctor.Constants;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.ui.ActivityOrderList;
import com.melrelor.doctor.ui.MainActivity;
import com.melrelor.doctor.ui.OrderCentreTest;
import com.melrelor.doctor.ui.StartTest;
import com.melrelor.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Booking an equipment check from the home page: item, time, search, pick equipment, send. */
@RunWith(RobolectricTestRunner.class)
public class EquipBookingTest {

    /** 超声检查-腹部B超 tomorrow 10:00: the matching equipment is listed; the request sent is stored and answered. */
    @Test
    public void bookingSendsTheRequestForTheChosenEquipment() {
        // The server is obtained before the app starts, so every request the screens make reaches
        // it.
        StandIn.server();
        StandIn.signedIn("13900100101");
        ActivityAppointmentEquitment equip = openForm();

        pickItem(equip, "超声检查", "腹部B超");
        // The form shows group and item joined by a dash, with 检查 added: 超声检查 and 腹部B超 become
        // 超声检查-腹部B超检查.
        assertEquals("超声检查-腹部B超检查", value(equip, R.id.item_service_name));
        String when = pickTomorrowAt(equip, 10);
        // The form's time row shows exactly the text that pickTomorrow builds.
        assertEquals(when, value(equip, R.id.item_service_pay));

        equip.findViewById(R.id.btn_submit).performClick();
        // The search result is loaded after the click, so both the new fragment and a drawn row
        // are polled.
        StandIn.waitFor("the equipment found", () -> shown(equip) instanceof AppointmentFragment
                && ((ListView) equip.findViewById(R.id.doctor_list)).getChildCount() > 0);
        ListView found = (ListView) equip.findViewById(R.id.doctor_list);
        // Only one piece of equipment matches this item at that time.
        assertEquals(1, found.getAdapter().getCount());
        List<String> texts = StandIn.shownTexts(found.getChildAt(0), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("GE LOGIQ E9 彩超") && texts.contains("城东人民医院"));
        // Tapping the row's ll_item area selects it; the send below depends on that selection.
        found.getChildAt(0).findViewById(R.id.ll_item).performClick();
        equip.findViewById(R.id.btn_send_request).performClick();
        StandIn.waitFor("the sent page", () -> shown(equip) instanceof SendSuccessFragment);
        // Only the sent page shows this confirmation text.
        assertTrue(StandIn.shownTexts(equip.getWindow().getDecorView(), new ArrayList<>())
                .contains("设备预约成功，可到订单->预约检查中查看详情"));

        JsonArray requests = OrderCentreTest.call("/c/examine/request/list", "{}").getAsJsonArray("data");
        assertEquals(1, requests.size());
        JsonObject request = requests.get(0).getAsJsonObject();
        assertEquals("超声检查-腹部B超检查", request.get("title").getAsString());
        // The server adds seconds to the picked time, so the stored value ends in :00:00.
        assertEquals(when + ":00", request.get("appointment").getAsString());
        // The request is stored already answered, with state 2, before any order is paid.
        assertEquals(2, request.get("state").getAsInt());
    }

    /** The answer picked and bought; Alipay answers unpaid: the order stays unpaid, the user is told. */
    @Test
    public void unpaidAnswerLeavesTheExaminationUnpaid() {
        ActivityAppointmentEquitment equip = buyPage("13900100103");
        // No Alipay answer has been set, so the payment ends in 支付失败.
        equip.findViewById(R.id.btn_submit).performClick();
        StandIn.waitFor("the payment answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject request = OrderCentreTest.call("/c/examine/request/list", "{}").getAsJsonArray("data").get(0).getAsJsonObject();
        // The order made at 立即购买 exists with status 1 and the 120.00 price, while the request
        // itself keeps state 2.
        assertEquals(1, request.getAsJsonObject("order").get("status").getAsInt());
        assertEquals(120f, request.getAsJsonObject("order").get("price").getAsFloat(), 0.001);
        assertEquals(2, request.get("state").getAsInt());
    }

    /** Alipay answers paid (and notifies the server): the request is paid and the screen reloads it as booked. */
    @Test
    public void paidAnswerShowsTheBookedExamination() {
        ActivityAppointmentEquitment equip = buyPage("13900100104");
        // This answer string makes the app report 支付成功; the finally block clears it so later tests
        // get the default failure again.
        AlipayAnswer.set("resultStatus={9000};memo={};result={success=\"true\"}");
        try {
            equip.findViewById(R.id.btn_submit).performClick();
            StandIn.waitFor("the payment answer", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AlipayAnswer.set(null);
        }
        JsonObject request = OrderCentreTest.call("/c/examine/request/list", "{}").getAsJsonArray("data").get(0).getAsJsonObject();
        // The server learns of the payment only through this notice, which the test sends itself;
        // the booked page waits on it.
        StandIn.server().notifyPaid(request.get("order_id").getAsString());
        StandIn.waitFor("the booked page", () -> shown(equip) instanceof EquipSuccessFragment);
        List<String> texts = StandIn.shownTexts(equip.getWindow().getDecorView(), new ArrayList<>());
        // The booked page shows the appointment that buyPage gave sendRequest, with seconds added.
        assertTrue(texts.toString(), texts.contains("就诊日期：2099-01-06 10:00:00"));
        // After the paid notice the request's state is 3.
        assertEquals(3, OrderCentreTest.call("/c/examine/request/list", "{}").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("state").getAsInt());
    }

    /** The search needs an item and then a time. */
    @Test
    public void searchNeedsItemAndTime() {
        StandIn.server();
        StandIn.signedIn("13900100102");
        ActivityAppointmentEquitment equip = openForm();
        // Searching with nothing chosen is refused with a toast, and the form stays open.
        equip.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择检查项目", ShadowToast.getTextOfLatestToast());
        pickItem(equip, "放射检查", "头颅CT");
        // With an item but no time, a different toast names the time, so the checks run item
        // first, then time.
        equip.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        // Neither refused search left the form page.
        assertTrue(shown(equip) instanceof EquipAppointFragments);
    }

    /** An answered request, opened from the order list; its answer picked and 立即购买 pressed: the payment page. */
    private static ActivityAppointmentEquitment buyPage(String number) {
        StandIn.server();
        StandIn.signedIn(number);
        // Cleared before the order list opens, as the nursing buy-page setup also does.
        Constants.sessionFlag = false;
        EquipOrderListTest.sendRequest("1", "2099-01-06 10:00");
        // Opens list 4 for examinations; the nursing tests use 5 for their list.
        ActivityOrderList screen = OrderCentreTest.openOrderList(4);
        ListView rows = (ListView) screen.findViewById(R.id.lv_order);
        // The list loads its rows after setup, so the first row is polled for before it is tapped.
        StandIn.waitFor("the request", () -> rows.getChildCount() > 0);
        ActivityAppointmentEquitment equip = EquipOrderListTest.tap(screen, 0);
        StandIn.waitFor("the answers", () -> shown(equip) instanceof EquipResultFragment
                && ((ListView) equip.findViewById(R.id.doctor_list)).getChildCount() > 0);
        ListView answers = (ListView) equip.findViewById(R.id.doctor_list);
        // Sending before any answer is ticked is refused with 请选择.
        equip.findViewById(R.id.btn_send_request).performClick();
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        answers.getChildAt(0).findViewById(R.id.ck_checked).performClick();
        equip.findViewById(R.id.btn_send_request).performClick();
        // EquipAppointFragment, singular, is the payment page; EquipAppointFragments, plural, is
        // the booking form.
        StandIn.waitFor("the payment page", () -> shown(equip) instanceof EquipAppointFragment);
        List<String> texts = StandIn.shownTexts(shown(equip).getView(), new ArrayList<>());
        // The payment page shows the 120.00 fee per visit and the same 120.00 total.
        assertTrue(texts.toString(), texts.contains("预约检查") && texts.contains("120.00元/次") && texts.contains("120.00元"));
        // Called last, so every caller presses 购买 with it already in effect.
        OrderCentreTest.alipayInstalled();
        return equip;
    }

    /** The home page's 预约检查 opens the booking form. */
    static ActivityAppointmentEquitment openForm() {
        MainActivity main = StartTest.start();
        main.findViewById(R.id.yuyue_shebei).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityAppointmentEquitment.class.getName(), intent.getComponent().getClassName());
        ActivityAppointmentEquitment equip = Robolectric.buildActivity(ActivityAppointmentEquitment.class, intent).setup().get();
        assertTrue(shown(equip) instanceof EquipAppointFragments);
        return equip;
    }

    /** 检查项目: the item picker, a group, then an item; its result goes back to the form. */
    static void pickItem(ActivityAppointmentEquitment equip, String group, String item) {
        equip.findViewById(R.id.item_service_name).performClick();
        // The picker is started for a result; its intent comes from the started-for-result record.
        Intent pick = shadowOf(equip).getNextStartedActivityForResult().intent;
        ActivityItemSelect select = Robolectric.buildActivity(ActivityItemSelect.class, pick).setup().get();
        ListView groups = (ListView) select.findViewById(R.id.listView1);
        // The groups load after setup, so the first drawn row is waited for.
        StandIn.waitFor("the groups", () -> groups.getChildCount() > 0);
        groups.performItemClick(childWithText(groups, group), indexOfText(groups, group), 0);
        ListView items = (ListView) select.findViewById(R.id.listView2);
        // The item list fills in only after a group is chosen, so it is polled until the item
        // shows.
        StandIn.waitFor("the items", () -> indexOfText(items, item) >= 0);
        items.performItemClick(childWithText(items, item), indexOfText(items, item), 0);
        // Choosing an item finishes the picker at once, so its result is ready to pass back.
        assertTrue(select.isFinishing());
        shadowOf(equip).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /** 预约时间: tomorrow at the hour, through the date-time dialog; returns the text the form shows. */
    static String pickTomorrowAt(ActivityAppointmentEquitment equip, int hour) {
        equip.findViewById(R.id.item_service_pay).performClick();
        return pickTomorrow(hour);
    }

    /** In the open date-time dialog: tomorrow at the hour, 确定; returns the text it gives. */
    public static String pickTomorrow(int hour) {
        // Takes the dialog that the time row's click has just opened; it must be an AlertDialog
        // holding the date and time pickers.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so tomorrow is right on the last day of a
        // month or year.
        tomorrow.add(Calendar.DATE, 1);
        ((DatePicker) dialog.findViewById(R.id.DatePicker)).updateDate(tomorrow.get(Calendar.YEAR),
                tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        TimePicker time = (TimePicker) dialog.findViewById(R.id.timePicker);
        time.setCurrentHour(hour);
        time.setCurrentMinute(0);
        // The positive button is 确定; its click writes the chosen time into the form.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the click posted, so the form's text is set before the caller reads it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // %tF gives yyyy-MM-dd, so hour 9 yields yyyy-MM-dd 09:00, the form's own format.
        return String.format("%tF %02d:00", tomorrow, hour);
    }

    /**
     * Each form row is a layout that holds a tv_value text view; this reads that text.
     */
    static String value(ActivityAppointmentEquitment equip, int item) {
        return ((TextView) equip.findViewById(item).findViewById(R.id.tv_value)).getText().toString();
    }

    static Fragment shown(ActivityAppointmentEquitment equip) {
        return equip.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /**
     * Searches only drawn children and returns the child index, or -1 when no drawn row shows the
     * text.
     */
    private static int indexOfText(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StandIn.shownTexts(list.getChildAt(i), new ArrayList<>()).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * getChildAt gives null for -1, so a missing text yields a null view rather than an exception.
     */
    private static android.view.View childWithText(ListView list, String text) {
        return list.getChildAt(indexOfText(list, text));
    }
}
