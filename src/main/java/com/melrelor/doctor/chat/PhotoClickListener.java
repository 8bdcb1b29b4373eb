package com.melrelor.doctor.chat;

import android.content.Intent;
import android.view.View;

import com.melrelor.doctor.ui.ZoomActivity;

/**
 * Opens the zoom screen for the image at the path this row displayed.
 */
class PhotoClickListener implements View.OnClickListener {
        final ChatMessageAdapter adapter;
        final String path;

        PhotoClickListener(ChatMessageAdapter adapter, String path) {
            this.adapter = adapter;
            this.path = path;
        }

        @Override
        public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ZoomActivity.class);
        // The value is either a file URI or a server URL, whichever the adapter loaded.
        intent.putExtra("path", path);
        adapter.context.startActivity(intent);
        }
    }
