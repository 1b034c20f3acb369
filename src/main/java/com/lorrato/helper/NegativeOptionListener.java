/*
 * Click handler that calls onNegativeClick on the owner's optionClickListener, or dismisses the
 * owner's dialog when that listener is null.
 */
package com.lorrato.helper;

import android.content.DialogInterface;

class NegativeOptionListener implements DialogInterface.OnClickListener
{
    AppExceptionHandling owner;
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.optionClickListener != null) {
            owner.optionClickListener.onNegativeClick();
        } else {
            owner.dialog.dismiss();
        }
    }
}
