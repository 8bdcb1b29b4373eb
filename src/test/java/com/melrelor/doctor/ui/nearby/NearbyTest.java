/*
 * Tests the nearby screens and hospital details, driving each screen from the intent the previous
 * one started. The build helper checks the intent's target class and then builds that activity.
 * The first test puts a GPS last-known location on the shadow LocationManager. It waits until home
 * has stored the position in prefs, then checks that doctor and nurse lists come back nearest
 * first and that a doctor row opens DocDetailActivity. The hospital tests check that the flag
 * extra each entry point sends picks the detail screen's title, and that the details match the
 * tapped hospital.
 */
package com.melrelor.doctor.ui.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.ui.DocDetailActivity;
import com.melrelor.doctor.ui.MainActivity;
import com.melrelor.doctor.ui.StartTest;
import com.melrelor.doctor.ui.healthfiles.HealthSeed;
import com.melrelor.doctor.util.LocationHelper;
import com.melrelor.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** The nearby menu, nearby doctors and nurses from the located position, hospital details. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

    /**
     * Home locates (Shanghai, from the location manager), 附近 opens the menu, and its
     * doctor and nurse lists are nearest first; a doctor row opens the doctor's page.
     */
    @Test
    public void nearbyDoctorsAndNursesAreNearestFirst() throws ReflectiveOperationException {
        StandIn.server();
        // A new process has no LocationHelper yet; Robolectric keeps the class, and the location
        // client it holds, bound to an earlier test's application.
        Field helper = LocationHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
        // The location carries the current time as its fix time; the fix and its coordinates go in
        // as the last known GPS location.
        Location shanghai = new Location(LocationManager.GPS_PROVIDER);
        shanghai.setLatitude(31.2304);
        shanghai.setLongitude(121.4737);
        shanghai.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, shanghai);
        MainActivity main = StartTest.start();
        // Locating is asynchronous, so this waits for prefs to hold a position. The position is
        // stored as "latitude,longitude", which the next line checks.
        StandIn.waitFor("the located position", () -> AppContext.getInstance().getPrefs().getLatlng() != null);
        assertEquals("31.2304,121.4737", AppContext.getInstance().getPrefs().getLatlng());

        main.findViewById(R.id.ll_near_by).performClick();
        // build asserts the started intent targets ActivityNearByMenu before building the screen,
        // and the same pattern repeats for each following screen.
        ActivityNearByMenu menu = build(ActivityNearByMenu.class, shadowOf(main).getNextStartedActivity());
        menu.findViewById(R.id.rl_nearby_doctor).performClick();
        ActivityNearByInfo doctors = build(ActivityNearByInfo.class, shadowOf(menu).getNextStartedActivity());
        assertEquals("附近的医生", title(doctors));
        ListView list = (ListView) doctors.findViewById(R.id.doctor_list);
        StandIn.waitFor("the doctors", () -> list.getChildCount() >= 2);
        List<String> rows = HealthSeed.rows(list);
        // Order is checked by row index: the nearest expected doctor must be row 0 and the next
        // one row 1.
        assertTrue(rows.toString(), rows.get(0).contains("吴强") && rows.get(1).contains("郑丽"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(doctors).getNextStartedActivity();
        assertEquals(DocDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the tapped doctor's id as a String extra, flag_doctor_id.
        assertEquals("30000009", detail.getStringExtra("flag_doctor_id"));

        menu.findViewById(R.id.rl_nearby_nurse).performClick();
        ActivityNearByInfo nurses = build(ActivityNearByInfo.class, shadowOf(menu).getNextStartedActivity());
        assertEquals("附近的护士", title(nurses));
        ListView nurseList = (ListView) nurses.findViewById(R.id.doctor_list);
        // At least three nurses must be laid out; only the first is checked for the nearest name.
        StandIn.waitFor("the nurses", () -> nurseList.getChildCount() >= 3);
        assertTrue(HealthSeed.rows(nurseList).toString(), HealthSeed.rows(nurseList).get(0).contains("郭敏"));
    }

    /** A recommended hospital on the home screen opens its details, from what the list had (no request). */
    @Test
    public void homeHospitalOpensItsDetails() {
        StandIn.server();
        MainActivity main = StartTest.start();
        ListView hospitals = (ListView) main.findViewById(R.id.gv_hospital);
        StandIn.waitFor("recommended hospitals", () -> hospitals.getAdapter() != null && hospitals.getAdapter().getCount() == 2);
        // The clicked view is built from the adapter for position 1 rather than taken from the
        // laid-out children. The detail comes from the list's data, and no request is made.
        hospitals.performItemClick(hospitals.getAdapter().getView(1, null, hospitals), 1, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Flag 4 is the home recommendation route; the detail screen shows the title 推荐医院 for it.
        assertEquals(4, next.getIntExtra("flag", 0));

        ActivityNearByDetailInfo detail = build(ActivityNearByDetailInfo.class, next);
        assertEquals("推荐医院", title(detail));
        assertEquals("城西妇幼保健院", text(detail, R.id.tv_hos_name));
        assertEquals("三级乙等", text(detail, R.id.tv_hos_level));
        assertEquals("北京市西城区安康街8号", text(detail, R.id.tv_hos_addr));
        assertEquals("妇幼专科医院", text(detail, R.id.tv_hos_product));
    }

    /** 附近的医院 lists hospitals; a tap opens the hospital's details. */
    @Test
    public void nearbyHospitalOpensItsDetails() {
        StandIn.server();
        ActivityNearByMenu menu = Robolectric.buildActivity(ActivityNearByMenu.class).setup().get();
        menu.findViewById(R.id.rl_nearby_hospital).performClick();
        ActivityNearByInfo info = build(ActivityNearByInfo.class, shadowOf(menu).getNextStartedActivity());
        assertEquals("附近的医院", title(info));
        ListView list = (ListView) info.findViewById(R.id.doctor_list);
        StandIn.waitFor("the hospitals", () -> list.getChildCount() >= 2);
        // split takes a regex, so the pipe is escaped. The first field of the joined row text is
        // the hospital name.
        String name = HealthSeed.rows(list).get(0).split("\\|")[0];
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(info).getNextStartedActivity();
        // The nearby list sends flag 3, and the detail screen shows the title 附近的医院 for it.
        assertEquals(3, next.getIntExtra("flag", 0));

        ActivityNearByDetailInfo detail = build(ActivityNearByDetailInfo.class, next);
        assertEquals("附近的医院", title(detail));
        assertEquals(name, text(detail, R.id.tv_hos_name));
    }

    /**
     * Fails with a clear class-name mismatch if the intent targets a different screen, before any
     * build.
     */
    private static <T extends Activity> T build(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Every screen here has a title view with the id title.
     */
    private static String title(Activity screen) {
        return text(screen, R.id.title);
    }

    /**
     * Casts the view to TextView, so the id must belong to a text view.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
