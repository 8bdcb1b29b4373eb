/*
 * Walks the phone consultation purchase on ActivityPhone through its three fragments: minutes on
 * PhoneConsultFragment, patient and description on HealthFileSelectFragment, and payment on
 * BuyServiceFragment. threeSteps performs all three steps and leaves the screen on the purchase
 * step with the Alipay client installed. The tests then submit, or test the minute limits, and
 * check the server's order and the next screen. Prices follow 5 元 per minute within 5 to 40
 * minutes, so every total here is five times the minutes.
 */
package com.melrelor.doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.AlipayAnswer;
import com.google.gson.JsonObject;
import com.melrelor.doctor.Constants;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.ui.fragment.BuyServiceFragment;
import com.melrelor.doctor.ui.fragment.DialNumFragment;
import com.melrelor.doctor.ui.fragment.HealthFileSelectFragment;
import com.melrelor.doctor.ui.fragment.PhoneConsultFragment;
import com.melrelor.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Buying a phone consultation: minutes, patient and description, then Alipay. */
@RunWith(RobolectricTestRunner.class)
public class PhoneConsultPurchaseTest {

    /** 7 minutes for 王五 at 5 元/分钟; Alipay answers unpaid: the order stays unpaid and the user is told. */
    @Test
    public void unpaidAnswerLeavesTheOrderUnpaid() {
        // Seven minutes takes two taps on plus from the starting 5, priced at 35.
        ActivityPhone phone = threeSteps("13900100051", 7, "胸闷两周");
        // Cleared before submitting, so the value read after the payment answer comes from this
        // purchase.
        Constants.currentRegion = "";
        phone.findViewById(R.id.btn_submit).performClick();
        StandIn.waitFor("the payment answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // In the unpaid case the order number is read from Constants.currentRegion; the paid test
        // below reads Constants.currentUserId.
        JsonObject order = StandIn.server().order(Constants.currentRegion);
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(7, order.get("number").getAsInt());
        // 7 minutes times 5 元 gives 35.
        assertEquals(35f, order.get("price").getAsFloat(), 0.001);
        assertEquals("胸闷两周", order.get("condition").getAsString());
        // patient holds the health file id stored by threeSteps, and the app sends it as
        // c_profile_id.
        assertEquals(String.valueOf(patient), order.get("c_profile_id").getAsString());
        // An unpaid answer starts no call screen.
        assertEquals(null, shadowOf(phone).getNextStartedActivity());
    }

    /** Alipay answers paid (and notifies the server): the call screen opens for the new order, ready to dial. */
    @Test
    public void paidAnswerOpensTheCallScreen() {
        // Five minutes needs no plus taps, and an empty description still lets step 2 move on.
        ActivityPhone phone = threeSteps("13900100052", 5, "");
        AlipayAnswer.set("resultStatus={9000};memo={};result={success=\"true\"}");
        phone.findViewById(R.id.btn_submit).performClick();
        StandIn.waitFor("the payment answer", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // The paid flow leaves the order number in Constants.currentUserId.
        String orderNo = Constants.currentUserId;
        StandIn.server().notifyPaid(orderNo);
        // Status 2 after the notification, against 1 for the unpaid order.
        assertEquals(2, StandIn.server().order(orderNo).get("status").getAsInt());

        Intent next = shadowOf(phone).getNextStartedActivity();
        assertEquals(ActivityDialPhone.class.getName(), next.getComponent().getClassName());
        // The call screen receives the order number as the order_id extra and opens on the dial
        // fragment.
        assertEquals(orderNo, next.getStringExtra("order_id"));
        ActivityDialPhone call = Robolectric.buildActivity(ActivityDialPhone.class, next).setup().get();
        assertTrue(call.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof DialNumFragment);
    }

    /** The minutes stay within 5 to 40, and the total follows them. */
    @Test
    public void minutesStayBetweenFiveAndForty() {
        StandIn.server();
        StandIn.signedIn("13900100053");
        ActivityPhone phone = Robolectric.buildActivity(ActivityPhone.class,
                OrderCentreTest.tapService(OrderCentreTest.doctorPage("30000001"), 2)).setup().get();
        // Minus at the minimum shows the limit toast and keeps 5 minutes.
        phone.findViewById(R.id.btn_minues).performClick();
        assertEquals("电话咨询时间不能低于5分钟", ShadowToast.getTextOfLatestToast());
        assertEquals("5分钟", text(phone, R.id.tv_service_time));
        // From 5, 35 taps reach 40; the 36th would pass the cap, so it shows the toast and leaves
        // 40.
        for (int i = 0; i < 36; i++) {
            phone.findViewById(R.id.btn_plus).performClick();
        }
        assertEquals("电话咨询时间不能超过40分钟", ShadowToast.getTextOfLatestToast());
        assertEquals("40分钟", text(phone, R.id.tv_service_time));
        // 40 minutes times 5 元 gives 200.
        assertEquals("200元", text(phone, R.id.tv_all_pay));
    }

    /**
     * Health file id set by threeSteps and read later in the same test; JUnit makes a new instance
     * for each test, so it never carries between tests.
     */
    private int patient;

    /** Doctor 张明's phone service, then the three steps, ending on the purchase page with the Alipay client present. */
    private ActivityPhone threeSteps(String number, int minutes, String description) {
        StandIn.server();
        StandIn.signedIn(number);
        // The only health file of this user, so step 2 waits for exactly one row; sex 1 is shown
        // there as 男.
        patient = OrderCentreTest.healthFile("王五", 1);
        Intent intent = OrderCentreTest.tapService(OrderCentreTest.doctorPage("30000001"), 2);
        assertEquals(ActivityPhone.class.getName(), intent.getComponent().getClassName());
        ActivityPhone phone = Robolectric.buildActivity(ActivityPhone.class, intent).setup().get();

        // step 1: minutes
        assertTrue(shown(phone) instanceof PhoneConsultFragment);
        assertEquals("张明", text(phone, R.id.tv_name));
        assertEquals("5.0元/分钟", text(phone, R.id.tv_price));
        assertEquals("25元", text(phone, R.id.tv_all_pay));
        // The minutes start at 5, so minutes − 5 taps reach the requested count, e.g. 7 takes two
        // taps; 5 or less taps nothing.
        for (int i = 5; i < minutes; i++) {
            phone.findViewById(R.id.btn_plus).performClick();
        }
        phone.findViewById(R.id.btn_submit).performClick();

        // step 2: patient and description
        StandIn.waitFor("the patient step", () -> shown(phone) instanceof HealthFileSelectFragment);
        ListView patients = (ListView) phone.findViewById(R.id.lv_patients);
        StandIn.waitFor("the patients", () -> patients.getChildCount() == 1);
        assertEquals("王五(男)", ((TextView) patients.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Selecting the row picks the patient before the description is typed and the step
        // submitted.
        patients.getChildAt(0).findViewById(R.id.rl_item).performClick();
        ((EditText) phone.findViewById(R.id.et_doc_des)).setText(description);
        phone.findViewById(R.id.btn_submit).performClick();

        // step 3: the purchase
        StandIn.waitFor("the purchase step", () -> shown(phone) instanceof BuyServiceFragment);
        List<String> texts = StandIn.shownTexts(shown(phone).getView(), new ArrayList<>());
        // Total is 5 元 times the minutes, e.g. 7 minutes gives 35元.
        String total = 5 * minutes + "元";
        assertTrue(texts.toString(), texts.contains("张明") && texts.contains(minutes + "分钟") && texts.contains(total));
        // Installed after the purchase step shows and before any test taps submit.
        OrderCentreTest.alipayInstalled();
        return phone;
    }

    private static Fragment shown(ActivityPhone phone) {
        // The fragment now in frame_container tells which step the screen is on.
        return phone.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static String text(ActivityPhone phone, int id) {
        return ((TextView) phone.findViewById(id)).getText().toString();
    }
}
