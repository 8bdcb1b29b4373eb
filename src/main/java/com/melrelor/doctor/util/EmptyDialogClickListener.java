/*
 * Dialog button listener that does nothing, so a click only gets the dialog's own default
 * handling.
 */
package com.melrelor.doctor.util;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    EmptyDialogClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
