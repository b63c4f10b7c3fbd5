/*
 * Declares an empty abstract base type that adds no state or behavior.
 */
package com.pririnix.cgs.widget;

public abstract class AbstractItemHolder {
}
