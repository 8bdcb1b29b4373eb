/*
 * Walks the per-visit remote consultation purchase from doctor 张明's page through the fragments of
 * ActivityNet. AlipayAnswer sets the answer the app receives, and OrderCentreTest.alipayInstalled
 * makes the client present. The order number the app records is read back from
 * Constants.currentRegion, and the server's copy of that order is then checked. The paid path goes
 * on to the patient picker and ends when the chat screen starts.
 */
package com.melrelor.doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.AlipayAnswer;
import com.google.gson.JsonObject;
import com.melrelor.doctor.Constants;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.doctor.ui.fragment.BuyServiceFragment;
import com.melrelor.doctor.ui.wisdomdevice.SelectHealthFileFragment;
import com.melrelor.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Buying a remote consultation (per visit) with Alipay, then naming the patient for the doctor. */
@RunWith(RobolectricTestRunner.class)
public class NetConsultPurchaseTest {

    /** Alipay answers unpaid: the order is created but stays unpaid, and the user is told. */
    @Test
    public void unpaidAnswerLeavesTheOrderUnpaid() {
        ActivityNet net = purchasePage("13900100061");
        OrderCentreTest.alipayInstalled();
        // Cleared before submitting, so a value read afterwards can only have been set by this
        // purchase.
        Constants.currentRegion = "";
        net.findViewById(R.id.btn_submit).performClick();
        StandIn.waitFor("the payment answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // The app stored the new order's number in Constants.currentRegion; status 1 on the server
        // is the committed but unpaid state.
        JsonObject order = StandIn.server().order(Constants.currentRegion);
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("1011", order.get("item_id").getAsString());
        // No next screen follows: the purchase fragment stays on display.
        assertTrue(shown(net) instanceof BuyServiceFragment);
    }

    /** Without the Alipay client the app says so and creates no order. */
    @Test
    public void withoutAlipayClientNoOrderIsMade() {
        ActivityNet net = purchasePage("13900100062");
        Constants.currentRegion = "";
        net.findViewById(R.id.btn_submit).performClick();
        // Any toast will do here; the exact text is checked next.
        StandIn.waitFor("the client check", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付宝客户端不存在，请先下载支付宝客户端~", ShadowToast.getTextOfLatestToast());
        // Still empty after the tap, so no order number was recorded.
        assertEquals("", Constants.currentRegion);
        // The server lists no remote orders for this user.
        assertEquals(0, OrderCentreTest.call("/remote/list", "{}").getAsJsonArray("data").size());
    }

    /** Alipay answers paid: the patient picker follows, and the chosen patient goes to the order, then the chat opens. */
    @Test
    public void paidAnswerLetsTheUserNameThePatientAndOpensTheChat() {
        ActivityNet net = purchasePage("13900100063");
        int patient = OrderCentreTest.healthFile("赵六", 0);
        OrderCentreTest.alipayInstalled();
        // Makes the Alipay SDK return the paid result.
        AlipayAnswer.set("resultStatus={9000};memo={};result={success=\"true\"}");
        net.findViewById(R.id.btn_submit).performClick();
        StandIn.waitFor("the payment answer", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        String orderNo = Constants.currentRegion;
        // The test itself triggers the server's paid notification once the app holds the order
        // number.
        StandIn.server().notifyPaid(orderNo);

        // Only after payment does the patient picker replace the purchase fragment.
        StandIn.waitFor("the patient picker", () -> shown(net) instanceof SelectHealthFileFragment);
        assertEquals("选择健康档案", ((TextView) net.findViewById(R.id.title)).getText().toString());
        ListView patients = (ListView) net.findViewById(R.id.lv_patients);
        StandIn.waitFor("the patients", () -> patients.getChildCount() == 1);
        // Selects the one health file created above, then confirms with the submit button.
        patients.getChildAt(0).findViewById(R.id.rl_item).performClick();
        net.findViewById(R.id.btn_submit).performClick();
        // Opening the chat finishes ActivityNet, so the test waits for that before reading the
        // started intent.
        StandIn.waitFor("the chat", () -> net.isFinishing());

        // The chosen health file id is saved on the order as hid.
        assertEquals(String.valueOf(patient), StandIn.server().order(orderNo).get("hid").getAsString());
        Intent chat = shadowOf(net).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat receives the order as a serialized OrderInfo carrying the order number and the
        // doctor's name.
        OrderInfoResp.OrderInfo info = (OrderInfoResp.OrderInfo) chat.getSerializableExtra("orderInfo");
        assertEquals(orderNo, info.getOrder_id());
        assertEquals("张明", info.getUser_info().getName());
    }

    /** Doctor 张明's remote service from his page: the purchase page, per visit. */
    private static ActivityNet purchasePage(String number) {
        StandIn.server();
        StandIn.signedIn(number);
        // Service type 1 on the doctor's page is the remote per-visit service.
        Intent intent = OrderCentreTest.tapService(OrderCentreTest.doctorPage("30000001"), 1);
        assertEquals(ActivityNet.class.getName(), intent.getComponent().getClassName());
        ActivityNet net = Robolectric.buildActivity(ActivityNet.class, intent).setup().get();
        List<String> texts = StandIn.shownTexts(shown(net).getView(), new ArrayList<>());
        // The collected texts are passed as the failure message, so a mismatch shows what was on
        // screen.
        assertTrue(texts.toString(), texts.contains("张明") && texts.contains("30.0元/次") && texts.contains("30.0元"));
        // Per-visit pricing shows no service time row.
        assertFalse(net.findViewById(R.id.item_service_time).isShown());
        // Landing on the purchase page starts no other screen.
        assertNull(shadowOf(net).getNextStartedActivity());
        return net;
    }

    private static Fragment shown(ActivityNet net) {
        return net.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }
}
