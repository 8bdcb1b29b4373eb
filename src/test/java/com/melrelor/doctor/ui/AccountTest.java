package com.melrelor.doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.service.RegisterService;
import com.melrelor.doctor.store.AppPreferences;
import com.melrelor.doctor.ui.fragment.LoginFragment;
import com.melrelor.doctor.ui.fragment.RegisterFragment;
import com.melrelor.doctor.util.CryptoUtil;
import com.melrelor.doctor.util.IntentNavigator;
import com.melrelor.patient.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;

import standin.StandInServer;

/** The account screen (ActivityAcount): login, register with the texted code, password reset, agreement page. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private StandInServer server;
    private AppPreferences prefs;
    private ActivityController<ActivityAcount> controller;

    @Before
    public void freshInstall() {
        server = StandIn.server();
        prefs = AppContext.getInstance().getPrefs();
    }

    /** Closes the screen: the code button's countdown stops with it. */
    @After
    public void closeScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** From the login form's "注册": the code the server texts signs the number up and logs the user in. */
    @Test
    public void registerWithTheTextedCodeSignsUpAndLogsIn() {
        ActivityAcount account = openLoginForm();
        account.findViewById(R.id.btn_goto_register).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(form(account) instanceof RegisterFragment);
        assertEquals("注册", title(account));

        ((TextView) account.findViewById(R.id.et_login_name)).setText("13900000301");
        requestCode(account);
        typeInto(account, R.id.et_valid_code, server.lastIdCode("13900000301"));
        typeInto(account, R.id.et_pwd, "secret1");
        assertTrue(((CheckBox) account.findViewById(R.id.ck_service_protocal)).isChecked());
        submit(account);
        StandIn.waitFor("the sign-up", () -> account.isFinishing());

        assertEquals(CryptoUtil.encrypt("secret1"), server.user("13900000301").password);
        assertTrue(AppContext.getInstance().hasToken());
        assertEquals(server.user("13900000301").ukey, prefs.getUkey());
        assertEquals("13900000301", prefs.getPhone());
        assertPushRegistered(0);
    }

    /**
     * Signed out, Home's 消息 asks for a login (IntentNavigator.startLoginActivity): the login form,
     * which signs in with the hashed password and stores token, user key and phone.
     */
    @Test
    public void loginStoresTheSession() {
        registeredEarlier("13900000302", "secret1");
        MainActivity main = StartTest.start();
        main.findViewById(R.id.rl_msg).performClick();
        controller = Robolectric.buildActivity(ActivityAcount.class, shadowOf(main).getNextStartedActivity()).setup();
        ActivityAcount account = controller.get();
        assertEquals("登录", title(account));

        typeInto(account, R.id.et_phone, "13900000302");
        typeInto(account, R.id.et_pwd, "secret1");
        submit(account);
        StandIn.waitFor("the login", () -> account.isFinishing());

        assertTrue(AppContext.getInstance().hasToken());
        assertEquals(server.user("13900000302").ukey, prefs.getUkey());
        assertEquals("13900000302", prefs.getPhone());
        assertPushRegistered(0);
    }

    /** A business error code from the server reaches onError: the login form shows the server's message and stays. */
    @Test
    public void wrongPasswordShowsTheServersMessage() {
        registeredEarlier("13900000303", "secret1");
        ActivityAcount account = openLoginForm();

        typeInto(account, R.id.et_phone, "13900000303");
        typeInto(account, R.id.et_pwd, "wrong-pass");
        submit(account);
        StandIn.waitFor("the error", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(account.isFinishing());
        assertFalse(AppContext.getInstance().hasToken());
    }

    /** "忘记密码": the texted code sets a new password, the form goes back to login, and the new password logs in. */
    @Test
    public void resetPasswordThenLoginWithTheNewOne() {
        registeredEarlier("13900000304", "secret1");
        ActivityAcount account = openLoginForm();
        account.findViewById(R.id.btn_forget_pwd).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("重设密码", title(account));

        ((TextView) account.findViewById(R.id.et_login_name)).setText("13900000304");
        requestCode(account);
        typeInto(account, R.id.et_valid_code, server.lastIdCode("13900000304"));
        typeInto(account, R.id.et_pwd, "newpass1");
        submit(account);
        StandIn.waitFor("the login form again", () -> form(account) instanceof LoginFragment);

        assertEquals(CryptoUtil.encrypt("newpass1"), server.user("13900000304").password);
        assertFalse(AppContext.getInstance().hasToken());
        typeInto(account, R.id.et_phone, "13900000304");
        typeInto(account, R.id.et_pwd, "newpass1");
        submit(account);
        StandIn.waitFor("the login", () -> account.isFinishing());
        assertTrue(AppContext.getInstance().hasToken());
    }

    /** The register form's agreement link opens the bundled agreement page. */
    @Test
    public void agreementLinkOpensTheBundledPage() throws IOException {
        ActivityAcount account = openLoginForm();
        account.findViewById(R.id.btn_goto_register).performClick();
        ShadowLooper.idleMainLooper();
        account.findViewById(R.id.tv_service_agree).performClick();

        Intent intent = shadowOf(account).getNextStartedActivity();
        assertEquals(ActivityAgreement.class.getName(), intent.getComponent().getClassName());
        ActivityAgreement agreement = Robolectric.buildActivity(ActivityAgreement.class, intent).setup().get();
        assertEquals("康健通服务协议", ((TextView) agreement.findViewById(R.id.title)).getText().toString());
        String page = shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("file:///android_asset/htmlfile/index.html", page);
        try (InputStream in = agreement.getAssets().open("htmlfile/index.html")) {
            assertTrue(in.read() >= 0);
        }
    }

    /** The login form, opened as the app opens it (IntentNavigator.startRegisterActivity, flag 1). */
    private ActivityAcount openLoginForm() {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        IntentNavigator.startRegisterActivity(caller);
        controller = Robolectric.buildActivity(ActivityAcount.class, shadowOf(caller).getNextStartedActivity()).setup();
        assertTrue(form(controller.get()) instanceof LoginFragment);
        return controller.get();
    }

    private void requestCode(ActivityAcount account) {
        View getCode = account.findViewById(R.id.btn_get_code);
        assertTrue(getCode.isEnabled());
        getCode.performClick();
        StandIn.waitFor("the countdown", () -> !getCode.isEnabled());
    }

    private static void submit(ActivityAcount account) {
        View submit = account.findViewById(R.id.btn_submit);
        assertTrue(submit.isEnabled());
        submit.performClick();
    }

    private static void assertPushRegistered(int flag) {
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RegisterService.class.getName(), service.getComponent().getClassName());
        assertEquals(flag, service.getIntExtra("flag", -1));
    }

    private static Object form(ActivityAcount account) {
        return account.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static String title(ActivityAcount account) {
        return ((TextView) account.findViewById(R.id.title)).getText().toString();
    }

    /** Types into the text field of an ErrorTipView. */
    private static void typeInto(ActivityAcount account, int tipViewId, String text) {
        ((TextView) account.findViewById(tipViewId).findViewById(R.id.et_value)).setText(text);
    }

    /** A number signed up earlier (as the register form does: the texted code and the hashed password). */
    private void registeredEarlier(String number, String password) {
        serverPut("/c/auth/idcode", "{\"number\":\"" + number + "\"}", null);
        serverPut("/c/auth/signup", "{\"number\":\"" + number + "\",\"password\":\"" + CryptoUtil.encrypt(password)
                + "\",\"idcode\":\"" + server.lastIdCode(number) + "\"}", null);
    }

    /** A call to the stand-in server made outside the screen under test, with the stored session's token. */
    public static JsonObject serverPut(String path, String json) {
        return StandIn.call(path, json);
    }

    /** A PUT with a JSON body to the stand-in server (as another device or an earlier session would send it); fails on a non-zero code. */
    public static JsonObject serverPut(String path, String json, String token) {
        return StandIn.call(path, json, token);
    }
}
