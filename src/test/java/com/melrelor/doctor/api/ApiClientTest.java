/*
 * Each test runs the app's real request code through ApiResponseHandler and waits with
 * StandIn.waitFor, because replies arrive later than the call returns. The 401 test changes the
 * password outside the app's session and then opens the Mine tab, so the app's next request meets
 * the ended session. The cache test turns the network off through Robolectric's
 * ConnectivityManager shadow and then ages the saved reply file. The concurrency test holds the
 * first banner request in an HTTP request interceptor until a second request has been answered.
 */
package com.melrelor.doctor.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BannerResp;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.service.RegisterService;
import com.melrelor.doctor.ui.AccountTest;
import com.melrelor.doctor.ui.ActivityAcount;
import com.melrelor.doctor.ui.MainActivity;
import com.melrelor.doctor.ui.StartTest;
import com.melrelor.doctor.util.CryptoUtil;
import com.melrelor.doctor.util.FileNameUtil;
import com.melrelor.patient.R;

import cz.msebera.android.httpclient.impl.client.AbstractHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** The services under every screen: ApiClient and ApiResponseHandler (401 forced logout, the 12 h reply cache). */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Before
    public void freshInstall() {
        StandIn.server();
    }

    /**
     * A reply with code 401 (the session ended: here the password was reset from another
     * device) logs the user out: token cleared, the Mine tab logged out, push unregistered, and a
     * dialog whose "重新登录" opens the login form.
     */
    @Test
    public void code401ForcesLogout() {
        StandIn.signedIn("13900000701");
        AccountTest.serverPut("/c/auth/idcode", "{\"number\":\"13900000701\"}", null);
        // The reset is sent with a null token, as from another device, so it changes the password
        // without going through the app's own stored session.
        AccountTest.serverPut("/c/auth/reset", "{\"number\":\"13900000701\",\"password\":\"" + CryptoUtil.encrypt("other-pass")
                + "\",\"idcode\":\"" + StandIn.server().lastIdCode("13900000701") + "\"}", null);

        MainActivity main = StartTest.start();
        // Child 3 is the Mine tab; its view is read below to check the logged-out text.
        main.tabHost.getTabWidget().getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        View mine = main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getView();
        // The logout happens only after the 401 reply is handled, so the test polls until the
        // token is gone.
        StandIn.waitFor("the forced logout", () -> !AppContext.getInstance().hasToken());

        assertEquals("您还未登录", ((TextView) mine.findViewById(R.id.tv_phone)).getText().toString());
        // The started RegisterService is how push gets unregistered on logout.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RegisterService.class.getName(), service.getComponent().getClassName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("你的账号已在别处登录，如非本人操作请及时修改密码",
                ((TextView) dialog.findViewById(R.id.tv_dialog_no_title)).getText().toString());
        dialog.findViewById(R.id.bt_dialog_no_title_right).performClick();
        assertFalse(dialog.isShowing());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityAcount.class.getName(), login.getComponent().getClassName());
        // Flag 1 is the value that opens ActivityAcount on its login form.
        assertEquals(1, login.getIntExtra("flag_login_register", 0));
    }

    /** A reply saved within 12 hours answers without the network; an older one is not used. */
    @Test
    public void savedReplyAnswersOfflineForTwelveHours() {
        BaseResp online = banners();
        // Status -1000 marks a reply read from the saved file, so the first call must not carry
        // it.
        assertNotEquals(Integer.valueOf(-1000), online.getStatus_code());
        // The saved reply is stored under the app's files directory, named by
        // FileNameUtil.toFileName of the request path.
        File saved = new File(AppContext.getInstance().getFilesDir(), FileNameUtil.toFileName("/banner/current"));
        assertTrue(saved.exists());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, so the handler has to answer from the saved
        // file.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        BaseResp offline = banners();
        assertEquals(Integer.valueOf(-1000), offline.getStatus_code());
        // The offline reply still holds the three banners saved from the online one.
        assertEquals(3, ((BannerResp) offline).getBanners().size());

        // 13 h = 13 × 3600 × 1000 = 46,800,000 ms back, past the 12 h limit; after this the reply
        // no longer carries -1000.
        assertTrue(saved.setLastModified(System.currentTimeMillis() - 13 * 3600 * 1000L));
        assertNotEquals(Integer.valueOf(-1000), banners().getStatus_code());
    }

    /**
     * Screens send several requests at once (a doctor's profile, fans, services and comments). A
     * request held up on its way out while another one is answered is still answered, and does not
     * fail on the connection that the other request has given back.
     */
    @Test
    public void requestHeldUpWhileAnotherIsAnsweredIsStillAnswered() throws InterruptedException {
        CountDownLatch firstHeld = new CountDownLatch(1);
        CountDownLatch secondAnswered = new CountDownLatch(1);
        AtomicBoolean first = new AtomicBoolean(true);
        ((AbstractHttpClient) ApiClient.getHttpClient().getHttpClient()).addRequestInterceptor((request, context) -> {
            if (first.getAndSet(false)) {
                firstHeld.countDown();
                try {
                    // The 10 s limit ends the hold even if the second answer never comes, so the
                    // test fails instead of hanging.
                    secondAnswered.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // The interceptor may only throw I/O or HTTP exceptions, so the interruption
                    // is rethrown as an InterruptedIOException.
                    throw new InterruptedIOException();
                }
            }
        }, 0);
        List<BaseResp> replies = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        HomeApi.getBanners(bannerHandler(replies::add, errors));
        // Waiting here makes sure the first request is already held before the second one is sent.
        assertTrue(firstHeld.await(10, TimeUnit.SECONDS));
        HomeApi.getBanners(bannerHandler(reply -> {
            replies.add(reply);
            secondAnswered.countDown();
        }, errors));
        // Errors count toward the total too, so a failed request ends the wait; the next line then
        // requires that no errors occurred.
        StandIn.waitFor("both answers", () -> replies.size() + errors.size() == 2);
        assertEquals(new ArrayList<String>(), errors);
    }

    /** Home's banner request, answered through ApiResponseHandler. */
    private static BaseResp banners() {
        AtomicReference<BaseResp> reply = new AtomicReference<>();
        List<String> errors = new ArrayList<>();
        HomeApi.getBanners(bannerHandler(reply::set, errors));
        StandIn.waitFor("the banners", () -> reply.get() != null || !errors.isEmpty());
        // Runs the tasks still queued on the main looper before the reply is handed back.
        ShadowLooper.idleMainLooper();
        assertEquals(new ArrayList<String>(), errors);
        return reply.get();
    }

    /** Hands each answer to {@code replies} and each failure, as "code raw", to {@code errors}. */
    private static ApiResponseHandler<BannerResp> bannerHandler(Consumer<BaseResp> replies, List<String> errors) {
        // The empty BannerResp is the type the reply body is parsed into.
        return new ApiResponseHandler<>(new BannerResp(), new ResponseCallback() {
            @Override
            public void onSuccess(BaseResp resp, String raw) {
                replies.accept(resp);
            }

            @Override
            public void onError(int code, String raw) {
                // The code and the raw body are joined into one string so that a failed
                // assertEquals shows both.
                errors.add(code + " " + raw);
            }

            @Override
            public void onEmpty() {
            }
        });
    }
}
