/*
 * Seeds two paid phone-consultation orders plus a commit call for the first order's code, then
 * opens the order list on its phone tab and checks the rows, the footer and a row tap. The tap's
 * intent then builds ActivityDialPhone, whose shown fragment and doctor name are checked once the
 * call state arrives.
 */
package com.melrelor.doctor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.melrelor.doctor.Constants;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.ui.ActivityDialPhone;
import com.melrelor.doctor.ui.ActivityOrderList;
import com.melrelor.doctor.ui.OrderCentreTest;
import com.melrelor.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The phone-consultation order list and its row tap, which opens the call screen for the order. */
@RunWith(RobolectricTestRunner.class)
public class PhoneOrderListTest {

    /** Paid phone orders are listed; a tap opens the call screen, which shows the order's call state. */
    @Test
    public void listShowsPhoneOrdersAndTapOpensTheCallScreen() {
        StandIn.server();
        StandIn.signedIn("13900100031");
        // paidOrder returns the new order's id; both ids are kept to match rows and the tapped
        // order later.
        String first = OrderCentreTest.paidOrder("1012", "{\"number\":10}");
        String second = OrderCentreTest.paidOrder("1022", "{\"number\":5}");
        OrderCentreTest.commit("1012", "{\"number\":5}");

        ActivityOrderList screen = OrderCentreTest.openOrderList(2);
        PhoneOrderListFragment list = (PhoneOrderListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        ListView rows = (ListView) screen.findViewById(R.id.lv_order);
        // The adapter can exist before the ListView has laid out rows, so the wait also requires
        // more than one child.
        StandIn.waitFor("the phone orders", () -> list.adapter != null && rows.getChildCount() > 1);
        assertEquals(2, list.adapter.getCount());
        // Row 0 must show the second order, so the order created later is listed first.
        List<String> texts = StandIn.shownTexts(rows.getChildAt(0), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains(second) && texts.contains("医生姓名：李华 消化内科"));
        assertEquals("没有更多订单了", list.footerText.getText().toString());

        // Tapping row 1 selects the first order; its id must land in Constants.currentUserId and
        // the call screen must start with dialFlag 4.
        rows.performItemClick(rows.getChildAt(1), 1, 0);
        assertEquals(first, Constants.currentUserId);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityDialPhone.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("dialFlag", 0));

        // paid, not called yet: the screen offers to call (again) or ask for a refund
        ActivityDialPhone call = Robolectric.buildActivity(ActivityDialPhone.class, next).setup().get();
        // The container stays empty until the call state has loaded, so the test polls for a
        // fragment there.
        StandIn.waitFor("the call state", () -> call.getSupportFragmentManager().findFragmentById(R.id.frame_container) != null);
        Fragment shown = call.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertEquals(PhoneNoConnectFragment.class, shown.getClass());
        assertEquals("张明", ((TextView) call.findViewById(R.id.tv_doc_name)).getText().toString());
    }
}
