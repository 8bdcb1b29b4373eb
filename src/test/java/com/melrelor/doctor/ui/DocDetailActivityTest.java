/*
 * Drives DocDetailActivity under Robolectric, opened through
 * IntentNavigator.startDocDetailActivity just as the open helper does, and checks both what the
 * page fills in from the server and what it starts when tapped. Tests set up state through StandIn
 * and ServerSide (signed-in numbers, paid orders, posted comments), wait until the page's text
 * appears, then assert on views read back through the static helpers text, cellText, tapCell,
 * commentTexts and texts. Those helpers are package-visible and shared: ChatActivityTest and
 * EvaluationActivityTest call text and texts, so changing how they collect text changes the
 * assertions there too.
 */
package com.melrelor.doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.util.IntentNavigator;
import com.melrelor.patient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The doctor detail page, following and unfollowing the doctor, and starting a service from the page. */
@RunWith(RobolectricTestRunner.class)
public class DocDetailActivityTest {

    @Before
    public void freshInstall() {
        StandIn.server();
    }

    /** Title, résumé, fans, services and comments are filled from the server's profile, vitamin and comments. */
    @Test
    public void detailPageShowsProfileFansServicesAndComments() {
        StandIn.server();
        // open only idles the main looper, so the fields filled from server replies may still be
        // empty here; hence the waits below before any assertion.
        DocDetailActivity page = open("30000001");
        TextView name = (TextView) page.findViewById(R.id.doc_name);
        StandIn.waitFor("profile", () -> name.getText().length() > 0);
        ListView comments = (ListView) page.findViewById(R.id.lv_user_evaluation);
        // The name, comment list and fans count are each waited on before the assertions below
        // read them; the services grid is read straight after without a wait of its own.
        StandIn.waitFor("comments", () -> !commentTexts(comments).isEmpty());
        StandIn.waitFor("fans", () -> text(page, R.id.tv_service_num).length() > 0);

        assertEquals("张明", name.getText().toString());
        assertEquals("主任医师", text(page, R.id.doc_title));
        assertEquals("城东人民医院", text(page, R.id.doc_hospital));
        assertEquals("已认证", text(page, R.id.doc_auth));
        assertEquals("医生详情", text(page, R.id.tv_detail_des));
        assertTrue(text(page, R.id.des_content).length() > 0);
        assertTrue(Integer.parseInt(text(page, R.id.tv_fans_num)) >= 126);

        GridView services = (GridView) page.findViewById(R.id.gv_services);
        // Five service cells: cell 0 is priced per visit, cell 1 per minute, and cell 3 shows an
        // opened state instead of a price.
        assertEquals(5, services.getAdapter().getCount());
        // The pattern accepts "30元/次", "30.0元/次" or "30.00元/次", so the check does not depend on
        // how many decimals the price is formatted with.
        assertTrue(cellText(services, 0, R.id.tv_service_price).matches("30(\\.0+)?元/次"));
        assertTrue(cellText(services, 1, R.id.tv_service_price).matches("5(\\.0+)?元/分钟"));
        assertEquals("已开通", cellText(services, 3, R.id.tv_service_price));

        List<String> rows = commentTexts(comments);
        assertTrue(rows.toString(), rows.contains("张医生非常耐心，讲解很清楚。"));
        assertTrue(rows.toString(), rows.contains("非常满意"));
        // All of this doctor's comments fit on the first page, so the footer reports that there
        // are no more instead of offering a tap.
        assertEquals("没有更多评论了", text(page, R.id.tv_footer));
    }

