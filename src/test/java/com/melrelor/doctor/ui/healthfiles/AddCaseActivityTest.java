package com.melrelor.doctor.ui.healthfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.photo.ImageStore;
import com.melrelor.patient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Adding a medical record with photos taken by the camera (the camera itself is the device
 * boundary: the test writes the picture where the app asked the camera to put it).
 */
@RunWith(RobolectricTestRunner.class)
public class AddCaseActivityTest {

    @Before
    public void setUp() {
        StandIn.server();
    }

    /**
     * 添加病历 → two camera photos → description → 提交 (tapped twice): each photo is uploaded
     * once under its own key, the record is stored with both, the screen closes with 100 and the
     * past-records tab reloads.
     */
    @Test
    public void recordWithTwoPhotosIsUploadedAndAdded() throws IOException {
        String number = "13900300201";
        StandIn.signedIn(number);
        HealthSeed.addFile("何颖", 0, "0000-00-00");
        HealthFilesActivity files = openFile();
        files.findViewById(R.id.btn_add_case).performClick();
        ShadowActivity.IntentForResult addCase = shadowOf(files).getNextStartedActivityForResult();
        AddCaseActivity screen = Robolectric.buildActivity(AddCaseActivity.class, addCase.intent).setup().get();
        GridView grid = (GridView) screen.findViewById(R.id.noScrollgridview);
        assertEquals(1, grid.getAdapter().getCount());

        takePhoto(screen, 1);
        takePhoto(screen, 2);
        assertEquals(3, grid.getAdapter().getCount());

        ((EditText) screen.findViewById(R.id.et_case_des)).setText("孕28周产检，一切正常");
        screen.findViewById(R.id.btn_submit).performClick();
        screen.findViewById(R.id.btn_submit).performClick();
        StandIn.waitFor("the record", () -> "新增病历成功".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(screen.isFinishing());
        assertEquals(100, shadowOf(screen).getResultCode());
        JsonObject record = StandIn.server().user(number).medicalRecords.get(0);
        assertEquals("孕28周产检，一切正常", record.get("detail").getAsString());
        assertEquals(2, record.getAsJsonObject("resources").getAsJsonArray("picture").size());
        String first = record.getAsJsonObject("resources").getAsJsonArray("picture").get(0).getAsString();
        String second = record.getAsJsonObject("resources").getAsJsonArray("picture").get(1).getAsString();
        assertNotEquals(first, second);
        assertTrue(StandIn.server().resource(first).length > 0);
        assertTrue(StandIn.server().resource(second).length > 0);
        // The chosen photos are cleared, so the next record starts empty.
        assertTrue(ImageStore.paths.isEmpty());
        assertTrue(ImageStore.bitmaps.isEmpty());
        assertEquals(0, ImageStore.selectedPosition);

        shadowOf(files).receiveResult(addCase.intent, 100, null);
        ListView records = (ListView) files.findViewById(R.id.lv_case_history);
        StandIn.waitFor("the new record in the tab", () -> records.getChildCount() == 1);
    }

    /** Submitting without a description is refused with a toast and nothing is sent. */
    @Test
    public void submitWithoutDescriptionIsRefused() {
        String number = "13900300202";
        StandIn.signedIn(number);
        HealthSeed.addFile("马兰", 0, "0000-00-00");
        HealthFilesActivity files = openFile();
        files.findViewById(R.id.btn_add_case).performClick();
        AddCaseActivity screen = Robolectric.buildActivity(AddCaseActivity.class,
                shadowOf(files).getNextStartedActivity()).setup().get();

        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写个人简介", ShadowToast.getTextOfLatestToast());
        StandIn.waitFor("idle", () -> true);
        assertTrue(StandIn.server().user(number).medicalRecords.isEmpty());
        assertTrue(!screen.isFinishing());
    }

    /** Opens the only file of the list in mode 1. */
    private static HealthFilesActivity openFile() {
        HealthFilesListActivity list = Robolectric.buildActivity(HealthFilesListActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.lv_health_files);
        StandIn.waitFor("the file row", () -> rows.getChildCount() == 1);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        return HealthFilesActivityTest.open(shadowOf(list).getNextStartedActivity());
    }

    /**
     * Taps the add cell, then 拍照 in the popup; the camera app (the device boundary) writes a
     * picture to the file the app named and answers OK. Waits until the grid shows the photo.
     */
    private static void takePhoto(AddCaseActivity screen, int count) throws IOException {
        GridView grid = (GridView) screen.findViewById(R.id.noScrollgridview);
        StandIn.waitFor("the add cell", () -> grid.getChildCount() == count);
        grid.performItemClick(grid.getChildAt(count - 1), count - 1, 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        popup.getContentView().findViewById(R.id.item_popupwindows_camera).performClick();

        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        BufferedImage picture = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(10, 10, 0xff0000);
        assertTrue(ImageIO.write(picture, "jpg", new File(output.getPath())));
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);

        StandIn.waitFor("the photo in the grid", () -> ImageStore.bitmaps.size() == count
                && grid.getAdapter().getCount() == count + 1);
    }
}
