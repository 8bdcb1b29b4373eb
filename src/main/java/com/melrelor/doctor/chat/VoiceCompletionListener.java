/*
 * Runs when a voice clip finishes playing and puts back the row's still speaker icon, right-facing
 * for own messages and left-facing for the other side. This replaces the animated background set
 * by the click listener that created it.
 */
package com.melrelor.doctor.chat;

import android.media.MediaPlayer;

import com.melrelor.patient.R;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
        final VoicePlayClickListener parent;

        VoiceCompletionListener(VoicePlayClickListener parent) {
            this.parent = parent;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (parent.isSelf) {
                parent.viewHolder.voiceAnim.setBackgroundResource(R.drawable.adj);
            } else {
                parent.viewHolder.voiceAnim
                        .setBackgroundResource(R.drawable.adj_left);
            }
        }
    }
