/*
 * Exercises the fourth tab of MainActivity, logged in and logged out. mineTab launches the
 * activity, selects the tab and returns the fragment's root view. It also keeps the activity in
 * main, so assertOpens and pickAndCrop can read the intents it starts through its shadow. The
 * avatar case answers the gallery pick and the crop request by hand, writing the crop output
 * itself, then checks the server's user record, the stored resource bytes and the prefs. Other
 * cases check each row's target screen and extras, and the confirm dialog around logout.
 */
package com.melrelor.doctor.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.AppState;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.service.RegisterService;
import com.melrelor.doctor.ui.AccountTest;
import com.melrelor.doctor.ui.ActivityAboutMe;
import com.melrelor.doctor.ui.ActivityAcount;
import com.melrelor.doctor.ui.ActivityDoctor;
import com.melrelor.doctor.ui.ActivityOrderInfo;
import com.melrelor.doctor.ui.MainActivity;
import com.melrelor.doctor.ui.StartTest;
import com.melrelor.doctor.ui.feedback.FeedbackActivity;
import com.melrelor.patient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import standin.StandInServer;

/** The Mine tab (MineFragment): logged-in profile, avatar upload, rows, logout. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Handle returned by StandIn.server() in each setup; used to read a user's portrait key and
     * the bytes stored under a key.
     */
    private StandInServer server;
    /**
     * Set by every mineTab call; the helpers read started activities from its shadow, so mineTab
     * must run before them.
     */
    private MainActivity main;

    @Before
    public void freshInstall() {
        server = StandIn.server();
    }

    /** Logged in: the phone in 3-4-4 groups, the account rows, and the portrait the server holds stored in prefs. */
    @Test
    public void loggedInShowsPhoneAndPortrait() {
        // Sign-in and the server's portrait are set up before the tab is built, so the tab's
        // profile fetch sees both.
        StandIn.signedIn("13900000401");
        AccountTest.serverPut("/profile/portrait", "{\"portrait\":\"doctor-m.png\"}");

        View tab = mineTab();
        // The profile arrives asynchronously; polling the prefs value makes sure the fetch has
        // finished before any view is read.
        StandIn.waitFor("the profile", () -> "doctor-m.png".equals(AppContext.getInstance().getPrefs().getUserPortrait()));

        // The eleven digits are grouped 3-4-4: 13900000401 becomes 139 0000 0401.
        assertEquals("139 0000 0401", ((TextView) tab.findViewById(R.id.tv_phone)).getText().toString());
        assertTrue(tab.findViewById(R.id.rl_login_out).isShown());
        assertTrue(tab.findViewById(R.id.rl_modify_pwd).isShown());
        assertFalse(tab.findViewById(R.id.tv_tip).isShown());
    }

    /**
     * Avatar from the gallery: pick, crop to 480² (the crop app writes the file: the device
     * boundary), upload token from the server, qiniu upload to the stand-in, /profile/portrait,
     * then the refetched profile. When the crop app writes nothing, the failed upload changes no
     * portrait.
     */
    @Test
    public void avatarFromGalleryIsUploadedAndBecomesThePortrait() throws IOException {
        StandIn.signedIn("13900000402");
        View tab = mineTab();
        // Runs posted main-thread work so the tab is laid out before the avatar is tapped.
        ShadowLooper.idleMainLooper();

        // With null no bytes are written, so the crop output file stays absent, the upload fails
        // and the server portrait must still be empty.
        pickAndCrop(tab, null);
        StandIn.waitFor("the failed upload", () -> "上传头像失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.user("13900000402").portrait.isEmpty());

        byte[] cropped = "cropped portrait".getBytes(StandardCharsets.UTF_8);
        pickAndCrop(tab, cropped);
        // A successful upload sets a non-empty portrait key on the server; the key is read only
        // once that has happened.
        StandIn.waitFor("the new portrait", () -> !server.user("13900000402").portrait.isEmpty());
        String key = server.user("13900000402").portrait;
        // The resource under that key must hold exactly the bytes written as the crop output.
        assertArrayEquals(cropped, server.resource(key));
        StandIn.waitFor("the refetched profile", () -> key.equals(AppContext.getInstance().getPrefs().getUserPortrait()));
        assertEquals("上传头像成功", ShadowToast.getTextOfLatestToast());
        // The upload token is kept in the one store that AddCaseActivity reads as AppState.currentLocation.
        String policy = new String(Base64.getUrlDecoder().decode(AppState.currentLocation.split(":")[2]), StandardCharsets.UTF_8);
        assertTrue(policy, policy.contains(key));
    }

    /** The avatar tap, a picked photo, and the crop app's answer after writing the bytes (none if null). */
    private void pickAndCrop(View tab, byte[] cropped) throws IOException {
        // The avatar tap opens a popup window; the application shadow hands back the latest one so
        // its photo item can be pressed.
        tab.findViewById(R.id.profile_image).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answering the pick with a content URI is what makes the fragment go on to request a
        // crop.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop request must ask for an output width of 480, matching the 480² in the comment
        // above.
        assertEquals(480, crop.intent.getIntExtra("outputX", 0));
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output file is deleted first, so in the null case nothing left by an earlier call
        // can be found at that path.
        File file = new File(output.getPath());
        file.delete();
        if (cropped != null) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(cropped);
            }
        }
        // The crop answer carries an empty Intent, so the picture reaches the app only through the
        // file written above.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
    }

    /** Logged in, each row opens its screen with the extras it needs. */
    @Test
    public void rowsOpenTheirScreens() {
        StandIn.signedIn("13900000403");
        View tab = mineTab();

        assertOpens(tab, R.id.rl_myorder, ActivityOrderInfo.class);
        // The doctor and nurse rows open the same ActivityDoctor and differ only in the where
        // extra: 2 for the doctor row, 1 for the nurse row.
        assertEquals(2, assertOpens(tab, R.id.rl_mydoctor, ActivityDoctor.class).getIntExtra("where", 0));
        assertEquals(1, assertOpens(tab, R.id.rl_mynurse, ActivityDoctor.class).getIntExtra("where", 0));
        // The password row reuses the account screen; flag_login_register 2 together with
        // flag_register_or_forget 4 are the extras it must send.
        Intent modify = assertOpens(tab, R.id.rl_modify_pwd, ActivityAcount.class);
        assertEquals(2, modify.getIntExtra("flag_login_register", 0));
        assertEquals(4, modify.getIntExtra("flag_register_or_forget", 0));
        assertOpens(tab, R.id.rl_about_us, ActivityAboutMe.class);
        assertOpens(tab, R.id.rl_feedback, FeedbackActivity.class);
    }

    /** Logged out, the avatar, doctor, nurse and feedback rows open the login form; logout and password rows are hidden. */
    @Test
    public void loggedOutRowsOpenTheLoginForm() {
        View tab = mineTab();
        assertEquals("您还未登录", ((TextView) tab.findViewById(R.id.tv_phone)).getText().toString());
        assertFalse(tab.findViewById(R.id.rl_login_out).isShown());
        assertFalse(tab.findViewById(R.id.rl_modify_pwd).isShown());

        // Each of these four views must open the account screen with flag_login_register 1 instead
        // of its own screen.
        for (int id : new int[]{R.id.profile_image, R.id.rl_mydoctor, R.id.rl_mynurse, R.id.rl_feedback}) {
            assertEquals(1, assertOpens(tab, id, ActivityAcount.class).getIntExtra("flag_login_register", 0));
        }
    }

    /** Logout asks first: cancel keeps the session, confirm clears it, shows the logged-out tab and unregisters push. */
    @Test
    public void logoutAfterConfirmation() {
        StandIn.signedIn("13900000404");
        View tab = mineTab();
        // Services started during setup are cleared, so the next started service read below is the
        // one that logout starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();

        tab.findViewById(R.id.rl_login_out).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定注销账户吗", ((TextView) ask.findViewById(R.id.tv_dialog_no_title)).getText().toString());
        // The left button cancels: the dialog closes and the token stays.
        ask.findViewById(R.id.bt_dialog_no_title_left).performClick();
        assertFalse(ask.isShowing());
        assertTrue(AppContext.getInstance().hasToken());

        tab.findViewById(R.id.rl_login_out).performClick();
        ask = ShadowDialog.getLatestDialog();
        // The right button confirms the logout.
        ask.findViewById(R.id.bt_dialog_no_title_right).performClick();

        assertFalse(ask.isShowing());
        assertFalse(AppContext.getInstance().hasToken());
        assertEquals("您还未登录", ((TextView) tab.findViewById(R.id.tv_phone)).getText().toString());
        assertFalse(tab.findViewById(R.id.rl_login_out).isShown());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RegisterService.class.getName(), service.getComponent().getClassName());
        // On confirmation RegisterService must be started with flag 1.
        assertEquals(1, service.getIntExtra("flag", 0));
    }

    /**
     * Starts MainActivity through StartTest.start, clicks the tab widget's fourth child (index 3),
     * and idles the main looper so the fragment is attached before its view is taken from
     * realtabcontent.
     */
    private View mineTab() {
        main = StartTest.start();
        main.tabHost.getTabWidget().getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getView();
    }

    /**
     * Clicks one row and checks the class of the next started activity, returning its intent so
     * callers can check extras. Each call takes one started intent from the shadow, so there must
     * be exactly one click per call.
     */
    private Intent assertOpens(View tab, int rowId, Class<?> screen) {
        tab.findViewById(rowId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
