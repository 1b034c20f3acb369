/*
 * Click handler for an AppExceptionHandling dialog: forwards the click to clickListener when one
 * is set, otherwise dismisses the owner's dialog, so owner must be set.
 */
package com.lorrato.helper;

import android.content.DialogInterface;

import com.lorrato.listener.DialogClickListener;

class NegativeDialogListener implements DialogInterface.OnClickListener
{
    DialogClickListener clickListener;
    AppExceptionHandling owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (clickListener != null) {
            clickListener.onPositiveClick();
        } else {
            owner.dialog.dismiss();
        }
    }
}
