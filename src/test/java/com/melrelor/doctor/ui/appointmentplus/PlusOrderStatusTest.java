package com.melrelor.doctor.ui.appointmentplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.ui.ActivityOrderList;
import com.melrelor.doctor.ui.OrderCentreTest;
import com.melrelor.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A plus appointment's state as its screen shows it (order status, or appoint status while
 * paid), and the refund the doctor's side decides (the server's decideRefund).
 */
@RunWith(RobolectricTestRunner.class)
public class PlusOrderStatusTest {

    /** Waiting for the doctor: the requested period is shown and no refund is offered before it has passed. */
    @Test
    public void waitingAppointmentOffersNoRefundBeforeItsTime() {
        String orderNo = paidAppointment("13900100091");
        ActivityAppointmentPlus plus = openFromList();
        assertEquals("预约提交成功，请等待医生确认消息", text(plus, R.id.tv_doc_confirm_tip));
        assertEquals("预约时间：" + StandIn.server().order(orderNo).get("appoint_time").getAsString(), text(plus, R.id.tv_time));
        assertFalse(plus.findViewById(R.id.btn_apply_quit_fund).isEnabled());
    }

    /** Confirmed more than 12 hours ahead: refund is offered; asked, it is in progress; accepted, the screen says refunded. */
    @Test
    public void confirmedAppointmentCanBeRefunded() {
        String orderNo = paidAppointment("13900100092");
        StandIn.server().confirmAppointment(orderNo);
        ActivityAppointmentPlus plus = openFromList();
        assertEquals("医生已经确认您的预约申请", text(plus, R.id.tv_doc_confirm_tip));
        assertEquals("就诊地点：北京市西城区安康街8号", text(plus, R.id.tv_jiuzhen_addr));
        assertTrue(plus.findViewById(R.id.btn_apply_quit_fund).isEnabled());

        plus.findViewById(R.id.btn_apply_quit_fund).performClick();
        StandIn.waitFor("the refund form", () -> PlusPurchaseTest.shown(plus) instanceof RefundFragment);
        assertEquals("金额：30.0元", text(plus, R.id.tv_refund_money));
        assertEquals("预约加号服务  王芳医生", text(plus, R.id.tv_refund_des));
        plus.findViewById(R.id.btn_submit).performClick();
        StandIn.waitFor("the refund answer", () -> PlusPurchaseTest.shown(plus) instanceof RefundDetailFragment);
        assertEquals("退款申请成功~", ShadowToast.getTextOfLatestToast());
        assertEquals(3, StandIn.server().order(orderNo).get("status").getAsInt());
        assertTrue(openFromList().getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof RefundDetailFragment);

        StandIn.server().decideRefund(orderNo, true);
        ActivityAppointmentPlus refunded = openFromList();
        StandIn.waitFor("the refund result", () -> PlusPurchaseTest.shown(refunded) instanceof PhoneRefundResultFragment);
        assertEquals("您已退款成功，可到退款账号中查看", text(refunded, R.id.tv_result_tip));
    }

    /** The doctor's side refuses the refund: the screen says the refund was not approved. */
    @Test
    public void refusedRefundIsShownAsRefused() {
        String orderNo = paidAppointment("13900100093");
        StandIn.server().confirmAppointment(orderNo);
        JsonObject asked = OrderCentreTest.call("/c/order/refund", "{\"order_id\":\"" + orderNo + "\",\"reason\":\"\"}");
        assertEquals(0, asked.get("code").getAsInt());
        StandIn.server().decideRefund(orderNo, false);

        ActivityAppointmentPlus plus = openFromList();
        StandIn.waitFor("the refund result", () -> PlusPurchaseTest.shown(plus) instanceof PhoneRefundResultFragment);
        assertEquals("您的退款申请未审核通过，请联系客户经理", text(plus, R.id.tv_result_tip));
        assertEquals("金额：30.0元", text(plus, R.id.tv_refund_money));
    }

    /** A paid plus appointment with doctor 王芳; returns its order number. */
    private static String paidAppointment(String number) {
        StandIn.server();
        StandIn.signedIn(number);
        String period = PlusOrderListTest.freePeriods("1033", 1).get(0);
        return OrderCentreTest.paidOrder("1033", "{\"appoint_time\":\"" + period + "\"}");
    }

    /** The plus order list, a tap on the (only) order, and its state screen once the server has answered. */
    private static ActivityAppointmentPlus openFromList() {
        ActivityOrderList screen = OrderCentreTest.openOrderList(3);
        ListView rows = (ListView) screen.findViewById(R.id.lv_order);
        StandIn.waitFor("the order", () -> rows.getChildCount() > 0);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        ActivityAppointmentPlus plus = Robolectric.buildActivity(ActivityAppointmentPlus.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        StandIn.waitFor("the appointment state", () -> PlusPurchaseTest.shown(plus) != null);
        return plus;
    }

    private static String text(ActivityAppointmentPlus plus, int id) {
        return ((TextView) plus.findViewById(id)).getText().toString();
    }
}
