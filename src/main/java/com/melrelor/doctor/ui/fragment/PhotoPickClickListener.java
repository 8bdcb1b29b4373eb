/*
 * Handles the popup's gallery button: it starts an image pick from external media for a result,
 * then closes the popup.
 */
package com.melrelor.doctor.ui.fragment;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class PhotoPickClickListener implements View.OnClickListener {
    final PhotoPopupWindow popup;
    final MineFragment fragment;
    PhotoPickClickListener(PhotoPopupWindow p, MineFragment f){
        popup = p;
        fragment = f;
    }


    @Override
    public void onClick(View v) {
        try {
            // 最近使用的图片,进行裁剪
            Intent mIntent = new Intent(Intent.ACTION_PICK, null);
            mIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // Code 10 must equal MineFragment's REQUEST_PICK. Because the pick is started from the
            // fragment, the result goes to the fragment's onActivityResult, which crops it.
            popup.fragment.startActivityForResult(mIntent, 10);
            popup.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
