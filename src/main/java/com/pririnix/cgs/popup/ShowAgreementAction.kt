/*
 * Dismisses the loading indicator on the current top activity, if there is one.
 */
package com.pririnix.cgs.popup

import app.ui.ActivityUtils
import app.util.LoadingManager

object ShowAgreementAction : () -> Unit {
    override fun invoke() {
        ActivityUtils.getTopActivity()?.let { activity ->
            LoadingManager.dismiss(activity)
        }

    }
}
