package com.melrelor.doctor.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.doctor.ui.ActivityOrderList;
import com.melrelor.doctor.ui.ChatActivity;
import com.melrelor.doctor.ui.OrderCentreTest;
import com.melrelor.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The VIP (exclusive doctor) order list: the inquiries of the user's VIP services, and a row's tap. */
@RunWith(RobolectricTestRunner.class)
public class VipOrderListTest {

    /** An online and an offline inquiry are listed with the doctor; a tap opens the chat in the matching mode. */
    @Test
    public void inquiriesAreListedAndOpenTheirChat() {
        StandIn.server();
        StandIn.signedIn("13900100161");
        OrderCentreTest.paidOrder("1010", "{}");
        String online = inquiry(1);
        String offline = inquiry(2);

        ActivityOrderList screen = OrderCentreTest.openOrderList(10);
        ListView rows = (ListView) screen.findViewById(R.id.lv_order);
        StandIn.waitFor("the inquiries", () -> rows.getChildCount() > 1);
        List<String> first = StandIn.shownTexts(rows.getChildAt(0), new ArrayList<>());
        assertTrue(first.toString(), first.contains("线下问诊") && first.contains("医生姓名：张明"));
        assertTrue(StandIn.shownTexts(rows.getChildAt(1), new ArrayList<>()).contains("远程看病"));

        String[] ids = {offline, online};
        int[] modes = {5, 4};
        for (int row = 0; row < 2; row++) {
            rows.performItemClick(rows.getChildAt(row), row, 0);
            StandIn.waitFor("the chat", () -> shadowOf(screen).peekNextStartedActivity() != null);
            Intent chat = shadowOf(screen).getNextStartedActivity();
            assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
            assertEquals(modes[row], chat.getIntExtra("mode", 0));
            OrderInfoResp.OrderInfo order = (OrderInfoResp.OrderInfo) chat.getSerializableExtra("orderInfo");
            assertEquals(ids[row], order.getId());
            assertEquals("张明", order.getB_userinfo().get(0).getName());
        }
    }

    /** Starts an inquiry (1 online, 2 offline) of the user's VIP service with 张明; returns its record id. */
    private static String inquiry(int type) {
        JsonObject reply = OrderCentreTest.call("/c/personal/inquiry", "{\"bukey\":\"30000001\",\"type\":" + type + "}");
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        return reply.get("record_id").getAsString();
    }
}
