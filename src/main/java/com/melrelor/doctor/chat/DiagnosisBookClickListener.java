/*
 * Click handler for the diagnosis card in a chat row; it opens the diagnosis book screen from the
 * adapter's context and passes nothing about the clicked message.
 */
package com.melrelor.doctor.chat;

import android.view.View;

import com.melrelor.doctor.ui.net.ActivityDiagnosisBook;

class DiagnosisBookClickListener implements View.OnClickListener {
        final ChatMessageAdapter adapter;

        DiagnosisBookClickListener(ChatMessageAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
        // 查看诊断书
        ActivityDiagnosisBook.start(adapter.context);
        }
    }
