package com.melrelor.doctor.ui.healthfiles;

import com.melrelor.doctor.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The tab fragments of the open HealthFilesActivity, by tab position. HealthFilesPagerAdapter
 * fills it and the activity clears it when destroyed.
 */
public class FragmentRegistry {

    private static final Map<Integer, BaseFragment> fragments = new HashMap<Integer, BaseFragment>();

    /**
     * The live map, not a copy.
     */
    public static Map<Integer, BaseFragment> getFragments() {
        return fragments;
    }

    public static void clear() {
        fragments.clear();
    }
}
