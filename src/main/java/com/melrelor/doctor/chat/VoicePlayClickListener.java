/*
 * Starts playback of a voice message when its bubble is tapped. It sets an animated speaker
 * background that matches the message side, starts that animation, and plays the clip by resource
 * id. A VoiceCompletionListener that holds this listener restores the still icon when playback
 * completes.
 */
package com.melrelor.doctor.chat;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.melrelor.doctor.entity.json.MsgInfoResp.MsgInfo;
import com.melrelor.doctor.widget.VoicePlayer;
import com.melrelor.patient.R;

class VoicePlayClickListener implements View.OnClickListener {
        final ChatMessageAdapter adapter;
        final boolean isSelf;
        final MessageViewHolder viewHolder;
        final MsgInfo message;

        VoicePlayClickListener(ChatMessageAdapter adapter, boolean isSelf, MessageViewHolder viewHolder, MsgInfo message) {
            this.adapter = adapter;
            this.isSelf = isSelf;
            this.viewHolder = viewHolder;
            this.message = message;
        }

        @Override
        public void onClick(View view) {

            if (isSelf) {
                viewHolder.voiceAnim.setBackgroundResource(R.drawable.anim_voice_self);
            } else {
                viewHolder.voiceAnim.setBackgroundResource(R.drawable.anim_voice_other);
            }
            // The cast requires anim_voice_self and anim_voice_other to be animation-list
            // drawables. The background must be set first so that getBackground returns the new
            // animation.
            AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.voiceAnim.getBackground();
            animationDrawable.start();
            VoicePlayer.play(message.getResource_id(), new VoiceCompletionListener(this));

        }
    }
