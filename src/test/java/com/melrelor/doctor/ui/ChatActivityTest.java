package com.melrelor.doctor.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melrelor.doctor.StandIn;
import com.melrelor.patient.R;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Chatting with the doctor of a paid net inquiry (ChatActivity, opened as the order list opens it). */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private StandInServer server;

    @Before
    public void freshInstall() {
        server = StandIn.server();
    }

    /** The history loads; a typed text is sent, stored by the server and no longer shown as sending. */
    @Test
    public void chatShowsHistoryAndSendsText() {
        StandIn.signedIn("13900700501");
        String orderNo = ServerSide.paidOrder("1011");
        server.providerMessage(orderNo, "您好，请描述一下症状");
        ChatActivity chat = open(orderNo);
        ListView rows = (ListView) chat.findViewById(R.id.lv_chat);
        StandIn.waitFor("history", () -> rowTexts(rows).contains("您好，请描述一下症状"));
        assertEquals("张明", DocDetailActivityTest.text(chat, R.id.title));

        TextView input = (TextView) chat.findViewById(R.id.messageEditText);
        View send = chat.findViewById(R.id.sendMsg);
        input.setText("头疼三天了");
        assertTrue(send.isShown());
        send.performClick();
        assertEquals("", input.getText().toString());
        assertFalse(send.isShown());
        View sending = lastRow(rows).findViewById(R.id.sendingProgressBar);
        assertEquals(View.VISIBLE, sending.getVisibility());

        StandIn.waitFor("sent", () -> lastRow(rows).findViewById(R.id.sendingProgressBar).getVisibility() == View.GONE);
        assertEquals(View.GONE, lastRow(rows).findViewById(R.id.failImageView).getVisibility());
        JsonObject stored = last(messages(orderNo));
        assertEquals("头疼三天了", stored.get("message").getAsString());
        assertEquals("c2b", stored.get("from_to").getAsString());
    }

    /** The doctor's reply arrives as a push (XG's notify callback): the open chat reloads and shows it. */
    @Test
    public void doctorsReplyShowsAfterThePush() {
        StandIn.signedIn("13900700502");
        String orderNo = ServerSide.paidOrder("1011");
        ChatActivity chat = open(orderNo);
        ListView rows = (ListView) chat.findViewById(R.id.lv_chat);
        ShadowLooper.idleMainLooper();

        server.providerMessage(orderNo, "建议多喝水，注意休息");
        deliverLastPush("13900700502");

        StandIn.waitFor("reply", () -> rowTexts(rows).contains("建议多喝水，注意休息"));
        NotificationManager notifications = (NotificationManager) chat.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    /** More messages than a page: the newest 20 show; a pull at the top puts the older ones before them. */
    @Test
    public void pullAtTheTopLoadsOlderMessages() {
        StandIn.signedIn("13900700505");
        String orderNo = ServerSide.paidOrder("1011");
        for (int i = 1; i <= 25; i++) {
            server.providerMessage(orderNo, "第" + i + "条");
        }
        ChatActivity chat = open(orderNo);
        ListView rows = (ListView) chat.findViewById(R.id.lv_chat);
        StandIn.waitFor("newest page", () -> rowTexts(rows).contains("第25条"));
        assertEquals(20, rows.getAdapter().getCount());
        assertFalse(rowTexts(rows).contains("第5条"));

        com.melrelor.doctor.ui.fragment.DoctorFragmentTest.pullDownAtTop(rows);
        StandIn.waitFor("older page", () -> rows.getAdapter().getCount() == 25);
        List<String> texts = rowTexts(rows);
        assertTrue(texts.toString(), texts.indexOf("第1条") >= 0 && texts.indexOf("第1条") < texts.indexOf("第6条"));
    }

    /** A finished inquiry takes no more input and ends with the doctor's diagnosis. */
    @Test
    public void finishedInquiryHidesInputAndShowsTheDiagnosis() {
        StandIn.signedIn("13900700503");
        String orderNo = ServerSide.paidOrder("1011");
        server.providerMessage(orderNo, "请按时服药");
        server.diagnose(orderNo, "上呼吸道感染，多饮水");
        server.finish(orderNo);
        ChatActivity chat = open(orderNo);
        ListView rows = (ListView) chat.findViewById(R.id.lv_chat);

        StandIn.waitFor("diagnosis row", () -> rowTexts(rows).contains("上呼吸道感染，多饮水"));
        assertTrue(rowTexts(rows).contains("请按时服药"));
        assertEquals(View.GONE, chat.findViewById(R.id.message_tool_box).getVisibility());
    }

    /**
     * The "more" button opens the attachment sheet (PopupDialog); 拍照 asks the camera for a photo
     * into the app's folder; the photo it writes (the device boundary) is uploaded and sent. A
     * photo the camera did not write fails to upload and is marked as not sent.
     */
    @Test
    public void cameraPhotoIsUploadedAndSent() throws IOException {
        StandIn.signedIn("13900700504");
        String orderNo = ServerSide.paidOrder("1011");
        ChatActivity chat = open(orderNo);
        ListView rows = (ListView) chat.findViewById(R.id.lv_chat);

        takePhoto(chat, null);
        StandIn.waitFor("failed photo row", () -> lastRow(rows).findViewById(R.id.failImageView).getVisibility() == View.VISIBLE);
        assertTrue(messages(orderNo).isEmpty());

        byte[] photo = "photo of the rash".getBytes(StandardCharsets.UTF_8);
        takePhoto(chat, photo);
        StandIn.waitFor("photo message", () -> messages(orderNo).size() == 1);
        JsonObject stored = last(messages(orderNo));
        assertEquals(2, stored.get("type").getAsInt());
        assertEquals(2, stored.get("resource_type").getAsInt());
        assertArrayEquals(photo, server.resource(stored.get("resource_id").getAsString()));
        StandIn.waitFor("sent photo row", () -> lastRow(rows).findViewById(R.id.sendingProgressBar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, lastRow(rows).findViewById(R.id.photoImageView).getVisibility());
    }

    /** 拍照 from the attachment sheet, and the camera's answer after writing the photo (none if null). */
    private static void takePhoto(ChatActivity chat, byte[] photo) throws IOException {
        chat.findViewById(R.id.moreTypeButton).performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        List<String> entries = DocDetailActivityTest.texts(sheet.getWindow().getDecorView(), new ArrayList<>());
        assertEquals("[拍照, 相册, 健康云档]", entries.toString());
        sheet.findViewById(R.id.btn_take_pic).performClick();
        assertFalse(sheet.isShowing());

        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (photo != null) {
            try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
                out.write(photo);
            }
        }
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    }

    /** Opens the chat as the order list's row tap does: ChatActivity.start(context, order, 0). */
    static ChatActivity open(String orderNo) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.start(from, ServerSide.orderInfo(orderNo), 0);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ChatActivity.class, next).setup().get();
    }

    /** Hands the user's newest push from the server to the app as XG's service does (its notify callback). */
    static void deliverLastPush(String number) {
        List<JsonObject> pushes = StandIn.server().user(number).pushes;
        JsonObject push = pushes.get(pushes.size() - 1);
        XGPushManager.getNotifactionCallback().handleNotify(new XGNotifaction(RuntimeEnvironment.getApplication(),
                push.get("id").getAsLong(), push.get("title").getAsString(), push.get("content").getAsString(),
                push.get("custom").getAsString()));
    }

    /** The order's messages as the server stores them, oldest first. */
    static List<JsonObject> messages(String orderNo) {
        JsonArray list = ServerSide.call("/message/lists/" + orderNo, "{\"page_size\":50}").getAsJsonArray("list");
        List<JsonObject> out = new ArrayList<>();
        list.forEach(m -> out.add(m.getAsJsonObject()));
        return out;
    }

    static JsonObject last(List<JsonObject> list) {
        return list.get(list.size() - 1);
    }

    /** The texts the chat rows show. */
    static List<String> rowTexts(ListView rows) {
        List<String> out = new ArrayList<>();
        if (rows.getAdapter() == null) {
            return out;
        }
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            DocDetailActivityTest.texts(rows.getAdapter().getView(i, null, rows), out);
        }
        return out;
    }

    static View lastRow(ListView rows) {
        return rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows);
    }
}
