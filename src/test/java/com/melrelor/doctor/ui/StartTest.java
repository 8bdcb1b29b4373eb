/*
 * Robolectric tests that start the app the way the launcher does and check what the main screen
 * shows and how its tabs switch. start() is shared with other tests: it follows the splash's
 * hand-off to MainActivity and returns that screen once it is set up. The tests wait on
 * StandIn.waitFor, which polls a condition, because the home page's data arrives from the StandIn
 * server after setup.
 */
package com.melrelor.doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.ui.fragment.FragmentEmergencyContact;
import com.melrelor.doctor.ui.fragment.FragmentIndex;
import com.melrelor.doctor.ui.fragment.MineFragment;
import com.melrelor.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launcher → splash → main screen: home shows the server's banner and hospitals; each tab opens its page. */
    @Test
    public void launcherOpensMainScreenAndEachTab() {
        // The server is obtained before the app starts, so the home page's requests reach it.
        StandIn.server();
        MainActivity main = start();

        ListView hospitals = (ListView) main.findViewById(R.id.gv_hospital);
        // The adapter is set only once the hospital list arrives, so both its presence and the
        // count are polled; the server supplies two hospitals.
        StandIn.waitFor("recommended hospitals", () -> hospitals.getAdapter() != null && hospitals.getAdapter().getCount() == 2);
        // The cover image is hidden once the banner has loaded, so its visibility is the signal to
        // wait on.
        StandIn.waitFor("banner", () -> !main.findViewById(R.id.img_corver).isShown());
        List<String> texts = StandIn.shownTexts(main.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("城东人民医院") && texts.contains("三级甲等"));

        Class<?>[] pages = {FragmentIndex.class, OrderInfoFragment.class, FragmentEmergencyContact.class, MineFragment.class};
        // Going from the last tab back to the first means every click moves away from the tab that
        // is current, and the loop ends back on the home tab.
        for (int i = pages.length - 1; i >= 0; i--) {
            main.tabHost.getTabWidget().getChildAt(i).performClick();
            // Runs the posted fragment transaction, so the fragment in realtabcontent is the new
            // tab's page.
            ShadowLooper.idleMainLooper();
            assertEquals(i, main.tabHost.getCurrentTab());
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
            assertNotNull(shown);
            assertEquals(pages[i], shown.getClass());
        }
    }

    /** Back on the splash closes the app: the main screen does not open afterwards. */
    @Test
    public void leavingTheSplashOpensNoMainScreen() {
        // The splash is set up and then torn down at once, before any delayed hand-off can run.
        SplashPageActivity splash = Robolectric.buildActivity(SplashPageActivity.class).setup().pause().stop().destroy().get();
        // Three seconds of main-looper time let any delayed start fire; the assertion below then
        // finds none.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** Starts the app as the launcher does and returns the main screen the splash hands on to. */
    public static MainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Confirms that the manifest's launcher entry is the splash, so the test follows the real
        // start path.
        assertEquals(SplashPageActivity.class.getName(), launch.getComponent().getClassName());
        SplashPageActivity splash = Robolectric.buildActivity(SplashPageActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must finish itself, or Back from the main screen would return to it.
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }
}
