/*
 * Delete button handler for one health file row; it asks the list activity to show its delete
 * confirmation for the position captured when the row was bound.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.view.View;

/**
 * ItemDeleteClickListener 监听item删除按钮
 */
class ItemDeleteClickListener implements View.OnClickListener {

    final HealthFilesAdapter adapter;
    final int position;

    ItemDeleteClickListener(HealthFilesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.showDeleteDialog(position);
    }
}
