/*
 * Empty interface declaring no methods, so implementing it adds no obligations.
 */
package com.lorrato.listener;

public interface KeyboardListener {
}
