/*
 * Checks that once a VIP service is paid for and one online inquiry is started, the doctor page's
 * service tile opens ActivityMyVipService with the remaining and used counts and the term the
 * server reports.
 */
package com.melrelor.doctor.ui.vip;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.ui.OrderCentreTest;
import com.melrelor.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My VIP (exclusive doctor) service: its term and what is left of it. */
@RunWith(RobolectricTestRunner.class)
public class MyVipServiceTest {

    /** With the service bought, the doctor's 专属医生 opens it: term, remaining and used inquiries. */
    @Test
    public void boughtServiceShowsTermAndCounts() {
        StandIn.server();
        StandIn.signedIn("13900100151");
        OrderCentreTest.paidOrder("1010", "{}");
        // Type 1 starts an online inquiry, which uses one of the service's online inquiries; a
        // code other than 0 fails here with the full reply as the message.
        JsonObject started = OrderCentreTest.call("/c/personal/inquiry", "{\"bukey\":\"30000001\",\"type\":1}");
        assertEquals(started.toString(), 0, started.get("code").getAsInt());

        Intent intent = OrderCentreTest.tapService(OrderCentreTest.doctorPage("30000001"), 10);
        assertEquals(ActivityMyVipService.class.getName(), intent.getComponent().getClassName());
        ActivityMyVipService service = Robolectric.buildActivity(ActivityMyVipService.class, intent).setup().get();
        // The paid service has 12 online inquiries, as VipPurchaseTest shows, so one used leaves
        // 12 − 1 = 11. The offline count stays at 4 because no type 2 inquiry was started.
        StandIn.waitFor("the counts", () -> "11次远程看病服务".equals(text(service, R.id.tv_shengyu)));
        assertEquals("1", text(service, R.id.tv_shiyong));
        assertEquals("4次线下问诊服务", text(service, R.id.tv_offline_shengyu));
        JsonObject pkg = OrderCentreTest.call("/c/personal/info", "{\"bukey\":\"30000001\"}").getAsJsonObject("info").getAsJsonObject("personal");
        // The term is read back from the server rather than fixed here, so the expected text is
        // updated_at, then "——", then expire_at, exactly as the screen joins them.
        assertEquals(pkg.get("updated_at").getAsString() + "——" + pkg.get("expire_at").getAsString(), text(service, R.id.tv_valid_time));
    }

    private static String text(ActivityMyVipService service, int id) {
        return ((TextView) service.findViewById(id)).getText().toString();
    }
}
