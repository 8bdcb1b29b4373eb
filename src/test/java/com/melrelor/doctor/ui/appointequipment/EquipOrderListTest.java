package com.melrelor.doctor.ui.appointequipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.ui.ActivityOrderList;
import com.melrelor.doctor.ui.OrderCentreTest;
import com.melrelor.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The equipment-check order list (the requests sent) and a row's tap, which opens its state. */
@RunWith(RobolectricTestRunner.class)
public class EquipOrderListTest {

    /** Requests are listed newest first with their state; a tap on an answered one shows the examiners who answered. */
    @Test
    public void answeredRequestIsListedAndTapShowsTheAnswers() {
        StandIn.server();
        StandIn.signedIn("13900100111");
        sendRequest("5", "2099-01-05 09:00");  // a CT: it does not do 腹部B超, nobody answers
        sendRequest("1", "2099-01-06 10:00");

        ActivityOrderList screen = OrderCentreTest.openOrderList(4);
        ListView rows = (ListView) screen.findViewById(R.id.lv_order);
        StandIn.waitFor("the requests", () -> rows.getChildCount() > 1);
        List<String> texts = StandIn.shownTexts(rows.getChildAt(0), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("超声检查-腹部B超检查") && texts.contains("待支付"));
        assertTrue(StandIn.shownTexts(rows.getChildAt(1), new ArrayList<>()).contains("等待接单"));

        ActivityAppointmentEquitment equip = tap(screen, 0);
        StandIn.waitFor("the answers", () -> EquipBookingTest.shown(equip) instanceof EquipResultFragment
                && ((ListView) equip.findViewById(R.id.doctor_list)).getChildCount() > 0);
        List<String> shown = StandIn.shownTexts(equip.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("有1位医生回复了您的订单，请2小时内完成支付")
                && shown.contains("GE LOGIQ E9 彩超") && shown.contains("服务费:120.00元"));
    }

    /** A paid request's row shows its appointment; a tap opens the examination order page (results and patient). */
    @Test
    public void paidRequestOpensTheExaminationOrder() {
        StandIn.server();
        StandIn.signedIn("13900100112");
        String requestId = sendRequest("1", "2099-01-06 10:00");
        OrderCentreTest.payFirstAnswer("examine", requestId);

        ActivityOrderList screen = OrderCentreTest.openOrderList(4);
        ListView rows = (ListView) screen.findViewById(R.id.lv_order);
        StandIn.waitFor("the request", () -> rows.getChildCount() > 0);
        List<String> texts = StandIn.shownTexts(rows.getChildAt(0), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("已支付") && texts.contains("预约时间:2099-01-06 10:00"));
        ActivityAppointmentEquitment equip = tap(screen, 0);
        StandIn.waitFor("the order page", () -> EquipBookingTest.shown(equip) instanceof EquipmentOrderFragment);
    }

    /** The user asks the equipment (by id) for a 腹部B超 (node 1101) at the time, as the form sends it; returns the request's id. */
    static String sendRequest(String equipmentId, String appointment) {
        JsonObject reply = OrderCentreTest.call("/c/examine/request", "{\"node_id\":\"1101\",\"service_name\":\"超声检查-腹部B超检查\","
                + "\"equipment_key\":[\"" + equipmentId + "\"],\"appointment\":\"" + appointment + "\",\"latlng\":\"39.91,116.41\"}");
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        return reply.get("id").getAsString();
    }

    /** Taps a row of the list: the request is kept and the appointment screen opens on it (MODE_8). */
    static ActivityAppointmentEquitment tap(ActivityOrderList screen, int row) {
        ListView rows = (ListView) screen.findViewById(R.id.lv_order);
        rows.performItemClick(rows.getChildAt(row), row, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityAppointmentEquitment.MODE_8, next.getIntExtra(ActivityAppointmentEquitment.EXTRA_FLAG, 0));
        return Robolectric.buildActivity(ActivityAppointmentEquitment.class, next).setup().get();
    }
}
