/*
 * Single-callback contract receiving the clicked View, its position and whether the click was
 * long.
 */
package com.lorrato.listener;

import android.view.View;

public interface ItemClickListner {
    void onItemClick(View view, int position, boolean isLongClick);
}
