package com.melrelor.doctor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.ui.ActivityAcount;
import com.melrelor.doctor.ui.ActivityDoctor;
import com.melrelor.doctor.ui.DocDetailActivity;
import com.melrelor.doctor.ui.MainActivity;
import com.melrelor.doctor.ui.StartTest;
import com.melrelor.doctor.ui.vip.ActivityMyVipService;
import com.melrelor.patient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Finding a doctor on the "找医生" tab of ActivityDoctor. */
@RunWith(RobolectricTestRunner.class)
public class DoctorFragmentTest {

    @Before
    public void freshInstall() {
        StandIn.server();
    }

    /** Home "远程看病" opens the search; the first page lists 8 doctors, a pull at the list's end adds the rest. */
    @Test
    public void findDoctorListsFirstPageAndPullUpLoadsNextPage() {
        StandIn.server();
        ActivityDoctor screen = openFromHome();
        ListView list = (ListView) screen.findViewById(R.id.doctor_list);
        StandIn.waitFor("first page", () -> names(list).size() == 8);
        assertEquals("上拉加载更多", ((TextView) screen.findViewById(R.id.tv_footer)).getText().toString());

        // A next page that fails to load ends the loading, so the next pull asks again.
        DoctorFragment page = (DoctorFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        String next = page.nextPageUrl;
        page.nextPageUrl = StandIn.server().baseUrl() + "/no/such/page";
        pullUpAtEnd(list);
        StandIn.waitFor("failure toast", () -> "Not found: /no/such/page".equals(ShadowToast.getTextOfLatestToast()));
        page.nextPageUrl = next;

        pullUpAtEnd(list);
        StandIn.waitFor("second page", () -> names(list).size() == 9);
        assertEquals("吴强", names(list).get(8));
        assertEquals("没有更多医生了", ((TextView) screen.findViewById(R.id.tv_footer)).getText().toString());
    }

    /** Recreated (the device turned), the screen keeps its restored list and adds no second one over it. */
    @Test
    public void recreatedScreenKeepsItsOneList() {
        ActivityController<ActivityDoctor> screen = Robolectric.buildActivity(ActivityDoctor.class, intentFromHome()).setup();
        screen.recreate();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
        ListView list = (ListView) screen.get().findViewById(R.id.doctor_list);
        StandIn.waitFor("first page", () -> names(list).size() == 8);
    }

    /** Region popup: 北京市 → 海淀区 narrows the list to that district's doctors and labels the filter bar. */
    @Test
    public void regionFilterNarrowsTheList() {
        StandIn.server();
        ActivityDoctor screen = openFromHome();
        ListView list = (ListView) screen.findViewById(R.id.doctor_list);
        StandIn.waitFor("first page", () -> names(list).size() == 8);
        DoctorFragment fragment = (DoctorFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        StandIn.waitFor("the regions", () -> fragment.regionResp != null);  // asked for beside the list; the popup fills from it

        screen.findViewById(R.id.location_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.popupWindow.isShowing());
        ListView cities = (ListView) fragment.popupWindow.getContentView().findViewById(R.id.listView1);
        assertEquals("上海市", rowText(cities, 1, R.id.group_textView));
        tapRow(cities, 0);
        ShadowLooper.idleMainLooper();
        ListView districts = (ListView) fragment.popupWindow.getContentView().findViewById(R.id.listView2);
        assertEquals("海淀区", rowText(districts, 4, R.id.child_textView));
        tapRow(districts, 4);

        StandIn.waitFor("filtered list", () -> names(list).size() == 2);
        assertEquals("[杨光, 周婷]", names(list).toString());
        assertEquals("海淀区", ((TextView) screen.findViewById(R.id.area_textView)).getText().toString());
    }

    /** Signed out, Home "远程看病" opens 找医生 with the title-bar search: a keyword lists the matching doctor only. */
    @Test
    public void keywordSearchListsTheMatchingDoctor() {
        StandIn.server();
        ActivityDoctor screen = openFromHome();
        ListView list = (ListView) screen.findViewById(R.id.doctor_list);
        StandIn.waitFor("first page", () -> names(list).size() == 8);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.right_image).getVisibility());
        screen.findViewById(R.id.right_image).performClick();
        EditText search = (EditText) screen.findViewById(R.id.et_seatch);
        assertEquals(View.VISIBLE, search.getVisibility());
        search.setText("王芳");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        StandIn.waitFor("search result", () -> names(list).size() == 1);
        assertEquals("王芳", names(list).get(0));
    }

