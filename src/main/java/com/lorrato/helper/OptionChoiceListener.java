/*
 * Passes the clicked item's index to the owner's optionClickListener as onOptionSelected; with no
 * listener nothing happens.
 */
package com.lorrato.helper;

import android.content.DialogInterface;

class OptionChoiceListener implements DialogInterface.OnClickListener
{
    AppExceptionHandling owner;
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        if (owner.optionClickListener != null) {
            owner.optionClickListener.onOptionSelected(whichButton);
        }
    }
}
