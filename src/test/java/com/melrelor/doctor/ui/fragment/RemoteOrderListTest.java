/*
 * Checks the remote-consultation order list opened on its first tab. The first case seeds nine
 * paid orders and one unpaid order, checks that the first page and its footer hold eight rows,
 * then pulls up past the end and waits for the ninth row. The second case has one order refunded
 * and approved by the server, plus one running order, then taps each row. The running order opens
 * ChatActivity. The refunded order's intent builds ActivityNetRefund, whose doctor and price
 * fields are read.
 */
package com.melrelor.doctor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.doctor.ui.ActivityOrderList;
import com.melrelor.doctor.ui.ChatActivity;
import com.melrelor.doctor.ui.OrderCentreTest;
import com.melrelor.doctor.ui.net.ActivityNetRefund;
import com.melrelor.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The remote-consultation order list (paid orders only), its paging and its row taps. */
@RunWith(RobolectricTestRunner.class)
public class RemoteOrderListTest {

    /** Nine paid orders and an unpaid one: the first page shows eight paid rows, the next page the ninth. */
    @Test
    public void listShowsPaidOrdersAndLoadsTheNextPage() {
        StandIn.server();
        StandIn.signedIn("13900100021");
        List<String> paid = new ArrayList<>();
        // Each new id is inserted at index 0, so the list is newest first: paid.get(0) was created
        // last and paid.get(8) first.
        for (int i = 0; i < 9; i++) {
            paid.add(0, OrderCentreTest.paidOrder("1011", "{}"));
        }
        // A committed but unpaid order, which must not appear among the listed rows.
        OrderCentreTest.commit("1021", "{}");

        ActivityOrderList screen = OrderCentreTest.openOrderList(1);
        OrderListFragment list = (OrderListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        ListView rows = (ListView) screen.findViewById(R.id.lv_order);
        StandIn.waitFor("the first page", () -> list.adapter != null);
        // Eight rows on the first page out of nine paid orders, so one is left for the next page.
        assertEquals(8, list.adapter.getCount());
        StandIn.waitFor("the rows laid out", () -> rows.getChildCount() > 0);
        List<String> texts = StandIn.shownTexts(rows.getChildAt(0), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains(paid.get(0)) && texts.contains("医生姓名：张明 心血管内科"));
        // This footer text shows while more pages remain; after the last page it changes to the
        // text checked at the end.
        assertEquals("上拉加载更多", list.footerText.getText().toString());

        // pull-down refresh is switched off (refreshLayout.setEnabled(false)); pulling up at the end still loads more
        DoctorFragmentTest.pullUpAtEnd(rows);
        StandIn.waitFor("the second page", () -> list.adapter.getCount() == 9);
        // Index 8 is the ninth row and must be the earliest order created, paid.get(8).
        assertEquals(paid.get(8), ((OrderInfoResp.OrderInfo) list.adapter.getItem(8)).getOrder_id());
        assertEquals("没有更多订单了", list.footerText.getText().toString());
    }

    /** A running order opens its chat; a refunded one (state 4) opens the refund result with doctor and price. */
    @Test
    public void rowTapOpensChatOrRefundResult() {
        StandIn.server();
        StandIn.signedIn("13900100022");
        String refunded = OrderCentreTest.paidOrder("1011", "{}");
        // The refund request followed by the server's approval puts this order in state 4 before
        // the list loads.
        OrderCentreTest.call("/c/order/refund", "{\"order_id\":\"" + refunded + "\",\"reason\":\"不需要了\"}");
        StandIn.server().decideRefund(refunded, true);
        String running = OrderCentreTest.paidOrder("1021", "{}");

        ActivityOrderList screen = OrderCentreTest.openOrderList(1);
        OrderListFragment list = (OrderListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        ListView rows = (ListView) screen.findViewById(R.id.lv_order);
        // Waits for exactly two rows, the refunded order and the running one, so neither tap runs
        // against a half-loaded list.
        StandIn.waitFor("the first page", () -> list.adapter != null && list.adapter.getCount() == 2);

        // getView builds row 0 directly instead of waiting for layout; row 0 is the running order,
        // created last.
        rows.performItemClick(list.adapter.getView(0, null, rows), 0, 0);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(running, ((OrderInfoResp.OrderInfo) chat.getSerializableExtra("orderInfo")).getOrder_id());
        // The default of -1 makes sure mode 0 was actually sent, not just left unset.
        assertEquals(0, chat.getIntExtra("mode", -1));

        rows.performItemClick(list.adapter.getView(1, null, rows), 1, 0);
        Intent refund = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityNetRefund.class.getName(), refund.getComponent().getClassName());
        // Built from the captured intent, so the fields show what the tapped order carried: the
        // doctor name and a price of 30.0.
        ActivityNetRefund result = Robolectric.buildActivity(ActivityNetRefund.class, refund).setup().get();
        assertEquals("张明", ((TextView) result.findViewById(R.id.tv_refund_des)).getText().toString());
        assertEquals("30.0", ((TextView) result.findViewById(R.id.tv_refund_money)).getText().toString());
    }
}
