package com.melrelor.doctor.util;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Keeps the open activities in creation order; BaseActivity adds itself in onCreate and removes
 * itself in finish.
 */
public class ActivityStack {

    private static ActivityStack instance;

    private final Stack<Activity> activities = new Stack<Activity>();

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently added activity still open, or null.
     */
    public Activity currentActivity() {
        if (activities.isEmpty()) {
            return null;
        }
        return activities.lastElement();
    }

    /**
     * Finishes every open activity.
     */
    public void exitApp(Context context) {
        // Copied first, because finish() removes each activity from the stack.
        Activity[] open = activities.toArray(new Activity[activities.size()]);
        for (Activity activity : open) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

}
