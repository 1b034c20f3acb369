/*
 * Declares another empty abstract class, also without any fields or methods.
 */
package com.lorrato.converters;

public abstract class AbstractMarker {
}
