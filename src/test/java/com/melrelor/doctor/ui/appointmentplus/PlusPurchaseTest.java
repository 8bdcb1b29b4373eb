/*
 * Buys a plus appointment with doctor 张明, starting from his doctor page (service index 3) and
 * ending with the Alipay answer. scheduleOf opens ActivityAppointmentPlus and waits for period
 * cells marked 可约. choosePeriodAndGoOn taps the first one, records the shown time in chosenText
 * and chosenDay, moves on to BuyServiceFragment and makes the Alipay client present. The payment
 * tests then press submit and check the toast, the server's order and the fragment shown. The two
 * fields are instance state, so choosePeriodAndGoOn must run before anything reads them.
 */
package com.melrelor.doctor.ui.appointmentplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.AlipayAnswer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.ui.OrderCentreTest;
import com.melrelor.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Buying a plus appointment from the doctor's page: a free period, then Alipay. */
@RunWith(RobolectricTestRunner.class)
public class PlusPurchaseTest {

    /** Alipay answers unpaid: the appointment order stays unpaid for the chosen period, and the user is told. */
    @Test
    public void unpaidAnswerLeavesTheAppointmentUnpaid() {
        // No AlipayAnswer is set in this test, and the expected toast is 支付失败.
        ActivityAppointmentPlus plus = choosePeriodAndGoOn("13900100071");
        plus.findViewById(R.id.btn_submit).performClick();
        StandIn.waitFor("the payment answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // The user's orders of kind 3; exactly one must exist, the one the submit created.
        JsonArray orders = OrderCentreTest.call("/order/user/3", "{}").getAsJsonArray("data");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        // Status 1 is the unpaid state this test expects after a failed payment.
        assertEquals(1, order.get("status").getAsInt());
        // The item id the doctor page led to, not the 1033 used by the order list tests.
        assertEquals("1013", order.get("item_id").getAsString());
        // Only the date prefix (chosenDay) is compared; the period part of chosenText is not.
        assertTrue(order.get("appoint_time").getAsString(), order.get("appoint_time").getAsString().startsWith(chosenDay));
        // After a failed payment the screen stays on the purchase page, so the user can try again.
        assertTrue(shown(plus) instanceof BuyServiceFragment);
    }

    /** Alipay answers paid: the success page shows the doctor and the chosen period. */
    @Test
    public void paidAnswerShowsTheBookedPeriod() {
        ActivityAppointmentPlus plus = choosePeriodAndGoOn("13900100072");
        // Set before the click so the Alipay client returns this answer, which the screen must
        // take as paid.
        AlipayAnswer.set("resultStatus={9000};memo={};result={success=\"true\"}");
        plus.findViewById(R.id.btn_submit).performClick();
        StandIn.waitFor("the success page", () -> shown(plus) instanceof PlusSuccessFragment);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        List<String> texts = StandIn.shownTexts(shown(plus).getView(), new ArrayList<>());
        // The success page must repeat the exact time text shown when the period was picked.
        assertTrue(texts.toString(), texts.contains("张明") && texts.contains(chosenText));
    }

    /** Going on without a period is refused. */
    @Test
    public void nextWithoutPeriodIsRefused() {
        ActivityAppointmentPlus plus = scheduleOf("13900100073");
        // Nothing was picked after scheduleOf, so btn_next must refuse with a toast and leave the
        // selection page in place.
        plus.findViewById(R.id.btn_next).performClick();
        assertEquals("请选择预约时间~", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(plus) instanceof DoctorSelectFragment);
    }

    /**
     * Written by choosePeriodAndGoOn from tv_yy_time; its first 10 characters are the yyyy-MM-dd
     * date kept in chosenDay.
     */
    private String chosenText;
    private String chosenDay;

    /** Doctor 张明's plus service: his free periods. */
    private static ActivityAppointmentPlus scheduleOf(String number) {
        StandIn.server();
        StandIn.signedIn(number);
        Intent intent = OrderCentreTest.tapService(OrderCentreTest.doctorPage("30000001"), 3);
        assertEquals(ActivityAppointmentPlus.class.getName(), intent.getComponent().getClassName());
        ActivityAppointmentPlus plus = Robolectric.buildActivity(ActivityAppointmentPlus.class, intent).setup().get();
        assertEquals("张明医生的预约加号", ((TextView) plus.findViewById(R.id.title)).getText().toString());
        // The schedule loads from the server, so the screen is ready only once at least one cell
        // reads 可约.
        StandIn.waitFor("the free periods", () -> !freePeriods(plus.findViewById(R.id.viewpagerDate), new ArrayList<>()).isEmpty());
        return plus;
    }

    /** Picks the first free period, goes on to the purchase page and makes the Alipay client present. */
    private ActivityAppointmentPlus choosePeriodAndGoOn(String number) {
        ActivityAppointmentPlus plus = scheduleOf(number);
        // get(0) is the first free cell in depth-first view order.
        freePeriods(plus.findViewById(R.id.viewpagerDate), new ArrayList<>()).get(0).performClick();
        chosenText = ((TextView) plus.findViewById(R.id.tv_yy_time)).getText().toString();
        // This format check guarantees that substring(0, 10) below is a full date.
        assertTrue(chosenText, chosenText.matches("\\d{4}-\\d{2}-\\d{2} (上午|下午|晚上)"));
        chosenDay = chosenText.substring(0, 10);
        plus.findViewById(R.id.btn_next).performClick();
        StandIn.waitFor("the purchase page", () -> shown(plus) instanceof BuyServiceFragment);
        List<String> texts = StandIn.shownTexts(shown(plus).getView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("张明") && texts.contains("20.0元/次") && texts.contains("20.0元"));
        // Must come after the purchase page is shown and before any submit.
        OrderCentreTest.alipayInstalled();
        return plus;
    }

    /** The period cells that say "可约" (a place is free), in page order. */
    static List<View> freePeriods(View v, List<View> into) {
        // contentEquals compares the characters of any CharSequence, so styled or spanned text
        // still matches.
        if (v instanceof TextView && "可约".contentEquals(((TextView) v).getText())) {
            into.add(v);
        }
        // A pre-order walk over children in index order, which gives the cells in page order; a
        // non-group view ends the recursion.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                freePeriods(((ViewGroup) v).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * The fragment currently in frame_container is the flow's step; this returns null while none
     * is attached.
     */
    static Fragment shown(ActivityAppointmentPlus plus) {
        return plus.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }
}
