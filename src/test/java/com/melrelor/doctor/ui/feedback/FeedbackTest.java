/*
 * Tests the feedback screens against the server that @Before sets up, each test signing in its own
 * number so stored feedback never mixes. The first reaches FeedbackActivity from the Mine tab,
 * types, submits and checks both the server's copy and the form's reset. The second stores 31
 * messages through HealthSeed, then pages FeedbackListActivity through its footer. The third opens
 * one thread from the list into FeedbackDeatilActivity, once before and once after a reply,
 * rebuilding the activity from the same intent.
 */
package com.melrelor.doctor.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.ui.MainActivity;
import com.melrelor.doctor.ui.StartTest;
import com.melrelor.doctor.ui.healthfiles.HealthSeed;
import com.melrelor.patient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Sending feedback, the list of earlier feedback with its pages, and one thread. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Runs before every test; signing in is left to each test, since each needs its own number.
     */
    @Before
    public void setUp() {
        StandIn.server();
    }

    /** Mine → 意见反馈; the counter follows the text, 提交 stores it, says so and clears the input. */
    @Test
    public void feedbackIsSentFromTheMineTab() {
        String number = "13900300301";
        StandIn.signedIn(number);
        MainActivity main = StartTest.start();
        // Tab 3 is Mine. idleMainLooper lets the posted tab switch run before rl_feedback is
        // clicked.
        main.tabHost.getTabWidget().getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.rl_feedback).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        View submit = screen.findViewById(R.id.btn_submit);
        TextView left = (TextView) screen.findViewById(R.id.feedback_words_left);
        // With the input empty, submit starts disabled.
        assertFalse(submit.isEnabled());

        EditText input = (EditText) screen.findViewById(R.id.et_content);
        input.setText("预约挂号页面加载很慢");
        assertTrue(submit.isEnabled());
        // The counter is 500 minus the text length; the 10 characters typed leave 490.
        assertEquals("还可输入490字", left.getText().toString());
        submit.performClick();
        StandIn.waitFor("the reply", () -> "提交问题成功，可以在反馈列表里查看反馈详情".equals(ShadowToast.getTextOfLatestToast()));

        // feedback.get(0) is this user's only stored item, with its text under "feedback" →
        // "content".
        JsonObject stored = StandIn.server().user(number).feedback.get(0);
        assertEquals("预约挂号页面加载很慢", stored.getAsJsonObject("feedback").get("content").getAsString());
        // A successful send clears the input, which resets the counter to 500 and disables submit
        // again.
        assertEquals("", input.getText().toString());
        assertEquals("还可输入500字", left.getText().toString());
        assertFalse(submit.isEnabled());

        // btn_title leads from the form to the list of earlier feedback.
        screen.findViewById(R.id.btn_title).performClick();
        assertEquals(FeedbackListActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The list shows 30 a page; the footer loads the next page; replied threads read 已解决. */
    @Test
    public void listShowsPagesOfThirtyAndTheStatus() {
        String number = "13900300302";
        StandIn.signedIn(number);
        // One message more than a page of 30, so a second page holds exactly one.
        for (int i = 1; i <= 31; i++) {
            HealthSeed.put("/feedback/send", "{\"content\":\"问题" + i + "\"}");
        }
        // Index 30 of the stored list is the thread that row 30 later shows as 问题1; replying to it
        // makes it the only resolved thread.
        int oldest = StandIn.server().user(number).feedback.get(30).get("thread_id").getAsInt();
        StandIn.server().replyFeedback(number, oldest, "已修复");
        FeedbackListActivity screen = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.lv_feedback);

        StandIn.waitFor("the first page", () -> screen.feedbackItems != null && list.getChildCount() > 0);
        assertEquals(30, screen.adapter.getCount());
        List<String> rows = HealthSeed.rows(list);
        // HealthSeed.rows joins a row's texts with |; the newest, 问题31, comes first and has no
        // reply.
        assertTrue(rows.get(0), rows.get(0).startsWith("问题31|") && rows.get(0).endsWith("|未解决"));
        assertEquals("上拉加载更多", screen.footerTextView.getText().toString());

        // The footer sits after the 30 rows, at position 30; clicking it asks for the next page.
        list.performItemClick(screen.footerView, 30, 0);
        StandIn.waitFor("the second page", () -> screen.adapter.getCount() == 31);
        // The toast reports how many rows the page added, here 1.
        assertEquals("已加载1条数据", ShadowToast.getTextOfLatestToast());
        assertEquals("没有更多了", screen.footerTextView.getText().toString());
        // getView with a null convertView builds row 30 directly, since it may be scrolled off
        // screen and absent from the ListView's children.
        View last = list.getAdapter().getView(30, null, list);
        assertEquals("问题1", ((TextView) last.findViewById(R.id.tv_message_des)).getText().toString());
        assertEquals("已解决", ((TextView) last.findViewById(R.id.tv_message_state)).getText().toString());

        // No more pages: the footer asks nothing more of the server.
        list.performItemClick(screen.footerView, 31, 0);
        // A condition that is already true, so this only lets pending work run before the count is
        // checked.
        StandIn.waitFor("idle", () -> true);
        assertEquals(31, screen.adapter.getCount());
    }

    /** A row opens its thread, which shows the message and, once answered, the reply. */
    @Test
    public void threadShowsTheMessageAndTheReply() {
        String number = "13900300303";
        StandIn.signedIn(number);
        HealthSeed.put("/feedback/send", "{\"content\":\"无法上传图片\"}");
        JsonObject thread = StandIn.server().user(number).feedback.get(0);
        FeedbackListActivity list = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.lv_feedback);
        StandIn.waitFor("the row", () -> rows.getChildCount() > 0 && list.feedbackItems != null);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        // The row passes its thread_id in the intent, and the detail screen loads that thread.
        assertEquals(thread.get("thread_id").getAsInt(), next.getIntExtra("thread_id", 0));

        FeedbackDeatilActivity detail = Robolectric.buildActivity(FeedbackDeatilActivity.class, next).setup().get();
        StandIn.waitFor("the thread", () -> detail.feedbackContentView.getText().length() > 0);
        assertEquals("无法上传图片", detail.feedbackContentView.getText().toString());
        assertEquals(thread.get("created_at").getAsString(), detail.feedbackTimeView.getText().toString());
        // Before any reply, the reply block is hidden.
        assertEquals(View.GONE, detail.replyLayout.getVisibility());

        StandIn.server().replyFeedback(number, thread.get("thread_id").getAsInt(), "请更新到最新版本");
        // A new activity from the same intent loads the thread again, now with the reply.
        FeedbackDeatilActivity again = Robolectric.buildActivity(FeedbackDeatilActivity.class, next).setup().get();
        StandIn.waitFor("the reply", () -> again.replyLayout.getVisibility() == View.VISIBLE);
        assertEquals("请更新到最新版本", again.replyContentView.getText().toString());
    }
}
