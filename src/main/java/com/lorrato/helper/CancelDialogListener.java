/*
 * Click handler for an AppExceptionHandling dialog that calls onCancel on clickListener when set,
 * otherwise dismisses the owner's dialog, so owner must be set.
 */
package com.lorrato.helper;

import android.content.DialogInterface;

import com.lorrato.listener.DialogClickListener;

class CancelDialogListener implements DialogInterface.OnClickListener
{
    DialogClickListener clickListener;
    AppExceptionHandling owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (clickListener != null) {
            clickListener.onCancel();
        } else {
            owner.dialog.dismiss();
        }
    }
}
