/*
 * Drives the Doppler smart-inquiry screens in Robolectric: the product list, choosing the mother
 * and her pregnancy date, Bluetooth connection and the monitor, listing, playing back and
 * analysing recordings, and ordering and reading a remote inquiry. Each test signs in its own
 * number, seeds health files and recordings through HealthSeed, then clicks real views and builds
 * each next activity from the intent the last one started. The helpers chain: openIntro reaches
 * the Doppler intro, selectMother goes on to the file choice, and openFileRecordings reaches the
 * recordings tab that FragmentRegistry holds. The server, AppState and Constants are static and
 * outlive a test, so setUp resets them first.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.AppState;
import com.melrelor.doctor.Constants;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.entity.SubmitWisdomInfo;
import com.melrelor.doctor.ui.ActivityAcount;
import com.melrelor.doctor.ui.ActivityDoctor;
import com.melrelor.doctor.ui.ActivityOrderList;
import com.melrelor.doctor.ui.MainActivity;
import com.melrelor.doctor.ui.StartTest;
import com.melrelor.doctor.ui.healthfiles.FragmentRegistry;
import com.melrelor.doctor.ui.healthfiles.HealthFilesActivity;
import com.melrelor.doctor.ui.healthfiles.HealthFilesListActivity;
import com.melrelor.doctor.ui.healthfiles.HealthSeed;
import com.melrelor.doctor.widget.EmptyView;
import com.melrelor.doctor.widget.EditTextItemView;
import com.melrelor.patient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/**
 * The smart-inquiry device up to the Bluetooth boundary: the products, the Doppler intro,
 * choosing the mother, connecting, the recordings and their analysis, and ordering a remote inquiry (left unpaid).
 * The recordings themselves come from the monitor screen and the device; the tests put them on the
 * server as that screen submits them.
 */
@RunWith(RobolectricTestRunner.class)
public class WisdomDeviceTest {

    /** The app's static state starts as a new process has it (Robolectric keeps classes between tests). */
    @Before
    public void setUp() {
        // Called before anything else so that every test talks to the same StandIn server object.
        StandIn.server();
        AppState.queryMode = 0;
        Constants.sessionFlag = false;
    }

