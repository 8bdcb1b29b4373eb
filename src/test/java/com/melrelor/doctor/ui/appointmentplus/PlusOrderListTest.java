/*
 * Drives the plus appointment order list (tab 3 of ActivityOrderList) against the server that
 * StandIn.server() sets up. Each test signs in its own number, creates paid orders for plus item
 * 1033 through OrderCentreTest, opens the list and waits for rows before asserting. One test makes
 * more orders than a page holds and pulls up at the end to load the rest. The other taps a row and
 * follows the started intent into ActivityAppointmentPlus. freePeriods reads the item's schedule
 * from the server so that each order takes a period that still has a place.
 */
package com.melrelor.doctor.ui.appointmentplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.entity.json.OrderInfoResp;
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

/** The plus appointment order list, its paging (pull up) and its row tap. */
@RunWith(RobolectricTestRunner.class)
public class PlusOrderListTest {

    /** Nine paid appointments: eight on the first page, the ninth after pulling up at the end of the list. */
    @Test
    public void pullUpAtTheEndLoadsTheNextPage() {
        StandIn.server();
        StandIn.signedIn("13900100081");
        List<String> paid = new ArrayList<>();
        // Each period comes from freePeriods with one place per entry, so the nine orders never
        // compete for the same place.
        for (String period : freePeriods("1033", 9)) {
            // add(0, …) puts each new order number at the front, so paid ends in reverse creation
            // order, matching the list's rows; paid.get(8) is the first order made, expected as
            // the ninth row.
            paid.add(0, OrderCentreTest.paidOrder("1033", "{\"appoint_time\":\"" + period + "\"}"));
        }

        ActivityOrderList screen = OrderCentreTest.openOrderList(3);
        OrderListFragment list = (OrderListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        ListView rows = (ListView) screen.findViewById(R.id.lv_order);
        StandIn.waitFor("the first page", () -> list.adapter != null && rows.getChildCount() > 0);
        // Nine orders but eight rows: the first page stops at eight, and the footer still offers
        // more.
        assertEquals(8, list.adapter.getCount());
        assertEquals("上拉加载更多", list.footerText.getText().toString());

        // Selecting past the last row scrolls the list to its end; the pull-up below only loads
        // when the list can no longer scroll down.
        rows.setSelection(list.adapter.getCount());
        StandIn.waitFor("the end of the list", () -> !rows.canScrollVertically(1));
        DoctorFragmentTest.pullUpAtEnd(rows);
        // The second page is appended, not swapped in, so the count grows from 8 to 9.
        StandIn.waitFor("the second page", () -> list.adapter.getCount() == 9);
        assertEquals(paid.get(8), ((OrderInfoResp.OrderInfo) list.adapter.getItem(8)).getOrder_id());
        // Once the server has nothing after the ninth order, the footer switches to its no-more
        // text.
        assertEquals("没有更多订单了", list.footerText.getText().toString());
    }

    /** A tap keeps the order and opens the appointment screen on its state (flow 7). */
    @Test
    public void tapOpensTheAppointmentOfTheOrder() {
        StandIn.server();
        StandIn.signedIn("13900100082");
        OrderCentreTest.paidOrder("1033", "{\"appoint_time\":\"" + freePeriods("1033", 1).get(0) + "\"}");

        ActivityOrderList screen = OrderCentreTest.openOrderList(3);
        ListView rows = (ListView) screen.findViewById(R.id.lv_order);
        StandIn.waitFor("the order", () -> rows.getChildCount() > 0);
        // performItemClick only records the started activity; the test must build it from that
        // intent itself.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityAppointmentPlus.class.getName(), next.getComponent().getClassName());
        // The default 0 makes a missing FLOW_STATUS_KEY fail here as well as a wrong flow.
        assertEquals(7, next.getIntExtra(ActivityAppointmentPlus.FLOW_STATUS_KEY, 0));
        ActivityAppointmentPlus plus = Robolectric.buildActivity(ActivityAppointmentPlus.class, next).setup().get();
        // A paid order the doctor has not yet confirmed lands on DoctorConfirmFragment.
        StandIn.waitFor("the appointment state", () -> PlusPurchaseTest.shown(plus) instanceof DoctorConfirmFragment);
        List<String> texts = StandIn.shownTexts(PlusPurchaseTest.shown(plus).getView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("王芳") && texts.contains("预约提交成功，请等待医生确认消息"));
    }

    /** Periods of a plus item with a free place, in the app's form ("week digit" + wt), as many as asked (one place each). */
    static List<String> freePeriods(String itemId, int count) {
        List<String> out = new ArrayList<>();
        // The item's schedule: appoint_list holds weeks, each with an info array of periods
        // carrying store (places left) and wt.
        JsonObject item = OrderCentreTest.call("/item/" + itemId, "{}").getAsJsonObject("item");
        for (JsonElement w : item.getAsJsonArray("appoint_list")) {
            for (JsonElement p : w.getAsJsonObject().getAsJsonArray("info")) {
                int store = p.getAsJsonObject().get("store").getAsInt();
                // A period with store 2 is added twice, once per place, and the loops stop adding
                // as soon as count entries exist.
                for (int i = 0; i < store && out.size() < count; i++) {
                    // Concatenation through "", not addition: week 3 and wt 2 give "32".
                    out.add(w.getAsJsonObject().get("week").getAsInt() + "" + p.getAsJsonObject().get("wt").getAsInt());
                }
            }
        }
        // Fails the test when the schedule has fewer free places than asked.
        assertEquals(count, out.size());
        return out;
    }
}
