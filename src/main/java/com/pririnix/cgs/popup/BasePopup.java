/*
 * Empty abstract base type with no fields or methods of its own.
 */
package com.pririnix.cgs.popup;

public abstract class BasePopup {
}
