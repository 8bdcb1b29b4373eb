/*
 * Builds and shows a titled AlertDialog with a single-choice list, where singleItemLocation is the
 * pre-checked index.
 */
package com.melrelor.doctor.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class SingleChoiceDialog {
	
	public static void showSingleChoiceDialog(Activity act,String[] itemsString,String title,DialogInterface.OnClickListener listener,int singleItemLocation
			) {

		AlertDialog.Builder builder = new AlertDialog.Builder(act);
        
        builder.setTitle(title);

        // The listener gets each clicked index; closing the dialog is left to it.
        builder.setSingleChoiceItems(itemsString, singleItemLocation,
                listener);
        builder.show();
    }

}
