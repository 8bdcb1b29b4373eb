/*
 * Lists the four main tabs in display order, each with an index, a title string resource, an icon
 * drawable and the fragment class shown for it. MainActivity adds one tab per value in declaration
 * order and reads only the name, icon and class.
 */
package com.melrelor.doctor.ui;

import com.melrelor.doctor.ui.fragment.FragmentEmergencyContact;
import com.melrelor.doctor.ui.fragment.FragmentIndex;
import com.melrelor.doctor.ui.fragment.MineFragment;
import com.melrelor.patient.R;

/**
 * tab
 */
public enum MainTab {

    /**
     * The idx values follow declaration order, 0 to 3, which are the positions that
     * MainActivity.onTabChanged tests; that method reads the tab host's current position, not idx.
     */
    INDEX(0, R.string.tab_index, R.drawable.tab_icon_index,
            FragmentIndex.class),

    MSG(1, R.string.tab_msg, R.drawable.tab_icon_msg,
            OrderInfoFragment.class),

    CONNECT(2, R.string.tab_connect,
            R.drawable.tab_icon_connect, FragmentEmergencyContact.class),

    MINE(3, R.string.tab_mine, R.drawable.tab_icon_mine,
            MineFragment.class);


    private int idx;
    private int resName;
    private int resIcon;
    private Class<?> clz;

    MainTab(int idx, int resName, int resIcon, Class<?> clz) {
        this.idx = idx;
        this.resName = resName;
        this.resIcon = resIcon;
        this.clz = clz;
    }

    public Class<?> getClz() {
        return clz;
    }

    public int getIdx() {
        return idx;
    }

    public int getResIcon() {
        return resIcon;
    }

    public int getResName() {
        return resName;
    }

    /**
     * The setters change fields on a shared enum constant, so every later reader of that constant
     * sees the change.
     */
    public void setClz(Class<?> clz) {
        this.clz = clz;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public void setResName(int resName) {
        this.resName = resName;
    }
}
