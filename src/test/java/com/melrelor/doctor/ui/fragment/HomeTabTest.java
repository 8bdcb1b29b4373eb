/*
 * Robolectric tests of the Home tab on MainActivity, each seeding preferences, the device location
 * or a sign-in before starting the screen through StartTest.start(). They then check what Home
 * shows, which activities its buttons start, what it stores and broadcasts, and its toasts. The
 * prefs field is read fresh after each StandIn.server() call and shared by the tests that seed or
 * read the stored fix. The private helpers place the device at a GPS fix, find the newest
 * broadcast of an action, and locate the banner's ViewPager and a page view by its left edge. They
 * also click a button and check which screen its intent starts.
 */
package com.melrelor.doctor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.entity.HospitalInfo;
import com.melrelor.doctor.entity.json.LocationResult;
import com.melrelor.doctor.store.AppPreferences;
import com.melrelor.doctor.ui.ActivityAcount;
import com.melrelor.doctor.ui.ActivityDoctor;
import com.melrelor.doctor.ui.ActivityMessage;
import com.melrelor.doctor.ui.MainActivity;
import com.melrelor.doctor.ui.MessagesTest;
import com.melrelor.doctor.ui.StartTest;
import com.melrelor.doctor.ui.WebBrowser;
import com.melrelor.doctor.ui.appointcare.AppointCareActivity;
import com.melrelor.doctor.ui.appointequipment.ActivityAppointmentEquitment;
import com.melrelor.doctor.ui.healthfiles.HealthFilesListActivity;
import com.melrelor.doctor.ui.nearby.ActivityNearByDetailInfo;
import com.melrelor.doctor.ui.nearby.ActivityNearByMenu;
import com.melrelor.doctor.ui.wisdomdevice.WistomDeviceActivity;
import com.melrelor.doctor.zxing.CaptureActivity;
import com.melrelor.patient.R;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The Home tab (FragmentIndex): city and location, banner, recommended hospitals, login-gated buttons, unread badge. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Taken from AppContext after the server is set up, so every test reads and writes the same
     * preferences as the app.
     */
    private AppPreferences prefs;

    @Before
    public void freshInstall() {
        StandIn.server();
        prefs = AppContext.getInstance().getPrefs();
    }

    /** Home shows the stored city, locates, stores "lat,lng" with at most 6 decimals under the one shared key and broadcasts the result. */
    @Test
    public void homeShowsStoredCityAndStoresTheNewFix() {
        // A stored city and a known GPS fix, both in place before MainActivity starts.
        prefs.saveLocatedCity("北京市");
        deviceIsAt(39.9123, 116.366);

        MainActivity main = StartTest.start();
        // Locating finishes asynchronously; the stored fix is the signal that it is done.
        StandIn.waitFor("the location fix", () -> prefs.getLatLng() != null);

        assertEquals("北京市", ((TextView) main.findViewById(R.id.tv_located_city)).getText().toString());
        // Doubles 39.9123 and 116.366 are stored as "39.9123,116.366", without padding zeros.
        assertEquals("39.9123,116.366", prefs.getLatLng());
        // DoctorSearchFragment and the nearby screens read the same key under their own names.
        assertEquals(prefs.getLatLng(), prefs.getJingWeiDu());
        // getLatLng, getJingWeiDu and getLatlng must all return the one stored string.
        assertEquals(prefs.getLatLng(), prefs.getLatlng());
        // The broadcast carries a LocationResult whose latitude and longitude are strings, hence
        // the parsing before the comparison.
        Intent sent = lastBroadcast("com.melrelor.patient.locate");
        LocationResult result = (LocationResult) sent.getSerializableExtra("data");
        assertEquals(39.9123, Double.parseDouble(result.getLatitude()), 1e-9);
        assertEquals(116.366, Double.parseDouble(result.getLontitude()), 1e-9);
    }

    /** The banner shows the server's banners; a tap opens WebBrowser on the banner's url with its name as title. */
    @Test
    public void bannerTapOpensBrowserOnTheBannersPage() throws IOException {
        MainActivity main = StartTest.start();
        ViewPager pager = bannerPager(main.findViewById(R.id.convenientBanner));
        // Needs both the adapter and laid-out children, because pageAt looks among the pager's
        // child views.
        StandIn.waitFor("banner pages", () -> pager.getAdapter() != null && pager.getChildCount() > 0);
        assertEquals(3, pager.getAdapter().getCount());
        // img_corver must not be showing once the banners have arrived.
        assertFalse(main.findViewById(R.id.img_corver).isShown());

        pageAt(pager, 0).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebBrowser.class.getName(), intent.getComponent().getClassName());
        // The expected URL is built from the server's base URL, so it matches whatever port the
        // server uses.
        String page = StandIn.server().baseUrl() + "/pages/lecture";
        assertEquals(page, intent.getStringExtra("url"));
        WebBrowser browser = Robolectric.buildActivity(WebBrowser.class, intent).setup().get();
        assertEquals("健康讲座", ((TextView) browser.findViewById(R.id.title)).getText().toString());
        assertEquals(page, shadowOf((WebView) browser.findViewById(R.id.webview)).getLastLoadedUrl());
        // Fetches the page straight from the server to confirm it serves the lecture page named in
        // the title.
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("健康讲座"));
        }
    }

    /** With a stored fix the hospitals come nearest first; a row tap saves that hospital and opens its detail page. */
    @Test
    public void hospitalsNearestFirstAndRowOpensDetail() {
        // With this fix, 城西妇幼保健院 must come before 城东人民医院.
        prefs.saveLatLng("39.9123,116.366");
        MainActivity main = StartTest.start();
        ListView list = (ListView) main.findViewById(R.id.gv_hospital);
        StandIn.waitFor("recommended hospitals", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("城西妇幼保健院", ((TextView) first.findViewById(R.id.tv_hospital)).getText().toString());
        assertEquals("城东人民医院", ((TextView) second.findViewById(R.id.tv_hospital)).getText().toString());

        // Clicking the item (not the row view) goes through the list's item click listener with
        // the real position and id.
        list.performItemClick(first, 0, list.getAdapter().getItemId(0));

        // The tap writes the chosen HospitalInfo to the object file "near_by_hos_detail_info"; the
        // test reads it back by that name.
        HospitalInfo saved = (HospitalInfo) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "near_by_hos_detail_info");
        assertEquals("城西妇幼保健院", saved.getName());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityNearByDetailInfo.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("flag", 0));
    }

    /**
     * Messages, QR scan and health files need a login: logged out, each opens the account screen
     * (IntentNavigator.startLoginActivity; AccountTest signs in there).
     */
    @Test
    public void loginButtonsSendLoggedOutUserToAccountScreen() {
        MainActivity main = StartTest.start();
        // getNextStartedActivity removes the intent it returns, so each pass sees only the intent
        // from its own click.
        for (int id : new int[]{R.id.rl_msg, R.id.img_erweima, R.id.ll_health_file}) {
            main.findViewById(id).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(ActivityAcount.class.getName(), intent.getComponent().getClassName());
        }
        // Only the latest toast is checked; the three clicks are expected to show the same text.
        assertEquals("您还未登录，请先登录~", ShadowToast.getTextOfLatestToast());
    }

    /** Each service button opens its screen; logged in, the gated ones open theirs too. */
    @Test
    public void serviceButtonsOpenTheirScreens() {
        StandIn.signedIn("13900000102");
        MainActivity main = StartTest.start();

        opens(main, R.id.img_zhihui, WistomDeviceActivity.class);
        // 远程看病 sends no "where" extra, while 预约加号 sends where 11 for the exclusive-service list.
        assertFalse(opens(main, R.id.ll_remote_ill, ActivityDoctor.class).hasExtra("where"));
        assertEquals(11, opens(main, R.id.yuyue_jiahao, ActivityDoctor.class).getIntExtra("where", 0));
        assertEquals(1, opens(main, R.id.yuyue_shebei, ActivityAppointmentEquitment.class).getIntExtra("appoint_equip_flag", 0));
        opens(main, R.id.ll_huli_zhiliao, AppointCareActivity.class);
        opens(main, R.id.ll_near_by, ActivityNearByMenu.class);
        opens(main, R.id.rl_msg, ActivityMessage.class);
        opens(main, R.id.img_erweima, CaptureActivity.class);
        opens(main, R.id.ll_health_file, HealthFilesListActivity.class);
    }

    /**
     * Returns the started intent so callers can check its extras; like the loop above, each call
     * removes the intent it checks.
     */
    private static Intent opens(MainActivity main, int buttonId, Class<?> screen) {
        main.findViewById(buttonId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The "+N" badge counts the stored unread messages on resume, and again when a system message push arrives. */
    @Test
    public void unreadBadgeCountsStoredUnreadMessages() {
        StandIn.signedIn("13900000101");
        // Leaves one answered feedback message unread for this user, which the badge should count
        // as +1.
        MessagesTest.feedbackAnswered("13900000101", "已为您处理");
        // Built before MainActivity so its list can be tapped later, while Home is showing the
        // badge.
        ActivityMessage messages = Robolectric.buildActivity(ActivityMessage.class,
                new Intent(AppContext.getInstance(), ActivityMessage.class)).setup().get();
        ListView list = MessagesTest.messageList(messages);

        MainActivity main = StartTest.start();
        TextView badge = (TextView) main.findViewById(R.id.tv_msg_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("+1", badge.getText().toString());

        // Tapping the one row is expected to read it; the type 4 system push makes Home recount,
        // and zero unread hides the badge.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        XGPushManager.getNotifactionCallback().handleNotify(
                new XGNotifaction(AppContext.getInstance(), 1, "意见反馈有回复", "已为您处理", "{\"type\":4}"));
        // Lets the recount posted by the push run before the badge is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, badge.getVisibility());
    }

    private static void deviceIsAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the fix is set, as a device that allowed
        // location would have them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // The fix is stamped with the current time, so it is a recent fix.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private static Intent lastBroadcast(String action) {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Walks from the newest broadcast backwards, so the latest one with the action is
        // returned.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        // The failure lists every broadcast sent, to show what arrived instead.
        throw new AssertionError("no broadcast " + action + " in " + sent);
    }

    private static ViewPager bannerPager(View banner) {
        ViewGroup group = (ViewGroup) banner;
        for (int i = 0; i < group.getChildCount(); i++) {
            // The first ViewPager among the banner's direct children is taken; the banner must be
            // a ViewGroup.
            if (group.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) group.getChildAt(i);
            }
        }
        throw new AssertionError("no pager in the banner");
    }

    /** The page view the pager shows for a position (its left edge is position × width). */
    private static View pageAt(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pages sit side by side, so with a width of 480 px, page 0 starts at 0 and page 1 at
            // 480.
            if (page.getLeft() == position * pager.getWidth()) {
                return page;
            }
        }
        // assertNotNull on null fails the test with this message, so the return below is not
        // reached.
        assertNotNull("no page " + position, null);
        return null;
    }
}
