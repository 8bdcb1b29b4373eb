/*
 * Drives the message screen against the server from StandIn.server(). Helpers create server-side
 * events that make the server push messages: a paid order, or an answered feedback thread. The
 * screen is then opened and its list is checked. messageList waits for the list to fill before any
 * row is read. tap and position find rows by message type rather than by index.
 * NotificationService's message count is checked after each step as the number of messages not yet
 * read.
 */
package com.melrelor.doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.entity.SubmitDialPhone;
import com.melrelor.doctor.service.NotificationService;
import com.melrelor.patient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Messages (ActivityMessage → MessageFragment): load pushes from the server, store them, confirm, route taps by type. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Kept from freshInstall so the first test can read this user's pushes after the screen has
     * confirmed them.
     */
    private StandInServer server;

    @Before
    public void freshInstall() {
        server = StandIn.server();
    }

    /** From Home's message button: pending pushes are listed newest first, stored unread and confirmed to the server. */
    @Test
    public void pushesAreListedStoredAndConfirmed() {
        StandIn.signedIn("13900000501");
        // Item 1011 yields a type 2101 push; the feedback answer is made after it, so it is the
        // newer message.
        paidOrder("1011");
        feedbackAnswered("13900000501", "已为您处理");

        MainActivity main = StartTest.start();
        main.findViewById(R.id.rl_msg).performClick();
        // The button only starts ActivityMessage; the screen is then built from that same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityMessage.class.getName(), intent.getComponent().getClassName());
        ActivityMessage messages = Robolectric.buildActivity(ActivityMessage.class, intent).setup().get();
        assertEquals("消息", ((TextView) messages.findViewById(R.id.title)).getText().toString());
        ListView list = messageList(messages);

        // Row 0 is the feedback answer created last and row 1 the paid order, which is what newest
        // first means here.
        View newest = list.getAdapter().getView(0, null, list);
        View older = list.getAdapter().getView(1, null, list);
        assertEquals("已为您处理", text(newest, R.id.tv_message_des));
        assertEquals("远程问诊服务", text(older, R.id.tv_title));
        // Only the start of the order description is checked.
        assertTrue(text(older, R.id.tv_message_des).startsWith("网络问诊订单"));
        // A visible img_is_read marks the order message as not yet read.
        assertEquals(View.VISIBLE, older.findViewById(R.id.img_is_read).getVisibility());
        // Two unread messages: one order push and one feedback push.
        assertEquals(2, NotificationService.getInstance(messages).getMsgCount());
        // The confirmation reaches the server after the list shows, so the test waits until each
        // stored push of this user reports delivered.
        StandIn.waitFor("the confirmation", () -> server.user("13900000501").pushes.stream()
                .allMatch(p -> p.get("delivered").getAsBoolean()));
    }

    /** A tap marks the message read and opens the order list on the tab of its type; other types open nothing. */
    @Test
    public void tapMarksReadAndRoutesByType() {
        StandIn.signedIn("13900000502");
        paidOrder("1011");
        paidOrder("1010");
        // Three pushes in all: 2101 from item 1011, 3101 from item 1010 and a type 4 feedback
        // answer.
        feedbackAnswered("13900000502", "谢谢反馈");
        ActivityMessage messages = Robolectric.buildActivity(ActivityMessage.class,
                new Intent(AppContext.getInstance(), ActivityMessage.class)).setup().get();
        ListView list = messageList(messages);
        assertEquals(3, NotificationService.getInstance(messages).getMsgCount());

        // Tapping the 2101 message opens the order list on flag 1 and lowers the unread count from
        // 3 to 2.
        tap(list, 2101);
        Intent opened = shadowOf(messages).getNextStartedActivity();
        assertEquals(ActivityOrderList.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("flag", 0));
        assertEquals(2, NotificationService.getInstance(messages).getMsgCount());
        // The row is looked up again by type and rebuilt from the adapter, so the hidden marker
        // reflects the stored read state.
        assertEquals(View.INVISIBLE, list.getAdapter().getView(position(list, 2101), null, list)
                .findViewById(R.id.img_is_read).getVisibility());

        // A 3101 message routes to flag 10, and the unread count is now 1.
        tap(list, 3101);
        assertEquals(10, shadowOf(messages).getNextStartedActivity().getIntExtra("flag", 0));

        // A type 4 message starts nothing, yet it is still marked read, taking the count from 1 to
        // 0.
        tap(list, 4);
        assertNull(shadowOf(messages).getNextStartedActivity());
        assertEquals(0, NotificationService.getInstance(messages).getMsgCount());
    }

    /** An order of the item bought and paid: the server pushes "订单支付成功" (2101 net inquiry, 3101 VIP). */
    public static String paidOrder(String itemId) {
        // Commits the order as the signed-in user, then has the server mark it paid, which makes
        // it push the message.
        String orderNo = AccountTest.serverPut("/c/order/commit/" + itemId, "{}").get("order_id").getAsString();
        StandIn.server().notifyPaid(orderNo);
        return orderNo;
    }

    /** Customer service answers a feedback thread of the user: the server pushes type 4. */
    public static void feedbackAnswered(String number, String answer) {
        // The server returns a thread_id for the new thread, and the answer is attached to that
        // thread.
        JsonObject thread = AccountTest.serverPut("/feedback/send", "{\"content\":\"页面打不开\"}");
        StandIn.server().replyFeedback(number, thread.get("thread_id").getAsInt(), answer);
    }

    /** The message list of the screen, once the server's pushes are listed. */
    public static ListView messageList(ActivityMessage messages) {
        ListView list = (ListView) messages.findViewById(R.id.lv_msg);
        // Waits for both an adapter and at least one row, since callers read rows by position
        // right after.
        StandIn.waitFor("the message list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    private static void tap(ListView list, int type) {
        int position = position(list, type);
        // The row view is built fresh from the adapter and passed with its position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    /**
     * Scans the adapter items in order, each cast to SubmitDialPhone, and returns the first
     * position whose type matches; with no match the AssertionError fails the test and names the
     * type.
     */
    private static int position(ListView list, int type) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((SubmitDialPhone) list.getAdapter().getItem(i)).getType() == type) {
                return i;
            }
        }
        throw new AssertionError("no message of type " + type);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
