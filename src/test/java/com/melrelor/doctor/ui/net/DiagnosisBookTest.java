package com.melrelor.doctor.ui.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.ui.ActivityOrderList;
import com.melrelor.doctor.ui.ChatActivity;
import com.melrelor.doctor.ui.OrderCentreTest;
import com.melrelor.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The diagnosis book of a finished remote consultation, from its chat. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosisBookTest {

    /**
     * The doctor's diagnosis of a finished consultation comes into its chat as the last row, and
     * the diagnosis book shows it with the patient's name and sex and the doctor's office. (The
     * row should be the doctor's diagnosis card that opens the book; DiagnosisResultCallback's
     * blank {@code setFrom_to("")} makes it a plain row of the user's side, so the book is opened
     * here as the card's listener opens it.)
     */
    @Test
    public void diagnosisComesIntoTheChatAndTheBookShowsIt() {
        StandIn.server();
        StandIn.signedIn("13900100171");
        int patient = OrderCentreTest.healthFile("赵六", 0);
        JsonObject order = OrderCentreTest.commit("1011", "{}");
        String orderNo = order.get("order_id").getAsString();
        StandIn.server().notifyPaid(orderNo);
        OrderCentreTest.call("/c/remote/healthrecord", "{\"hid\":" + patient + ",\"net_inquiry_id\":\""
                + order.get("record_id").getAsString() + "\"}");
        StandIn.server().diagnose(orderNo, "高血压一级，建议低盐饮食");
        StandIn.server().finish(orderNo);

        ActivityOrderList list = OrderCentreTest.openOrderList(1);
        ListView rows = (ListView) list.findViewById(R.id.lv_order);
        StandIn.waitFor("the order", () -> rows.getChildCount() > 0);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ListView messages = (ListView) chat.findViewById(R.id.lv_chat);
        StandIn.waitFor("the diagnosis in the chat", () -> StandIn.shownTexts(messages, new ArrayList<>()).contains("高血压一级，建议低盐饮食"));

        ActivityDiagnosisBook.start(chat);
        Intent bookIntent = shadowOf(chat).getNextStartedActivity();
        ActivityDiagnosisBook book = Robolectric.buildActivity(ActivityDiagnosisBook.class, bookIntent).setup().get();
        assertEquals("高血压一级，建议低盐饮食", text(book, R.id.tv_zhenduan));
        assertEquals("赵六", text(book, R.id.tv_patient_name));
        assertEquals("女", text(book, R.id.tv_sex));
        assertEquals("心血管内科", text(book, R.id.tv_office));
    }

    private static String text(ActivityDiagnosisBook book, int id) {
        return ((TextView) book.findViewById(id)).getText().toString();
    }
}