    /** With more comments than one page, tapping the footer appends the next page. */
    @Test
    public void tappingTheCommentFooterLoadsMoreComments() {
        StandIn.server();
        StandIn.signedIn("13900700201");
        // Nine paid orders, each given a degree-2 comment numbered in its text; the first page
        // then shows 第9次问诊 but not 第1次问诊, so comments come newest first and the oldest needs a
        // second page.
        for (int i = 1; i <= 9; i++) {
            String orderNo = ServerSide.paidOrder("1091");
            ServerSide.call("/c/comment/add", "{\"order_id\":\"" + orderNo + "\",\"degree\":2,\"content\":\"第" + i + "次问诊\"}");
        }
        DocDetailActivity page = open("30000009");
        ListView comments = (ListView) page.findViewById(R.id.lv_user_evaluation);
        StandIn.waitFor("first comment page", () -> commentTexts(comments).contains("第9次问诊"));
        assertEquals("用户评价(9)", text(page, R.id.tv_user_evaluation));
        assertFalse(commentTexts(comments).contains("第1次问诊"));
        assertEquals("点击加载更多", text(page, R.id.tv_footer));

        // The footer row is the parent of tv_footer; it is clicked at the adapter's last position,
        // which is where the list reports its footer.
        View footer = (View) page.findViewById(R.id.tv_footer).getParent();
        comments.performItemClick(footer, comments.getAdapter().getCount() - 1, 0);

        StandIn.waitFor("second comment page", () -> commentTexts(comments).contains("第1次问诊"));
        assertEquals("没有更多评价了", text(page, R.id.tv_footer));
    }

    /** Following adds the doctor to the user's favourites on the server, counts a fan and swaps the icon; again undoes it. */
    @Test
    public void followButtonTogglesTheFavouriteOnTheServer() {
        StandIn.server();
        StandIn.signedIn("13900700202");
        DocDetailActivity page = open("30000004");
        StandIn.waitFor("fans", () -> text(page, R.id.tv_fans_num).length() > 0);
        int fans = Integer.parseInt(text(page, R.id.tv_fans_num));
        ImageView follow = (ImageView) page.findViewById(R.id.btn_attention);
        assertEquals(R.drawable.icon_favorite, shadowOf(follow.getDrawable()).getCreatedFromResId());

        follow.performClick();
        // Waiting for both the server's favourites and the page's count (e.g. 126 becoming "127")
        // ensures the page has handled the reply before the icon is checked.
        StandIn.waitFor("followed", () -> StandIn.server().user("13900700202").favorites.contains("30000004")
                && text(page, R.id.tv_fans_num).equals(String.valueOf(fans + 1)));
        assertEquals(R.drawable.icon_cancel_favorite, shadowOf(follow.getDrawable()).getCreatedFromResId());

        // A second tap must undo both: the id leaves the favourites and the count returns to its
        // starting value, e.g. "127" back to "126".
        follow.performClick();
        StandIn.waitFor("unfollowed", () -> !StandIn.server().user("13900700202").favorites.contains("30000004")
                && text(page, R.id.tv_fans_num).equals(String.valueOf(fans)));
        assertEquals(R.drawable.icon_favorite, shadowOf(follow.getDrawable()).getCreatedFromResId());
    }

