package com.pririnix.cgs.ui.mine

import util.DialogHolder
import app.util.LoadingManager

/**
 * Does nothing when DialogHolder reports no top activity.
 */
object DismissDialogLambda : () -> Unit {
    override fun invoke() {
        DialogHolder.topActivity()?.let { LoadingManager.dismiss(it) }
    }
}