    /** Home → 智能问诊 lists the products; only the Doppler leads on; its 监测 needs a login. */
    @Test
    public void productsLeadToTheDopplerIntro() {
        // With the login cleared, the intro's 监测 must refuse and send the user to ActivityAcount.
        AppContext.getInstance().clearLoginInfo();
        MainActivity main = StartTest.start();
        main.findViewById(R.id.img_zhihui).performClick();
        WistomDeviceActivity device = build(WistomDeviceActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("智能问诊", title(device));
        ListView products = (ListView) device.findViewById(R.id.lv_devices);
        StandIn.waitFor("the products", () -> products.getChildCount() == 2);
        assertEquals("[多普勒胎心仪|专业呵护您的好孕时光, 心肺音听诊器|敬请期待]", HealthSeed.rows(products).toString());

        // The second product, the stethoscope, is only 敬请期待, so tapping it leaves
        // WisdomProductFragment in place.
        products.performItemClick(products.getChildAt(1), 1, 0);
        // Fragment swaps are posted to the main looper, so the looper is idled before shown() is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(shown(device) instanceof WisdomProductFragment);

        products.performItemClick(products.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(shown(device) instanceof WisdomProductFragment2);
        assertEquals("多普勒胎心仪智能问诊", title(device));
        // Picking the Doppler writes a record of type 1 to the object file that saved() reads;
        // later steps fill in that same record.
        assertEquals(1, saved().getType());

        device.findViewById(R.id.btn_jiance).performClick();
        assertEquals("您还未登录，请先登录~", ShadowToast.getTextOfLatestToast());
        assertEquals(ActivityAcount.class.getName(), shadowOf(device).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Signed in, 监测 opens the choice of the mother; a man is refused; a woman needs a
     * pregnancy date, which is saved to her file; then the connect step asks for Bluetooth, or, with
     * Bluetooth on, opens the device list.
     */
    @Test
    public void choosingTheMotherLeadsToConnecting() {
        String number = "13900300501";
        StandIn.signedIn(number);
        // Files are listed in the order added, each labelled name(sex), so sex 0 shows 女 and 1
        // shows 男.
        int hid = HealthSeed.addFile("王芳芳", 0, "0000-00-00");
        HealthSeed.addFile("李雷", 1, "0000-00-00");
        WistomDeviceActivity device = selectMother();
        ListView patients = (ListView) device.findViewById(R.id.lv_patients);
        assertEquals("[王芳芳(女), 李雷(男)]", HealthSeed.rows(patients).toString());
        View submit = device.findViewById(R.id.btn_submit);

        // The click goes to the row's rl_item, which selects the file; a man is refused at submit
        // because a fetal heart test needs a woman.
        HealthSeed.row(patients, "李雷").findViewById(R.id.rl_item).performClick();
        submit.performClick();
        assertEquals("胎心检测请选择女性~", ShadowToast.getTextOfLatestToast());

        HealthSeed.row(patients, "王芳芳").findViewById(R.id.rl_item).performClick();
        submit.performClick();
        assertEquals("请选择妊娠时间~", ShadowToast.getTextOfLatestToast());

        // A hundred days ago is within the 280-day limit that pregnancyDateMustBeWithinFortyWeeks
        // checks, so the date is accepted.
        LocalDate pregnant = LocalDate.now().minusDays(100);
        pickPregnancy(device, pregnant);
        assertEquals(pregnant.toString(), ((EditTextItemView) device.findViewById(R.id.item_renshen_time)).getValue());
        submit.performClick();
        // The step change comes only after the date is saved to the server, so each poll idles the
        // main looper before it looks at the fragment.
        StandIn.waitFor("the connect step", () -> {
            ShadowLooper.idleMainLooper();
            return shown(device) instanceof OpenBluetoothFragment;
        });
        assertEquals("连接设备", title(device));
        // The date chosen here is written into the server's copy of the file, not only onto the
        // screen.
        assertEquals(pregnant.toString(), StandIn.server().user(number).healthFiles.get(0).get("pregnancy").getAsString());
        // The saved record now also holds the chosen mother's name, date and file id, as text.
        SubmitWisdomInfo record = saved();
        assertEquals("王芳芳", record.getName());
        assertEquals(pregnant.toString(), record.getRenshenTime());
        assertEquals(String.valueOf(hid), record.getHid());

        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off, the connect button asks the system to enable it instead of listing
        // devices.
        shadowOf(bluetooth).setEnabled(false);
        device.findViewById(R.id.btn_open_blue).performClick();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(device).getNextStartedActivity().getAction());
        shadowOf(bluetooth).setEnabled(true);
        device.findViewById(R.id.btn_open_blue).performClick();
        assertEquals(BluetoothListActivity.class.getName(),
                shadowOf(device).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Up to the SPP connection: a mother whose date is already set goes straight on; the
     * device list shows what discovery finds; a device opens the monitor for that mother, whose
     * first 开始录制 binds the Bluetooth service (the connection to the device is the boundary).
     */
    @Test
    public void foundDeviceOpensTheMonitor() {
        StandIn.signedIn("13900300506");
        // Her file already has a date, so submit goes straight to the connect step without the
        // picker.
        HealthSeed.addFile("卫红", 0, LocalDate.now().minusDays(100).toString());
        WistomDeviceActivity device = selectMother();
        ListView patients = (ListView) device.findViewById(R.id.lv_patients);
        HealthSeed.row(patients, "卫红").findViewById(R.id.rl_item).performClick();
        device.findViewById(R.id.btn_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(device) instanceof OpenBluetoothFragment);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        device.findViewById(R.id.btn_open_blue).performClick();
        BluetoothListActivity list = build(BluetoothListActivity.class, shadowOf(device).getNextStartedActivity());
        assertEquals("选择连接设备", title(list));

        BluetoothDevice doppler = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(doppler).setName("LC-FHR01");
        // Discovery is reproduced by broadcasting what the adapter would send: one found device,
        // then the end of discovery.
        list.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, doppler));
        list.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        ListView found = (ListView) list.findViewById(R.id.search_list);
        StandIn.waitFor("the device", () -> found.getChildCount() == 1);
        assertEquals("[LC-FHR01]", HealthSeed.rows(found).toString());
        // Choosing the device starts the monitor and finishes the device list.
        found.performItemClick(found.getChildAt(0), 0, 0);
        Intent monitorIntent = shadowOf(list).getNextStartedActivity();
        assertTrue(list.isFinishing());

        MonitorActivity monitor = build(MonitorActivity.class, monitorIntent);
        // A hundred days gives 100 = 14 × 7 + 2, shown as 14周+2天.
        assertEquals("患者：卫红 怀孕周期：14周+2天", ((TextView) monitor.findViewById(R.id.tv_patient_info)).getText().toString());
        // The first 开始录制 only starts and binds the Bluetooth service. The test stops before any
        // device connection, and the bottom bar stays hidden.
        monitor.findViewById(R.id.btn_start_record).performClick();
        assertEquals("正在启动蓝牙服务", ShadowToast.getTextOfLatestToast());
        assertTrue(monitor.serviceBound);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().stream()
                .anyMatch(c -> c instanceof MonitorServiceConnection));
        assertEquals(View.GONE, monitor.findViewById(R.id.ll_bottom).getVisibility());
    }

    /** A pregnancy date in the future or 40 weeks or more ago is refused and not taken. */
    @Test
    public void pregnancyDateMustBeWithinFortyWeeks() {
        StandIn.signedIn("13900300502");
        HealthSeed.addFile("周雪", 0, "0000-00-00");
        WistomDeviceActivity device = selectMother();
        ListView patients = (ListView) device.findViewById(R.id.lv_patients);
        HealthSeed.row(patients, "周雪").findViewById(R.id.rl_item).performClick();
        EditTextItemView date = (EditTextItemView) device.findViewById(R.id.item_renshen_time);

        // Three days ahead is refused as later than today.
        pickPregnancy(device, LocalDate.now().plusDays(3));
        assertEquals("妊娠时间不能超过现在时间", ShadowToast.getTextOfLatestToast());
        // 280 days is exactly 40 weeks, and that is already refused, so the limit is below 40
        // weeks.
        pickPregnancy(device, LocalDate.now().minusDays(280));
        assertEquals("请选择正常的妊娠时间", ShadowToast.getTextOfLatestToast());
        // After both refusals the row still holds the file's original value, so neither date was
        // taken.
        assertEquals("0000-00-00", date.getValue());
    }

    /**
     * The file's 智能问诊 tab lists the recording (no screen opens the order
     * list with flag 6, the other place this list is shown); its 问医生 button opens the doctors for a
     * remote inquiry; a row opens it
     * (pregnancy, its heart-rate file fetched for playback); the analysis screen has the server
     * analyse that recording.
     */
    @Test
    public void recordingIsListedOpenedAndAnalysed() {
        String number = "13900300503";
        StandIn.signedIn(number);
        int hid = HealthSeed.addFile("郑敏", 0, LocalDate.now().minusDays(100).toString());
        // The recording's heart rate is 140; the returned eid is its record id, checked later
        // against Constants.currentKeyword.
        String eid = HealthSeed.addRecording(hid, 140, 8);

        HealthFilesActivity orders = openFileRecordings();
        // The recordings list is in the third of the file screen's four tabs, reached through
        // FragmentRegistry instead of the screen's own views.
        ListView list = (ListView) FragmentRegistry.getFragments().get(2).getView().findViewById(R.id.lv_order);
        // Both the laid-out rows and the adapter count are checked, since either can lag behind
        // the other.
        StandIn.waitFor("the recording", () -> list.getChildCount() >= 1 && list.getAdapter().getCount() >= 1);
        // The row is found by its pregnancy label, which for a date 100 days back is 孕 14周+2天.
        View row = HealthSeed.row(list, "孕 14周+2天");
        assertTrue(HealthSeed.rows(list).get(0).contains("问医生"));
        row.findViewById(R.id.btn_ask_doc).performClick();
        Intent ask = shadowOf(orders).getNextStartedActivity();
        assertEquals(ActivityDoctor.class.getName(), ask.getComponent().getClassName());
        // where 3 is the value the doctor list receives when it opens for a recording.
        assertEquals(3, ask.getIntExtra("where", 0));

        // Tapping the row itself, not its button, opens the recording's page.
        row.performClick();
        ActivityWisdomConfirm confirm = build(ActivityWisdomConfirm.class, shadowOf(orders).getNextStartedActivity());
        StandIn.waitFor("the recording's page", () -> shown(confirm) instanceof WisdomMonitorFragment);
        WisdomMonitorFragment monitor = (WisdomMonitorFragment) shown(confirm);
        assertEquals(eid, Constants.currentKeyword);
        assertEquals("孕 14周+2天", ((TextView) confirm.findViewById(R.id.tv_patient_info)).getText().toString());
        // The heart-rate file is fetched for playback after the page shows, so the test waits for
        // samples to be set.
        StandIn.waitFor("the heart-rate file", () -> monitor.samples != null);
        assertEquals(48, monitor.samples.length);
        // Samples are bytes, so a rate of 140 is stored as −116; masking with 0xff reads it back
        // as 140.
        assertEquals(140, monitor.samples[0] & 0xff);

        ActivityWisdomAnalysis.start(confirm, 1);
        ActivityWisdomAnalysis analysis = build(ActivityWisdomAnalysis.class, shadowOf(confirm).getNextStartedActivity());
        assertEquals("智能分析", title(analysis));
        EmptyView empty = (EmptyView) analysis.findViewById(R.id.empty_view);
        // The empty view is hidden once the analysis has arrived.
        StandIn.waitFor("the analysis", () -> empty.getState() == EmptyView.STATE_HIDDEN);
        // The server's stored record shows status 2 and a result line that starts with the seeded
        // average of 140.
        JsonObject stored = HealthSeed.put("/smartinquery/detail/" + eid, "{}").getAsJsonObject("smart_record");
        assertEquals(2, stored.get("status").getAsInt());
        assertTrue(stored.toString(), stored.getAsJsonArray("result").get(0).getAsString().startsWith("平均胎心率140次/分"));

        analysis.findViewById(R.id.btn_send_doctor).performClick();
        Intent doctors = shadowOf(analysis).getNextStartedActivity();
        assertEquals(ActivityDoctor.class.getName(), doctors.getComponent().getClassName());
        assertEquals(3, doctors.getIntExtra("where", 0));
    }

    /**
     * 远程问诊 from a recording: choosing a doctor with the service opens the
     * purchase; without Alipay it says so; with it the order is made and Alipay answers unpaid.
     * Once the provider's side has it paid and answered, 记录 lists it as answered, its 已回复
     * button opens its page, and the page shows the analysis and the doctor's advice.
     */
    @Test
    public void remoteInquiryIsOrderedAndLeftUnpaid() {
        String number = "13900300504";
        StandIn.signedIn(number);
        // Seventy days back is exactly 10 weeks.
        int hid = HealthSeed.addFile("冯莉", 0, LocalDate.now().minusDays(70).toString());
        String eid = HealthSeed.addRecording(hid, 150, 8);
        HealthSeed.put("/c/order/smartinquiry", "{\"eid\":\"" + eid + "\"}");

        HealthFilesActivity records = openFileRecordings();
        ListView list = (ListView) FragmentRegistry.getFragments().get(2).getView().findViewById(R.id.lv_order);
        StandIn.waitFor("the recording", () -> list.getChildCount() >= 1 && list.getAdapter().getCount() >= 1);
        list.getChildAt(0).performClick();
        ActivityWisdomConfirm confirm = build(ActivityWisdomConfirm.class, shadowOf(records).getNextStartedActivity());
        StandIn.waitFor("the recording's page", () -> shown(confirm) instanceof WisdomMonitorFragment);
        confirm.findViewById(R.id.btn_remote_wenzhen).performClick();
        ActivityDoctor doctor = build(ActivityDoctor.class, shadowOf(confirm).getNextStartedActivity());
        assertEquals("胎心问医生", title(doctor));

        ((android.widget.RadioButton) doctor.findViewById(R.id.rb_tab3)).setChecked(true);
        // Checking the third tab posts a fragment change, so the looper is idled before the doctor
        // list is looked up.
        ShadowLooper.idleMainLooper();
        ListView found = (ListView) shown(doctor).getView().findViewById(R.id.doctor_list);
        StandIn.waitFor("the doctors", () -> found.getChildCount() > 1);
        // Only the row's check box selects the doctor; submit then opens the payment screen for
        // that doctor.
        HealthSeed.row(found, "张明").findViewById(R.id.ck_selected).performClick();
        shown(doctor).getView().findViewById(R.id.btn_submit).performClick();
        ActivityWisdomPay pay = build(ActivityWisdomPay.class, shadowOf(doctor).getNextStartedActivity());
        assertEquals("张明", ((EditTextItemView) pay.findViewById(R.id.item_service_doctor)).getValue());
        assertEquals("15.0元", ((EditTextItemView) pay.findViewById(R.id.item_service_pay)).getValue());

        // The first submit finds no Alipay package and stops with a toast; the package is
        // installed only after that.
        pay.findViewById(R.id.btn_submit).performClick();
        StandIn.waitFor("the Alipay check", () -> "支付宝客户端不存在，请先下载支付宝客户端~".equals(ShadowToast.getTextOfLatestToast()));
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        pay.findViewById(R.id.btn_submit).performClick();
        // No AlipayAnswer is set in this test, and the test expects the 支付失败 toast, which leaves
        // the order unpaid.
        StandIn.waitFor("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // The order is reached through the recording's detail, which carries its order_id.
        JsonObject record = HealthSeed.put("/smartinquery/detail/" + eid, "{}").getAsJsonObject("smart_record");
        JsonObject order = StandIn.server().order(record.get("order_id").getAsString());
        // item_type 9 marks a smart-inquiry order, and status 1 leaves it unpaid for doctor
        // 30000001.
        assertEquals(9, order.get("item_type").getAsInt());
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("30000001", order.get("bid").getAsString());
        assertTrue(shown(pay) instanceof BuyServiceFragment);

        // The provider's side is driven on the server directly: the order is marked paid, then
        // answered.
        StandIn.server().notifyPaid(order.get("order_id").getAsString());
        StandIn.server().providerMessage(order.get("order_id").getAsString(), "胎心正常，注意休息");
        WistomDeviceActivity intro = openIntro();
        intro.findViewById(R.id.btn_record).performClick();
        Intent recordsIntent = shadowOf(intro).getNextStartedActivity();
        // The intro's 记录 opens the order list with flag 7; flag 6 is the file tab's list used
        // above.
        assertEquals(7, recordsIntent.getIntExtra("flag", 0));
        ActivityOrderList answered = build(ActivityOrderList.class, recordsIntent);
        ListView paid = (ListView) answered.findViewById(R.id.lv_order);
        StandIn.waitFor("the answered inquiry", () -> paid.getChildCount() >= 1 && paid.getAdapter().getCount() >= 1);
        assertTrue(HealthSeed.rows(paid).toString(), HealthSeed.rows(paid).get(0).contains("已回复"));
        // On an answered row this button opens the recording page instead of the doctor list, as
        // build's class check confirms.
        paid.getChildAt(0).findViewById(R.id.btn_ask_doc).performClick();
        build(ActivityWisdomConfirm.class, shadowOf(answered).getNextStartedActivity());

        paid.getChildAt(0).findViewById(R.id.ll_item).performClick();
        ActivityWisdomConfirm page = build(ActivityWisdomConfirm.class, shadowOf(answered).getNextStartedActivity());
        StandIn.waitFor("the recording's page", () -> shown(page) instanceof WisdomMonitorFragment);
        // The page now shows the analysis for the 150 rate and the doctor's advice. 远程问诊 is hidden
        // because the inquiry is already made.
        assertTrue(((TextView) page.findViewById(R.id.tv_count)).getText().toString().startsWith("平均胎心率150次/分"));
        assertEquals("胎心正常，注意休息", ((TextView) page.findViewById(R.id.tv_doc_advice)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.btn_remote_wenzhen).getVisibility());
    }

    /** The records come 20 a page; pulling up loads the page next_page_url names, then no more. */
    @Test
    public void recordsLoadTheNextPage() {
        StandIn.signedIn("13900300505");
        int hid = HealthSeed.addFile("韩梅", 0, LocalDate.now().minusDays(50).toString());
        // Twenty-one recordings are one more than a page of 20, so exactly one load-more is
        // needed.
        for (int i = 0; i < 21; i++) {
            HealthSeed.addRecording(hid, 130, 4);
        }
        openFileRecordings();
        WisdomDiagnosisFragment records = (WisdomDiagnosisFragment) FragmentRegistry.getFragments().get(2);
        StandIn.waitFor("the first page", () -> records.adapter != null && records.adapter.getCount() == 20);
        assertEquals("上拉加载更多", records.footerText.getText().toString());

        // onLoadMore is called directly instead of by a pull gesture.
        records.onLoadMore();
        StandIn.waitFor("the second page", () -> records.adapter.getCount() == 21);
        assertEquals("没有更多订单了", records.footerText.getText().toString());
        // The third page does not exist, so this call must leave the count at 21.
        records.onLoadMore();
        StandIn.waitFor("idle", () -> true);
        assertEquals(21, records.adapter.getCount());
    }

    // ---- helpers ----

    /** Opens the device screen as the home screen does and picks the Doppler: its intro. */
    private static WistomDeviceActivity openIntro() {
        // A plain activity plays the home screen here, since only WistomDeviceActivity.start's
        // intent is needed.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        WistomDeviceActivity.start(home, 1);
        WistomDeviceActivity device = build(WistomDeviceActivity.class, shadowOf(home).getNextStartedActivity());
        ListView products = (ListView) device.findViewById(R.id.lv_devices);
        StandIn.waitFor("the products", () -> products.getChildCount() == 2);
        // Row 0 is the Doppler, the one product that leads on to its intro.
        products.performItemClick(products.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        return device;
    }

    /** The Doppler intro's 监测: the choice of the mother, once the files are listed. */
    private static WistomDeviceActivity selectMother() {
        WistomDeviceActivity device = openIntro();
        device.findViewById(R.id.btn_jiance).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("选择档案", title(device));
        ListView patients = (ListView) device.findViewById(R.id.lv_patients);
        // The wait lasts until every adapter row is laid out, so HealthSeed.row can find any file
        // by name.
        StandIn.waitFor("the files", () -> patients.getAdapter() != null && patients.getChildCount() == patients.getAdapter().getCount());
        return device;
    }

    /** Taps the pregnancy row, sets the date picker to the day and confirms. */
    private static void pickPregnancy(Activity screen, LocalDate day) {
        screen.findViewById(R.id.item_renshen_time).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker picker = (DatePicker) dialog.findViewById(R.id.DatePicker);
        // DatePicker months run from 0 to 11, while LocalDate's run from 1 to 12; for example,
        // March is 3 in LocalDate and 2 here.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Confirming runs the app's date checks. Their toast or the new value is read after the
        // looper idles.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** 健康云档 → the only file: the file screen, once its four tabs (the third lists the recordings) are made. */
    private static HealthFilesActivity openFileRecordings() {
        HealthFilesListActivity files = Robolectric.buildActivity(HealthFilesListActivity.class).setup().get();
        ListView rows = (ListView) files.findViewById(R.id.lv_health_files);
        // The file list must hold exactly one file, which each calling test seeds.
        StandIn.waitFor("the file", () -> rows.getChildCount() == 1);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        HealthFilesActivity file = build(HealthFilesActivity.class, shadowOf(files).getNextStartedActivity());
        // The third tab's view must exist too, since callers read its list right away.
        StandIn.waitFor("the tabs", () -> FragmentRegistry.getFragments().size() == 4
                && FragmentRegistry.getFragments().get(2).getView() != null);
        return file;
    }

    private static SubmitWisdomInfo saved() {
        return (SubmitWisdomInfo) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "wisdom_submit_add_record");
    }

    private static <T extends Activity> T build(Class<T> type, Intent intent) {
        // The started activity's class is checked first, so a wrong screen fails here and not at
        // the cast.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Fragment shown(AppCompatActivity screen) {
        List<Fragment> fragments = screen.getSupportFragmentManager().getFragments();
        // The search runs from the end, so the most recently added visible fragment wins. It
        // returns null when none is visible, and an instanceof check on that reads false.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isVisible()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    /**
     * Each of these screens keeps its title in a TextView with the id title.
     */
    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.title)).getText().toString();
    }
}
