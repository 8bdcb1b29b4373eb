/*
 * Main-thread receiver for PhotoLoadTask messages. On what 1 it resizes the add-case photo grid
 * and redraws its adapter, and every message is then passed on to Handler.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.os.Handler;
import android.os.Message;

class PhotoHandler extends Handler {
    final PhotoGridAdapter adapter;

    PhotoHandler(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                AddCaseActivity.setGridHeight(adapter.activity.photoGrid);
                adapter.activity.photoAdapter.notifyDataSetChanged();
                break;
        }
        super.handleMessage(msg);
    }
}
