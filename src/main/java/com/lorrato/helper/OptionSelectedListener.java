/*
 * Reports the clicked index to the owner's optionClickListener through onOptionSelected; nothing
 * happens when that listener is null.
 */
package com.lorrato.helper;

import android.content.DialogInterface;

class OptionSelectedListener implements DialogInterface.OnClickListener
{
    AppExceptionHandling owner;
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.optionClickListener != null) {
            owner.optionClickListener.onOptionSelected(which);
        }
    }
}
