/*
 * Callback contract with three no-argument hooks: positive click, negative click and cancel.
 */
package com.lorrato.listener;

public interface DialogClickListener {
    void onPositiveClick();

    void onNegativeClick();

    void onCancel();
}
