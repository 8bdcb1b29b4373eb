package com.melrelor.doctor.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.ui.AccountTest;
import com.melrelor.doctor.ui.ActivityAcount;
import com.melrelor.doctor.ui.MainActivity;
import com.melrelor.doctor.ui.StartTest;
import com.melrelor.patient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The Emergency tab (FragmentEmergencyContact): load, location refresh, save with phone checks, SMS. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyTabTest {

    private StandInServer server;
    private MainActivity main;

    @Before
    public void freshInstall() {
        server = StandIn.server();
    }

    /** Logged in, the tab loads the stored contacts and message into the form and locks it. */
    @Test
    public void loadFillsAndLocksStoredContacts() {
        StandIn.signedIn("13900000201");
        AccountTest.serverPut("/c/emergencycontact/store",
                "{\"contact1\":\"13800000001\",\"contact2\":\"13800000002\",\"content\":\"我有心脏病\"}");

        View tab = emergencyTab();
        EditText phone1 = (EditText) tab.findViewById(R.id.et_phone_1);
        StandIn.waitFor("the stored contacts", () -> phone1.getText().toString().equals("13800000001"));

        assertEquals("13800000002", ((EditText) tab.findViewById(R.id.et_phone_2)).getText().toString());
        assertEquals("我有心脏病", ((EditText) tab.findViewById(R.id.et_message_content)).getText().toString());
        assertFalse(phone1.isEnabled());
        assertFalse(tab.findViewById(R.id.et_phone_2).isEnabled());
        assertFalse(tab.findViewById(R.id.et_message_content).isEnabled());
    }

    /** On resume the tab sends Home's last fix; the address the server names goes into the title and the signed SMS preview. */
    @Test
    public void locationRefreshShowsAddressInTitleAndPreview() {
        AppContext.getInstance().getPrefs().saveLatLng("39.9123,116.366");
        StandIn.signedIn("13900000202");

        View tab = emergencyTab();
        TextView title = (TextView) tab.findViewById(R.id.tv_title);
        TextView preview = (TextView) tab.findViewById(R.id.tv_message);
        StandIn.waitFor("the located address", () -> preview.getText().toString().contains("北京市西城区"));

        assertEquals("北京市西城区", title.getText().toString());
        assertTrue(preview.getText().toString(), preview.getText().toString().endsWith("请尽快联系我(13900000202)!"));
        assertArrayEquals(new double[]{39.9123, 116.366}, server.user("13900000202").position, 1e-9);
    }

    /** Logged out, Save opens the account screen; once logged in, valid contacts are stored and the form locks. */
    @Test
    public void saveStoresContactsOnceLoggedIn() {
        View tab = emergencyTab();
        TextView save = (TextView) tab.findViewById(R.id.btn_title);
        assertEquals("保存", save.getText().toString());
        save.performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityAcount.class.getName(), login.getComponent().getClassName());

        StandIn.signedIn("13900000203");
        fill(tab, "13800000011", "13800000012", "我有高血压");
        save.performClick();
        StandIn.waitFor("the saved contacts", () -> server.user("13900000203").emergency != null);

        assertEquals("{\"contact1\":\"13800000011\",\"contact2\":\"13800000012\",\"content\":\"我有高血压\"}",
                server.user("13900000203").emergency.toString());
        StandIn.waitFor("the locked form", () -> !tab.findViewById(R.id.et_phone_1).isEnabled());
        assertFalse(tab.findViewById(R.id.et_message_content).isEnabled());
    }

    /** Save refuses a phone that is not 11 digits starting with 1, and an empty message; nothing reaches the server. */
    @Test
    public void saveRefusesWrongPhoneAndEmptyMessage() {
        View tab = emergencyTab();
        StandIn.signedIn("13900000204");
        View save = tab.findViewById(R.id.btn_title);

        fill(tab, "1380000001", "", "我有高血压");
        save.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        fill(tab, "13800000011", "23800000012", "我有高血压");
        save.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        fill(tab, "13800000011", "", "");
        save.performClick();
        assertEquals("必须填写联系内容", ShadowToast.getTextOfLatestToast());

        ShadowLooper.idleMainLooper();
        assertNull(server.user("13900000204").emergency);
    }

    /**
     * Send: the Send button works only while the title button reads "修改", which the blank titles
     * of the load and save callbacks never set, so after a save it asks to save
     * first. The request it would send (with the located address) makes the server text both
     * contacts, and the tab reports success.
     */
    @Test
    public void sendTextsBothContactsWithTheLocation() {
        AppContext.getInstance().getPrefs().saveLatLng("39.9123,116.366");
        View tab = emergencyTab();
        StandIn.signedIn("13900000205");
        fill(tab, "13800000021", "13800000022", "我有糖尿病");
        tab.findViewById(R.id.btn_title).performClick();
        StandIn.waitFor("the saved contacts", () -> server.user("13900000205").emergency != null);
        ShadowLooper.idleMainLooper();

        tab.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先点击保存", ShadowToast.getTextOfLatestToast());

        FragmentEmergencyContact fragment = emergencyFragment(tab);
        StandIn.waitFor("the located address", () -> "北京市西城区".equals(fragment.locatedPhone));
        DoctorApi.setContactLocation(fragment.locatedPhone, new ApiResponseHandler<>(new BaseResp(), new SmsSendCallback(fragment)));
        StandIn.waitFor("the SMS", () -> server.user("13900000205").smsSent.size() == 2);

        assertEquals("13800000021: 我有糖尿病 北京市西城区", server.user("13900000205").smsSent.get(0));
        assertEquals("13800000022: 我有糖尿病 北京市西城区", server.user("13900000205").smsSent.get(1));
        StandIn.waitFor("the success toast", () -> "发送短信成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private View emergencyTab() {
        main = StartTest.start();
        main.tabHost.getTabWidget().getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getView();
    }

    private FragmentEmergencyContact emergencyFragment(View tab) {
        return (FragmentEmergencyContact) main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }

    private static void fill(View tab, String phone1, String phone2, String message) {
        ((EditText) tab.findViewById(R.id.et_phone_1)).setText(phone1);
        ((EditText) tab.findViewById(R.id.et_phone_2)).setText(phone2);
        ((EditText) tab.findViewById(R.id.et_message_content)).setText(message);
    }
}
