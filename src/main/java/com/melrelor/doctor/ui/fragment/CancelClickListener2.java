/*
 * Cancel action for the confirm dialog in RefundResultFragment. It only dismisses that dialog; the
 * fragment reference is held but not used.
 */
package com.melrelor.doctor.ui.fragment;

import android.view.View;

import com.melrelor.doctor.ui.popup.CustomDialogHelper;

class CancelClickListener2 implements View.OnClickListener {
    final RefundResultFragment resultFragment;
    final CustomDialogHelper dialog;

    CancelClickListener2(RefundResultFragment resultFragment, CustomDialogHelper dialog) {
        this.resultFragment = resultFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog ();
    }
}
