package com.melrelor.doctor.ui.appointcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.entity.json.EquipOrderListResp;
import com.melrelor.doctor.ui.ActivityOrderList;
import com.melrelor.doctor.ui.OrderCentreTest;
import com.melrelor.doctor.ui.fragment.DoctorFragmentTest;
import com.melrelor.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The nursing order list (the care requests sent), its paging and a row's tap. */
@RunWith(RobolectricTestRunner.class)
public class CareOrderListTest {

    /** Nine requests, each row with its appointment: eight on the first page, the ninth after pulling up at the end of the list. */
    @Test
    public void pullUpAtTheEndLoadsTheNextPage() {
        StandIn.server();
        StandIn.signedIn("13900100131");
        List<String> sent = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            sent.add(0, sendRequest("4016", "2099-02-0" + i + " 09:00"));
        }

        ActivityOrderList screen = OrderCentreTest.openOrderList(5);
        OrderListFragment list = (OrderListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        ListView rows = (ListView) screen.findViewById(R.id.lv_order);
        StandIn.waitFor("the first page", () -> list.adapter != null && rows.getChildCount() > 0);
        assertEquals(8, list.adapter.getCount());
        List<String> texts = StandIn.shownTexts(rows.getChildAt(0), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("打针") && texts.contains("待支付")
                && texts.contains("预约时间:2099-02-09 09:00"));

        rows.setSelection(list.adapter.getCount());
        StandIn.waitFor("the end of the list", () -> !rows.canScrollVertically(1));
        DoctorFragmentTest.pullUpAtEnd(rows);
        StandIn.waitFor("the second page", () -> list.adapter.getCount() == 9);
        assertEquals(sent.get(8), ((EquipOrderListResp.EquipRequest) list.adapter.getItem(8)).getId());
    }

    /** A tap on an answered request opens the nurses who answered, under the care item's title. */
    @Test
    public void tapOnAnsweredRequestShowsTheNurses() {
        StandIn.server();
        StandIn.signedIn("13900100132");
        sendRequest("4016", "2099-02-01 09:00");
        AppointCareActivity care = openRow(0);
        StandIn.waitFor("the answers", () -> CareBookingTest.shown(care) instanceof EquipListFragment
                && ((ListView) care.findViewById(R.id.doctor_list)).getChildCount() > 0);
        assertEquals("打针服务", ((android.widget.TextView) care.findViewById(R.id.title)).getText().toString());
        List<String> texts = StandIn.shownTexts(((ListView) care.findViewById(R.id.doctor_list)).getChildAt(0), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("孙梅"));
    }

    /** The user asks the nurse's care item (by item id) for 打针 at the time and address, as the form sends it; returns the request id. */
    static String sendRequest(String itemId, String appointment) {
        JsonObject reply = OrderCentreTest.call("/c/nursing/request", "{\"service_id\":\"6\",\"service_name\":\"打针\","
                + "\"item_ids\":[\"" + itemId + "\"],\"appointment\":\"" + appointment + "\",\"address\":\"和平里5号楼\","
                + "\"number\":\"13900000000\"}");
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        return reply.get("id").getAsString();
    }

    /** The nursing order list, a tap on the row: the care screen of that request (flag 101). */
    static AppointCareActivity openRow(int row) {
        ActivityOrderList screen = OrderCentreTest.openOrderList(5);
        ListView rows = (ListView) screen.findViewById(R.id.lv_order);
        StandIn.waitFor("the requests", () -> rows.getChildCount() > row);
        rows.performItemClick(rows.getChildAt(row), row, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(101, next.getIntExtra(AppointCareActivity.EXTRA_APPOINT_EQUIP_FLAG, 0));
        return Robolectric.buildActivity(AppointCareActivity.class, next).setup().get();
    }
}
