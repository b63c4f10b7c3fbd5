/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.pririnix.cgs.widget;

public abstract class AbstractChildHolder {
}
