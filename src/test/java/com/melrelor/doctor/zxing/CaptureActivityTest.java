package com.melrelor.doctor.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.entity.json.RecentiveActivityResp;
import com.melrelor.doctor.ui.DocDetailActivity;
import com.melrelor.doctor.ui.MainActivity;
import com.melrelor.doctor.ui.StartTest;
import com.melrelor.doctor.ui.healthfiles.HealthSeed;
import com.melrelor.patient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * What the scan screen does with a decoded code (the camera and the decoder thread are
 * the device boundary: the test hands the screen the decoded result as the decode handler does).
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    /**
     * The phone is on vibrate, so the screen prepares no beep: opening the raw beep's file
     * descriptor fails under Robolectric on Java 17 unless the JVM opens java.io to it.
     */
    @Before
    public void setUp() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
    }

    /** Home → 扫一扫; a doctor's code (a URL with an 8-character uid) opens that doctor's page. */
    @Test
    public void doctorCodeOpensTheDoctorPage() {
        StandIn.server();
        StandIn.signedIn("13900300401");
        MainActivity main = StartTest.start();
        main.findViewById(R.id.img_erweima).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), next.getComponent().getClassName());
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class, next).setup().get();

        scan.handleDecode(decoded("http://www.melrelor.com/doctor?uid=30000001"), null);

        Intent doctor = shadowOf(scan).getNextStartedActivity();
        assertEquals(DocDetailActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("30000001", doctor.getStringExtra("flag_doctor_id"));
        assertTrue(doctor.getBooleanExtra("flag_is_attention", false));
        assertTrue(scan.isFinishing());
    }

    /**
     * Text that is not a URL is refused with a toast (the screen stays); a URL without an
     * 8-character uid opens nothing and the screen closes.
     */
    @Test
    public void otherCodesOpenNothing() {
        StandIn.server();
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class,
                new Intent().putExtra("activity", (ArrayList<?>) null)).setup().get();
        scan.handleDecode(decoded("just some text"), null);
        assertEquals("扫描内容不合法", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertFalse(scan.isFinishing());

        CaptureActivity again = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        again.handleDecode(decoded("http://www.melrelor.com/doctor?uid=123"), null);
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }

    /** After registering with active incentives, scanning a doctor's code joins them on the server. */
    @Test
    public void incentiveScanJoinsTheActivities() {
        StandIn.server();
        String number = "13900300402";
        StandIn.signedIn(number);
        RecentiveActivityResp active = new Gson().fromJson(
                HealthSeed.put("/c/incentive/active", "{}").toString(), RecentiveActivityResp.class);
        ArrayList<RecentiveActivityResp.ActivityInfo> activities = new ArrayList<>(active.getActivities());
        assertEquals(1, activities.size());
        Activity register = Robolectric.buildActivity(Activity.class).setup().get();
        CaptureActivity.start(register, activities);
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class,
                shadowOf(register).getNextStartedActivity()).setup().get();

        scan.handleDecode(decoded("http://www.melrelor.com/doctor?uid=30000003"), null);
        assertFalse("the screen waits for the server's answer", scan.isFinishing());

        StandIn.waitFor("the incentive", () -> !StandIn.server().user(number).incentives.isEmpty());
        assertEquals("[1/30000003]", StandIn.server().user(number).incentives.toString());
        assertNull(shadowOf(scan).getNextStartedActivity());
        StandIn.waitFor("the screen closed after the answer", scan::isFinishing);
    }

    private static Result decoded(String text) {
        return new Result(text, null, null, BarcodeFormat.QR_CODE);
    }
}
