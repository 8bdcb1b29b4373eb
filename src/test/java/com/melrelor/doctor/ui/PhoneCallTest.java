package com.melrelor.doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrelor.doctor.Constants;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.ui.fragment.DialNumFragment;
import com.melrelor.doctor.ui.fragment.DialResultFragment;
import com.melrelor.doctor.ui.fragment.FragmentPhoneDialing;
import com.melrelor.doctor.ui.fragment.PhoneNoConnectFragment;
import com.melrelor.doctor.ui.fragment.RefundFragment;
import com.melrelor.doctor.ui.fragment.RefundFragment2;
import com.melrelor.patient.R;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The phone call steps of a paid phone consultation, up to the device boundary (the server
 * calls both phones; its hang-up push tells the app how the call went).
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneCallTest {

    /** Dial: the server places the call and the screen waits; the hang-up push after a talk shows the result. */
    @Test
    public void dialWaitsForTheCallAndShowsTheResultAfterHangUp() {
        String number = "13900100041";
        ActivityDialPhone call = callScreenOfNewOrder(number);
        dial(call);
        assertEquals(FragmentPhoneDialing.class, shown(call).getClass());
        String orderNo = Constants.currentUserId;
        assertEquals(1, StandIn.server().order(orderNo).get("phone_status").getAsInt());

        StandIn.server().hangUp(orderNo, 3);
        deliverLastPush(number);
        StandIn.waitFor("the call result", () -> shown(call) instanceof DialResultFragment);
        assertEquals("张明", text(call, R.id.tv_name));
        assertEquals("5.0元/分钟", text(call, R.id.tv_price));
        assertEquals(3, StandIn.server().order(orderNo).get("consume_time").getAsInt());
    }

    /** Not answered: the screen says so and, with redial off, offers a refund of the whole balance. */
    @Test
    public void unansweredCallOffersRefundOfTheBalance() {
        String number = "13900100042";
        ActivityDialPhone call = callScreenOfNewOrder(number);
        dial(call);
        String orderNo = Constants.currentUserId;
        StandIn.server().hangUp(orderNo, 0);
        deliverLastPush(number);
        StandIn.waitFor("the unanswered state", () -> shown(call) instanceof PhoneNoConnectFragment);
        assertEquals("当天已两次呼叫失败，请重新下单尝试", text(call, R.id.tv_tip));
        assertFalse(call.findViewById(R.id.btn_dial_again).isEnabled());

        call.findViewById(R.id.btn_back_fund).performClick();
        StandIn.waitFor("the refund form", () -> shown(call) instanceof RefundFragment);
        assertEquals("金额：50元", text(call, R.id.tv_refund_money));
        call.findViewById(R.id.btn_submit).performClick();
        StandIn.waitFor("the refund answer", () -> shown(call) instanceof RefundFragment2);
        assertEquals("退款申请成功~", ShadowToast.getTextOfLatestToast());
        JsonObject order = StandIn.server().order(orderNo);
        assertEquals(3, order.get("status").getAsInt());
        assertEquals(50f, order.get("refunding_amount").getAsFloat(), 0.001);
    }

    /** Dialing while the last call still runs: the server refuses (1315) and the screen says the line is busy. */
    @Test
    public void dialWhileACallRunsShowsBusy() {
        String number = "13900100043";
        ActivityDialPhone first = callScreenOfNewOrder(number);
        dial(first);

        ActivityDialPhone again = openCallScreen();
        dial(again);
        StandIn.waitFor("the busy answer", () -> shown(again) instanceof PhoneNoConnectFragment);
        assertEquals("系统忙，请稍后重试~", text(again, R.id.tv_tip));
        assertTrue(again.findViewById(R.id.btn_dial_again).isEnabled());
    }

    // ---- steps ----

    /** A new paid 10-minute phone order of doctor 张明, opened from the phone order list: the screen before dialling. */
    private static ActivityDialPhone callScreenOfNewOrder(String number) {
        StandIn.server();
        StandIn.signedIn(number);
        OrderCentreTest.paidOrder("1012", "{\"number\":10}");
        return openCallScreen();
    }

    /** The phone order list, then a tap on the (newest) order. */
    private static ActivityDialPhone openCallScreen() {
        ActivityOrderList list = OrderCentreTest.openOrderList(2);
        android.widget.ListView rows = (android.widget.ListView) list.findViewById(R.id.lv_order);
        StandIn.waitFor("the phone orders", () -> rows.getChildCount() > 1);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        ActivityDialPhone call = Robolectric.buildActivity(ActivityDialPhone.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        StandIn.waitFor("the call state", () -> shown(call) instanceof PhoneNoConnectFragment);
        return call;
    }

    /** 重新拨打, then 拨打 on the dial page; waits for the server's answer. */
    private static void dial(ActivityDialPhone call) {
        call.findViewById(R.id.btn_dial_again).performClick();
        StandIn.waitFor("the dial page", () -> shown(call) instanceof DialNumFragment);
        call.findViewById(R.id.btn_dial_num).performClick();
        StandIn.waitFor("the dial answer", () -> !(shown(call) instanceof DialNumFragment));
    }

    /** Hands the user's last push from the server to the app, as the push service delivers it. */
    private static void deliverLastPush(String number) {
        List<JsonObject> pushes = StandIn.server().user(number).pushes;
        JsonObject push = pushes.get(pushes.size() - 1);
        XGPushManager.getNotifactionCallback().handleNotify(new XGNotifaction(RuntimeEnvironment.getApplication(),
                push.get("id").getAsLong(), push.get("title").getAsString(), push.get("content").getAsString(),
                push.get("custom").getAsString()));
    }

    static Fragment shown(ActivityDialPhone call) {
        return call.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static String text(ActivityDialPhone call, int id) {
        View v = call.findViewById(id);
        return ((TextView) v).getText().toString();
    }
}
