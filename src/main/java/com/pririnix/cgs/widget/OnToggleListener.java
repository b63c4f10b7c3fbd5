/*
 * Callback that reports the checked state produced by a toggle.
 */
package com.pririnix.cgs.widget;

public interface OnToggleListener {
    void onToggle(boolean checked);
}
