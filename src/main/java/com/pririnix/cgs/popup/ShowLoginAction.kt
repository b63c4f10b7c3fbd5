/*
 * Shows the loading indicator on the current top activity, if one exists.
 */
package com.pririnix.cgs.popup

import app.ui.ActivityUtils
import app.util.LoadingManager

object ShowLoginAction : () -> Unit {
    override fun invoke() {
        ActivityUtils.getTopActivity()?.let { activity ->
            LoadingManager.show(activity)
        }
    }
}
