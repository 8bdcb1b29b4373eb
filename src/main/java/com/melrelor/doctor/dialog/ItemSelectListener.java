package com.melrelor.doctor.dialog;

import android.view.View;

/**
 * 选项选择动作监听
 * 
 * 
 */
public interface ItemSelectListener {

    /**
     * 选择选项
     * 
     * @param selection 选项项
     * @param selectionView 选项视图
     * @param selectedIndex 选项索引
     */
    void onItemSelected(Object selection, View selectionView, int selectedIndex);
}
