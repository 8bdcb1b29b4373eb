package com.melrelor.doctor;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps tab specs in a list and adds each indicator to the TabHost
 * itself, not to its TabWidget, so MainActivity's {@code getTabWidget().getChildAt(i)} finds nothing.
 * Registered in robolectric.properties, these shadows implement nothing, so the platform's TabHost
 * and TabSpec run.
 */
@Implements(TabHost.class)
public class PlatformTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class PlatformTabSpec {
    }
}
