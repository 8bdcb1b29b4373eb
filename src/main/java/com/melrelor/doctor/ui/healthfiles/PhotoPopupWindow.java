/*
 * Full-screen popup on the add-case screen that offers camera, album or cancel. The constructor
 * inflates the layout, plays the fade and slide-in animations and shows the window at the bottom
 * of parent. It then wires the three buttons to listeners that close it, so creating the popup is
 * enough to display it.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.melrelor.patient.R;

/**
 * 拍照或从相册选择图片的弹窗
 */
public class PhotoPopupWindow extends PopupWindow {
    final AddCaseActivity activity;

    public PhotoPopupWindow(AddCaseActivity activity, Context context, View parent) {
        super();
        this.activity = activity;
        View view = View.inflate(context, R.layout.photo_item_popupwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
        LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        // A background drawable, together with outside-touchable, lets a touch outside the content
        // dismiss the window; older PopupWindow releases need the background for that.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // The window is already visible when the buttons are looked up and their listeners
        // attached.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        update();

        Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        bt1.setOnClickListener(new PopupCameraClickListener(this, activity));
        bt2.setOnClickListener(new PopupPhotoClickListener(this, activity));
        bt3.setOnClickListener(new PopupCancelClickListener(this, activity));

    }
}
