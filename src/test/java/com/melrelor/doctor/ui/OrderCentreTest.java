package com.melrelor.doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.GridView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.AppState;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.entity.DocDetailInfo;
import com.melrelor.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The order centre (tab 2 and Mine → 我的订单) and the order list screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class OrderCentreTest {

    private static final int[] ROWS = {R.id.rl_wangluo_wenzhen, R.id.rl_dianhua_wenzhen, R.id.rl_yuyue_yisheng,
            R.id.rl_yuyue_jiancha, R.id.rl_huli_zhiliao, R.id.rl_zhihui_zhenduan, R.id.rl_zhuanshu_yisheng};
    private static final int[] FLAGS = {1, 2, 3, 4, 5, 7, 10};

    /** Signed out, every row of the order tab and of 我的订单 opens the login form. */
    @Test
    public void rowsWithoutLoginOpenTheLoginForm() {
        StandIn.server();
        MainActivity main = StartTest.start();
        main.tabHost.getTabWidget().getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        for (int row : ROWS) {
            main.findViewById(row).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(ActivityAcount.class.getName(), next.getComponent().getClassName());
            assertEquals(1, next.getIntExtra("flag_login_register", 0));
        }

        ActivityOrderInfo info = Robolectric.buildActivity(ActivityOrderInfo.class).setup().get();
        for (int row : ROWS) {
            info.findViewById(row).performClick();
            Intent next = shadowOf(info).getNextStartedActivity();
            assertEquals(ActivityAcount.class.getName(), next.getComponent().getClassName());
            assertEquals(1, next.getIntExtra("flag_login_register", 0));
        }
    }

    /** Signed in, each row opens the order list with its flag, and the list screen shows the matching list. */
    @Test
    public void rowsWithLoginOpenTheirOrderList() {
        StandIn.server();
        StandIn.signedIn("13900100001");
        MainActivity main = StartTest.start();
        main.tabHost.getTabWidget().getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        ActivityOrderInfo info = Robolectric.buildActivity(ActivityOrderInfo.class).setup().get();

        Class<?>[] lists = {com.melrelor.doctor.ui.fragment.OrderListFragment.class,
                com.melrelor.doctor.ui.fragment.PhoneOrderListFragment.class,
                com.melrelor.doctor.ui.appointmentplus.OrderListFragment.class,
                com.melrelor.doctor.ui.appointequipment.OrderListFragment.class,
                com.melrelor.doctor.ui.appointcare.OrderListFragment.class,
                com.melrelor.doctor.ui.wisdomdevice.WisdomOrderListFragment.class,
                com.melrelor.doctor.ui.vip.OrderListFragment.class};
        String[] titles = {"远程看病", "电话问诊", "预约加号", "预约检查", "就近护理", "智能问诊", "专属医生"};
        for (int i = 0; i < ROWS.length; i++) {
            main.findViewById(ROWS[i]).performClick();
            Intent fromTab = shadowOf(main).getNextStartedActivity();
            info.findViewById(ROWS[i]).performClick();
            Intent fromMine = shadowOf(info).getNextStartedActivity();
            for (Intent next : new Intent[]{fromTab, fromMine}) {
                assertEquals(ActivityOrderList.class.getName(), next.getComponent().getClassName());
                assertEquals(FLAGS[i], next.getIntExtra("flag", 0));
            }

            ActivityOrderList list = Robolectric.buildActivity(ActivityOrderList.class, fromTab).setup().get();
            ShadowLooper.idleMainLooper();
            Fragment shown = list.getSupportFragmentManager().findFragmentById(R.id.frame_container);
            assertNotNull(shown);
            assertEquals(lists[i], shown.getClass());
            assertEquals(titles[i], ((TextView) list.findViewById(R.id.title)).getText().toString());
        }
    }

    /** A login the server no longer knows: opening an order list logs the user out and says why. */
    @Test
    public void staleLoginIsLoggedOutWhenAListLoads() {
        StandIn.server();
        StandIn.signedIn("13900100002");
        AppContext.getInstance().getPrefs().setToken("no-longer-valid");
        openOrderList(1);
        StandIn.waitFor("the logout", () -> !AppContext.getInstance().hasToken());
        List<String> texts = StandIn.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new java.util.ArrayList<>());
        assertTrue(texts.toString(), texts.contains("你的账号已在别处登录，如非本人操作请及时修改密码"));
    }

    // ---- shared by the order tests of this area: the server as the signed-in app user reaches it ----

    /** Sends {@code json} to {@code path} with the signed-in user's token, as the app does, and returns the reply. */
    public static JsonObject call(String path, String json) {
        return StandIn.send(path, json);
    }

    /** The signed-in user commits an order of the item (unpaid); returns the server's reply (order_id, record_id). */
    public static JsonObject commit(String itemId, String body) {
        JsonObject reply = call("/c/order/commit/" + itemId, body);
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        return reply;
    }

    /** Commits an order of the item and lets Alipay's notification mark it paid; returns its order number. */
    public static String paidOrder(String itemId, String body) {
        String orderNo = commit(itemId, body).get("order_id").getAsString();
        StandIn.server().notifyPaid(orderNo);
        return orderNo;
    }

    /** Buys the first answer to a care or examination request (kind "nursing" or "examine") and pays it; returns its order number. */
    public static String payFirstAnswer(String kind, String requestId) {
        JsonObject answer = call("/c/" + kind + "/request/" + requestId + "/response", "{}")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        return paidOrder(answer.getAsJsonObject("item").get("id").getAsString(),
                "{\"service_data\":\"{\\\"request_id\\\":\\\"" + requestId + "\\\",\\\"response_id\\\":\\\""
                        + answer.get("id").getAsString() + "\\\"}\"}");
    }

    /** Adds a health file (patient) for the signed-in user; returns its id. */
    public static int healthFile(String name, int sex) {
        JsonObject reply = call("/c/health/info_records/add",
                "{\"name\":\"" + name + "\",\"sex\":" + sex + ",\"age\":\"40\",\"weight\":\"60\",\"blood\":\"A\",\"pregnancy\":\"0000-00-00\"}");
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        return reply.get("id").getAsInt();
    }

    /** Opens the order list of a flag as the user does: 我的订单, then the row of that flag. */
    public static ActivityOrderList openOrderList(int flag) {
        ActivityOrderInfo info = Robolectric.buildActivity(ActivityOrderInfo.class).setup().get();
        for (int i = 0; i < FLAGS.length; i++) {
            if (FLAGS[i] == flag) {
                info.findViewById(ROWS[i]).performClick();
            }
        }
        return Robolectric.buildActivity(ActivityOrderList.class, shadowOf(info).getNextStartedActivity()).setup().get();
    }

    /** The doctor's page as the doctor list opens it (IntentNavigator.startDocDetailActivity's extras), once loaded. */
    public static DocDetailActivity doctorPage(String doctorId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocDetailActivity.class);
        intent.putExtra("flag_doctor_id", doctorId);
        intent.putExtra("flag_is_attention", false);
        intent.putExtra("whereFrom", new int[]{0});
        DocDetailActivity page = Robolectric.buildActivity(DocDetailActivity.class, intent).setup().get();
        GridView services = (GridView) page.findViewById(R.id.gv_services);
        StandIn.waitFor("the doctor's services", () -> services.getAdapter() != null && services.getChildCount() > 0);
        return page;
    }

    /** Taps the doctor's service of the given type; returns the intent of the screen it starts. */
    public static Intent tapService(DocDetailActivity page, int type) {
        GridView services = (GridView) page.findViewById(R.id.gv_services);
        List<DocDetailInfo.ServiceInfo> list = AppState.currentDoctorDetail.getProfile().getItemlist();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == type) {
                services.performItemClick(services.getChildAt(i), i, 0);
                return shadowOf(page).getNextStartedActivity();
            }
        }
        throw new AssertionError("no service of type " + type);
    }

    /** Makes the Alipay client count as installed (the app checks for its package before paying). */
    public static void alipayInstalled() {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        alipay.applicationInfo = new ApplicationInfo();
        alipay.applicationInfo.packageName = alipay.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
    }

    /** Whether the view and all its parents are shown. */
    public static boolean shown(View v) {
        return v != null && v.isShown();
    }
}
