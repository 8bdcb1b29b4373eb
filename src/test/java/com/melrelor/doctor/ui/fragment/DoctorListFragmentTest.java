/*
 * Robolectric tests that open ActivityDoctor from the Mine tab's 我的医生 and 我的护士 rows and check the
 * list against the favourites the server holds for the signed-in user. Each test signs in its own
 * number and seeds that user's favourite ids through favourites(). It then opens the screen
 * through openFromMine and waits on DoctorFragmentTest.names until the rows arrive. Paging,
 * pull-to-reload and the detail page's follow button are checked against the same server set,
 * using DoctorFragmentTest's gesture and row helpers.
 */
package com.melrelor.doctor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.ui.ActivityDoctor;
import com.melrelor.doctor.ui.DocDetailActivity;
import com.melrelor.doctor.ui.MainActivity;
import com.melrelor.doctor.ui.StartTest;
import com.melrelor.patient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import standin.StandInServer;

/** My doctors / my nurses (the user's favourites) in ActivityDoctor, opened from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class DoctorListFragmentTest {

    /**
     * Assigned anew before each test; favourites() and the broken next-page URL both read it.
     */
    private StandInServer server;

    @Before
    public void freshInstall() {
        server = StandIn.server();
    }

    /** 我的医生 lists the favourite doctors, 我的护士 the favourite nurses. */
    @Test
    public void myDoctorsAndMyNursesListTheFavourites() {
        // The number signed in here is the key favourites() uses, so the ids seeded below belong
        // to this user.
        StandIn.signedIn("13900700301");
        // One set holds doctors and nurses alike: of these three ids, 30000001 and 30000002 show
        // under 我的医生 (2 rows) and 40000001 under 我的护士 (1 row).
        favourites("13900700301").add("30000001");
        favourites("13900700301").add("40000001");
        favourites("13900700301").add("30000002");

        ActivityDoctor doctors = openFromMine(R.id.rl_mydoctor);
        ListView list = (ListView) doctors.findViewById(R.id.doctor_list);
        // names skips the footer row, so the count is doctors only.
        StandIn.waitFor("my doctors", () -> DoctorFragmentTest.names(list).size() == 2);
        assertEquals("[张明, 李华]", DoctorFragmentTest.names(list).toString());
        assertEquals("我的医生", ((TextView) doctors.findViewById(R.id.title)).getText().toString());

        ActivityDoctor nurses = openFromMine(R.id.rl_mynurse);
        ListView nurseList = (ListView) nurses.findViewById(R.id.doctor_list);
        StandIn.waitFor("my nurses", () -> DoctorFragmentTest.names(nurseList).size() == 1);
        assertEquals("孙梅", DoctorFragmentTest.names(nurseList).get(0));
        assertEquals("我的护士", ((TextView) nurses.findViewById(R.id.title)).getText().toString());
    }

    /** With no favourites the list says so. */
    @Test
    public void noFavouritesShowsTheEmptyMessage() {
        StandIn.signedIn("13900700302");
        ActivityDoctor doctors = openFromMine(R.id.rl_mydoctor);
        TextView message = (TextView) doctors.findViewById(R.id.tv_error_layout);
        // Waits for both visibility and text, since the message view can be shown before its text
        // is set.
        StandIn.waitFor("empty message", () -> message.isShown() && message.getText().length() > 0);
        assertEquals("您还没有关注过医生，快去关注医生吧", message.getText().toString());
    }

    /** More favourites than a page: a pull at the end loads the next page (next_page_url). */
    @Test
    public void pullUpLoadsTheNextPageOfFavourites() {
        StandIn.signedIn("13900700303");
        // Seeds ids 30000001 to 30000009, nine favourites: a first page of 8 leaves exactly one,
        // 吴强, for the second page at index 8.
        for (int i = 1; i <= 9; i++) {
            favourites("13900700303").add(String.valueOf(30000000 + i));
        }
        ActivityDoctor doctors = openFromMine(R.id.rl_mydoctor);
        ListView list = (ListView) doctors.findViewById(R.id.doctor_list);
        StandIn.waitFor("first page", () -> DoctorFragmentTest.names(list).size() == 8);
        assertEquals("上拉加载更多", ((TextView) doctors.findViewById(R.id.tv_footer)).getText().toString());

        // A next page that fails to load ends the loading, so the next pull asks again.
        DoctorListFragment page = (DoctorListFragment) doctors.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // The real next-page URL is kept so it can be put back before the second pull; left
        // broken, that pull would fail too.
        String next = page.nextPageUrl;
        page.nextPageUrl = server.baseUrl() + "/no/such/page";
        DoctorFragmentTest.pullUpAtEnd(list);
        StandIn.waitFor("failure toast", () -> "Not found: /no/such/page".equals(ShadowToast.getTextOfLatestToast()));
        page.nextPageUrl = next;

        DoctorFragmentTest.pullUpAtEnd(list);
        StandIn.waitFor("second page", () -> DoctorFragmentTest.names(list).size() == 9);
        assertEquals("吴强", DoctorFragmentTest.names(list).get(8));
    }

    /** A pull at the top reloads: a doctor followed meanwhile (elsewhere) shows up. */
    @Test
    public void pullDownReloadsTheFavourites() {
        StandIn.signedIn("13900700304");
        favourites("13900700304").add("30000001");
        ActivityDoctor doctors = openFromMine(R.id.rl_mydoctor);
        ListView list = (ListView) doctors.findViewById(R.id.doctor_list);
        StandIn.waitFor("my doctors", () -> DoctorFragmentTest.names(list).size() == 1);

        // Added on the server after the list has loaded, so the list only shows it once the
        // pull-down reloads.
        favourites("13900700304").add("30000003");
        DoctorFragmentTest.pullDownAtTop(list);
        StandIn.waitFor("reloaded list", () -> DoctorFragmentTest.names(list).size() == 2);
        assertEquals("[张明, 王芳]", DoctorFragmentTest.names(list).toString());
    }

    /** A tap opens the doctor's page (as followed); unfollowing there reloads the list, which then lacks the doctor. */
    @Test
    public void unfollowingOnTheDetailPageReloadsTheList() {
        StandIn.signedIn("13900700305");
        favourites("13900700305").add("30000002");
        favourites("13900700305").add("30000005");
        ActivityDoctor doctors = openFromMine(R.id.rl_mydoctor);
        ListView list = (ListView) doctors.findViewById(R.id.doctor_list);
        StandIn.waitFor("my doctors", () -> DoctorFragmentTest.names(list).size() == 2);

        // Row 0 is 30000002; the row left after unfollowing is 30000005 (刘洋).
        DoctorFragmentTest.tapRow(list, 0);
        Intent open = shadowOf(doctors).getNextStartedActivity();
        assertEquals(DocDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("30000002", open.getStringExtra("flag_doctor_id"));
        DocDetailActivity page = Robolectric.buildActivity(DocDetailActivity.class, open).setup().get();
        ImageView follow = (ImageView) page.findViewById(R.id.btn_attention);
        // The detail page loads the follow state; icon_cancel_favorite is the drawable it shows
        // for a followed doctor.
        StandIn.waitFor("followed state", () -> shadowOf(follow.getDrawable()).getCreatedFromResId() == R.drawable.icon_cancel_favorite);

        // The still-open list in ActivityDoctor is expected to reload by itself, and the server
        // set to drop 30000002.
        follow.performClick();
        StandIn.waitFor("list without the doctor", () -> DoctorFragmentTest.names(list).size() == 1);
        assertEquals("刘洋", DoctorFragmentTest.names(list).get(0));
        assertEquals("[30000005]", favourites("13900700305").toString());
    }

    /** The user's favourites as the server stores them (the follow button's effect). */
    private Set<String> favourites(String number) {
        // Tests add to this set directly and expect the next list request to reflect it.
        return server.user(number).favorites;
    }

    /** Main screen → Mine tab → the row (我的医生 / 我的护士), as MineFragment starts ActivityDoctor. */
    static ActivityDoctor openFromMine(int rowId) {
        // Child 3 of the tab widget is the Mine tab; idling the looper lets that tab's fragment
        // attach before its row is looked up.
        MainActivity main = StartTest.start();
        main.tabHost.getTabWidget().getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(rowId).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityDoctor.class.getName(), next.getComponent().getClassName());
        // The captured intent is not started by Robolectric, so the screen is built from it here
        // to include its extras.
        return Robolectric.buildActivity(ActivityDoctor.class, next).setup().get();
    }
}
