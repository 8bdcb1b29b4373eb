package com.melrelor.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.melrelor.doctor.api.HomeApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BannerResp;
import com.melrelor.doctor.entity.json.BaseResp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {

    /** The manifest's application starts with its image loader, push callback and the HTTP client that reaches the server. */
    @Test
    public void applicationStartsWithImageLoaderPushAndHttpClient() throws IOException {
        // StandIn.server() starts the server once and sets api.base.url before any request is
        // made.
        StandIn.server();
        assertSame(RuntimeEnvironment.getApplication(), AppContext.getInstance());
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(XGPushManager.getNotifactionCallback() instanceof PushNotifyCallback);

        // The AtomicReference lets the callback store the reply and the waitFor condition read it.
        AtomicReference<BaseResp> reply = new AtomicReference<>();
        HomeApi.getBanners(new ApiResponseHandler<>(new BannerResp(), new ResponseCallback() {
            @Override
            public void onSuccess(BaseResp resp, String response) {
                reply.set(resp);
            }

            @Override
            public void onError(int statusCode, String errorString) {
                // Any error reply fails the test at once, with its status and message.
                throw new AssertionError(statusCode + " " + errorString);
            }

            @Override
            public void onEmpty() {
            }
        }));
        StandIn.waitFor("the banner reply", () -> reply.get() != null);
        // The expected count comes from the same seed file the server loads, so changing the seed
        // keeps the test in step.
        assertEquals(seededBanners(), ((BannerResp) reply.get()).getBanners().size());
    }

    private static int seededBanners() throws IOException {
        // The relative path resolves against the JVM's working directory, just like the seed path
        // in StandIn.server.
        try (FileReader seed = new FileReader("stubs/server/seed.json")) {
            return JsonParser.parseReader(seed).getAsJsonObject().getAsJsonArray("banners").size();
        }
    }
}
