package com.pririnix.cgs.ui.mine

import util.DialogHolder
import app.util.LoadingManager

/**
 * Ends the unlike loading dialog; no-op without a top activity.
 */
object DismissDialogLambda2 : () -> Unit {
    override fun invoke() {
        DialogHolder.topActivity()?.let { LoadingManager.dismiss(it) }
    }
}
