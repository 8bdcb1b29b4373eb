/*
 * Shows a full-screen popup with camera, gallery and cancel choices for changing the portrait. The
 * constructor inflates and animates the layout, sizes the window, shows it at the bottom of
 * parent, and then wires the three buttons. Each button listener holds this popup and the
 * fragment, and reaches the fragment through the popup's field. Creating the object is enough to
 * show it.
 */
package com.melrelor.doctor.ui.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melrelor.patient.R;

public class PhotoPopupWindow extends PopupWindow {
    /**
     * Read by the camera and gallery listeners to start their activities from the fragment.
     */
    final MineFragment fragment;
public PhotoPopupWindow(MineFragment f,Context context, View parent){

        super();
        fragment = f;

        View view = View.inflate(context, R.layout.photo_item_popupwindows, null);
        // The description line is hidden and the title is set for the portrait case.
        view.findViewById(R.id.tv_des).setVisibility(View.GONE);
        ((TextView)view.findViewById(R.id.title)).setText("修改头像信息");
        view.startAnimation(AnimationUtils.loadAnimation(context,R.anim.fade_ins));
        LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));

        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        // Together with the focusable and outside-touchable settings, a non-null background lets a
        // touch outside the content or the back key dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        update();

        Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        bt1.setOnClickListener(new CameraClickListener(this,f));
        bt2.setOnClickListener(new PhotoPickClickListener(this,f));
        bt3.setOnClickListener(new DismissClickListener(this,f));
    }

    }
