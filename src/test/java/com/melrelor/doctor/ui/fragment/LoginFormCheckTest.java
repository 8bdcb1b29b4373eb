/*
 * Drives the login screen under Robolectric: a bare Activity asks IntentNavigator for the register
 * screen, and the intent its shadow captured builds ActivityAcount. The test then fills and clears
 * the two input fields while watching whether the submit button is enabled.
 */
package com.melrelor.doctor.ui.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.ui.ActivityAcount;
import com.melrelor.doctor.util.IntentNavigator;
import com.melrelor.patient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** widget.InputChecker as the login form uses it: the submit button waits for every field. */
@RunWith(RobolectricTestRunner.class)
public class LoginFormCheckTest {

    @Before
    public void freshInstall() {
        // Runs before every test, so each case begins right after a StandIn.server() call; the
        // returned handle is not kept here.
        StandIn.server();
    }

    /** Disabled while a field is empty, enabled once both hold text, disabled again when one is cleared. */
    @Test
    public void submitIsEnabledOnlyWhileBothFieldsHoldText() {
        // The bare Activity is only a launch point: its shadow records the intent that
        // startRegisterActivity fires instead of starting anything.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentNavigator.startRegisterActivity(from);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Built from the captured intent so ActivityAcount gets the same extras the navigator set;
        // the next line checks that they lead to LoginFragment.
        ActivityAcount login = Robolectric.buildActivity(ActivityAcount.class, next).setup().get();
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof LoginFragment);
        // Both inputs share the inner id et_value, so each is looked up inside its own wrapper
        // view (et_phone, et_pwd) first.
        TextView phone = (TextView) login.findViewById(R.id.et_phone).findViewById(R.id.et_value);
        TextView password = (TextView) login.findViewById(R.id.et_pwd).findViewById(R.id.et_value);
        TextView submit = (TextView) login.findViewById(R.id.btn_submit);
        assertFalse(submit.isEnabled());

        phone.setText("13900700701");
        assertFalse(submit.isEnabled());
        password.setText("secret1");
        assertTrue(submit.isEnabled());
        // Clearing one field must turn the button off again, which shows the check reacts to every
        // text change and not just the first fill.
        password.setText("");
        assertFalse(submit.isEnabled());
    }
}
