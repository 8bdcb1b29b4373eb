/*
 * Drives the health-file screen with Robolectric against StandIn's server. Each test signs a user
 * in and seeds data through HealthSeed: files, records and recordings. It then opens
 * HealthFilesListActivity and taps a row or the add button, and builds HealthFilesActivity from
 * the intent the list started. Assertions read the views and also that user's lists on the server
 * (healthFiles, medicalRecords), and each test signs in with a different number. The open helpers
 * wait until FragmentRegistry holds four tabs that all have views. openFromList keeps the started
 * intent in the static field opened, which the picking test later hands back to the list as the
 * result.
 */
package com.melrelor.doctor.ui.healthfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrelor.doctor.AppState;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.widget.EmptyView;
import com.melrelor.patient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The file screen (完善档案) opened from the list, with its four tabs: profile, past
 * records (with deleting one), smart inquiry and device checks.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthFilesActivityTest {

    /**
     * Runs before every test, so StandIn.server() is called before any sign-in, seed call or
     * screen build in that test.
     */
    @Before
    public void setUp() {
        StandIn.server();
    }

    /** 添加档案 opens the empty profile; saving creates the file, which the other tabs then use. */
    @Test
    public void addingAFileSavesTheProfile() {
        StandIn.signedIn("13900300101");
        HealthFilesListActivity list = Robolectric.buildActivity(HealthFilesListActivity.class).setup().get();
        list.findViewById(R.id.btn_add_files).performClick();
        // The add button starts the file screen for a result, so the request code and intent are
        // read from the shadow's started-for-result record rather than from
        // getNextStartedActivity.
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(100, next.requestCode);
        HealthFilesActivity files = open(next.intent);
        // Tab order matters: the smart-inquiry test reads entry 2 of FragmentRegistry, which is
        // the third title here.
        assertEquals(Arrays.asList("个人资料", "既往病历", "智能问诊", "设备检查"), tabTitles(files));

        // The past-records tab refuses to add a record before the profile exists.
        files.findViewById(R.id.btn_add_case).performClick();
        // The toast is checked right after the click with no wait, so the refusal happens on the
        // click itself, before any request.
        assertEquals("请先填写个人资料", ShadowToast.getTextOfLatestToast());

        // Each profile item is a compound view, and type() writes into the et_value EditText
        // inside it.
        type(files, R.id.item_name, "刘芳");
        type(files, R.id.item_age, "30");
        type(files, R.id.item_weight, "58");
        type(files, R.id.item_blood, "O");
        files.findViewById(R.id.btn_save).performClick();
        // Saving goes through the server, so the test polls for the success toast before reading
        // the server's list.
        StandIn.waitFor("the save reply", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject file = StandIn.server().user("13900300101").healthFiles.get(0);
        assertEquals("刘芳", file.get("name").getAsString());
        // Sex and pregnancy were never touched, so these asserts pin the values the profile sends
        // by default: sex "0" and pregnancy "0000-00-00".
        assertEquals("0", file.get("sex").getAsString());
        assertEquals("58", file.get("weight").getAsString());
        assertEquals("0000-00-00", file.get("pregnancy").getAsString());
        // After a save, the app's shared AppState.queryMode holds the new file's id, which is how
        // the other tabs know which file to use.
        assertEquals(file.get("id").getAsInt(), AppState.queryMode);
        // The screen sets result code 3 once the file is saved, and the list reads it when this
        // screen returns.
        assertEquals(3, shadowOf(files).getResultCode());

        // The same button that was refused before the save now starts AddCaseActivity, because a
        // file now exists.
        files.findViewById(R.id.btn_add_case).performClick();
        assertEquals(AddCaseActivity.class.getName(), shadowOf(files).getNextStartedActivity().getComponent().getClassName());
    }

    /** A row opens its file; the profile shows it and saving updates that file, not a new one. */
    @Test
    public void openingAFileEditsIt() {
        StandIn.signedIn("13900300102");
        HealthSeed.addFile("周敏", 0, "0000-00-00");
        // List flag 0 makes openFromList expect the file screen in mode 1 (edit), with the profile
        // filled from the seeded file.
        HealthFilesActivity files = openFromList(0, "周敏");

        assertEquals("周敏", ((EditText) files.findViewById(R.id.item_name).findViewById(R.id.et_value)).getText().toString());
        type(files, R.id.item_weight, "61");
        files.findViewById(R.id.btn_save).performClick();
        StandIn.waitFor("the save reply", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // A size of one after saving shows that the save changed the opened file rather than
        // adding a second file.
        assertEquals(1, StandIn.server().user("13900300102").healthFiles.size());
        assertEquals("61", StandIn.server().user("13900300102").healthFiles.get(0).get("weight").getAsString());
    }

    /** Saving without a name is refused with a toast and nothing is stored. */
    @Test
    public void savingWithoutANameIsRefused() {
        StandIn.signedIn("13900300103");
        HealthFilesListActivity list = Robolectric.buildActivity(HealthFilesListActivity.class).setup().get();
        list.findViewById(R.id.btn_add_files).performClick();
        HealthFilesActivity files = open(shadowOf(list).getNextStartedActivity());

        files.findViewById(R.id.btn_save).performClick();
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        // The condition is already true, so this only gives queued work one waitFor pass before
        // the server's list is checked for no new file.
        StandIn.waitFor("idle", () -> true);
        assertTrue(StandIn.server().user("13900300103").healthFiles.isEmpty());
    }

    /** The past-records tab lists the file's records; 删除 → 确定 deletes one on the server. */
    @Test
    public void pastRecordsAreListedAndOneCanBeDeleted() {
        StandIn.signedIn("13900300104");
        int hid = HealthSeed.addFile("陈红", 0, "0000-00-00");
        String picture = HealthSeed.upload(new byte[]{1, 2, 3});
        // The record's resources value is a JSON string holding a picture array, not a nested
        // object, so the inner quotes are escaped twice.
        HealthSeed.put("/c/health/medical_records/add", "{\"hid\":" + hid
                + ",\"detail\":\"产检正常\",\"resources\":\"{\\\"picture\\\":[\\\"" + picture + "\\\"]}\"}");
        HealthFilesActivity files = openFromList(0, "陈红");

        ListView records = (ListView) files.findViewById(R.id.lv_case_history);
        // Records load asynchronously after the tab opens, so the test polls the ListView's
        // laid-out children.
        StandIn.waitFor("one record", () -> records.getChildCount() == 1);
        View row = records.getChildAt(0);
        assertEquals("产检正常", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // The grid has one cell per picture key in the record, here the single uploaded key.
        assertEquals(1, ((GridView) row.findViewById(R.id.gv_pictures)).getAdapter().getCount());

        row.findViewById(R.id.tv_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除此病历？", ((TextView) dialog.findViewById(R.id.tv_dialog_no_title)).getText().toString());
        // The right-hand dialog button is the confirm action, and it sends the delete request.
        dialog.findViewById(R.id.bt_dialog_no_title_right).performClick();
        StandIn.waitFor("the delete reply", () -> "删除病历成功".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(StandIn.server().user("13900300104").medicalRecords.isEmpty());
        StandIn.waitFor("no rows", () -> records.getChildCount() == 0);
        // Once the list is empty, the EmptyView that shares the ListView's parent switches to
        // STATE_EMPTY.
        assertEquals(EmptyView.STATE_EMPTY, ((EmptyView) ((View) records.getParent()).findViewById(R.id.empty_view)).getState());
    }

    /**
     * Picking (from the chat, mode 5): the chosen record and device-check pictures go back
     * to the list screen as the result, which hands them on to its caller.
     */
    @Test
    public void picturesArePickedForTheChat() {
        String number = "13900300105";
        StandIn.signedIn(number);
        int hid = HealthSeed.addFile("赵静", 0, "0000-00-00");
        String record = HealthSeed.upload(new byte[]{1});
        HealthSeed.put("/c/health/medical_records/add", "{\"hid\":" + hid
                + ",\"detail\":\"血常规\",\"resources\":\"{\\\"picture\\\":[\\\"" + record + "\\\"]}\"}");
        String result = HealthSeed.upload(new byte[]{2});
        // The device check goes straight into the server's examineRecords list instead of through
        // an add call. Here resources is a JSON object with picture and audio arrays rather than a
        // string.
        StandIn.server().user(number).examineRecords.add(JsonParser.parseString("{\"id\":900,\"hid\":" + hid
                + ",\"detail\":\"B超 城东人民医院\",\"resources\":{\"picture\":[\"" + result + "\"],\"audio\":[]},"
                + "\"created_at\":\"2026-01-02 10:00:00\"}").getAsJsonObject());

        // flag 5 opens the list in picking mode, and openFromList then expects each file screen it
        // starts to carry mode 5.
        HealthFilesListActivity list = Robolectric.buildActivity(HealthFilesListActivity.class,
                new Intent().putExtra("flag", 5)).setup().get();
        HealthFilesActivity files = openFromList(list, 5, "赵静");
        ListView records = (ListView) files.findViewById(R.id.lv_case_history);
        StandIn.waitFor("the record", () -> records.getChildCount() == 1);
        // In picking mode the record row hides its delete link.
        assertEquals(View.GONE, records.getChildAt(0).findViewById(R.id.tv_delete).getVisibility());
        checkFirstPicture(records);
        ListView checks = (ListView) files.findViewById(R.id.lv_check);
        StandIn.waitFor("the device check", () -> checks.getChildCount() == 1);
        assertEquals("B超 城东人民医院", ((TextView) checks.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        checkFirstPicture(checks);

        // In picking mode btn_add_case returns the ticked record pictures. The result holds only
        // the record key, even though the device-check picture was ticked too.
        files.findViewById(R.id.btn_add_case).performClick();
        assertTrue(files.isFinishing());
        assertEquals(5, shadowOf(files).getResultCode());
        ArrayList<String> chosen = shadowOf(files).getResultIntent().getStringArrayListExtra("data");
        assertEquals(Arrays.asList(record), chosen);

        // Uses the intent saved by openFromList as the request, so this must run after
        // openFromList. The list passes the data extra on unchanged with the same result code 5.
        shadowOf(list).receiveResult(opened, 5, shadowOf(files).getResultIntent());
        assertTrue(list.isFinishing());
        assertEquals(5, shadowOf(list).getResultCode());
        assertEquals(chosen, shadowOf(list).getResultIntent().getStringArrayListExtra("data"));
    }

    /** Picking with nothing chosen is refused with a toast and the screen stays. */
    @Test
    public void pickingNothingIsRefused() {
        StandIn.signedIn("13900300106");
        HealthSeed.addFile("吴琳", 0, "0000-00-00");
        HealthFilesListActivity list = Robolectric.buildActivity(HealthFilesListActivity.class,
                new Intent().putExtra("flag", 5)).setup().get();
        HealthFilesActivity files = openFromList(list, 5, "吴琳");

        // Nothing is ticked, so each button refuses with its own toast: btn_add_case for records,
        // btn_add_pic for device checks.
        files.findViewById(R.id.btn_add_case).performClick();
        assertEquals("请选择病例", ShadowToast.getTextOfLatestToast());
        assertFalse(files.isFinishing());
        files.findViewById(R.id.btn_add_pic).performClick();
        assertEquals("请选择设备检查结果", ShadowToast.getTextOfLatestToast());
        assertFalse(files.isFinishing());
    }

    /** The smart-inquiry tab lists the file's fetal-heart recordings. */
    @Test
    public void smartInquiryTabListsTheRecordings() {
        StandIn.signedIn("13900300107");
        // A pregnancy start 100 days ago gives 100 = 14×7 + 2, so the row is expected to read 孕
        // 14周+2天.
        String pregnancy = java.time.LocalDate.now().minusDays(100).toString();
        int hid = HealthSeed.addFile("孙丽", 0, pregnancy);
        // Heart rate 140 with 8 samples, which HealthSeed submits as a duration of 8×250 = 2000.
        HealthSeed.addRecording(hid, 140, 8);
        HealthFilesActivity files = openFromList(0, "孙丽");

        // Entry 2 of FragmentRegistry is the third tab (智能问诊); its list lives in that fragment's
        // view.
        ListView recordings = (ListView) FragmentRegistry.getFragments().get(2).getView().findViewById(R.id.lv_order);
        // Waits for both an adapter entry and a laid-out child, because HealthSeed.rows reads only
        // laid-out children.
        StandIn.waitFor("one recording", () -> recordings.getAdapter() != null && recordings.getAdapter().getCount() >= 1
                && recordings.getChildCount() >= 1);
        String row = HealthSeed.rows(recordings).get(0);
        assertTrue(row, row.contains("孕 14周+2天"));
        assertTrue(row, row.contains("问医生"));
    }

    // ---- helpers ----

    /** The intent of the file screen the list last opened. */
    private static Intent opened;

    /** Builds the file screen from the intent the app started and waits for its four tabs. */
    static HealthFilesActivity open(Intent intent) {
        // Checks that the intent targets HealthFilesActivity before building it, so a wrong start
        // fails here instead of later in a view lookup.
        assertEquals(HealthFilesActivity.class.getName(), intent.getComponent().getClassName());
        HealthFilesActivity files = Robolectric.buildActivity(HealthFilesActivity.class, intent).setup().get();
        // Tabs attach their fragments asynchronously, and the tests read views inside those
        // fragments, so this waits until all four fragments have a view.
        StandIn.waitFor("the four tabs", () -> FragmentRegistry.getFragments().size() == 4
                && FragmentRegistry.getFragments().values().stream().allMatch(f -> f.getView() != null));
        return files;
    }

    /**
     * Opens a fresh list with the given flag. List flag 0 maps to file-screen mode 1, and any
     * other flag maps to mode 5; for example flag 5 gives mode 5.
     */
    private static HealthFilesActivity openFromList(int flag, String name) {
        HealthFilesListActivity list = Robolectric.buildActivity(HealthFilesListActivity.class,
                new Intent().putExtra("flag", flag)).setup().get();
        return openFromList(list, flag == 0 ? 1 : 5, name);
    }

    /** Taps the list row of the named file and opens the file screen it starts (mode 1 or 5). */
    private static HealthFilesActivity openFromList(HealthFilesListActivity list, int mode, String name) {
        ListView rows = (ListView) list.findViewById(R.id.lv_health_files);
        // Rows come from the server, so this waits until at least one row is laid out before
        // searching by name.
        StandIn.waitFor("the file row", () -> rows.getChildCount() > 0);
        View row = HealthSeed.row(rows, name);
        int position = rows.getPositionForView(row);
        rows.performItemClick(row, position, 0);
        // Saved in the static field opened, so a later receiveResult can pass it as the request
        // intent.
        opened = shadowOf(list).getNextStartedActivity();
        // The mode is the first element of the int array extra flag_from_where, not a plain int
        // extra.
        assertEquals(mode, opened.getIntArrayExtra("flag_from_where")[0]);
        return open(opened);
    }

    private static void checkFirstPicture(ListView list) {
        // Reads the first row only. The grid's cells also load after the row appears, so the test
        // waits for them.
        GridView pictures = (GridView) list.getChildAt(0).findViewById(R.id.gv_pictures);
        StandIn.waitFor("the picture cell", () -> pictures.getChildCount() > 0);
        CheckBox box = (CheckBox) pictures.getChildAt(0).findViewById(R.id.iv_checked);
        // The tick box shows on picture cells only in picking mode, and clicking it marks that
        // picture as chosen.
        assertEquals(View.VISIBLE, box.getVisibility());
        box.performClick();
    }

    private static void type(Activity screen, int item, String text) {
        ((EditText) screen.findViewById(item).findViewById(R.id.et_value)).setText(text);
    }

    private static java.util.List<String> tabTitles(HealthFilesActivity files) {
        // The tabs are pages of the support ViewPager, and their titles come from its adapter.
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) files.findViewById(R.id.vp);
        java.util.List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(pager.getAdapter().getPageTitle(i).toString());
        }
        return titles;
    }
}
