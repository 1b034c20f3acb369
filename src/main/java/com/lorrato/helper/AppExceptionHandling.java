/*
 * Builds an AlertDialog with an OK button and, when isTwoChoice is set, a Cancel button; each
 * click goes to the supplied DialogClickListener, or with no listener dismisses the dialog. The
 * dialog is only built here, never shown.
 */
package com.lorrato.helper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lorrato.listener.DialogClickListener;
import com.lorrato.listener.OptionDialogClickListener;

public class AppExceptionHandling {

    /**
     * Read by the helper listener classes in this package, which dismiss it when no listener is
     * set.
     */
    Dialog dialog;
    private final int mode;
    private Context context;
    private AlertDialog.Builder builder;
    private DialogClickListener clickListener = null;
    OptionDialogClickListener optionClickListener = null;

    public AppExceptionHandling(Context context, final DialogClickListener clickListener, boolean isTwoChoice) {
        mode = 1;
        this.context = context;
        builder = new AlertDialog.Builder(this.context);
        this.clickListener = clickListener;


        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                    if (clickListener != null) {
                        clickListener.onNegativeClick();
                    } else {
                        AppExceptionHandling.this.dialog.dismiss();
                    }
            }
        });

        if (isTwoChoice) {
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    if (clickListener != null) {
                        clickListener.onPositiveClick();
                    } else {
                        AppExceptionHandling.this.dialog.dismiss();
                    }
                }
            });
        }
        // Buttons must be set before create(); the click handlers read this field only later,
        // after it is assigned here, so it is not null when they run.
        dialog = builder.create();
    }
}