    /** A logged-out user who taps follow is sent to registration. */
    @Test
    public void followAsksALoggedOutUserToRegister() {
        StandIn.server();
        DocDetailActivity page = open("30000004");
        StandIn.waitFor("profile", () -> text(page, R.id.doc_name).length() > 0);

        // No user is signed in here, so the tap goes to ActivityAcount; the default 0 in
        // getIntExtra makes a missing flag fail the check for 1.
        page.findViewById(R.id.btn_attention).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ActivityAcount.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("flag_login_register", 0));
    }

    /** The open net-inquiry service opens the purchase screen (patient choice) for that item and doctor. */
    @Test
    public void netInquiryServiceOpensThePurchaseScreen() {
        StandIn.server();
        StandIn.signedIn("13900700203");
        DocDetailActivity page = open("30000001");
        GridView services = (GridView) page.findViewById(R.id.gv_services);
        // tapCell reads the adapter directly, so the wait needs the adapter to exist and hold all
        // five cells first.
        StandIn.waitFor("services", () -> services.getAdapter() != null && services.getAdapter().getCount() == 5);

        tapCell(services, 0);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ActivityNet.class.getName(), next.getComponent().getClassName());
        // The purchase intent carries serializable orderInfo and payInfo extras; 1011 is the same
        // item id the chat tests pay for through ServerSide.paidOrder.
        com.melrelor.doctor.entity.GenerateOrderInfo order =
                (com.melrelor.doctor.entity.GenerateOrderInfo) next.getSerializableExtra("orderInfo");
        assertEquals("1011", order.getItem_id());
        com.melrelor.doctor.entity.PayInfo pay = (com.melrelor.doctor.entity.PayInfo) next.getSerializableExtra("payInfo");
        assertEquals("张明", pay.getServiceDoctor());

        // Building ActivityNet from that very intent checks that the extras are enough for the
        // purchase screen to set itself up.
        ActivityNet purchase = Robolectric.buildActivity(ActivityNet.class, next).setup().get();
        assertEquals("支付", text(purchase, R.id.title));
    }

    /** A service the doctor has not opened says so and opens nothing; a logged-out user is sent to registration. */
    @Test
    public void closedServiceOrLoggedOutUserOpensNoPurchase() {
        StandIn.server();
        DocDetailActivity page = open("30000010");
        GridView services = (GridView) page.findViewById(R.id.gv_services);
        StandIn.waitFor("services", () -> services.getAdapter() != null && services.getAdapter().getCount() == 2);
        assertEquals("未开通", cellText(services, 0, R.id.tv_service_price));

        // The same closed cell is tapped twice: logged out it opens registration before any check
        // of the service's state.
        tapCell(services, 0);
        assertEquals(ActivityAcount.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        StandIn.signedIn("13900700204");
        tapCell(services, 0);
        // getNextStartedActivity takes the intent off Robolectric's queue, so null here means the
        // second tap started nothing at all.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("服务已下线", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the detail page as the doctor lists do (IntentNavigator.startDocDetailActivity). */
    static DocDetailActivity open(String doctorId) {
        // A plain Activity launches the page; its recorded intent is replayed into
        // DocDetailActivity, so the page gets exactly the extras IntentNavigator sets.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentNavigator.startDocDetailActivity(from, doctorId, false);
        Intent next = shadowOf(from).getNextStartedActivity();
        DocDetailActivity page = Robolectric.buildActivity(DocDetailActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }

    static String text(Activity screen, int id) {
        // Throws if the id is missing from the screen or is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String cellText(GridView grid, int position, int id) {
        // A fresh cell view is built from the adapter (no convertView), so this works even when
        // the grid has not laid out its children.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(id)).getText().toString();
    }

    static void tapCell(AdapterView<?> grid, int position) {
        // Passes a freshly built cell view with the position and an id of 0 to performItemClick.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
    }

    /** The texts of the comment rows (user, grade, content, time), footer left out. */
    static List<String> commentTexts(ListView comments) {
        List<String> out = new ArrayList<>();
        if (comments.getAdapter() == null) {
            return out;
        }
        for (int i = 0; i < comments.getAdapter().getCount(); i++) {
            // HeaderViewListAdapter reports header and footer positions with a negative view type,
            // so skipping those leaves a footer added with addFooterView out.
            if (comments.getAdapter().getItemViewType(i) < 0) {
                continue;
            }
            texts(comments.getAdapter().getView(i, null, comments), out);
        }
        return out;
    }

    /** The texts of the visible TextViews of a (row) view, in layout order. */
    static List<String> texts(View view, List<String> into) {
        // A GONE or INVISIBLE view is skipped together with its whole subtree, so only text the
        // user could see is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return into;
        }
        // Empty texts are dropped; each view's own text is added before its children's, giving a
        // depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), into);
            }
        }
        // Returns the same list it was given so callers such as rowTexts can gather several rows
        // into one list.
        return into;
    }
}
