/*
 * Drives EvaluationActivity for finished nursing-care orders: each test signs in, creates a paid
 * care order, finishes it on the server and opens the page through EvaluationActivity.start as the
 * open helper does. A rating goes through a level button, a tag checkbox and the text box, then
 * submit, then the confirm dialog's right button; nothing reaches the server before that confirm.
 * Results are read back from the server's order (its commented field) and the comment listing for
 * the nurse, and refusals are checked both on the page (empty text) and from the server (a second
 * rating).
 */
package com.melrelor.doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.melrelor.doctor.AppState;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.patient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Rating a finished nursing-care order (EvaluationActivity, opened as the care order screen does). */
@RunWith(RobolectricTestRunner.class)
public class EvaluationActivityTest {

    /**
     * Kept so tests can finish orders and read their stored state directly.
     */
    private StandInServer server;

    @Before
    public void freshInstall() {
        server = StandIn.server();
    }

    /** Level, a tag and text, then submit and confirm: the server stores the comment for the nurse; the page shows the summary. */
    @Test
    public void ratingAFinishedOrderStoresTheComment() {
        StandIn.signedIn("13900700401");
        String orderNo = ServerSide.paidCareOrder("4016", 6);
        server.finish(orderNo);
        EvaluationActivity page = open(orderNo);
        StandIn.waitFor("nurse header", () -> DocDetailActivityTest.text(page, R.id.doc_name).equals("孙梅"));
        StandIn.waitFor("fans", () -> DocDetailActivityTest.text(page, R.id.tv_fans_num).length() > 0);

        // Choosing a level shows only that level's checkmark; the other turns INVISIBLE rather
        // than GONE.
        page.findViewById(R.id.rb_better).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ck_better).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.ck_best).getVisibility());
        // Tapping this tag puts 很专业 into the text box, which the append then extends to 很专业，打针不疼,
        // 8 characters.
        page.findViewById(R.id.ck_hen_zhuanye).performClick();
        EditText text = (EditText) page.findViewById(R.id.et_doc_des);
        text.append("，打针不疼");
        assertEquals("很专业，打针不疼", text.getText().toString());
        // 8 characters typed and 92 left, so the counter counts down from 100.
        assertEquals("还可输入92字", DocDetailActivityTest.text(page, R.id.feedback_words_left));

        page.findViewById(R.id.btn_submit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals("评价后订单将关闭，确定对医生进行评价？",
                ((TextView) confirm.findViewById(R.id.tv_dialog_no_title)).getText().toString());
        confirm.findViewById(R.id.bt_dialog_no_title_right).performClick();

        // The page's confirm sends the comment; the stored degree of 2 matches the rb_better level
        // chosen above.
        StandIn.waitFor("commented order", () -> server.order(orderNo).get("commented") != null);
        JsonElement stored = ServerSide.call("/comment/40000001", "{}").getAsJsonArray("data").get(0);
        assertEquals("很专业，打针不疼", stored.getAsJsonObject().get("content").getAsString());
        assertEquals(2, stored.getAsJsonObject().get("degree").getAsInt());

        // A disabled submit button marks the page's summary state, so the summary checks wait for
        // it.
        StandIn.waitFor("summary", () -> !page.findViewById(R.id.btn_submit).isEnabled());
        assertFalse(confirm.isShowing());
        assertEquals("已提交", ((Button) page.findViewById(R.id.btn_submit)).getText().toString());
        assertEquals("评价成功~", ShadowToast.getTextOfLatestToast());
        assertEquals("很专业，打针不疼", DocDetailActivityTest.text(page, R.id.tv_evaluate));
        assertEquals(View.GONE, page.findViewById(R.id.ll_evaluate_container).getVisibility());
        // The page sets the shared AppState.commentState to 1 after a successful rating.
        assertEquals(1, AppState.commentState);
    }

    /** Submitting without text is refused on the page: a toast, no confirm dialog, nothing sent. */
    @Test
    public void emptyTextIsRefused() {
        StandIn.signedIn("13900700402");
        String orderNo = ServerSide.paidCareOrder("4025", 5);
        server.finish(orderNo);
        EvaluationActivity page = open(orderNo);

        page.findViewById(R.id.btn_submit).performClick();
        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());
        // Robolectric's latest dialog stays null only if no dialog at all was shown during this
        // test.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(server.order(orderNo).get("commented"));
    }

    /** An order rated already: the server refuses the second rating and the page shows its reason. */
    @Test
    public void secondRatingShowsTheServersRefusal() {
        StandIn.signedIn("13900700403");
        String orderNo = ServerSide.paidCareOrder("4036", 6);
        server.finish(orderNo);
        // The first rating is posted straight to the server, so the page's submit below is the
        // second one.
        ServerSide.call("/c/comment/add", "{\"order_id\":\"" + orderNo + "\",\"degree\":1,\"content\":\"很好\"}");
        EvaluationActivity page = open(orderNo);

        ((EditText) page.findViewById(R.id.et_doc_des)).setText("再评一次");
        page.findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_no_title_right).performClick();

        StandIn.waitFor("refusal", () -> "您已评价过该订单".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the submit button stays enabled, unlike the success path where it is
        // disabled.
        assertTrue(page.findViewById(R.id.btn_submit).isEnabled());
    }

    /** Opens the page as the care order screen's evaluate button does: EvaluationActivity.start(context, order, care type). */
    private static EvaluationActivity open(String orderNo) {
        // Builds the order info from the server before launching, because start takes the order
        // object rather than its number.
        OrderInfoResp.OrderInfo order = ServerSide.orderInfo(orderNo);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The care type passed is always 6 here, whatever value the order was created with.
        EvaluationActivity.start(from, order, 6);
        Intent next = shadowOf(from).getNextStartedActivity();
        EvaluationActivity page = Robolectric.buildActivity(EvaluationActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }
}