    /** A row tap opens that doctor's detail page with the doctor's id. */
    @Test
    public void tappingADoctorOpensItsDetailPage() {
        StandIn.server();
        ActivityDoctor screen = openFromHome();
        ListView list = (ListView) screen.findViewById(R.id.doctor_list);
        StandIn.waitFor("first page", () -> names(list).size() == 8);

        tapRow(list, 2);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DocDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("30000003", next.getStringExtra("flag_doctor_id"));
    }

    /** From Home "预约加号" (where 11) only doctors with an exclusive service are listed; a personal doctor opens its VIP page. */
    @Test
    public void vipEntryListsExclusiveDoctorsAndOpensTheVipPage() {
        StandIn.server();
        MainActivity main = StartTest.start();
        main.findViewById(R.id.yuyue_jiahao).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(11, intent.getIntExtra("where", 0));
        ActivityDoctor screen = Robolectric.buildActivity(ActivityDoctor.class, intent).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.doctor_list);
        StandIn.waitFor("exclusive doctors", () -> names(list).size() == 2);
        assertEquals("[张明, 王芳]", names(list).toString());

        tapRow(list, 1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityMyVipService.class.getName(), next.getComponent().getClassName());
        assertEquals("30000003", next.getStringExtra("doc_id"));
    }

    /** A logged-out user who taps the 我的医生 tab is sent to registration and stays on 找医生. */
    @Test
    public void myDoctorsTabAsksALoggedOutUserToRegister() {
        StandIn.server();
        ActivityDoctor screen = openFromHome();
        screen.findViewById(R.id.rb_tab1).performClick();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityAcount.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("flag_login_register", 0));
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_tab3)).isChecked());
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof DoctorFragment);
    }

    static String rowText(ListView list, int position, int textId) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    /** Taps the list row at the position (the row's own view, as a finger would hit it). */
    static void tapRow(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    static ActivityDoctor openFromHome() {
        return Robolectric.buildActivity(ActivityDoctor.class, intentFromHome()).setup().get();
    }

    /** Home "远程看病": the intent that starts ActivityDoctor. */
    private static Intent intentFromHome() {
        MainActivity main = StartTest.start();
        main.findViewById(R.id.ll_remote_ill).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityDoctor.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The doctor names the list's rows show, in order. */
    static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        if (adapter == null) {
            return out;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItemViewType(i) < 0) {
                continue; // the footer
            }
            View row = adapter.getView(i, null, list);
            out.add(((TextView) row.findViewById(R.id.tv_doc_name)).getText().toString());
        }
        return out;
    }

    /** Scrolls the list to its end, then drags upwards across the refresh layout around it, as a finger would. */
    public static void pullUpAtEnd(ListView list) {
        list.setSelection(list.getCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        drag((View) list.getParent(), -1);
    }

    /** With the list at its top, drags downwards across the refresh layout around it. */
    public static void pullDownAtTop(ListView list) {
        list.setSelection(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        drag((View) list.getParent(), 1);
    }

    /** A finger put down near one edge of the layout and moved 600 px towards the other (direction 1: down). */
    private static void drag(View layout, int direction) {
        float x = layout.getWidth() / 2f;
        float y = direction > 0 ? 10f : layout.getHeight() - 10f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + direction * i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + direction * 600, 0));
    }
}
