/*
 * Robolectric tests for booking nursing care, both from the home page form and through an answered
 * request opened from the nursing order list. openForm, pickCareItem and pickTomorrowAt drive the
 * form in that order, and each picker activity is built by hand and its result passed back with
 * receiveResult. buyPage reaches the payment page, and the payment tests then press 购买 with either
 * the default Alipay answer or one set through AlipayAnswer. After each screen step the tests
 * check what the server stored by calling its list and response endpoints.
 */
package com.melrelor.doctor.ui.appointcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alipay.sdk.app.AlipayAnswer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melrelor.doctor.Constants;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.ui.MainActivity;
import com.melrelor.doctor.ui.OrderCentreTest;
import com.melrelor.doctor.ui.StartTest;
import com.melrelor.doctor.ui.appointequipment.ActivityItemSelect;
import com.melrelor.doctor.ui.appointequipment.EquipAppointFragments;
import com.melrelor.doctor.ui.appointequipment.SendSuccessFragment;
import com.melrelor.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Booking nursing from the home page: care item, time, nurses, phone and address, send. */
@RunWith(RobolectricTestRunner.class)
public class CareBookingTest {

    /** 打针 tomorrow 9:00 by 孙梅 at an address: the request is stored with it and answered; the sent page shows. */
    @Test
    public void bookingSendsTheRequestToTheChosenNurse() {
        StandIn.server();
        // The signed-in number is the one the details page later shows as the default phone.
        StandIn.signedIn("13900100121");
        AppointCareActivity care = openForm();

        pickCareItem(care, "打针");
        String when = pickTomorrowAt(care, 9);
        care.findViewById(R.id.btn_submit).performClick();
        StandIn.waitFor("the nurses found", () -> shown(care) instanceof SelectNurseFragment
                && ((ListView) care.findViewById(R.id.doctor_list)).getChildCount() > 0);
        ListView nurses = (ListView) care.findViewById(R.id.doctor_list);
        // Three nurses match 打针 at that time.
        assertEquals(3, nurses.getAdapter().getCount());
        // rowWith gives the child index of the row among the rows currently drawn; without
        // scrolling that is also its adapter position.
        int sun = rowWith(nurses, "孙梅");
        View box = nurses.getChildAt(sun).findViewById(R.id.ck_is_selected);
        box.performClick();
        // Her row is bound again, as scrolling does; unticking her then leaves no one chosen.
        nurses.getAdapter().getView(sun, null, nurses);
        // After the row is rebound, this second click unticks her; the send must then refuse with
        // 请选择, which shows the adapter still tracks her choice across a rebind.
        box.performClick();
        care.findViewById(R.id.btn_send_request).performClick();
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        // Ticking her again restores the single choice that the send needs.
        box.performClick();
        care.findViewById(R.id.btn_send_request).performClick();

        // The details page is started for a result, so its intent is taken from the
        // started-for-result record and built by hand.
        Intent infoIntent = shadowOf(care).getNextStartedActivityForResult().intent;
        ActivityController<ActivityNuseServiceInfo> controller = Robolectric.buildActivity(ActivityNuseServiceInfo.class, infoIntent).setup();
        ActivityNuseServiceInfo info = controller.get();
        assertEquals("13900100121", ((EditText) info.findViewById(R.id.et_phone)).getText().toString());
        // Submit stays disabled while the address is empty.
        assertFalse(info.findViewById(R.id.btn_submit).isEnabled());
        ((EditText) info.findViewById(R.id.et_addr)).setText("北京市东城区和平里5号楼2单元301");
        assertTrue(info.findViewById(R.id.btn_submit).isEnabled());
        info.findViewById(R.id.btn_submit).performClick();
        StandIn.waitFor("the request stored", info::isFinishing);
        // Activities built separately do not pass results to each other, so the details page's
        // result code and intent are given to the care screen here.
        shadowOf(care).receiveResult(infoIntent, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        StandIn.waitFor("the sent page", () -> shown(care) instanceof SendSuccessFragment);
        assertTrue(StandIn.shownTexts(care.getWindow().getDecorView(), new ArrayList<>())
                .contains("订单已经发送给护理人员，有人接单后将会消息提醒，收到响应后，请在2小时内支付"));

        JsonArray requests = OrderCentreTest.call("/c/nursing/request/list", "{}").getAsJsonArray("data");
        assertEquals(1, requests.size());
        JsonObject request = requests.get(0).getAsJsonObject();
        assertEquals("打针", request.get("title").getAsString());
        // The server keeps seconds: a picked yyyy-MM-dd 09:00 is stored as yyyy-MM-dd 09:00:00.
        assertEquals(when + ":00", request.get("appointment").getAsString());
        assertEquals("北京市东城区和平里5号楼2单元301", request.get("address").getAsString());
        // Once the nurse has answered, the request's state is 2, before any order is paid.
        assertEquals(2, request.get("state").getAsInt());
        JsonArray answers = OrderCentreTest.call("/c/nursing/request/" + request.get("id").getAsString() + "/response", "{}")
                .getAsJsonArray("data");
        assertEquals(1, answers.size());
        // One answer exists, and it comes from the nurse who was ticked.
        assertEquals("孙梅", answers.get(0).getAsJsonObject().getAsJsonObject("profile").get("name").getAsString());
    }

    /** The nurse's answer picked and bought; Alipay answers unpaid: the order stays unpaid, the user is told. */
    @Test
    public void unpaidAnswerLeavesTheCareOrderUnpaid() {
        AppointCareActivity care = buyPage("13900100122");
        care.findViewById(R.id.btn_submit).performClick();
        // With no answer set through AlipayAnswer, the payment ends in 支付失败.
        StandIn.waitFor("the payment answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject request = OrderCentreTest.call("/c/nursing/request/list", "{}").getAsJsonArray("data").get(0).getAsJsonObject();
        // The order made at 购买 exists with status 1 and the 30.00 price shown on the payment page.
        assertEquals(1, request.getAsJsonObject("order").get("status").getAsInt());
        assertEquals(30f, request.getAsJsonObject("order").get("price").getAsFloat(), 0.001);
        assertTrue(shown(care) instanceof CareSummaryFragment);
    }

    /** Alipay answers paid (and notifies the server): the screen asks for the request again and shows it paid. */
    @Test
    public void paidAnswerShowsTheCareOrderInProgress() {
        AppointCareActivity care = buyPage("13900100123");
        // This answer string makes the app report 支付成功; the finally block clears it so later tests
        // get the default failure.
        AlipayAnswer.set("resultStatus={9000};memo={};result={success=\"true\"}");
        try {
            care.findViewById(R.id.btn_submit).performClick();
            StandIn.waitFor("the payment answer", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AlipayAnswer.set(null);
        }
        JsonObject request = OrderCentreTest.call("/c/nursing/request/list", "{}").getAsJsonArray("data").get(0).getAsJsonObject();
        // The server learns of the payment only through this notice, which the test sends itself;
        // the screen shows the paid page only after it, and the state moves to 3.
        StandIn.server().notifyPaid(request.get("order_id").getAsString());
        StandIn.waitFor("the paid order page", () -> shown(care) instanceof CareSuccessFragment);
        assertEquals(3, OrderCentreTest.call("/c/nursing/request/list", "{}").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("state").getAsInt());
    }

    /** An answered request from the nursing order list; 孙梅's answer picked, 立即购买, the details, 购买: the payment page. */
    private static AppointCareActivity buyPage(String number) {
        StandIn.server();
        StandIn.signedIn(number);
        // Cleared before the order list opens, as the other buy-page setup also does.
        Constants.sessionFlag = false;
        // Item 4016 is the 打针 item, the one that 孙梅 answers.
        CareOrderListTest.sendRequest("4016", "2099-02-01 09:00");
        AppointCareActivity care = CareOrderListTest.openRow(0);
        StandIn.waitFor("the answers", () -> shown(care) instanceof EquipListFragment
                && ((ListView) care.findViewById(R.id.doctor_list)).getChildCount() > 0);
        ((ListView) care.findViewById(R.id.doctor_list)).getChildAt(0).findViewById(R.id.ck_is_selected).performClick();
        care.findViewById(R.id.btn_send_request).performClick();
        StandIn.waitFor("the details", () -> shown(care) instanceof CarePayDetailFragment);
        List<String> details = StandIn.shownTexts(shown(care).getView(), new ArrayList<>());
        // The details repeat the request that sendRequest stored: the title, the appointment with
        // seconds, the address and the 30.00 fee.
        assertTrue(details.toString(), details.contains("服务内容：打针") && details.contains("预约时间：2099-02-01 09:00:00")
                && details.contains("服务地址：和平里5号楼") && details.contains("预约服务费：30.00元/次"));
        care.findViewById(R.id.btn_buy_now).performClick();
        StandIn.waitFor("the payment page", () -> shown(care) instanceof CareSummaryFragment);
        List<String> texts = StandIn.shownTexts(shown(care).getView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("孙梅") && texts.contains("30.00元"));
        // Called last, so every caller presses 购买 with it already in effect.
        OrderCentreTest.alipayInstalled();
        return care;
    }

    /** The home page's 就近护理 opens the care form. */
    static AppointCareActivity openForm() {
        MainActivity main = StartTest.start();
        // The 就近护理 entry on the home page starts the care activity; its intent is taken and the
        // activity built from it.
        main.findViewById(R.id.ll_huli_zhiliao).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        AppointCareActivity care = Robolectric.buildActivity(AppointCareActivity.class, intent).setup().get();
        // The care form uses the same first fragment class as the equipment booking form.
        assertTrue(shown(care) instanceof EquipAppointFragments);
        return care;
    }

    /** 护理项目: the care item picker; its result goes back to the form. */
    static void pickCareItem(AppointCareActivity care, String title) {
        care.findViewById(R.id.item_service_name).performClick();
        // The picker is started for a result, so its intent comes from the started-for-result
        // record.
        Intent pick = shadowOf(care).getNextStartedActivityForResult().intent;
        ActivityItemSelect select = Robolectric.buildActivity(ActivityItemSelect.class, pick).setup().get();
        ListView items = (ListView) select.findViewById(R.id.listView2);
        // The items load after setup, so the row is searched until it appears.
        StandIn.waitFor("the care items", () -> rowWith(items, title) >= 0);
        int row = rowWith(items, title);
        // The row's view and index are passed so the list's item listener runs as it does for a
        // tap; the id is not used.
        items.performItemClick(items.getChildAt(row), row, 0);
        shadowOf(care).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The form shows the chosen title once the result has been received.
        assertTrue(StandIn.shownTexts(care.findViewById(R.id.item_service_name), new ArrayList<>()).contains(title));
    }

    /**
     * Opens the date-time dialog from the time row, then sets it and presses 确定 through the shared
     * helper, which returns the text the form shows.
     */
    static String pickTomorrowAt(AppointCareActivity care, int hour) {
        care.findViewById(R.id.item_service_pay).performClick();
        return com.melrelor.doctor.ui.appointequipment.EquipBookingTest.pickTomorrow(hour);
    }

    /**
     * Looks only at drawn children, so a row scrolled out of view is not found; returns -1 when no
     * drawn row shows the text.
     */
    static int rowWith(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StandIn.shownTexts(list.getChildAt(i), new ArrayList<>()).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The care activity swaps each step's page into frame_container, so this is the step currently
     * on screen.
     */
    static Fragment shown(AppointCareActivity care) {
        return care.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }
}
