package com.melrelor.doctor;

import android.view.View;

import com.alipay.sdk.app.AlipayAnswer;
import com.melrelor.doctor.util.ActivityStack;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric runs this in place of the manifest's AppContext (it looks for "Test" + the application's
 * name): the same application, plus the end of a test. Robolectric keeps the app's static fields from
 * one test to the next, so the screens a test leaves open would stay in ActivityStack and their windows
 * would still lay out while the next test starts, and the singletons would keep the last test's context
 * (its toasts, preferences, message database, location client) and the cached Alipay check. After
 * each test the screens are closed, every window is removed, those singletons are dropped and the
 * Alipay check is forgotten, as a new process would have none; Alipay answers "not paid" again.
 */
public class TestAppContext extends AppContext implements TestLifecycleApplication {

    /** The app's singletons that hold a Context or what it opened (the preferences file), as "class#static field". */
    private static final String[] SINGLETONS = {
            "com.melrelor.doctor.util.ToastUtils#toast",
            "com.melrelor.doctor.util.LocationHelper#instance",
            "com.melrelor.doctor.store.AppPreferences#instance",
            "com.melrelor.doctor.store.AppPreferences#prefs",
            "com.melrelor.doctor.service.NotificationService#instance",
            "com.melrelor.doctor.photo.ImageHelper#instance",
    };

    /** Names the test's thread "main", as Android names its UI thread (ToastUtils shows toasts only there). */
    @Override
    public void beforeTest(Method method) {
        Thread.currentThread().setName("main");
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        ActivityStack.getInstance().exitApp(this);
        Constants.sessionFlag = false;
        AlipayAnswer.set(null);
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object windows = global.getMethod("getInstance").invoke(null);
            Method remove = global.getMethod("removeView", View.class, boolean.class);
            @SuppressWarnings("unchecked")
            List<View> views = new ArrayList<>((List<View>) global.getMethod("getWindowViews").invoke(windows));
            for (View view : views) {
                remove.invoke(windows, view, true);
            }
            for (String singleton : SINGLETONS) {
                String[] parts = singleton.split("#");
                Field field = Class.forName(parts[0]).getDeclaredField(parts[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
