package com.melrelor.doctor.ui.appointcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.ui.OrderCentreTest;
import com.melrelor.doctor.ui.appointequipment.CareFailFragment;
import com.melrelor.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The nursing order pages that the server's later states reach, from the nursing order list. */
@RunWith(RobolectricTestRunner.class)
public class CareOrderStateTest {

    /** Paid and booked: 评价 stays hidden until the appointment time, also once served, and shows after it. */
    @Test
    public void evaluationShowsOnceTheAppointmentHasPassed() {
        StandIn.server();
        StandIn.signedIn("13900100181");
        String requestId = CareOrderListTest.sendRequest("4016", inHours(24));
        String orderNo = OrderCentreTest.payFirstAnswer("nursing", requestId);
        StandIn.server().finish(orderNo);
        TextView right = (TextView) openRow(0).findViewById(R.id.right_image);
        assertNotEquals("评价", right.getText().toString());

        StandIn.server().backdateRequest(requestId, 30);
        right = (TextView) openRow(0).findViewById(R.id.right_image);
        assertEquals("评价", right.getText().toString());
        assertEquals(View.VISIBLE, right.getVisibility());
    }

    /** The nurse cancels a paid order: the page says so with the nurse's reason, and 申请退款 opens the refund form. */
    @Test
    public void nurseCancellationOffersTheRefund() {
        StandIn.server();
        StandIn.signedIn("13900100182");
        StandIn.server().cancelByProvider(OrderCentreTest.payFirstAnswer("nursing", CareOrderListTest.sendRequest("4016", inHours(24))), "临时有手术");
        AppointCareActivity care = openRow(0);
        assertTrue(CareBookingTest.shown(care) instanceof CareSuccessFragment);
        List<String> texts = StandIn.shownTexts(care.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("通知：您的预约护理服务，护士取消了订单，给您造成的不便，深表抱歉。")
                && texts.contains("护士反馈：临时有手术"));
        care.findViewById(R.id.btn_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(CareBookingTest.shown(care) instanceof RefundFragment);
    }

    /** Unpaid requests the server closes: unanswered for 24 hours, answered but unpaid for 2 hours, 12 hours past the appointment. */
    @Test
    public void closedRequestsSayWhy() {
        StandIn.server();
        StandIn.signedIn("13900100183");
        StandIn.server().backdateRequest(CareOrderListTest.sendRequest("4015", "2099-02-01 09:00"), 25);  // 4015 is not 打针: nobody answers
        StandIn.server().backdateRequest(CareOrderListTest.sendRequest("4016", "2099-02-01 09:00"), 3);
        StandIn.server().backdateRequest(CareOrderListTest.sendRequest("4015", inHours(1)), 14);
        String[] reasons = {"超过预约时间12小时，订单已自动关闭，如有需要，请再次下单。",
                "2小时内未付款，订单已自动关闭，如有需要，请再次下单。", "24小时内未被接单，订单自动关闭，如有需要，请再次下单"};
        for (int row = 0; row < reasons.length; row++) {
            AppointCareActivity care = openRow(row);
            assertTrue(CareBookingTest.shown(care) instanceof CareFailFragment);
            assertEquals(reasons[row], ((TextView) care.findViewById(R.id.tv_des)).getText().toString());
        }
    }

    /** The time the hours from now, as the app's picker sends it. */
    public static String inHours(int hours) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + hours * 3_600_000L));
    }

    /** The nursing order list, a tap on the row: the care screen of that request, once it shows the request's page. */
    private static AppointCareActivity openRow(int row) {
        AppointCareActivity care = CareOrderListTest.openRow(row);
        StandIn.waitFor("the request's page", () -> care.orderDetail != null && CareBookingTest.shown(care) != null
                && CareBookingTest.shown(care).getView() != null);
        return care;
    }
}
