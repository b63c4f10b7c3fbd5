/*
 * Error handler that hides the top BaseActivity's progress indicator; it does not look at the
 * exception.
 */
package com.pririnix.cgs.pay

import app.ui.ActivityUtils
import win.regin.base.BaseActivity
import win.regin.base.exception.AppException

internal object DismissProgressOnError : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        val activity = ActivityUtils.getTopActivity()
        (activity as? BaseActivity)?.dismissProgress()
    }
}
