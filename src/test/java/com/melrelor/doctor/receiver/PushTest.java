package com.melrelor.doctor.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.doctor.service.RegisterService;
import com.melrelor.doctor.ui.AccountTest;
import com.melrelor.doctor.ui.ActivityOrderList;
import com.melrelor.doctor.ui.ChatActivity;
import com.melrelor.doctor.ui.MessagesTest;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** Push and background: PushNotifyCallback, MessageReceiver's broadcasts and clicks, RegisterService. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private Application app;
    private int msgId;

    @Before
    public void freshInstall() {
        StandIn.server();
        app = RuntimeEnvironment.getApplication();
    }

    /** An order notification is shown and broadcast as an order update with its order and record ids. */
    @Test
    public void orderNotificationIsShownAndBroadcastAsOrderUpdate() {
        arrives("订单支付成功", "网络问诊订单已支付", "{\"type\":2101,\"order_id\":\"O-1\",\"record_id\":\"R-1\"}");

        Notification shown = onlyNotification();
        assertEquals("订单支付成功", shown.extras.getString(Notification.EXTRA_TITLE));
        Intent update = lastBroadcast("com.melrelor.activity.UPDATE_MSG_ACTION");
        assertEquals("O-1", update.getStringExtra("flag_notify_msg"));
        assertEquals("R-1", update.getStringExtra("record_id"));
        assertEquals(-1, update.getIntExtra("fromWhere", 0));
    }

    /** A system message (types 4 and 5) is shown and broadcast as NOTIFY_SYSTEM_MSG (Home's unread badge listens). */
    @Test
    public void systemMessageIsShownAndBroadcast() {
        arrives("意见反馈有回复", "已为您处理", "{\"type\":4}");

        assertEquals("已为您处理", onlyNotification().extras.getString(Notification.EXTRA_TEXT));
        lastBroadcast("com.melrelor.patient.NOTIFY_SYSTEM_MSG");
    }

    /** A hang-up (type 3) is not shown: it is broadcast to the dialing screen with the order id. */
    @Test
    public void hangUpIsBroadcastNotShown() {
        arrives("通话结束", "本次通话3分钟", "{\"type\":3,\"order_id\":\"O-3\"}");

        assertTrue(notifications().isEmpty());
        assertEquals("O-3", lastBroadcast("com.melrelor.patient.PHONE_HUNG_UP_ACTION").getStringExtra("order_id"));
    }

    /** While the user is in a chat with the app in front, chat messages (2101) are not shown; other types still are. */
    @Test
    public void chatMessagesAreNotShownDuringAChat() {
        StandIn.signedIn("13900000601");
        String orderNo = MessagesTest.paidOrder("1011");
        OrderInfoResp.OrderInfo order = new Gson().fromJson(
                AccountTest.serverPut("/order/info/" + orderNo, "{}").get("order"), OrderInfoResp.OrderInfo.class);
        Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class)
                .putExtra("orderInfo", order).putExtra("mode", 0)).setup();

        arrives("医生已回复", "您好", "{\"type\":2101,\"order_id\":\"" + orderNo + "\"}");
        assertTrue(notifications().isEmpty());

        arrives("意见反馈有回复", "已为您处理", "{\"type\":4}");
        assertEquals(1, notifications().size());
    }

    /** Opening a shown notification opens the order list (new task) on the tab for its type. */
    @Test
    public void openedNotificationOpensOrderListTabOfItsType() throws Exception {
        int[][] typeToTab = {{2101, 1}, {3101, 10}, {4104, 4}, {6103, 5}, {7102, 7}};
        for (int[] pair : typeToTab) {
            arrives("订单", "订单有更新", "{\"type\":" + pair[0] + ",\"order_id\":\"O-" + pair[0] + "\"}");
            List<Notification> shown = notifications();
            shown.get(shown.size() - 1).contentIntent.send();
            ShadowLooper.idleMainLooper();

            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(ActivityOrderList.class.getName(), opened.getComponent().getClassName());
            assertEquals(pair[1], opened.getIntExtra("flag", 0));
            assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }

    /** RegisterService registers push for a login (flag 0, the user's key) and a logout (flag 1, "*") and needs no retry. */
    @Test
    public void registerServiceRegistersWithoutRetry() {
        StandIn.signedIn("13900000602");
        for (int flag : new int[]{0, 1}) {
            Robolectric.buildIntentService(RegisterService.class, RegisterService.getServiceIntent(app, flag)).create().handleIntent();
        }
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    /** The XG SDK hands an arriving notification to the app's callback (the device boundary). */
    private void arrives(String title, String content, String custom) {
        XGPushManager.getNotifactionCallback().handleNotify(new XGNotifaction(app, ++msgId, title, content, custom));
        ShadowLooper.idleMainLooper();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private Notification onlyNotification() {
        List<Notification> shown = notifications();
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    private Intent lastBroadcast(String action) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        throw new AssertionError("no broadcast " + action + " in " + sent);
    }
}
