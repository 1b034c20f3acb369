/*
 * Callback contract: one hook receives a chosen option's resource id, two take no arguments.
 */
package com.lorrato.listener;

public interface OptionDialogClickListener {
    void onOptionSelected(int resourceId);
    void onPositiveClick();
    void onNegativeClick();
}
