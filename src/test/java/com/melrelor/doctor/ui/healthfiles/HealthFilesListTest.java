/*
 * Tests the health-file list screen against StandIn's server. Each test signs a user in and seeds
 * files with HealthSeed.addFile. It then builds HealthFilesListActivity either from the home
 * screen's click or directly, and waits for the rows, which load asynchronously. Row texts come
 * from HealthSeed.rows, which joins a row's shown texts with "|". Delete flows tap 删除, confirm
 * with the dialog's right button, then check the toast, the rows and that user's healthFiles list
 * on the server.
 */
package com.melrelor.doctor.ui.healthfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.ui.MainActivity;
import com.melrelor.doctor.ui.StartTest;
import com.melrelor.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The list of health files (健康云档) and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class HealthFilesListTest {

    /** Home → 健康云档 (signed in) lists the user's files with name, sex and creation time. */
    @Test
    public void homeOpensTheListOfFiles() {
        // The server is obtained before signing in, because the seed calls that follow go to it as
        // the signed-in user.
        StandIn.server();
        StandIn.signedIn("13900300001");
        HealthSeed.addFile("王小丽", 0, "0000-00-00");
        HealthSeed.addFile("李强", 1, "0000-00-00");
        MainActivity main = StartTest.start();

        // Tapping 健康云档 on home only starts the list screen; the test then builds that screen
        // itself from the captured intent.
        main.findViewById(R.id.ll_health_file).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HealthFilesListActivity.class.getName(), next.getComponent().getClassName());
        HealthFilesListActivity screen = Robolectric.buildActivity(HealthFilesListActivity.class, next).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.lv_health_files);
        StandIn.waitFor("two files", () -> list.getChildCount() == 2);

        JsonObject first = StandIn.server().user("13900300001").healthFiles.get(0);
        List<String> rows = HealthSeed.rows(list);
        // A row's shown texts joined by "|": name, sex (0 shows 女), the server's created_at value,
        // then the delete label. The expected string takes created_at from the server instead of a
        // fixed date.
        assertEquals("王小丽|(女)|" + first.get("created_at").getAsString() + "|删除", rows.get(0));
        // Sex 1 shows as 男.
        assertTrue(rows.get(1), rows.get(1).startsWith("李强|(男)|"));
    }

    /** 删除 → confirm deletes the file on the server and its row leaves the list. */
    @Test
    public void deleteRemovesTheFileAfterConfirming() {
        StandIn.server();
        StandIn.signedIn("13900300002");
        HealthSeed.addFile("张三", 0, "0000-00-00");
        HealthSeed.addFile("李四", 0, "0000-00-00");
        HealthFilesListActivity screen = Robolectric.buildActivity(HealthFilesListActivity.class,
                new Intent().putExtra("flag", 0)).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.lv_health_files);
        StandIn.waitFor("two files", () -> list.getChildCount() == 2);

        // Finds the row by a text it shows rather than by position, so row order does not matter
        // for the delete.
        HealthSeed.row(list, "张三").findViewById(R.id.tv_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除此健康云档？",
                ((android.widget.TextView) dialog.findViewById(R.id.tv_dialog_no_title)).getText().toString());
        dialog.findViewById(R.id.bt_dialog_no_title_right).performClick();
        StandIn.waitFor("the delete reply", () -> "删除健康云档成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The success toast and the row's removal are checked separately, because the list
        // refreshes after the toast.
        StandIn.waitFor("one row", () -> list.getChildCount() == 1);

        assertTrue(HealthSeed.rows(list).get(0).startsWith("李四"));
        assertEquals(1, StandIn.server().user("13900300002").healthFiles.size());
        assertEquals("李四", StandIn.server().user("13900300002").healthFiles.get(0).get("name").getAsString());
    }

    /** The server's refusal (the file is already gone) is shown as its message; the row stays. */
    @Test
    public void deleteOfAFileAlreadyGoneShowsTheServersMessage() {
        StandIn.server();
        StandIn.signedIn("13900300004");
        int id = HealthSeed.addFile("钱多", 0, "0000-00-00");
        HealthFilesListActivity screen = Robolectric.buildActivity(HealthFilesListActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.lv_health_files);
        StandIn.waitFor("the file", () -> list.getChildCount() == 1);
        // The file is deleted on the server before the tap, so the app's delete request meets a
        // file that is gone. The app shows the server's refusal message.
        HealthSeed.put("/c/health/info_records/delete", "{\"id\":" + id + "}");

        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_no_title_right).performClick();
        StandIn.waitFor("the refusal", () -> "健康云档不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the adapter still holds the row, so the list is left unchanged.
        assertEquals(1, list.getAdapter().getCount());
    }

    /** With 7 files the add button refuses and says so; nothing is opened. */
    @Test
    public void addIsRefusedAtSevenFiles() {
        StandIn.server();
        StandIn.signedIn("13900300003");
        for (int i = 1; i <= 7; i++) {
            HealthSeed.addFile("档案" + i, 0, "0000-00-00");
        }
        HealthFilesListActivity screen = Robolectric.buildActivity(HealthFilesListActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.lv_health_files);
        // Polls the adapter count rather than laid-out children, since all seven entries matter
        // here and not only the rows on screen.
        StandIn.waitFor("seven files", () -> list.getAdapter().getCount() == 7);

        screen.findViewById(R.id.btn_add_files).performClick();
        assertEquals("您最多能添加7份健康云档~", ShadowToast.getTextOfLatestToast());
        // A null here means the button started no activity at all.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
