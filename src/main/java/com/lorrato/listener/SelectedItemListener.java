/*
 * Empty interface declaring no methods, so implementers take on no obligations through it.
 */
package com.lorrato.listener;

public interface SelectedItemListener {
}
