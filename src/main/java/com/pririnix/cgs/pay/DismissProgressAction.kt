/*
 * Hides the progress indicator on the top activity, but only if that activity is a BaseActivity.
 */
package com.pririnix.cgs.pay

import app.ui.ActivityUtils
import win.regin.base.BaseActivity

internal object DismissProgressAction : () -> Unit {
    override fun invoke() {
        val index = ActivityUtils.getTopActivity()
        (index as? BaseActivity)?.dismissProgress()
    }
}
