/*
 * Shows a recording overlay dialog whose icon, volume image and label switch between the
 * recording, release-to-cancel and too-short states. showDialog must run first: each state method
 * checks that the dialog exists and is showing and otherwise does nothing. dismissDialog drops the
 * dialog, so later state calls are ignored until it is shown again.
 */
package com.melrelor.doctor.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrelor.patient.R;

public class RecorderDialog {

    private Dialog dialog;

    private ImageView iconView;

    private ImageView voiceView;

    private TextView labelView;

    private Context context;

    public RecorderDialog(Context context){
        this.context = context;
    }

    /**
     * 显示Dialog
     */
    public void  showDialog(){
        // Each call builds a fresh Dialog and rebinds the three view fields to it.
        dialog = new Dialog(context, R.style.Theme_AudioDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_recorder, null);
        dialog.setContentView(view);
        this.iconView = (ImageView) dialog.findViewById(R.id.iv_recorder_dialog_icon);
        this.voiceView = (ImageView)dialog.findViewById(R.id.iv_recorder_dialog_voice);
        this.labelView  = (TextView)dialog.findViewById(R.id.tv_recorder_dialog_label);
        dialog.show();
    }

    /**
     * Same as showDialog.
     */
    public void showRecordingDialog(){
        showDialog();
    }

    /**
     * Same as setVoiceLevel.
     */
    public void updateVolumeLevel(int level){
        setVoiceLevel(level);
    }

    public void setVoiceLevel(int level){
        if(dialog!=null &&dialog.isShowing()){
            // Resolves a drawable by name at runtime, so level 3 looks up "v3"; getIdentifier
            // returns 0 when no such drawable exists.
            int resId = context.getResources().getIdentifier("v"+level,"drawable",context.getPackageName());
            voiceView.setImageResource(resId);
        }
    }

    /**
     * 显示取消提示
     */
    public void showCancelHint(){
        if(dialog!=null &&dialog.isShowing()){
            // Makes the volume image visible again next to the icon and label, after the two hints
            // below set it to GONE.
            iconView.setVisibility(View.VISIBLE);
            voiceView.setVisibility(View.VISIBLE);
            labelView.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.recorder);
            labelView.setText("手指上滑，取消发送");
        }
    }

    public void showReleaseToCancelHint(){
        if(dialog!=null &&dialog.isShowing()){
            iconView.setVisibility(View.VISIBLE);
            voiceView.setVisibility(View.GONE);
            labelView.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.cancel);
            labelView.setText("松开手指，取消发送");
        }
    }

    public void showRecordTooShortHint(){
        if(dialog!=null &&dialog.isShowing()){
            iconView.setVisibility(View.VISIBLE);
            voiceView.setVisibility(View.GONE);
            labelView.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.voice_to_short);
            labelView.setText("录音时间过短");
        }
    }

    /**
     * 隐藏Dialog
     */
    public void dismissDialog(){
        if(dialog!=null &&dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
    }
}
