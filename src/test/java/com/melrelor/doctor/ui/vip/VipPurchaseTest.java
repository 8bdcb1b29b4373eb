/*
 * Walks the purchase of doctor 张明's exclusive service from his doctor page. purchasePage signs in
 * a given number, opens ActiviyVipService from the page's service tile, waits for the yearly
 * price, taps 立即购买 to swap in VipBuyServiceFragment, and marks Alipay as installed. Each test then
 * taps submit and checks the result. With no AlipayAnswer set, the order stays unpaid at status 1.
 * With a 9000 answer, the activity finishes into ActivityMyVipService. The order is found on the
 * server through AppState.lastRecordId, which the submit leaves set.
 */
package com.melrelor.doctor.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alipay.sdk.app.AlipayAnswer;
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

/** Buying a doctor's exclusive (VIP) service from the doctor's page. */
@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {

    /** Alipay answers unpaid: the VIP order stays unpaid and the user is told. */
    @Test
    public void unpaidAnswerLeavesTheVipOrderUnpaid() {
        // A distinct number per test keeps the server's orders for one user apart from the
        // other's.
        ActiviyVipService vip = purchasePage("13900100141");
        vip.findViewById(R.id.btn_submit).performClick();
        // No AlipayAnswer is set in this test, and the test expects the 支付失败 toast.
        StandIn.waitFor("the payment answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = StandIn.server().order(com.melrelor.doctor.AppState.lastRecordId);
        // The order keeps status 1 with item 1010 and the 1998 price shown on the page, checked to
        // within 0.001.
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("1010", order.get("item_id").getAsString());
        assertEquals(1998f, order.get("price").getAsFloat(), 0.001);
    }

    /** Alipay answers paid (and notifies the server): the user's VIP service with the doctor opens, with its counts. */
    @Test
    public void paidAnswerOpensMyVipService() {
        ActiviyVipService vip = purchasePage("13900100142");
        // resultStatus 9000 is the answer the app treats as paid, so the 支付成功 toast follows.
        AlipayAnswer.set("resultStatus={9000};memo={};result={success=\"true\"}");
        vip.findViewById(R.id.btn_submit).performClick();
        StandIn.waitFor("the payment answer", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server marks the order paid only when notified, so the counts read on the next
        // screen come after this call.
        StandIn.server().notifyPaid(StandIn.server().order(com.melrelor.doctor.AppState.lastRecordId).get("order_id").getAsString());
        assertTrue(vip.isFinishing());

        // Paying starts the user's own service screen for the same doctor, passed as doc_id.
        Intent mine = shadowOf(vip).getNextStartedActivity();
        assertEquals(ActivityMyVipService.class.getName(), mine.getComponent().getClassName());
        assertEquals("30000001", mine.getStringExtra("doc_id"));
        ActivityMyVipService service = Robolectric.buildActivity(ActivityMyVipService.class, mine).setup().get();
        // A freshly bought service shows the full 12 online inquiries, compared with 11 in
        // MyVipServiceTest once one is used.
        StandIn.waitFor("the counts", () -> StandIn.shownTexts(service.getWindow().getDecorView(), new ArrayList<>())
                .contains("12次远程看病服务"));
        assertTrue(StandIn.shownTexts(service.getWindow().getDecorView(), new ArrayList<>()).contains("4次线下问诊服务"));
    }

    /** Doctor 张明's 专属医生 service, not yet bought: its description, then 立即购买 and the purchase page. */
    private static ActiviyVipService purchasePage(String number) {
        StandIn.server();
        StandIn.signedIn(number);
        Intent intent = OrderCentreTest.tapService(OrderCentreTest.doctorPage("30000001"), 10);
        assertEquals(ActiviyVipService.class.getName(), intent.getComponent().getClassName());
        ActiviyVipService vip = Robolectric.buildActivity(ActiviyVipService.class, intent).setup().get();
        // The price text appears only after the service details load, so the wait is on that text
        // rather than on the view tree.
        StandIn.waitFor("the service", () -> StandIn.shownTexts(vip.getWindow().getDecorView(), new ArrayList<>())
                .contains("1998.0元/年"));
        vip.findViewById(R.id.btn_buy).performClick();
        // The buy tap replaces the fragment in frame_container, and shown reads whichever fragment
        // sits there now.
        StandIn.waitFor("the purchase page", () -> shown(vip) instanceof VipBuyServiceFragment);
        List<String> texts = StandIn.shownTexts(shown(vip).getView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("专属医生") && texts.contains("张明") && texts.contains("1998.0元"));
        // Without this, submit stops at the Alipay-missing check and never reaches the payment
        // answer.
        OrderCentreTest.alipayInstalled();
        return vip;
    }

    /**
     * This returns null before any fragment is in the container, so the instanceof checks above
     * read false until one is.
     */
    static Fragment shown(ActiviyVipService vip) {
        return vip.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }
}
