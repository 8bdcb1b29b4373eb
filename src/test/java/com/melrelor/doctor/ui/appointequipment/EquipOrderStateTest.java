package com.melrelor.doctor.ui.appointequipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.ui.ActivityOrderList;
import com.melrelor.doctor.ui.OrderCentreTest;
import com.melrelor.doctor.ui.appointcare.CareOrderStateTest;
import com.melrelor.doctor.ui.appointmentplus.RefundFragment;
import com.melrelor.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The examination order pages that the server's later states reach, from the check order list. */
@RunWith(RobolectricTestRunner.class)
public class EquipOrderStateTest {

    /** The examiner cancels a paid check: the page says so with the reason and the booked visit, and 申请退款 opens the refund form. */
    @Test
    public void examinerCancellationOffersTheRefund() {
        StandIn.server();
        StandIn.signedIn("13900100191");
        String requestId = EquipOrderListTest.sendRequest("1", "2099-01-06 10:00");
        String orderNo = OrderCentreTest.payFirstAnswer("examine", requestId);
        StandIn.server().cancelByProvider(orderNo, "设备检修");

        ActivityAppointmentEquitment equip = openRow(0);
        assertTrue(EquipBookingTest.shown(equip) instanceof EquipSuccessFragment);
        List<String> texts = StandIn.shownTexts(equip.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("通知：您的预约设备，医生取消了订单，给您造成的不便，深表抱歉。")
                && texts.contains("医生反馈：设备检修") && texts.contains("确认时间:2099-01-06 10:00")
                && texts.contains("就诊日期：2099/01/06 10:00:00"));
        equip.findViewById(R.id.btn_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(EquipBookingTest.shown(equip) instanceof RefundFragment);
    }

    /** Unpaid requests the server closes: unanswered for 24 hours, answered but unpaid for 2 hours, 12 hours past the appointment. */
    @Test
    public void closedRequestsSayWhy() {
        StandIn.server();
        StandIn.signedIn("13900100192");
        StandIn.server().backdateRequest(EquipOrderListTest.sendRequest("5", "2099-01-05 09:00"), 25);  // a CT: nobody answers
        StandIn.server().backdateRequest(EquipOrderListTest.sendRequest("1", "2099-01-06 10:00"), 3);
        StandIn.server().backdateRequest(EquipOrderListTest.sendRequest("5", CareOrderStateTest.inHours(1)), 14);

        assertTrue(EquipBookingTest.shown(openRow(0)) instanceof EquipmentOrderFragment);
        String[] reasons = {"2小时内未付款，订单已自动关闭，如有需要，请再次下单。", "24小时内未被接单，订单自动关闭，如有需要，请再次下单"};
        for (int i = 0; i < reasons.length; i++) {
            ActivityAppointmentEquitment equip = openRow(i + 1);
            assertTrue(EquipBookingTest.shown(equip) instanceof CareFailFragment);
            assertEquals(reasons[i], ((TextView) equip.findViewById(R.id.tv_des)).getText().toString());
        }
    }

    /** The check order list, a tap on the row: the request's screen, once it shows the request's page. */
    private static ActivityAppointmentEquitment openRow(int row) {
        ActivityOrderList screen = OrderCentreTest.openOrderList(4);
        ListView rows = (ListView) screen.findViewById(R.id.lv_order);
        StandIn.waitFor("the requests", () -> rows.getChildCount() > row);
        ActivityAppointmentEquitment equip = EquipOrderListTest.tap(screen, row);
        StandIn.waitFor("the request's page", () -> EquipBookingTest.shown(equip) != null
                && EquipBookingTest.shown(equip).getView() != null && equip.orderDetail != null);
        return equip;
    }
}
